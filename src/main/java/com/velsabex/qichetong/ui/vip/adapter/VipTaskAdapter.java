/*
 * Binds task rows showing a title, a multi-line description, two reward badges for points and
 * growth value, and an action button whose look and label follow the task state. Button clicks go
 * to a listener given at construction, which receives the row's layout position. Each click is
 * then reported to the Sensors Data analytics helper. The listener is read at click time and may
 * be null, in which case clicks are only tracked.
 */
package com.velsabex.qichetong.ui.vip.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.vip.VipTaskBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class VipTaskAdapter extends BaseQuickAdapter<VipTaskBean> {
    /**
     * Set only in the constructor; may be null.
     */
    private OnVipTaskClickListener mOnVipTaskClickListener;

    public VipTaskAdapter(List<VipTaskBean> data, OnVipTaskClickListener onVipTaskClickListener) {
        super(R.layout.item_vip_task, data);
        mOnVipTaskClickListener = onVipTaskClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, VipTaskBean item) {
        //背景
        LinearLayout ll_bg = helper.getView(R.id.ll_item_vip_task_bg);
        ViewSizeUtil.configViewInLinearLayout(ll_bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{48, 0, 48, 0});
        //标题
        TextView tv_title = helper.getView(R.id.tv_item_vip_task_title);
        ViewSizeUtil.configViewInLinearLayout(tv_title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 30, 0, 0}, null, 28, R.color.color_ff484848);
        tv_title.setText(item.getTitle());
        TextUtils.textBold(tv_title);
        //内容
        TextView tv_content = helper.getView(R.id.tv_item_vip_task_content);
        ViewSizeUtil.configViewInLinearLayout(tv_content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 10, 0, 10}, null, 22, R.color.color_828CA0);
        tv_content.setText(item.getContent());
        // Turns off single-line mode so long task descriptions wrap.
        tv_content.setSingleLine(false);
        //奖励背景
        LinearLayout ll_jiangli = helper.getView(R.id.ll_item_vip_task_jiangli);
        ViewSizeUtil.configViewInLinearLayout(ll_jiangli, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 34}, null);
        //里程币
        HavePicTextView hptv_licheng = helper.getView(R.id.hptv_item_vip_task_lichengbi);
        ViewSizeUtil.configViewInLinearLayout(hptv_licheng, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 20, 0}, null);
        hptv_licheng.setMarginSize(2);
        // PicType.Left places the icon to the left of the text; the growth badge below uses the
        // same settings so both badges look alike.
        hptv_licheng.setView(HavePicTextView.PicType.Left, 28, 28, 22, R.color.color_ff484848);
        hptv_licheng.setImageResource(R.drawable.icon_task_lichengbi_red);
        hptv_licheng.setText("积分+" + item.getLiChengBi());
        //成长值
        HavePicTextView hptv_chengzhang = helper.getView(R.id.hptv_item_vip_task_chengzhangzhi);
        ViewSizeUtil.configViewInLinearLayout(hptv_chengzhang, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null);
        hptv_chengzhang.setMarginSize(2);
        hptv_chengzhang.setView(HavePicTextView.PicType.Left, 28, 28, 22, R.color.color_ff484848);
        hptv_chengzhang.setImageResource(R.drawable.icon_green_chengzhangzhi);
        hptv_chengzhang.setText("成长值+" + item.getGrowthValue());
        //按钮
        TextView tv_bt = helper.getView(R.id.tv_item_vip_task_bt);
        ViewSizeUtil.configViewInLinearLayout(tv_bt, 128, 56, new int[]{10, 10, 0, 10}, null, 22, R.color.color_FFFFFF);
        tv_bt.setGravity(Gravity.CENTER);
        // State 1 shows the blue-background "去完成" button, state 2 the same background with "领取",
        // and state 3 the grey "已领取" button. Any other value sets neither background nor text, so
        // a recycled button keeps what it showed before.
        switch (item.getType()){
            case 1:
                tv_bt.setBackgroundResource(R.drawable.tab_366aff_all_jianbian_20dp);
                tv_bt.setText("去完成");
                break;
            case 2:
                tv_bt.setBackgroundResource(R.drawable.tab_366aff_all_jianbian_20dp);
                tv_bt.setText("领取");
                break;
            case 3:
                tv_bt.setBackgroundResource(R.drawable.tab_a8acb5_all_20dp);
                tv_bt.setText("已领取");
                break;
        }
        // A new listener replaces the old one on each bind, so a recycled button does not fire for
        // the row it showed earlier.
        tv_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnVipTaskClickListener != null){
                    // The position is read when the click happens, not when the row was bound, so
                    // it stays correct after items above it are inserted or removed.
                    mOnVipTaskClickListener.onBtnClick(helper.getLayoutPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Callback for the action button; position is the row's layout position in this adapter.
     */
    public interface OnVipTaskClickListener{
        void onBtnClick(int position);
    }
}
