/*
 * Exercises the older screens and fragments under Robolectric, mostly against the local Backend.
 * Tests open an activity, or add a fragment to a bare FragmentActivity, tap views, and assert on
 * text, started activities and the request log. Failure paths come from pointing the
 * qichetong.host property at a local port where nothing listens, with Backend.up in a finally
 * block restoring the backend. A signed-in member is simulated by writing logicid into the
 * userinfo preferences. Several tests idle the main looper at the end so delayed work started by
 * clicks runs before the next test.
 */
package com.velsabex.qichetong.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.Pictures;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.tablelayout.TableLayout;
import com.velsabex.qichetong.ui.homepage.activity.carvaluation.LoveCarValuationActivity;
import com.velsabex.qichetong.ui.homepage.fragment.main.FragmentNestActivity;
import com.velsabex.qichetong.ui.mine.Mine;
import com.velsabex.qichetong.ui.mine.activity.fansandconcern.MyAttentionActivity;
import com.velsabex.qichetong.ui.unusedorold.activity.BaoyangFanganActivity;
import com.velsabex.qichetong.ui.unusedorold.activity.BuyProductActivity;
import com.velsabex.qichetong.ui.unusedorold.activity.LovecarEvaluateActivity;
import com.velsabex.qichetong.ui.unusedorold.activity.PassWordActivity;
import com.velsabex.qichetong.ui.unusedorold.activity.SomethingNewsActivity;
import com.velsabex.qichetong.ui.unusedorold.activity.VideoDetailActivity;
import com.velsabex.qichetong.ui.unusedorold.activity.WeixiuOtherActivity;
import com.velsabex.qichetong.ui.unusedorold.activity.WeixiuSendActivity;
import com.velsabex.qichetong.ui.unusedorold.fragment.BxShisuanFragment;
import com.velsabex.qichetong.ui.unusedorold.fragment.NewCarFragment;
import com.velsabex.qichetong.ui.unusedorold.fragment.NewcarTuijianFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The older screens that the program reaches, with the backend stand-in serving. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Test
    public void carFriendsTabListsAndSearchesClubs() throws Exception {
        Backend.up();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentNestActivity.class)
                .putExtra("id", "1").putExtra("title", "interaction");
        Activity activity = Robolectric.buildActivity(FragmentNestActivity.class, intent).setup().get();
        // The club list lives in a fragment swapped in after the radio click, so the test waits
        // for its list view to exist.
        activity.findViewById(R.id.cheyou_radio).performClick();
        Backend.await(() -> activity.findViewById(R.id.cheyou_pullListView) != null);
        ListView list = activity.findViewById(R.id.cheyou_pullListView);
        Backend.await(() -> list.getAdapter().getCount() == 2);
        ((EditText) activity.findViewById(R.id.cheyou_search)).setText("Hill");
        // Searching for Hill leaves one of the two sample clubs.
        assertEquals(1, list.getAdapter().getCount());
        ((EditText) activity.findViewById(R.id.cheyou_search)).setText(" ");
        // A search of a single space lists both clubs again.
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void followedUsersArticlesAreListed() throws Exception {
        Backend.up();
        MyAttentionActivity activity = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be looked up right after.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.attention_content,
                AttentionArticleFragment.newInstance("U7", "Ann", "h1.jpg", "hello")).commitNow();
        ListView list = activity.findViewById(R.id.fabiao_pullListView);
        Backend.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("Ann", ((TextView) activity.findViewById(R.id.username)).getText().toString());
        // The follow-list request carries the user id U7 given to the fragment.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getMyFollowList_1") && r.contains("U7")));
    }

    @Test
    public void followedUsersArticlesWithTheNetworkDownLeaveNoDialogOpen() throws Exception {
        Backend.up();
        System.setProperty("qichetong.host", "http://127.0.0.1:1/");
        // The clock URL also points nowhere, so the follow click cannot read the network time.
        System.setProperty("qichetong.time.url", "http://127.0.0.1:1/");
        try {
            MyAttentionActivity activity = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
            // Storing logicid makes the follow button act for a signed-in member.
            activity.getSharedPreferences("userinfo", android.content.Context.MODE_PRIVATE).edit()
                    .putString("logicid", "u-1").commit();
            AttentionArticleFragment articles = AttentionArticleFragment.newInstance("U7", "Ann", "h1.jpg", "hello");
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.attention_content, articles).commitNow();
            // pulling up on the list that never arrived
            articles.onLoadMore(null);
            // Three seconds of looper time let any delayed callbacks run; the list must stay
            // empty.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            assertEquals(0, ((ListView) activity.findViewById(R.id.fabiao_pullListView)).getAdapter().getCount());
            // following while the network clock can't be read
            activity.findViewById(R.id.attention_btn).performClick();
            android.app.Dialog submitting = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // The submitting dialog must be open after the click and close once the clock request
            // fails.
            assertTrue(submitting.isShowing());
            Backend.await(() -> !submitting.isShowing());
            shadowOf(Looper.getMainLooper()).idle(); // the click binding's debouncer re-enables clicks for later tests
        } finally {
            Backend.up();
        }
    }

    @Test
    public void followedUsersArticlesRefreshWithTheNetworkDownClosesItsDialog() throws Exception {
        Backend.up();
        MyAttentionActivity activity = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        AttentionArticleFragment articles = AttentionArticleFragment.newInstance("U7", "Ann", "h1.jpg", "hello");
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.attention_content, articles).commitNow();
        System.setProperty("qichetong.host", "http://127.0.0.1:1/");
        try {
            // Starts the refresh with the host pointing nowhere; null is passed where the pull
            // view would be.
            articles.onRefresh(null);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            Backend.await(() -> !loading.isShowing());
        } finally {
            Backend.up();
        }
    }

    @Test
    public void evaluationNeedsBrandBeforeValuation() {
        Activity activity = Robolectric.buildActivity(LovecarEvaluateActivity.class).setup().get();
        activity.findViewById(R.id.start_gujia).performClick();
        // An empty brand field blocks the valuation, so nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Lets the delayed click re-enable run, or the second tap would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.lovecar_pinpai)).setText("Sedan X");
        activity.findViewById(R.id.start_gujia).performClick();
        assertEquals(LoveCarValuationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle(); // the click binding's debouncer re-enables clicks for later tests
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void maintenancePlanDiscountNeedsEveryGradeOfTheCombination() throws Exception {
        Backend.up();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaoyangFanganActivity.class)
                .putExtra("pname", "Brand").putExtra("cname", "Sedan").putExtra("dqnumber", "1000");
        Activity activity = Robolectric.buildActivity(BaoyangFanganActivity.class, intent).setup().get();
        // Waits until the price text begins with ¥, which means the plan reply has been shown.
        Backend.await(() -> text(activity, R.id.pay_price).startsWith("¥"));
        // grades A (200) and B (100) selected: combination 1A1B takes 10% off
        assertEquals("¥270.00 ¥300.00 省¥30.00", text(activity, R.id.pay_price) + " "
                + text(activity, R.id.p_old_price) + " " + text(activity, R.id.p_sheng_price));
        ListView list = activity.findViewById(R.id.by_listview);
        // Row 1 is grade B; getView builds its view so the click can be made without a layout.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // B deselected: the combination no longer holds, full price
        assertEquals("¥200.00 ¥200.00 省¥0.00", text(activity, R.id.pay_price) + " "
                + text(activity, R.id.p_old_price) + " " + text(activity, R.id.p_sheng_price));
    }

    @Test
    public void productTotalFollowsQuantityAndPayTypeSevenBuysOne() throws Exception {
        Backend.up();
        // Both pay types run through the same steps: child 2 of the quantity view raises the count
        // and child 0 lowers it.
        for (String payType : new String[]{"1", "7"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyProductActivity.class)
                    .putExtra("price", "399").putExtra("type", "1").putExtra("pay_type", payType);
            Activity activity = Robolectric.buildActivity(BuyProductActivity.class, intent).setup().get();
            ViewGroup quantity = activity.findViewById(R.id.nb_addsub_view);
            quantity.getChildAt(2).performClick();
            quantity.getChildAt(2).performClick();
            // For pay type 1, two raises give 3 × 399 = 1197.0; for pay type 7 the count stays at
            // 1 and the total at 399.0.
            assertEquals(payType.equals("7") ? "1 399.0" : "3 1197.0",
                    text(activity, R.id.product_num) + " " + text(activity, R.id.toatal_price));
            quantity.getChildAt(0).performClick();
            // One lower gives 2 × 399 = 798.0; pay type 7 is still unchanged.
            assertEquals(payType.equals("7") ? "1 399.0" : "2 798.0",
                    text(activity, R.id.product_num) + " " + text(activity, R.id.toatal_price));
        }
    }

    @Test
    public void productTotalOfADecimalPriceIsExact() throws Exception {
        Backend.up();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyProductActivity.class)
                .putExtra("price", "19.9").putExtra("type", "1").putExtra("pay_type", "1");
        Activity activity = Robolectric.buildActivity(BuyProductActivity.class, intent).setup().get();
        ViewGroup quantity = activity.findViewById(R.id.nb_addsub_view);
        quantity.getChildAt(2).performClick();
        quantity.getChildAt(2).performClick();
        // 3 × 19.9 must read exactly 59.7, with no leftover digits from binary floating point.
        assertEquals("3 59.7", text(activity, R.id.product_num) + " " + text(activity, R.id.toatal_price));
    }

    @Test
    public void upkeepTrialTabOpensItsTable() throws Exception {
        Backend.up();
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        UpkeepFragment upkeep = new UpkeepFragment();
        android.os.Bundle args = new android.os.Bundle();
        // The fragment reads its "data" argument; "1" is passed.
        args.putString("data", "1");
        upkeep.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, upkeep).commitNow();
        host.findViewById(R.id.shisuan_radio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the trial radio is tapped, the screen holds the custom TableLayout under
        // main_table.
        assertTrue(host.findViewById(R.id.main_table) instanceof TableLayout);
    }

    @Test
    public void repairTabsOfAMemberOfflineWithNoStoredCarOfferManualEntry() throws Exception {
        Backend.up();
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", android.content.Context.MODE_PRIVATE).edit()
                .putString("logicid", "u-1").putString("member_erpkey", "m-1").commit();
        // Clearing the active network makes the app see no connection while a member is signed in.
        shadowOf((android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        WeixiuOtherActivity activity = Robolectric.buildActivity(WeixiuOtherActivity.class).setup().get();
        activity.findViewById(R.id.metalplate_radio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<androidx.fragment.app.Fragment> tabs = activity.getSupportFragmentManager()
                .findFragmentById(R.id.weixiu_other_container).getChildFragmentManager().getFragments();
        // Both tabs sit in the child fragment manager of the container fragment, and each offers
        // manual entry.
        assertEquals(2, tabs.size());
        for (androidx.fragment.app.Fragment tab : tabs) {
            assertEquals("手动输入", ((TextView) tab.getView().findViewById(R.id.carinfo_text)).getText().toString());
        }
    }

    @Test
    public void repairOrderWithTwoPicturesOpensTheSendScreenOnce() throws Exception {
        Backend.up();
        // storage is the directory Pictures.storage returns; the uploaded pictures are expected
        // under its yeqiaoauto folder.
        java.io.File storage = Pictures.storage();
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", android.content.Context.MODE_PRIVATE).edit()
                .putString("logicid", "u-1").commit();
        WeixiuOtherActivity activity = Robolectric.buildActivity(WeixiuOtherActivity.class).setup().get();
        activity.findViewById(R.id.upload_weixiu_vedio).performClick();
        // Picks the picture option in the chooser the upload button opened.
        Mine.tap(null, "图片");
        java.util.ArrayList<String> album = new java.util.ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            // Each PNG gets its own new temp directory.
            java.io.File picture = new java.io.File(java.nio.file.Files.createTempDirectory("album").toFile(), name);
            java.nio.file.Files.write(picture.toPath(), Pictures.png());
            album.add(picture.getPath());
        }
        // The two paths come back as select_result, the key the picker result uses.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", album));
        ((EditText) activity.findViewById(R.id.chepai_number)).setText("浙A12345");
        ((TextView) activity.findViewById(R.id.car_pinpai)).setText("Sample Brand");
        ((TextView) activity.findViewById(R.id.car_chexing)).setText("Sample Model");
        ((TextView) activity.findViewById(R.id.car_shangpai_date)).setText("2020-01-01");
        ((TextView) activity.findViewById(R.id.car_now_licheng)).setText("12000");
        ((TextView) activity.findViewById(R.id.weixiu_carphone)).setText("13800000000");
        shadowOf(Looper.getMainLooper()).idle(); // the click binding's debouncer re-enables clicks
        activity.findViewById(R.id.maintenance_send).performClick();
        java.io.File uploads = new java.io.File(storage, "yeqiaoauto");
        // Waits until both pictures have been written to the upload folder.
        Backend.await(() -> uploads.list() != null && uploads.list().length == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WeixiuSendActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The send screen was started once: there is no second started activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void videoPostWithAnUpperCaseExtensionIsSent() throws Exception {
        Backend.up();
        Pictures.storage();
        // The file content is arbitrary; what matters is the upper-case .MOV extension.
        java.io.File video = new java.io.File(java.nio.file.Files.createTempDirectory("videos").toFile(), "clip.MOV");
        java.nio.file.Files.write(video.toPath(), new byte[]{1, 2, 3});
        // Registers a frame at time 1 for the file's path so a thumbnail can be taken from it.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, android.graphics.BitmapFactory.decodeByteArray(Pictures.png(), 0, Pictures.png().length));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SomethingNewsActivity.class).putExtra("type", "vt1");
        Activity activity = Robolectric.buildActivity(SomethingNewsActivity.class, intent).setup().get();
        // Waits for the style label to show 用车技巧, which comes from the reply for type vt1.
        Backend.await(() -> text(activity, R.id.v_style).equals("用车技巧"));
        activity.findViewById(R.id.uploadvideo_select_pic).performClick();
        Mine.tap(null, "选取本地视频");
        // Returns request code 102 with the video path, as the local-video picker would.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 102, new Intent().putExtra("path", video.getPath()));
        ((EditText) activity.findViewById(R.id.uploadvideo_status)).setText("hello");
        shadowOf(Looper.getMainLooper()).idle(); // the click binding's debouncer re-enables clicks
        activity.findViewById(R.id.uploadvideo_send).performClick();
        Backend.await(activity::isFinishing);
        // The addvideo request names clip.MOV, so the upper-case extension was accepted.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("addvideo") && r.contains("clip.MOV")));
        shadowOf(Looper.getMainLooper()).idle(); // the click binding's debouncer re-enables clicks for later tests
    }

    @Test
    public void newCarPageMarkedVisibleBeforeItsViewOpensItsFirstTab() throws Exception {
        Backend.up();
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        NewCarFragment newCar = NewCarFragment.newInstance("0");
        // a pager marks its current page visible before committing it
        newCar.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, newCar).commitNow();
        // Even though the visible hint came before the view existed, the first tab
        // NewcarTuijianFragment is added.
        assertTrue(newCar.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NewcarTuijianFragment));
    }

    @Test
    public void passwordLoginLeftBeforeTheClockAnswersSendsNoLogin() throws Exception {
        Backend.up();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PassWordActivity.class).putExtra("phone", "13800000000");
        // The controller is kept so the screen can be paused, stopped and destroyed later.
        ActivityController<PassWordActivity> screen = Robolectric.buildActivity(PassWordActivity.class, intent).setup();
        ((EditText) screen.get().findViewById(R.id.password)).setText("secret1");
        // Records the log size so that only requests made after the click are checked.
        int from = Backend.requests().size();
        screen.get().findViewById(R.id.passsubmit_btn).performClick();
        // The screen is torn down right after the click, before the clock answers.
        screen.pause().stop().destroy();
        // The clock's GET / must show up after the click, so the login step was reached.
        Backend.await(() -> Backend.requests().subList(from, Backend.requests().size()).contains("GET /"));
        // For one more second, the main looper is idled every 10 ms so any late callback can run;
        // none may send App_Login.
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(Backend.requests().stream().noneMatch(r -> r.contains("App_Login/index")));
    }

    private static Activity videoDetailSignedInAfterOpening() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("video_logicid", "V1").putExtra("isclick", "0").putExtra("laudnum", "3");
        // Opens video V1 as not yet liked, with 3 likes.
        Activity activity = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        // signed in from the page's login prompt, then back on the page
        activity.getSharedPreferences("userinfo", android.content.Context.MODE_PRIVATE).edit()
                .putString("logicid", "u-1").commit();
        return activity;
    }

    @Test
    public void videoLikeAfterSigningInIsSentAsTheUser() throws Exception {
        Backend.up();
        Activity activity = videoDetailSignedInAfterOpening();
        activity.findViewById(R.id.zan_linear).performClick();
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("Propagandistvideo/laud")));
        // The like carries u-1, the id written after the page opened.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("Propagandistvideo/laud") && r.contains("u-1")));
        shadowOf(Looper.getMainLooper()).idle(); // the click binding's debouncer re-enables clicks for later tests
    }

    @Test
    public void videoCommentThatFailsLeavesSendUsable() throws Exception {
        Backend.up();
        System.setProperty("qichetong.host", "http://127.0.0.1:1/");
        try {
            Activity activity = videoDetailSignedInAfterOpening();
            ((EditText) activity.findViewById(R.id.pinglun_neirong)).setText("nice");
            activity.findViewById(R.id.send_pinglun).performClick();
            android.app.Dialog sending = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            Backend.await(() -> !sending.isShowing());
            // After the failed comment the send button is clickable again.
            assertTrue(activity.findViewById(R.id.send_pinglun).isClickable());
            shadowOf(Looper.getMainLooper()).idle(); // the click binding's debouncer re-enables clicks for later tests
        } finally {
            Backend.up();
        }
    }

    /** Taps one of the calculator's rows; ViewInitUtil.isFastClick takes a tap only 500 ms after the last. */
    private static void tapLater(Activity host, int id) throws InterruptedException {
        Thread.sleep(500);
        host.findViewById(id).performClick();
        // Runs the work the tap posted, such as showing the loading dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the stand-in's reply to close the loading dialog shown last. */
    private static void loaded() throws InterruptedException {
        // Captures the last dialog at call time, so it must be called right after the tap that
        // shows it.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Backend.await(() -> !loading.isShowing());
    }

    @Test
    public void olderInsuranceCalculatorKeepsTheInsurerAndPlatePickedLast() throws Exception {
        Backend.up();
        Mine.login(true);
        ActivityController<androidx.fragment.app.FragmentActivity> host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        BxShisuanFragment calculator = BxShisuanFragment.newInstance("");
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, calculator).commitNow();
        // Insurer JSON template; String.format fills the erpkey and name.
        String company = "{\"erpkey\":\"%s\",\"name\":\"%s\",\"recommend\":\"0\",\"additional\":\"\",\"createtime\":\"\"}";
        tapLater(host.get(), R.id.bxss_before_tbgs_linear);
        loaded();
        // The list reply for the previous insurer row is fed directly; Insurer A is picked from
        // it.
        calculator.getBxchaoshi("{\"status\":200,\"list\":[" + String.format(company, "k1", "Insurer A") + "," + String.format(company, "k2", "Insurer B") + "]}");
        Mine.tap(null, "Insurer A");
        tapLater(host.get(), R.id.bxss_tbgs_linear);
        loaded();
        // The current insurer row gets its own list, and Insurer D is picked.
        calculator.getBxchaoshi("{\"status\":200,\"list\":[" + String.format(company, "k3", "Insurer C") + "," + String.format(company, "k4", "Insurer D") + "]}");
        Mine.tap(null, "Insurer D");
        // Each row keeps its own pick.
        assertEquals("Insurer A Insurer D", text(host.get(), R.id.sy_toubao_gongsi) + " " + text(host.get(), R.id.now_toubao_gongsi));

        String car = "{\"vin\":\"V\",\"number\":\"%s\",\"brand\":\"B\",\"model\":\"M\",\"carmodel\":\"C\",\"number_date\":\"2020-01-01\",\"mileage\":\"1\"}";
        // Two cars that differ only by plate, built from the same template.
        String cars = "{\"status\":200,\"cars\":[" + String.format(car, "浙A12345") + "," + String.format(car, "浙B67890") + "]}";
        calculator.onGetBrandInfo(cars);
        tapLater(host.get(), R.id.bxss_carnum_linear);
        Mine.tap(null, "浙B67890");
        // leaving and coming back asks for the cars again
        host.pause().resume();
        loaded();
        // The cars come back again after resume, as the app asks for them anew.
        calculator.onGetBrandInfo(cars);
        // The plate picked last stays shown; it does not reset to the first car in the new reply.
        assertEquals("浙B67890", text(host.get(), R.id.bx_shisuan_carnum));
        shadowOf(Looper.getMainLooper()).idle(); // the click binding's debouncer re-enables clicks for later tests
    }
}
