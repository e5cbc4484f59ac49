/*
 * Shows a titled popup with a block of text and a single button that closes it. The constructor
 * stores the title and content, configView inflates the layout, sizes each part with ViewSizeUtil,
 * fills in both texts and passes the view to setView, and show() runs only after that. The class
 * has no listener, so closing the popup tells the caller nothing.
 */
package com.velsabex.qichetong.ui.community.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

public class PolicyRuleDetailPop extends NewBasePopupWindow {

    private Context mContext;
    private String mTitle;
    private String mContent;

    public PolicyRuleDetailPop(Context context, String title, String content) {
        mContext = context;
        mTitle = title;
        mContent = content;
        configView();
        show();
    }

    /**
     * Reads mContext, mTitle and mContent, so it must run after the constructor has assigned them;
     * both texts go straight to setText without any check.
     */
    private void configView() {
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.popup_policy_rule_detail, null);
        LinearLayout ll_pop_policy_rule_bg = view.findViewById(R.id.ll_pop_policy_rule_detail_bg);
        ViewSizeUtil.configViewInLinearLayout(ll_pop_policy_rule_bg,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{64, 80, 64, 80},
                null);
        ll_pop_policy_rule_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // consumes clicks on the content area so they do not reach the backdrop
            }
        });

        // Title and content share the black color and the bold style, so the text size is the only
        // difference between them: 30 units for the title and 26 for the content.
        TextView tv_title = view.findViewById(R.id.tv_pop_policy_rule_detail_title);
        ViewSizeUtil.configViewInLinearLayout(tv_title,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{30,30,30,18},
                null,
                30,
                R.color.color_000000);
        TextUtils.textBold(tv_title);
        tv_title.setText(mTitle);

        TextView tv_content = view.findViewById(R.id.tv_pop_policy_rule_detail_content);
        ViewSizeUtil.configViewInLinearLayout(tv_content,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{30,0,30,50},
                null,
                26,
                R.color.color_000000);
        tv_content.setText(mContent);
        // Lets the content wrap over several lines, so long rule text grows the card, which is
        // sized wrap_content, instead of being cut to one line.
        tv_content.setSingleLine(false);
        TextUtils.textBold(tv_content);

        TextView tv_bt = view.findViewById(R.id.tv_pop_policy_rule_detail_bt);
        ViewSizeUtil.configViewInLinearLayout(tv_bt,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                new int[]{0,16,0,28},
                null,
                28,
                R.color.color_FF6600);
        tv_bt.setGravity(Gravity.CENTER);
        // The button spans the card's full width with centered orange text, and a tap only
        // dismisses the popup.
        tv_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setView(mContext, view);
    }
}
