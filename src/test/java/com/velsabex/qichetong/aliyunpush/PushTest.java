/*
 * Checks how MyMessageReceiver and PopupPushActivity route a push notice by its "ui" extra. The
 * chosen screen depends on the logicid and member_erpkey stored in the userinfo preferences, and
 * some notices also update the stored member key. Most cases inspect only the Intent the app
 * starts, while the first test opens the car list against Backend.
 */
package com.velsabex.qichetong.aliyunpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.activity.mall.MallActivity;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.main.MainActivity;
import com.velsabex.qichetong.ui.homepage.activity.memberapprove.MemberApproveActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** A tapped push notice is routed by its "ui" to the screen it names, behind the login/member checks. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fires the tapped-notice callback with the given JSON extras and takes the next started
     * activity off the shadow queue, so each call sees only the Intent its own notice produced.
     */
    private Intent open(String extras) {
        new MyMessageReceiver().onNotificationOpened(app, "t", "s", extras);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * commit writes synchronously, so the routing call that follows already reads the new values.
     */
    private void user(String logicid, String member) {
        app.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putString("logicid", logicid).putString("member_erpkey", member).commit();
    }

    @Test
    public void openedNoticeShowsTheNamedScreenWithItsData() throws Exception {
        Backend.up();
        user("u-1", "m-1");
        Intent intent = open("{\"ui\":\"D2\",\"title\":\"我的车辆\"}");
        assertEquals(MemberCarListActivity.class.getName(), intent.getComponent().getClassName());
        MemberCarListActivity cars = Robolectric.buildActivity(MemberCarListActivity.class, intent).setup().get();
        RecyclerView list = cars.findViewById(R.id.recycler_view);
        // Idles the main looper until the list shows the two cars Backend serves, and fails after
        // 10 s.
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        // The bar shows 我的车库 although the notice's title is 我的车辆, so the screen keeps its own
        // title.
        assertEquals("我的车库", ((TextView) cars.findViewById(R.id.tv_common_bar_title)).getText().toString());
    }

    @Test
    public void routesCheckLoginAndMemberAndCarbindStoresMemberKey() {
        // An empty logicid sends the notice to login instead of the named screen.
        user("", "");
        assertEquals(LoginActivity.class.getName(), open("{\"ui\":\"D2\"}").getComponent().getClassName());
        user("u-1", "");
        // Logged in without a member key, D2 goes to member approval while carbind opens the car
        // list directly.
        assertEquals(MemberApproveActivity.class.getName(), open("{\"ui\":\"D2\"}").getComponent().getClassName());
        assertEquals(MemberCarListActivity.class.getName(), open("{\"ui\":\"carbind\"}").getComponent().getClassName());
        Intent mall = open("{\"ui\":\"A6.7\",\"title\":\"商城\"}");
        assertEquals(MallActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals("parts_mall", mall.getStringExtra("id"));

        PopupPushActivity popup = Robolectric.buildActivity(PopupPushActivity.class).setup().get();
        // The popup routes the same way and then finishes itself; with no ui it falls back to
        // MainActivity.
        popup.onSysNoticeOpened("t", "s", Collections.singletonMap("ui", "carbind"));
        assertEquals(MemberCarListActivity.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(popup.isFinishing());
        popup = Robolectric.buildActivity(PopupPushActivity.class).setup().get();
        popup.onSysNoticeOpened("t", "s", Collections.emptyMap());
        assertEquals(MainActivity.class.getName(), shadowOf(popup).getNextStartedActivity().getComponent().getClassName());

        // A carbind notice without status, carinfo or key leaves the stored key empty; with status
        // 200 it stores the key it carries.
        new MyMessageReceiver().onNotification(app, "t", "s", Collections.singletonMap("ui", "carbind"));
        assertEquals("", app.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("member_erpkey", ""));
        java.util.Map<String, String> extras = new java.util.HashMap<>();
        extras.put("ui", "carbind");
        extras.put("status", "200");
        extras.put("carinfo", "{\"number\":\"浙A12345\"}");
        extras.put("member_erpkey", "m-9");
        new MyMessageReceiver().onNotification(app, "t", "s", extras);
        assertEquals("m-9", app.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("member_erpkey", ""));
    }
}
