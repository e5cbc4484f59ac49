/*
 * A bottom-anchored popup describing a new-car promotion. It has a title row with the promotion
 * type name centred and a close icon at the right, followed by a remark text that can wrap. The
 * constructor builds the view from the NewCarPromoteBean and shows it immediately. Within this
 * code, only the close icon dismisses it.
 */
package com.velsabex.qichetong.ui.homepage.view.newcarsell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.homepage.mall.GoodsPromoteBean;
import com.velsabex.qichetong.model.homepage.newcarsell.NewCarPromoteBean;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class NewCarIntentionInfoView extends NewBasePopupWindow {
    private Context context;

    public NewCarIntentionInfoView(Context context, NewCarPromoteBean bean) {
        this.context = context;
        initView(bean);
        show();
    }

    private void initView(NewCarPromoteBean bean) {
        LinearLayout contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(contentView, ViewGroup.LayoutParams.MATCH_PARENT, 670,
                null, new int[]{30, 0, 30, 0});
        // The background is rounded only at the top, which fits a sheet anchored to the bottom by
        // the gravity set below.
        contentView.setBackgroundResource(R.drawable.bg_ffffff_round_10_only_top);
        // 拦截内容区域的点击，避免触发外部关闭
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        RelativeLayout titleLayout = new RelativeLayout(context);
        TextView customTagView = new TextView(context);
        ViewSizeUtil.configViewInRelativeLayout(customTagView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,20,0,20}, null,
                43, R.color.bg_color_000000,
                new int[]{RelativeLayout.CENTER_IN_PARENT});
        // Concatenating with "" turns a null type name into the text "null".
        customTagView.setText(bean.getPromoteTypeName() + "");
        titleLayout.addView(customTagView);
        ImageView close = new ImageView(context);
        ViewSizeUtil.configViewInRelativeLayout(close, 100, 100,
                null, new int[]{50, 25, 0, 25},
                new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        close.setImageResource(R.drawable.close_black);
        // Dismisses first, then records the click for analytics.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        titleLayout.addView(close);
        contentView.addView(titleLayout);
        TextView remark = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(remark,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0,20,0,20}, null);
        // Lets the remark wrap over several lines.
        remark.setSingleLine(false);
        contentView.addView(remark);
        // A null remark likewise shows as "null".
        remark.setText(bean.getRemark() + "");
        // Gravity is assigned before the view is handed to setView.
        gravity = Gravity.BOTTOM;
        setView(context,contentView);
    }

    public interface OnPromoteClickListener {
        void onChooseClick(GoodsPromoteBean goodsPromoteBean, int choose);
    }
}
