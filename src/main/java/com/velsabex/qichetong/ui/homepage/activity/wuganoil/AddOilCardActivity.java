/*
 * Runs a form screen that adds a new oil card or edits an existing one, depending on the
 * "activityType" and "cardBean" intent extras. bindViews reads those extras first, then initViews
 * lays out the form and, in edit mode, fills it from the passed card. processLogic asks the
 * presenter for rule text, which comes back to onGetPromptContentSuccess and fills mTvGuiZe. A
 * click on the confirm image checks the fields and builds a JSON body for setAddOilCard or
 * editOidCard. The presenter then calls the matching success or error method, which closes mDialog
 * and, on status "200", returns result code 101 and finishes.
 */
package com.velsabex.qichetong.ui.homepage.activity.wuganoil;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.wuganoil.MyOilCardListBean;
import com.velsabex.qichetong.presenter.homepage.wuganoil.AddOilCardPresenter;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.wuganoil.AddOilCardView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen and MVP view for the oil card form; the presenter reports back through the AddOilCardView
 * callbacks below.
 */
public class AddOilCardActivity extends BaseMvpActivity<AddOilCardPresenter> implements AddOilCardView {
    public TextView mTvNumber, mTvContent, mTvType, mTvZhongShiYou, mTvZhongShiHua;
    private View mView1;
    public EditText mEtNumber, mEtContent;
    public ImageView mIvQueDing;
    public CheckBox mCbZhongShiYou, mCbZhongShiHua;
    public TextView mTvName, mTvPhone, mTvShenFenNum, mTvGuiZe, mTvMileage;
    private View mView2, mView3, mView4;
    /**
     * Card type sent as "cardType": 0 when mCbZhongShiYou is checked, 1 when mCbZhongShiHua is
     * checked. The checkbox listeners and the edit-mode prefill set it.
     */
    private int mType = 0;

    public EditText mEtName, mEtPhone, mEtShenFenNum, mEtMileage;

    /**
     * 1 means add and 2 means edit; any other value leaves the title unset, and the confirm click
     * does nothing once the fields pass their checks.
     */
    private int mActivityType;
    /**
     * Read only when mActivityType is 2, where it supplies the prefilled values and the "cardId"
     * for the edit request.
     */
    private MyOilCardListBean mCardBean;//跳转传递过来的参数

    /**
     * Loading dialog for the add or edit request, created just before the presenter call and
     * closed by all four add and edit callbacks; it is separate from the inherited loadingDialog
     * used for the rule text.
     */
    private Dialog mDialog;

    @Override
    protected AddOilCardPresenter createPresenter() {
        return new AddOilCardPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_add_oil_card);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        //获取类型
        mActivityType = getIntent().getIntExtra("activityType", 0);
        mCardBean = (MyOilCardListBean) getIntent().getSerializableExtra("cardBean");
        ViewInitUtil.getFocus(commonTitle);

        mTvNumber = (TextView) get(R.id.tv_add_oil_card_number);
        mView1 = get(R.id.view_oil_add_card_1);
        mTvContent = (TextView) get(R.id.tv_add_oil_card_content);
        mTvType = (TextView) get(R.id.tv_add_oil_card_type);
        mTvZhongShiYou = (TextView) get(R.id.tv_add_oil_card_type_zhongshiyou);
        mTvZhongShiHua = (TextView) get(R.id.tv_add_oil_card_type_zhongshihua);
        mEtNumber = (EditText) get(R.id.et_add_oil_card_number);
        mEtContent = (EditText) get(R.id.et_add_oil_card_content);
        mIvQueDing = (ImageView) get(R.id.iv_add_oil_card_queding);
        mCbZhongShiYou = (CheckBox) get(R.id.cb_add_oil_card_type_zhongshiyou);
        mCbZhongShiHua = (CheckBox) get(R.id.cb_add_oil_card_type_zhongshihua);
        mTvName = (TextView) get(R.id.tv_add_oil_card_name);
        mEtName = (EditText) get(R.id.et_add_oil_card_name);
        mView2 = get(R.id.view_oil_add_card_2);
        mTvPhone = (TextView) get(R.id.tv_add_oil_card_phone);
        mEtPhone = (EditText) get(R.id.et_add_oil_card_phone);
        mView3 = get(R.id.view_oil_add_card_3);
        mTvShenFenNum = (TextView) get(R.id.tv_add_oil_card_shenfennum);
        mEtShenFenNum = (EditText) get(R.id.et_add_oil_card_shenfennum);
        mView4 = get(R.id.view_oil_add_card_4);
        mTvGuiZe = (TextView) get(R.id.tv_oil_add_card_guize);
        mTvMileage = (TextView) get(R.id.tv_add_oil_card_mileage);
        mEtMileage = (EditText) get(R.id.et_add_oil_card_mileage);

        initViews();

        // Edit mode disables the card number field, so the "cardNo" sent by editOidCard is the
        // prefilled number with its spaces removed.
        switch (mActivityType) {
            case 1:
                commonTitle.setText("添加油卡");
                mEtNumber.setEnabled(true);
                break;
            case 2:
                commonTitle.setText("修改油卡");
                mEtNumber.setEnabled(false);
                break;
            default:
                break;
        }
    }

    /**
     * Applies sizes, margins, text sizes and colours to each label, input and divider row, sets
     * the default card type, and in edit mode copies the passed card into the inputs.
     */
    private void initViews() {
        ViewSizeUtil.configViewInLinearLayout(mTvNumber, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{42, 20, 0, 20}, null, 32, R.color.color_ff333333);
        TextUtils.textBold(mTvNumber);
        // Zero width with a 1.0F weight lets the input take the row space the label leaves; the
        // name, phone, ID and mileage inputs repeat this pattern.
        ViewSizeUtil.configViewInLinearLayout(mEtNumber, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{42, 0, 42, 0}, null, 24, R.color.color_ff333333);
        mEtNumber.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(mView1, ViewGroup.LayoutParams.MATCH_PARENT, 2, new int[]{42, 0, 42, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvContent, 150, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 30}, null, 35, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mTvType, 150, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 30, 30, 30}, null, 35, R.color.color_ff333333);
        ViewSizeUtil.configViewInLinearLayout(mEtContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 30, 0}, null, 24, R.color.color_ff333333);
        mEtContent.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(mIvQueDing, ViewGroup.LayoutParams.MATCH_PARENT, 95, new int[]{30, 0, 30, 60}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvZhongShiYou, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 32, R.color.red_d0393c);
        ViewSizeUtil.configViewInLinearLayout(mTvZhongShiHua, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{60, 0, 0, 0}, null, 32, R.color.red_d0393c);
        ViewSizeUtil.configViewInLinearLayout(mCbZhongShiYou, 32, 32, new int[]{10, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mCbZhongShiHua, 32, 32, new int[]{10, 0, 0, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{42, 20, 0, 20}, null, 32, R.color.color_ff333333);
        TextUtils.textBold(mTvName);
        ViewSizeUtil.configViewInLinearLayout(mEtName, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{42, 0, 42, 0}, null, 24, R.color.color_ff333333);
        mEtName.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(mView2, ViewGroup.LayoutParams.MATCH_PARENT, 2, new int[]{42, 0, 42, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvPhone, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{42, 20, 0, 20}, null, 32, R.color.color_ff333333);
        TextUtils.textBold(mTvPhone);
        ViewSizeUtil.configViewInLinearLayout(mEtPhone, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{42, 0, 42, 0}, null, 24, R.color.color_ff333333);
        mEtPhone.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(mView3, ViewGroup.LayoutParams.MATCH_PARENT, 2, new int[]{42, 0, 42, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvShenFenNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{42, 20, 0, 20}, null, 32, R.color.color_ff333333);
        TextUtils.textBold(mTvShenFenNum);
        ViewSizeUtil.configViewInLinearLayout(mEtShenFenNum, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{42, 0, 42, 0}, null, 24, R.color.color_ff333333);
        mEtShenFenNum.setGravity(Gravity.RIGHT);
        ViewSizeUtil.configViewInLinearLayout(mView4, ViewGroup.LayoutParams.MATCH_PARENT, 2, new int[]{42, 0, 42, 0}, null);

        // Zero height with a 1.0F weight lets the rule text fill the leftover vertical space, and
        // the scrolling movement method lets long text scroll inside it.
        ViewSizeUtil.configViewInLinearLayout(mTvGuiZe, ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F, new int[]{42, 36, 42, 36}, null, 26, R.color.color_9EA0A2);
        mTvGuiZe.setSingleLine(false);//setText之前添加该语句
        mTvGuiZe.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Matches the initial mType of 0; edit mode may override both below.
        mCbZhongShiYou.setChecked(true);

        ViewSizeUtil.configViewInLinearLayout(mTvMileage, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{42, 20, 0, 20}, null, 32, R.color.color_ff333333);
        TextUtils.textBold(mTvMileage);
        ViewSizeUtil.configViewInLinearLayout(mEtMileage, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{42, 0, 42, 0}, null, 24, R.color.color_ff333333);
        mEtMileage.setGravity(Gravity.RIGHT);

        // Edit mode needs a non-null cardBean extra, since every getter here is called on it.
        if (mActivityType == 2) {
            // Adds a space after each run of four digits that is not at the end, e.g.
            // "1234567890123456" becomes "1234 5678 9012 3456", which matches the grouping the
            // card number watcher produces.
            mEtNumber.setText(mCardBean.getNumber().replaceAll("\\d{4}(?!$)", "$0 "));//字符串数字 加空格
            mEtName.setText(mCardBean.getName());
            mEtShenFenNum.setText(mCardBean.getIdCard());
            mEtPhone.setText(mCardBean.getMobile());
            mEtMileage.setText(mCardBean.getMillage());
            // A card type other than 0 or 1 keeps the default of mType 0 with mCbZhongShiYou
            // checked.
            switch (mCardBean.getCardType()) {
                case 0:
                    mType = 0;
                    mCbZhongShiYou.setChecked(true);
                    mCbZhongShiHua.setChecked(false);
                    break;
                case 1:
                    mType = 1;
                    mCbZhongShiYou.setChecked(false);
                    mCbZhongShiHua.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The reply arrives in onGetPromptContentSuccess or onGetPromptContentError, and either
        // one closes the loadingDialog created on the next line.
        mvpPresenter.getPromptContent(this, MyJsonUtils.getContentParams("77", "1"));
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
    }

    @Override
    protected void setListener() {
        // Checks the required fields in a fixed order and stops at the first empty one with a
        // toast; the remark field is optional. Each early return records the click with the
        // tracking helper first, so every path tracks the click once.
        mIvQueDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1、判断所填写的内容是否为空，
                if (MyStringUtil.isEmpty(mEtNumber.getText().toString().trim())) {
                    MyToast.showToastSHORT("请输入油卡卡号");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (MyStringUtil.isEmpty(mEtName.getText().toString().trim())) {
                    MyToast.showToastSHORT("请输入客户姓名");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (MyStringUtil.isEmpty(mEtPhone.getText().toString().trim())) {
                    MyToast.showToastSHORT("请输入手机号");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (MyStringUtil.isEmpty(mEtShenFenNum.getText().toString().trim())) {
                    MyToast.showToastSHORT("请输入身份证号");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (MyStringUtil.isEmpty(mEtMileage.getText().toString().trim())) {
                    MyToast.showToastSHORT("请输入里程数");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Sends the request that matches the screen mode; the presenter's reply arrives in
                // the success or error callback for add or edit.
                switch (mActivityType) {
                    case 1:
                        setAddOilCard();
                        break;
                    case 2:
                        editOidCard();
                        break;
                    default:
                        break;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The two checkboxes act as a pair: checking one unchecks the other and sets mType.
        // Unchecking a box on its own leaves mType at its last value.
        mCbZhongShiYou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbZhongShiHua.setChecked(false);
                    mType = 0;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        mCbZhongShiHua.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mCbZhongShiYou.setChecked(false);
                    mType = 1;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        /**
         * 银行卡号自动添加空格
         */
        bankCardNumAddSpace(mEtNumber);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies the dark status bar style to the immersion bar that the base class prepared.
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * mvp请求成功
     * 新增油卡返回结果
     *
     * @param date
     */
    @Override
    public void onSetAddOilCardSuccess(Object date) {
        // Closes the request dialog first, so it goes away whatever the reply holds. The server
        // message is shown only when "mes" is present, and the screen closes only when "status" is
        // "200". A reply that is not a JSONObject throws a cast exception, which the catch block
        // takes.
        LoadDialogUtils.closeDialog(mDialog);
        try {
            JSONObject mObject = (JSONObject) date;
            if (mObject.has("mes")) {
                MyToast.showToastSHORT("" + mObject.optString("mes"));
                if (mObject.optString("status").equals("200")) {//添加成功
                    Intent intent = new Intent();
                    intent.putExtra("addOilCardResult", "成功");
                    // Result code 101 and the "addOilCardResult" extra are the same for add and
                    // edit, so the caller can handle both in one way.
                    setResult(101, intent);
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mvp请求错误信息
     *
     * @param ex
     */
    @Override
    public void onSetAddOilCardError(Throwable ex) {
        // Only closes the dialog; the form keeps its input so the user can submit again.
        LoadDialogUtils.closeDialog(mDialog);
    }

    /**
     * mvp请求成功
     * 修改油卡返回结果
     *
     * @param date
     */
    @Override
    public void onEditOilCardSuccess(Object date) {
        // Works like onSetAddOilCardSuccess: close the dialog, show "mes" if it is present, and on
        // status "200" return code 101 with the same extra and finish.
        LoadDialogUtils.closeDialog(mDialog);
        try {
            JSONObject mObject = (JSONObject) date;
            if (mObject.has("mes")) {
                MyToast.showToastSHORT("" + mObject.optString("mes"));
                if (mObject.optString("status").equals("200")) {//修改成功
                    Intent intent = new Intent();
                    intent.putExtra("addOilCardResult", "成功");
                    setResult(101, intent);
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * mvp请求错误信息
     *
     * @param ex
     */
    @Override
    public void onEditOilCardError(Throwable ex) {
        // Only closes the dialog, leaving the edited values in place.
        LoadDialogUtils.closeDialog(mDialog);
    }

    /**
     * 新增油卡
     */
    private void setAddOilCard() {
        // Builds the add request body from the form and sends it through the presenter as a JSON
        // string.
        String mUserLogicId = SharedPreferencesUtil.getUserLogicId(this);
        try {
            // Creates a new presenter when the current one no longer holds a view reference, so
            // the reply can still reach this screen.
            if (null == mvpPresenter.mvpView) {
                mvpPresenter = createPresenter();
            }
            JSONObject mObject = new JSONObject();

            mObject.put("userLogicid", mUserLogicId);
            // Removes the spaces the watcher inserted, e.g. "1234 5678" is sent as "12345678".
            mObject.put("cardNo", mEtNumber.getText().toString().replaceAll(" ", ""));//去掉空格后的字符串
            // Sent as the string "0" or "1", not as a number.
            mObject.put("cardType", mType + "");
            mObject.put("remark", mEtContent.getText().toString().trim());
            mObject.put("customerName", mEtName.getText().toString().trim());
            mObject.put("mobile", mEtPhone.getText().toString().trim());
            mObject.put("idCard", mEtShenFenNum.getText().toString().trim());
            mObject.put("mileage", mEtMileage.getText().toString().trim());

            // Created before the request goes out, so that a callback always has a dialog in
            // mDialog to close.
            mDialog = LoadDialogUtils.createLoadingDialog(AddOilCardActivity.this, "正在添加油卡中", true);

            mvpPresenter.setAddOilCard(this, mObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 编辑油卡
     */
    private void editOidCard() {
        // Same body as the add request plus "cardId" from the passed card, sent to the presenter's
        // edit call.
        String mUserLogicId = SharedPreferencesUtil.getUserLogicId(this);
        try {
            if (null == mvpPresenter.mvpView) {
                mvpPresenter = createPresenter();
            }
            JSONObject mObject = new JSONObject();

            // Only valid in edit mode, where mCardBean is set.
            mObject.put("cardId", mCardBean.getId());
            mObject.put("userLogicid", mUserLogicId);
            mObject.put("cardNo", mEtNumber.getText().toString().replaceAll(" ", ""));//去掉空格后的字符串
            mObject.put("cardType", mType + "");
            mObject.put("remark", mEtContent.getText().toString().trim());
            mObject.put("customerName", mEtName.getText().toString().trim());
            mObject.put("mobile", mEtPhone.getText().toString().trim());
            mObject.put("idCard", mEtShenFenNum.getText().toString().trim());
            mObject.put("mileage", mEtMileage.getText().toString().trim());

            mDialog = LoadDialogUtils.createLoadingDialog(AddOilCardActivity.this, "正在编辑油卡中", true);

            mvpPresenter.editOilCard(this, mObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 银行卡号自动添加空格
     */
    public void bankCardNumAddSpace(EditText mEditText) {
        // Regroups the card number into blocks of four while the user types, and keeps the cursor
        // near where it was.
        mEditText.addTextChangedListener(new TextWatcher() {

            // These fields carry state between the three callbacks of one edit: the length and
            // space count before it, and a copy of the text after it.
            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;

            int location = 0;
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            // Number of spaces in the text before the edit, compared later with the number of
            // spaces inserted to work out how far the cursor moves.
            int konggeNumberB = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Starts each edit with an empty buffer and a fresh space count, so the data from
                // the previous edit does not carry over.
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        konggeNumberB++;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Reformatting is skipped when the length has not changed or the text has at most
                // 3 characters. It is also skipped when isChanged is already true, which happens
                // when afterTextChanged calls setText and the watcher runs again. That nested call
                // resets the flag, so its own afterTextChanged does nothing and the watcher does
                // not loop.
                onTextLength = s.length();
                buffer.append(s.toString());
                if (onTextLength == beforeTextLength || onTextLength <= 3
                        || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    // The cursor position is read before the text is rebuilt, so it can be moved
                    // by the number of spaces added.
                    location = mEditText.getSelectionEnd();
                    int index = 0;
                    // Deletes every space without moving index after a deletion, so spaces that
                    // follow each other are all removed.
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    // Puts a space at positions 4, 9, 14 and 19 of the growing buffer; after an
                    // insert, index steps past the space. Typing a fifth digit after "1234" turns
                    // "12345" into "1234 5", with 1 space added against 0 before. Digits after
                    // position 19 get no more spaces.
                    while (index < buffer.length()) {
                        if (index == 4 || index == 9 || index == 14
                                || index == 19) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // The cursor moves right only by extra spaces; in the "12345" case it goes
                    // from 5 to 6, after the 5. When a space is deleted, e.g. "1234 5" becomes
                    // "12345", the rebuild restores "1234 5" and the counts match, so the cursor
                    // stays at 4.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    // Limits the cursor to the range 0 to the length of the new text before it is
                    // applied.
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    // This setText runs the watcher again while isChanged is still true; the flag
                    // is cleared afterwards for the next edit.
                    mEditText.setText(str);
                    Editable etable = mEditText.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }

            }
        });
    }

    /**
     * 电话自动添加空格
     */
    public void phoneNumAddSpace(EditText mEditText) {
        // Works like bankCardNumAddSpace, but puts spaces at positions 3 and 8, so "12345678901"
        // becomes "123 4567 8901".
        mEditText.addTextChangedListener(new TextWatcher() {

            int beforeTextLength = 0;
            int onTextLength = 0;
            boolean isChanged = false;

            int location = 0;
            private char[] tempChar;
            private StringBuffer buffer = new StringBuffer();
            int konggeNumberB = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Clears the buffer and counts the existing spaces, as the card watcher does.
                beforeTextLength = s.length();
                if (buffer.length() > 0) {
                    buffer.delete(0, buffer.length());
                }
                konggeNumberB = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        konggeNumberB++;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Skips short texts, edits that leave the length unchanged, and the nested call
                // caused by setText below.
                onTextLength = s.length();
                buffer.append(s.toString());
                if (onTextLength == beforeTextLength || onTextLength <= 3
                        || isChanged) {
                    isChanged = false;
                    return;
                }
                isChanged = true;

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChanged) {
                    // Removes all spaces, then inserts them at positions 3 and 8; any digits after
                    // the second space stay in one group.
                    location = mEditText.getSelectionEnd();
                    int index = 0;
                    while (index < buffer.length()) {
                        if (buffer.charAt(index) == ' ') {
                            buffer.deleteCharAt(index);
                        } else {
                            index++;
                        }
                    }

                    index = 0;
                    int konggeNumberC = 0;
                    while (index < buffer.length()) {
                        if (index == 3 || index == 8) {
                            buffer.insert(index, ' ');
                            konggeNumberC++;
                        }
                        index++;
                    }

                    // Moves the cursor right only when spaces were added, then limits it to the
                    // text length.
                    if (konggeNumberC > konggeNumberB) {
                        location += (konggeNumberC - konggeNumberB);
                    }

                    tempChar = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), tempChar, 0);
                    String str = buffer.toString();
                    if (location > str.length()) {
                        location = str.length();
                    } else if (location < 0) {
                        location = 0;
                    }

                    // The nested watcher run that this setText causes sees isChanged as true and
                    // returns early.
                    mEditText.setText(str);
                    Editable etable = mEditText.getText();
                    Selection.setSelection(etable, location);
                    isChanged = false;
                }

            }
        });
    }

    @Override
    public void onGetPromptContentSuccess(Object date) {
        // Closes the loading dialog, then shows the "content" field as the rule text; optString
        // yields an empty string when the field is missing.
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject mObject = (JSONObject) date;
        mTvGuiZe.setText(mObject.optString("content"));
    }

    @Override
    public void onGetPromptContentError(Throwable ex) {
        // Only closes the loading dialog, leaving the rule text area empty.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
