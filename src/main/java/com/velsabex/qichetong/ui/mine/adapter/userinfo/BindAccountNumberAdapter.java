/*
 * Shows one row for each third-party account channel, with the channel's icon and name on the left
 * and its bind status with a gray arrow on the right. convert sizes the row and both
 * HavePicTextViews on every bind, then fills them from the bean. getChannelPic maps the channel
 * type string to an icon, using the app logo for any type other than "1".
 */
package com.velsabex.qichetong.ui.mine.adapter.userinfo;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.userinfo.ThirdAccountNumberBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class BindAccountNumberAdapter extends BaseQuickAdapter<ThirdAccountNumberBean> {

    public BindAccountNumberAdapter(List<ThirdAccountNumberBean> data){
        super(R.layout.item_bind_account_number,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThirdAccountNumberBean item) {
        RelativeLayout rootRl = helper.getView(R.id.root_view);
        ViewSizeUtil.configViewInLinearLayout(rootRl, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 10, 30, 10}, null);
        // The background drawable with only a bottom line acts as the divider between rows.
        rootRl.setBackground(mContext.getResources().getDrawable(R.drawable.bg_color_ffffff_line_e9e9e9_only_bottom));

        HavePicTextView channel_name = helper.getView(R.id.channel_name);
        ViewSizeUtil.configViewInRelativeLayout(channel_name, ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        channel_name.setMarginSize(6);
        // The channel icon goes on the left at 88 by 88, beside text of size 30.
        channel_name.setView(HavePicTextView.PicType.Left,88,88,30,R.color.color_ff333333);
        channel_name.setImageResource(getChannelPic(item.getChannelType()));
        // The empty-string concatenation turns a null channel name into the text "null" rather
        // than throwing.
        channel_name.setText(""+item.getChannelName());

        HavePicTextView bind_status = helper.getView(R.id.bind_status);
        ViewSizeUtil.configViewInRelativeLayout(bind_status, ViewGroup.LayoutParams.WRAP_CONTENT , ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.CENTER_VERTICAL});
        bind_status.setMarginSize(4);
        bind_status.setView(HavePicTextView.PicType.Right,44,44,26,R.color.color_ff999999);
        bind_status.setImageResource(R.drawable.right_gray_icon);
        // Only the exact string "1" counts as bound; null or any other value shows the unbound
        // text.
        bind_status.setText("1".equals(item.getIsBind())?"已绑定":"未绑定");
    }

    private int getChannelPic(String channelType) {
        // A switch on a null String throws NullPointerException, so channelType must not be null.
        switch (channelType){
            case "0":
                return R.drawable.icon_app_logo;
            case "1":
                return R.drawable.wx_icon;
        }

        // Unmatched types fall back to the same app logo as "0".
        return R.drawable.icon_app_logo;
    }
}
