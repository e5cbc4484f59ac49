/*
 * Shows a popup with a scannable code for a service package. The scan code string is rendered as a
 * QR image and as a Code 128 barcode, with its characters printed below in groups of four. A date
 * line, an optional mileage line and an information text are shown as well. Everything is built in
 * configView from the constructor arguments before show() is called. The two touchable flags are
 * cleared before setView, and the close icon is the only dismiss handler this class attaches.
 */
package com.velsabex.qichetong.ui.homepage.view.keepcar;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.oned.Code128Writer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.zxing.ZXingUtils;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class ServicePackagePayCodePop extends NewBasePopupWindow {
    private Context mContext;

    private String mScanCode,mDate,mLimitMileage,mInfoContent;

    /**
     * The popup has no listener, so callers learn nothing back from it. configView uses every
     * field, so they are assigned first.
     */
    public ServicePackagePayCodePop(Context context,String scanCode,String date,
                               String limitMileage,String infoContent) {
        this.mContext = context;
        this.mScanCode = scanCode;
        this.mDate = date;
        this.mLimitMileage = limitMileage;
        this.mInfoContent = infoContent;

        configView();
        show();
    }

    private void configView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_service_package_pay_code, null);

        LinearLayout ll_bg = view.findViewById(R.id.ll_pop_service_package_pay_code_bg);
        // Margins of 130 design units above and below keep the card clear of the screen edges.
        ViewSizeUtil.configViewInLinearLayout(ll_bg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{32,130,32,130}, null);

        ImageView iv_finish = view.findViewById(R.id.iv_pop_service_package_pay_code_finish);
        ViewSizeUtil.configViewInLinearLayout(iv_finish, 48, 48, new int[]{30,30,30,4}, null);
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView tv_title = view.findViewById(R.id.tv_pop_service_package_pay_code_title);
        ViewSizeUtil.configViewInLinearLayout(tv_title, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,0,20}, null, 32, R.color.color_ff333333);

        ImageView iv_code = view.findViewById(R.id.iv_pop_service_package_pay_line_code);
        ViewSizeUtil.configViewInLinearLayout(iv_code, 322, 100, new int[]{0,0,0,0}, null);

        TextView tv_bar_code = view.findViewById(R.id.tv_pop_service_package_pay_line_code);
        ViewSizeUtil.configViewInLinearLayout(tv_bar_code, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,30,0,5}, null, 20, R.color.color_ff999999);

        // This image is not resized here. Its bitmap is generated at 300 by 300 design units,
        // converted to pixels through uiWidthCalculate.
        ImageView iv_code2 = view.findViewById(R.id.iv_pop_service_package_pay_qr_code);

        TextView tv_code_date = view.findViewById(R.id.tv_pop_service_package_pay_code_date);
        ViewSizeUtil.configViewInLinearLayout(tv_code_date, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30,10,30,16}, null, 24, R.color.color_ff999999);
        tv_code_date.setSingleLine(false);
        tv_code_date.setGravity(Gravity.CENTER);
        ScreenSizeUtil.setViewLineSpacing(tv_code_date,20,1);
        // When mLimitMileage is empty, only the date appears. Otherwise a newline and the mileage
        // label follow the date, which gives two centered lines.
        tv_code_date.setText(""+mDate+(MyStringUtil.isEmpty(mLimitMileage) ? "" : "\n服务里程："+mLimitMileage));


        // When the scan code is empty, neither code image nor the code text is set, and those
        // views keep whatever the layout defines.
        if (!MyStringUtil.isEmpty(mScanCode)) {
            tv_bar_code.setSingleLine(false);
            iv_code2.setImageBitmap(ZXingUtils.createQRImage(mScanCode, ViewSizeUtil.uiWidthCalculate(300),ViewSizeUtil.uiWidthCalculate(300)));
            // Barcode width follows the number of encoded Code 128 modules
            int uuid_length;
            // Code128Writer.encode returns one boolean per module of the barcode. Doubling that
            // count gives the bitmap width, so a code that encodes to 90 modules becomes 180
            // pixels wide, about two pixels per module.
            boolean[] code = new Code128Writer().encode(mScanCode);
            uuid_length = code.length;

            Bitmap bitmap = ZXingUtils.creatBarcode(mContext, mScanCode, uuid_length * 2, 100, false);
            iv_code.setImageBitmap(bitmap);

            // Show the code in groups of four characters
            String uuid = "";
            // A space is added before every index divisible by four, including index 0. For
            // example, "12345678" becomes " 1234 5678" with a leading space.
            for (int i = 0; i < mScanCode.length(); i++) {
                if (i % 4 == 0) {
                    uuid += " ";
                }
                uuid += mScanCode.charAt(i);
            }
            tv_bar_code.setText(""+uuid);
        }


        ImageView iv_line = view.findViewById(R.id.iv_pop_service_package_pay_code_line);
        // This divider image is 30 design units tall and spans the full width between the code
        // section and the usage section.
        ViewSizeUtil.configViewInLinearLayout(iv_line, ViewGroup.LayoutParams.MATCH_PARENT, 30, new int[]{0,0,0,0}, null);


        TextView tv_shiyong_title = view.findViewById(R.id.tv_pop_service_package_pay_code_shiyong_title);
        // The second int array is padding of 12 design units above and below, which is separate
        // from the outer margins.
        ViewSizeUtil.configViewInLinearLayout(tv_shiyong_title, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{26,10,26,24}, new int[]{0,12,0,12}, 28, R.color.color_ff333333);
        TextUtils.textBold(tv_shiyong_title);
        tv_shiyong_title.setGravity(Gravity.CENTER);


        TextView tv_shiyong_content = view.findViewById(R.id.tv_pop_service_package_pay_code_shiyong_content);
        ViewSizeUtil.configViewInLinearLayout(tv_shiyong_content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{40,0,40,0}, null, 24, R.color.color_666666);
        // The information text is multi-line and spans the full width, with side margins of 40
        // design units.
        tv_shiyong_content.setText(""+mInfoContent);
        tv_shiyong_content.setSingleLine(false);

        // Both flags are cleared before setView, which is the last step of configView.
        canOutsideTouchable = false;
        canRootViewTouchable = false;
        setView(mContext, view);
    }
}
