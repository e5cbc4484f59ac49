/*
 * Opens two goods screens directly for goods g1 and checks them after Backend answers. The plain
 * detail must show a comment count of 2 and hand g1 on to the comment list. The member detail for
 * car car1 must show that car's plate and one version.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velsabex.qichetong.Backend;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The goods detail shows the comment count of the reply; "more" opens the comment list; member goods show the registered car. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    @Test
    public void detailShowsCommentsAndOpensCommentList() throws Exception {
        Backend.up();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra("carErpkey", "").putExtra("goodsId", "g1").putExtra("orderType", "0");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        TextView title = ((HavePicTextView) detail.findViewById(R.id.comment_list_title)).getTextView();
        // The title reads 评价（2） only once the reply is applied, so this wait also shows the count
        // came from the server.
        Backend.await(() -> title.getText().toString().equals("评价（2）"));
        // The trailing space after the path keeps longer paths sharing the prefix, such as
        // getAutoPartsInfoByPage, from matching.
        assertTrue(Backend.requests().stream().anyMatch(r -> r.contains("app/goods/getAutoPartsInfo ") && r.contains("g1")));
        detail.findViewById(R.id.more_comment_btn).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals("g1", next.getStringExtra("goodsId"));
        GoodsCommentListActivity list = Robolectric.buildActivity(GoodsCommentListActivity.class, next).setup().get();
        RecyclerView comments = list.findViewById(R.id.recycler_view);
        // At least two comments are required, so a longer list still passes.
        Backend.await(() -> comments.getAdapter().getItemCount() >= 2);
    }

    @Test
    public void memberGoodsShowTheRegisteredCarAndVersions() throws Exception {   // no way in: opened directly
        Backend.up();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberGoodsDetailActivity.class)
                .putExtra("carErpkey", "car1").putExtra("goodsId", "g1").putExtra("orderType", "0");
        MemberGoodsDetailActivity detail = Robolectric.buildActivity(MemberGoodsDetailActivity.class, intent).setup().get();
        TextView plate = detail.findViewById(R.id.car_number);
        // The plate text is set only after the car reply, hence the wait.
        Backend.await(() -> plate.getText().toString().equals("车牌: 浙A12345"));
        // One version is expected in the version list.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.version_recycle_view)).getAdapter().getItemCount());
    }
}
