/*
 * Collects an applicant's housing, income, work and second-contact details for a lease
 * application, then saves them with data carried in the launching Intent. Five rows are dropdowns
 * filled from a server dictionary through SendDataHandler, and eleven are free-text inputs. Both
 * kinds register themselves in two lists while the views are set up, and checkEmpty walks those
 * lists before any save. The save builds one JSON request, sends it through the presenter, and the
 * success callback forwards the form and the original extras to LeaseBusinessApplyActivity. The
 * Intent's "type" extra decides what the bottom button does: 1 saves, 2 opens a confirm dialog.
 */
package com.velsabex.qichetong.ui.mine.activity.lease;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insured.InsuredXiaLaBean;
import com.velsabex.qichetong.presenter.mine.lease.LeaseBankCardInfoPresenter;
import com.velsabex.qichetong.ui.homepage.view.insured.InsuredXiaLaPopupWindow;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HaveTitleEditView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HaveTitleTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.lease.LeaseBankCardInfoView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the form, everything comes from the launching Intent. "type" picks the button mode and
 * "xieZhu" picks the request shape. "dataIdCardObject" must parse as a JSON object, and so must
 * "dataApplyObject" when "xieZhu" is false, or no request is sent.
 */
public class LeaseBankCardInfoActivity extends BaseMvpActivity<LeaseBankCardInfoPresenter> implements LeaseBankCardInfoView, View.OnClickListener {
    private LinearLayout mLlInfo,mLlWork,mLlLianXiRen;
    private HavePicTextView mHptvInfoTitle,mHptvWorkTitle,mHptvLianXiRenTitle;
    private HaveTitleTextView mHttvXueLi,mHttvHunYin,mHttvZhuFang,mHttvYongTu,mHttvGuanXi;
    private HaveTitleEditView mHtedJuZhuAddress,mHtedYueShou,mHtedYueZhi,mHtedCompanyName,mHtedZhiWei,mHtedYear,mHtedCompanyPhone,mHtedCompanyAddress,
            mHtedLianXiRenName,mHtedLianXiRenPhone,mHtedLianXiRenAddress;
    /**
     * Filled by the HaveTitleEditView overload of setContentView in the order setView calls it;
     * checkEmpty checks these inputs in that same order, so reordering setView changes which
     * missing field is reported first.
     */
    private List<HaveTitleEditView> mHtetList = new ArrayList<>();
    /**
     * Dropdown rows, registered by the HaveTitleTextView overload; checkEmpty checks them only
     * after every text input is filled.
     */
    private List<HaveTitleTextView> mHttvList = new ArrayList<>();
    private TextView mTvBt;
    /**
     * Each dropdown list is cleared and refilled on every successful dictionary response, so
     * opening a dropdown twice never stacks duplicate entries.
     */
    private List<InsuredXiaLaBean> mXueLiList = new ArrayList<>();
    /**
     * Stays null until the user picks an education option; the JSON request and the next screen's
     * extras read it directly.
     */
    private String mXueLiKey;
    private List<InsuredXiaLaBean> mHunYinList = new ArrayList<>();
    private String mHunYinKey;
    private List<InsuredXiaLaBean> mZhuFangList = new ArrayList<>();
    private String mZhuFangKey;
    private List<InsuredXiaLaBean> mGouCheList = new ArrayList<>();
    private String mGouCheKey;
    private List<InsuredXiaLaBean> mGuanXiList = new ArrayList<>();
    private String mGuanXiKey;
    /**
     * Starts empty and is replaced by the contract_number from a successful save, so a later save
     * from this same screen sends the number the server returned.
     */
    private String mContractNumber = "";

    @Override
    protected LeaseBankCardInfoPresenter createPresenter() {
        // The activity is passed as the view that receives onSaveLeaseApplyContractSuccess and
        // onSaveLeaseApplyContractError; saveLeaseApplyContract builds a new presenter this way if
        // the current one or its view is gone.
        return new LeaseBankCardInfoPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_lease_bank_card_info);
    }

    @Override
    protected void bindViews() {
        BaseApplication.getInstance().addActivity(this);
        initNewAllTitleBar();
        commonTitle.setText("详细信息");

        mLlInfo = (LinearLayout) get(R.id.ll_lease_bank_card_info);
        mHptvInfoTitle = (HavePicTextView) get(R.id.hptv_lease_bank_card_info_title);
        mHttvXueLi = (HaveTitleTextView) get(R.id.hptv_lease_bank_card_xueli);
        mHttvHunYin = (HaveTitleTextView) get(R.id.hptv_lease_bank_card_hunyin);
        mHttvZhuFang = (HaveTitleTextView) get(R.id.hptv_lease_bank_card_zhufang);
        mHtedJuZhuAddress = (HaveTitleEditView) get(R.id.hted_lease_bank_card_juzhu_address);
        mHtedYueShou = (HaveTitleEditView) get(R.id.hted_lease_bank_card_yueshou);
        mHtedYueZhi = (HaveTitleEditView) get(R.id.hted_lease_bank_card_yuezhi);
        mHttvYongTu = (HaveTitleTextView) get(R.id.hptv_lease_bank_card_yongtu);

        mLlWork = (LinearLayout) get(R.id.ll_lease_bank_card_work);
        mHptvWorkTitle = (HavePicTextView) get(R.id.hptv_lease_bank_card_work_title);
        mHtedCompanyName = (HaveTitleEditView) get(R.id.hted_lease_bank_card_company_name);
        mHtedZhiWei = (HaveTitleEditView) get(R.id.hted_lease_bank_card_zhiwei);
        mHtedYear = (HaveTitleEditView) get(R.id.hted_lease_bank_card_year);
        mHtedCompanyPhone = (HaveTitleEditView) get(R.id.hted_lease_bank_company_phone);
        mHtedCompanyAddress = (HaveTitleEditView) get(R.id.hted_lease_bank_company_address);

        mLlLianXiRen = (LinearLayout) get(R.id.ll_lease_bank_card_lianxiren);
        mHptvLianXiRenTitle = (HavePicTextView) get(R.id.hptv_lease_bank_card_lianxiren_title);
        mHtedLianXiRenName = (HaveTitleEditView) get(R.id.hted_lease_bank_card_lianxiren_name);
        mHttvGuanXi = (HaveTitleTextView) get(R.id.httv_lease_bank_card_guanxi);
        mHtedLianXiRenPhone = (HaveTitleEditView) get(R.id.hted_lease_bank_card_lianxiren_phone);
        mHtedLianXiRenAddress = (HaveTitleEditView) get(R.id.hted_lease_bank_lianxiren_address);
        mTvBt = (TextView) get(R.id.tv_lease_bank_info_bt);
        // Must come after all lookups above, because setView dereferences every field and
        // registers each row in the validation lists.
        setView();
        ViewInitUtil.getFocus(mLlInfo);
    }

    /**
     * Styles the three sections and registers every row. The two-argument setContentView calls are
     * this class's overloads, not the Activity method. Each call appends one row to a validation
     * list, so running this method twice would make checkEmpty check every row twice.
     */
    private void setView() {
        ViewSizeUtil.configViewInLinearLayout(mLlInfo,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{20,40,20,12},null);

        ViewSizeUtil.configViewInLinearLayout(mHptvInfoTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{24,40,24,66},null);
        mHptvInfoTitle.setMarginSize(22);
        mHptvInfoTitle.setView(HavePicTextView.PicType.Left,8,8,28, R.color.color_ff484848);
        TextUtils.textBold(mHptvInfoTitle.getTextView());
        mHptvInfoTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        mHptvInfoTitle.setText("基本信息");

        // Titles are padded with two full-width spaces to six characters, e.g. "学历情况" (4) plus 2 =
        // 6. That matches the six-character "与申请人关系" title, so the inputs line up in one column.
        setContentView(mHttvXueLi,"学历情况　　");
        setContentView(mHttvHunYin,"婚姻情况　　");
        setContentView(mHttvZhuFang,"住房情况　　");

        setContentView(mHtedJuZhuAddress,"居住地址　　");
        // Address inputs are fixed at exactly three lines with text anchored to the top, both
        // inside the input and for the whole row.
        mHtedJuZhuAddress.getContentView().setSingleLine(false);
        mHtedJuZhuAddress.getContentView().setMinLines(3);
        mHtedJuZhuAddress.getContentView().setMaxLines(3);
        mHtedJuZhuAddress.getContentView().setGravity(Gravity.TOP);
        mHtedJuZhuAddress.getContentView().setHint("请填写详细地址（如XX省XX市XX区XX街X路XXXXX小区XX栋X单元X楼X号）");
        mHtedJuZhuAddress.setGravity(Gravity.TOP);
        setContentView(mHtedYueShou,"月均收入　　");
        // Income and expense accept digits with a decimal point; the text is sent as entered,
        // without being parsed into a number.
        mHtedYueShou.getContentView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setContentView(mHtedYueZhi,"月均支出　　");
        mHtedYueZhi.getContentView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setContentView(mHttvYongTu,"购车用途　　");

        ViewSizeUtil.configViewInLinearLayout(mLlWork,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{20,0,20,12},null);

        ViewSizeUtil.configViewInLinearLayout(mHptvWorkTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{24,40,24,66},null);
        mHptvWorkTitle.setMarginSize(22);
        mHptvWorkTitle.setView(HavePicTextView.PicType.Left,8,8,28, R.color.color_ff484848);
        TextUtils.textBold(mHptvWorkTitle.getTextView());
        mHptvWorkTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        mHptvWorkTitle.setText("工作信息");

        setContentView(mHtedCompanyName,"单位名称　　");
        setContentView(mHtedZhiWei,"工作职位　　");
        setContentView(mHtedYear,"工作年限　　");
        // Work years accepts digits only, with no decimal flag, unlike the income fields.
        mHtedYear.getContentView().setInputType(InputType.TYPE_CLASS_NUMBER);
        setContentView(mHtedCompanyPhone,"办公电话　　");
        // setFilters replaces the input's filter array, so the 11-character cap is the only filter
        // left on this field; together with the numeric input type it allows at most 11 digits.
        mHtedCompanyPhone.getContentView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        mHtedCompanyPhone.getContentView().setInputType(InputType.TYPE_CLASS_NUMBER);
        setContentView(mHtedCompanyAddress,"单位地址　　");
        mHtedCompanyAddress.getContentView().setSingleLine(false);
        mHtedCompanyAddress.getContentView().setMinLines(3);
        mHtedCompanyAddress.getContentView().setMaxLines(3);
        mHtedCompanyAddress.getContentView().setGravity(Gravity.TOP);
        mHtedCompanyAddress.getContentView().setHint("请填写详细地址（如XX省XX市XX区XX街X路XXXXX小区XX栋X单元X楼X号）");
        mHtedCompanyAddress.setGravity(Gravity.TOP);

        ViewSizeUtil.configViewInLinearLayout(mLlLianXiRen,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{20,0,20,12},null);

        ViewSizeUtil.configViewInLinearLayout(mHptvLianXiRenTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{24,40,24,66},null);
        mHptvLianXiRenTitle.setMarginSize(22);
        mHptvLianXiRenTitle.setView(HavePicTextView.PicType.Left,8,8,28, R.color.color_ff484848);
        TextUtils.textBold(mHptvLianXiRenTitle.getTextView());
        mHptvLianXiRenTitle.setImageResource(R.drawable.tab_ffff6f63_oval_all);
        mHptvLianXiRenTitle.setText("其他联系人");

        setContentView(mHtedLianXiRenName,"姓名　　　　");
        setContentView(mHttvGuanXi,"与申请人关系");
        setContentView(mHtedLianXiRenPhone,"联系电话　　");
        mHtedLianXiRenPhone.getContentView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        mHtedLianXiRenPhone.getContentView().setInputType(InputType.TYPE_CLASS_NUMBER);
        setContentView(mHtedLianXiRenAddress,"联系地址　　");
        mHtedLianXiRenAddress.getContentView().setSingleLine(false);
        mHtedLianXiRenAddress.getContentView().setMinLines(3);
        mHtedLianXiRenAddress.getContentView().setMaxLines(3);
        mHtedLianXiRenAddress.getContentView().setGravity(Gravity.TOP);
        mHtedLianXiRenAddress.getContentView().setHint("请填写详细地址（如XX省XX市XX区XX街X路XXXXX小区XX栋X单元X楼X号）");
        mHtedLianXiRenAddress.setGravity(Gravity.TOP);
        // The bottom button gets its own fixed size and text style instead of the row styling used
        // above.
        ViewSizeUtil.configViewInLinearLayout(mTvBt,400,100,new int[]{24,25,24,40},null,36,R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);

        // Only types 1 and 2 set a label; any other value, including the default 0 for a missing
        // extra, keeps the layout's text, and the button click then does nothing.
        int tpye = getIntent().getIntExtra("type",0);
        switch (tpye){
            case 1:
                mTvBt.setText("下一步");
                break;
            case 2:
                mTvBt.setText("提交");
                break;
        }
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
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
    /**
     * Returns true and shows one toast for the first empty row found, otherwise false. Text inputs
     * are checked before dropdowns, so if both a text input and a dropdown are empty, only the
     * text input is reported.
     */
    public boolean checkEmpty(){
        for (int i = 0; i < mHtetList.size(); i++) {
            if (MyStringUtil.isEmpty(mHtetList.get(i).getContentText())){
                // The prompt reuses the padded title, so the toast reads like "请输入居住地址" followed
                // by the two full-width spaces.
                MyToast.showToastSHORT("请输入"+mHtetList.get(i).getTitleView().getText().toString());
                return true;
            }
        }
        // A dropdown's content text is set in this class only together with its key, so a
        // non-empty row here means its key field was set too.
        for (int i = 0; i < mHttvList.size(); i++) {
            if (MyStringUtil.isEmpty(mHttvList.get(i).getContentText())){
                MyToast.showToastSHORT("请选择"+mHttvList.get(i).getTitleView().getText().toString());
                return true;
            }
        }
        return false;
    }
    /**
     * Turns a dropdown row into a clickable selector that routes its taps to onClick, and
     * registers it for the empty check.
     */
    private void setContentView(HaveTitleTextView htt, String title){
        ViewSizeUtil.configViewInLinearLayout(htt,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{54,0,54,40},null);
        ViewSizeUtil.configViewInLinearLayout(htt.getTitleView(),ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,20,0},null,26,R.color.color_ff484848);
        TextUtils.textBold(htt.getTitleView());
        ViewSizeUtil.configViewInLinearLayout(htt.getContentView(),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,0},new int[]{28,12,24,12},20,R.color.color_ff484848);
        htt.setTitleText(title);
        htt.getContentView().setHint("请选择"+title);
        htt.getContentView().setBackgroundResource(R.drawable.tab_bfbfbf_2dp);
        htt.setClick(true);
        htt.setOnClickListener(this);
        mHttvList.add(htt);
    }
    /**
     * Turns an input row into an editable field with an "请输入" hint, and registers it for the empty
     * check; input types and length limits are added afterwards by setView.
     */
    private void setContentView(HaveTitleEditView hted, String title){
        ViewSizeUtil.configViewInLinearLayout(hted,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{54,0,54,40},null);
        ViewSizeUtil.configViewInLinearLayout(hted.getTitleView(),ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,20,0},null,26,R.color.color_ff484848);
        TextUtils.textBold(hted.getTitleView());
        ViewSizeUtil.configViewInLinearLayout(hted.getContentView(),ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,0},new int[]{28,12,28,12},20,R.color.color_ff484848);
        hted.getContentView().setBackgroundResource(R.drawable.tab_bfbfbf_2dp);
        // Enables typing on the row; dropdown rows use setClick instead and get their text only
        // from a picked item.
        hted.setCanInput(true);
        hted.setTitleText(title+"");
        hted.getContentView().setHint("请输入"+title);
        mHtetList.add(hted);
    }
    @Override
    public void onClick(View v) {
        // Dropdown cases match the ids used when the rows were looked up; the button case handles
        // both save modes.
        switch (v.getId()){
            case R.id.hptv_lease_bank_card_xueli:
                // Each tap starts a new dictionary request for this row's type; the popup is built
                // only when the response arrives, so nothing appears until then.
                new SendDataHandler(this, MyJsonUtils.getDictType("EDUCATIONAL_BACKGROUND"), new SendDataHandler.GetSysDictListListener() {
                    @Override
                    public void onGetSysDictListSuccess(JSONArray dataJsonArray) {
                        // Replaces the previous options, so the popup always shows the latest
                        // dictionary contents.
                        mXueLiList.clear();
                        mXueLiList.addAll(MyJsonUtils.getXiaLaStringTextList(dataJsonArray,"value","key"));
                        InsuredXiaLaPopupWindow insuredXiaLaPopupWindow = new InsuredXiaLaPopupWindow(LeaseBankCardInfoActivity.this,
                                mXueLiList, new InsuredXiaLaPopupWindow.OnViewItemClickListener() {
                            @Override
                            public void onItemClick(PopupWindow popupWindow, InsuredXiaLaBean data) {
                                // The key goes to the request and the value is only displayed;
                                // both are overwritten each time the user picks again.
                                mXueLiKey = data.getKey();
                                mHttvXueLi.setContentText(data.getValue()+"");
                                popupWindow.dismiss();
                            }
                        });
                    }

                    // On failure no popup is built, and any earlier selection and key stay
                    // unchanged.
                    @Override
                    public void onGetSysDictListError() {

                    }
                });
                break;
            case R.id.hptv_lease_bank_card_hunyin:
                new SendDataHandler(this, MyJsonUtils.getDictType("MARITAL_STATUS"), new SendDataHandler.GetSysDictListListener() {
                    @Override
                    public void onGetSysDictListSuccess(JSONArray dataJsonArray) {
                        mHunYinList.clear();
                        mHunYinList.addAll(MyJsonUtils.getXiaLaStringTextList(dataJsonArray,"value","key"));
                        InsuredXiaLaPopupWindow insuredXiaLaPopupWindow = new InsuredXiaLaPopupWindow(LeaseBankCardInfoActivity.this,
                                mHunYinList, new InsuredXiaLaPopupWindow.OnViewItemClickListener() {
                            @Override
                            public void onItemClick(PopupWindow popupWindow, InsuredXiaLaBean data) {
                                mHunYinKey = data.getKey();
                                mHttvHunYin.setContentText(data.getValue()+"");
                                popupWindow.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onGetSysDictListError() {

                    }
                });
                break;
            case R.id.hptv_lease_bank_card_zhufang:
                new SendDataHandler(this, MyJsonUtils.getDictType("HOUSING_SITUATION"), new SendDataHandler.GetSysDictListListener() {
                    @Override
                    public void onGetSysDictListSuccess(JSONArray dataJsonArray) {
                        mZhuFangList.clear();
                        mZhuFangList.addAll(MyJsonUtils.getXiaLaStringTextList(dataJsonArray,"value","key"));
                        InsuredXiaLaPopupWindow insuredXiaLaPopupWindow = new InsuredXiaLaPopupWindow(LeaseBankCardInfoActivity.this,
                                mZhuFangList, new InsuredXiaLaPopupWindow.OnViewItemClickListener() {
                            @Override
                            public void onItemClick(PopupWindow popupWindow, InsuredXiaLaBean data) {
                                mZhuFangKey = data.getKey();
                                mHttvZhuFang.setContentText(data.getValue()+"");
                                popupWindow.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onGetSysDictListError() {

                    }
                });
                break;
            case R.id.hptv_lease_bank_card_yongtu:
                new SendDataHandler(this, MyJsonUtils.getDictType("PURCHASE_PURPOSE"), new SendDataHandler.GetSysDictListListener() {
                    @Override
                    public void onGetSysDictListSuccess(JSONArray dataJsonArray) {
                        mGouCheList.clear();
                        mGouCheList.addAll(MyJsonUtils.getXiaLaStringTextList(dataJsonArray,"value","key"));
                        InsuredXiaLaPopupWindow insuredXiaLaPopupWindow = new InsuredXiaLaPopupWindow(LeaseBankCardInfoActivity.this,
                                mGouCheList, new InsuredXiaLaPopupWindow.OnViewItemClickListener() {
                            @Override
                            public void onItemClick(PopupWindow popupWindow, InsuredXiaLaBean data) {
                                mGouCheKey = data.getKey();
                                mHttvYongTu.setContentText(data.getValue()+"");
                                popupWindow.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onGetSysDictListError() {

                    }
                });
                break;
            case R.id.httv_lease_bank_card_guanxi:
                new SendDataHandler(this, MyJsonUtils.getDictType("APPLICANT_RELATIONSHIP"), new SendDataHandler.GetSysDictListListener() {
                    @Override
                    public void onGetSysDictListSuccess(JSONArray dataJsonArray) {
                        mGuanXiList.clear();
                        mGuanXiList.addAll(MyJsonUtils.getXiaLaStringTextList(dataJsonArray,"value","key"));
                        InsuredXiaLaPopupWindow insuredXiaLaPopupWindow = new InsuredXiaLaPopupWindow(LeaseBankCardInfoActivity.this,
                                mGuanXiList, new InsuredXiaLaPopupWindow.OnViewItemClickListener() {
                            @Override
                            public void onItemClick(PopupWindow popupWindow, InsuredXiaLaBean data) {
                                mGuanXiKey = data.getKey();
                                mHttvGuanXi.setContentText(data.getValue()+"");
                                popupWindow.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onGetSysDictListError() {

                    }
                });
                break;
            case R.id.tv_lease_bank_info_bt:
                // Re-read on every click rather than cached, so it always follows the current
                // Intent.
                int tpye = getIntent().getIntExtra("type",0);
                switch (tpye){
                    case 1:
                        saveLeaseApplyContract();
                        break;
                    case 2:
                        showDialogs();
                        break;
                }
                break;
        }
        // Runs after every branch, including clicks that match no case, so each click is reported
        // once to the Sensors Data helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    /**
     * Both buttons only pass the press to the analytics helper; the AlertDialog closes on either
     * press, and this path never calls checkEmpty or the presenter.
     */
    private void showDialogs(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否提交");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.show();
    }

    /**
     * Validates the form, builds the request from the Intent and the form, and hands it to the
     * presenter. A JSONException at any step ends the method before the loading dialog or the
     * request is created.
     */
    private void saveLeaseApplyContract() { //保存租赁申请合同接口
        // Stops here after checkEmpty has already shown its toast, so no loading dialog appears
        // for an incomplete form.
        if (checkEmpty()) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // Empty on the first save; after a success it holds the server's contract number.
            jsonObject.put("contractNumber", mContractNumber);
            jsonObject.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey(this));
            jsonObject.put("versionNumber", "YQZL-YX-01");
            jsonObject.put("shopErpkey", getIntent().getStringExtra("billorgunitid"));
            jsonObject.put("createType", "0");
            // Without "xieZhu", applyRelation is "0", orderId is empty and a financing block is
            // built from "dataApplyObject". With it, the relation and order id come from extras
            // and no financing block is sent.
            if (!getIntent().getBooleanExtra("xieZhu", false)) {
                jsonObject.put("applyRelation", "0");
                jsonObject.put("orderId", "");
                jsonObject.put("saleOldernumber", getIntent().getStringExtra("saleNumber"));

                // Must hold a JSON object whose "applySchemeDto" is an array; a missing array
                // makes getJSONArray throw, and the request is abandoned.
                JSONObject dataApplyObject = new JSONObject(getIntent().getStringExtra("dataApplyObject"));
                JSONArray applySchemeDto = dataApplyObject.getJSONArray("applySchemeDto");
                String Tax = "";
                String YuanFang = "";
                String Decoration = "";
                String Insurance = "";
                String YanBao = "";
                // Entries are read in array order, and a later entry with the same fund pay type
                // overwrites an earlier amount. Types with no entry send "".
                for (int i = 0; i < applySchemeDto.length(); i++) {
                    JSONObject jsonObject1 = applySchemeDto.getJSONObject(i);
                    jsonObject1.optString("selectFlag");
                    // map the fund pay type to the fee it belongs to
                    int Choice;
                    // Maps "6" to tax, "5" to insurance, "3" to keepGift, "2" to decoration and
                    // "4" to continuedIns. Example:
                    // [{fundPayType:"6",amount:"3000"},{fundPayType:"2",amount:"500"}] gives tax
                    // "3000", decoration "500", others "".
                    switch (jsonObject1.optString("fundPayType")) {
                        case "1":
                            Choice = 5;
                            break;
                        case "2":
                            Choice = 3;
                            break;
                        case "3":
                            Choice = 2;
                            break;
                        case "4":
                            Choice = 4;
                            break;
                        case "5":
                            Choice = 1;
                            break;
                        case "6":
                            Choice = 0;
                            break;
                        default:
                            Choice = -1;
                            break;
                    }
                    // Choice 5 (fund pay type "1") and -1 have no case here, so their amounts are
                    // not recorded.
                    switch (Choice) {
                        case 0:
                            Tax = jsonObject1.optString("amount");
                            break;
                        case 1:
                            Insurance = jsonObject1.optString("amount");
                            break;
                        case 2:
                            YuanFang = jsonObject1.optString("amount");
                            break;
                        case 3:
                            Decoration = jsonObject1.optString("amount");
                            break;
                        case 4:
                            YanBao = jsonObject1.optString("amount");
                            break;
                    }
                }
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("productId", getIntent().getStringExtra("productId"));
                jsonObject1.put("carPriceFina", getIntent().getStringExtra("RongZiPrice"));
                // Each boolean extra becomes "1" or "0"; a missing extra counts as false and sends
                // "0".
                jsonObject1.put("taxFlag", getIntent().getBooleanExtra("GouZhi", false) ? "1" : "0");
                jsonObject1.put("insuranceFlag", getIntent().getBooleanExtra("BaoXian", false) ? "1" : "0");
                jsonObject1.put("keepGiftFlag", getIntent().getBooleanExtra("YangChe", false) ? "1" : "0");
                jsonObject1.put("decorationFlag", getIntent().getBooleanExtra("JingPing", false) ? "1" : "0");
                jsonObject1.put("continuedInsFlag", getIntent().getBooleanExtra("YanBao", false) ? "1" : "0");
                jsonObject1.put("tax", Tax);
                jsonObject1.put("insurance", Insurance);
                jsonObject1.put("keepGift", YuanFang);
                jsonObject1.put("decoration", Decoration);
                jsonObject1.put("continuedIns", YanBao);
                jsonObject1.put("period", getIntent().getStringExtra("RongZiQiXian"));
                // Nested as an object, so it is sent as a JSON sub-object rather than a string.
                jsonObject.put("financingCalculationDto", jsonObject1);
            } else {
                // getStringExtra returns null for an absent extra, and org.json's put drops the
                // key for a null value instead of writing JSON null.
                jsonObject.put("applyRelation", getIntent().getStringExtra("xieZhuType"));
                jsonObject.put("orderId", getIntent().getStringExtra("orderId"));
            }

            // Parsed in both branches; name, sex, idNo, certificateValidity and address are read
            // with optString, so missing members become "".
            JSONObject dataIdCardObject = new JSONObject(getIntent().getStringExtra("dataIdCardObject"));
            jsonObject.put("userName", dataIdCardObject.optString("name"));
            // "男" sends "1" and "女" sends "2"; any other value, including an empty one, leaves
            // "sex" out of the request.
            if (dataIdCardObject.optString("sex").equals("男")) {
                jsonObject.put("sex", "1");
            } else {
                if (dataIdCardObject.optString("sex").equals("女")) {
                    jsonObject.put("sex", "2");
                }
            }
            jsonObject.put("idNo", dataIdCardObject.optString("idNo"));
            jsonObject.put("certificateValidity", dataIdCardObject.optString("certificateValidity"));
            jsonObject.put("certificateAddress", dataIdCardObject.optString("address"));
            jsonObject.put("bankName", dataIdCardObject.optString("name"));
            jsonObject.put("bankPhone", getIntent().getStringExtra("bankPhone"));
            jsonObject.put("depositaryBank", getIntent().getStringExtra("kaiHu"));
            jsonObject.put("BankCardNum", getIntent().getStringExtra("bankNumer"));
            // These keys are set, because checkEmpty has confirmed every dropdown shows a picked
            // value.
            jsonObject.put("education", mXueLiKey);
            jsonObject.put("marital", mHunYinKey);
            jsonObject.put("housing", mZhuFangKey);
            jsonObject.put("residenceAddress", mHtedJuZhuAddress.getContentText());
            jsonObject.put("monthIncome", mHtedYueShou.getContentText());
            jsonObject.put("purpose", mGouCheKey);
            jsonObject.put("companyName", mHtedCompanyName.getContentText());
            jsonObject.put("position", mHtedZhiWei.getContentText());
            jsonObject.put("workYears", mHtedYear.getContentText());
            jsonObject.put("officeTelephone", mHtedCompanyPhone.getContentText());
            jsonObject.put("companyAddress", mHtedCompanyAddress.getContentText());
            jsonObject.put("otherContactName", mHtedLianXiRenName.getContentText());
            jsonObject.put("relationship", mGuanXiKey);
            jsonObject.put("otherContactPhone", mHtedLianXiRenPhone.getContentText());
            jsonObject.put("otherContactAddress", mHtedLianXiRenAddress.getContentText());

            // Rebuilds the presenter if it was released or lost its view, so the result callbacks
            // still reach this activity.
            if (null == mvpPresenter || null == mvpPresenter.mvpView) {
                mvpPresenter = createPresenter();
            }
            // Opened just before the request and closed in both the success and error callbacks.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.saveLeaseApplyContract(LeaseBankCardInfoActivity.this, jsonObject.toString()); //保存租赁申请合同
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onSaveLeaseApplyContractSuccess(String jsonStr) {
        // Closed first, so the dialog goes away whatever the response contains.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Any status other than 200, including a missing one (optInt gives 0), shows the
            // server's "mes" text and stays on this screen.
            if (jsonObject.optInt("status") != 200) {
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            }else {
                // A 200 response without a "contract" object throws here; it is caught below, so
                // no navigation happens and the contract number is not updated.
                JSONObject contract = jsonObject.getJSONObject("contract");
                // Stored before navigating, so returning here and saving again sends this number.
                mContractNumber = contract.optString("contract_number");
                // Forwards the original extras, the picked keys and the current field text, so the
                // next screen gets everything this one had plus the contract details.
                Intent intent = new Intent(LeaseBankCardInfoActivity.this, LeaseBusinessApplyActivity.class);
                intent.putExtra("dataIdCardObject", getIntent().getStringExtra("dataIdCardObject"));
                intent.putExtra("RongZiPrice", getIntent().getStringExtra("RongZiPrice"));
                intent.putExtra("RongZiQiXian", getIntent().getStringExtra("RongZiQiXian"));
                intent.putExtra("GouZhi", getIntent().getBooleanExtra("GouZhi", false));
                intent.putExtra("BaoXian", getIntent().getBooleanExtra("BaoXian", false));
                intent.putExtra("YangChe", getIntent().getBooleanExtra("YangChe", false));
                intent.putExtra("JingPing", getIntent().getBooleanExtra("JingPing", false));
                intent.putExtra("YanBao", getIntent().getBooleanExtra("YanBao", false));
                intent.putExtra("phone", getIntent().getStringExtra("phone"));
                intent.putExtra("dataApplyObject", getIntent().getStringExtra("dataApplyObject"));
                intent.putExtra("kaiHu", getIntent().getStringExtra("kaiHu"));
                intent.putExtra("bankNumer", getIntent().getStringExtra("bankNumer"));
                intent.putExtra("bankPhone", getIntent().getStringExtra("bankPhone"));
                intent.putExtra("zhengMianPicUrl", getIntent().getStringExtra("zhengMianPicUrl"));
                intent.putExtra("fanMianPicUrl", getIntent().getStringExtra("fanMianPicUrl"));
                intent.putExtra("bankPicUrl", getIntent().getStringExtra("bankPicUrl"));
                intent.putExtra("xueLiKey", mXueLiKey);
                intent.putExtra("hunYinKey", mHunYinKey);
                intent.putExtra("zhuFangKey", mZhuFangKey);
                intent.putExtra("juZhuAddress", mHtedJuZhuAddress.getContentText());
                intent.putExtra("yueShouRu", mHtedYueShou.getContentText());
                intent.putExtra("yueZhiChu", mHtedYueZhi.getContentText());
                intent.putExtra("gouCheKey", mGouCheKey);
                intent.putExtra("companyName", mHtedCompanyName.getContentText());
                intent.putExtra("companyZhiWei", mHtedZhiWei.getContentText());
                intent.putExtra("companyYear", mHtedYear.getContentText());
                intent.putExtra("companyPhone", mHtedCompanyPhone.getContentText());
                intent.putExtra("companyAddress", mHtedCompanyAddress.getContentText());
                intent.putExtra("lianXiRenName", mHtedLianXiRenName.getContentText());
                intent.putExtra("guanXiKey", mGuanXiKey);
                intent.putExtra("lianXiRenPhone", mHtedLianXiRenPhone.getContentText());
                intent.putExtra("lianXiRenAddress", mHtedLianXiRenAddress.getContentText());
                intent.putExtra("saleNumber", getIntent().getStringExtra("saleNumber"));
                intent.putExtra("billorgunitid", getIntent().getStringExtra("billorgunitid"));
                intent.putExtra("productId", getIntent().getStringExtra("productId"));
                // The response's top-level "content" string is passed on as "heTongUrl".
                intent.putExtra("heTongUrl", jsonObject.optString("content"));
                intent.putExtra("xieZhu", getIntent().getBooleanExtra("xieZhu", false));
                intent.putExtra("xieZhuType", getIntent().getStringExtra("xieZhuType"));
                intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onSaveLeaseApplyContractError(Throwable throwable) {
        // Only closes the loading dialog; the form stays as entered so the user can tap the button
        // again.
        LoadDialogUtils.closeDialog(loadingDialog);
    }
}
