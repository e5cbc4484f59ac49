/*
 * Starts the app the way the launcher does and follows it to the main screen under Robolectric
 * with native graphics. The splash is driven by idling the main looper 500 ms at a time until it
 * starts an activity, which must be MainActivity, after it has asked Backend for the start page
 * and the ads. On the main screen the home tab must be the only visible fragment, and a snapshot
 * of it is written to target/start.png. Each bottom tab is then clicked and must show its own
 * FragmentController fragment, and the customer button must open a popup window.
 */
package com.velsabex.qichetong.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.advertising.activity.SplashActivity;
import com.velsabex.qichetong.ui.homepage.fragment.main.HomePageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** The launcher's splash asks for its start page and ads, then opens the main screen on the home tab;
 * each bottom tab shows its own fragment; the customer button opens the support popup. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void launcherOpensMainScreenOnHomeTab() throws Exception {
        Backend.up();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest's launcher activity must be SplashActivity.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // A one-element array lets the lambda store the intent it finds.
        Intent[] next = new Intent[1];
        Backend.await(() -> {
            // Each poll moves the looper clock 500 ms so that the splash's delayed work can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return (next[0] = shadowOf(splash).getNextStartedActivity()) != null;
        });
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getStartupPage")));
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("getAdvertisingPage")));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = main.getWindow().getDecorView();
        for (int id : new int[]{R.id.tvTextHome, R.id.tvTextMall, R.id.tvTextAttention, R.id.tvTextMe}) {
            assertTrue(main.findViewById(id).isShown());
        }
        Fragment home = shown(main);
        assertTrue(home instanceof HomePageFragment);
        GridView menu = home.getView().findViewById(R.id.mgv_home_menu);
        // Waits until the home menu grid holds 8 items.
        Backend.await(() -> menu.getAdapter().getCount() == 8);
        System.out.println("screen: " + main.getClass().getSimpleName() + ", tab " + home.getClass().getSimpleName());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Drawing the decor view into an ARGB bitmap relies on native graphics mode; the PNG write
        // needs the target directory to exist.
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // each bottom tab shows its own fragment alone
        LinearLayout bar = main.findViewById(R.id.llBottom);
        // The loop compares against this controller's fragments, which only holds if this call
        // returns the fragments MainActivity shows.
        FragmentController tabs = FragmentController.getInstance(main, R.id.fl_content, false);
        // Clicking from the last tab down to index 0 ends on the home tab, and after each click
        // exactly one fragment, the one at that index, must be visible.
        for (int i = bar.getChildCount() - 1; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(tabs.getFragment(i), shown(main));
        }
        View customer = main.findViewById(R.id.customer_btn);
        assertTrue(customer.isShown());
        customer.performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** The one fragment of the main screen that is visible. */
    private static Fragment shown(MainActivity main) {
        // Keeps only the visible fragments and fails unless there is exactly one.
        List<Fragment> shown = main.getSupportFragmentManager().getFragments().stream()
                .filter(Fragment::isVisible).collect(Collectors.toList());
        assertEquals(1, shown.size());
        return shown.get(0);
    }
}
