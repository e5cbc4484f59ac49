/*
 * Builds a form popup for a price alert. It shows the current sale price, lets the user type an
 * expected price, and has an SMS switch that starts on. The constructor stores its arguments and
 * runs config, which inflates the layout, styles each row, wires the switch and the submit button,
 * and hands the root view to the base popup with bottom gravity. On submit, an empty expected
 * price only shows a toast. Otherwise the typed text and "1" or "0" for the switch go to the
 * caller's OnClickListener, and the popup is not dismissed here.
 */
package com.velsabex.qichetong.ui.homepage.view.newcarsell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.SwitchBtnView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class PriceRemindView extends NewBasePopupWindow {

    /**
     * Shown between "¥" and "万" exactly as passed, so a value of "12.5" renders as ¥12.5万; no
     * formatting or parsing is done.
     */
    private String carSalePrice;
    /**
     * Read when submit is clicked, not at construction; with a null listener a non-empty submit
     * does nothing beyond the analytics call.
     */
    private OnClickListener listener;
    private Context context;

    /**
     * Receives the raw expected-price text, checked only for emptiness, and the SMS flag as the
     * string "1" when the switch is open and "0" otherwise.
     */
    public interface OnClickListener{
        void onClick(String expectPrice,String smsRemind);
    }

    /**
     * Fields are assigned before config runs because config reads context and carSalePrice
     * immediately.
     */
    public PriceRemindView(Context context, String carSalePrice,OnClickListener listener){
        this.carSalePrice = carSalePrice;
        this.listener = listener;
        this.context = context;
        config();
    }


    private void config() {
        View rootView = getRootView(context, R.layout.activity_price_remind);
        // Clicks on the layout's root view go to the popup's own click handler, which it inherits
        // from NewBasePopupWindow.
        rootView.findViewById(R.id.root_view).setOnClickListener(this);
        HavePicTextView titleView = rootView.findViewById(R.id.title_view);
        ViewSizeUtil.configViewInLinearLayout(titleView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{50, 50, 0, 0}, null);
        titleView.setView(HavePicTextView.PicType.Left, 12, 30, 32, R.color.color_ff484848);
        TextUtils.textBold(titleView.getTextView());
        titleView.setText("优惠通知");
        titleView.setImageResource(R.drawable.bg_gradient_ffee0979_to_ffff6a00_270_round);

        TextView priceTitle = rootView.findViewById(R.id.price_title);
        ViewSizeUtil.configViewInLinearLayout(priceTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{50, 0, 10, 0}, null, 28, R.color.color_ff484848);
        priceTitle.setText("当前价格　　");
        TextUtils.textBold(priceTitle);
        TextView priceView = rootView.findViewById(R.id.price_view);
        ViewSizeUtil.configViewInLinearLayout(priceView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 28, R.color.color_FF6F63);
        priceView.setText("¥" + carSalePrice + "万");

        TextView expectPriceTitle = rootView.findViewById(R.id.expect_price_title);
        ViewSizeUtil.configViewInLinearLayout(expectPriceTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{50, 0, 10, 0}, null, 28, R.color.color_ff484848);
        expectPriceTitle.setText("期望价格　　");
        TextUtils.textBold(expectPriceTitle);
        EditText expectPriceView = rootView.findViewById(R.id.expect_price_view);
        ViewSizeUtil.configViewInLinearLayout(expectPriceView, 300, ViewGroup.LayoutParams.WRAP_CONTENT, 28, R.color.color_ff484848);
        expectPriceView.setHintTextColor(context.getResources().getColor(R.color.color_ffcccccc));
        expectPriceView.setCompoundDrawables(null, null, MyToolsUtil.getDrawable(R.drawable.icon_input_gray, 29, 29), null);

        TextView smsTitle = rootView.findViewById(R.id.sms_title);
        ViewSizeUtil.configViewInLinearLayout(smsTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{50, 20, 0, 20}, null, 28, R.color.color_ff484848);
        smsTitle.setText("短信通知　　");
        TextUtils.textBold(smsTitle);
        TextView smsStatus = rootView.findViewById(R.id.sms_status);
        ViewSizeUtil.configViewInLinearLayout(smsStatus, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, 28, R.color.color_ff999999);
        // Starts as 开 to match the builder's setStatus(true); the change listener below keeps the
        // label and the switch in step.
        smsStatus.setText("开");
        SwitchBtnView smsBtnView = rootView.findViewById(R.id.sms_btn_view);
        ViewSizeUtil.configViewInLinearLayout(smsBtnView, 62, 62, new int[]{0, 0, 50, 0}, null);
        // Status true means the switch opens on, so a form the user never touches submits "1".
        SwitchBtnView.Builder builder = new SwitchBtnView.Builder().setBtnH(62).setBtnW(62).setStatus(true);
        builder.setOpenSrc(R.drawable.icon_sw_open);
        builder.setCloseSrc(R.drawable.icon_sw_close);
        smsBtnView.setBuilder(builder);

        TextView submitBtn = rootView.findViewById(R.id.submit_btn);
        ViewSizeUtil.configViewInLinearLayout(submitBtn,ViewGroup.LayoutParams.MATCH_PARENT,94,new int[]{30, 30, 30, 80},null,35,R.color.color_FFFFFF);
        submitBtn.setGravity(Gravity.CENTER);

        ViewInitUtil.getFocus(expectPriceTitle);
        smsBtnView.setListener(new SwitchBtnView.OnStatusChangeListener() {
            @Override
            public void onChange(boolean isOpen) {
                smsStatus.setText(isOpen ? "开" : "关");
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time. Only text that MyStringUtil.isEmpty rejects
                // triggers the toast, so any other input, numeric or not, is forwarded unchanged.
                if (MyStringUtil.isEmpty(expectPriceView.getText().toString())){
                    ToastUtils.showToast("请输入期望价格");
                }else {
                    if (listener != null){
                        listener.onClick(expectPriceView.getText().toString(),smsBtnView.isOpen() ? "1" : "0");
                    }
                }
                // Runs after either branch, so rejected and accepted taps are both tracked.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The gravity is stored on the base class before setView receives the root view.
        gravity = Gravity.BOTTOM;
        setView(context, rootView);
    }
}
