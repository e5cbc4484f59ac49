package com.velsabex.qichetong.ui.homepage;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.ui.mine.Mine;

import org.robolectric.RuntimeEnvironment;

/** Shared steps of the screen tests. */
public final class Vehicles {

    /** Stores a logged-in, verified user as the login screen does. */
    public static void login() {
        RuntimeEnvironment.getApplication().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit()
                .putString("logicid", "u-1").putString("member_erpkey", "m-1").commit();
    }

    /** Opens the screen that the given activity started last, as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Mine.next(from, type);
    }

    /** The row at position i as the list lays it out (on a tall enough screen). */
    public static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps the map view dx, dy pixels from its middle. */
    public static void tapMap(View map, float dx, float dy) {
        float x = map.getWidth() / 2f + dx;
        float y = map.getHeight() / 2f + dy;
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
