/*
 * Checks the statement screen of the default car against the test backend. The list screen is
 * opened with a title extra, and the test waits until the list holds two rows. stateOf then clicks
 * one row, builds the detail screen from the intent that click started, checks its order number
 * and returns its state text. The first statement must show the unpaid text and the second an
 * empty state.
 */
package com.velsabex.qichetong.ui.homepage.activity.balance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The statements of the default car; a statement with an amount due shows unpaid, one with nothing due no state. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {

    /**
     * The detail screen is built from the intent the list screen started last, so each call must
     * follow its own click. The expected order number comes from the position: position 0 gives
     * "S001" and position 1 gives "S002". The pattern only fits positions 0 to 8, because position
     * 9 would give "S0010".
     */
    private static String stateOf(Activity list, ListView rows, int position) {
        shadowOf(rows).performItemClick(position);
        Activity detail = Robolectric.buildActivity(BalanceDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("S00" + (position + 1), ((TextView) detail.findViewById(R.id.detail_order_number)).getText().toString());
        return ((TextView) detail.findViewById(R.id.detail_state)).getText().toString();
    }

    @Test
    public void listsStatementsAndShowsPayState() throws Exception {
        Backend.up();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BalanceActivity.class).putExtra("title", "结算单");
        Activity balance = Robolectric.buildActivity(BalanceActivity.class, open).setup().get();
        // The list view is checked for null before its adapter is read. The && stops at the first
        // false, so getAdapter is never called on a missing list.
        Backend.await(() -> balance.findViewById(R.id.car_balance_list) != null
                && ((ListView) balance.findViewById(R.id.car_balance_list)).getAdapter().getCount() == 2);
        ListView rows = balance.findViewById(R.id.car_balance_list);
        // The row at position 0 carries an amount due, so its detail shows the unpaid state.
        assertEquals("待付款", stateOf(balance, rows, 0));
        // The row at position 1 has nothing due, so its state text is empty, not absent.
        assertEquals("", stateOf(balance, rows, 1));
    }
}
