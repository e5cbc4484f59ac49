/*
 * Shows an agreement page in a WebView with a tick-box row and a submit button, and sends one of
 * three requests depending on the "type" extra. For type 2, the submit gathers the applicant's or
 * a helper person's data from the launching Intent into JSON. For type 3, it requests a contract.
 * The presenter reports back through the success and error callbacks. Those callbacks close the
 * shared loadingDialog and open LeaseSubmitActivity or LeaseSignActivity. The mClick flag set by
 * the tick-box row gates every submit, and mContractNumber carries a value from one contract
 * response into the next contract request.
 */
package com.velsabex.qichetong.ui.mine.activity.lease;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.mine.lease.LeaseContractPresenter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.lease.LeaseContractView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the view the presenter reports results to and as the click listener for the
 * tick-box row and the button.
 */
public class LeaseContractActivity extends BaseMvpActivity<LeaseContractPresenter> implements LeaseContractView, View.OnClickListener{

    private LinearLayout mLlXieYi;
    private ImageView mIvXieYi;
    private TextView mTvXieYi;
    private WebView mWeb;
    private TextView mTvBt;
    /**
     * Agreement tick state, toggled by the row and checked before any submit; it starts false, so
     * the first button tap only shows a toast.
     */
    private boolean mClick;
    /**
     * Flow selector from the "type" extra: 2 and 3 change the texts and the submit action, and a
     * missing extra gives 0, which changes neither.
     */
    private int mType;
    /**
     * Holds HTML markup that setView renders as page data; it is not fetched as an address.
     */
    private String mHeTongUrl;
    /**
     * Starts empty and is filled only by onSaveLeaseApplyContractSuccess, so a later contract
     * request sends the number returned by the previous one.
     */
    private String mContractNumber = "";

    @Override
    protected LeaseContractPresenter createPresenter() {
        // The presenter receives this activity as its view, so its results arrive in the
        // on...Success and on...Error methods below.
        return new LeaseContractPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_lease_contract);
    }

    @Override
    protected void bindViews() {
        // Both extras are read before setView runs at the end of this method, because setView uses
        // mHeTongUrl and mType.
        mHeTongUrl = getIntent().getStringExtra("heTongUrl");
        BaseApplication.getInstance().addActivity(this);
        mType = getIntent().getIntExtra("type", 0);
        initNewAllTitleBar();
        mWeb = get(R.id.web_lease_contract);
        mLlXieYi = get(R.id.ll_lease_contract_xieyi);
        mIvXieYi = get(R.id.iv_lease_contract_xieyi);
        mTvXieYi = get(R.id.tv_lease_contract_xieyi);
        mTvBt = get(R.id.tv_lease_contract_bt);
        // Must come after the get(...) lookups above, since it sizes and fills the views they
        // assign.
        setView();
    }

    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(mWeb, MATCH_PARENT, 0, 1F, new int[]{20,40,20,20}, null);
        ViewInitUtil.setWebView(LeaseContractActivity.this, mWeb);
        // The HTML string is shown as page content with MIME type text/html and UTF-8 encoding;
        // the JSHookAop call passes the same arguments on to the analytics SDK's web hook.
        JSHookAop.loadDataWithBaseURL(mWeb, "", mHeTongUrl, "text/html", "UTF-8", null);
        mWeb.loadDataWithBaseURL("", mHeTongUrl, "text/html", "UTF-8", null);
        ViewSizeUtil.configViewInLinearLayout(mIvXieYi, 25, 25, new int[]{54,0,12,0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvXieYi, MATCH_PARENT, WRAP_CONTENT, new int[]{0,0,54,0}, null, 18, R.color.color_DE5347);
        // Type 2 titles the screen as credit authorization and names the application form and the
        // credit inquiry authorization. Type 3 titles it as contract signing. Any other type keeps
        // the layout's own texts.
        if(mType == 2){
            commonTitle.setText("征信授权");
            mTvXieYi.setText("我已仔细阅读并同意《业务申请书》和《个人信息及征信查询授权书》并授权相关主体获取使用个人信息");
        }else if(mType == 3){
            commonTitle.setText("签署合同");
            mTvXieYi.setText("我已仔细阅读并确认已理解《小車逸享合同》的全部条款，同意按上述信息办理业务");
        }


        // Lets the long agreement sentence wrap over several lines instead of being cut to one.
        mTvXieYi.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(mTvBt, 400, 100, new int[]{20,74,20,34}, null, 36, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
    }

    @Override
    protected void setListener() {
        // Only the button and the whole tick-box row listen; the icon and text inside the row
        // react through the row's click.
        mTvBt.setOnClickListener(this);
        mLlXieYi.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    //初始化沉浸式
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    /**
     * Builds the applicant's application from the Intent and sends it through the presenter. It is
     * used for type 2 when "xieZhu" is false. The request body holds the edited scheme list,
     * personInfoDto, three image entries, productId and the stored member key.
     */
    private void saveLeaseApplyInfo(){
        try {
            var params = new JSONObject();
            // 申请方案
            var applySchemeDto = new JSONObject(getIntent().getStringExtra("dataApplyObject"));
            // Entries of the scheme list are edited in place, so the same JSONArray object is
            // later put into params with the changes.
            var array = applySchemeDto.getJSONArray("applySchemeDto");
            for(int i = 0; i < array.length(); i++){
                JSONObject object = array.getJSONObject(i);
                // Every entry gets the financing term, whatever its fundPayType.
                object.put("fundPayValue", getIntent().getStringExtra("RongZiQiXian"));
                // Turns the fundPayType code into a case number for the next switch. For example,
                // "1" gives 5, so the entry's amount becomes the RongZiPrice extra; "4" gives 4,
                // so selectFlag becomes "1" when the YanBao extra is true and "0" otherwise. An
                // unknown code gives -1, and that entry keeps only fundPayValue.
                int integer = switch (object.optString("fundPayType")) {
                    case "1" -> 5;
                    case "2" -> 3;
                    case "3" -> 2;
                    case "4" -> 4;
                    case "5" -> 1;
                    case "6" -> 0;
                    default -> -1;
                };
                switch (integer) {
                    case 5 -> object.put("amount", getIntent().getStringExtra("RongZiPrice"));
                    case 4 -> object.put("selectFlag", getIntent().getBooleanExtra("YanBao", false) ? "1" : "0");
                    case 3 -> object.put("selectFlag", getIntent().getBooleanExtra("JingPing", false) ? "1" : "0");
                    case 2 -> object.put("selectFlag", getIntent().getBooleanExtra("YangChe", false) ? "1" : "0");
                    case 1 -> object.put("selectFlag", getIntent().getBooleanExtra("BaoXian", false) ? "1" : "0");
                    case 0 -> object.put("selectFlag", getIntent().getBooleanExtra("GouZhi", false) ? "1" : "0");
                    default -> {
                    }
                }
            }
            // saleOlderId comes from the top-level "number" of the same scheme object; optString
            // yields an empty string if it is missing.
            params.put("saleOlderId", applySchemeDto.optString("number"));
            params.put("applySchemeDto", array);

            // 客户信息
            var personInfoDto = new JSONObject();
            var tFlCustomerInfoModel = new JSONObject();
            var obj = new JSONObject(getIntent().getStringExtra("dataIdCardObject"));
            tFlCustomerInfoModel.put("name", obj.optString("name"));
            tFlCustomerInfoModel.put("idNo", obj.optString("idNo"));
            // The Chinese value for male maps to "1" and female to "2"; any other value leaves
            // "sex" out of the object.
            if(obj.optString("sex").equals("男")){
                tFlCustomerInfoModel.put("sex","1");
            }else if(obj.optString("sex").equals("女")){
                tFlCustomerInfoModel.put("sex","2");
            }
            tFlCustomerInfoModel.put("address", obj.optString("address"));
            tFlCustomerInfoModel.put("birthday", obj.optString("birthday"));

            // These fields come straight from extras. A missing extra yields null, and org.json's
            // put with a null value removes the key instead of storing null.
            tFlCustomerInfoModel.put("phone", getIntent().getStringExtra("phone"));
            tFlCustomerInfoModel.put("education", getIntent().getStringExtra("xueLiKey"));
            tFlCustomerInfoModel.put("marital", getIntent().getStringExtra("hunYinKey"));
            tFlCustomerInfoModel.put("housing", getIntent().getStringExtra("zhuFangKey"));
            tFlCustomerInfoModel.put("carUseType", getIntent().getStringExtra("gouCheKey"));
            tFlCustomerInfoModel.put("monthIncome", getIntent().getStringExtra("yueShouRu"));
            tFlCustomerInfoModel.put("monthExpend", getIntent().getStringExtra("yueZhiChu"));
            tFlCustomerInfoModel.put("companyName", getIntent().getStringExtra("companyName"));
            tFlCustomerInfoModel.put("companyPhone", getIntent().getStringExtra("companyPhone"));
            tFlCustomerInfoModel.put("residence", getIntent().getStringExtra("juZhuAddress"));
            tFlCustomerInfoModel.put("position", getIntent().getStringExtra("companyZhiWei"));
            tFlCustomerInfoModel.put("workYears", getIntent().getStringExtra("companyYear"));
            tFlCustomerInfoModel.put("companyAddress", getIntent().getStringExtra("companyAddress"));
            personInfoDto.put("tFlCustomerInfoModel", tFlCustomerInfoModel);


            var jsonObject3 = new JSONObject();
            jsonObject3.put("depositaryBank", getIntent().getStringExtra("kaiHu"));
            jsonObject3.put("bankMobile", getIntent().getStringExtra("bankPhone"));
            jsonObject3.put("bankCardNum", getIntent().getStringExtra("bankNumer"));
            // Here the bank details go in as a single object; saveHelpPerson sends the same fields
            // inside a one-element array.
            personInfoDto.put("tFlCustomerBankInfoModelList", jsonObject3);


            var jsonObject4 = new JSONObject();
            jsonObject4.put("otherContectsName", getIntent().getStringExtra("lianXiRenName"));
            jsonObject4.put("relationship", getIntent().getStringExtra("guanXiKey"));
            jsonObject4.put("phone", getIntent().getStringExtra("lianXiRenPhone"));
            jsonObject4.put("address", getIntent().getStringExtra("lianXiRenAddress"));
            personInfoDto.put("tFlCustomerOthercontectsInfoModelList", jsonObject4);
            params.put("personInfoDto", personInfoDto);


            // 文件信息
            var array2 = new JSONArray();
            // The three image entries are written at fixed indexes 0, 1 and 2: ID front, ID back,
            // bank card.
            var p1 = new JSONObject();
            p1.put("businessType", "idCard");
            p1.put("name", "身份证正面.jpg");
            p1.put("url", getIntent().getStringExtra("zhengMianPicUrl"));
            array2.put(0, p1);

            var p2 = new JSONObject();
            p2.put("businessType", "idCard");
            p2.put("name", "身份证背面.jpg");
            p2.put("url", getIntent().getStringExtra("fanMianPicUrl"));
            array2.put(1, p2);

            var p3 = new JSONObject();
            p3.put("businessType", "bankCard");
            p3.put("name", "银行卡.jpg");
            p3.put("url", getIntent().getStringExtra("bankPicUrl"));
            array2.put(2, p3);
            params.put("fileList", array2);

            // productId identifies the product here; the helper request sends orderId instead.
            params.put("productId", getIntent().getStringExtra("productId"));
            params.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey(this));

            // A presenter is rebuilt when it is missing or its mvpView has been cleared, so the
            // callback has a view to report back to.
            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            Log.i("paramsparams", params.toString());
            // The dialog is shown before the request starts and is closed in the matching success
            // or error callback.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.saveLeaseApplyInfo(this, params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a helper person's record for type 2 when "xieZhu" is true. It tags the record to an
     * existing orderId and sends it through saveHelpPerson, whose callback follows the same path
     * as the applicant flow.
     */
    private void saveHelpPerson(){
        try {
            var params = new JSONObject();
            // 协助人信息
            var tFlHelpPersonInfoDto = new JSONObject();
            var tFlHelpPersonInfoModel = new JSONObject();
            var obj = new JSONObject(getIntent().getStringExtra("dataIdCardObject"));
            tFlHelpPersonInfoModel.put("name", obj.optString("name"));
            tFlHelpPersonInfoModel.put("idNo", obj.optString("idNo"));
            if(obj.optString("sex").equals("男")){
                tFlHelpPersonInfoModel.put("sex","1");
            }else if(obj.optString("sex").equals("女")){
                tFlHelpPersonInfoModel.put("sex","2");
            }
            tFlHelpPersonInfoModel.put("address", obj.optString("address"));
            tFlHelpPersonInfoModel.put("birthday", obj.optString("birthday"));
            // The phone number comes from the stored user phone, not from the "phone" extra that
            // the applicant request uses.
            tFlHelpPersonInfoModel.put("phone", SharedPreferencesUtil.getUserPhone(this));

            tFlHelpPersonInfoModel.put("education", getIntent().getStringExtra("xueLiKey"));
            tFlHelpPersonInfoModel.put("marital", getIntent().getStringExtra("hunYinKey"));
            tFlHelpPersonInfoModel.put("housing", getIntent().getStringExtra("zhuFangKey"));
            tFlHelpPersonInfoModel.put("carUseType", getIntent().getStringExtra("gouCheKey"));
            tFlHelpPersonInfoModel.put("monthIncome", getIntent().getStringExtra("yueShouRu"));
            tFlHelpPersonInfoModel.put("monthExpend", getIntent().getStringExtra("yueZhiChu"));
            tFlHelpPersonInfoModel.put("companyName", getIntent().getStringExtra("companyName"));
            tFlHelpPersonInfoModel.put("companyPhone", getIntent().getStringExtra("companyPhone"));
            tFlHelpPersonInfoModel.put("residence", getIntent().getStringExtra("juZhuAddress"));
            tFlHelpPersonInfoModel.put("position", getIntent().getStringExtra("companyZhiWei"));
            tFlHelpPersonInfoModel.put("workYears", getIntent().getStringExtra("companyYear"));
            tFlHelpPersonInfoModel.put("companyAddress", getIntent().getStringExtra("companyAddress"));
            tFlHelpPersonInfoDto.put("tFlCustomerInfoModel", tFlHelpPersonInfoModel);

            var jsonObject3 = new JSONObject();
            jsonObject3.put("depositaryBank", getIntent().getStringExtra("kaiHu"));
            jsonObject3.put("bankMobile", getIntent().getStringExtra("bankPhone"));
            jsonObject3.put("bankCardNum", getIntent().getStringExtra("bankNumer"));
            // The bank details and, further down, the contact are each wrapped in a one-element
            // array.
            var jsonArray = new JSONArray();
            jsonArray.put(0, jsonObject3);
            tFlHelpPersonInfoDto.put("tFlCustomerBankInfoModelList", jsonArray);

            var jsonObject4 = new JSONObject();
            jsonObject4.put("otherContectsName", getIntent().getStringExtra("lianXiRenName"));
            jsonObject4.put("relationship", getIntent().getStringExtra("guanXiKey"));
            jsonObject4.put("phone", getIntent().getStringExtra("lianXiRenPhone"));
            jsonObject4.put("address", getIntent().getStringExtra("lianXiRenAddress"));
            var jsonArray2 = new JSONArray();
            jsonArray2.put(0, jsonObject4);
            tFlHelpPersonInfoDto.put("tFlCustomerOthercontectsInfoModelList", jsonArray2);

            // guaranteeType is added only when "xieZhu" is true. Since this method is reached only
            // in that case, the condition always holds on the current path.
            if(getIntent().getBooleanExtra("xieZhu", false)){
                tFlHelpPersonInfoDto.put("guaranteeType", getIntent().getStringExtra("xieZhuType"));
            }
            params.put("helpPersonInfoDto", tFlHelpPersonInfoDto);

            // 文件信息
            var array2 = new JSONArray();
            var p1 = new JSONObject();
            // Both ID images are tagged otherApplyAgreement here, where the applicant request uses
            // idCard; the bank card keeps bankCard.
            p1.put("businessType", "otherApplyAgreement");
            p1.put("name", "身份证正面.jpg");
            p1.put("url", getIntent().getStringExtra("zhengMianPicUrl"));
            array2.put(0, p1);

            var p2 = new JSONObject();
            p2.put("businessType", "otherApplyAgreement");
            p2.put("name", "身份证背面.jpg");
            p2.put("url", getIntent().getStringExtra("fanMianPicUrl"));
            array2.put(1, p2);

            var p3 = new JSONObject();
            p3.put("businessType", "bankCard");
            p3.put("name", "银行卡.jpg");
            p3.put("url", getIntent().getStringExtra("bankPicUrl"));
            array2.put(2, p3);
            params.put("fileList", array2);

            params.put("orderId", getIntent().getStringExtra("orderId"));
            params.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey(this));

            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            Log.i("paramsparamsXieZhu", params.toString());
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.saveHelpPerson(this, params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // The button submits, and the row toggles mClick along with its icon.
        switch (view.getId()){
            case R.id.tv_lease_contract_bt:
                if(mClick){
                    // The presenter call depends on the flow: type 2 chooses between helper and
                    // applicant with the same "xieZhu" extra, type 3 requests the contract, and
                    // other types do nothing even when ticked.
                    switch (mType){
                        case 2:
                            if(getIntent().getBooleanExtra("xieZhu", false)){
                                saveHelpPerson();
                            }else {
                                saveLeaseApplyInfo();
                            }
                            break;
                        case 3:
                            saveLeaseApplyContract();
                            break;
                    }
                }else {
                    MyToast.showToastSHORT("请先同意勾选协议");
                }
                break;
            case R.id.ll_lease_contract_xieyi:
                // Each row tap flips the flag and swaps the icon between the red ticked image and
                // the grey one.
                if(!mClick){
                    mClick = true;
                    mIvXieYi.setImageResource(R.drawable.cb_red);
                }else {
                    mClick = false;
                    mIvXieYi.setImageResource(R.drawable.icon_cb_gray_que);
                }
                break;
        }
        // The analytics click event is recorded for every click, including button taps refused for
        // lack of a tick.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Requests a contract through the presenter with the contract number, member key, the fixed
     * version and createType values, and the shop key taken from the "billorgunitid" extra.
     */
    private void saveLeaseApplyContract(){
        try {
            var params = new JSONObject();
            params.put("contractNumber", mContractNumber);
            params.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey(this));
            params.put("versionNumber", "YQZL-YX-04");
            params.put("shopErpkey", getIntent().getStringExtra("billorgunitid"));
            params.put("createType", "0");
            if (mvpPresenter == null || mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.saveLeaseApplyContract(this, params.toString());
            Log.i("paramsparams", params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveLeaseApplyInfoSuccess(String data) {
        // The dialog is closed before parsing, so it disappears even if the response text is not
        // valid JSON.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Any status other than 200 only shows the server's "mes" text. On 200 the same text
            // is shown and the submit-result screen opens.
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
                startActivity(new Intent(this, LeaseSubmitActivity.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveLeaseApplyInfoError(Throwable e) {
        // A failed request only closes the dialog; no message is shown.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onSaveHelpPersonSuccess(String data) {
        // Same handling as the applicant response: close the dialog, show "mes", and open
        // LeaseSubmitActivity only on status 200.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
                startActivity(new Intent(this, LeaseSubmitActivity.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveHelpPersonError(Throwable e) {
        // Like the other error callbacks, this one only dismisses the loading dialog.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onSaveLeaseApplyContractSuccess(String data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            } else {
                // getJSONObject throws when "contract" is missing; the catch below then swallows
                // it, so no number is stored and the signing screen is not opened.
                JSONObject jsonObject1 = jsonObject.getJSONObject("contract");
                // The stored number is sent by the next saveLeaseApplyContract call from this
                // screen.
                mContractNumber = jsonObject1.optString("contract_number");

                Intent intent = new Intent(this, LeaseSignActivity.class);
                intent.putExtra("orderIdJinDu", getIntent().getStringExtra("orderIdJinDu"));
                intent.putExtra("billorgunitid", getIntent().getStringExtra("billorgunitid"));
                // The response's "content" becomes the next screen's "heTongUrl", the same extra
                // this activity renders as HTML.
                intent.putExtra("heTongUrl", jsonObject.optString("content"));
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveLeaseApplyContractError(Throwable e) {
        // Failure only closes the dialog; mContractNumber keeps its previous value.
        LoadDialogUtils.closeDialog(loadingDialog);

    }
}
