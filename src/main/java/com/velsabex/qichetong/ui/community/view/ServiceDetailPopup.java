/*
 * Shows a bottom-anchored popup that lists two-column rows, each with a left text and a right text
 * separated by a flexible gap. The constructor inflates the layout once and keeps it in
 * contentView. drawList then rebuilds every row from the current list, both during construction
 * and whenever setList supplies a new list. show places the popup and, on its first call only,
 * resizes it after layout so that it ends where the passed view begins.
 */
package com.velsabex.qichetong.ui.community.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

/**
 * 服务详情列表弹框
 */
public class ServiceDetailPopup extends NewBasePopupWindow {

    private Context mContext;
    private List<SpannedTextBean> list;
    /**
     * Kept after inflation so drawList can find the row container again and rebuild it on each
     * setList call.
     */
    private View contentView;

    /**
     * Cleared after the first show, so the height adjustment in show runs only once per popup
     * instance.
     */
    private boolean isFirstShow = true;

    public ServiceDetailPopup(Context context, List<SpannedTextBean> list) {
        this.mContext = context;
        this.list = list;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_service_detail, null);
        // 关闭
        ImageView servicedetailclose = contentView.findViewById(R.id.iv_pop_service_detail_finish);
        ViewSizeUtil.configViewInRelativeLayout(servicedetailclose, 48, 48,
                new int[] {30, 22, 30, 22}, null, new int[] {RelativeLayout
                        .ALIGN_PARENT_LEFT});
        // Dismisses the popup first, then reports the click to the analytics helper.
        servicedetailclose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 标题
        TextView servicedetailtitle =
                contentView.findViewById(R.id.tv_pop_service_detail_title);
        ViewSizeUtil.configViewInRelativeLayout(servicedetailtitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[] {30, 22, 30, 22}, null,
                32, R.color.color_ff333333, new int[] {RelativeLayout.CENTER_IN_PARENT});
        TextUtils.textBold(servicedetailtitle);
        // 内容
        LinearLayout ll_content = contentView.findViewById(R.id.ll_content);

        drawList();
        ViewSizeUtil.configViewInLinearLayout(ll_content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[] {38, 24, 38, 24});

        gravity = Gravity.BOTTOM;
        setView(mContext, contentView);
    }

    public void setList(List<SpannedTextBean> list) {
        this.list = list;
        drawList();
    }

    private void drawList() {
        // Returns without drawing if no content view exists yet; after construction one always
        // exists, because initView assigns it before calling drawList.
        if (contentView == null) {
            return;
        }
        LinearLayout ll_content = contentView.findViewById(R.id.ll_content);
        // Previous rows are removed first, so repeated setList calls replace rows instead of
        // appending them. The list itself must be non-null; null entries are skipped and produce
        // no row.
        ll_content.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            SpannedTextBean bean = list.get(i);
            if (bean != null) {
                ll_content.addView(createRow(bean.getLeftText(), bean.getLeftColor(),
                        bean.getLeftSize(), bean.getRightText(), bean.getRightColor(),
                        bean.getRightSize(), bean.isRightBold()));
            }
        }
        // More than six entries fix the outer container's height at 920: seven entries trigger
        // this, six do not. drawList never sets this height back, so a later shorter list keeps
        // 920 once a longer list has set it.
        if (list.size() > 6) {
            LinearLayout ll_pop = contentView.findViewById(R.id.ll_pop_service_detail);
            ViewSizeUtil.configViewInLinearLayout(ll_pop, ViewGroup.LayoutParams.MATCH_PARENT, 920);
        }
    }

    private LinearLayout createRow(String leftText, int leftColor, int leftSize, String rightText,
                                   int rightColor, int rightSize, boolean isRightBold) {
        // Left text, then a zero-width spacer with weight 1 that takes all leftover width, then
        // right text, so the right text always sits against the row's right edge. Each row is 90
        // high with a dashed gray background.
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvLeft = new TextView(mContext);
        tvLeft.setText(leftText);
        row.addView(tvLeft);

        View centerSpace = new View(mContext);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        centerSpace.setLayoutParams(layoutParams);

        row.addView(centerSpace);
        TextView tvRight = new TextView(mContext);
        tvRight.setText(rightText);
        row.addView(tvRight);

        row.setBackgroundResource(R.drawable.bg_dash_gray_1dp);
        row.setGravity(Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(row, ViewGroup.LayoutParams.MATCH_PARENT, 90, new int[] {2, 0, 2, 0}, null);
        // Size and color are applied separately for each side from the bean's values, so the two
        // columns can differ; the right side is bolded only when the bean asks for it.
        ViewSizeUtil.configViewInLinearLayout(tvLeft, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, leftSize, leftColor);
        ViewSizeUtil.configViewInLinearLayout(tvRight, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, rightSize, rightColor);

        if (isRightBold == true) {
            TextUtils.textBold(tvRight);
        }

        return row;
    }

    public void show(View view) {
        if (isShowing()) {
            dismiss();
        }
        // A visible instance is dismissed first, so showAtLocation is never called on a window
        // that is already showing.
        showAtLocation(getContentView(), Gravity.TOP, 0, 0);
        if (isFirstShow) {
            // Posted so the heights are read after layout. The new height is the root view's
            // height minus the passed view's height: for example, 1920 minus 150 gives 1770, while
            // the width stays unchanged.
            rootView.post(() ->
                    update(getWidth(), rootView.getHeight() - view.getHeight()));
            isFirstShow = false;
        }
    }

    /**
     * Setters change only the stored values; rows already on screen reflect them only after the
     * list is passed to setList again.
     */
    public static class SpannedTextBean {
        private String leftText;
        private int leftColor;
        private int leftSize;
        private String rightText;
        private int rightColor;
        private int rightSize;
        private boolean isRightBold;

        public SpannedTextBean(String leftText, int leftColor, int leftSize, String rightText,
                               int rightColor, int rightSize, boolean isRightBold) {
            this.leftText = leftText;
            this.leftColor = leftColor;
            this.leftSize = leftSize;
            this.rightText = rightText;
            this.rightColor = rightColor;
            this.rightSize = rightSize;
            this.isRightBold = isRightBold;
        }

        public String getLeftText() {
            return leftText;
        }

        public void setLeftText(String leftText) {
            this.leftText = leftText;
        }

        public int getLeftColor() {
            return leftColor;
        }

        public void setLeftColor(int leftColor) {
            this.leftColor = leftColor;
        }

        public int getLeftSize() {
            return leftSize;
        }

        public void setLeftSize(int leftSize) {
            this.leftSize = leftSize;
        }

        public String getRightText() {
            return rightText;
        }

        public void setRightText(String rightText) {
            this.rightText = rightText;
        }

        public int getRightColor() {
            return rightColor;
        }

        public void setRightColor(int rightColor) {
            this.rightColor = rightColor;
        }

        public int getRightSize() {
            return rightSize;
        }

        public void setRightSize(int rightSize) {
            this.rightSize = rightSize;
        }

        public boolean isRightBold() {
            return isRightBold;
        }

        public void setRightBold(boolean rightBold) {
            isRightBold = rightBold;
        }
    }

}
