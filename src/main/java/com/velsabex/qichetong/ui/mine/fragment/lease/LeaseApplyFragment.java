/*
 * Fragment for the lease application page. It lays out its views with fixed sizes, requests the
 * lease product's home data when processLogic runs, and fills the period, quota and introduction
 * views from the reply. The same reply caches the product name, id and period list. Tapping the
 * apply button opens LeaseOrderPop; the sale number picked there drives an order-info request
 * whose success opens LeaseApplyInfoActivity with the order data and the cached product fields.
 * Both requests share the single loadingDialog field, which each success and error callback
 * closes.
 */
package com.velsabex.qichetong.ui.mine.fragment.lease;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.presenter.mine.lease.LeaseApplyPresenter;
import com.velsabex.qichetong.ui.homepage.view.lease.LeaseOrderPop;
import com.velsabex.qichetong.ui.mine.activity.lease.LeaseApplyInfoActivity;
import com.velsabex.qichetong.ui.mine.activity.lease.LeaseGuanLianActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.CommonWebActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.lease.LeaseApplyView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the presenter's view, receiving the four success and error callbacks, and as the
 * click listener for the three tappable views wired in setListener.
 */
public class LeaseApplyFragment extends BaseMvpFragment<LeaseApplyPresenter> implements LeaseApplyView,View.OnClickListener{

    private RelativeLayout mRlQuota;//最长期限yellow
    private LinearLayout mLlQuota;//Yellow details
    private TextView mTvQiXian;//最长期限
    private TextView mTvQuotaTitle;//Intended quota
    private TextView mTvQuota;//Quotas
    private LinearLayout mLlLiuCheng;// What processes need to be managed to get a loan
    private HavePicTextView mHptvLiuChengTitle;//Flow description
    private HavePicTextView mHptvShenQingTitle;//Easy application
    private View mView1;//Line1
    private HavePicTextView mHptvShenPiTitle;//Extreme speed
    private View mView2;//Line2
    private HavePicTextView mHptvFangKuanTitle;//Loan granted
    private LinearLayout mLlJieShao;//Product Introduction
    private HavePicTextView mHptvJieShaoTitle;//Product Introduction
    private HavePicTextView mHptvJieShaoGengDuo;//View details
    private TextView mTvJieShao;//Product Introduction Text
    private TextView mTvShenQing;//Start a quota application
    private TextView mTvXieZhu;//Did not get help


    /**
     * Set only in onGetLeaseApplyHomeSuccess. Until then it is null and is passed to the next
     * activity as null.
     */
    private String mProductName;
    private String mProductId;
    /**
     * Written by the LeaseOrderPop callback just before getLeaseOrderInfo reads it. The same value
     * is later forwarded as the "saleNumber" extra.
     */
    private String mSaleNumber;
    //分期期数
    private JSONArray mTFlProductPeriodList;

    /**
     * Hands this fragment to the presenter as its view. The two request methods call this again
     * whenever the presenter or its mvpView is null.
     */
    @Override
    protected LeaseApplyPresenter createPresenter() {
        return new LeaseApplyPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the layout's root gets no layout params from a
        // container.
        return inflater.inflate(R.layout.fragment_lease_apply,null);
    }

    @Override
    protected void bindViews(View view) {
        // Each cast must match the view type declared in fragment_lease_apply, or a
        // ClassCastException is thrown here.
        mRlQuota= (RelativeLayout) get(R.id.rl_lease_apply_quota);
        mLlQuota= (LinearLayout) get(R.id.ll_lease_apply_quota);
        mTvQiXian= (TextView) get(R.id.tv_lease_apply_qixian);
        mTvQuotaTitle= (TextView) get(R.id.tv_lease_apply_quota_title);
        mTvQuota= (TextView) get(R.id.tv_lease_apply_quota);
        mLlLiuCheng= (LinearLayout) get(R.id.ll_lease_apply_liucheng);
        mHptvLiuChengTitle= (HavePicTextView) get(R.id.hptv_lease_apply_liucheng_title);
        mHptvShenQingTitle= (HavePicTextView) get(R.id.hptv_lease_apply_shenqing_title);
        mView1= get(R.id.view_lease_apply_1);
        mHptvShenPiTitle= (HavePicTextView) get(R.id.hptv_lease_apply_shenpi_title);
        mView2= get(R.id.view_lease_apply_2);
        mHptvFangKuanTitle= (HavePicTextView) get(R.id.hptv_lease_apply_fangkuan_title);
        mLlJieShao= (LinearLayout) get(R.id.ll_lease_apply_jieshao);
        mHptvJieShaoTitle= (HavePicTextView) get(R.id.hptv_lease_apply_jieshao_title);
        mHptvJieShaoGengDuo= (HavePicTextView) get(R.id.hptv_lease_apply_jieshao_gengduo);
        mTvJieShao= (TextView) get(R.id.tv_lease_apply_jieshao);
        mTvShenQing= (TextView) get(R.id.tv_lease_apply_shenqing);
        mTvXieZhu= (TextView) get(R.id.tv_lease_apply_xiezhu);

        // Runs only after every field above is assigned, because setView dereferences each of
        // them.
        setView();
    }

    /**
     * Applies only static sizes, colours, icons and labels. The quota, period and introduction
     * text are filled later by onGetLeaseApplyHomeSuccess.
     */
    private void setView(){
        //Yellow background
        ViewSizeUtil.configViewInLinearLayout(mRlQuota, MATCH_PARENT,WRAP_CONTENT,new int[]{0,40,0,0},null);
        //Expiration view 最长期限/N期
        ViewSizeUtil.configViewInRelativeLayout(mTvQiXian,250,52,new int[]{24,0,24,40},null,20,R.color.color_FFFFFF,new int[]{RelativeLayout.CENTER_HORIZONTAL});
        // Centres the period text inside the fixed-size box configured just above.
        mTvQiXian.setGravity(Gravity.CENTER);
        //Quota Details
        ViewSizeUtil.configViewInRelativeLayout(mLlQuota,MATCH_PARENT,WRAP_CONTENT,new int[]{24,5,24,12},null,new int[]{RelativeLayout.ALIGN_PARENT_TOP});
        //Intended Quota Title
        ViewSizeUtil.configViewInLinearLayout(mTvQuotaTitle,WRAP_CONTENT,WRAP_CONTENT,new int[]{24,104,24,15},null,28,R.color.color_ff484848);
        //Intended quota

        ViewSizeUtil.configViewInLinearLayout(mTvQuota,WRAP_CONTENT,WRAP_CONTENT,new int[]{24,0,24,50},null,72,R.color.color_ff484848);
        //set bold
        TextUtils.textBold(mTvQuota);
        //What is the loan process
        ViewSizeUtil.configViewInLinearLayout(mLlLiuCheng,MATCH_PARENT,WRAP_CONTENT,new int[]{24,0,24,0},null);
        //What is the loan process
        ViewSizeUtil.configViewInLinearLayout(mHptvLiuChengTitle,WRAP_CONTENT,WRAP_CONTENT,new int[]{32,40,32,60},null);
        // The margin set here and the size and colour values in setView follow the same numeric
        // convention as the ViewSizeUtil calls.
        mHptvLiuChengTitle.setMarginSize(14);
        mHptvLiuChengTitle.setView(HavePicTextView.PicType.Left,8,8,28,R.color.color_ff484848);
        mHptvLiuChengTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        TextUtils.textBold(mHptvLiuChengTitle.getTextView());
        mHptvLiuChengTitle.setText("办理流程");
        //Instant application
        ViewSizeUtil.configViewInLinearLayout(mHptvShenQingTitle,WRAP_CONTENT,WRAP_CONTENT,new int[]{68,0,0,80},null);
        mHptvShenQingTitle.setMarginSize(20);
        mHptvShenQingTitle.setView(HavePicTextView.PicType.Top,64,64,24,R.color.color_ff484848);
        mHptvShenQingTitle.setImageResource(R.drawable.icon_lease_shenqing);
        mHptvShenQingTitle.setText("便捷申请");

        //Line 1
        ViewSizeUtil.configViewInLinearLayout(mView1,0,3,1.0f,new int[]{25,32,25,0},null);
        //Lightning check
        ViewSizeUtil.configViewInLinearLayout(mHptvShenPiTitle,WRAP_CONTENT,WRAP_CONTENT,new int[]{0,0,0,80},null);
        mHptvShenPiTitle.setMarginSize(20);
        mHptvShenPiTitle.setView(HavePicTextView.PicType.Top,64,64,24,R.color.color_ff484848);
        mHptvShenPiTitle.setImageResource(R.drawable.icon_lease_shenpi);
        mHptvShenPiTitle.setText("极速审批");
        //Line 2
        ViewSizeUtil.configViewInLinearLayout(mView2,0,3,1.0f,new int[]{25,32,25,0},null);
        //Quick Finance
        ViewSizeUtil.configViewInLinearLayout(mHptvFangKuanTitle,WRAP_CONTENT,WRAP_CONTENT,new int[]{0,0,68,80},null);
        mHptvFangKuanTitle.setMarginSize(20);
        mHptvFangKuanTitle.setView(HavePicTextView.PicType.Top,64,64,24,R.color.color_ff484848);
        mHptvFangKuanTitle.setImageResource(R.drawable.icon_lease_fangkuan);
        mHptvFangKuanTitle.setText("及时放款");

        //Product Introduction
        ViewSizeUtil.configViewInLinearLayout(mLlJieShao,MATCH_PARENT,WRAP_CONTENT,new int[]{24,12,24,0},null);
        //Product Introduction
        ViewSizeUtil.configViewInLinearLayout(mHptvJieShaoTitle,0,WRAP_CONTENT,1.0f,new int[]{32,40,32,40},null);
        mHptvJieShaoTitle.setMarginSize(14);
        mHptvJieShaoTitle.setView(HavePicTextView.PicType.Left,8,8,28,R.color.color_ff484848);
        mHptvJieShaoTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        mHptvJieShaoTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        TextUtils.textBold(mHptvJieShaoTitle.getTextView());
        mHptvJieShaoTitle.setText("产品介绍");
        //View details
        ViewSizeUtil.configViewInLinearLayout(mHptvJieShaoGengDuo,WRAP_CONTENT,WRAP_CONTENT,new int[]{0,0,32,0},null);
        mHptvJieShaoGengDuo.setMarginSize(14);
        mHptvJieShaoGengDuo.setView(HavePicTextView.PicType.Right,8,12,20,R.color.color_BFBFBF);
        mHptvJieShaoGengDuo.setImageResource(R.drawable.icon_right_gray);
        mHptvJieShaoGengDuo.setText("查看详情");
        //Product Introduction Text
        ViewSizeUtil.configViewInLinearLayout(mTvJieShao,MATCH_PARENT,WRAP_CONTENT,new int[]{32,20,32,60},null,20,R.color.color_ff484848);
        // Lets the product description wrap over several lines instead of being cut to one.
        mTvJieShao.setSingleLine(false);
        ScreenSizeUtil.setViewLineSpacing(mTvJieShao,2.0f,2.0f);
        //Start a quota application
        ViewSizeUtil.configViewInLinearLayout(mTvShenQing,MATCH_PARENT,100,new int[]{180,56,180,24},null,36,R.color.color_FFFFFF);
        //set bold
        TextUtils.textBold(mTvShenQing);
        mTvShenQing.setGravity(Gravity.CENTER);
        //Help
        ViewSizeUtil.configViewInLinearLayout(mTvXieZhu,WRAP_CONTENT,WRAP_CONTENT,new int[]{20,0,20,60},null,28,R.color.color_FD6052);
        //set bold
        TextUtils.textBold(mTvXieZhu);
    }

    @Override
    protected void processLogic() {
        //Getting quota information for leased products
        getLeaseApplyHome();
    }

    @Override
    protected void setListener() {
        // Only these three views get this listener, and onClick switches on exactly their ids.
        mTvShenQing.setOnClickListener(this);
        mTvXieZhu.setOnClickListener(this);
        mHptvJieShaoGengDuo.setOnClickListener(this);
    }

    /**
     * Obtain quota information for leased products
     */
    private void getLeaseApplyHome(){
        // The request body is a JSON object with a productId key, serialized to a string before it
        // goes to the presenter.
        JSONObject mainDataObject=new JSONObject();
        try {
            mainDataObject.put("productId","");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Recreating the presenter when its view reference is gone makes sure the reply reaches
        // this fragment's callbacks.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // Overwrites loadingDialog, so the callback closes whichever dialog the most recent
        // request created.
        loadingDialog = LoadDialogUtils.createLoadingDialog(getActivity(), getString(R.string.loadding));
        mvpPresenter.getLeaseApplyHome(getActivity(),mainDataObject.toString());
    }

    /**
     * Apply for leasing information based on orders
     */
    private void getLeaseOrderInfo(){
        JSONObject mainDataObject=new JSONObject();
        try {
            // Uses the sale number stored by the LeaseOrderPop callback.
            mainDataObject.put("number",mSaleNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        loadingDialog = LoadDialogUtils.createLoadingDialog(getActivity(), getString(R.string.loadding));
        mvpPresenter.getLeaseOrderInfo(getActivity(),mainDataObject.toString());
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through with no action, but they still reach the tracking call
        // below.
        switch (v.getId()){
            case R.id.tv_lease_apply_shenqing:
                //Start a quota application
                //Pop up details of vehicle order information
                new LeaseOrderPop(getContext(), new LeaseOrderPop.OnLeaseOrderPopListener() {
                    @Override
                    public void onClick(String saleNumber) {
                        //Apply for leasing information based on orders
                        mSaleNumber=saleNumber;
                        // The field must be set before this call, because getLeaseOrderInfo builds
                        // its body from mSaleNumber.
                        getLeaseOrderInfo();
                    }
                }).show(getActivity().getFragmentManager(), "leaseOrderPop");
                break;
            case R.id.tv_lease_apply_xiezhu:
                //Help
                startActivity(new Intent(getContext(), LeaseGuanLianActivity.class));
                break;
            case R.id.hptv_lease_apply_jieshao_gengduo:
                //View details
                Intent intent = new Intent(getContext(), CommonWebActivity.class);
                intent.putExtra("title", "产品介绍");
                // Sends whatever the description view holds at tap time, so before the home reply
                // arrives this is the layout's initial text.
                intent.putExtra("content", mTvJieShao.getText().toString());
                startActivity(intent);
                break;
        }
        // Records every click handled here, including ids the switch ignores.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onGetLeaseApplyHomeSuccess(String resultResult) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject1=new JSONObject(resultResult);
            if (jsonObject1.optInt("status")!=200){
                MyToast.showToastSHORT(jsonObject1.optString("mes"));
            }else {
                JSONObject data = jsonObject1.getJSONObject("data");
                JSONObject tFlProductDto = data.getJSONObject("tFlProductDto");
                //Express Longest period of service
                mTvQiXian.setText("最长期限/"+data.optString("maxPeriod")+"期");
                //Can apply for setting quota
                mTvQuota.setText(tFlProductDto.optString("highestAmount"));
                //Set Products Introduction
                mTvJieShao.setText(tFlProductDto.optString("descy"));
                //Product name, purchase check id
                mProductName=tFlProductDto.optString("name");
                mProductId=tFlProductDto.optString("id");
                //Set stage number
                mTFlProductPeriodList = data.getJSONArray("tFlProductPeriodList");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetLeaseApplyHomeError(Throwable e) {
        // A failed request only dismisses the dialog. No message is shown and the earlier values
        // stay in place.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetLeaseOrderInfoSuccess(String resultResult) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject1=new JSONObject(resultResult);
            if (jsonObject1.optInt("status")!=200){
                MyToast.showToastSHORT(jsonObject1.optString("mes"));
            }else {
                JSONObject data = jsonObject1.getJSONObject("data");
                // Without the period list the activity cannot be opened, so this re-requests the
                // home data and stops. The user has to tap apply again once it has loaded.
                if (mTFlProductPeriodList == null) {
                    getLeaseApplyHome();
                    return;
                }
                //Apply immediately, enter information
                Intent intent = new Intent(getContext(), LeaseApplyInfoActivity.class);
                // Passes the order data as a JSON string that the receiving activity has to parse.
                intent.putExtra("dataApplyObject", data.toString());
                intent.putExtra("productName", mProductName);
                intent.putExtra("productId", mProductId);
                // The period list is serialized the same way, which is why the null check above is
                // required before this call.
                intent.putExtra("tFlProductPeriodList", mTFlProductPeriodList.toString());
                intent.putExtra("saleNumber", mSaleNumber);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetLeaseOrderInfoError(Throwable e) {
        // Only dismisses the dialog. mSaleNumber keeps the last number picked, so the next tap of
        // apply starts over with a new pop.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
