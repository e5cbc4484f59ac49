/*
 * Scales sizes from a 720 x 1280 px design to the real screen and applies them to views as fresh
 * LinearLayout or RelativeLayout parameters. The static block computes the two scale factors once
 * from the display metrics. Every configView overload funnels into one LinearLayout worker or one
 * RelativeLayout worker. The worker turns the design width and height into layout params, scales
 * the margins, adds any relative rules, sets the padding and finally installs the params on the
 * view. Overloads that take a font size and color do the layout first and then pass both values to
 * TextUtils.setViewInit, and setCarInfoView uses these helpers to build a car summary row from a
 * MemberCarBean.
 */
package com.velsabex.qichetong.utils.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;

/**
 * 界面初始化工具以UI为基准。
 *
 */
public class ViewSizeUtil {

    /**
     * Design reference size in px. Changing either value after the class is initialized has no
     * effect, because the scale factors below are computed only once, in the static block.
     */
    public static float uiWidth = 720;// UI宽度，以px为单位
    public static float uiHeight = 1280;// UI高度，以px为单位
    /**
     * Screen width divided by 720, so a 1080 px wide screen gives 1.5. It scales widths, margins
     * and padding, and also heights passed to the layout-param helpers.
     */
    public static float uiScale;
    /**
     * Screen height divided by 1280; only uiHeightCalculate reads it.
     */
    public static float uiScaleHeight;

    static {
        // Runs once, on the first use of the class, and needs BaseApplication.getInstance() to
        // already return the running application. The metrics are read a single time, so the
        // factors keep the screen size seen at that moment.
        WindowManager wm = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        uiScale = outMetrics.widthPixels / uiWidth;
        uiScaleHeight = outMetrics.heightPixels / uiHeight;
    }

    // 尺寸计算，以实际屏幕的宽度为基准
    public static int uiWidthCalculate(int size) {

        // The cast truncates toward zero: with uiScale 1.5, 80 becomes 120, but 33 becomes 49
        // rather than 49.5 or 50.
        return (int) (size * uiScale);
    }

    public static int uiHeightCalculate(int size) {

        // Example: on a 2160 px tall screen the factor is 1.6875, so 80 becomes 135.
        return (int) (size * uiScaleHeight);
    }

    /**
     * Margins are design px in left, top, right, bottom order and need at least four entries. A
     * null array resets the margins to zero. Params of any other type are left untouched in both
     * cases.
     */
    private static void setViewMargins(ViewGroup.LayoutParams layoutParams, int[] margins) {
        if (margins != null) {
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).setMargins(uiWidthCalculate(margins[0]),
                        uiWidthCalculate(margins[1]), uiWidthCalculate(margins[2]), uiWidthCalculate(margins[3]));
            } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) layoutParams).setMargins(uiWidthCalculate(margins[0]),
                        uiWidthCalculate(margins[1]), uiWidthCalculate(margins[2]), uiWidthCalculate(margins[3]));
            }
        } else {
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) layoutParams).setMargins(0, 0, 0, 0);
            } else if (layoutParams instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) layoutParams).setMargins(0, 0, 0, 0);
            }
        }
    }

    /**
     * Padding is design px in left, top, right, bottom order. With null, a TextView or EditText
     * only loses its extra font padding and keeps its current padding, while every other view gets
     * zero padding.
     */
    private static void setViewPadding(View view, int[] padding) {
        if (padding != null) {
            view.setPadding(uiWidthCalculate(padding[0]), uiWidthCalculate(padding[1]), uiWidthCalculate(padding[2]),
                    uiWidthCalculate(padding[3]));
        } else {
            if (view instanceof EditText) {//当控件是输入框的时候，去掉字体的额外内边距
                ((EditText) view).setIncludeFontPadding(false);
            } else if (view instanceof TextView) {//当控件是TextView的时候，去掉字体的额外内边距
                ((TextView) view).setIncludeFontPadding(false);
            } else {
                view.setPadding(0, 0, 0, 0);
            }
        }
    }

    private static RelativeLayout.LayoutParams getRelativeLayoutParams(int ww, int wh) {
        return new RelativeLayout.LayoutParams(getLayoutParamsW(ww), getLayoutParamsH(wh));
    }

    private static LinearLayout.LayoutParams getLinearLayoutParams(int ww, int wh) {
        return new LinearLayout.LayoutParams(getLayoutParamsW(ww), getLayoutParamsH(wh));
    }

    /**
     * MATCH_PARENT (-1) and WRAP_CONTENT (-2) pass through unscaled, because scaling would make
     * them stop matching those constants. 0, as used together with a weight, stays 0, and any
     * other value is scaled by uiScale.
     */
    private static int getLayoutParamsW(int ww) {
        switch (ww) {
            case ViewGroup.LayoutParams.MATCH_PARENT:
            case ViewGroup.LayoutParams.WRAP_CONTENT:
                return ww;
            case 0:
                return 0;
            default:
                return uiWidthCalculate(ww);
        }
    }

    private static int getLayoutParamsH(int wh) {
        switch (wh) {
            case ViewGroup.LayoutParams.MATCH_PARENT:
            case ViewGroup.LayoutParams.WRAP_CONTENT:
                return wh;
            case 0:
                return 0;
            default:
                // Heights are scaled by the width factor uiScale as well, not by uiScaleHeight, so
                // a 40 x 40 design square stays square.
                return uiWidthCalculate(wh);
        }
    }

    /**
     * 线性布局中带权重的控件
     */
    public static void configViewInLinearLayout(View view, int ww, int wh, float weight) {
        configViewInLinearLayout(view, ww, wh, weight, null, null);
    }

    /**
     * Builds brand-new params that carry the weight, so whatever the view's previous layout params
     * held is dropped. Margins are set on the params before setLayoutParams installs them.
     */
    public static void configViewInLinearLayout(View view, int ww, int wh, float weight, int[] margins, int[] padding) {
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(getLayoutParamsW(ww),
                getLayoutParamsH(wh), weight);
        setViewMargins(layoutParams, margins);
        setViewPadding(view, padding);
        view.setLayoutParams(layoutParams);
    }

    public static void configViewInLinearLayout(View view, int ww, int wh, float weight, int fontSize, int color) {
        configViewInLinearLayout(view, ww, wh, weight, null, null, fontSize, color);
    }

    public static void configViewInLinearLayout(View view, int ww, int wh, float weight, int[] margins, int[] padding,
                                                int fontSize, int color) {
        // Layout comes first; TextUtils.setViewInit then receives the font size and the color.
        configViewInLinearLayout(view, ww, wh, weight, margins, padding);
        TextUtils.setViewInit(view, fontSize, color);
    }

    public static void configViewInLinearLayout(View view, int ww, int wh, int textSize, int color) {
        // Two trailing ints select this overload, which has no weight, and it forwards to the
        // margins/padding form with both of them null.
        configViewInLinearLayout(view, ww, wh, null, null, textSize, color);
    }

    public static void configViewInLinearLayout(View view, int ww, int wh, int[] margins, int[] padding, int fontSize,
                                                int color) {
        configViewInLinearLayout(view, ww, wh, margins, padding);
        TextUtils.setViewInit(view, fontSize, color);
    }

    public static void configViewInLinearLayout(View view, int ww, int wh) {
        configViewInLinearLayout(view, ww, wh, null, null);
    }

    /**
     * Same as the weighted form, but without a weight. Null margins reset to zero, and null
     * padding follows the defaults in setViewPadding.
     */
    public static void configViewInLinearLayout(View view, int ww, int wh, int[] margin, int[] padding) {
        ViewGroup.LayoutParams layoutParams = getLinearLayoutParams(ww, wh);
        setViewMargins(layoutParams, margin);
        setViewPadding(view, padding);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 相对布局中的控件，按规则设置位置
     */
    public static void configViewInRelativeLayout(View view, int ww, int wh, int[] rule) {
        configViewInRelativeLayout(view, ww, wh, null, null, rule, null);
    }

    public static void configViewInRelativeLayout(View view, int ww, int wh, int[] margins, int[] padding, int[] rule) {
        configViewInRelativeLayout(view, ww, wh, margins, padding, rule, null);
    }

    public static void configViewInRelativeLayout(View view, int ww, int wh, int[] margins, int[] padding, int rule) {
        // Single-rule convenience: the rule is wrapped in a one-element array, and because subject
        // ends up null it is anchored to RelativeLayout.TRUE.
        configViewInRelativeLayout(view, ww, wh, margins, padding, new int[]{rule});
    }

    public static void configViewInRelativeLayout(View view, int ww, int wh, int[] margins, int[] padding, int textSize,
                                                  int color, int rule) {
        configViewInRelativeLayout(view, ww, wh, margins, padding, textSize, color, new int[]{rule});
    }

    public static void configViewInRelativeLayout(View view, int ww, int wh, int textSize, int color, int rule) {
        configViewInRelativeLayout(view, ww, wh, textSize, color, new int[]{rule});
    }

    public static void configViewInRelativeLayout(View view, int ww, int wh, int textSize, int color, int[] rule) {
        configViewInRelativeLayout(view, ww, wh, null, null, textSize, color, rule, null);
    }

    public static void configViewInRelativeLayout(View view, int ww, int wh, int[] margins, int[] padding, int textSize,
                                                  int color, int[] rule) {
        configViewInRelativeLayout(view, ww, wh, margins, padding, textSize, color, rule, null);
    }

    public static void configViewInRelativeLayout(View view, int ww, int wh, int[] rule, int[] subject) {
        configViewInRelativeLayout(view, ww, wh, null, null, rule, subject);
    }

    /**
     * 相对布局中设置控件的尺寸、外边距、内边距和布局规则，
     * subject为空时每条规则都不指定参考控件
     */
    public static void configViewInRelativeLayout(View view, int ww, int wh, int[] margins, int[] padding, int[] rule,
                                                  int[] subject) {

        // rule must not be null. When subject is given, it is read in parallel with rule and needs
        // at least rule.length entries; for example, rule {RIGHT_OF} with subject {someViewId}
        // places the view to the right of that view.
        RelativeLayout.LayoutParams relativeLayoutParams = getRelativeLayoutParams(ww, wh);
        setViewMargins(relativeLayoutParams, margins);
        if (subject == null) {
            // TRUE is what verb-only rules such as ALIGN_PARENT_LEFT expect as the anchor.
            subject = new int[rule.length];
            for (int i = 0; i < rule.length; i++) {// 没有参考控件
                subject[i] = RelativeLayout.TRUE;
            }
        }
        for (int i = 0; i < rule.length; i++) {
            // Each rule is added with its matching anchor. Adding the same verb twice keeps the
            // later anchor.
            relativeLayoutParams.addRule(rule[i], subject[i]);
        }
        // Padding goes on the view itself, so its place in this sequence does not matter. Only the
        // final setLayoutParams makes the margins and rules take effect.
        setViewPadding(view, padding);
        view.setLayoutParams(relativeLayoutParams);
    }

    public static void configViewInRelativeLayout(View view, int ww, int wh, int textSize, int color, int[] rule,
                                                  int[] subject) {
        configViewInRelativeLayout(view, ww, wh, null, null, textSize, color, rule, subject);
    }

    public static void configViewInRelativeLayout(View view, int ww, int wh, int[] margins, int[] padding, int textSize,
                                                  int color, int[] rule, int[] subject) {
        configViewInRelativeLayout(view, ww, wh, margins, padding, rule, subject);
        // Layout and rules are applied first, then TextUtils.setViewInit sets the text size and
        // the color.
        TextUtils.setViewInit(view, textSize, color);
    }

    //设置车辆相关显示
    public static void setCarInfoView(LinearLayout carInfoLayout, TextView carInfoTv, RelativeLayout carInfoRel,
                                      TextView carBrandTv, ImageView carBrandImg, ImageView arrow, MemberCarBean carBean) {
        // The row is full width and 80 design px tall, which is 120 px on a 1080 px wide screen.
        ViewSizeUtil.configViewInLinearLayout(carInfoLayout, ViewGroup.LayoutParams.MATCH_PARENT, 80);//中间汽车信息
        TextUtils.textBold(carInfoTv);
        // The literal 1 widens to float and so picks the weighted overload. With width 0, this
        // block takes the leftover row width, and its zero margins are passed explicitly.
        ViewSizeUtil.configViewInLinearLayout(carInfoRel, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, new int[]{0, 0, 0, 0}, null);
        // The arrow is 32 x 32 design px, with a 14 px left margin and a 36 px right margin.
        ViewSizeUtil.configViewInLinearLayout(arrow, 32, 32, new int[]{14, 0, 36, 0}, null);

        // With no car, the prompt text uses font size 36; with a car, the plate number uses 32.
        if (carBean == null) {
            //没有添加车辆就显示去添加
            ViewSizeUtil.configViewInLinearLayout(carInfoTv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 20, 0}, null, 36, R.color.color_ff333333);
            // An empty stored user logic id counts as not logged in, which selects the login
            // prompt instead of the add-car prompt.
            if (MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId())) {
                carInfoTv.setText("请登录您的账号");
            } else {
                carInfoTv.setText("添加我的爱车");
            }
            // INVISIBLE rather than GONE keeps the block's weighted space in the row.
            carInfoRel.setVisibility(View.INVISIBLE);
        } else {
            carInfoRel.setVisibility(View.VISIBLE);
            ViewSizeUtil.configViewInLinearLayout(carInfoTv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 0, 20, 0}, null, 32, R.color.color_ff333333);
            // Concatenating with an empty string accepts any value type and shows the text "null"
            // when the number is null.
            carInfoTv.setText(carBean.getNumber() + "");

            ViewSizeUtil.configViewInRelativeLayout(carBrandImg, 40, 40, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});//车品牌
            ImageLoaderUtils.displayImageRound(MyStringUtil.checkUrl(carBean.getBrandUrl()), carBrandImg);
            // The brand image is sized and loaded, but is then set GONE, so it takes no room and
            // the model text gets the block's full width.
            carBrandImg.setVisibility(View.GONE);

            // The model text fills the block width and is 40 design px tall, with explicit zero
            // margins and padding; the gravity set below centers it vertically.
            ViewSizeUtil.configViewInRelativeLayout(carBrandTv, ViewGroup.LayoutParams.MATCH_PARENT, 40, new int[]{0, 0, 0, 0}, new int[]{0, 0, 0, 0}, 24, R.color.color_E55C12, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});//车型号
            carBrandTv.setText(carBean.getModel() + "");
            carBrandTv.setGravity(Gravity.CENTER_VERTICAL);
        }
    }
}
