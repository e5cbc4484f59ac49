/*
 * Shows one insurance company's introduction and six rating scores for the CompanyEvaluateBean
 * passed in the "companyEvaluateBean" extra. bindViews reads that extra, titles the screen with
 * the company name, styles the views and attaches an empty row list to a vertical RecyclerView.
 * onStart sends the company's inscompanyid to the presenter behind a loading dialog. The presenter
 * answers through onGetInvoiceCommentContentSuccess, which fills the text and rebuilds the rows,
 * or through the error callback; both close the dialog.
 */
package com.velsabex.qichetong.ui.homepage.activity.insurance;

import android.content.Intent;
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
import com.velsabex.qichetong.presenter.homepage.insurance.InsuranceCompanyEvaluateDetailPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.insurance.EvaluateItemAdapter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.insurance.InsuranceCompanyEvaluateDetailView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保险公司评价详情页
 */
public class InsuranceCompanyEvaluateDetailActivity extends BaseMvpActivity<InsuranceCompanyEvaluateDetailPresenter> implements View.OnClickListener, InsuranceCompanyEvaluateDetailView {

    /**
     * Read once in bindViews, then reused for the request in onStart and for the extra sent when
     * the button is clicked.
     */
    private CompanyEvaluateBean companyEvaluateBean;
    private TextView contentTitle;
    private TextView content;
    private TextView evaluateTitle;
    private RecyclerView evaluateView;
    private TextView evaluateBtn;

    @Override
    protected InsuranceCompanyEvaluateDetailPresenter createPresenter() {
        return new InsuranceCompanyEvaluateDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_insurance_company_evaluate_detail);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        // The cast expects a CompanyEvaluateBean under this key, which InsuranceEvaluateActivity
        // puts from its list; appending "" turns a null name into the text null.
        companyEvaluateBean = (CompanyEvaluateBean) getIntent().getSerializableExtra("companyEvaluateBean");
        commonTitle.setText(companyEvaluateBean.getName() + "");
        contentTitle = get(R.id.content_title);
        content = get(R.id.content);
        evaluateTitle = get(R.id.evaluate_title);
        evaluateView = get(R.id.evaluate_view);
        evaluateBtn = get(R.id.evaluate_btn);
        setView();

        // This one list instance stays bound to the adapter; the success callback clears and
        // refills it rather than replacing it, so notifyDataSetChanged is enough to redraw.
        itemList = new ArrayList<>();
        evaluateView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new EvaluateItemAdapter(itemList);
        evaluateView.setAdapter(adapter);
    }

    /**
     * onStart runs on every return to the foreground, so coming back from
     * SendInsuranceEvaluateActivity reloads the introduction and scores with a fresh loading
     * dialog.
     */
    @Override
    protected void onStart() {
        super.onStart();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("inscompanyid", companyEvaluateBean.getInscompanyid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loadingDialog = LoadDialogUtils.createLoadingDialog(InsuranceCompanyEvaluateDetailActivity.this, getString(R.string.loadding));
        mvpPresenter.getInvoiceCommentContent(jsonObject.toString());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        evaluateBtn.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(contentTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 30, 0, 40}, null, 42, R.color.color_000000);
        TextUtils.textBold(contentTitle);
        ViewSizeUtil.configViewInLinearLayout(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                null, new int[]{0, 0, 0, 40}, 30, R.color.color_000000);
        // Lets the introduction wrap over several lines instead of being cut to one.
        content.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(evaluateTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 30, 0, 40}, null, 42, R.color.color_000000);
        TextUtils.textBold(evaluateTitle);
        ViewSizeUtil.configViewInLinearLayout(evaluateBtn, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 70, 0, 50}, new int[]{0, 20, 0, 20}, 40, R.color.color_FFFFFF);
        evaluateBtn.setGravity(Gravity.CENTER);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.evaluate_btn:
                Intent intent = new Intent(InsuranceCompanyEvaluateDetailActivity.this, SendInsuranceEvaluateActivity.class);
                intent.putExtra("companyEvaluateBean", companyEvaluateBean);
                startActivity(intent);
                break;
        }
        // Placed after the switch, so every click is reported whatever the view id.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private EvaluateItemAdapter adapter;
    private List<EvaluateItemBean> itemList;
    /**
     * Paired by index with keyArray: row i gets label nameArray[i] and the score from response
     * field keyArray[i], so both arrays need the same order and six entries.
     */
    private String[] nameArray = new String[]{"价格优势", "投保方便", "救援速度", "理赔速度", "服务态度", "增值服务"};
    private String[] keyArray = new String[]{"priceadvantage", "convenient", "rescuespeed", "claimsettlement", "serviceattitude", "addedservice"};

    @Override
    public void onGetInvoiceCommentContentSuccess(Object object) {
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject json = (JSONObject) object;
        // Clearing first stops repeated onStart loads from stacking duplicate rows.
        itemList.clear();
        content.setText(json.optString("insintrodution"));
        // Always six rows; optString yields an empty string for an absent field, so a response
        // without rescuespeed still produces the third row, with an empty score.
        for (int i = 0; i < 6; i++) {
            EvaluateItemBean bean = new EvaluateItemBean();
            bean.setName(nameArray[i]);
            bean.setScore(json.optString(keyArray[i]));
            itemList.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only closes the dialog; the text and rows keep what they showed before.
     */
    @Override
    public void onGetInvoiceCommentContentError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
