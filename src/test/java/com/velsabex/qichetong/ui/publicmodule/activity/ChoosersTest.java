/*
 * Covers the shop chooser, the city chooser and the garage screens against the Backend, reaching
 * list rows through row. The choosers are judged by the result code and extras they set. The
 * garage tests start from garage, which stores a user and a member key first. They set a current
 * car, delete a car after confirming its dialog, run each mileage check before any save request,
 * and re-authenticate a car with a licence picture. One test parcels a tagged ShopBean to check
 * that a chooser result survives marshalling, and tap finds and clicks a view by its text.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.Pictures;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.ui.homepage.activity.memberapprove.ChooseCarInfoListActivity;
import com.velsabex.qichetong.ui.mine.Mine;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;

import java.io.File;
import java.io.Serializable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The city and shop choosers return the pick; the garage sets the current car, edits one (mileage checks), deletes one and re-authenticates one with a licence picture. */
@RunWith(RobolectricTestRunner.class)
public class ChoosersTest {

    /**
     * Waits for more than i adapter items, then lays the list out at a fixed 480 by 1600 so its
     * rows get views. The child index equals the adapter position only while the list is
     * unscrolled.
     */
    private static View row(RecyclerView list, int i) throws Exception {
        Backend.await(() -> list.getAdapter().getItemCount() > i);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(i);
    }

    @Test
    public void shopChooserReturnsPickedShop() throws Exception {
        Backend.up();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopChooseActivity.class)
                .putExtra("goodsId", "g1").putExtra("type", "2");
        ShopChooseActivity shops = Robolectric.buildActivity(ShopChooseActivity.class, intent).setup().get();
        row(shops.findViewById(R.id.recyclerview), 1).performClick();
        // Picking the second row must return result code 2 and that row's shop key, s2.
        assertEquals(2, shadowOf(shops).getResultCode());
        assertEquals("s2", shadowOf(shops).getResultIntent().getStringExtra("shopErpkey"));
        // The shop query must carry the type and goodsId given in the intent.
        assertTrue(Backend.requests().toString().contains("getGoodsShopVoList form params={\"type\":\"2\",\"goodsId\":\"g1\""));
    }

    /** A picked shop with tags goes back as the chooser sends it: the result intent is parcelled. */
    @Test
    public void pickedShopWithTagsCanBeParcelled() throws Exception {
        ShopBean shop = MyJsonUtils.getShop(new JSONObject("{\"erpkey\":\"s1\",\"name\":\"Sample Shop One\",\"shopTagList\":[{\"id\":\"t1\",\"dictValue\":\"24h\"}]}"));
        Intent result = new Intent().putExtra("shopBean", (Serializable) shop);
        Parcel parcel = Parcel.obtain();
        // Writing the intent serialises the Serializable extra, so a member of ShopBean or its tag
        // type that cannot be serialised would throw here.
        result.writeToParcel(parcel, 0);
        // The parcel must be rewound to its start before it is read back.
        parcel.setDataPosition(0);
        ShopBean back = (ShopBean) Intent.CREATOR.createFromParcel(parcel).getSerializableExtra("shopBean");
        parcel.recycle();
        assertEquals("24h", back.getShopTagList().get(0).getDictValue());
    }

    @Test
    public void cityChooserGroupsProvincesAndReturnsPickedCity() throws Exception {
        Backend.up();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityChooseActivity.class).putExtra("isSaveCity", false);
        CityChooseActivity city = Robolectric.buildActivity(CityChooseActivity.class, intent).setup().get();
        RecyclerView groups = city.findViewById(R.id.province_recyclerview);
        // Provinces are grouped under head letters, three groups in this reply.
        Backend.await(() -> groups.getAdapter().getItemCount() == 3);
        // Group index 2 is the one headed "Z".
        View z = row(groups, 2);
        assertEquals("Z", ((TextView) z.findViewById(R.id.head_char)).getText().toString());
        // Tapping the group's first province opens a popup window listing its cities, which is
        // read back from the application's latest popup.
        row(z.findViewById(R.id.recycler_view), 0).performClick();
        RecyclerView cities = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.city_name_recycler_view);
        row(cities, 1).performClick();
        // Picking the second city must return result code 3 and that city's name.
        assertEquals(3, shadowOf(city).getResultCode());
        assertEquals("宁波市", shadowOf(city).getResultIntent().getStringExtra("cityName"));
    }

    /**
     * The user and member keys are committed to "userinfo" before the activity is built, so they
     * are already there when it is created.
     */
    private static MemberCarListActivity garage() throws Exception {
        Backend.up();
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putString("logicid", "u-1").putString("member_erpkey", "m-1").commit();
        return Robolectric.buildActivity(MemberCarListActivity.class).setup().get();
    }

    @Test
    public void garageSetsCurrentCarAndDeletesCar() throws Exception {
        MemberCarListActivity cars = garage();
        RecyclerView list = cars.findViewById(R.id.recycler_view);
        // Tapping set-current on the second car must send setDefaultCar with that car's plate and
        // key, car2.
        row(list, 1).findViewById(R.id.hptv_set_car_bt).performClick();
        Backend.await(() -> Backend.requests().toString().contains("setDefaultCar form params={\"number\":\"浙B67890\",\"carErpkey\":\"car2\""));
        // After the switch, the button texts swap: row 0 offers 设置当前 and row 1 shows 已设为当前.
        assertEquals("设置当前", text(row(list, 0)));
        assertEquals("已设为当前", text(row(list, 1)));

        row(list, 0).findViewById(R.id.hptv_del_car).performClick();
        // The delete dialog is confirmed by finding its 确定 text in the dialog's window.
        tap((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Backend.await(() -> Backend.requests().toString().contains("delMemberCar form params={\"carErpkey\":\"car1\"}"));
    }

    @Test
    public void editCarShowsServerCopyAndChecksMileageBeforeSaving() throws Exception {
        MemberCarListActivity cars = garage();
        row(cars.findViewById(R.id.recycler_view), 0).findViewById(R.id.edit_car_btn).performClick();
        // The edit screen is built from the intent the garage started, so it gets that car's
        // extras.
        EditCarActivity edit = Robolectric.buildActivity(EditCarActivity.class, shadowOf(cars).getNextStartedActivity()).setup().get();
        EditText mileage = edit.findViewById(R.id.et_car_mileage);
        // Waits for the mileage to be filled from the server copy before testing the checks.
        Backend.await(() -> mileage.length() > 0);
        assertEquals("Sample Model", ((TextView) edit.findViewById(R.id.car_info)).getText().toString());
        // The request count is taken before the rejected inputs, so none of them may add a
        // request.
        int before = Backend.requests().size();
        // Empty input, the unchanged 12000 and 1000001 (over the limit) are each refused, with the
        // message read from the custom toast's toast_message view.
        for (String[] c : new String[][]{{"", "请填入里程数"}, {"12000", "没有修改车辆信息"}, {"1000001", "输入里程数不能超过100万KM"}}) {
            mileage.setText(c[0]);
            edit.findViewById(R.id.tv_submit_edit_info).performClick();
            assertEquals(c[1], ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_message)).getText().toString());
        }
        assertEquals(before, Backend.requests().size());
        // 1000000 is the highest mileage accepted, so it is saved and the screen finishes.
        mileage.setText("1000000");
        edit.findViewById(R.id.tv_submit_edit_info).performClick();
        Backend.await(edit::isFinishing);
        assertTrue(Backend.requests().toString().contains("saveMemberCar form params={\"number\":\"浙A12345\",\"mileage\":\"1000000\""));
    }

    /** The licence picked from the album is cropped, stored by the upload and read by the server under its stored name. */
    @Test
    public void reAuthenticationUploadsPickedLicence() throws Exception {
        // The storage directory is taken up front so the stored picture's file can be found at the
        // end.
        File storage = Pictures.storage();
        MemberCarListActivity cars = garage();
        // The application is granted both storage permissions before the picture flow starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        row(cars.findViewById(R.id.recycler_view), 0).findViewById(R.id.edit_car_btn).performClick();
        EditCarActivity edit = Mine.next(cars, EditCarActivity.class);
        Backend.await(() -> ((EditText) edit.findViewById(R.id.et_car_mileage)).length() > 0);
        edit.findViewById(R.id.tv_edit_again_authentication).performClick();
        UpDataCarInfoActivity licence = Mine.next(edit, UpDataCarInfoActivity.class);
        Pictures.pickLicence(licence);
        licence.findViewById(R.id.submit_btn).performClick();
        ChooseCarInfoListActivity form = Mine.next(licence, ChooseCarInfoListActivity.class);
        // The picUrl extra passed to the form screen is the stored name of the uploaded picture.
        String key = form.getIntent().getStringExtra("picUrl");
        // JSON in the request string escapes each / as \/, so the key is compared in that form.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("scanDrivingPermit") && r.contains(key.replace("/", "\\/"))));
        // The stored file under yeqiaoauto must decode as a bitmap 900 pixels wide.
        assertEquals(900, BitmapFactory.decodeFile(new File(storage, "yeqiaoauto/" + key).getPath()).getWidth());
    }

    /**
     * Reads the label of the row's set-current button.
     */
    private static String text(View row) {
        return ((HavePicTextView) row.findViewById(R.id.hptv_set_car_bt)).getTextView().getText().toString();
    }

    /**
     * Searches depth-first and clicks the first TextView whose text matches exactly, returning
     * that click's result. It returns false if no view matches.
     */
    private static boolean tap(ViewGroup g, String text) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return v.performClick();
            }
            if (v instanceof ViewGroup && tap((ViewGroup) v, text)) {
                return true;
            }
        }
        return false;
    }
}
