/*
 * Exercises the rescue and report flows: totals on the help screen, a rescue request with a photo,
 * a request sent to an unreachable host, the report page's reward and place text, its history, and
 * a report whose first photo upload fails. Photos come from Pictures.takePhoto once camera and
 * storage permissions are granted, and are stored under Pictures.storage() in yeqiaoauto/rescue,
 * one folder per day. The sent requests are read back from Backend.requests() as JSON strings,
 * where slashes appear escaped as \/, so expected photo paths are built the same way.
 */
package com.velsabex.qichetong.ui.homepage.activity.roadside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.Pictures;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.activity.report.RescueReportActivity;
import com.velsabex.qichetong.ui.homepage.activity.report.RescueReportHistoryActivity;
import com.velsabex.qichetong.ui.mine.Mine;
import com.velsabex.qichetong.ui.publicmodule.view.newui.CarInfoNewView2;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.ImageCompressUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rescue totals and a member's rescue request with the default car; the report page's place, rewards and history, a report with a photo, and one sent only once all its photos are up. */
@RunWith(RobolectricTestRunner.class)
public class RescueTest {

    @Test
    public void showsTotalsAndSendsRescueRequest() throws Exception {
        // The storage root is kept so the stored photo can be found after the request is sent.
        File storage = Pictures.storage();
        Backend.up();
        SharedPreferencesUtil.saveUserLogicId(RuntimeEnvironment.getApplication(), "u1");
        SharedPreferencesUtil.saveMemberErpKey("m1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FastHelpActivity.class).putExtra("title", "救援服务");
        Activity help = Robolectric.buildActivity(FastHelpActivity.class, open).setup().get();
        TextView distance = help.findViewById(R.id.distance_num);
        // Totals load asynchronously; the distance ending in 1200 shows they have arrived.
        Backend.await(() -> distance.getText().toString().endsWith("1200"));

        help.findViewById(R.id.hptv_help_apply).performClick();
        // Robolectric records the started intent but does not run it, so the apply screen is built
        // from that intent by hand.
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(ApplyRescueActivity.class.getName(), next.getComponent().getClassName());
        Activity apply = Robolectric.buildActivity(ApplyRescueActivity.class, next).setup().get();
        TextView type = apply.findViewById(R.id.rescue_type);
        TextView plate = ((CarInfoNewView2) apply.findViewById(R.id.car_info_view)).getCarNumber();
        // Both the service type and the plate must be loaded before sending, since the request is
        // expected to carry both.
        Backend.await(() -> type.getText().length() > 0 && plate.getText().length() > 0);
        // with a photo, uploaded before the request names it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ViewGroup media = apply.findViewById(R.id.add_video_or_image_view);
        // The last child of the media strip is clicked as the add control.
        media.getChildAt(media.getChildCount() - 1).performClick();
        // Mine.tap picks the picture option from the menu the add control opens.
        Mine.tap(null, "图片");
        Pictures.takePhoto(apply);
        apply.findViewById(R.id.send_btn).performClick();
        // Sending uploads the photo first, so the success page is awaited rather than checked at
        // once.
        Backend.await(() -> shadowOf(apply).peekNextStartedActivity() != null);
        assertEquals(HelpApplySuccessActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        String sent = Backend.requests().stream().filter(r -> r.contains("commitRescueNew")).findFirst().get();
        assertTrue(sent, sent.contains("\"number\":\"浙A12345\"") && sent.contains("\"serviceType\":\"t1\""));
        // The first day folder and its first file are taken, which matches while this test has
        // stored just one photo.
        File day = new File(storage, "yeqiaoauto/rescue").listFiles()[0];
        String photo = day.listFiles()[0].getName();
        assertTrue(sent, sent.contains("\"imgs\":\"rescue\\/" + day.getName() + "\\/" + photo + "\""));
    }

    @Test
    public void rescueRequestWithTheNetworkDownClosesItsDialog() throws Exception {
        Backend.up();
        SharedPreferencesUtil.saveUserLogicId(RuntimeEnvironment.getApplication(), "u1");
        SharedPreferencesUtil.saveMemberErpKey("m1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ApplyRescueActivity.class).putExtra("address", "here");
        Activity apply = Robolectric.buildActivity(ApplyRescueActivity.class, open).setup().get();
        TextView type = apply.findViewById(R.id.rescue_type);
        Backend.await(() -> type.getText().length() > 0);
        // Port 1 on localhost makes the request fail to connect; the test only checks that the
        // sending dialog then closes.
        System.setProperty("qichetong.host", "http://127.0.0.1:1/");
        try {
            apply.findViewById(R.id.send_btn).performClick();
            // The latest dialog right after the click is the one shown while sending.
            android.app.Dialog sending = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            Backend.await(() -> !sending.isShowing());
        } finally {
            // Backend.up is called again in finally so it runs even when the wait fails.
            Backend.up();
        }
    }

    @Test
    public void reportPageShowsRewardsAndHistory() throws Exception {
        File storage = Pictures.storage();
        Backend.up();
        SharedPreferencesUtil.saveUserLogicId(RuntimeEnvironment.getApplication(), "u1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RescueReportActivity.class).putExtra("title", "报案有奖");
        Activity report = Robolectric.buildActivity(RescueReportActivity.class, open).setup().get();
        TextView info = report.findViewById(R.id.user_info);
        Backend.await(() -> info.getText().length() > 0);
        // Reward total and count come from the loaded user info.
        assertEquals("奖励：50元，获得2次报案奖励", info.getText().toString());
        // the fix (by default by 市府广场停车场) with the nearest place's address parts
        TextView place = ((HavePicTextView) report.findViewById(R.id.location_text)).getTextView();
        Backend.await(() -> place.getText().length() > 0);
        // Both texts load asynchronously, so each is awaited before its exact wording is checked.
        assertEquals("当前位置：沈阳市沈河区市府大路262号", place.getText().toString());

        report.findViewById(R.id.mine_history).performClick();
        // The history screen is built from the intent the click recorded.
        Activity history = Robolectric.buildActivity(RescueReportHistoryActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
        RecyclerView rows = history.findViewById(R.id.recycler_view);
        Backend.await(() -> rows.getAdapter().getItemCount() == 2);

        // a report with a photo, uploaded before the report names it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        report.findViewById(R.id.first_pic).performClick();
        Pictures.takePhoto(report);
        report.findViewById(R.id.submit_btn).performClick();
        Dialog sending = ShadowDialog.getLatestDialog();
        boolean[] sentWhileShowing = {false};
        // The listener records, at the moment the dialog closes, whether commitRescueMsg was
        // already sent; a one-element array holds the flag because the lambda can only capture
        // effectively final variables.
        sending.setOnDismissListener(d -> sentWhileShowing[0] = Backend.requests().stream().anyMatch(r -> r.contains("commitRescueMsg")));
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("commitRescueMsg")));
        Backend.await(() -> !sending.isShowing());
        // False here would mean the dialog closed before the report went out.
        assertTrue("the submitting dialog stays up until the report is sent", sentWhileShowing[0]);
        String sent = Backend.requests().stream().filter(r -> r.contains("commitRescueMsg")).findFirst().get();
        File day = new File(storage, "yeqiaoauto/rescue").listFiles()[0];
        // The pic field names the stored photo as rescue, day folder and file name, with escaped
        // slashes.
        assertTrue(sent, sent.contains("\"pic\":\"rescue\\/" + day.getName() + "\\/" + day.listFiles()[0].getName() + "\""));
    }

    /** A report one of whose photos fails to upload is not sent; taken again, the report goes once and names only stored photos. */
    @Test
    public void reportWaitsForEveryPhotoUpload() throws Exception {
        File storage = Pictures.storage();
        Backend.up();
        SharedPreferencesUtil.saveUserLogicId(RuntimeEnvironment.getApplication(), "u1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RescueReportActivity.class).putExtra("title", "报案有奖");
        Activity report = Robolectric.buildActivity(RescueReportActivity.class, open).setup().get();
        TextView place = ((HavePicTextView) report.findViewById(R.id.location_text)).getTextView();
        Backend.await(() -> place.getText().length() > 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        report.findViewById(R.id.first_pic).performClick();
        Pictures.takePhoto(report);
        // the first photo is gone from the cache before it is uploaded, so its upload fails
        for (File f : ImageCompressUtils.getCacheDir("compress", "x").getParentFile().listFiles()) {
            f.delete();
        }
        report.findViewById(R.id.second_pic).performClick();
        Pictures.takePhoto(report);
        // Requests are counted here so that later checks see only what the two submits send.
        int from = Backend.requests().size();
        report.findViewById(R.id.submit_btn).performClick();
        // The failed upload ends in the network-error toast and no commit.
        Backend.await(() -> ShadowToast.getLatestToast() != null && Mine.toast().startsWith("网络异常请检查网络"));

        // The failed first photo is deleted and taken again before the second submit.
        report.findViewById(R.id.first_pic_del).performClick();
        report.findViewById(R.id.first_pic).performClick();
        Pictures.takePhoto(report);
        report.findViewById(R.id.submit_btn).performClick();
        Backend.await(() -> Backend.requests().subList(from, Backend.requests().size()).stream().anyMatch(r -> r.contains("commitRescueMsg")));
        List<String> sent = Backend.requests().subList(from, Backend.requests().size()).stream().filter(r -> r.contains("commitRescueMsg")).collect(Collectors.toList());
        // Exactly one commit: the failing submit must have sent none.
        assertEquals(sent.toString(), 1, sent.size());
        // The regex pulls the pic value out of the request and unescapes its slashes, giving a
        // comma-separated list of keys.
        String pics = sent.get(0).replaceAll(".*\"pic\":\"([^\"]*)\".*", "$1").replace("\\/", "/");
        // Two keys, one for each photo slot.
        assertEquals(pics, 2, pics.split(",").length);
        for (String key : pics.split(",")) {
            // Each key must name a file that really exists under yeqiaoauto, so no key refers to a
            // photo that failed to store.
            assertTrue(key, new File(storage, "yeqiaoauto/" + key).exists());
        }
    }
}
