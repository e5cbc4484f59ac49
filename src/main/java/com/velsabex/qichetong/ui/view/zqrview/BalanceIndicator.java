/*
 * Horizontal tab strip: setList builds one column per string, each a label above a thin coloured
 * bar, and highlights the first column. Tapping a label recolours every column so that only the
 * tapped one shows the selected text and bar colours, then reports its position to the listener.
 * The colour fields hold resource ids that are resolved each time a selection is drawn. Text size
 * is read only while columns are built, so setTextSize must run before setList.
 */
package com.velsabex.qichetong.ui.view.zqrview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;

import java.util.List;

public class BalanceIndicator extends LinearLayout {


    //字体被点击后的颜色
    private int selectTextColor = R.color.color_3072dd;
    //默认背景颜色
    private int defaultBgColor = R.color.bg_color_FFFFFF;
    //选中背景颜色
    private int selectBgColor = R.color.color_3072dd;
    //文字的大小
    private int textSize = 24;
    //字体没有被点击前的颜色
    private int defaultTextColor = R.color.text_color_4D4D4D;
    //上下文
    private Context context;

    /**
     * Parallel arrays indexed by position; viewSelect walks both of them.
     */
    private ImageView[] imageViews;
    private TextView[] textViews;
    private List<String> list;
    private OnBalonceIndicatorClickListener listener;

    public BalanceIndicator(Context context) {
        super(context);
        this.context = context;
    }

    public BalanceIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BalanceIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    private void initView() {
        textViews = new TextView[list.size()];
        imageViews = new ImageView[list.size()];
        for (int i = 0; i < list.size(); i++) {
            textViews[i] = new TextView(context);
            imageViews[i] = new ImageView(context);
            addChild(textViews[i], imageViews[i], i);
        }
        viewSelect(0);
    }

    private void addChild(TextView textView, ImageView imageView, final int pos) {
        // Every column gets an equal share of ScreenSizeUtil.uiWidth, e.g. a width of 750 split
        // over 4 items gives 187 per column.
        int width = (int) (ScreenSizeUtil.uiWidth / list.size());
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);

        textView.setText(list.get(pos));
        ScreenSizeUtil.configView(textView, context, false, width, null, new int[]{0, 10, 0, 10}, textSize, defaultTextColor);
        // The bar is sized from the same column width less 20, with 5 as its other size argument.
        ScreenSizeUtil.configView(imageView, context, width - 20, 5, null, null);

        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewSelect(pos);
                // There is no null check here, so setListener must be called before the first tap.
                listener.onClick(pos);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        linearLayout.addView(textView);
        linearLayout.addView(imageView);
        this.addView(linearLayout);
    }

    /**
     * Resets all columns to the default colours, then overrides the one at pos; a pos outside the
     * list leaves every column in the default colours.
     */
    private void viewSelect(int pos) {
        for (int i = 0; i < list.size(); i++) {
            imageViews[i].setBackgroundColor(context.getResources().getColor(defaultBgColor));
            textViews[i].setTextColor(context.getResources().getColor(defaultTextColor));
            if (pos == i) {
                imageViews[i].setBackgroundColor(context.getResources().getColor(selectBgColor));
                textViews[i].setTextColor(context.getResources().getColor(selectTextColor));
            }
        }
    }

    public void setDefaultTextColor(int defaultTextColor) {
        this.defaultTextColor = defaultTextColor;
    }


    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    public void setDefaultBgColor(int defaultBgColor) {
        this.defaultBgColor = defaultBgColor;
    }

    public void setSelectBgColor(int selectBgColor) {
        this.selectBgColor = selectBgColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setListener(OnBalonceIndicatorClickListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the columns at once, so the size and colour setters should be called before this.
     */
    public void setList(List<String> list) {
        this.list = list;
        initView();
    }


    public interface OnBalonceIndicatorClickListener {

        void onClick(int position);
    }


}
