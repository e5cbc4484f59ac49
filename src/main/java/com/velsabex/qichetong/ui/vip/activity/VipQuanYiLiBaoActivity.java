/*
 * Shows a VIP benefit package screen. The launching Intent supplies the grade styling, an
 * activeKey and a claimable flag, and the header card is laid out from them. The presenter is then
 * asked for the package contents, which are listed with discount items first. When the flag is
 * true, tapping the bottom button asks for confirmation and submits the claim with the stored user
 * id and the activeKey; a 200 reply sends a local "sign_in_refresh" broadcast and closes the
 * screen. Each presenter call opens a loading dialog in the shared loadingDialog field, and the
 * matching success or error callback closes it.
 */
package com.velsabex.qichetong.ui.vip.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.vip.VipQuanYiLiBaoBean;
import com.velsabex.qichetong.presenter.vip.VipQuanYiLiBaoPresenter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.vip.adapter.VipQuanYiLiBaoAdapter;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.vip.VipQuanYiLiBaoView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 领取权益礼包
 */
public class VipQuanYiLiBaoActivity extends BaseMvpActivity<VipQuanYiLiBaoPresenter> implements VipQuanYiLiBaoView, View.OnClickListener {

    // 等级相应布局
    private RelativeLayout mRlGrade;

    // 等级相应背景
    private ImageView mIvGradeBg;

    // 等级相应汉字以及图片
    private HavePicTextView mHptvGrade;

    // 顶部布局
    private LinearLayout mLlTop;

    // 顶部左边logo
    private ImageView mIvTitleLeft;

    // 顶部标题
    private TextView mTvTitle;

    // 顶部右边logo
    private ImageView mIvTitleRight;

    // 权益礼包展示
    private RecyclerView mRvDetails;

    /**
     * Backing list handed to the adapter in setView; the details callback clears and refills this
     * same instance, so the adapter keeps its reference and only needs notifyDataSetChanged.
     */
    private List<VipQuanYiLiBaoBean> mVipQuanYiLiBaoList = new ArrayList<>();

    private VipQuanYiLiBaoAdapter mVipQuanYiLiBaoAdapter;

    // 底部操作布局
    private TextView mTvBt;

    // 领取activeKey
    private String mActiveKey;

    // true可领取，false不可领取
    private boolean mStatus;

    /**
     * Also called again by both request methods when the presenter or its attached view has been
     * lost.
     */
    @Override
    protected VipQuanYiLiBaoPresenter createPresenter() {
        return new VipQuanYiLiBaoPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_vip_quanyi_libao);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        // A missing extra gives null, and org.json's put with a null value stores no mapping, so
        // the requests would then be sent without an activeKey.
        mActiveKey = getIntent().getStringExtra("activeKey");
        // Defaults to false, so a launch without this extra shows the button as already claimed,
        // and clicks on it do nothing.
        mStatus = getIntent().getBooleanExtra("status", false);
        commonTitle.setText("领取权益包");

        mRlGrade = get(R.id.rv_vip_quanyi_libao_grade);
        mIvGradeBg = get(R.id.iv_vip_quanyi_libao_grade_bg);
        mHptvGrade = get(R.id.hptv_vip_quanyi_libao_grade);
        mLlTop = get(R.id.ll_vip_quanyi_libao_top);
        mIvTitleLeft = get(R.id.iv_vip_quanyi_libao_title_left);
        mTvTitle = get(R.id.tv_vip_quanyi_libao_title);
        mIvTitleRight = get(R.id.iv_vip_quanyi_libao_title_right);
        mRvDetails = get(R.id.rv_vip_quanyi_libao_details);
        mTvBt = get(R.id.tv_vip_quanyi_libao_bt);
        
        setView();
    }

    private void setView() {
        ViewSizeUtil.configViewInRelativeLayout(mRlGrade, ViewGroup.LayoutParams.MATCH_PARENT, 340, new int[]{32, 20, 32, 20}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInRelativeLayout(mIvGradeBg, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{RelativeLayout.ALIGN_PARENT_TOP});

        // 背景
        ImageLoaderUtils.displayImage(getIntent().getStringExtra("gradeBgImgUrl"), mIvGradeBg);

        ViewSizeUtil.configViewInRelativeLayout(mHptvGrade, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{44, 50, 44, 30}, null, new int[]{RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_LEFT});
        mHptvGrade.setMarginSize(10);
        mHptvGrade.setView(HavePicTextView.PicType.Left, 96, 84, 42, R.color.color_FFFFFF);
        // 等级相应图片
        ImageLoaderUtils.displayImage(getIntent().getStringExtra("gradeLogoImgUrl"), mHptvGrade.getImageView());
        // 等级文字
        mHptvGrade.setText(getIntent().getStringExtra("gradeName"));
        TextUtils.textBold(mHptvGrade.getTextView());
        // 等级文字颜色
        int gradeFontColor = Color.parseColor(getIntent().getStringExtra("gradeFontColor"));
        // The colour string comes straight from the Intent extra and is parsed once here; it is
        // not reapplied later.
        mHptvGrade.getTextView().setTextColor(gradeFontColor);

        ViewSizeUtil.configViewInRelativeLayout(mLlTop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{16, 180, 16, 0}, new int[]{0, 0, 0, 10}, new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        ViewSizeUtil.configViewInLinearLayout(mIvTitleLeft, 82, 12, new int[]{0, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{32, 30, 32, 30}, null, 36, R.color.color_F9E8B9);
        TextUtils.textBold(mTvTitle);
        ViewSizeUtil.configViewInLinearLayout(mIvTitleRight, 82, 12, new int[]{0, 0, 0, 0}, null);

        // The adapter is bound to the still-empty list; rows appear only after
        // onGetVipQuanYiLiBaoDetailsSuccess fills it and notifies.
        mRvDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mVipQuanYiLiBaoAdapter = new VipQuanYiLiBaoAdapter(mVipQuanYiLiBaoList);
        mRvDetails.setAdapter(mVipQuanYiLiBaoAdapter);

        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 98, new int[]{36, 30, 36, 30}, null, 36, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
        TextUtils.textBold(mTvBt);
        // Label and background are fixed from the launch flag; they are never switched after a
        // claim because a successful claim finishes the activity.
        if (mStatus) {
            mTvBt.setText("立即领取");
            mTvBt.setBackgroundResource(R.drawable.tab_e49537_all_jianbian_25dp);
        } else {
            mTvBt.setText("已领取");
            mTvBt.setBackgroundResource(R.drawable.tab_f1ddb3_all_jianbian_25dp);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getVipQuanYiLiBaoDetails();
    }

    @Override
    protected void setListener() {
        mTvBt.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_vip_quanyi_libao_bt) {
            // Only the claimable state opens the confirm dialog; in the other state the tap is
            // merely recorded by the analytics call below.
            if (mStatus) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(VipQuanYiLiBaoActivity.this);
                alertDialog.setTitle("是否立即领取");
                alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The claim request is sent only from the positive button; the negative
                        // button just dismisses and records the tap.
                        submitVipQuanYiLiBao();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                alertDialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                alertDialog.show();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 获取领取权益礼包详情
     */
    private void getVipQuanYiLiBaoDetails() {
        JSONObject jsonObject = new JSONObject();
        try {
            // 领取权益礼包需要的key
            jsonObject.put("activeKey", mActiveKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Recreates the presenter when it or its view reference is gone, so the response callback
        // can still reach this activity.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Overwrites the shared loadingDialog field; the success or error callback closes
        // whichever dialog was assigned last.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        mvpPresenter.getVipQuanYiLiBaoDetails(this, jsonObject.toString());
    }

    /**
     * 提交领取权益包信息
     */
    private void submitVipQuanYiLiBao() {
        JSONObject jsonObject = new JSONObject();
        try {
            // 用户id
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            // 领取权益礼包需要的key
            jsonObject.put("activeKey", mActiveKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));
        mvpPresenter.submitVipQuanYiLiBao(this, jsonObject.toString());
    }

    @Override
    public void onGetVipQuanYiLiBaoDetailsSuccess(String s) {
        LoadDialogUtils.closeDialog(loadingDialog);
        // Cleared before parsing, so a non-200 status or a parse failure leaves no package items
        // in the list.
        mVipQuanYiLiBaoList.clear();

        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                List<VipQuanYiLiBaoBean> zheKouList = new ArrayList<>();
                List<VipQuanYiLiBaoBean> otherList = new ArrayList<>();

                JSONArray jsonArray = jsonObject.optJSONArray("data");
                // A missing or non-array "data" gives null, and the guard in the condition turns
                // that into an empty package.
                for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                    JSONObject data = jsonArray.getJSONObject(i);

                    VipQuanYiLiBaoBean vipQuanYiLiBaoBean = new VipQuanYiLiBaoBean();

                    // Server type 1 becomes item type 2 with no discount, and server type 2
                    // becomes item type 1 carrying settleRate as its discount; any other type
                    // leaves the item type unset.
                    if(data.optInt("type") == 1) {
                        vipQuanYiLiBaoBean.setItemType(2);
                    } else if(data.optInt("type") == 2) {
                        vipQuanYiLiBaoBean.setItemType(1);
                        vipQuanYiLiBaoBean.setZheKou(data.optString("settleRate"));
                    }

                    vipQuanYiLiBaoBean.setName(data.optString("couponName"));
                    vipQuanYiLiBaoBean.setDate(data.optString("validtime"));
                    vipQuanYiLiBaoBean.setShuLiang(data.optString("num"));
                    vipQuanYiLiBaoBean.setPrice(data.optString("money"));
                    vipQuanYiLiBaoBean.setCardType(data.optString("cardType"));

                    // Items of any type other than 1 or 2 are built but added to neither list, so
                    // they are dropped.
                    if (data.optInt("type") == 1) {
                        otherList.add(vipQuanYiLiBaoBean);
                    } else if (data.optInt("type") == 2) {
                        zheKouList.add(vipQuanYiLiBaoBean);
                    }
                }

                // Discount items go first and type-1 items after them, each group in server order;
                // for example, server types [1,2,1,2] display as entries 2, 4, 1, 3.
                mVipQuanYiLiBaoList.addAll(zheKouList);
                mVipQuanYiLiBaoList.addAll(otherList);
                mVipQuanYiLiBaoAdapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetVipQuanYiLiBaoDetailsError(Throwable e) {
        // A failed request only closes the dialog; no message is shown and the list stays as it
        // was.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onSubmitVipQuanYiLiBaoSuccess(String s) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                // The local broadcast reaches only receivers in this app registered for the
                // "sign_in_refresh" action, and it is sent before the screen closes.
                Intent intent = new Intent();
                intent.setAction("sign_in_refresh");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                MyToast.showSuccessToastSHORT("领取成功");
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitVipQuanYiLiBaoError(Throwable e) {
        // A failed submit only closes the dialog; the screen stays open so the user can tap again.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
