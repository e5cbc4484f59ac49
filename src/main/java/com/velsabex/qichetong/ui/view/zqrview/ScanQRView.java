/*
 * Builds and at once shows a full-width popup with a title, a Code 128 barcode, the code text
 * split into groups of four, and a QR code, all drawn from one code string. The constructor runs
 * initView first. initView inflates the layout, places each child through ViewSizeUtil, wires the
 * close handlers and shows the window. Only after that does the constructor fill the images and
 * text, so these fields exist before use. Tapping the outer root or the close icon, or pressing
 * back, dismisses the popup, while taps on the white card are caught by its own listener.
 */
package com.velsabex.qichetong.ui.view.zqrview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.oned.Code128Writer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.zxing.ZXingUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

/**
 * 显示二维码、条形码及卡号的弹窗
 */
public class ScanQRView {
    private Context context;

    private ImageView qrCodePic;
    private ImageView lineCodePic;
    private TextView cardCode;
    private PopupWindow popupWindow;

    public ScanQRView(Context context,String title, String qrCode) {
        this.context = context;
        initView(title);
        // An empty code leaves both images and the card text as the layout set them; the popup is
        // already showing either way.
        if (!MyStringUtil.isEmpty(qrCode)) {
            // The QR bitmap is square, with both sides scaled from 600 by uiWidthCalculate.
            Bitmap qrbitmap= ZXingUtils.createQRImage(qrCode, ScreenSizeUtil.uiWidthCalculate(context,600), ScreenSizeUtil.uiWidthCalculate(context,600));
            qrCodePic.setImageBitmap(qrbitmap);

            Code128Writer code128Writer = new Code128Writer();
            // Code 128 encoding yields one boolean per module, so codeWidth allows two units per
            // module; for example 90 modules give a width of 180, with the height fixed at 200.
            boolean[] code = code128Writer.encode(qrCode);
            int codeWidth = 2 * code.length;
           Bitmap barcodeBitmap= ZXingUtils.creatBarcode(context, qrCode,codeWidth, 200, false);
            lineCodePic.setImageBitmap(barcodeBitmap);
            String showString="";
            // Inserts a space before every fourth character, including the first, so 12345678
            // becomes " 1234 5678" with a leading space.
            for (int i=0;i<qrCode.length();i++){
                if (i%4==0){
                    showString=showString+" ";
                }
                showString=showString+qrCode.charAt(i);
            }
            cardCode.setText(showString);
        }
    }

    private void initView(String title) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.scan_qr_popupwindow, null ,false);
        RelativeLayout showView=contentView.findViewById(R.id.show_view);

        // Four-value padding and margin arrays handed to ViewSizeUtil; the white rounded card
        // fills the width.
        int [] padding={50 , 0 , 50 , 0 };
        int [] margin={0 , 0 , 0 , 60 };

        ViewSizeUtil.configViewInLinearLayout(showView, ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT ,padding ,margin );
        showView.setBackgroundResource(R.drawable.bg_ffffff_round_10);
        // Giving the card its own click listener keeps taps on it from reaching the root, which
        // would dismiss the popup.
        showView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ImageView closePic=contentView.findViewById(R.id.close);
        int [] margin11={0 , 20 , 18 , 0 };
        // Pins the close icon to the card's right edge.
        int [] addRules={RelativeLayout.ALIGN_PARENT_RIGHT};
        ViewSizeUtil.configViewInRelativeLayout(closePic, 58 , 58 ,margin11 ,null ,addRules );
        closePic.setImageResource(R.drawable.close_gray_round_icon);
        closePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView myTitle=contentView.findViewById(R.id.title);
        int [] padding2={0 , 92 , 0 , 28 };
        int [] addRules2={RelativeLayout.CENTER_HORIZONTAL};
        ViewSizeUtil.configViewInRelativeLayout(myTitle, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,
                padding2,null ,30 , R.color.bg_color_000000 ,addRules2 );
        if(!MyStringUtil.isEmpty(title)){
            myTitle.setText(""+title);
        }

        lineCodePic=contentView.findViewById(R.id.line_code);
        // The rule and anchor arrays line up by position: BELOW pairs with R.id.title and
        // CENTER_HORIZONTAL with -1. The same pattern stacks the card text under the barcode and
        // the QR code under the card text.
        int [] addRules3={RelativeLayout.BELOW , RelativeLayout.CENTER_HORIZONTAL};
        int [] addRules4={R.id.title , -1};
        ViewSizeUtil.configViewInRelativeLayout(lineCodePic, 412 , 172,
                addRules3 ,addRules4 );

        cardCode=contentView.findViewById(R.id.card_code);
        int [] padding6={0 , 20 , 0 , 0 };
        int [] addRules0={RelativeLayout.BELOW , RelativeLayout.CENTER_HORIZONTAL};
        int [] addRules7={R.id.line_code , -1};
        ViewSizeUtil.configViewInRelativeLayout(cardCode, LinearLayout.LayoutParams.WRAP_CONTENT , LinearLayout.LayoutParams.WRAP_CONTENT,
                padding6 ,null ,24 ,R.color.color_ff999999 , addRules0 ,addRules7 );

        qrCodePic=contentView.findViewById(R.id.qr_code);
        int [] addRules5={RelativeLayout.BELOW , RelativeLayout.CENTER_HORIZONTAL};
        int [] addRules6={R.id.card_code , -1};
        ViewSizeUtil.configViewInRelativeLayout(qrCodePic, 350 , 350,
                addRules5 ,addRules6 );


        LinearLayout rootView=contentView.findViewById(R.id.scan_qr_root_view);
        rootView.setFocusableInTouchMode(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Consumes the back key and dismisses; the root is made focusable, here and above, so it
        // can receive key events.
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode== KeyEvent.KEYCODE_BACK){
                    //返回键，关闭弹窗
                    popupWindow.dismiss();
                    popupWindow=null;
                    return true;
                }
                return false;
            }
        });
        rootView.setFocusable(true);
        setPopupWindow(contentView);
    }

    private void setPopupWindow(View contentView) {
        // The height is the getScreenSize value for 2 less the getIdentifierHeight value, and the
        // window is placed that same offset down from the top, so its bottom lands at the
        // getScreenSize value.
        int h= ScreenSizeUtil.getScreenSize(context,2) - MyToolsUtil.getIdentifierHeight(context);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, h);
        // A focusable popup takes key input, which lets the root's back-key listener fire.
        popupWindow.setFocusable(true);
        //设置pop透明效果
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(contentView, Gravity.TOP, 0, MyToolsUtil.getIdentifierHeight(context));
    }
}
