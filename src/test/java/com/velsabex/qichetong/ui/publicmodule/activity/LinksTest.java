/*
 * Checks two entry points from outside the app. A browsable VIEW intent for the app's own package
 * must resolve to UriSchemeProcessActivity. That activity starts SplashActivity and stays open,
 * but when the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT it passes the flag on and finishes.
 * WXEntryActivity is given a SendAuth.Resp and must broadcast the code locally only once a user
 * token is saved, finishing in both cases.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.advertising.activity.SplashActivity;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A browsable link enters through the URI-scheme screen into the app's start; WeChat's sign-in answer reaches the app. */
@RunWith(RobolectricTestRunner.class)
public class LinksTest {
    /**
     * One application shared by both tests, for resolving intents, reading strings and registering
     * receivers.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void linkRelaunchesStartOrClosesWhenBroughtToFront() {
        Intent link = new Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
        // resolveActivity picks the activity the manifest declares for this intent, and setting it
        // as the component lets the built activity receive that same intent.
        Intent resolved = new Intent(link).setComponent(link.resolveActivity(app.getPackageManager()));
        assertEquals(UriSchemeProcessActivity.class.getName(), resolved.getComponent().getClassName());
        UriSchemeProcessActivity entry = Robolectric.buildActivity(UriSchemeProcessActivity.class, resolved).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertFalse(entry.isFinishing());

        resolved.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        entry = Robolectric.buildActivity(UriSchemeProcessActivity.class, resolved).setup().get();
        // With the brought-to-front flag, the started intent must keep it and the entry screen
        // must close.
        assertTrue((shadowOf(entry).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void weChatAuthAnswerBroadcastsCodeWhenSignedIn() {
        // A one-element array is a holder the anonymous receiver can write to; it stays null until
        // a broadcast arrives.
        String[] code = new String[1];
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                code[0] = intent.getStringExtra("code");
            }
        }, new IntentFilter(app.getString(R.string.wx_get_code_success)));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        wx.onResp(resp);
        // Local broadcasts are delivered through the main looper, so idling it runs any pending
        // one before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // With no user token saved, no code may be broadcast.
        assertEquals(null, code[0]);
        assertTrue(wx.isFinishing());

        // With a token saved, the same answer must now broadcast its code.
        SharedPreferencesUtil.saveUserToken(app, "ut-1");
        wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        wx.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("wx-code-1", code[0]);
        assertTrue(wx.isFinishing());
    }
}
