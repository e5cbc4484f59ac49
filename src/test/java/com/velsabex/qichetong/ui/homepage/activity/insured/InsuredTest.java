/*
 * Three flows of the insured feature against the test backend. The first needs a saved user and
 * member key. It loads the default car's plate, and submit is refused until a city comes back from
 * the city screen and a branch is picked from the popup that queryOrganization fills. Then
 * queryRenewal opens the car form, filled from last year's policy, whose submit sends
 * saveVehicleApplicants. The second loads my insurance and checks its first cover labels. The
 * third gives the picture screen two picked paths, one missing on disk, and checks that only the
 * uploaded picture is stored and sent.
 */
package com.velsabex.qichetong.ui.homepage.activity.insured;

import static com.velsabex.qichetong.ui.homepage.Vehicles.next;
import static com.velsabex.qichetong.ui.homepage.Vehicles.row;
import static com.velsabex.qichetong.ui.homepage.Vehicles.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.Pictures;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.insured.InsuredSettingPicBean;
import com.velsabex.qichetong.ui.mine.activity.insurance.MineInsuranceActivity;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Last year's policy (default car, branch of the chosen city) fills the car form; my insurance labels each cover; a proposal's pictures are sent once uploaded. */
@RunWith(RobolectricTestRunner.class)
public class InsuredTest {

    @Test
    public void lastYearPolicyFillsCarForm() throws Exception {
        Backend.up();
        SharedPreferencesUtil.saveUserLogicId(RuntimeEnvironment.getApplication(), "u1");
        SharedPreferencesUtil.saveMemberErpKey("mem1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InsuredActivity.class).putExtra("title", "我要投保");
        InsuredActivity insured = Robolectric.buildActivity(InsuredActivity.class, open).setup().get();
        TextView plate = insured.findViewById(R.id.tv_insured_num);
        // The plate is filled only after the default car arrives, so the assertion waits for text
        // first.
        Backend.await(() -> plate.getText().length() > 0);
        assertEquals("浙A12345", plate.getText().toString());

        // Submit before a branch is chosen raises a toast.
        insured.findViewById(R.id.submit_btn).performClick();
        assertEquals("请您先选择机构网点", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_message)).getText().toString());
        insured.findViewById(R.id.ll_insured_city).performClick();
        Intent city = shadowOf(insured).getNextStartedActivity();
        // The city screen is answered with request code 3 and the name 杭州市. queryOrganization
        // below is sent cityName 杭州, with the trailing 市 dropped.
        shadowOf(insured).receiveResult(city, 3, new Intent().putExtra("cityName", "杭州市"));
        insured.findViewById(R.id.ll_insured_organization).performClick();
        // The branch popup appears only after queryOrganization answers.
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("queryOrganization") && r.contains("\"cityName\":\"杭州\"")));
        // Child 0 of the popup's content is the branch list; row 0 is the branch the renewal
        // request sends as org1.
        RecyclerView branches = (RecyclerView) ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView()).getChildAt(0);
        row(branches, 0).performClick();

        insured.findViewById(R.id.submit_btn).performClick();
        // Submit now sends queryRenewal with the plate and branch id, and opens the car form once
        // it answers.
        Backend.await(() -> shadowOf(insured).peekNextStartedActivity() != null);
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("queryRenewal")
                && r.contains("\"licenseNo\":\"浙A12345\"") && r.contains("\"organizationId\":\"org1\"")));
        InsuredCarInfoActivity car = next(insured, InsuredCarInfoActivity.class);
        View form = car.getWindow().getDecorView();
        assertEquals("Sample Brand Sedan", text(form, R.id.et_insured_car_info_chexing));
        assertEquals("Zhang San", text(form, R.id.et_insured_guanxiren_owner));
        assertEquals("个人/身份证", text(form, R.id.tv_insured_guanxiren_documen_type));
        // Submitting the form sends the category and certificate type as the codes A012 and 101,
        // not as the labels shown.
        car.findViewById(R.id.tv_insured_car_info_submit).performClick();
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("saveVehicleApplicants")
                && r.contains("\"vehicleCategory\":\"A012\"") && r.contains("\"certificateType\":\"101\"")));
    }

    @Test
    public void mineInsuranceShowsCoverLabels() throws Exception {
        Backend.up();
        SharedPreferencesUtil.saveUserLogicId(RuntimeEnvironment.getApplication(), "u1");
        SharedPreferencesUtil.saveMemberErpKey("mem1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MineInsuranceActivity.class).putExtra("title", "我的保险");
        MineInsuranceActivity mine = Robolectric.buildActivity(MineInsuranceActivity.class, open).setup().get();
        RecyclerView covers = mine.findViewById(R.id.info_recycler_view);
        // Eleven cover rows show the vehicle reply has been applied. getVehicleinformation goes
        // out with the default car's plate as a form field.
        Backend.await(() -> covers.getAdapter().getItemCount() == 11);
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getVehicleinformation ") && r.contains("LicenseNo=浙A12345")));
        assertEquals("2027-05-01", text(row(mine.findViewById(R.id.status_recycler_view), 0), R.id.content));
        // The first four cover rows hold a state, an amount, a state and a further label, in that
        // order.
        String[] labels = {"投保", "500000", "未投保", "进口"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], text(row(covers, i), R.id.content));
        }
    }

    @Test
    public void proposalPicturesCloseTheirDialogAndSendOnlyUploadedPictures() throws Exception {
        Backend.up();
        // Uploaded copies are stored under this folder, and the count at the end looks in its
        // yeqiaoauto/insurance subfolder.
        java.io.File storage = Pictures.storage();
        // Granted before any tap, since each tap below expects a started activity to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Two picture slots with types 1 and 2, each titled by its type; only type 2 gets a
        // picture that exists.
        ArrayList<InsuredSettingPicBean> slots = new ArrayList<>();
        for (String type : new String[]{"1", "2"}) {
            InsuredSettingPicBean slot = new InsuredSettingPicBean();
            slot.setTitle("证件" + type);
            slot.setType(type);
            slots.add(slot);
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), InsuredSettingPicActivity.class)
                .putExtra("insuredSettingPicList", slots).putExtra("fiId", "f1");
        InsuredSettingPicActivity pictures = Robolectric.buildActivity(InsuredSettingPicActivity.class, open).setup().get();
        // A real PNG in a temporary folder; its sibling gone.png is never written.
        java.io.File photo = new java.io.File(java.nio.file.Files.createTempDirectory("album").toFile(), "a.png");
        java.nio.file.Files.write(photo.toPath(), Pictures.png());
        // the first picture is gone before its upload reads it, the second is there
        String[] picked = {new java.io.File(photo.getParent(), "gone.png").getPath(), photo.getPath()};
        // Each slot is tapped and the picker is answered with a single path under select_result.
        // The loop then waits for the upload dialog to close before the next slot.
        for (int i = 0; i < picked.length; i++) {
            row(pictures.findViewById(R.id.rv_insured_setting_pic), i).findViewById(R.id.iv_item_insured_setting_pic).performClick();
            shadowOf(pictures).receiveResult(shadowOf(pictures).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picked[i]))));
            // The dialog is taken right after the result, while the upload runs. The wait shows it
            // closes after a failed upload as well as a good one.
            Dialog uploading = ShadowDialog.getLatestDialog();
            Backend.await(() -> !uploading.isShowing());
        }
        // The failure toast comes from slot 1's missing file. It is still the latest, so slot 2's
        // upload raised no other toast after it.
        assertEquals("图片上传失败，请检查网络环境后，重新上传", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_message)).getText().toString());
        // Only one file is stored; the missing picture left nothing behind.
        assertEquals(1, new java.io.File(storage, "yeqiaoauto/insurance").list().length);
        pictures.findViewById(R.id.tv_insured_setting_sub).performClick();
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("insuranceYbService/uploadImg")));
        // The upload request must carry type 2 with a url starting with insurance and no file:
        // path anywhere, so slot 1 is not sent as a local file.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("insuranceYbService/uploadImg")
                && r.contains("\"type\":\"2\",\"url\":\"insurance") && !r.contains("file:")));
    }
}
