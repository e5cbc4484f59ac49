/*
 * Hosts ServiceFragment for a logged-in user and checks two things: its menu has five entries, and
 * the fifth opens FragmentNestActivity with id 1 and the 车主生活 title.
 */
package com.velsabex.qichetong.ui.service.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.fragment.main.FragmentNestActivity;
import com.velsabex.qichetong.ui.mine.Mine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The service tab lists its five menu items; "车主生活" opens the interaction screen. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest {

    @Test
    public void menuOpensOwnerLife() {
        Mine.login(true);
        FragmentActivity host = Mine.host(new ServiceFragment());
        RecyclerView menu = host.findViewById(R.id.rv_service_menu);
        assertEquals(5, menu.getAdapter().getItemCount());
        // measure(0, 0) passes UNSPECIFIED specs, and laying out in a 1080×1920 box makes the
        // RecyclerView create its row views. Without that, getChildAt(4) would return null.
        menu.measure(0, 0);
        menu.layout(0, 0, 1080, 1920);
        menu.getChildAt(4).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(FragmentNestActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        assertEquals("车主生活", next.getStringExtra("title"));
    }
}
