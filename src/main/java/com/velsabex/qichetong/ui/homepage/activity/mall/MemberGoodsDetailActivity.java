/*
 * Shows a member product detail screen: the launching intent gives a goods id, a car key and an
 * order type, and the presenter's goods-detail response fills a banner, the name and description,
 * a horizontal list of member versions, the user's registered car data, a default shop and an HTML
 * description. A browse record is sent on entry (type "0") when a user id is stored, and again on
 * each stop (type "1") once the server has returned a browse key. The quote button checks
 * registration state, version, mileage and shop in that order before it sends a price-trial
 * request. A successful quote opens the result screen with the raw response and a
 * purchase-parameter JSON built from the same fields. Shop choice and car-info completion run as
 * child screens whose results, matched on codes 2 and 12, update the shop key or reload the
 * details.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.homepage.mall.MemberVersionBean;
import com.velsabex.qichetong.presenter.homepage.mall.CareFreeGoodsDetailPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.mall.MemberVersionAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.ShopChooseActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.UpDataCarInfoActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.PromptView;
import com.velsabex.qichetong.ui.view.zqrview.GoodsBannerHlderView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextStyleUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.mall.CareFreeGoodsDetailView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员商品详情页面
 */

public class MemberGoodsDetailActivity extends BaseMvpActivity<CareFreeGoodsDetailPresenter> implements CareFreeGoodsDetailView, View.OnClickListener {

    /**
     * Back button; its click finishes this screen.
     */
    private LinearLayout leftBtn;

    //商品图轮播
    private FrameLayout bannerLayout;
    private ConvenientBanner commenBanner;
    //商品信息
    private TextView goodsName;
    private TextView goodsDesc;
    /**
     * Static heading, given its text in setView.
     */
    private TextView specInfo;
    //版本选择
    private RecyclerView versionRecycleView;
    /**
     * These four car rows are filled by setTextString, with a label prefix whose length marks
     * where the black-colored value starts.
     */
    private TextView carNumber;
    private TextView carModel;
    private TextView carGuidePrice;
    private TextView carRegisterDate;
    //门店
    private LinearLayout shopLayout;
    private TextView shopTitle;
    /**
     * Clicking opens the shop chooser; its text is replaced by the shop name the chooser returns.
     */
    private HavePicTextView shopChoose;
    //商品详情
    private HavePicTextView goodsInfoTitle;
    /**
     * Receives the goods HTML description from goodsBean after details load.
     */
    private WebView goodsDescView;
    //底部
    private RelativeLayout btnLayout;
    private TextView mileageTitle;
    /**
     * Its raw text is sent as mileage in both the quote request and the purchase params; empty
     * text blocks the quote.
     */
    private EditText mileageEt;
    private TextView mileageUnit;
    private TextView trialBtn;

    //传值
    private String goodsId;
    /**
     * Starts as the goods' default shop from the detail response and is overwritten by a
     * shop-chooser result; a later reload sets it back to the default.
     */
    private String shopErpkey;
    /**
     * Taken from the intent and passed unchanged to the detail request, the purchase params and
     * the result screen.
     */
    private String carErpkey;
    private String orderType;
    //选择的车辆信息
    private String number;
    private String numberDate;
    private String modelErpkey;
    private String guidePrice;
    //车辆信息是否完善（1为完善）
    private int registerType;
    //车辆VIN
    private String vin;
    /**
     * Sent as "versionNumber" in the quote request; the quote is only sent while it is non-empty.
     */
    private String contractNumber;


    //浏览记录标识
    private String goodKey;
    //商品数量
    private int quantity = 1;
    //商品信息实体类
    private GoodsBean goodsBean;


    /**
     * One list instance is shared with the adapter, so it is cleared and refilled in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<MemberVersionBean> memberVersionList;
    private MemberVersionAdapter memberVersionAdapter;

    @Override
    protected CareFreeGoodsDetailPresenter createPresenter() {
        // Also called from getGoodsInfo to replace a presenter that no longer holds its view.
        return new CareFreeGoodsDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_member_goods_detail);
        // Missing extras stay null, and JSONObject.put with a null value removes the key, so the
        // requests then omit goodsId, carErpkey or orderType.
        goodsId = getIntent().getStringExtra("goodsId");
        carErpkey = getIntent().getStringExtra("carErpkey");
        orderType = getIntent().getStringExtra("orderType");
    }

    @Override
    protected void bindViews() {
        // An empty bean is set first so chooseShop can read a goods id even before the details
        // response arrives.
        goodsBean = new GoodsBean();

        leftBtn = get(R.id.common_back);
        //商品图轮播
        bannerLayout = get(R.id.banner_layout);
        commenBanner = get(R.id.commen_banner);
        //商品信息
        goodsName = get(R.id.goods_name);
        goodsDesc = get(R.id.goods_desc);
        specInfo = get(R.id.spec_info);
        //版本选择
        versionRecycleView = get(R.id.version_recycle_view);
        carNumber = get(R.id.car_number);
        carModel = get(R.id.car_model);
        carGuidePrice = get(R.id.car_guide_price);
        carRegisterDate = get(R.id.car_register_date);
        //门店
        shopLayout = get(R.id.shop_layout);
        shopTitle = get(R.id.shop_title);
        shopChoose = get(R.id.shop_choose);
        //商品详情
        goodsInfoTitle = get(R.id.goods_info_title);
        goodsDescView = get(R.id.goods_desc_view);
        //底部
        btnLayout = get(R.id.btn_layout);
        mileageTitle = get(R.id.mileage_title);
        mileageEt = get(R.id.mileage_et);
        mileageUnit = get(R.id.mileage_unit);
        trialBtn = get(R.id.trial_btn);

        // Runs after every view has been fetched, since it sizes and styles them all.
        setView();

        //设置导航点指示器样式
        commenBanner.setPageIndicator(new int[]{R.drawable.news_banner_item_indicator_c6cacc, R.drawable.news_banner_item_indicator_d1121b});
        commenBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        ViewInitUtil.setWebView(this, goodsDescView);


        // The list must exist before the adapter is built, because the adapter is handed this same
        // instance.
        memberVersionList = new ArrayList<>();
        versionRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        memberVersionAdapter = new MemberVersionAdapter(memberVersionList);
        versionRecycleView.setAdapter(memberVersionAdapter);
        // The horizontal list takes no part in the parent's nested scrolling.
        versionRecycleView.setNestedScrollingEnabled(false);

        ViewInitUtil.getFocus(mileageTitle);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The dialog made here is closed by onGetGoodsDetailSuccess (in its finally block) or by
        // onGetGoodsDetailError.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        getGoodsInfo();
        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(this))){
            // goodKey is still null on entry, so the first record is sent without a "goodKey" key.
            saveBrowseProducts("0");
        }
    }

    @Override
    protected void setListener() {
        leftBtn.setOnClickListener(this);
        trialBtn.setOnClickListener(this);
        shopChoose.setOnClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only sent once an earlier record returned a key, and sent again on every later stop.
        if (!MyStringUtil.isEmpty(goodKey)) {
            saveBrowseProducts("1");
        }
    }

    //保存商品浏览记录
    private void saveBrowseProducts(String type) {
        // Builds the record and hands it to SendDataHandler; on success the returned string
        // becomes goodKey, which later records and the quote result screen use.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(MemberGoodsDetailActivity.this));
            jsonObject.put("goodId", goodsId);
            jsonObject.put("type", type);
            jsonObject.put("goodKey", goodKey);
            new SendDataHandler(jsonObject.toString(), new SendDataHandler.SaveBrowseProductsListener() {
                @Override
                public void onSuccess(String result) {
                    goodKey = result;
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getGoodsInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("orderType", orderType);
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            jsonObject.put("carErpkey", carErpkey);
            // A presenter without a view could not deliver the response, so a fresh one bound to
            // this activity is made before the request.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getGoodsDetail(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取产品报价
    private void servicePriceTrail() {
        // The car fields come from the last details response, and mileage is the raw text of the
        // input.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mileage", mileageEt.getText().toString());
            jsonObject.put("vin", vin);
            jsonObject.put("numberDate", numberDate);
            jsonObject.put("modelErpkey", modelErpkey);
            jsonObject.put("guidePrice", guidePrice);
            jsonObject.put("shopErpkey", shopErpkey);
            jsonObject.put("versionNumber", contractNumber);
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            // The new dialog replaces the reference, so the quote callbacks close this one.
            loadingDialog = LoadDialogUtils.createLoadingDialog(MemberGoodsDetailActivity.this, "产品报价中，请稍候");
            mvpPresenter.servicePriceTrail(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View view) {
        // Whatever the id, the tracking call after the switch still runs for every click.
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.shop_choose:
                chooseShop();
                break;
            case R.id.trial_btn:
                //校验规格、里程和门店后获取报价
                if (registerType == 1) {
                    if (MyStringUtil.isEmpty(contractNumber)) {
                        ToastUtils.showToast("请选择会员规格");
                    } else if (MyStringUtil.isEmpty(mileageEt.getText().toString())) {
                        ToastUtils.showToast("请输入行驶里程");
                    } else if (MyStringUtil.isEmpty(shopErpkey)) {
                        ToastUtils.showToast("请选择门店");
                    } else {
                        servicePriceTrail();
                    }
                } else {
                    // Left button does nothing; right button opens car-info completion with the
                    // plate number under request code 12, which onActivityResult matches.
                    new PromptView(this, "车辆信息不完善无法获取报价，请完善后再获取报价", "再想想", "去完善", new PromptView.OnClickListener() {
                        @Override
                        public void onRightClick() {
                            Intent intent = new Intent(MemberGoodsDetailActivity.this, UpDataCarInfoActivity.class);
                            intent.putExtra("carNumber", number);
                            startActivityForResult(intent, 12);
                        }

                        @Override
                        public void onLeftClick() {
                        }
                    });
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Uses the goods id from goodsBean, which stays null-backed until details load; request code 2
     * is matched in onActivityResult.
     */
    public void chooseShop() {
        Intent intent = new Intent(MemberGoodsDetailActivity.this, ShopChooseActivity.class);
        intent.putExtra("goodsId", goodsBean.getGoodsId());
        intent.putExtra("type", "2");
        startActivityForResult(intent, 2);
    }

    /**
     * Colors characters from index len to the end black, leaving the prefix in the gray set by
     * setView; e.g. "车牌: " is 4 chars so len 4 colors only the plate, and "厂家指导价: " is 7 chars,
     * matching len 7.
     */
    private void setTextString(TextView tv, String str, int len) {
        TextStyleUtil util = new TextStyleUtil(str);
        util.changeTextColor(new int[]{R.color.color_000000}, new int[]{len}, new int[]{str.length()});
        tv.setText(util.getBuilder());
    }
    //获取购买的参数
    private String getJsonParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            jsonObject.put("orderType", orderType);
            jsonObject.put("shopErpkey", shopErpkey);
            jsonObject.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey(this));
            jsonObject.put("carErpkey", carErpkey);

            JSONArray details = new JSONArray();
            JSONObject jsonObject2 = new JSONObject();
            // Uses the first spec's id, or "" when the spec list is null or empty.
            jsonObject2.put("specId", goodsBean.getSpecBeanList() != null && goodsBean.getSpecBeanList().size() > 0 ? goodsBean.getSpecBeanList().get(0).getSpecId() : "");
            jsonObject2.put("quantity", quantity);
            jsonObject2.put("goodsId", goodsId);
            jsonObject2.put("goodsDesc", "");
            // A promotion id is sent only when the goods has promotion and a non-empty promotion
            // list; then only the first entry's id is used.
            jsonObject2.put("promoteId", goodsBean.isHasPromotion() && goodsBean.getGoodsPromoteBeanList() != null && goodsBean.getGoodsPromoteBeanList().size() > 0 ? goodsBean.getGoodsPromoteBeanList().get(0).getPromoteId() : "");
            jsonObject2.put("carErpkey", carErpkey);
            details.put(jsonObject2);

            jsonObject.put("details", details);
            JSONObject object = new JSONObject();
            object.put("numberDate", numberDate);
            object.put("guidePrice", guidePrice);
            object.put("mileage", mileageEt.getText().toString());
            jsonObject.put("serviceParams", object);
            jsonObject.put("carErpkey", carErpkey);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Returning from finally hands back whatever was put before any JSONException.
            return jsonObject.toString();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes must both match; 12 and 12 reload all details, which also
        // resets shopErpkey to the goods default.
        if (requestCode == 12 && resultCode == 12) {
            //完善车辆信息成功后获取数据
            getGoodsInfo();
        } else if (requestCode == 2 && resultCode == 2) {
            // Stores the chosen shop's key for the quote and shows its name on the chooser row.
            shopErpkey = data.getStringExtra("shopErpkey");
            shopChoose.setText(data.getStringExtra("shopName"));
        }
    }

    @Override
    public void onGetGoodsDetailSuccess(Object result) {
        // Cleared before parsing, so a reload never appends a second copy of the versions.
        memberVersionList.clear();
        try {
            // The response is cast to JSONObject; "goods", "goodsSpec", "contractList" and
            // "carRegisterInfo" are read with get calls, so a missing one throws and skips the
            // remaining UI updates.
            JSONObject mainObject = (JSONObject) result;
            JSONObject array = mainObject.getJSONObject("goods");
            goodsBean = MyJsonUtils.getGoodsBean(array);
            // The banner gets pages only when the response has a picture list; otherwise it keeps
            // its current pages.
            if (mainObject.has("tGoodsPicList")) {
                goodsBean.setGoodsBannerList(MyJsonUtils.getGoodsBannerList(mainObject.getJSONArray("tGoodsPicList")));
                commenBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new GoodsBannerHlderView();
                    }
                }, goodsBean.getGoodsBannerList());
                ViewInitUtil.isCanLoop(commenBanner, goodsBean.getGoodsBannerList().size());
            }

            goodsName.setText(goodsBean.getGoodsName() + "");
            goodsDesc.setText(goodsBean.getGoodsDes() + "");

            MyJsonUtils.getGoodsSpecList(mainObject.getJSONArray("goodsSpec"));
            memberVersionList.addAll(MyJsonUtils.getMemberVersionList(mainObject.getJSONArray("contractList")));
            JSONObject jsonObject = mainObject.getJSONObject("carRegisterInfo");
            number = jsonObject.optString("plateNum");
            vin = jsonObject.optString("vin");
            modelErpkey = jsonObject.optString("modelErpkey");
            // optInt gives 0 when the key is missing, so such a car counts as incomplete and the
            // quote button shows the completion prompt.
            registerType = jsonObject.optInt("registerType");
            guidePrice = jsonObject.optString("guidePrice");
            numberDate = MyStringUtil.isEmpty(jsonObject.optString("numberDate")) ? "" : jsonObject.optString("numberDate");

            setTextString(carNumber, "车牌: " + number, 4);
            setTextString(carModel, "车型: " + jsonObject.optString("modelName"), 4);
            setTextString(carGuidePrice, "厂家指导价: " + guidePrice, 7);
            setTextString(carRegisterDate, "上牌日期: " + numberDate, 6);

            // Taken from the goods object, not carRegisterInfo, and the chooser row's text is not
            // changed here.
            shopErpkey = array.optString("shopErpkey");//默认门店erpkey

            JSHookAop.loadDataWithBaseURL(goodsDescView, null, goodsBean.getGoodsInfo(), "text/html", "UTF-8", null);
            // The description HTML is loaded as text/html in UTF-8 with no base URL.
            goodsDescView.loadDataWithBaseURL(null, goodsBean.getGoodsInfo(), "text/html", "UTF-8", null);
            // The shop row is hidden or shown on every load, so a reload can switch it either way.
            if (goodsBean.isHiddenShop()) {
                shopLayout.setVisibility(View.GONE);
            } else {
                shopLayout.setVisibility(View.VISIBLE);
            }
            // Notified only after the list is refilled.
            memberVersionAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.e("zqr", e.toString() + "");
        } finally {
            // The loading dialog closes on both the parsed and the failed path.
            LoadDialogUtils.closeDialog(loadingDialog);
        }
    }

    @Override
    public void onGetGoodsDetailError(Throwable throwable) {
        // Only the dialog closes; views keep whatever an earlier load set.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onServicePriceTrailSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A status other than 200 shows the server's "mes" text and stays on this screen.
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            } else {
                //报价成功，跳转到报价结果页面
                Intent intent = new Intent(MemberGoodsDetailActivity.this, CareFreeTrialResultActivity.class);
                // The result screen gets the raw response, car key, plate, purchase params from
                // getJsonParams and the current browse key.
                intent.putExtra("data", result);
                intent.putExtra("carErpkey", carErpkey);
                intent.putExtra("number", number);
                intent.putExtra("params", getJsonParams());
                intent.putExtra("goodKey", goodKey);
                startActivity(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServicePriceTrailError() {
        // Only closes the quote dialog; inputs stay as they were, so the user can try again.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * This and the callbacks below are left empty; this activity calls only getGoodsDetail and
     * servicePriceTrail on the presenter.
     */
    @Override
    public void onGetServiceCycleSuccess(String result) {

    }

    @Override
    public void onGetServiceCycleError(Throwable e) {

    }

    @Override
    public void onEditCarSuccess(Object result) {

    }

    @Override
    public void onEditCarError(Throwable e) {

    }

    @Override
    public void onCheckIsDistributorSuccess(String result) {

    }

    @Override
    public void onCheckIsDistributorError(Throwable e) {

    }

    @Override
    public void onGetAppointmentH5Success(String result) {

    }

    @Override
    public void onGetAppointmentH5Error(Throwable e) {

    }

    @Override
    public void onGetPolicyRuleDetailsSuccess(String result) {

    }

    @Override
    public void onGetPolicyRuleDetailsError(Throwable e) {

    }

    @Override
    public void onGetTigerH5Success(String e) {

    }

    @Override
    public void onGetTigerH5Error(Throwable throwable) {

    }

    private void setView() {
        // The banner block is full width with a fixed height of 720.
        ViewSizeUtil.configViewInLinearLayout(bannerLayout, ViewGroup.LayoutParams.MATCH_PARENT,720);
        ViewSizeUtil.configViewInLinearLayout(goodsName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 20, 0, 10}, null, 40, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(goodsDesc, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 0, 20}, null, 28, R.color.color_8a8989);
        goodsDesc.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(specInfo, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 20, 0, 20}, null, 40, R.color.color_000000);
        // The heading text is set once here and never changes on reload.
        specInfo.setText("规格选择");
        ViewSizeUtil.configViewInRelativeLayout(versionRecycleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 0, 0},null,new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        ViewSizeUtil.configViewInLinearLayout(carNumber, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 20, 0, 0}, null, 28, R.color.color_8a8989);
        ViewSizeUtil.configViewInLinearLayout(carModel, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 20, 0, 0}, null, 28, R.color.color_8a8989);
        ViewSizeUtil.configViewInLinearLayout(carGuidePrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 20, 0, 0}, null, 28, R.color.color_8a8989);
        ViewSizeUtil.configViewInLinearLayout(carRegisterDate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 20, 0, 20}, null, 28, R.color.color_8a8989);
        ViewSizeUtil.configViewInLinearLayout(shopTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null,new int[]{30, 20, 0, 20}, 28, R.color.color_8a8989);
        ViewSizeUtil.configViewInLinearLayout(shopChoose, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 20, 20, 20}, null);
        // The chooser row shows its icon on the right and a placeholder text until a shop is
        // picked.
        shopChoose.setView(HavePicTextView.PicType.Right, 55, 40, 28, R.color.color_000000);
        shopChoose.setImageResource(R.drawable.promote_right_icon);
        ViewSizeUtil.configViewInLinearLayout(shopChoose.getTextView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        shopChoose.setText(BaseApplication.getInstance().getResources().getString(R.string.please_choose_shop));
        ViewSizeUtil.configViewInLinearLayout(goodsInfoTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{28, 20, 0, 20}, null);
        goodsInfoTitle.setMarginSize(17);
        // The title has its icon on the left, filled by a gradient drawable.
        goodsInfoTitle.setView(HavePicTextView.PicType.Left, 6, 28, 40, R.color.color_000000);
        goodsInfoTitle.setText("商品详情");
        goodsInfoTitle.setImageResource(R.drawable.bg_gradient_fff22424_to_ffffb2a9_270_round);
        // The bottom bar has a fixed height of 110 and is pinned to the parent's bottom, holding
        // the mileage row and the quote button.
        ViewSizeUtil.configViewInRelativeLayout(btnLayout,ViewGroup.LayoutParams.MATCH_PARENT,110,new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM});
        ViewSizeUtil.configViewInRelativeLayout(mileageTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{27,0,10,0},null,32,R.color.color_ffde5153,new int[]{RelativeLayout.CENTER_VERTICAL});
        // Rules and anchors pair by position: RIGHT_OF with mileage_title, LEFT_OF with
        // mileage_unit, and CENTER_VERTICAL with TRUE.
        ViewSizeUtil.configViewInRelativeLayout(mileageEt,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{0,10,0,10},32,R.color.color_ff333333,new int[]{RelativeLayout.RIGHT_OF,RelativeLayout.LEFT_OF,RelativeLayout.CENTER_VERTICAL},new int[]{R.id.mileage_title,R.id.mileage_unit,RelativeLayout.TRUE});
        // The unit sits left of the quote button, so the row reads title, input, unit, button from
        // left to right, with the full-width input stretched between title and unit.
        ViewSizeUtil.configViewInRelativeLayout(mileageUnit,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{10,0,2,0},null,32,R.color.color_000000,new int[]{RelativeLayout.LEFT_OF,RelativeLayout.CENTER_VERTICAL},new int[]{R.id.trial_btn,RelativeLayout.TRUE});
        // The quote button is pinned to the right edge, anchoring the chain of views placed to its
        // left.
        ViewSizeUtil.configViewInRelativeLayout(trialBtn,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{25,0,46,0},new int[]{36,12,36,12},32,R.color.color_FFFFFF,new int[]{RelativeLayout.CENTER_VERTICAL,RelativeLayout.ALIGN_PARENT_RIGHT});
    }
}
