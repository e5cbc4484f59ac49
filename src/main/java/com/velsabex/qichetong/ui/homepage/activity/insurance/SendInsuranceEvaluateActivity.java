/*
 * Lets the user rate an insurance company on six fixed criteria and submit the scores. bindViews
 * reads the company from the launching intent and draws its name and logo, and processLogic seeds
 * one zero-score row per criterion. The submit button sends all six scores through the presenter,
 * but only once every score is at least 1. The presenter replies through
 * saveInvoiceCommentDetailSuccess or saveInvoiceCommentDetailError, and both close the loading
 * dialog opened at submit.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurance;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insurance.CompanyEvaluateBean;
import com.velsabex.qichetong.model.homepage.insurance.EvaluateItemBean;
import com.velsabex.qichetong.presenter.homepage.insurance.SendInsuranceEvaluatePresenter;
import com.velsabex.qichetong.ui.homepage.adapter.insurance.EvaluateItemAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.insurance.SendInsuranceEvaluateView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车险评分
 */
public class SendInsuranceEvaluateActivity extends BaseMvpActivity<SendInsuranceEvaluatePresenter>  implements SendInsuranceEvaluateView , View.OnClickListener  {

    private HavePicTextView companyView;
    private RecyclerView evaluateView;
    private TextView submitBtn;

    /**
     * The company being rated, read from the "companyEvaluateBean" intent extra. setView and the
     * submit request both dereference it, so the launching intent has to supply it.
     */
    private CompanyEvaluateBean companyEvaluateBean;
    private List<EvaluateItemBean>itemList;
    private EvaluateItemAdapter adapter;

    /**
     * Row labels in the order the request maps them: index 0 goes to priceadvantage and index 5 to
     * addedservice. Reordering this array changes which score lands in which field.
     */
    private String[] nameArray={"价格优势","投保方便","救援速度","理赔速度","服务态度","增值服务"};



    @Override
    protected SendInsuranceEvaluatePresenter createPresenter() {
        return new SendInsuranceEvaluatePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_send_insurance_evaluate);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        companyEvaluateBean = (CompanyEvaluateBean) getIntent().getSerializableExtra("companyEvaluateBean");
        commonTitle.setText("车险评分");
        companyView = get(R.id.company_view);
        evaluateView = get(R.id.evaluate_view);
        submitBtn = get(R.id.submit_btn);
        // setView runs before itemList and the adapter exist. It touches only the company header
        // and the submit button, and neither needs the list.
        setView();
        itemList = new ArrayList<>();
        evaluateView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        adapter = new EvaluateItemAdapter(itemList,true);
        evaluateView.setAdapter(adapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The bound of 6 matches the length of nameArray. Every row starts at "0", which isCheck
        // treats as unrated.
        for (int i=0;i<6;i++){
            EvaluateItemBean itemBean = new EvaluateItemBean();
            itemBean.setName(nameArray[i]);
            itemBean.setScore("0");
            itemList.add(itemBean);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        submitBtn.setOnClickListener(this);
    }

    private void saveInvoiceCommentDetail(){
        JSONObject jsonObject = new JSONObject();
        try {
            // Scores are sent as the strings held in itemList and read by fixed index. itemList
            // must therefore still hold exactly the six seeded rows in nameArray order.
            jsonObject.put("inscompanyid",companyEvaluateBean.getInscompanyid());
            jsonObject.put("priceadvantage",itemList.get(0).getScore());
            jsonObject.put("convenient",itemList.get(1).getScore());
            jsonObject.put("rescuespeed",itemList.get(2).getScore());
            jsonObject.put("claimsettlement",itemList.get(3).getScore());
            jsonObject.put("serviceattitude",itemList.get(4).getScore());
            jsonObject.put("addedservice",itemList.get(5).getScore());
            jsonObject.put("userlogicid",SharedPreferencesUtil.getUserLogicId(this));
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));
            mvpPresenter.saveInvoiceCommentDetail(this,jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submit_btn:
                // isCheck returns true when at least one criterion is below one star. In that case
                // the toast is shown and nothing is sent.
                if(isCheck()){
                    ToastUtils.showToast("最少评价一颗星");
                }else{
                    saveInvoiceCommentDetail();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private boolean isCheck(){
        // Scores are parsed as floats, so half values count. For example, scores 4, 3.5, 0.5, 5,
        // 5, 5 stop at index 2 because 0.5 < 1, and the method returns true.
        for(int i = 0;i < itemList.size();i++){
            if(Float.parseFloat(itemList.get(i).getScore()) < 1){
                return true;
            }
        }
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }


    private void setView(){
        ViewSizeUtil.configViewInLinearLayout(companyView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{0,0,0,30});
        companyView.setMarginSize(30);
        companyView.setView(HavePicTextView.PicType.Left,140,140,36,R.color.color_000000);
        companyView.setGravity(Gravity.LEFT|Gravity.CENTER);
        companyView.setText(""+companyEvaluateBean.getName());
        ImageLoaderUtils.displayImage(companyEvaluateBean.getPicture(),companyView.getImageView());
        TextUtils.textBold(companyView.getTextView());

        ViewSizeUtil.configViewInLinearLayout(submitBtn,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,100,0,100},new int[]{0,20,0,20},40,R.color.color_FFFFFF);
        submitBtn.setGravity(Gravity.CENTER);
    }
    @Override
    public void saveInvoiceCommentDetailSuccess(String info) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(info);
            // The server message is shown whatever the status. Only status 200 closes the screen,
            // so after a rejected submit the ratings stay in place for another try.
            ToastUtils.showToast(jsonObject.optString("mes"));
            if(jsonObject.optInt("status") == 200){
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveInvoiceCommentDetailError() {
        // Only the dialog is closed. The entered ratings stay so the user can submit again.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
