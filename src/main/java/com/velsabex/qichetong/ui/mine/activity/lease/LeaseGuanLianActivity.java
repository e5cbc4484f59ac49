/*
 * Collects an order number and one of two role choices, then asks the presenter to look the order
 * up and, on a status-200 reply, opens LeaseUploadIdCardActivity carrying that order and role.
 * bindViews looks up the views and styles them through setView and the private setContentView
 * helper, and setListener routes taps to onClick. onClick keeps the role in mType, and the submit
 * button checks both inputs before getLeaseFidPerson sends the request. The presenter answers
 * through onGetLeaseFidPersonSuccess or onGetLeaseFidPersonError, and both close the loadingDialog
 * that getLeaseFidPerson opened.
 */
package com.velsabex.qichetong.ui.mine.activity.lease;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.mine.lease.LeaseGuanLianPresenter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HaveTitleEditView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.lease.LeaseGuanLianView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：填写关联单号
 */
public class LeaseGuanLianActivity extends BaseMvpActivity<LeaseGuanLianPresenter> implements LeaseGuanLianView, View.OnClickListener {

    private LinearLayout mLlTop;
    private HaveTitleEditView mHtedNumber;
    private TextView mTvShenFenTitle;
    private TextView mTvGongTong;

    private TextView mTvDanBao;
    private TextView mTvBt;

    /**
     * Empty means no role has been picked yet; onClick sets it to "1" or "2". Submit refuses to
     * proceed while it is empty, and the value is forwarded as the xieZhuType extra.
     */
    private String mType = "";

    @Override
    protected LeaseGuanLianPresenter createPresenter() {
        return new LeaseGuanLianPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_lease_guanlian);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {
        BaseApplication.getInstance().addActivity(this);
        initNewAllTitleBar();
        commonTitle.setText("填写关联单号");
        mLlTop = (LinearLayout) get(R.id.ll_lease_guanlian_top);
        mHtedNumber = (HaveTitleEditView) get(R.id.hted_lease_guanlian_number);
        mTvShenFenTitle = (TextView) get(R.id.tv_lease_guanlian_shenfen_title);
        mTvGongTong = (TextView) get(R.id.tv_lease_guanlian_gongtong);
        mTvDanBao = (TextView) get(R.id.tv_lease_guanlian_danbao);
        mTvBt = (TextView) get(R.id.tv_lease_guanlian_bt);
        // setView styles the fields assigned above, so it has to run after every get() lookup.
        setView();
        ViewInitUtil.getFocus(commonTitle);
    }

    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(mLlTop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 40, 20, 12}, new int[]{0, 0, 0, 80});
        // This calls the private HaveTitleEditView overload below, not Activity.setContentView, so
        // the loaded layout is left in place.
        setContentView(mHtedNumber, "关联单号");
        ViewSizeUtil.configViewInLinearLayout(mTvShenFenTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{32, 0, 70, 0}, null, 26, R.color.color_ff484848);
        TextUtils.textBold(mTvShenFenTitle);
        // Both role buttons start with the grey background and grey text that onClick restores on
        // whichever button is not selected.
        ViewSizeUtil.configViewInLinearLayout(mTvGongTong, 110, 44, new int[]{0, 0, 40, 0}, null, 14, R.color.color_BFBFBF);
        mTvGongTong.setGravity(Gravity.CENTER);
        mTvGongTong.setBackgroundResource(R.drawable.tab_bfbfbf_2dp);
        ViewSizeUtil.configViewInLinearLayout(mTvDanBao, 110, 44, new int[]{0, 0, 40, 0}, null, 14, R.color.color_BFBFBF);
        mTvDanBao.setGravity(Gravity.CENTER);
        mTvDanBao.setBackgroundResource(R.drawable.tab_bfbfbf_2dp);
        ViewSizeUtil.configViewInLinearLayout(mTvBt, 400, 100, new int[]{20, 25, 20, 40}, null, 36, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);

    }

    @Override
    protected void setListener() {
        mTvGongTong.setOnClickListener(this);
        mTvGongTong.setClickable(true);
        mTvDanBao.setOnClickListener(this);
        mTvGongTong.setClickable(true);
        mTvBt.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    /**
     * Styles a titled input field, makes it editable, and derives its hint from the title. For
     * example, a title of "关联单号" gives the hint "请输入关联单号". Appending "" turns a null title into
     * the text "null" instead of passing null.
     */
    private void setContentView(HaveTitleEditView view, String titleText) {
        ViewSizeUtil.configViewInLinearLayout(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{32, 48, 32, 40}, null);
        ViewSizeUtil.configViewInLinearLayout(view.getTitleView(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 70, 0},
                null, 26, R.color.color_ff484848);
        TextUtils.textBold(view.getTitleView());
        ViewSizeUtil.configViewInLinearLayout(view.getContentView(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0},
                new int[]{28, 12, 28, 12}, 20, R.color.color_ff484848);
        view.getContentView().setBackgroundResource(R.drawable.tab_bfbfbf_2dp);
        view.setCanInput(true);
        view.setTitleText(titleText + "");
        view.getContentView().setHint("请输入" + titleText);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_lease_guanlian_gongtong:
                // Selecting this role turns it red and makes it unclickable, so repeat taps do
                // nothing. It also resets the other button to grey and clickable, which keeps the
                // two choices mutually exclusive.
                mTvGongTong.setBackgroundResource(R.drawable.tab_ff635b_2dp);
                mTvGongTong.setTextColor(getResources().getColor(R.color.color_FF635B));
                mTvGongTong.setClickable(false);
                mTvDanBao.setBackgroundResource(R.drawable.tab_bfbfbf_2dp);
                mTvDanBao.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                mTvDanBao.setClickable(true);
                mType = "1";
                break;
            case R.id.tv_lease_guanlian_danbao:
                mTvGongTong.setBackgroundResource(R.drawable.tab_bfbfbf_2dp);
                mTvGongTong.setTextColor(getResources().getColor(R.color.color_BFBFBF));
                mTvGongTong.setClickable(true);
                mTvDanBao.setBackgroundResource(R.drawable.tab_ff635b_2dp);
                mTvDanBao.setTextColor(getResources().getColor(R.color.color_FF635B));
                mTvDanBao.setClickable(false);
                mType = "2";
                break;
            case R.id.tv_lease_guanlian_bt:
                // The order number is checked before the role, so an empty field is reported first
                // even when no role is chosen. The text is trimmed before the emptiness check.
                if (MyStringUtil.isEmpty(mHtedNumber.getContentText().trim())) {
                    MyToast.showToastSHORT("请输入关联单号");
                    return;
                }
                if (MyStringUtil.isEmpty(mType)) {
                    MyToast.showToastSHORT("请选择协助身份");
                    return;
                }
                getLeaseFidPerson();
                break;
        }
    }

    private void getLeaseFidPerson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // If put fails, the exception is only printed and the request is still sent with
            // whatever the object holds.
            jsonObject.put("orderId", mHtedNumber.getContentText().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Builds a new presenter when none exists or when the current one no longer has a view
        // attached.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // The dialog is kept in the shared loadingDialog field so that either presenter callback
        // can close it.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        mvpPresenter.getLeaseFidPerson(this, jsonObject.toString());
    }

    @Override
    public void onGetLeaseFidPersonSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt yields 0 when "status" is missing or not numeric, so such replies take the
            // else branch. That branch shows "mes", which optString gives as "" when absent.
            if (jsonObject.optInt("status") == 200) {
                // The order number is read again from the field here, so the value passed on is
                // whatever the field holds when the reply arrives. billorgunitid is sent empty.
                Intent intent = new Intent(LeaseGuanLianActivity.this, LeaseUploadIdCardActivity.class);
                intent.putExtra("xieZhu", true);
                intent.putExtra("xieZhuType", mType);
                intent.putExtra("orderId", mHtedNumber.getContentText().trim());
                intent.putExtra("billorgunitid", "");
                startActivity(intent);
            } else {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON only prints the stack trace; the dialog has already
            // been closed above.
            e.printStackTrace();
        }
    }

    @Override
    public void onGetLeaseFidPersonError(Throwable e) {
        // On failure only the dialog is closed, and no message is shown.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
