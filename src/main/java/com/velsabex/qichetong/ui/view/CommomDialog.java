/*
 * Shows a contact card built from strings passed to the constructor, plus an optional image
 * address given by setHeadUrl. onCreate inflates the layout and initView copies the stored fields
 * into its views, so every value must be set before the dialog is first shown. Clicks on the two
 * buttons go to onClick, which reports them to the OnCloseListener; the cancel path also dismisses
 * the dialog, while the submit path leaves it open for the listener to close.
 */
package com.velsabex.qichetong.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.utils.ImageLoaderUtils;

/**
 * 顾问名片对话框：头像、姓名、职位、门店、简介；点“拨打”回调confirm为true，点“取消”为false
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    /**
     * Public so a listener can read the number from the dialog it receives; it is shown as plain
     * text and never checked or formatted here.
     */
    public String mobile;
    private String postName;
    private String name;
    private String shopName;
    private String introduce;
    //头像地址
    private String headUrl;
    /**
     * May be null; onClick checks it before each callback, so a dialog without a listener still
     * closes on cancel.
     */
    private OnCloseListener listener;

    /**
     * Only stores its arguments; no view exists until onCreate runs, so nothing here touches the
     * layout.
     */
    public CommomDialog(Context context, int themeResId, String mobile, String postName, String name,
                        String shopName, String introduce, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.mobile = mobile;
        this.postName = postName;
        this.name = name;
        this.shopName = shopName;
        this.introduce = introduce;
        this.listener = listener;
    }

    /**
     * 设置头像地址
     */
    public CommomDialog setHeadUrl(String headUrl) {
        // Has effect only if called before onCreate, because initView reads headUrl once;
        // returning this lets it be chained right after the constructor.
        this.headUrl = headUrl;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Touches outside the dialog no longer dismiss it, so it usually closes through the cancel
        // button or the listener.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        ImageView headImage = (ImageView) findViewById(R.id.commom_dialog_head);
        TextView nameTxt = (TextView) findViewById(R.id.commom_dialog_name);
        TextView postTxt = (TextView) findViewById(R.id.commom_dialog_post);
        TextView shopTxt = (TextView) findViewById(R.id.commom_dialog_shop);
        TextView introduceTxt = (TextView) findViewById(R.id.commom_dialog_introduce);
        TextView mobileTxt = (TextView) findViewById(R.id.commom_dialog_mobile);
        TextView cancelTxt = (TextView) findViewById(R.id.commom_dialog_cancel);
        TextView submitTxt = (TextView) findViewById(R.id.commom_dialog_submit);
        // headUrl is null unless setHeadUrl was called first; the loader receives whatever value
        // is stored.
        ImageLoaderUtils.headViewDisplayImage(headUrl, headImage);
        nameTxt.setText(name);
        postTxt.setText(postName);
        shopTxt.setText(shopName);
        introduceTxt.setText(introduce);
        mobileTxt.setText(mobile);
        cancelTxt.setOnClickListener(this);
        submitTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel reports false first and then dismisses, so the listener runs while the dialog is
        // still showing.
        if (v.getId() == R.id.commom_dialog_cancel) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            this.dismiss();
        } else if (v.getId() == R.id.commom_dialog_submit) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        }
        // Runs after either branch, so each click is tracked once, even for views matching neither
        // id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnCloseListener {
        void onClick(CommomDialog dialog, boolean confirm);
    }
}
