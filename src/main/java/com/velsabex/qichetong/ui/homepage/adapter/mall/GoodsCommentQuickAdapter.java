/*
 * Binds one goods review per row: avatar, user name, date, a read-only star rating, text, the
 * chosen spec and a horizontal strip of photos. The photo field is split into a list by
 * MyToolsUtil.getStringList once for the strip and again when a photo is tapped. The tapped
 * position indexes that second list to open the picture viewer.
 */
package com.velsabex.qichetong.ui.homepage.adapter.mall;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsCommentBean;
import com.velsabex.qichetong.ui.adapter.GoodsCommentPicQuickAdapter;
import com.velsabex.qichetong.ui.view.zqrview.MyRatingBar;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.PhotoChooseUtils;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GoodsCommentQuickAdapter extends BaseQuickAdapter<GoodsCommentBean> {

    public GoodsCommentQuickAdapter(List<GoodsCommentBean> data) {
        super(R.layout.goods_comment_item,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsCommentBean item) {
        LinearLayout rootView = helper.getView(R.id.goods_comment_root_view);
        ScreenSizeUtil.configView(rootView,mContext,null,new int[]{40,30,40,30});
        CircleImageView headPic = helper.getView(R.id.goods_comment_head_pic);
        ScreenSizeUtil.configView(headPic,mContext,100,100,null,null);
        ImageLoaderUtils.headViewDisplayImage(item.getHead(),headPic);
        TextView userName = helper.getView(R.id.goods_comment_user_name);
        ScreenSizeUtil.configViewAuto(userName,mContext,null,new int[]{10,10,10,10},28,R.color.color_3d3d3d);
        userName.setText(item.getUserName());
        TextView date = helper.getView(R.id.goods_comment_date);
        ScreenSizeUtil.configView(date,mContext,null,null,24,R.color.color_848487);
        date.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        // Concatenating with an empty string turns whatever getCreatetime returns into text.
        date.setText(""+item.getCreatetime());
        ScreenSizeUtil.setLetterSpacingNull(date);
        MyRatingBar myRatingBar = helper.getView(R.id.goods_comment_ratingbar);
        // Star size is computed from 25 by uiWidthCalculate for this context.
        myRatingBar.setStarImageSize(ScreenSizeUtil.uiWidthCalculate(mContext, 25));
        // Not clickable, so the bar only shows the review score.
        myRatingBar.setClickable(false);
        // The level string must parse as a float, or Float.parseFloat throws and the bind fails;
        // e.g. "4" becomes 4.0f passed to setStar.
        myRatingBar.setStar(Float.parseFloat(item.getLevel()));
        TextView content = helper.getView(R.id.goods_comment_content);
        ScreenSizeUtil.configView(content,mContext,new int[]{0,30,0,0},null,24,R.color.color_3d3d3d);
        content.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        // Multi-line, so long review text wraps.
        content.setSingleLine(false);
        content.setText(item.getContent());
        TextView specName = helper.getView(R.id.comment_spec_name);
        ScreenSizeUtil.configView(specName,mContext,true,84,null,null,24,R.color.color_848487);
        specName.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        ScreenSizeUtil.setLetterSpacingNull(specName);
        specName.setText(item.getSpecName());
        RecyclerView recyclerView = helper.getView(R.id.goods_comment_pic_recyclerview);
        // A new picture adapter per bind keeps each review's photos in its own strip after the row
        // is recycled.
        GoodsCommentPicQuickAdapter picQuickAdapter = new GoodsCommentPicQuickAdapter(MyToolsUtil.getStringList(item.getImgs()));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(picQuickAdapter);
        // OnRecyclerViewItemClickListener is the nested type inherited from BaseQuickAdapter, so
        // it needs no qualifier here.
        picQuickAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The list is rebuilt from item.getImgs() at tap time. Both lists come from the
                // same split, so position points to the same photo that was tapped in the strip.
                PhotoChooseUtils.gotoShowPicActivity(mContext, MyToolsUtil.getStringList(item.getImgs()),position);
            }
        });
    }
}
