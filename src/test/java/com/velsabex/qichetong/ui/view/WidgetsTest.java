/*
 * Exercises custom widgets, on their own or inside the screen that uses them. Tests feed clicks
 * and synthetic MotionEvents and collect listener calls in the seen list. JUnit creates a new
 * instance for each test, so seen starts empty every time. Results are checked as one ordered
 * list, which pins both the values and how often each listener fires.
 */
package com.velsabex.qichetong.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.flowtag.FlowTagLayout;
import com.velsabex.qichetong.flowtag.TagAdapter;
import com.velsabex.qichetong.model.Vvedio;
import com.velsabex.qichetong.ui.adapter.VideoListAdapter;
import com.velsabex.qichetong.ui.homepage.view.main.NewMineCarView;
import com.velsabex.qichetong.ui.mine.Mine;
import com.velsabex.qichetong.ui.mine.activity.order.MallOrderListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.DiyStyleTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.SelectedCardView;
import com.velsabex.qichetong.ui.view.zqrview.LetterSideBar;
import com.velsabex.qichetong.ui.view.zqrview.MyRatingBar;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The widget rules that screens rely on, driven as the screens drive them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> seen = new ArrayList<>();

    /**
     * Builds a single-pointer event at the current uptime with down time 0. The same helper drives
     * down, move and up events.
     */
    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    @Test
    public void numberAddSubStaysWithinBounds() {
        NumberAddSubView view = new NumberAddSubView(context);
        view.setMaxValue(2);
        view.setOnButtonClickListenter(new NumberAddSubView.OnButtonClickListenter() {
            public void onButtonAddClick(View v, int value) { seen.add(value); }
            public void onButtonSubClick(View v, int value) { seen.add(-value); }
        });
        // Child 2 adds and child 0 subtracts. From 1, the first add reaches the maximum of 2 and
        // the next two stay there, yet each click still calls back with 2.
        for (int i = 0; i < 3; i++) view.getChildAt(2).performClick();
        assertEquals("2", ((TextView) view.getChildAt(1)).getText().toString());
        // Subtracting stops at 1. The listener negates the value it gets, which yields -1 three
        // times.
        for (int i = 0; i < 3; i++) view.getChildAt(0).performClick();
        assertEquals("1", ((TextView) view.getChildAt(1)).getText().toString());
        assertEquals(Arrays.asList(2, 2, 2, -1, -1, -1), seen);
    }

    @Test
    public void letterSideBarMapsTouchToLetter() {
        LetterSideBar bar = new LetterSideBar(context);
        TextView overlay = new TextView(context);
        bar.setOverLayTextView(overlay);
        bar.setmLetters(Arrays.asList("A", "B", "C", "D"));
        // 400 px over four letters gives 100 px per letter. y 250 and y 260 both fall on C (index
        // 2), and y 399 falls on D (index 3).
        bar.layout(0, 0, 20, 400);
        bar.setOnTouchLetterListener((letter, position) -> seen.add(letter + position));
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 250));
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 260));
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 399));
        assertEquals("D", overlay.getText().toString());
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10, 399));
        // Lifting the finger hides the overlay as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        // The move to y 260 stays on C and adds nothing, so the listener fires only when the
        // letter changes.
        assertEquals(Arrays.asList("C2", "D3"), seen);
    }

    @Test
    public void flowTagSingleAndMultiSelection() {
        FlowTagLayout single = new FlowTagLayout(context);
        FlowTagLayout multi = new FlowTagLayout(context);
        single.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        multi.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        for (FlowTagLayout layout : Arrays.asList(single, multi)) {
            TagAdapter<String> adapter = new TagAdapter<>(context);
            layout.setAdapter(adapter);
            adapter.onlyAddAll(Arrays.asList("a", "b", "c"));
            layout.setOnTagSelectListener((parent, selected) -> seen.add(new ArrayList<>(selected)));
            // The clicks go 0, 2, 2. In single mode each pick replaces the last one, and a second
            // tap on 2 clears it. In multi mode picks add up, and the repeat tap removes only 2.
            layout.getChildAt(0).performClick();
            layout.getChildAt(2).performClick();
            layout.getChildAt(2).performClick();
        }
        assertEquals(Arrays.asList(Arrays.asList(0), Arrays.asList(2), Arrays.asList(),
                Arrays.asList(0), Arrays.asList(0, 2), Arrays.asList(0)), seen);
        // Afterwards multi still has tag 0 selected, while single, cleared by its last tap, has
        // nothing selected.
        assertTrue(multi.getChildAt(0).isSelected() && !single.getChildAt(0).isSelected());
    }

    @Test
    public void ratingBarRatesFromTouch() {
        MyRatingBar bar = new MyRatingBar(context);
        bar.setStarImageSize(40);
        bar.setOnRatingChangeListener(seen::add);
        // With 40 px stars and half steps, taps at x 60, 95, 1000 and 0 are expected to give 1.5,
        // 2, 5 and 0.5. A tap far past the end gives the top rating, and x 0 still gives a half
        // star.
        for (float x : new float[]{60, 95, 1000, 0}) {
            bar.onTouchEvent(touch(MotionEvent.ACTION_DOWN, x, 10));
        }
        // In full-star mode the same x 60 that gave 1.5 now gives 2.
        bar.setStepSize(MyRatingBar.StepSize.Full);
        bar.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 60, 10));
        // Once the bar is not clickable, the tap at x 200 adds nothing to seen.
        bar.setClickable(false);
        bar.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 10));
        assertEquals(Arrays.asList(1.5f, 2f, 5f, 0.5f, 2f), seen);
    }

    @Test
    public void refreshHeaderShowsItsLoadingImageWhileRefreshing() throws Exception {
        Backend.up();
        Mine.login(true);
        MallOrderListActivity orders = Robolectric.buildActivity(MallOrderListActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // The list must hold the three orders before the pull is simulated.
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        View spring = orders.findViewById(R.id.spring_view);
        // A down, a drag and a release inside the spring view start a refresh. While it runs, the
        // header's loading image must be visible.
        spring.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        spring.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 60));
        spring.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10, 400));
        assertEquals(View.VISIBLE, spring.findViewById(R.id.my_image_view).getVisibility());
    }

    @Test
    public void cardSheetKeepsOneCardAndPricesQuotaCardsByDay() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The 3 passed to the constructor scales the quota card: useQuota 50 × 3 gives 150.0. The
        // money card reports its availableMoney, 300.0.
        SelectedCardView sheet = new SelectedCardView(activity, 3, "Cards", MyJsonUtils.getCardInoList(new JSONArray(
                "[{cardNo:'q',cardName:'Quota',cardMoneyType:4,useQuota:50},{cardNo:'m',cardName:'Money',availableMoney:300}]")),
                (name, price, id) -> seen.add(name + price + id));
        RecyclerView cards = sheet.getContentView().findViewById(R.id.card_recycler_view);
        cards.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1000, 2000);
        View submit = sheet.getContentView().findViewById(R.id.submit_btn);
        // Rows 0, 1 and 1 are tapped, each followed by submit. The second tap on row 1 unselects
        // it, so the last submit reports price 0.0 with no name or id.
        for (int row : new int[]{0, 1, 1}) {
            cards.getChildAt(row).performClick();
            submit.performClick();
        }
        assertEquals(Arrays.asList("Quota150.0q", "Money300.0m", "0.0"), seen);
    }

    @Test
    public void emptyVideoListIgnoresTapOnItsPlaceholder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView list = new ListView(activity);
        list.setAdapter(new VideoListAdapter(activity, new ArrayList<Vvedio>()));
        // Position 0 of an empty list still yields a placeholder view, and tapping it must start
        // no activity.
        list.getAdapter().getView(0, null, list).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void mineCarViewKeepsOneCopyWhenDataComesAgain() {
        NewMineCarView view = new NewMineCarView(context);
        // setData is called twice, both times with nulls, and must still leave a single child
        // instead of adding one each call.
        view.setData(null, null);
        view.setData(null, null);
        assertEquals(1, view.getChildCount());
    }

    @Test
    public void diyStyleTextColoursEachMatchOfItsPattern() {
        DiyStyleTextView view = new DiyStyleTextView(context);
        // \d+ matches 3 and 128 in the text. Each match gets a ClickableSpan whose draw state
        // paints it red.
        view.setColorRegex("\\d+", Color.RED).setText("共3件 合计128元");
        Spanned text = (Spanned) view.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            TextPaint paint = new TextPaint();
            span.updateDrawState(paint);
            seen.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)) + "/" + (paint.getColor() == Color.RED));
        }
        assertEquals(Arrays.asList("3/true", "128/true"), seen);
    }
}
