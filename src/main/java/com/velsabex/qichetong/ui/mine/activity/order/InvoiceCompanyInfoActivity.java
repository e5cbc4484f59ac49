/*
 * Lets the user create or edit a company invoice title (name, tax number, address, phone, bank and
 * account) and save it through the presenter. processLogic pre-fills the form from an optional
 * InvoiceReceiptBean extra and keeps its id, and that id decides whether the save button creates
 * or updates the record. The picture icon starts a chain: permission check, photo chooser,
 * compression, SendDataHandler, an OSS upload under invoice/ and an OCR request whose result fills
 * the name and tax number. The single loadingDialog field is opened before each request and closed
 * by the callback that ends it, and for the picture chain that dialog spans all the steps.
 */
package com.velsabex.qichetong.ui.mine.activity.order;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.mine.order.InvoiceReceiptBean;
import com.velsabex.qichetong.presenter.mine.order.InvoiceCompanyInfoPresenter;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.AliYunOssUtils;
import com.velsabex.qichetong.utils.myutils.ImageCompressUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.PhotoChooseUtils;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.order.InvoiceCompanyInfoView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceCompanyInfoActivity extends BaseMvpActivity<InvoiceCompanyInfoPresenter> implements InvoiceCompanyInfoView, View.OnClickListener {

    private TextView mTvTiShi;
    private LinearLayout mLlInfo;
    private TextView companyNameTitle;
    private EditText companyName;
    private ImageView mIvCompanyName;
    private TextView companyIrdTitle;
    private EditText companyIrd;
    private TextView companyAddressTitle;
    private EditText companyAddress;
    private TextView companyPhoneTitle;
    private EditText companyPhone;
    private TextView companyBankTitle;
    private EditText companyBank;
    private TextView bankNumberTitle;
    private EditText bankNumber;
    private TextView saveBtn;
    /**
     * Cleared and handed to the photo chooser on each tap, then replaced by the list returned in
     * onActivityResult, where only the first entry is used.
     */
    private ArrayList<String> mPicList = new ArrayList<>();
    /**
     * Local path of the compressed picture; submitPic uploads the file from this path.
     */
    private String mPicPath;
    /**
     * Object key the picture is uploaded under; submitOcrImage sends the same value as imageUrl,
     * so it must be set before the OCR request is built.
     */
    private String mPicNetName;
    /**
     * Empty or null means the form is creating a new title; it is set only from the intent extra,
     * and onClick picks update instead of save once it has a value.
     */
    private String id;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_invoice_company_info);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        commonTitle.setText("新增发票抬头");

        mTvTiShi = (TextView)get(R.id.tv_invoice_company_info_tishi);
        mLlInfo = (LinearLayout)get(R.id.ll_invoice_company_info);

        companyNameTitle = (TextView)get(R.id.company_name_title);
        companyName =(EditText)get(R.id.company_name);

        mIvCompanyName = (ImageView)get(R.id.iv_company_name);

        companyIrdTitle = (TextView)get(R.id.company_ird_title);
        companyIrd = (EditText)get(R.id.company_ird);

        companyAddressTitle = (TextView)get(R.id.company_address_title);
        companyAddress = (EditText)get(R.id.company_address);

        companyPhoneTitle = (TextView)get(R.id.company_phone_title);
        companyPhone =(EditText)get(R.id.company_phone);

        companyBankTitle = (TextView)get(R.id.company_bank_title);
        companyBank = (EditText)get(R.id.company_bank);

        bankNumberTitle = (TextView)get(R.id.bank_number_title);
        bankNumber = (EditText)get(R.id.bank_number);

        saveBtn = (TextView)get(R.id.save_btn);

        setView();

        ViewInitUtil.getFocus(commonTitle);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The extra is present only when an existing title is being edited; without it every field
        // keeps its layout default and id stays unset.
        if (getIntent().getSerializableExtra("invoiceReceiptBean")!=null){
            InvoiceReceiptBean invoiceReceiptBean = (InvoiceReceiptBean) getIntent().getSerializableExtra("invoiceReceiptBean");
            companyName.setText(""+invoiceReceiptBean.getDwMc());
            companyIrd.setText(""+invoiceReceiptBean.getDwSh());
            companyAddress.setText(MyStringUtil.isEmptyNull(invoiceReceiptBean.getDwDz()));
            companyPhone.setText(MyStringUtil.isEmptyNull(invoiceReceiptBean.getDwDh()));
            companyBank.setText(MyStringUtil.isEmptyNull(invoiceReceiptBean.getDwKhyh()));
            bankNumber.setText(MyStringUtil.isEmptyNull(invoiceReceiptBean.getDwYhzh()));


            // Storing the id here is what later routes the save button to
            // updateInvoiceApplication.
            id = invoiceReceiptBean.getId();
        }

    }

    @Override
    protected void setListener() {
        mIvCompanyName.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
    }

    /**
     * 页面元素统一适配
     */
    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(mTvTiShi,WRAP_CONTENT,WRAP_CONTENT,new int[]{54,36,54,36},null,24,R.color.color_8A8A8B);

        ViewSizeUtil.configViewInLinearLayout(mLlInfo,MATCH_PARENT,WRAP_CONTENT,new int[]{28,0,28,36},new int[]{27,0,27,0});

        initTitleView(companyNameTitle,true);
        initContentView(companyName);
        ViewSizeUtil.configViewInLinearLayout(mIvCompanyName,36,28,new int[]{28,0,0,0},null);
        initTitleView(companyIrdTitle,true);
        initContentView(companyIrd);

        initTitleView(companyAddressTitle,false);
        initContentView(companyAddress);

        initTitleView(companyPhoneTitle,false);
        initContentView(companyPhone);

        initTitleView(companyBankTitle,false);
        initContentView(companyBank);
        initTitleView(bankNumberTitle,false);
        initContentView(bankNumber);

        ViewSizeUtil.configViewInLinearLayout(saveBtn,MATCH_PARENT,98,new int[]{30, 30, 30, 40}, null,36, R.color.color_FFFFFF);
        saveBtn.setGravity(Gravity.CENTER);
    }

    private void initTitleView(TextView textView,boolean isFirst){
        // isFirst picks 113 instead of 126 for the third entry of the int array; it is true only
        // for the name and tax-number titles, the two fields onClick requires.
        ViewSizeUtil.configViewInLinearLayout(textView,WRAP_CONTENT,WRAP_CONTENT,new int[]{0,38,isFirst?113:126,38},null,24,R.color.color_ff484848);
        TextUtils.textBold(textView);
    }

    private void initContentView(EditText editText){
        // Width 0 with weight 1.0F is the LinearLayout way to let each input take the room left in
        // its row beside the title.
        ViewSizeUtil.configViewInLinearLayout(editText,0,WRAP_CONTENT,1.0F,new int[]{0,0,0,0},new int[]{0,0,0,0},24,R.color.color_ff484848);
        editText.setHintTextColor(getResources().getColor(R.color.color_A9AAAB));
    }

    //企业信息
    private void saveInvoiceApplicationTitle() {
        // The payload has no id key, so it describes a new record. The dialog is created only
        // after every put succeeds, so a JSONException leaves no dialog open; otherwise
        // saveInvoiceApplicationTitleSuccess or Error closes it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dwmc",companyName.getText().toString());
            jsonObject.put("dwsh",companyIrd.getText().toString());
            jsonObject.put("dwdz",companyAddress.getText().toString());
            jsonObject.put("dwdh",companyPhone.getText().toString());
            jsonObject.put("dwkhyh",companyBank.getText().toString());
            jsonObject.put("dwyhzh",bankNumber.getText().toString());
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            jsonObject.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey(this));
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.saveInvoiceApplicationTitle(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //更新企业信息
    private void updateInvoiceApplication() {
        // Same payload as saveInvoiceApplicationTitle plus the stored id, and the dialog is closed
        // by the update callbacks instead.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",id);
            jsonObject.put("dwmc",companyName.getText().toString());
            jsonObject.put("dwsh",companyIrd.getText().toString());
            jsonObject.put("dwdz",companyAddress.getText().toString());
            jsonObject.put("dwdh",companyPhone.getText().toString());
            jsonObject.put("dwkhyh",companyBank.getText().toString());
            jsonObject.put("dwyhzh",bankNumber.getText().toString());
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            jsonObject.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey(this));
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.updateInvoiceApplication(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化顶部栏
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }


    @Override
    protected InvoiceCompanyInfoPresenter createPresenter() {
        return new InvoiceCompanyInfoPresenter(this);
    }

    //权限拒绝
    @PermissionNo(1001)
    private void getDefeated(List<String> grantedPermissions) {
        // Only when the user has chosen to always deny does this open the system settings dialog,
        // under the same request code 1001; a plain denial does nothing here.
        if (AndPermission.hasAlwaysDeniedPermission(this, grantedPermissions)) {
            AndPermission.defaultSettingDialog(this, 1001).show();
        }
    }

    //权限同意
    @PermissionYes(1001)
    private void getSucceed(List<String> grantedPermissions) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11 with RESULT_OK is handled; a cancelled chooser or any other request
        // code leaves the form and picture fields as they were.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            // The returned list replaces mPicList, and get(0) below needs it to hold at least one
            // path.
            mPicList = data.getStringArrayListExtra("select_result");

            mPicPath = ImageCompressUtils.compressImageToFile(mPicList.get(0), 50);

            LogUtil.i("zqr","picPath========"+mPicPath);

            // An empty path from the compressor counts as a failed pick and only shows a toast, so
            // no dialog is opened.
            if(!MyStringUtil.isEmpty(mPicPath)){
                // This dialog stays open through SendDataHandler, the upload and the OCR request.
                // It is closed on whichever step fails, or in the OCR callbacks.
                loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
                new SendDataHandler(InvoiceCompanyInfoActivity.this, new SendDataHandler.GetStsTokenListener() {
                    @Override
                    public void onSuccess() {
                        submitPic();
                    }

                    @Override
                    public void onError() {
                        LoadDialogUtils.closeDialog(loadingDialog);
                    }
                });
            }else {
                MyToast.showToastSHORT("图片选择失败");
            }
        }
    }

    private void submitPic(){
        // The key joins the time folder from MyToolsUtil with a generated .png name, giving a path
        // of the form invoice/<time>/<name>.png.
        String fileName = MyToolsUtil.getUpDataTime()+"/"+MyToolsUtil.getPhotoName(".png");
        mPicNetName = "invoice/"+fileName;
        AliYunOssUtils.sendFileToOss(mPicNetName, mPicPath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // A finished upload leads straight into the OCR request, with the loading dialog
                // still showing.
                submitOcrImage();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                ToastUtils.showToast("图片上传失败，请稍后重试");
                LoadDialogUtils.closeDialog(loadingDialog);
            }
        });
    }

    private void submitOcrImage() {
        // If the presenter or its view is gone by the time the upload callback runs, a new
        // presenter bound to this activity is created so the OCR result can still come back here.
        if (mvpPresenter == null || null == mvpPresenter.mvpView) {
            mvpPresenter = createPresenter();
        }

        JSONObject object = new JSONObject();
        try {
            //设置需要上传的参数
            object.put("imageUrl", mPicNetName);
            object.put("imageType", "3");
            mvpPresenter.submitOcrImage(this, object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            // No presenter callback will run after this failure, so the dialog has to be closed
            // here.
            LoadDialogUtils.closeDialog(loadingDialog);
        }
    }


    @Override
    public void saveInvoiceApplicationTitleSuccess(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(json);

            // The server message is shown whatever the status. optInt gives 0 when status is
            // missing, so only an explicit 200 closes the screen, and the user stays on the form
            // otherwise.
            ToastUtils.showToast(jsonObject.optString("mes"));

            if (jsonObject.optInt("status")==200){
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveInvoiceApplicationTitleError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void updateInvoiceApplicationSuccess(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(json);

            // Same handling as the save result: the message is always shown and only status 200
            // finishes the activity.
            ToastUtils.showToast(jsonObject.optString("mes"));

            if (jsonObject.optInt("status")==200){
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateInvoiceApplicationError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void submitOcrImageSuccess(String json) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(json);

            // A non-200 reply only shows its message. For 200, getJSONObject throws if data is
            // missing, and the catch below then leaves every field unchanged.
            if(jsonObject.optInt("status")!=200){
                ToastUtils.showToast(jsonObject.optString("mes"));
            }else{
                JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                // A missing or empty OCR value becomes an empty field. The other four fields are
                // cleared after this, so details from an earlier title are not kept next to a
                // newly recognised company.
                companyName.setText(MyStringUtil.isEmpty(dataJsonObject.optString("buyerName"))?"":dataJsonObject.optString("buyerName"));
                companyIrd.setText(MyStringUtil.isEmpty(dataJsonObject.optString("unitSalesIdentificationCode"))?"":dataJsonObject.optString("unitSalesIdentificationCode"));
                companyAddress.setText("");
                companyPhone.setText("");
                companyBank.setText("");
                bankNumber.setText("");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitOcrImageError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_company_name:
                // All three permissions must already be granted to open the chooser. Otherwise the
                // rationale dialog asks under code 1001, and its outcome goes to the methods
                // annotated with 1001.
                if (AndPermission.hasPermission(this, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    // 有权限，直接do anything.
                    mPicList.clear();
                    PhotoChooseUtils.choosePhoto(this, mPicList, 1, true);
                } else {
                    // 申请权限。
                    AndPermissionUtils.showRationaleDialog(this, 1001, "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                }

                break;
            case R.id.save_btn:
                // Only name and tax number are checked, in that order, so an empty name hides a
                // missing tax number. For example, a filled form with no id calls
                // saveInvoiceApplicationTitle, and one opened from an existing title calls
                // updateInvoiceApplication.
                if(MyStringUtil.isEmpty(companyName.getText().toString())){
                    ToastUtils.showToast("请填写公司名称");
                } else if(MyStringUtil.isEmpty(companyIrd.getText().toString())){
                    ToastUtils.showToast("请填写公司税号");
                } else if(MyStringUtil.isEmpty(id)){
                    saveInvoiceApplicationTitle();
                }else {
                    updateInvoiceApplication();
                }
                break;
        }
        // Runs for every click, including taps where validation fails and nothing is sent.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
