/*
 * Shows the application details for a lease order and collects the financing choices before the
 * user moves on to the ID-card upload step. bindViews parses the two JSON strings passed in the
 * launching Intent and binds every row view. processLogic fills the read-only rows and sets the
 * five add-on checkbox flags from the applySchemeDto array. onClick keeps each flag and its icon
 * in step as the user toggles rows, and picks the financing period from a popup list. The submit
 * button checks that the two required entries are filled, then passes the flags and entries on to
 * LeaseUploadIdCardActivity.
 */
package com.velsabex.qichetong.ui.mine.activity.lease;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insured.InsuredXiaLaBean;
import com.velsabex.qichetong.presenter.mine.lease.LeaseApplyInfoPresenter;
import com.velsabex.qichetong.ui.homepage.view.insured.InsuredXiaLaPopupWindow;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HaveTitleEditView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HaveTitleTextView;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.mine.lease.LeaseApplyInfoView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 租凭-申请信息
 */
public class LeaseApplyInfoActivity extends BaseMvpActivity<LeaseApplyInfoPresenter>  implements View.OnClickListener, LeaseApplyInfoView {

    /**
     * Read-only rows at the top (order number, product, phone, brand, model) sit in mLlTop;
     * editable financing rows sit in mLlBottom.
     */
    private LinearLayout mLlTop;
    private HaveTitleEditView mHtedOrderNum;
    private HaveTitleEditView mHtedChanPingName;
    private HaveTitleEditView mHtedPhone;
    private HaveTitleEditView mHtedBrand;
    private HaveTitleEditView mHtedModel;
    private LinearLayout mLlBottom;
    private HaveTitleEditView mHtedCarPrice;
    private LinearLayout mLlGouZhi;
    private ImageView mIvGouZhi;
    private HaveTitleEditView mHtedGouZhi;
    private LinearLayout mLlBaoXian;
    private ImageView mIvBaoXian;
    private HaveTitleEditView mHtedBaoXian;
    private LinearLayout mLlYangChe;
    private ImageView mIvYangChe;
    private HaveTitleEditView mHtedYangChe;
    private LinearLayout mLlJingPing;
    private ImageView mIvJingPing;
    private HaveTitleEditView mHtedJingPing;
    private LinearLayout mLlYanBao;
    private ImageView mIvYanBao;
    private HaveTitleEditView mHtedYanBao;
    private HaveTitleEditView mHtedRongZiPrice;
    private HaveTitleTextView mHttvRongZiQiXian;
    private TextView mTvBt;
    /**
     * Parsed from the "dataApplyObject" extra in bindViews; processLogic and the submit branch of
     * onClick both read it afterwards.
     */
    private JSONObject mDataApplyObject;
    /**
     * Each add-on has a flag, a clickable row, an icon and an amount field. The flag is the
     * selection state sent on submit. Purchase tax and extended warranty start selected, and the
     * other three start unselected, until processLogic applies the server's selectFlag.
     */
    private boolean mGouZhi = true;
    private boolean mBaoXian = false;
    private boolean mYangChe = false;
    private boolean mJingPing = false;
    private boolean mYanBao = true;
    /**
     * Period options for the financing-term popup, filled once in bindViews from the
     * "tFlProductPeriodList" extra.
     */
    private List<InsuredXiaLaBean> mQiXianList = new ArrayList<>();

    @Override
    protected LeaseApplyInfoPresenter createPresenter() {
        return new LeaseApplyInfoPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_lease_apply_info);
    }

    @Override
    protected void bindViews() {
        // Registers this screen with the application's activity list so later screens can reach
        // it.
        BaseApplication.getInstance().addActivity(this);
        try {
            // A malformed extra lands in the catch below; the stack trace is printed and binding
            // goes on with whatever was parsed before the failure.
            mDataApplyObject = new JSONObject(getIntent().getStringExtra("dataApplyObject"));
            JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("tFlProductPeriodList"));
            // "periodType" is given as both key names, so each option uses the same period string
            // for its two fields.
            mQiXianList.addAll(MyJsonUtils.getXiaLaStringTextList(jsonArray, "periodType", "periodType"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Creates the shared title bar; commonTitle is set up there and can only be used after
        // this call.
        initNewAllTitleBar();
        commonTitle.setText("申请信息");
        mLlTop = get(R.id.ll_lease_apply_info_top);
        mHtedOrderNum = get(R.id.hted_lease_apply_info_order_num);
        mHtedChanPingName = get(R.id.hted_lease_apply_info_chanping_name);
        mHtedPhone = get(R.id.hted_lease_apply_info_phone);
        mHtedBrand = get(R.id.hted_lease_apply_info_brand);
        mHtedModel = get(R.id.hted_lease_apply_info_model);
        mLlBottom = get(R.id.ll_lease_apply_info_bottom);
        mHtedCarPrice = get(R.id.hted_lease_apply_info_car_price);
        mLlGouZhi = get(R.id.ll_lease_apply_info_gouzhi);
        mIvGouZhi = get(R.id.iv_lease_apply_info_gouzhi);
        mHtedGouZhi = get(R.id.hted_lease_apply_info_gouzhi);
        mLlBaoXian = get(R.id.ll_lease_apply_info_baoxian);
        mIvBaoXian = get(R.id.iv_lease_apply_info_baoxian);
        mHtedBaoXian = get(R.id.hted_lease_apply_info_baoxian);
        mLlYangChe = get(R.id.ll_lease_apply_info_yangche);
        mIvYangChe = get(R.id.iv_lease_apply_info_yangche);
        mHtedYangChe = get(R.id.hted_lease_apply_info_yangche);
        mLlJingPing = get(R.id.ll_lease_apply_info_jingping);
        mIvJingPing = get(R.id.iv_lease_apply_info_jingping);
        mHtedJingPing = get(R.id.hted_lease_apply_info_jingping);
        mLlYanBao = get(R.id.ll_lease_apply_info_yanbao);
        mIvYanBao = get(R.id.iv_lease_apply_info_yanbao);
        mHtedYanBao = get(R.id.hted_lease_apply_info_yanbao);
        mHtedRongZiPrice = get(R.id.hted_lease_apply_info_rongzi_price);
        mHttvRongZiQiXian = get(R.id.httv_lease_apply_info_rongzi_qixian);
        mTvBt = get(R.id.tv_lease_apply_info_bt);
        // Sizing runs after every get() above, because setView reads all of these fields.
        setView();
        // Moves focus to the title, so no edit field takes focus and opens the keyboard when the
        // screen opens.
        ViewInitUtil.getFocus(commonTitle);
    }

    /**
     * Applies sizes, margins, text styles and labels to every row, and gives the submit button a
     * fixed 400x100 size with centred text.
     */
    private void setView() {
        //顶部
        ViewSizeUtil.configViewInLinearLayout(mLlTop,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{24,40,24,12},
                null);
        // The position word picks the outer margins. "上" adds top space to the first row of a
        // group, "中" adds none, and "下" adds bottom space to the last row.
        setContentView(mHtedOrderNum,"销售单号","上",false);
        setContentView(mHtedChanPingName,"产品名称","中",false);
        setContentView(mHtedPhone,"联系电话","中",false);
        setContentView(mHtedBrand,"车辆品牌","中",false);
        setContentView(mHtedModel,"车型型号","下",false);
        //底部
        ViewSizeUtil.configViewInLinearLayout(mLlBottom,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{24,0,24,12},
                null);
        // Car price is the only editable text row; every other edit row gets canInput false and
        // the grey background.
        setContentView(mHtedCarPrice,"车价融资","上",true);
        mHtedCarPrice.getContentView().setHint("请输入");
        // Decimal numeric input lets the user enter amounts such as 12.5 and keeps letters out.
        mHtedCarPrice.getContentView().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The full-width spaces pad shorter labels to four characters so the titles line up in a
        // column.
        setContentView(mLlGouZhi,mIvGouZhi,mHtedGouZhi,"购置税　",false);
        setContentView(mLlBaoXian,mIvBaoXian,mHtedBaoXian,"保险　　",false);
        setContentView(mLlYangChe,mIvYangChe,mHtedYangChe,"养车服务",false);
        setContentView(mLlJingPing,mIvJingPing,mHtedJingPing,"精品服务",false);
        setContentView(mLlYanBao,mIvYanBao,mHtedYanBao,"延保服务",false);
        setContentView(mHtedRongZiPrice,"融资金额","中",false);
        // The period row is a text view. Its value comes only from the popup, so it has its own
        // overload, which also registers the click.
        setContentView(mHttvRongZiQiXian,"融资期限");
        // This overload also takes a text size (36) and text colour for the button label.
        ViewSizeUtil.configViewInLinearLayout(mTvBt,
                400, 100,
                new int[]{24,25,24,40},
                null,
                36, R.color.color_FFFFFF);
        mTvBt.setGravity(Gravity.CENTER);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Reads mDataApplyObject, which bindViews fills, so this must run after bindViews.
        try {
            //基本信息
            mHtedOrderNum.setContentText(mDataApplyObject.optString("number"));
            // The product name comes straight from the Intent, not from the application JSON.
            mHtedChanPingName.setContentText(getIntent().getStringExtra("productName"));
            mHtedPhone.setContentText(mDataApplyObject.optString("phone"));
            mHtedBrand.setContentText(mDataApplyObject.optString("brandidname"));
            mHtedModel.setContentText(mDataApplyObject.optString("modelidname"));
            //底部信息
            JSONArray jsonArray = mDataApplyObject.getJSONArray("applySchemeDto");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // optString returns an empty string for a missing key, so neither branch below
                // fires and the flag keeps its current value.
                String selectFlag = jsonObject.optString("selectFlag");
                //是否选中，0-未选中，1-选中
                String fundPayType = jsonObject.optString("fundPayType");
                // Maps the server's fundPayType code to a local slot. For example, "4" becomes 4,
                // which updates mYanBao and mHtedYanBao. An unknown code stays -1 and falls to the
                // empty default branch.
                int anInt = -1;
                switch (fundPayType) {
                    //费用类型
                    case "1"://融资金额
                        anInt = 5;
                        break;
                    case "2"://精品
                        anInt = 3;
                        break;
                    case "3"://养车
                        anInt = 2;
                        break;
                    case "4"://延保
                        anInt = 4;
                        break;
                    case "5"://保险
                        anInt = 1;
                        break;
                    case "6"://购置
                        anInt = 0;
                        break;
                    default:
                        break;
                }
                // Slots 0 to 4 set one add-on flag and its amount. Slot 5 fills only the financing
                // amount and has no flag.
                switch (anInt) {
                    case 0:
                        if (selectFlag.equals("0")) {
                            mGouZhi = false;
                        } else if (selectFlag.equals("1")) {
                            mGouZhi = true;
                        }
                        // The amount is displayed even when the item is unselected; only the icon
                        // changes with the flag.
                        mHtedGouZhi.setContentText(jsonObject.optString("amount"));
                        break;
                    case 1:
                        if (selectFlag.equals("0")) {
                            mBaoXian = false;
                        } else if (selectFlag.equals("1")) {
                            mBaoXian = true;
                        }
                        mHtedBaoXian.setContentText(jsonObject.optString("amount"));
                        break;
                    case 2:
                        if (selectFlag.equals("0")) {
                            mYangChe = false;
                        } else if (selectFlag.equals("1")) {
                            mYangChe = true;
                        }
                        mHtedYangChe.setContentText(jsonObject.optString("amount"));
                        break;
                    case 3:
                        if (selectFlag.equals("0")) {
                            mJingPing = false;
                        } else if (selectFlag.equals("1")) {
                            mJingPing = true;
                        }
                        mHtedJingPing.setContentText(jsonObject.optString("amount"));
                        break;
                    case 4:
                        if (selectFlag.equals("0")) {
                            mYanBao = false;
                        } else if (selectFlag.equals("1")) {
                            mYanBao = true;
                        }
                        mHtedYanBao.setContentText(jsonObject.optString("amount"));
                        break;
                    // A later entry with the same fundPayType overwrites the earlier amount, so
                    // the last one in the array wins.
                    case 5://融资金额
                        mHtedRongZiPrice.setContentText(jsonObject.optString("amount"));
                        break;
                    default:
                }
            }
        } catch (JSONException e) {
            // Any failure here still reaches the icon update below, so the icons always match the
            // flags even after a partial parse.
            e.printStackTrace();
        }

        // Draws each icon from its final flag: red for selected, grey for unselected.
        if (mGouZhi) {
            mIvGouZhi.setImageResource(R.drawable.icon_red_fang);
        } else {
            mIvGouZhi.setImageResource(R.drawable.icon_gray_fang);
        }
        if (mBaoXian) {
            mIvBaoXian.setImageResource(R.drawable.icon_red_fang);
        } else {
            mIvBaoXian.setImageResource(R.drawable.icon_gray_fang);
        }
        if (mYangChe) {
            mIvYangChe.setImageResource(R.drawable.icon_red_fang);
        } else {
            mIvYangChe.setImageResource(R.drawable.icon_gray_fang);
        }
        if (mJingPing) {
            mIvJingPing.setImageResource(R.drawable.icon_red_fang);
        } else {
            mIvJingPing.setImageResource(R.drawable.icon_gray_fang);
        }
        if (mYanBao) {
            mIvYanBao.setImageResource(R.drawable.icon_red_fang);
        } else {
            mIvYanBao.setImageResource(R.drawable.icon_gray_fang);
        }

    }

    @Override
    protected void setListener() {
        // Only the five add-on rows and the submit button are registered here; the period row
        // registers itself in its setContentView overload.
        mTvBt.setOnClickListener(this);
        mLlGouZhi.setOnClickListener(this);
        mLlBaoXian.setOnClickListener(this);
        mLlYangChe.setOnClickListener(this);
        mLlJingPing.setOnClickListener(this);
        mLlYanBao.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    /**
     * position：上-上边距 50，中-无上边距，下-下边距 50
     */
    private void setContentView(HaveTitleEditView view, String titleString, String position, boolean canInput) {
        // A position other than the three words listed skips the outer margins entirely and
        // applies only the title and content styling.
        if (position.equals("上")) {
            ViewSizeUtil.configViewInLinearLayout(view,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{74, 50, 74, 30},
                    null);
        } else if (position.equals("中")) {
            ViewSizeUtil.configViewInLinearLayout(view,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{74, 0, 74, 30},
                    null);
        } else if (position.equals("下")) {
            ViewSizeUtil.configViewInLinearLayout(view,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    new int[]{74, 0, 74, 50},
                    null);
        }
        //提示
        ViewSizeUtil.configViewInLinearLayout(view.getTitleView(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 20, 0},
                null,
                26, R.color.color_ff484848);
        // Every row type bolds its title the same way.
        TextUtils.textBold(view.getTitleView());
        //输入框
        ViewSizeUtil.configViewInLinearLayout(view.getContentView(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0},
                new int[]{15, 8, 15, 8},
                26, R.color.color_ff484848);
        // Both branches pass canInput through. They differ only in the background: the outlined
        // drawable for editable fields and the filled drawable for read-only ones.
        if (canInput) {
            view.getContentView().setBackgroundResource(R.drawable.tab_bfbfbf_2dp);
            view.setCanInput(canInput);
        } else {
            view.getContentView().setBackgroundResource(R.drawable.tab_33e3e3e3_all_2dp);
            view.setCanInput(canInput);
        }
        // Prefixing an empty string turns a null title into the text "null" rather than passing
        // null on.
        view.setTitleText("" + titleString);
    }

    /**
     * Lays out an add-on row: the outer row holds the checkbox icon followed by the titled amount
     * field. The row has a smaller left margin than the plain rows (34 against 74), so the 20-wide
     * icon plus its 20 gap lines the field up near the other rows.
     */
    private void setContentView(LinearLayout topLayout, ImageView iv, HaveTitleEditView view, String titleString, boolean canInput) {
        ViewSizeUtil.configViewInLinearLayout(topLayout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{34, 0, 74, 30},
                null);
        // A fixed 20x20 icon with 20 of right margin sits before the amount field.
        ViewSizeUtil.configViewInLinearLayout(iv,
                20, 20,
                new int[]{0, 0, 20, 0},
                null);
        ViewSizeUtil.configViewInLinearLayout(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0},
                null);
        //提示
        ViewSizeUtil.configViewInLinearLayout(view.getTitleView(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 20, 0},
                null,
                26, R.color.color_ff484848);
        TextUtils.textBold(view.getTitleView());
        //输入框
        ViewSizeUtil.configViewInLinearLayout(view.getContentView(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0},
                new int[]{15, 8, 15, 8},
                26, R.color.color_ff484848);
        if (canInput) {
            view.getContentView().setBackgroundResource(R.drawable.tab_bfbfbf_2dp);
            view.setCanInput(canInput);
        } else {
            view.getContentView().setBackgroundResource(R.drawable.tab_33e3e3e3_all_2dp);
            view.setCanInput(canInput);
        }
        view.setTitleText("" + titleString);
    }

    /**
     * Styles the financing-period row as a tappable selector with a "请选择" hint. It sets bottom
     * spacing like the "下" case, since it is the last row of the bottom group.
     */
    private void setContentView(HaveTitleTextView view, String titleString) {
        ViewSizeUtil.configViewInLinearLayout(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{74, 0, 74, 50},
                null);
        //提示
        ViewSizeUtil.configViewInLinearLayout(view.getTitleView(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 20, 0},
                null,
                26, R.color.color_ff484848);
        TextUtils.textBold(view.getTitleView());
        //输入框
        ViewSizeUtil.configViewInLinearLayout(view.getContentView(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{0, 0, 0, 0},
                new int[]{15, 8, 15, 8},
                26, R.color.color_ff484848);
        view.setTitleText(titleString);
        view.getContentView().setHint("请选择");
        view.getContentView().setBackgroundResource(R.drawable.tab_bfbfbf_2dp);
        // setClick(true) switches the text view into its clickable mode; the next line routes its
        // taps to onClick here.
        view.setClick(true);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the period popup over mQiXianList. The selected option's value becomes the row
            // text, and the submit check later reads it.
            case R.id.httv_lease_apply_info_rongzi_qixian://融资期限
                // No reference to the popup is kept; it is reached only through the callback's
                // popupWindow argument, which closes it after a pick.
                new InsuredXiaLaPopupWindow(LeaseApplyInfoActivity.this, mQiXianList, new InsuredXiaLaPopupWindow.OnViewItemClickListener() {
                    @Override
                    public void onItemClick(PopupWindow popupWindow, InsuredXiaLaBean itemBean) {
                        mHttvRongZiQiXian.setContentText(itemBean.getValue());
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.ll_lease_apply_info_baoxian://保险
                // Each add-on branch flips its flag and swaps the icon together, so the displayed
                // state and the submitted value never differ.
                if (mBaoXian) {
                    mIvBaoXian.setImageResource(R.drawable.icon_gray_fang);
                    mBaoXian = false;
                } else {
                    mIvBaoXian.setImageResource(R.drawable.icon_red_fang);
                    mBaoXian = true;
                }
                break;
            case R.id.ll_lease_apply_info_gouzhi://购置
                if (mGouZhi) {
                    mIvGouZhi.setImageResource(R.drawable.icon_gray_fang);
                    mGouZhi = false;
                } else {
                    mIvGouZhi.setImageResource(R.drawable.icon_red_fang);
                    mGouZhi = true;
                }
                break;
            case R.id.ll_lease_apply_info_jingping://精品
                if (mJingPing) {
                    mIvJingPing.setImageResource(R.drawable.icon_gray_fang);
                    mJingPing = false;
                } else {
                    mIvJingPing.setImageResource(R.drawable.icon_red_fang);
                    mJingPing = true;
                }
                break;
            case R.id.ll_lease_apply_info_yanbao://延保
                if (mYanBao) {
                    mIvYanBao.setImageResource(R.drawable.icon_gray_fang);
                    mYanBao = false;
                } else {
                    mIvYanBao.setImageResource(R.drawable.icon_red_fang);
                    mYanBao = true;
                }
                break;
            case R.id.ll_lease_apply_info_yangche://养车
                if (mYangChe) {
                    mIvYangChe.setImageResource(R.drawable.icon_gray_fang);
                    mYangChe = false;
                } else {
                    mIvYangChe.setImageResource(R.drawable.icon_red_fang);
                    mYangChe = true;
                }
                break;
            case R.id.tv_lease_apply_info_bt://提交
                // Car price and period are the only required entries; the first empty one shows a
                // toast and stops the submit without leaving the screen.
                if (MyStringUtil.isEmpty(mHtedCarPrice.getContentText())) {
                    MyToast.showToastSHORT("请输入车价融资");
                    return;
                }
                if (MyStringUtil.isEmpty(mHttvRongZiQiXian.getContentText())) {
                    MyToast.showToastSHORT("请选择融资期限");
                    return;
                }
                // The next screen gets the raw JSON string and the parsed fields too, so it can
                // read either form.
                Intent intent = new Intent(this, LeaseUploadIdCardActivity.class);
                // The car-price field's text is sent under the "RongZiPrice" key; the separate
                // financing-amount row is not sent.
                intent.putExtra("RongZiPrice",mHtedCarPrice.getContentText());
                intent.putExtra("RongZiQiXian",mHttvRongZiQiXian.getContentText());
                // The five flags are sent as booleans, reflecting the server values and any taps
                // the user made since.
                intent.putExtra("GouZhi",mGouZhi);
                intent.putExtra("BaoXian", mBaoXian);
                intent.putExtra("YangChe", mYangChe);
                intent.putExtra("JingPing", mJingPing);
                intent.putExtra("YanBao", mYanBao);

                // The original extra string is passed on unchanged rather than re-serialising
                // mDataApplyObject.
                intent.putExtra("dataApplyObject", getIntent().getStringExtra("dataApplyObject"));
                // optString gives an empty string when either key is missing from the application
                // JSON.
                intent.putExtra("phone", mDataApplyObject.optString("phone"));
                intent.putExtra("billorgunitid", mDataApplyObject.optString("billorgunitid"));
                intent.putExtra("saleNumber", getIntent().getStringExtra("saleNumber"));
                intent.putExtra("productId", getIntent().getStringExtra("productId"));
                // The activity stays on the back stack, so returning shows the entries and flags
                // as they were left.
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
