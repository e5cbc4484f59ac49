/*
 * Builds and shows a new-user gift popup from a JSON string holding a coupon list. The constructor
 * stores its inputs, calls configView and then show, so the content is fully built before the
 * window is displayed. configView parses each coupon into a NewComersGiftBean and lists the beans
 * in a vertical RecyclerView through NewComersGiftRvAdapter. It then sizes the views with
 * ViewSizeUtil, wires the two buttons to the listener and passes the finished view to the base
 * popup through setView.
 */
package com.velsabex.qichetong.ui.mine.view.userinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.model.mine.userinfo.NewComersGiftBean;
import com.velsabex.qichetong.ui.mine.adapter.userinfo.NewComersGiftRvAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.NewBasePopupWindow;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新人礼包弹框
 */

public class NewComersGiftPop extends NewBasePopupWindow {

    private Context mContext;
    /**
     * Raw JSON text: configView expects an object whose optional "couponList" array holds one
     * object per coupon.
     */
    private String mJsonDate;
    /**
     * Only configView fills this list, and the same list instance is handed to the RecyclerView
     * adapter.
     */
    private List<NewComersGiftBean> mNewComersGiftList;
    /**
     * May be null; both click handlers check for null before calling it.
     */
    private OnNewComersGiftPopListener mOnNewComersGiftPopListener;

    /**
     * Both callbacks receive this popup window. Neither click dismisses the popup here, so an
     * implementation must close it itself if that is wanted.
     */
    public interface OnNewComersGiftPopListener {
        void onSeeClick(PopupWindow popupWindow);

        void onBackClick(PopupWindow popupWindow);
    }

    /**
     * The list is created before configView runs because configView appends the parsed coupons to
     * it.
     */
    public NewComersGiftPop(Context pContext, String pJsonDate, OnNewComersGiftPopListener pOnNewComersGiftPopListener) {
        mNewComersGiftList = new ArrayList<>();
        mContext = pContext;
        mJsonDate = pJsonDate;
        mOnNewComersGiftPopListener = pOnNewComersGiftPopListener;
        configView();
        show();
    }

    private void configView() {
        try {
            JSONObject jsonObject = new JSONObject(mJsonDate);
            // optJSONArray returns null when "couponList" is absent or is not an array; the loop
            // condition then treats it as an empty list, and the popup still shows with no rows.
            JSONArray jsonArray = jsonObject.optJSONArray("couponList");
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                NewComersGiftBean newComersGiftBean = new NewComersGiftBean();
                // optString yields an empty string for a missing key, so a coupon with absent
                // fields still produces a bean.
                newComersGiftBean.setName(object.optString("couponName"));
                newComersGiftBean.setPrice(object.optString("money"));
                newComersGiftBean.setDesc(object.optString("desc"));
                // For example, startDate "A" and endDate "B" give the line "有效期: A 至 B"; if both
                // are missing, only the fixed text with empty gaps remains.
                newComersGiftBean.setDate("有效期: " + object.optString("startDate") + " 至 " + object.optString("endDate"));
                mNewComersGiftList.add(newComersGiftBean);
            }
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated with no parent; the sizes and margins below are set
            // explicitly through ViewSizeUtil.
            View contentView = inflater.inflate(R.layout.popup_new_comers_gift, null);
            ViewSizeUtil.configViewInLinearLayout(contentView.findViewById(R.id.rl_pop_new_comers_gift_bg), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView newTitleBg = contentView.findViewById(R.id.iv_xinrenli_top);
            ViewSizeUtil.configViewInRelativeLayout(newTitleBg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{0, 0, 0, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
            LinearLayout bgLayout = contentView.findViewById(R.id.ll_pop_new_comers_gift_bg);
            ViewSizeUtil.configViewInRelativeLayout(bgLayout, ViewGroup.LayoutParams.MATCH_PARENT, 834, new int[]{44, 0, 30, 0}, null, new int[]{RelativeLayout.CENTER_IN_PARENT});
            LinearLayout topLayout = contentView.findViewById(R.id.ll_pop_new_comers_gift_top);
            RecyclerView recyclerView = contentView.findViewById(R.id.rv_pop_new_comers_gift);
            ViewSizeUtil.configViewInRelativeLayout(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{80, 212, 80, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            NewComersGiftRvAdapter mGoodsAdapter = new NewComersGiftRvAdapter(mNewComersGiftList);
            recyclerView.setAdapter(mGoodsAdapter);
            recyclerView.setNestedScrollingEnabled(false);
            ImageView seeButton = contentView.findViewById(R.id.iv_pop_new_comers_gift_bt);
            ViewSizeUtil.configViewInLinearLayout(seeButton, ViewGroup.LayoutParams.MATCH_PARENT, 106, new int[]{82, 70, 82, 14}, null);
            // The handler notifies the listener before recording the click with the Sensors
            // tracking helper.
            seeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnNewComersGiftPopListener != null) {
                        mOnNewComersGiftPopListener.onSeeClick(NewComersGiftPop.this);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            TextView backView = contentView.findViewById(R.id.tv_pop_new_comers_gift_finish);
            ViewSizeUtil.configViewInLinearLayout(backView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 20}, null, 24, R.color.color_FFFFFF);
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnNewComersGiftPopListener != null) {
                        mOnNewComersGiftPopListener.onBackClick(NewComersGiftPop.this);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // These base-class fields are assigned before setView, which receives the finished
            // content view.
            canOutsideTouchable = false;
            canRootViewTouchable = false;
            // The dim colour is read from the application instance's resources, not from mContext.
            color = BaseApplication.getInstance().getResources().getColor(R.color.bg_color_BF000000);
            setView(mContext, contentView);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
