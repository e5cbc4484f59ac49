/*
 * Binds each MyMessBean into one item_mine_mess card in a BaseQuickAdapter list. convert sizes the
 * card and its children again on every bind, then fills in an optional picture, a bold title with
 * an unread marker, the content and a right-aligned time. Rows are recycled, so each visibility
 * choice is set in both directions. A reused card therefore never keeps the previous message's
 * picture or marker.
 */
package com.velsabex.qichetong.ui.mine.adapter.mes;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.mes.MyMessBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class MineMessAdapter extends BaseQuickAdapter<MyMessBean> {

    public MineMessAdapter(List<MyMessBean> data) {
        // Every row uses the same fixed item layout, and the given list becomes the adapter's
        // data.
        super(R.layout.item_mine_mess, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMessBean item) {
        LinearLayout ll_item = helper.getView(R.id.ll_item_mine_mess_bg);
        // Only the card at layout position 0 gets a top value of 10. Every other row gets 0, so
        // only the first card has extra space above it.
        int top = 0;
        if (helper.getLayoutPosition() == 0){
            top = 10;
        }
        ViewSizeUtil.configViewInLinearLayout(ll_item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{15, top, 15, 10}, null);
        RelativeLayout rl_img = helper.getView(R.id.rl_item_mine_mess);
        // The picture block takes the full width and a fixed height of 310, whether or not a
        // picture loads.
        ViewSizeUtil.configViewInLinearLayout(rl_img, ViewGroup.LayoutParams.MATCH_PARENT, 310);
        ImageView iv = helper.getView(R.id.iv_item_mine_mess);
        ViewSizeUtil.configViewInRelativeLayout(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        // An empty URL, as MyStringUtil.isEmpty judges it, hides the whole block instead of
        // leaving a blank area. Otherwise the URL goes through MyStringUtil.checkUrl before it
        // loads into iv.
        if (MyStringUtil.isEmpty(item.getImgUrl())){
            rl_img.setVisibility(View.GONE);
        }else {
            rl_img.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(item.getImgUrl()), iv);
        }

        HavePicTextView hptv_title = helper.getView(R.id.hptv_item_mine_mess_title);
        ViewSizeUtil.configViewInLinearLayout(hptv_title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30, 28, 30, 10}, null);
        hptv_title.setMarginSize(10);
        // Places the title's picture to the right of the text and draws it from an oval drawable.
        // That picture is the unread marker toggled below.
        hptv_title.setView(HavePicTextView.PicType.Right, 12, 12, 30, R.color.color_ff484848);
        hptv_title.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        TextUtils.textBold(hptv_title.getTextView());
        // Long titles wrap onto several lines instead of being cut to one.
        hptv_title.getTextView().setSingleLine(false);
        hptv_title.setText(item.getTitle());
        // The marker shows only when isRead is exactly the string "0". Any other value, including
        // null, hides it, because "0".equals(null) returns false without throwing.
        hptv_title.getImageView().setVisibility("0".equals(item.getIsRead()) ? View.VISIBLE : View.GONE);

        TextView tv_content = helper.getView(R.id.tv_item_mine_mess_content);
        ViewSizeUtil.configViewInLinearLayout(tv_content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30, 0, 30, 30}, null, 22, R.color.color_6D7278);
        // Content is allowed to wrap, so the card's height follows the text length.
        tv_content.setSingleLine(false);
        tv_content.setText(item.getContent());

        TextView tv_time = helper.getView(R.id.tv_item_mine_mess_time);
        ViewSizeUtil.configViewInLinearLayout(tv_time, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30, 0, 30, 10}, null, 18, R.color.color_9d9d9f);
        // The time view spans the full width, so right gravity pushes the text to the card's right
        // edge.
        tv_time.setGravity(Gravity.RIGHT);
        tv_time.setText(item.getTime());
    }
}
