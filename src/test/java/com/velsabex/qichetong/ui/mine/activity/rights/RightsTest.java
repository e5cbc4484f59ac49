package com.velsabex.qichetong.ui.mine.activity.rights;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.mine.Mine;
import com.velsabex.qichetong.ui.mine.fragment.main.NewMeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mine grid's stored value and rights items list the member's rights, rights grouped by plate. */
@RunWith(RobolectricTestRunner.class)
public class RightsTest {

    @Test
    public void storedValueListAndRightsGroupedByPlate() throws Exception {
        Backend.up();
        Mine.login(true);
        FragmentActivity main = Mine.host(new NewMeFragment());
        GridView grid = main.findViewById(R.id.gv_me_quanyi);
        Backend.await(() -> grid.getAdapter().getCount() == 4);
        grid.performItemClick(null, 2, 2);
        StoredValueActivity stored = Mine.next(main, StoredValueActivity.class);
        RecyclerView rv = stored.findViewById(R.id.recyclerview);
        Backend.await(() -> rv.getAdapter().getItemCount() == 3);

        Thread.sleep(600);   // the grid ignores a second tap within 500 ms
        grid.performItemClick(null, 3, 3);
        CJBBFActivity rights = Mine.next(main, CJBBFActivity.class);
        LinearLayout plates = rights.findViewById(R.id.wodequanyi_bootview);
        Backend.await(() -> plates.getChildCount() == 2);
        // each plate block: its plate number, then one row per right
        assertEquals(3, ((LinearLayout) plates.getChildAt(0)).getChildCount());
        assertEquals(2, ((LinearLayout) plates.getChildAt(1)).getChildCount());
    }
}
