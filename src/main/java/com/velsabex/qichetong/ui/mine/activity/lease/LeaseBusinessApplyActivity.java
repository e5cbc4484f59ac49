/*
 * Shows an HTML document from the "heTongUrl" extra in a WebView, with an agreement row and a
 * submit button below it. Tapping the row flips mClick and swaps the checkbox icon. The submit
 * button only sends a save request while mClick is true; it builds a JSON body and hands it to the
 * presenter, which answers through onSaveLeaseApplyContractSuccess or
 * onSaveLeaseApplyContractError. On a 200 status the screen opens LeaseContractActivity,
 * forwarding the extras it received plus the document returned by the server. bindViews must read
 * the extra and look up every view before setView uses them.
 */
package com.velsabex.qichetong.ui.mine.activity.lease;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.mine.lease.LeaseBusinessApplyPresenter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.lease.LeaseBusinessApplyView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 租赁业务申请处
 */
public class LeaseBusinessApplyActivity extends BaseMvpActivity<LeaseBusinessApplyPresenter> implements LeaseBusinessApplyView,View.OnClickListener {

    private WebView mWeb;
    private LinearLayout mLlXieYi;
    private ImageView mIvXieYi;
    private TextView mTvXieYi;
    private TextView mTvBt;

    /**
     * mHeTongUrl holds HTML markup, not an address, because setView passes it as page data.
     * mContractNumber starts empty, so the first save sends an empty contract number; a success
     * stores the returned number, and a later save from this same instance sends it.
     */
    private String mHeTongUrl,mContractNumber="";
    /**
     * Agreement checkbox state, false until the row is first tapped; it is the only gate on
     * submitting.
     */
    private boolean mClick;

    @Override
    protected LeaseBusinessApplyPresenter createPresenter() {
        return new LeaseBusinessApplyPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_lease_business_apply);
    }

    @Override
    protected void bindViews() {
        // Read before setView, which loads this value into the WebView.
        mHeTongUrl=getIntent().getStringExtra("heTongUrl");
        Log.i("mHeTongPDF",mHeTongUrl+"@@@");
        BaseApplication.getInstance().addActivity(this);
        initNewAllTitleBar();
        commonTitle.setText("业务申请");
        mWeb=get(R.id.web_lease_business_apply);
        mLlXieYi=get(R.id.ll_lease_business_apply_xieyi);
        mIvXieYi=get(R.id.iv_lease_business_apply_xieyi);
        mTvXieYi=get(R.id.tv_lease_business_apply_xieyi);
        mTvBt=get(R.id.tv_lease_business_apply_bt);

        // Runs last here because it sizes and fills the views looked up just above.
        setView();
    }

    private void setView() {

        // A height of 0 with weight 1.0 makes the WebView fill
        // whatever height the agreement row and button leave.
        ViewSizeUtil.configViewInLinearLayout(mWeb,ViewGroup.LayoutParams.MATCH_PARENT,0,1.0f,new int[]{20,40,20,20},null);

        // The WebView is set up before any content is loaded into it.
        ViewInitUtil.setWebView(this,mWeb);
        String data = mHeTongUrl;
        // Both this call and the next one receive the same markup, content type, encoding and
        // empty base URL.
        JSHookAop.loadDataWithBaseURL(mWeb, "", data, "text/html", "UTF-8", null);
        mWeb.loadDataWithBaseURL("", mHeTongUrl, "text/html", "UTF-8", null);

        ViewSizeUtil.configViewInLinearLayout(mIvXieYi,25,25,new int[]{54,0,12,0},null);

        ViewSizeUtil.configViewInLinearLayout(mTvXieYi,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,54,0},null,18,R.color.color_DE5347);
        mTvXieYi.setText("我已仔细阅读并确认已理解本业务申请表的全部条款，同意按上述信息办理业务申请");
        // Lets the long confirmation sentence wrap across lines instead of being cut to one.
        mTvXieYi.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(mTvBt,400,100,new int[]{20,74,20,34},null,36,R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);

    }

    @Override
    protected void setListener() {
        // Only the button and the agreement row get listeners, and both lead to onClick.
        mTvBt.setOnClickListener(this);
        mLlXieYi.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_lease_business_apply_bt:
                // Without the agreement ticked, nothing is sent and only a prompt is shown.
                if (mClick) {
                    saveLeaseApplyContract();
                }else {
                    MyToast.showToastSHORT("请先同意勾选协议");
                }
                break;
            case R.id.ll_lease_business_apply_xieyi:
                // Each tap flips the flag and sets the matching icon, so the icon always mirrors
                // mClick: red when ticked, grey when not.
                if (!mClick){
                    mClick=true;
                    mIvXieYi.setImageResource(R.drawable.cb_red);
                }else {
                    mClick=false;
                    mIvXieYi.setImageResource(R.drawable.icon_cb_gray_que);
                }
                break;
        }
        // Runs after either branch, so every click on either view is reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    //保存上传合同
    private void saveLeaseApplyContract() {
        // If building the JSON throws, the catch below runs before the loading dialog is created,
        // so no dialog is left open.
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("contractNumber",mContractNumber);
            // The member key comes from stored preferences, while versionNumber and createType are
            // fixed constants.
            jsonObject.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey(this));
            jsonObject.put("versionNumber","YQZL-YX-02");
            // The shop key comes from the "billorgunitid" extra, the same value later forwarded to
            // the contract screen.
            jsonObject.put("shopErpkey",getIntent().getStringExtra("billorgunitid"));
            jsonObject.put("createType","0");
            // A fresh presenter is made when there is none or its view is gone, so the request
            // always has a view to report back to.
            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            // Stored in the shared loadingDialog field so that both result callbacks can close it.
            loadingDialog= LoadDialogUtils.createLoadingDialog(this,getString(R.string.loadding));
            mvpPresenter.saveLeaseApplyContract(this,jsonObject.toString());
            Log.i("paramsparams",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveLeaseApplyContractSuccess(String msg) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject=new JSONObject(msg);
            // optInt gives 0 when "status" is missing, so such a reply counts as a failure and
            // shows the "mes" text, which is empty if that key is absent.
            int status=jsonObject.optInt("status");
            if (status!=200){
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            }else {
                // getJSONObject throws when "contract" is missing; the catch below then swallows
                // it and no screen is opened.
                JSONObject object=jsonObject.getJSONObject("contract");
                mContractNumber=object.optString("contract_number");
                Intent intent =new Intent(this, LeaseContractActivity.class);
                //为了跳转模式
                intent.putExtra("type",2);
                intent.putExtra("dataIdCardObject",getIntent().getStringExtra("dataIdCardObject"));
                intent.putExtra("RongZiPrice",getIntent().getStringExtra("RongZiPrice"));
                intent.putExtra("RongZiQiXian",getIntent().getStringExtra("RongZiQiXian"));
                intent.putExtra("GouZhi",getIntent().getBooleanExtra("GouZhi",false));
                intent.putExtra("BaoXian",getIntent().getBooleanExtra("BaoXian",false));
                intent.putExtra("YangChe",getIntent().getBooleanExtra("YangChe",false));
                intent.putExtra("JingPing",getIntent().getBooleanExtra("JingPing",false));
                intent.putExtra("YanBao",getIntent().getBooleanExtra("YanBao",false));
                intent.putExtra("phone",getIntent().getStringExtra("phone"));
                intent.putExtra("dataApplyObject",getIntent().getStringExtra("dataApplyObject"));
                intent.putExtra("kaiHu",getIntent().getStringExtra("kaiHu"));
                intent.putExtra("bankNumer",getIntent().getStringExtra("bankNumer"));
                intent.putExtra("bankPhone",getIntent().getStringExtra("bankPhone"));

                intent.putExtra("zhengMianPicUrl",getIntent().getStringExtra("zhengMianPicUrl"));
                intent.putExtra("fanMianPicUrl",getIntent().getStringExtra("fanMianPicUrl"));
                intent.putExtra("bankPicUrl",getIntent().getStringExtra("bankPicUrl"));

                intent.putExtra("xueLiKey",getIntent().getStringExtra("xueLiKey"));
                intent.putExtra("hunYinKey",getIntent().getStringExtra("hunYinKey"));
                intent.putExtra("zhuFangKey",getIntent().getStringExtra("zhuFangKey"));
                intent.putExtra("juZhuAddress",getIntent().getStringExtra("juZhuAddress"));
                intent.putExtra("yueShouRu",getIntent().getStringExtra("yueShouRu"));
                intent.putExtra("yueZhiChu",getIntent().getStringExtra("yueZhiChu"));
                intent.putExtra("gouCheKey",getIntent().getStringExtra("gouCheKey"));

                intent.putExtra("companyName",getIntent().getStringExtra("companyName"));
                intent.putExtra("companyZhiWei",getIntent().getStringExtra("companyZhiWei"));
                intent.putExtra("companyYear",getIntent().getStringExtra("companyYear"));
                intent.putExtra("companyPhone",getIntent().getStringExtra("companyPhone"));
                intent.putExtra("companyAddress",getIntent().getStringExtra("companyAddress"));

                intent.putExtra("lianXiRenName",getIntent().getStringExtra("lianXiRenName"));
                intent.putExtra("guanXiKey",getIntent().getStringExtra("guanXiKey"));
                intent.putExtra("lianXiRenPhone",getIntent().getStringExtra("lianXiRenPhone"));
                intent.putExtra("lianXiRenAddress",getIntent().getStringExtra("lianXiRenAddress"));

                intent.putExtra("saleNumber",getIntent().getStringExtra("saleNumber"));
                intent.putExtra("billorgunitid",getIntent().getStringExtra("billorgunitid"));
                intent.putExtra("productId",getIntent().getStringExtra("productId"));

                // The top-level "content" of the reply replaces the incoming document, so the next
                // screen gets the new document under the same extra name.
                intent.putExtra("heTongUrl",jsonObject.optString("content"));
                intent.putExtra("xieZhu",getIntent().getBooleanExtra("xieZhu",false));
                intent.putExtra("xieZhuType",getIntent().getStringExtra("xieZhuType"));
                intent.putExtra("orderId",getIntent().getStringExtra("orderId"));
                // This activity is not finished, so it stays on the back stack under the contract
                // screen.
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveLeaseApplyContractError(Throwable e) {
        // The error is not shown to the user; the dialog is closed and the screen stays as it was.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
