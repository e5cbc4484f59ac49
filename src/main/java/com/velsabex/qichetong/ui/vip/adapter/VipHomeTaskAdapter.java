/*
 * Binds each VipTaskBean of the member-centre task list to one item_vip_home_task row: a bold
 * title, a multi-line description, two reward labels and an action button whose text and
 * background follow the task type. Sizes, fonts and colours are applied in code through
 * ViewSizeUtil on every bind, not left to the layout alone. A tap on the button is passed to the
 * OnVipHomeTaskClickListener given at construction, with the row's current position, and is then
 * reported to SensorsDataAutoTrackHelper.
 */
package com.velsabex.qichetong.ui.vip.adapter;

import android.view.Gravity;
import android.view.View;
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

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * 会员中心 任务列表
 */

public class VipHomeTaskAdapter extends BaseQuickAdapter<VipTaskBean> {
    /**
     * May be null, in which case button taps are only tracked and not forwarded.
     */
    private OnVipHomeTaskClickListener mOnVipHomeTaskClickListener;

    public VipHomeTaskAdapter(List<VipTaskBean> data, OnVipHomeTaskClickListener onVipHomeTaskClickListener) {
        super(R.layout.item_vip_home_task, data);
        this.mOnVipHomeTaskClickListener = onVipHomeTaskClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, VipTaskBean data) {
        LinearLayout llBg = holder.getView(R.id.ll_item_vip_home_task_bg);
        // The second entry of the first array is 0 for the row at layout position 0 and 16 for
        // every later row, so the first row is laid out differently from the rest.
        ViewSizeUtil.configViewInLinearLayout(llBg, MATCH_PARENT, WRAP_CONTENT, new int[]{0, holder.getLayoutPosition() == 0 ? 0 : 16, 0, 0}, new int[]{34, 30, 34, 30});

        TextView tvTitle = holder.getView(R.id.tv_item_vip_home_task_title);
        ViewSizeUtil.configViewInLinearLayout(tvTitle, WRAP_CONTENT, WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 28, R.color.color_ff484848);
        tvTitle.setText(data.getTitle());
        TextUtils.textBold(tvTitle);

        TextView tvContent = holder.getView(R.id.tv_item_vip_home_task_content);
        ViewSizeUtil.configViewInLinearLayout(tvContent, WRAP_CONTENT, WRAP_CONTENT, new int[]{0, 10, 0, 10}, null, 22, R.color.color_828CA0);
        tvContent.setText(data.getContent());
        tvContent.setSingleLine(false);

        HavePicTextView hptvLiChengBi =  holder.getView(R.id.hptv_item_vip_home_task_lichengbi);
        ViewSizeUtil.configViewInLinearLayout(hptvLiChengBi, WRAP_CONTENT, WRAP_CONTENT, new int[]{0, 0, 20, 0}, null);
        hptvLiChengBi.setMarginSize(2);
        hptvLiChengBi.setView(HavePicTextView.PicType.Left, 28, 28, 22, R.color.color_ff484848);
        hptvLiChengBi.setImageResource(R.drawable.icon_task_lichengbi_red);
        // Labels are built by concatenation, e.g. a getLiChengBi() of 10 gives "积分+10" and a
        // getGrowthValue() of 5 gives "成长值+5".
        hptvLiChengBi.setText("积分+"+data.getLiChengBi());

        HavePicTextView hptvChengZhangZhi =  holder.getView(R.id.hptv_item_vip_home_task_chengzhangzhi);
        ViewSizeUtil.configViewInLinearLayout(hptvChengZhangZhi, WRAP_CONTENT, WRAP_CONTENT, new int[]{0, 0, 0, 0}, null);
        hptvChengZhangZhi.setMarginSize(2);
        hptvChengZhangZhi.setView(HavePicTextView.PicType.Left, 28, 28, 22, R.color.color_ff484848);
        hptvChengZhangZhi.setImageResource(R.drawable.icon_green_chengzhangzhi);
        hptvChengZhangZhi.setText("成长值+"+data.getGrowthValue());


        TextView tvBt = holder.getView(R.id.tv_item_vip_home_task_bt);
        ViewSizeUtil.configViewInLinearLayout(tvBt, 128, 56, new int[]{10, 10, 0, 10}, null, 22, R.color.color_FFFFFF);
        tvBt.setGravity(Gravity.CENTER);
        // Only types 1, 2 and 3 change the button, and there is no default branch, so any other
        // type keeps the text and background this recycled view last showed. Types 1 and 2 share
        // the blue gradient and differ only in their text.
        switch (data.getType()) {
            case 1:
                tvBt.setBackgroundResource(R.drawable.tab_366aff_all_jianbian_20dp);
                tvBt.setText("去完成");
                break;
            case 2:
                tvBt.setBackgroundResource(R.drawable.tab_366aff_all_jianbian_20dp);
                tvBt.setText("领取");
                break;
            case 3:
                tvBt.setBackgroundResource(R.drawable.tab_a8acb5_all_20dp);
                tvBt.setText("已领取");
                break;
        }
        // A new listener is set on each bind and replaces the one left from the row this view
        // showed before.
        tvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnVipHomeTaskClickListener != null) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it still matches the row after items above it are inserted or removed.
                    mOnVipHomeTaskClickListener.onBtnClick(holder.getLayoutPosition());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * The position it receives indexes this adapter's data list.
     */
    public interface OnVipHomeTaskClickListener {
        void onBtnClick(int position);
    }

}
