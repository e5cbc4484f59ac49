/*
 * Exercises owner approval against Backend, logging in first in each test and using the Vehicles
 * and Pictures helpers to read texts, pick rows and supply a licence picture. The tests check that
 * the server's prompt is shown and a blank VIN is refused before any VIN check is requested. They
 * also check that a picked licence is uploaded, scanned and handed to the car form, and that
 * banners survive a failed reload and open their link. The last test checks that the car form
 * registers only when every required field is valid.
 */
package com.velsabex.qichetong.ui.homepage.activity.memberapprove;

import static com.velsabex.qichetong.ui.homepage.Vehicles.text;
import static com.velsabex.qichetong.ui.homepage.Vehicles.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.Pictures;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.Vehicles;
import com.velsabex.qichetong.ui.homepage.fragment.memberapprove.RecommendFragment;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Owner approval shows the server's prompt; the scan form refuses a blank VIN without asking the server, and scans an uploaded licence; the car form's required fields. */
@RunWith(RobolectricTestRunner.class)
public class MemberApproveTest {
    @Test
    public void showsPromptAndRefusesBlankVin() throws Exception {
        Backend.up();
        Vehicles.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberApproveActivity.class).putExtra("title", "车主认证");
        MemberApproveActivity screen = Robolectric.buildActivity(MemberApproveActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        // The prompt comes with the screen's first reply, so the wait also ensures loading is over
        // before the request count is taken.
        Backend.await(() -> text(root, R.id.prompt_view).equals("Sample approval prompt"));
        int before = Backend.requests().size();   // the stand-in keeps the requests of the class's other tests
        // Both an empty string and whitespace only are tried, so a VIN of spaces must count as
        // blank too.
        for (String vin : new String[]{"", "   "}) {
            ((EditText) root.findViewById(R.id.et_scan_approve_car_vin)).setText(vin);
            root.findViewById(R.id.submit_btn).performClick();
        }
        // A fixed 500 ms pause through await, giving any checkVin request time to show up before
        // the check.
        long until = System.currentTimeMillis() + 500;
        Backend.await(() -> System.currentTimeMillis() > until);
        // Only the sublist from before to the current end is searched, which holds just this
        // test's submits.
        assertFalse(Backend.requests().subList(before, Backend.requests().size()).stream().anyMatch(r -> r.contains("checkVin")));
        // This search covers every request, so the member list call may come from the screen's own
        // loading.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getScrollMemberList")));
    }

    /** The licence picked from the album is cropped and stored by the upload; the server reads it by its stored name and the scan goes on to the car form. */
    @Test
    public void scanUploadsPickedLicenceAndGoesOnToCarForm() throws Exception {
        // storage is the folder checked at the end for the uploaded file.
        File storage = Pictures.storage();
        Backend.up();
        Vehicles.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberApproveActivity.class).putExtra("title", "车主认证");
        MemberApproveActivity screen = Robolectric.buildActivity(MemberApproveActivity.class, intent).setup().get();
        // Picking the licence starts the crop and upload; the VIN field fills only once the scan
        // reply arrives, hence the wait.
        Pictures.pickLicence(screen);
        EditText vin = screen.findViewById(R.id.et_scan_approve_car_vin);
        Backend.await(() -> vin.length() > 0);
        screen.findViewById(R.id.submit_btn).performClick();
        ChooseCarInfoListActivity form = Vehicles.next(screen, ChooseCarInfoListActivity.class);
        // picUrl holds the stored name the form was given, which the scan request must also carry.
        String key = form.getIntent().getStringExtra("picUrl");
        // JSON bodies escape / as \/, so the key is escaped the same way before matching.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("scanDrivingPermit") && r.contains(key.replace("/", "\\/"))));
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("checkVin") && r.contains("LSVAB1234567890AB")));
        assertTrue(form.getIntent().getStringExtra("data").contains("\"plateNum\":\"浙A12345\""));
        // The stored file under yeqiaoauto must be non-empty, so the upload wrote picture bytes,
        // not just a name.
        assertTrue(new File(storage, "yeqiaoauto/" + key).length() > 0);
    }

    /** A failed banner reload keeps the banners shown, and a tap on one opens it. */
    @Test
    public void bannerShownAfterFailedReloadOpens() throws Exception {
        Backend.up();
        Vehicles.login();
        RecommendFragmentActivity screen = Robolectric.buildActivity(RecommendFragmentActivity.class).setup().get();
        ViewGroup banner = screen.findViewById(R.id.recommend_banner);
        // The fragment is found from one of its own views, so its reply handler can be called
        // directly without a request.
        RecommendFragment recommend = FragmentManager.findFragment(banner);
        // A successful reply with one banner, followed by a status 500 reply that must leave that
        // banner in place.
        recommend.onGetbanner("{\"status\":200,\"bannerlist\":[{\"logicid\":\"b1\",\"title\":\"Gift\",\"content\":\"\",\"url\":\"http://h/1\","
                + "\"videoimg\":\"\",\"video\":\"\",\"img\":\"http://h/1.png\",\"position\":\"1\",\"createtime\":\"\",\"deleted\":\"0\"}]}");
        recommend.onGetbanner("{\"status\":500,\"mes\":\"busy\"}");
        // Measured and laid out at 720 by 300 so the banner's pages have views to click.
        banner.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 720, 300);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("http://h/1", shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
    }

    /** The car is registered only with a model chosen, a whole mileage up to 1,000,000 km, an insurer and an insurance date. */
    @Test
    public void carFormRegistersOnlyWhenComplete() throws Exception {
        Backend.up();
        Vehicles.login();
        // The scan offers two models, M1 with v1 and M2 with v2.
        String scan = "{\"plateNum\":\"A12345\",\"vin\":\"VIN0001\",\"data\":[{\"brandName\":\"B\",\"vehicleName\":\"M1\",\"vehicleId\":\"v1\"},{\"brandName\":\"B\",\"vehicleName\":\"M2\",\"vehicleId\":\"v2\"}]}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseCarInfoListActivity.class).putExtra("data", scan);
        ChooseCarInfoListActivity form = Robolectric.buildActivity(ChooseCarInfoListActivity.class, intent).setup().get();
        View submit = form.findViewById(R.id.tv_choose_car_info_list_submit);
        EditText mileage = form.findViewById(R.id.et_choose_car_insure_mileage);
        HavePicTextView insurer = form.findViewById(R.id.hptv_choose_car_insure_company);
        HavePicTextView date = form.findViewById(R.id.hptv_choose_car_insure_date);
        mileage.setText("1000000");
        insurer.setText("Sample Insurer");
        date.setText("2026-01-01");
        // Each refused submit below leaves only the field under test invalid, so a single register
        // request at the end proves all five were refused.
        submit.performClick(); // no model
        // Row 1 is M2, so vehicleId v2 is expected in the register request.
        row((RecyclerView) form.findViewById(R.id.recycler_view), 1).performClick();
        // 1000001 is one over the cap of 1,000,000 km.
        mileage.setText("1000001");
        submit.performClick();
        // 12000.5 is within range but not a whole number, and must be refused for that.
        mileage.setText("12000.5");
        submit.performClick();
        mileage.setText("1000000");
        insurer.setText("");
        submit.performClick();
        insurer.setText("Sample Insurer");
        date.setText("");
        submit.performClick();
        date.setText("2026-01-01");
        submit.performClick();
        // The form finishing marks the end of the one accepted submit, after which the request log
        // is checked.
        Backend.await(form::isFinishing);
        assertEquals(1, Backend.requests().stream().filter(r -> r.contains("MemberCarRegister")).count());
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("MemberCarRegister") && r.contains("vehicleId=v2") && r.contains("mileage=1000000")));
    }
}
