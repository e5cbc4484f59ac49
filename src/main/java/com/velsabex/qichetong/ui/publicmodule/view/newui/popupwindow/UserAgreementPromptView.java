/*
 * Shows a modal agreement prompt as a popup built entirely in code: a title, a paragraph with
 * clickable agreement links, and two buttons. The paragraph is built by appending each agreement
 * title in brackets while recording where each one starts and ends, and those ranges get click
 * spans that open a page for that entry. When the list is empty, one fallback link opens the
 * agreement list screen instead. Both buttons call the supplied listener and then dismiss the
 * popup. Outside touches are turned off before the built view is handed to the base popup.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.model.mine.setting.AgreementAndDescriptionBean;
import com.velsabex.qichetong.ui.mine.activity.setting.AgreementAndDescriptionActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.CommonWebActivity;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.List;

public class UserAgreementPromptView extends NewBasePopupWindow {

    private Context context;

    private LinearLayout rootView;
    private TextView titleView;
    private TextView contentView;//具体内容展示
    private LinearLayout btnLayout;
    private TextView leftBtn;
    private ImageView lineView;
    private TextView rightBtn;
    /**
     * Typed as PromptView's listener, not the nested interface below, and called by both buttons,
     * so it must be non-null.
     */
    private PromptView.OnClickListener listener;//事件监听器

    /**
     * Kept by reference: each link reads its entry by index only when tapped. It must be non-null
     * because its size is read during construction.
     */
    private List<AgreementAndDescriptionBean> mAgreementAndDescriptionList;

    /**
     * The fields are assigned before initView because initView reads all three while building the
     * view.
     */
    public UserAgreementPromptView(Context context,List<AgreementAndDescriptionBean> mAgreementAndDescriptionList,PromptView.OnClickListener listener) {
        this.context = context;
        this.mAgreementAndDescriptionList = mAgreementAndDescriptionList;
        this.listener = listener;
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setGravity(Gravity.CENTER_HORIZONTAL);
        ViewSizeUtil.configViewInLinearLayout(rootView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{40,0,40,0},new int[]{0,70,0,30});
        rootView.setBackground(context.getResources().getDrawable(R.drawable.bg_ffffff_round_10));
        // Giving the panel its own click listener makes it clickable, so taps on its blank area
        // are consumed here. The listener only reports the tap to analytics.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        titleView = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(titleView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{50,0,50,20},null,40,R.color.color_000000);
        titleView.setText("服务协议和隐私政策");
        titleView.setGravity(Gravity.CENTER);
        rootView.addView(titleView);

        contentView = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{50,0,50,90},null,28,R.color.color_ff333333);//动态显示高度 强制指定文字大小
        contentView.setSingleLine(false);

        String contentStr = "请您务必审慎阅读、充分理解”服务协议”和“隐私政策”等一系列各条款，包括但不限于：为了向您提供即时通讯、内容分享等服务,我们需要收集您的设备信息、操作日志等个人信息。您可阅读";
        int[] position;
        int[] endPosition;
        TextStyleUtil.MyClickableSpan[] listeners;
        // Example with two titles A and B: position[0] is the prefix length, "《A》和" is appended,
        // and endPosition[0] is length minus one so the link stops before "和". Then position[1] is
        // the new length and "《B》" ends the run. Each link covers its title and both brackets.
        if(mAgreementAndDescriptionList.size()>0){
            position = new int[mAgreementAndDescriptionList.size()];
            endPosition = new int[mAgreementAndDescriptionList.size()];
            listeners = new TextStyleUtil.MyClickableSpan[mAgreementAndDescriptionList.size()];
            for (int i = 0; i < mAgreementAndDescriptionList.size(); i++) {
                position[i] = contentStr.length();
                if(i == mAgreementAndDescriptionList.size()-1){
                    contentStr += "《"+mAgreementAndDescriptionList.get(i).getTitle()+"》";
                    endPosition[i] = contentStr.length();
                }else{
                    contentStr += "《"+mAgreementAndDescriptionList.get(i).getTitle()+"》和";
                    endPosition[i] = contentStr.length()-1;
                }
                // Copied into a final local so the anonymous span can capture the index for this
                // entry.
                int finalI = i;
                listeners[i] = new TextStyleUtil.MyClickableSpan(){
                    @Override
                    public void onClick(View v) {
                        // Opens the web page screen with this entry's title and content as extras.
                        Intent intent = new Intent(context, CommonWebActivity.class);
                        intent.putExtra("title",mAgreementAndDescriptionList.get(finalI).getTitle());
                        intent.putExtra("content",mAgreementAndDescriptionList.get(finalI).getContent());
                        context.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                };
            }
        }else{
            // The start index is a fixed literal here rather than the prefix length used in the
            // branch above. The end is the string length right after the fallback title is
            // appended.
            position = new int[]{87};
            contentStr += "《"+context.getString(R.string.app_name)+"用户协议》";
            endPosition = new int[]{contentStr.length()};
            listeners = new TextStyleUtil.MyClickableSpan[]{new TextStyleUtil.MyClickableSpan(){
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AgreementAndDescriptionActivity.class);
                    context.startActivity(intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }};


        }
        // The trailing sentence goes on after all links, so the recorded start and end indices
        // stay valid.
        contentStr += "了解详细信息。如您同意，请点击“同意”开始接受我们的服务";
        TextStyleUtil textStyleUtil = new TextStyleUtil(contentStr);
        textStyleUtil.addTextClick(position,endPosition,listeners);
        // Clickable spans only receive taps when the TextView uses a link movement method.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(textStyleUtil.getBuilder());
        rootView.addView(contentView);

        btnLayout = new LinearLayout(context);
        ViewSizeUtil.configViewInLinearLayout(btnLayout,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        btnLayout.setOrientation(LinearLayout.HORIZONTAL);
        btnLayout.setGravity(Gravity.CENTER_VERTICAL);

        leftBtn = new TextView(context);
        // Width 0 with weight 1 makes the two buttons split the row equally around the fixed-width
        // separator.
        ViewSizeUtil.configViewInLinearLayout(leftBtn,0,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f,36,R.color.color_ff999999);
        leftBtn.setGravity(Gravity.CENTER);
        leftBtn.setText("暂不使用");
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, and the click is reported to analytics
                // afterwards.
                listener.onLeftClick();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        btnLayout.addView(leftBtn);

        lineView = new ImageView(context);
        ViewSizeUtil.configViewInLinearLayout(lineView,2,28);
        lineView.setBackgroundColor(context.getResources().getColor(R.color.color_ffcccccc));
        btnLayout.addView(lineView);

        rightBtn = new TextView(context);
        ViewSizeUtil.configViewInLinearLayout(rightBtn,0,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f,36,R.color.color_ffdf2834);
        rightBtn.setGravity(Gravity.CENTER);
        rightBtn.setText("同意");
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRightClick();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        btnLayout.addView(rightBtn);
        rootView.addView(btnLayout);
        // Both inherited touch flags are cleared before rootView is passed to setAutoView.
        canOutsideTouchable = false;
        canRootViewTouchable = false;
        setAutoView(context,rootView);
    }

    /**
     * Has the same two callbacks as the PromptView listener that the constructor takes.
     */
    public interface OnClickListener{
        /**
         * 左边按钮（通常为取消按钮）
         */
        void onLeftClick();

        /**
         * 右边按钮（通常为确认按钮）
         */
        void onRightClick();
    }

}
