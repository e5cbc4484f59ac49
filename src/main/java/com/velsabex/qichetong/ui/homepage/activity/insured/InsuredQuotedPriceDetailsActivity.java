/*
 * Shows an insurance quote as a list of title/content rows and drives the order's next step from a
 * single submit button. The launching intent picks the mode: type 1 brings a raw quote JSON string
 * and a trial id, which fill fixed rows from titles plus one row per risk, and the button submits
 * an application. Type 2 brings a serialized InsuranceOrderBean whose policy status sets the
 * button label and action, while its risk rows arrive later from a query. Requests go through the
 * presenter, and each result callback closes the shared loading dialog. processLogic relies on the
 * fields that bindViews reads from the intent.
 */
package com.velsabex.qichetong.ui.homepage.activity.insured;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insured.InsuranceOrderBean;
import com.velsabex.qichetong.model.homepage.insured.InsuredQuotedPriceBean;
import com.velsabex.qichetong.model.homepage.insured.InsuredSettingPicBean;
import com.velsabex.qichetong.presenter.homepage.insured.InsuredQuotedPriceDetailsPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.insured.InsuredQuotedPriceDetailsAdapter;
import com.velsabex.qichetong.ui.homepage.view.insured.InsuredPayWindow;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.insured.InsuredQuotedPriceDetailsView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsuredQuotedPriceDetailsActivity extends BaseMvpActivity<InsuredQuotedPriceDetailsPresenter> implements InsuredQuotedPriceDetailsView, View.OnClickListener {

    private RecyclerView mRecyclerView;
    private TextView mTvSub;

    /**
     * Backing list shared with the adapter. Rows are appended by getListBean, getListBean2, the
     * risk loop in processLogic and onQueryInsuredRiskImgSuccess, and they show only after
     * notifyDataSetChanged.
     */
    private List<InsuredQuotedPriceBean> mInsuredQuotedPriceList = new ArrayList<>();
    private InsuredQuotedPriceDetailsAdapter mInsuredQuotedPriceDetailsAdapter;

    /**
     * Mode from the intent extra "type". The default 0 matches neither branch, so no rows are
     * built and the button submits through getInsuredInsurance.
     */
    private int mType;
    private String mTrialId;
    /**
     * Parsed quote for type 1. It stays null if the "response" string does not parse, and it is
     * later read again to build the submission body and the image requirements.
     */
    private JSONObject mJsonObject;

    /**
     * -1 means no order status yet, so the button submits an application. In type 2 it holds the
     * parsed policy status (1, 4 or 8 get labels). After a successful submission it becomes 1 or
     * 10, and onClick acts only on 4 and 10.
     */
    private int mClickType=-1;
    /**
     * Set from the submission response and passed to the picture upload screen.
     */
    private String mFiId;
    private InsuranceOrderBean mInsuranceOrderBean;

    /**
     * Holds the most recent loading dialog; each request overwrites it before the presenter call.
     */
    private Dialog mLoaging;

    /**
     * One entry per required image, filled from the quote's "images" array after submission.
     */
    private List<InsuredSettingPicBean> mInsuredSettingPicList =new ArrayList<>();

    /**
     * Row order matters: index i here matches case i in both getListBean and getListBean2. A title
     * added without a matching case gets a row with no content.
     */
    public static String[] titles = new String[]{"品牌型号", "排量", "座位数", "新车购置价", "投保人", "被保人", "保费合计",
            "交强险", "车船税", "商业险合计", "商业险折扣", "连续承保期间出险次数"};



    @Override
    protected InsuredQuotedPriceDetailsPresenter createPresenter() {
        return new InsuredQuotedPriceDetailsPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_insured_quoted_price_details);

    }

    @Override
    protected void bindViews() {
        initTitleBar();
        ViewInitUtil.getFocus(commonTitle);
        commonTitle.setText("报价详情");

        // 1 = fresh quote passed as JSON, 2 = existing order passed as a serialized bean.
        mType = getIntent().getIntExtra("type", 0);
        if (mType==1){
            mTrialId = getIntent().getStringExtra("trialId");
            String response = getIntent().getStringExtra("response");
            try {
                // On a JSONException the trace is printed and mJsonObject stays null.
                mJsonObject = new JSONObject(response);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (mType==2){
            mInsuranceOrderBean = (InsuranceOrderBean) getIntent().getSerializableExtra("InsuranceOrderBean");
            String policy_status = mInsuranceOrderBean.getPolicyStatus();
            // The policy status string must hold an integer; it becomes the button mode used by
            // processLogic and onClick.
            mClickType = Integer.parseInt(policy_status);

        }


        mRecyclerView = (RecyclerView) get(R.id.rv_insured_quoted_price_details);
        mTvSub = (TextView) get(R.id.tv_insured_quoted_price_submit);

        initView();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter receives the same list instance, so later additions appear once it is
        // notified.
        mInsuredQuotedPriceDetailsAdapter = new InsuredQuotedPriceDetailsAdapter(mInsuredQuotedPriceList);
        mRecyclerView.setAdapter(mInsuredQuotedPriceDetailsAdapter);

        ViewSizeUtil.configViewInLinearLayout(mTvSub, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{60, 20, 60, 20}, new int[]{0, 30, 0, 30}, 30, R.color.white);
        mTvSub.setGravity(Gravity.CENTER);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Type 1 builds the twelve fixed rows first, then appends one row per entry of data.risks,
        // and then refreshes once.
        if (mType ==1){
            try {
                getListBean(mJsonObject, titles.length, mInsuredQuotedPriceList);
                JSONArray risks = mJsonObject.getJSONObject("data").getJSONArray("risks");
                for (int i = 0; i < risks.length(); i++) {
                    InsuredQuotedPriceBean insuredQuotedPriceBean = new InsuredQuotedPriceBean();
                    JSONObject risk = risks.getJSONObject(i);
                    // Title format: an amount of 10000 or more is shown in 万 using integer
                    // division, so 500000 gives "(50万)" and 15000 gives "(1万)". Otherwise a
                    // positive deductibleRate is shown as a percent, so 0.5 gives "(50.0%)".
                    // Otherwise the raw amount is shown, so 2000 gives "(2000)", and a missing
                    // amount gives "(0)".
                    if (risk.optInt("amount")>=10000){
                        insuredQuotedPriceBean.setTitle(risk.optString("name") + "(" + risk.optInt("amount")/ 10000 + "万)");
                    }else if (risk.has("deductibleRate")){
                        if (risk.optDouble("deductibleRate")>0){
                            insuredQuotedPriceBean.setTitle(risk.optString("name") + "(" + risk.optDouble("deductibleRate")*100 + "%)");

                        }else {
                            insuredQuotedPriceBean.setTitle(risk.optString("name"));
                        }
                    }else {
                        insuredQuotedPriceBean.setTitle(risk.optString("name") + "(" + risk.optInt("amount")  + ")");

                    }
                    // The premium is a double, so 1200 prints as "¥ 1200.0"; a missing premium
                    // makes optDouble return NaN.
                    insuredQuotedPriceBean.setContent("¥ " + risk.optDouble("premium"));
                    mInsuredQuotedPriceList.add(insuredQuotedPriceBean);
                }
                mInsuredQuotedPriceDetailsAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (mType==2){

            // Only status 4 keeps the default background and has an onClick action. Statuses 1 and
            // 8 are greyed, and other values leave the text unchanged.
            switch (mClickType){
                case 1:
                    mTvSub.setText("待核保");
                    mTvSub.setBackground(getResources().getDrawable(R.drawable.tab_gray_all_30dp));
                    break;
                case 4:
                    mTvSub.setText("待支付");
                    break;
                case 8:
                    mTvSub.setText("已承保");
                    mTvSub.setBackground(getResources().getDrawable(R.drawable.tab_gray_all_30dp));
                    break;
            }


            try {
                // Fixed rows come from the bean right away. Risk rows are requested here and
                // appended later in onQueryInsuredRiskImgSuccess.
                getListBean2( titles.length, mInsuredQuotedPriceList);
                queryInsuredRiskImg();

            }catch (JSONException e){
                e.printStackTrace();
            }

        }


    }



    @Override
    protected void setListener() {
        mTvSub.setOnClickListener(this);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * Builds one row per title index from the quote JSON. "applicants" is read from the top level,
     * while vehicle and premium fields come from data.vehicleInfo and data.baseInfo. A missing
     * object throws JSONException, which stops the loop with only the rows built so far.
     */
    private void getListBean(JSONObject jsonObject, int length, List<InsuredQuotedPriceBean> insuredQuotedPriceBeanList) throws JSONException {

        for (int i = 0; i < length; i++) {
            InsuredQuotedPriceBean insuredQuotedPriceBean = new InsuredQuotedPriceBean();
            insuredQuotedPriceBean.setTitle(titles[i]);
            // The applicant array is scanned again for every row, though only rows 4 and 5 use the
            // names. With duplicate flags, the last matching applicant wins.
            JSONArray applicants = jsonObject.getJSONArray("applicants");
            String insurName = "";
            String holderName = "";
            for (int j = 0; j < applicants.length(); j++) {
                JSONObject applicantJSONObject = applicants.getJSONObject(j);
                String insuredFlag = applicantJSONObject.optString("insuredFlag");
                switch (insuredFlag){
                    case "2":
                        holderName = applicantJSONObject.optString("name");
                        break;
                    case "3":
                        insurName =  applicantJSONObject.optString("name");
                        break;
                }
            }
            switch (i) {
                case 0:
                    insuredQuotedPriceBean.setContent( "" + jsonObject.getJSONObject("data").getJSONObject("vehicleInfo").optString("brandName"));
                    break;
                case 1:
                    insuredQuotedPriceBean.setContent( "" + jsonObject.getJSONObject("data").getJSONObject("vehicleInfo").optString("displacement"));
                    break;
                case 2:
                    insuredQuotedPriceBean.setContent( "" + jsonObject.getJSONObject("data").getJSONObject("vehicleInfo").optString("seatCount"));
                    break;
                case 3:
                    insuredQuotedPriceBean.setContent( "¥ " + jsonObject.getJSONObject("data").getJSONObject("vehicleInfo").optString("purchasePrice"));
                    break;
                case 4:
                    // Row 4 takes the name of the applicant flagged "3", and row 5 takes the one
                    // flagged "2".
                    insuredQuotedPriceBean.setContent( "" + insurName);
                    break;
                case 5:
                    insuredQuotedPriceBean.setContent( "" + holderName);
                    break;
                case 6:
                    insuredQuotedPriceBean.setContent( "¥ " + jsonObject.getJSONObject("data").getJSONObject("baseInfo").optString("totalPremium"));
                    break;
                case 7:
                    insuredQuotedPriceBean.setContent( "¥ " + jsonObject.getJSONObject("data").getJSONObject("baseInfo").optString("tciPremium"));
                    break;
                case 8:
                    insuredQuotedPriceBean.setContent( "¥ " + jsonObject.getJSONObject("data").getJSONObject("baseInfo").optString("vehicleTax"));
                    break;
                case 9:
                    insuredQuotedPriceBean.setContent( "¥ " + jsonObject.getJSONObject("data").getJSONObject("baseInfo").optString("vciPremium"));
                    break;
                case 10:
                    insuredQuotedPriceBean.setContent(jsonObject.getJSONObject("data").getJSONObject("baseInfo").optString("vciDiscount"));
                    break;
                case 11:
                     int tciLossOccurredCount = 0;
                     int vciLossOccurredCount = 0;
                    // optString returns "" for a missing key, so an absent count stays 0. optInt
                    // also yields 0 for a non-numeric value, so tci 1 and vci 2 display as "3".
                    if (!MyStringUtil.isEmpty("" + jsonObject.getJSONObject("data").getJSONObject("baseInfo").optString("tciLossOccurredCount"))) {
                        tciLossOccurredCount = jsonObject.getJSONObject("data").getJSONObject("baseInfo").optInt("tciLossOccurredCount");
                    } else {
                        tciLossOccurredCount = 0;
                    }
                    if (!MyStringUtil.isEmpty("" + jsonObject.getJSONObject("data").getJSONObject("baseInfo").optString("vciLossOccurredCount"))) {
                        vciLossOccurredCount = jsonObject.getJSONObject("data").getJSONObject("baseInfo").optInt("vciLossOccurredCount");
                    } else {
                        vciLossOccurredCount = 0;
                    }
                    insuredQuotedPriceBean.setContent(  "" + (tciLossOccurredCount + vciLossOccurredCount));
                    break;


            }

            insuredQuotedPriceBeanList.add(insuredQuotedPriceBean);
        }
    }

    /**
     * Fills the same twelve rows from the order bean instead of JSON. Here row 4 uses the holder
     * name and row 5 the insured name.
     */
    private void getListBean2(int length, List<InsuredQuotedPriceBean> insuredQuotedPriceBeanList) throws JSONException {

        for (int i = 0; i < length; i++) {
            InsuredQuotedPriceBean insuredQuotedPriceBean = new InsuredQuotedPriceBean();
            insuredQuotedPriceBean.setTitle(titles[i]);
            switch (i) {
                case 0:
                    insuredQuotedPriceBean.setContent( "" + mInsuranceOrderBean.getBrandName());
                    break;
                case 1:
                    insuredQuotedPriceBean.setContent( "" + mInsuranceOrderBean.getDisplacement());
                    break;
                case 2:
                    insuredQuotedPriceBean.setContent( "" + mInsuranceOrderBean.getSeatCount());
                    break;
                case 3:
                    insuredQuotedPriceBean.setContent( "¥ " + mInsuranceOrderBean.getPurchasePrice());
                    break;
                case 4:
                    insuredQuotedPriceBean.setContent( "" + mInsuranceOrderBean.getHoldername());
                    break;
                case 5:
                    insuredQuotedPriceBean.setContent( "" + mInsuranceOrderBean.getInsuredname());
                    break;
                case 6:
                    insuredQuotedPriceBean.setContent( "¥ " + mInsuranceOrderBean.getTotalPremium());
                    break;
                case 7:
                    insuredQuotedPriceBean.setContent( "¥ " + mInsuranceOrderBean.getTciPremium());
                    break;
                case 8:
                    insuredQuotedPriceBean.setContent( "¥ " + mInsuranceOrderBean.getVehicleTax());
                    break;
                case 9:
                    insuredQuotedPriceBean.setContent( "¥ " + mInsuranceOrderBean.getVciPremium());
                    break;
                case 10:
                    insuredQuotedPriceBean.setContent( "" + mInsuranceOrderBean.getVciDiscount());
                    break;
                case 11:
                    // The counts are doubles, so "1" and "2" display as "3.0". An empty string is
                    // treated as 0.
                    double tciLossOccurredCount = 0;
                    double vciLossOccurredCount = 0;
                    if (!MyStringUtil.isEmpty(mInsuranceOrderBean.getTciLossOccurredCount())) {
                        tciLossOccurredCount = Double.parseDouble(mInsuranceOrderBean.getTciLossOccurredCount());
                    } else {
                        tciLossOccurredCount = 0;
                    }
                    if (!MyStringUtil.isEmpty(mInsuranceOrderBean.getVciLossOccurredCount())) {
                        vciLossOccurredCount = Double.parseDouble(mInsuranceOrderBean.getVciLossOccurredCount());
                    } else {
                        vciLossOccurredCount = 0;
                    }
                    insuredQuotedPriceBean.setContent(  "" + (tciLossOccurredCount + vciLossOccurredCount));
                    break;


            }

            insuredQuotedPriceBeanList.add(insuredQuotedPriceBean);
        }
    }


    /**
     * 提交投保申请
     */
    private void getInsuredInsurance(){
        // The request body holds the trial id, the stored user logic id, and the quote's baseInfo
        // and risks sent back unchanged.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("trialId",mTrialId);
            jsonObject.put("logicid", SharedPreferencesUtil.getUserLogicId(this));
            JSONObject baseInfo = mJsonObject.getJSONObject("data").getJSONObject("baseInfo");
            JSONArray risks = mJsonObject.getJSONObject("data").getJSONArray("risks");
            jsonObject.put("returnBaseInfo",baseInfo);
            jsonObject.put("risks",risks);
            Log.i("param",jsonObject.toString());
            // The dialog is created before the presenter call so that either callback can close
            // it.
            mLoaging = LoadDialogUtils.createLoadingDialog(InsuredQuotedPriceDetailsActivity.this, "正在加载");
            mvpPresenter.getInsuredInsurance(jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * 查询投保险种明细
     */
    private void queryInsuredRiskImg(){
        // The only parameter is the order's fiId; the response adds risk rows to the list.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("fiId",mInsuranceOrderBean.getFiId());
            mLoaging = LoadDialogUtils.createLoadingDialog(InsuredQuotedPriceDetailsActivity.this, "正在加载");
            mvpPresenter.queryInsuredRiskImg(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_insured_quoted_price_submit:
                //点击提交
                if (mClickType!=-1){
                    switch (mClickType){
                        case 4:
                            Intent intent=new Intent(this, InsuredPayWebActivity.class);
                            String type = mInsuranceOrderBean.getType();
                            int payType =-1;
                            // Maps the order type string to a payment route: "0"→0, "2"→1, "3"→2,
                            // "5"→3, and anything else to -1.
                            switch (type) {
                                case "0":
                                    payType = 0;
                                    break;
                                case "2":
                                    payType = 1;
                                    break;

                                case "5":
                                    payType = 3;
                                     break;
                                case "3":
                                     payType = 2;
                                     break;
                                default:
                                    payType = -1;
                                    break;
                            }
                            // Routes 0 and 3 open the pay web page with only the payUrl, route 1
                            // also passes type 2, and route 2 shows a popup that dismisses itself
                            // on item click. Unknown types only show a toast.
                            switch (payType){
                                case 0:
                                    intent.putExtra("payUrl",mInsuranceOrderBean.getPayUrl());
                                    startActivity(intent);
                                    break;
                                case 1:
                                    intent.putExtra("payUrl",mInsuranceOrderBean.getPayUrl());
                                    intent.putExtra("type",2);
                                    startActivity(intent);
                                    break;
                                case 2:
                                    new InsuredPayWindow(this, mInsuranceOrderBean.getPayUrl(), new InsuredPayWindow.OnViewClickListener() {
                                        @Override
                                        public void onItemClick(PopupWindow popupWindow, String typeCall) {
                                            popupWindow.dismiss();
                                        }
                                    });
                                    break;
                                case 3:
                                    intent.putExtra("payUrl",mInsuranceOrderBean.getPayUrl());

                                    startActivity(intent);
                                    break;
                                default:
                                    MyToast.showToastSHORT("该单支付方式手机不支持，请联系后台客服询问支付。");
                                    break;
                            }
                            break;
                        case 10:

                            // Reopens the upload screen with the slot list and fiId built by the
                            // last successful submission.
                            Intent intent4=new Intent(this,InsuredSettingPicActivity.class);
                            Bundle bundle3 = new Bundle();
                            bundle3.putSerializable("insuredSettingPicList", (Serializable) mInsuredSettingPicList);
                            bundle3.putString("fiId", mFiId);
                            intent4.putExtras(bundle3);
                            startActivity(intent4);
                            break;
                    }
                }else {
                    getInsuredInsurance();
                }
                break;
        }
        // Reports every click to the analytics helper, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onGetInsuredInsuranceSuccess(Object success) {
        // The dialog is closed first so that it disappears whatever the status.
        LoadDialogUtils.closeDialog(mLoaging);
        JSONObject jsonObject=(JSONObject)success;
        if (jsonObject.optInt("status")== 200){
            try {
                // Image requirements come from the original quote, not from the response. For each
                // image, a leastCount of 0 marks the application as sent and calls finish();
                // otherwise it adds leastCount upload slots, so leastCount 2 adds two beans with
                // that typeName and type. The loop continues after finish(), and mClickType ends
                // with the last image's value. With an empty array, mClickType stays -1.
                JSONArray images = mJsonObject.getJSONObject("data").getJSONArray("images");
                for (int i = 0; i < images.length(); i++) {
                    JSONObject image = images.getJSONObject(i);
                    if (image.optInt("leastCount")==0){
                        mClickType = 1;
                        mTvSub.setText("已申请");
                        MyToast.showToastLONG("意向投保申请成功");
                        finish();
                    }else {
                        mClickType =10;
                        for (int j = 0; j < image.optInt("leastCount");j++) {
                            InsuredSettingPicBean insuredSettingPicBean=new InsuredSettingPicBean();
                            insuredSettingPicBean.setTitle(image.optString("typeName"));
                            insuredSettingPicBean.setType(image.optString("type"));
                            mInsuredSettingPicList.add(insuredSettingPicBean);
                        }
                        mTvSub.setText("上传证件图片");

                    }
                }
                // The response's fiId is kept for the upload screen, whether or not it is opened
                // now.
                mFiId =jsonObject.getJSONObject("data").optString("fiId");
                // Opens picture upload right away only when the last image needed files. The
                // button label "上传证件图片" and mode 10 let the user reopen it later.
                if (mClickType ==10){
                    Intent intent4=new Intent(this,InsuredSettingPicActivity.class);
                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("insuredSettingPicList", (Serializable) mInsuredSettingPicList);
                    bundle3.putString("fiId", mFiId);
                    intent4.putExtras(bundle3);
                    startActivity(intent4);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The server message is shown for status 200 as well as for failures.
            ToastUtils.showToast(jsonObject.optString("mes"));



        }else {
            ToastUtils.showToast(jsonObject.optString("mes"));
        }

    }

    @Override
    public void onGetInsuredInsuranceError(Throwable throwable) {
        // On failure only the dialog is closed; the button keeps its mode, so the user can submit
        // again.
        LoadDialogUtils.closeDialog(mLoaging);
    }

    @Override
    public void onQueryInsuredRiskImgSuccess(Object success) {
        LoadDialogUtils.closeDialog(mLoaging);
        JSONObject jsonObject=(JSONObject)success;
        if (jsonObject.optInt("status")== 200){
            try {
                JSONArray faInsuranceItemsList = jsonObject.getJSONArray("faInsuranceItemsList");
                for (int i = 0; i < faInsuranceItemsList.length(); i++) {
                    InsuredQuotedPriceBean insuredQuotedPriceBean = new InsuredQuotedPriceBean();
                    JSONObject risk = faInsuranceItemsList.getJSONObject(i);
                    // Unlike the type 1 risk rows, amounts here always use the 万 format, so an
                    // amount below 10000 shows "(0万)".
                    insuredQuotedPriceBean.setTitle(risk.optString("name") + "(" + risk.optInt("amount")/ 10000 + "万)");
                    insuredQuotedPriceBean.setContent("¥ " + risk.optDouble("premium"));
                    mInsuredQuotedPriceList.add(insuredQuotedPriceBean);
                }
                mInsuredQuotedPriceDetailsAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else {
            ToastUtils.showToast(jsonObject.optString("mes"));
        }
    }

    @Override
    public void onQueryInsuredRiskImgError(Throwable throwable) {
        // Only closes the dialog, so the type 2 list keeps just its fixed rows.
        LoadDialogUtils.closeDialog(mLoaging);
    }



}
