/*
 * Shows a popup with a remote red packet image and a close button, and routes an image tap to a
 * destination chosen by jumpType. The constructor stores every input, builds the view, starts the
 * image load and calls show at once, so each instance is a displayed popup. The image tap first
 * parses mData as JSON and maps jumpType to a number. It then opens GoodsListActivity, a
 * JumpToActivityUtil jump, ActiveWebViewActivity or a bind prompt, or CommonWebActivity, or it
 * falls back to the caller's listener. After that it dismisses the popup.
 */
package com.velsabex.qichetong.ui.homepage.view.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.homepage.activity.mall.GoodsListActivity;
import com.velsabex.qichetong.ui.mine.activity.userinfo.BindAccountNumberListActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.ActiveWebViewActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.CommonWebActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.PromptView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.push.JumpToActivityUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ShakeRedPacketView extends NewBasePopupWindow {

    private ImageView photoView;// 红包图片
    private ImageView delView;// 关闭按钮
    private Context context;
    private String imgUrl;
    private String webUrl;
    private String titleName;

    /**
     * Only 1 lets a type 2 tap open ActiveWebViewActivity; any other value shows the bind prompt
     * instead.
     */
    private int isBind;
    /**
     * Compared as a String in the click handler. It must be non-null, because a switch on a null
     * String throws NullPointerException.
     */
    private String jumpType;
    private String params;
    /**
     * Parsed as JSON on every image tap. If it is not valid JSON, nothing is opened and the popup
     * stays open.
     */
    private String mData;

    /**
     * Optional. It is called only for jump types with no branch of their own, and only when
     * non-null.
     */
    private OnShakeRedPacketClickListener mOnShakeRedPacketClickListener;

    public interface OnShakeRedPacketClickListener {
        void onH5Click();
    }

    /**
     * initPicView must run before displayImage because it creates photoView. show is called last,
     * once the content view has been set.
     */
    public ShakeRedPacketView(Context context,
                              String imgUrl, String webUrl, String titleName,
                              int isBind, String jumpType, String params, String mData,
                              OnShakeRedPacketClickListener mOnShakeRedPacketClickListener) {
        this.imgUrl = imgUrl;
        this.webUrl = webUrl;
        this.titleName = titleName;
        this.context = context;

        this.isBind = isBind;
        this.jumpType = jumpType;
        this.params = params;
        this.mData = mData;
        this.mOnShakeRedPacketClickListener = mOnShakeRedPacketClickListener;

        initPicView();

        ImageLoaderUtils.displayImage(imgUrl, photoView);
        this.show();
    }

    private void initPicView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View shakeRedView = inflater.inflate(R.layout.popup_shake_red_packet, null);

        photoView = (ImageView) shakeRedView.findViewById(R.id.iv_shake);
        ViewSizeUtil.configViewInLinearLayout(photoView, 680, 690);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // This is parsed before the jump type is checked, so invalid mData aborts
                    // every branch, even those that never read it. The JSONException skips
                    // dismiss, but the click is still tracked below.
                    JSONObject jsonObject = new JSONObject(mData);

                    // Only "0" to "5" change type; any other string leaves -1. Types 4 and 5 have
                    // no case below, so they reach default just like -1.
                    int type = -1;
                    switch (jumpType) {
                        case "0":
                            type = 0;
                            break;
                        case "1":
                            type = 1;
                            break;
                        case "2":
                            type = 2;
                            break;
                        case "3":
                            type = 3;
                            break;
                        case "4":
                            type = 4;
                            break;
                        case "5":
                            type = 5;
                            break;
                    }

                    switch (type) {
                        case 0:
                            // params must be JSON here. Its goodsProject value is passed on under
                            // the goodsProjectId key.
                            JSONObject rewardObject = new JSONObject(params);

                            Intent goodsIntent = new Intent(context, GoodsListActivity.class);
                            goodsIntent.putExtra("goodsProjectName", rewardObject.optString("goodsProjectName"));
                            goodsIntent.putExtra("goodsProjectId", rewardObject.optString("goodsProject"));
                            context.startActivity(goodsIntent);
                            break;
                        case 1:
                            JSONObject problemObject = new JSONObject(params);

                            // Constructed only for its effect; the reference is not kept.
                            new JumpToActivityUtil(context, titleName, problemObject.optString("module"), "", mData);
                            break;
                        case 2:
                            if (isBind == 1) {
                                Intent bargainIntent = new Intent(context, ActiveWebViewActivity.class);
                                bargainIntent.putExtra("title", titleName);
                                bargainIntent.putExtra("webUrl", webUrl);
                                bargainIntent.putExtra("activeKey", jsonObject.optString("activeKey"));
                                bargainIntent.putExtra("jsonData", mData);
                                context.startActivity(bargainIntent);
                            } else {
                                // The prompt opens while the dismiss below still closes this
                                // popup. The left button does nothing, and the right one opens the
                                // bind screen with the same title and web URL.
                                new PromptView(context, "您尚未绑定微信账号，可能影响奖励发放？", "取消", "绑定",
                                        new PromptView.OnClickListener() {
                                            @Override
                                            public void onRightClick() {
                                                Intent bindIntent = new Intent(context, BindAccountNumberListActivity.class);
                                                bindIntent.putExtra("titleName", titleName);
                                                bindIntent.putExtra("h5Url", webUrl);
                                                context.startActivity(bindIntent);
                                            }

                                            @Override
                                            public void onLeftClick() {

                                            }
                                        });
                            }
                            break;
                        case 3:
                            // Unlike type 2, this page takes the URL under htmlUrl and does not
                            // check isBind.
                            Intent activeIntent = new Intent(context, CommonWebActivity.class);
                            activeIntent.putExtra("title", titleName);
                            activeIntent.putExtra("htmlUrl", webUrl);
                            activeIntent.putExtra("activeKey", jsonObject.optString("activeKey"));
                            context.startActivity(activeIntent);
                            break;
                        default:
                            if (mOnShakeRedPacketClickListener != null) {
                                mOnShakeRedPacketClickListener.onH5Click();
                            }
                            break;
                    }

                    // Reached after every branch that does not throw, including the prompt branch
                    // and the listener fallback.
                    dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        delView = (ImageView) shakeRedView.findViewById(R.id.iv_shake_delete);
        ViewSizeUtil.configViewInLinearLayout(delView, 60, 60, new int[]{0, 50, 0, 0}, null);
        delView.setImageResource(R.drawable.icon_new_yuan_x);
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Hands the inflated layout to the base popup class after both click listeners are wired.
        setView(context, shakeRedView);
    }
}
