/*
 * Steps through the promoter application as user u1 with a phone number saved. A submit without a
 * name opens no confirm popup; a named one does, and confirming sends the name, finishes the
 * screen and starts the next one with promoter number TG001. The poster screen is built from that
 * intent and must pass TG001 into the QR code request. Sharing must still get a logged answer
 * though the goods picture cannot be fetched.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.PopupWindow;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HaveTitleEditView;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Applying as promoter needs a name, sends it, and the promoter number reaches the poster request; the share goes out when the goods picture can't be downloaded. */
@RunWith(RobolectricTestRunner.class)
public class PopularizeTest {
    @Test
    public void applyNeedsNameThenPosterCarriesPromoterNumber() throws Exception {
        Backend.up();
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesUtil.saveUserLogicId(app, "u1");
        SharedPreferencesUtil.saveUserPhone(app, "13800000000");
        GoodsBean goods = new GoodsBean();
        goods.setGoodsId("g1");
        // The download of this picture fails, so the share must go out without it.
        goods.setGoodsImageUrl("http://127.0.0.1:1/goods.png");   // nothing listens there
        Intent intent = new Intent(app, AddPopularizeActivity.class).putExtra("goodsBean", goods).putExtra("orderType", "0");
        AddPopularizeActivity add = Robolectric.buildActivity(AddPopularizeActivity.class, intent).setup().get();
        add.findViewById(R.id.tv_add_popularize_bt).performClick();
        // No popup has been shown yet in this test, so null means the nameless submit stopped
        // before the confirm step.
        assertEquals(null, shadowOf(app).getLatestPopupWindow());
        ((HaveTitleEditView) add.findViewById(R.id.hted_add_popularize_name)).setContentText("李四");
        add.findViewById(R.id.tv_add_popularize_bt).performClick();
        PopupWindow confirm = shadowOf(app).getLatestPopupWindow();
        // The confirm button sends the application; the wait below ends once the activity is
        // finishing.
        confirm.getContentView().findViewById(R.id.tv_pop_popularize_title_content_bt).performClick();
        Backend.await(() -> add.isFinishing());
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("submitTDistributeDistributor") && r.contains("\"name\":\"李四\"")));
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals("TG001", next.getStringExtra("number"));
        // Camera and storage permissions are granted before the poster screen is built, so they
        // are in place for its setup and for the share.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GoodsPopularizeActivity poster = Robolectric.buildActivity(GoodsPopularizeActivity.class, next).setup().get();
        poster.findViewById(R.id.tv_goods_popularize_haibao).performClick();
        // The number is matched as a JSON field, so TG001 must be sent under distributeNumber.
        Backend.await(() -> Backend.requests().stream().anyMatch(r -> r.contains("createQRCodeForApp") && r.contains("\"distributeNumber\":\"TG001\"")));
        poster.findViewById(R.id.tv_goods_popularize_share).performClick();
        Backend.await(() -> !ShadowLog.getLogsForTag("zqr+分享").isEmpty());   // the share reached its platform's answer
    }
}
