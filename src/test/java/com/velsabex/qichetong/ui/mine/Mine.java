package com.velsabex.qichetong.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the screen tests. */
public final class Mine {

    /** Stores a logged-in user (with a member key when verified) as the login screen does. */
    public static void login(boolean verified) {
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().putString("logicid", "u-1")
                .putString("member_erpkey", verified ? "m-1" : "").putString("name", "Sample User").commit();
    }

    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return a;
    }

    /** Opens the screen that the given activity started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        long end = System.currentTimeMillis() + 10_000;    // a screen may start it on a reply
        while (shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.velsabex.qichetong.R.id.toast_message)).getText().toString();
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    public static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    public static boolean popupShows(String text) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null && find(popup(), text) != null;
    }

    /** Clicks the view whose text is the given text (a dialog's when root is null). */
    public static void tap(View root, String text) {
        View v = find(root == null ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text);
        }
        View row = v;   // in a list, the row takes the click, not its text
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView || row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof View) {
            v = row;
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
