/*
 * Shows one community-mall goods item and lets the user choose spec, quantity, promotion and shop,
 * then add it to the cart, open the pre-order screen, or place a package order. Base-activity
 * hooks read intent extras, style the widgets and start the detail request.
 * onGetGoodsDetailSuccess replaces goodsBean, stores shop, comment, contract and share data, then
 * calls isShowAgreement and upDataUi. Pickers and the shop chooser write specSelected,
 * promoteSelected, quantity, mShopErpkey and activityPrice, which the payload builders read back.
 * orderType picks the branch: "0" and "4" are spec goods, "3" a package; goodKey links the
 * browse-record calls.
 */
package com.velsabex.qichetong.ui.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.donkingliang.labels.LabelsView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.qcloud.im.utils.IMUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsCommentBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsPromoteBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsSpecBean;
import com.velsabex.qichetong.model.mine.order.MaintenanceBrandBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.publicmodule.share.GoodsShareBean;
import com.velsabex.qichetong.presenter.community.AppointmentGoodsDetailPresenter;
import com.velsabex.qichetong.ui.homepage.activity.mall.GoodsCommentListActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.ShoppingCarActivity;
import com.velsabex.qichetong.ui.homepage.adapter.mall.GoodsCommentQuickAdapter;
import com.velsabex.qichetong.ui.homepage.view.mall.GoodsPromoteView;
import com.velsabex.qichetong.ui.homepage.view.mall.GoodsSpecChooseView;
import com.velsabex.qichetong.ui.homepage.view.mall.GroupGoodsSpecChooseView;
import com.velsabex.qichetong.ui.homepage.view.mall.PromoteChooseView;
import com.velsabex.qichetong.ui.mine.activity.order.MallOrderDetailActivity;
import com.velsabex.qichetong.ui.mine.activity.order.MallPreOrderDetailActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.ShopChooseActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyContractPopupWindow;
import com.velsabex.qichetong.ui.view.zqrview.GoodsBannerHlderView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ShareUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.community.AppointmentGoodsDetailView;
import com.velsabex.qichetong.view.publicmodule.NoScrollWebView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view: the detail, cart, default-car, order and agreement callbacks land
 * here, and most of them close the shared loading dialog. It is also the click listener for the
 * bottom bar, the all-comments link, the agree button and the title-bar share button.
 */
public class AppointmentGoodsDetailActivity extends BaseMvpActivity<AppointmentGoodsDetailPresenter> implements AppointmentGoodsDetailView,View.OnClickListener {
    private RelativeLayout shoppingCarBtn;
    private ImageView shoppingCarPic;
    private TextView shoppingCarTitle;
    private TextView shoppingCarNum;
    private HavePicTextView showAgreementBtn;
    private TextView goodsBuy;
    private TextView mTvGoodsAddShoppingCar;
    private LinearLayout btnLayout;
    private HavePicTextView imBtn;
    private HavePicTextView shoppingCarView;
    private FrameLayout bannerLayout;
    private ConvenientBanner commenBanner;
    private TextView goodsName;
    private TextView goodsDec;
    private TextView goodsPrice;
    private LinearLayout mLlSpec;
    private TextView goodsSpecTitle;
    private TextView goodsSpec;
    private TextView goodsNum;
    private ImageView specPic;
    private RelativeLayout shopLayout;
    private TextView goodsShopTitle;
    private TextView goodsShop;
    private ImageView shopPic;
    private TextView goodsPromoteSlogan;
    private LinearLayout promoteLayout;
    private TextView promoteTitle;
    /**
     * Comments shown in the preview list. onGetGoodsDetailSuccess appends to it and then refreshes
     * the adapter, so it has to be the same list instance the adapter in setViews was built on.
     */
    private List<GoodsCommentBean> goodsCommentList;
    private TextView activityPrompt;
    /**
     * Id from the launching intent. It is sent as goodsId in detail, cart and order requests, as
     * goodId in browse records, and as cPkgId in package orders.
     */
    private String goodsId;
    /**
     * Car key sent with the requests. It comes from the intent unless activityType is 1, in which
     * case onDefaultCarSuccess fills it later; a carErpkey in the detail response overwrites
     * either value.
     */
    private String carErpkey;
    /**
     * Order type from the intent. "0" and "4" mean goods with a spec list and "3" a package; it
     * also picks the spec-row title, the shop chooser type and whether add-to-cart is hidden.
     * Requests send "0" when it is empty, but the field itself keeps its value.
     */
    private String orderType;
    private GoodsShareBean goodsShareBean;

    /**
     * Goods detail. It starts as an empty bean and is replaced by each detail response, so a
     * reference taken earlier keeps pointing at the old bean.
     */
    private GoodsBean goodsBean;
    /**
     * Amount ordered. It starts at 1 and changes only through the spec pickers' number and buy
     * callbacks.
     */
    private int quantity = 1;
    /**
     * Index into goodsBean's spec list, 0 until the spec picker reports another. Most readers
     * check it against the list size and fall back to an empty specId.
     */
    private int specSelected;
    /**
     * HTML spec info of the chosen spec, written by the detail response and by the spec picker.
     */
    private String goodsSpecInfo;
    /**
     * Index into goodsBean's promotion list, 0 until the promotion picker reports another.
     */
    private int promoteSelected;
    /**
     * Key of the chosen shop, taken from the detail response or the shop chooser. While it is
     * empty, buying or adding to the cart opens the chooser instead of sending anything.
     */
    private String mShopErpkey;
    private String mShopName;
    private String mCProductBrandName;
    private String mBrandId;
    private GoodsPromoteView goodsPromoteView;
    /**
     * Promotion price as text. It is set only for promotion type "5" or for packages; an empty
     * string means the normal price is used in getShopParams and in the customer-service message.
     */
    private String activityPrice;
    private TextView tvActivityPrice;
    private WebView goodsDesAllWebView;
    private TextView goodsDesTitle;
    private HavePicTextView goodsInfoTitle;
    private NoScrollWebView goodsInfoWebView;
    /**
     * True when the goods' isContract is "1"; buying then requires the user to accept the contract
     * first.
     */
    private boolean hasAgreement;

    /**
     * Key returned by the first browse-record save. While it is set, onStop saves a leave record
     * and each started order sends an update; it is also passed on to the order screens.
     */
    private String goodKey;

    /**
     * goodsParams string from the detail response, copied unchanged into the cart and order
     * payloads.
     */
    private String mGoodsParams;
    private HavePicTextView mHptvEvaluateTitle;
    private HavePicTextView mHptvEvaluateAll;
    private RecyclerView mRvEvaluate;
    private GoodsCommentQuickAdapter adapter;
    private LabelsView mLabelsBrand;
    /**
     * Brand lists, both emptied on each detail response. A non-empty mBrandList makes
     * getShopParams add productBrandName.
     */
    private ArrayList<String> mBrandLabelList = new ArrayList<>();
    private List<MaintenanceBrandBean> mBrandList = new ArrayList<>();
    private LinearLayout mLlBrand;
    private TextView mTvBrandTitle;
    private View mViewPingJia;

    /**
     * Share fields read from shareInfo in the detail response. A non-empty mShareUrl turns on the
     * title-bar share button.
     */
    private String mShareUrl;
    private String mShareTitle;
    private String mShareContent;
    private String mShareImg;
    //营销模式
    private String mPromoteType="";
    /**
     * Car passed in by the launching intent and forwarded unchanged to the pre-order screen.
     */
    private MemberCarBean mMemberCarBean;

    @Override
    protected AppointmentGoodsDetailPresenter createPresenter() {
        return new AppointmentGoodsDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_community_mall_goods_detail);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("商品详情");
        goodsId = getIntent().getStringExtra("goodsId");
        // With activityType 1 the car comes from the member's default car, requested only when a
        // member key is stored; the answer arrives later in onDefaultCarSuccess. Any other value
        // takes carErpkey straight from the intent.
        if(getIntent().getIntExtra("activityType",0)==1){
            if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey())){
                // A presenter whose view is gone is replaced with a new one bound to this activity
                // before use. The same check guards the other presenter calls in this class.
                if (mvpPresenter.mvpView==null){
                    mvpPresenter=createPresenter();
                }
                mvpPresenter.getDefaultCarInfo(MyJsonUtils.getDefaultCar());
            }
        }else {
            carErpkey = getIntent().getStringExtra("carErpkey");
        }
        mMemberCarBean = (MemberCarBean) getIntent().getSerializableExtra("memberCar");

        orderType = getIntent().getStringExtra("orderType");

        shoppingCarBtn = get(R.id.shoppingcar_btn);
        shoppingCarPic = get(R.id.shoppingcar_pic);
        shoppingCarTitle = get(R.id.shoppingcar_title);
        shoppingCarNum = get(R.id.shoppingcar_num);
        mTvGoodsAddShoppingCar = get(R.id.tv_goods_add_shoppingcar);
        showAgreementBtn = get(R.id.show_agreement_btn);
        goodsBuy = get(R.id.goods_buy);

        // An empty comment list and an empty goods bean give code that runs before the detail
        // response objects to read.
        goodsCommentList = new ArrayList<>();

        goodsBean = new GoodsBean();
        btnLayout = get(R.id.btn_layout);
        imBtn = get(R.id.im_btn);
        shoppingCarView = get(R.id.shopping_car_view);

        bannerLayout = get(R.id.banner_layout);
        commenBanner = get(R.id.commen_banner);

        goodsName = get(R.id.goods_name);
        goodsDec = get(R.id.goods_dec);

        goodsPrice = get(R.id.goods_price);

        mLlSpec = get(R.id.ll_goods_details_spec);
        goodsSpecTitle = get(R.id.goods_spec_title);
        goodsSpec = get(R.id.goods_spec);
        goodsNum = get(R.id.goods_num);
        specPic = get(R.id.spec_pic);

        shopLayout = get(R.id.shop_layout);
        goodsShopTitle = get(R.id.goods_shop_title);
        goodsShop = get(R.id.goods_shop);
        shopPic = get(R.id.shop_pic);

        goodsPromoteSlogan = get(R.id.goods_promote_slogan);

        promoteLayout = get(R.id.promote_layout);
        promoteTitle = get(R.id.promote_title);

        goodsPromoteView = get(R.id.promote_view);

        tvActivityPrice = get(R.id.activity_price);
        activityPrompt = get(R.id.activity_prompt);

        goodsDesTitle = get(R.id.goods_des_title);
        goodsDesAllWebView = get(R.id.goods_des_all);
        goodsInfoTitle = get(R.id.htpyv_goods_info_title);
        goodsInfoWebView = get(R.id.goods_info_html);

        // Both web views get the shared settings before upDataUi loads any HTML into them.
        ViewInitUtil.setWebView(AppointmentGoodsDetailActivity.this, goodsDesAllWebView);
        ViewInitUtil.setWebView(AppointmentGoodsDetailActivity.this, goodsInfoWebView);

        //评价相关UI
        mHptvEvaluateTitle = get(R.id.hptv_good_details_evaluate_title);
        mHptvEvaluateAll = get(R.id.hptv_good_details_evaluate_all);
        mRvEvaluate = get(R.id.rv_good_detalis_evaluate);
        mLlBrand = get(R.id.ll_mall_brand);
        mTvBrandTitle = get(R.id.tv_mall_brand_title);
        mLabelsBrand = get(R.id.labels_mall_brand);

        mViewPingJia = get(R.id.view_details_pingjia);
    }



    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Builds the loading dialog that the detail callbacks later close through closeDialog.
        LoadDialogUtils.createLoadingDialog(this,getString(R.string.loadding));

        getGoodsInfo();

        // Only a logged-in user gets a browse record. Type "0" marks the opening, and the key it
        // returns is stored in goodKey for the leave record saved in onStop.
        if(!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId())){
            saveBrowseProducts("0");
        }

    }

    @Override
    protected void setViews() {
        ViewSizeUtil.configViewInLinearLayout(imBtn,120,100,null,new int[]{20,0,0,0});
        imBtn.setMarginSize(5);
        imBtn.setView(HavePicTextView.PicType.Top,32,34,22,R.color.color_8A8A8A);
        imBtn.setImageResource(R.drawable.gray_im);
        imBtn.setText("客服");
        imBtn.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(shoppingCarBtn,120,100);
        ViewSizeUtil.configViewInRelativeLayout(shoppingCarView,120,100,null,new int[]{0,0,20,0},new int[]{RelativeLayout.CENTER_IN_PARENT});
        shoppingCarView.setMarginSize(5);
        shoppingCarView.setView(HavePicTextView.PicType.Top,36,34,22,R.color.color_8A8A8A);
        shoppingCarView.setImageResource(R.drawable.gray_shop_car);
        shoppingCarView.setText("购物车");
        shoppingCarView.setGravity(Gravity.CENTER);

        // Cart badge at the top right of the cart button; setShoppingCarNumView fills it and shows
        // or hides it.
        ViewSizeUtil.configViewInRelativeLayout(shoppingCarNum,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,5,35,0},new int[]{10,5,10,5},14,R.color.color_000000,new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});

        ViewSizeUtil.configViewInLinearLayout(shoppingCarPic,40,40,new int[]{0,23,0,0},null);
        ViewSizeUtil.configViewInLinearLayout(shoppingCarTitle,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{0,10,0,0},18,R.color.color_000000);
        ScreenSizeUtil.setLetterSpacingNull(shoppingCarTitle);
        shoppingCarTitle.setText("购物车");

        ViewSizeUtil.configViewInLinearLayout(goodsBuy,0,100,1f,null,null,32,R.color.color_FFFFFF);
        goodsBuy.setGravity(Gravity.CENTER);

        commenBanner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        commenBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        if(goodsCommentList==null)
            goodsCommentList = new ArrayList<>();

        ViewSizeUtil.configViewInLinearLayout(bannerLayout,ViewGroup.LayoutParams.MATCH_PARENT,650);
        ViewSizeUtil.configViewInLinearLayout(tvActivityPrice,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{36,0,36,0},null,48,R.color.color_CC2F29);
        TextUtils.textBold(tvActivityPrice);
        ViewSizeUtil.configViewInLinearLayout(goodsPrice,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{36,30,0,0},46,R.color.color_ed370b);
        ViewSizeUtil.configViewInLinearLayout(activityPrompt,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{36,10,20,0},26,R.color.color_ed370b);
        TextUtils.textBold(activityPrompt);
        activityPrompt.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(goodsName,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{36,26,36,0},null,34,R.color.color_000000);
        goodsName.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        goodsName.getPaint().setFakeBoldText(true);
        goodsName.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(goodsDec,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{36,12,36,34},null,24,R.color.color_8A8A8A);
        goodsDec.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        goodsDec.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(goodsPromoteSlogan,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{36,0,20,25},null,26,R.color.color_ed370b);
        goodsPromoteSlogan.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        goodsPromoteSlogan.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(promoteTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{36,34,32,34},null,30,R.color.color_000000);
        TextUtils.textBold(promoteTitle);
        ViewSizeUtil.configViewInLinearLayout(goodsPromoteView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,0,5},null);

        ViewSizeUtil.configViewInLinearLayout(goodsSpecTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{36,34,32,34},null,30,R.color.color_000000);
        TextUtils.textBold(goodsSpecTitle);
        // Package orders ("3") list service items instead of specs, so the row title changes.
        // orderType is read once here, as it was set from the intent.
        goodsSpecTitle.setText("3".equals(getOrderType())?"服务项目":"规格");
        ViewSizeUtil.configViewInLinearLayout(goodsSpec,0, ViewGroup.LayoutParams.WRAP_CONTENT,1f,new int[]{0,36,0,36},null,26,R.color.color_8A8A8A);
        goodsSpec.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInLinearLayout(goodsNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{20,0,30,0},null,26,R.color.color_8A8A8A);
        ViewSizeUtil.configViewInLinearLayout(specPic,36,10,new int[]{0,0,36,0},null);

        ViewSizeUtil.configViewInLinearLayout(goodsShopTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{36,34,32,34},null,30,R.color.color_000000);
        TextUtils.textBold(goodsShopTitle);
        ViewSizeUtil.configViewInLinearLayout(goodsShop,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,40,20,40},null,26,R.color.color_8A8A8A);
        goodsShop.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInRelativeLayout(shopPic,36,10,null,new int[]{0,0,36,0},new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});

        ViewSizeUtil.configViewInLinearLayout(mTvBrandTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{36,34,32,34},null,30,R.color.color_000000);
        TextUtils.textBold(mTvBrandTitle);
        ViewSizeUtil.configViewInLinearLayout(mLabelsBrand,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,30,0,20},null);
        mLabelsBrand.setLabelTextSize(ViewSizeUtil.uiWidthCalculate(26));
        mLabelsBrand.setLabelTextPadding(ViewSizeUtil.uiWidthCalculate(30), ViewSizeUtil.uiWidthCalculate(5), ViewSizeUtil.uiWidthCalculate(30), ViewSizeUtil.uiWidthCalculate(5));
        mLabelsBrand.setLineMargin(ViewSizeUtil.uiWidthCalculate(20));
        mLabelsBrand.setWordMargin(ViewSizeUtil.uiWidthCalculate(20));
        mLabelsBrand.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
            }
        });

        // Tapping the shop row opens the shop chooser; the chosen shop comes back in
        // onActivityResult.
        goodsShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseShop();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Opens the picker that matches orderType: a spec list for "0" and "4", the package picker
        // for "3". Other types open nothing, but the click is still tracked.
        mLlSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (getOrderType()){
                    case "0":
                    case "4":
                        // The picker callbacks write the shared fields that the payload builders
                        // read later: spec index, quantity and spec info. They also update the
                        // shown spec name, count and price.
                        new GoodsSpecChooseView(AppointmentGoodsDetailActivity.this,getGoodsBean().getSpecBeanList(),getQuantity(),getGoodsBean().getIsContract(), new GoodsSpecChooseView.OnSpecClickListener() {
                            @Override
                            public void onSpecChooseClick(int view, int selected) {
                                setSpecSelected(view);
                                // Example: choosing index 1 sets specSelected to 1, shows that
                                // spec's name, and shows "¥" followed by that spec's price.
                                goodsSpec.setText(getGoodsBean().getSpecBeanList().get(view).getSpecName());
                                goodsNum.setText(" x"+getQuantity());
                                goodsPrice.setText(MyStringUtil.getGoodsPriceString("¥"+getGoodsBean().getSpecBeanList().get(view).getSpecPrice(),24,30));

                                setGoodsSpecInfo(getGoodsBean().getSpecBeanList().get(view).getSpecInfo());
                            }

                            @Override
                            public void onNumAddClick(int view, int nowNum) {
                                setQuantity(nowNum);
                                goodsNum.setText(" x"+getQuantity());
                            }

                            @Override
                            public void onNumSubClick(int view, int nowNum) {
                                setQuantity(nowNum);
                                goodsNum.setText(" x"+getQuantity());
                            }

                            // Buying from the picker first stores the count, then runs the same
                            // checks as the bottom buy button.
                            @Override
                            public void onBuyClick(int nowNum) {
                                setQuantity(nowNum);
                                checkBuy();
                            }

                            // Uses the quantity already stored by the number callbacks.
                            @Override
                            public void onAddShoppingClick(int nowNum) {
                                checkAddShoppingCar();
                            }
                        },getActivityPrice(),mPromoteType);
                        break;
                    case "3":
                        // The package picker works on the whole bean and reports only count
                        // changes, buy and add-to-cart.
                        new GroupGoodsSpecChooseView(AppointmentGoodsDetailActivity.this, getGoodsBean(),getQuantity(), new GroupGoodsSpecChooseView.OnSpecClickListener() {

                            @Override
                            public void onNumClick(int nowNum) {
                                setQuantity(nowNum);
                                goodsNum.setText(" x"+getQuantity());
                            }

                            // No count is stored here; quantity already holds the last value
                            // reported by onNumClick.
                            @Override
                            public void onBuyClick(int nowNum) {
                                checkBuy();
                            }

                            @Override
                            public void onAddShoppingClick(int nowNum) {
                                checkAddShoppingCar();
                            }
                        }, mPromoteType);
                        break;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The promotion row opens the promotion picker. A choice updates the slogan and summary
        // view, the stored index and the activity-price display.
        promoteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PromoteChooseView(AppointmentGoodsDetailActivity.this, getGoodsBean().getGoodsPromoteBeanList(), new PromoteChooseView.OnPromoteClickListener() {
                    @Override
                    public void onChooseClick(GoodsPromoteBean goodsPromoteBean, int view) {

                        goodsPromoteSlogan.setText(goodsPromoteBean.getSlogan());
                        goodsPromoteView.setSingleLine(true);
                        goodsPromoteView.setBean(goodsPromoteBean);

                        setPromoteSelected(view);
                        // Recomputes activityPrice for the newly chosen promotion, so switching
                        // away from type "5" clears it.
                        isShowActivity(goodsPromoteBean);
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

        });
        ViewSizeUtil.configViewInLinearLayout(goodsDesTitle,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{25,20,25,20},32,R.color.text_color_4D4D4D);
        ViewSizeUtil.configViewInLinearLayout(goodsInfoTitle,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{36,40,36,24},null);
        goodsInfoTitle.setView(HavePicTextView.PicType.Left,8,8,36,R.color.color_000000);
        goodsInfoTitle.setText("商品详情");
        goodsInfoTitle.setImageResource(R.drawable.tab_dd5346_oval);
        goodsInfoTitle.setMarginSize(5);
        TextUtils.textBold(goodsInfoTitle.getTextView());

        ViewSizeUtil.configViewInLinearLayout(mHptvEvaluateTitle,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{36,60,36,22},null);
        mHptvEvaluateTitle.setView(HavePicTextView.PicType.Left,8,8,36,R.color.color_000000);
        mHptvEvaluateTitle.setText("评价");
        mHptvEvaluateTitle.setImageResource(R.drawable.tab_1d4059_oval);
        mHptvEvaluateTitle.setMarginSize(5);
        TextUtils.textBold(mHptvEvaluateTitle.getTextView());

        ViewSizeUtil.configViewInLinearLayout(mHptvEvaluateAll,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{25,34,25,80},null,25,R.color.color_666666);
        mHptvEvaluateAll.setView(HavePicTextView.PicType.Right,15,20,24,R.color.color_80000000);
        mHptvEvaluateAll.setText("查看全部评价");
        mHptvEvaluateAll.setImageResource(R.mipmap.icon_right_gray);
        mHptvEvaluateAll.setMarginSize(20);
        mHptvEvaluateAll.setGravity(Gravity.CENTER);

        // The list is recreated here and handed to the adapter; later detail responses append to
        // this instance.
        goodsCommentList = new ArrayList<>();
        adapter = new GoodsCommentQuickAdapter(goodsCommentList);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        mRvEvaluate.setLayoutManager(layoutManager);
        mRvEvaluate.setAdapter(adapter);
        // Nested scrolling is off so the comment list moves together with the outer page.
        mRvEvaluate.setNestedScrollingEnabled(false);
    }

    @Override
    protected void setListener() {
        // The share button is not wired here; onGetGoodsDetailSuccess registers it only when a
        // share URL arrives.
        imBtn.setOnClickListener(this);
        shoppingCarBtn.setOnClickListener(this);
        mTvGoodsAddShoppingCar.setOnClickListener(this);
        showAgreementBtn.setOnClickListener(this);
        goodsBuy.setOnClickListener(this);
        mHptvEvaluateAll.setOnClickListener(this);
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * Switches the price area for one promotion. Type "5" stores its activity price and shows it
     * large, while the normal price turns smaller and grey with a line added. Any other type
     * clears activityPrice and restores the normal style. Example: an activity price of 99 shows
     * "¥99" above the lined normal price. A restricted promotion also shows its restriction text;
     * otherwise that prompt is hidden.
     */
    private void isShowActivity(GoodsPromoteBean goodsPromoteBean){
        if("5".equals(goodsPromoteBean.getPromoteType())){
            setActivityPrice(goodsPromoteBean.getActivityPrice()+"");
            tvActivityPrice.setVisibility(View.VISIBLE);
            ScreenSizeUtil.setViewInit(goodsPrice,AppointmentGoodsDetailActivity.this,30,R.color.color_808080);
            ScreenSizeUtil.addLine(goodsPrice);
            tvActivityPrice.setText(MyStringUtil.getGoodsPriceString("¥"+getActivityPrice(),36,48));
        }else {
            setActivityPrice("");
            tvActivityPrice.setVisibility(View.GONE);
            ScreenSizeUtil.setViewInit(goodsPrice,AppointmentGoodsDetailActivity.this,46,R.color.color_ed370b);
            ScreenSizeUtil.removeLine(goodsPrice);
        }
        if(goodsPromoteBean.isRestricted()){
            activityPrompt.setVisibility(View.VISIBLE);
            activityPrompt.setText(goodsPromoteBean.getRestrictedContent()+"");
        }else {
            activityPrompt.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the page from a goods bean and a shop name. Banner, name, description, prices, spec
     * text and count are set only when the banner list is non-null. Promotions are shown whenever
     * the bean is present. Shop text, web content and shop-row visibility come after that.
     */
    public void upDataUi(GoodsBean goodsBean,String shopName){
        if(goodsBean!=null){
            if(goodsBean.getGoodsBannerList()!=null){
                commenBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new GoodsBannerHlderView();
                    }
                },goodsBean.getGoodsBannerList());
                // Whether the banner loops depends on the number of pictures.
                ViewInitUtil.isCanLoop(commenBanner, goodsBean.getGoodsBannerList().size());

                goodsName.setText(goodsBean.getGoodsName());
                goodsDec.setText(goodsBean.getGoodsDes());
                switch (getOrderType()){
                    case "0":
                    case "4":
                        // Spec goods take the price and name from the selected spec, and only when
                        // the index falls inside the list. Example: specSelected 0 with spec price
                        // 120 shows "¥120".
                        if(goodsBean.getSpecBeanList()!=null&&goodsBean.getSpecBeanList().size()>getSpecSelected()){
                            Log.i("price","¥"+goodsBean.getSpecBeanList().get(getSpecSelected()).getSpecPrice());
                            goodsPrice.setText(MyStringUtil.getGoodsPriceString("¥"+goodsBean.getSpecBeanList().get(getSpecSelected()).getSpecPrice(),24,30));
                            goodsSpec.setText(goodsBean.getSpecBeanList().get(getSpecSelected()).getSpecName());
                        }
                        break;
                    // A package shows its own name as the spec and its goods price grey with a
                    // line. It also shows the package activity price, which is copied into
                    // activityPrice for later payloads.
                    case "3":
                        goodsPrice.setText(MyStringUtil.getGoodsPriceString("¥"+goodsBean.getGoodsPrice(),24,30));
                        goodsSpec.setText(goodsBean.getGoodsName());

                        setActivityPrice(goodsBean.getActivityPrice()+"");
                        tvActivityPrice.setVisibility(View.VISIBLE);
                        ScreenSizeUtil.setViewInit(goodsPrice,AppointmentGoodsDetailActivity.this,30,R.color.color_808080);
                        ScreenSizeUtil.addLine(goodsPrice);
                        tvActivityPrice.setText(MyStringUtil.getGoodsPriceString("¥"+getActivityPrice(),36,48));
                        break;
                }
                goodsNum.setText(" x"+getQuantity());

            }
            showPromoteView(goodsBean);
        }
        // When no shop is set, the localized prompt appears as a grey hint and the text is
        // cleared.
        if(MyStringUtil.isEmpty(shopName)){
            goodsShop.setHint(BaseApplication.getInstance().getResources().getString(R.string.please_choose_shop));
            goodsShop.setHintTextColor(getResources().getColor(R.color.color_ffcccccc));
            goodsShop.setText("");
        }else {
            goodsShop.setText(shopName);
        }

        // The description web view always shows the first spec's info, whichever spec is selected.
        if(goodsBean.getSpecBeanList()!=null&&goodsBean.getSpecBeanList().size()>0) {
            String specInfo = goodsBean.getSpecBeanList().get(0).getSpecInfo();
            // The analytics web hook receives the same arguments before the web view loads the
            // HTML itself.
            JSHookAop.loadDataWithBaseURL(goodsDesAllWebView, null, specInfo, "text/html", "UTF-8", null);
            goodsDesAllWebView.loadDataWithBaseURL(null, specInfo, "text/html", "UTF-8",null);

        }
        // Goods info HTML goes into the second web view in the same way.
        JSHookAop.loadDataWithBaseURL(goodsInfoWebView, null, goodsBean.getGoodsInfo(), "text/html", "UTF-8", null);
        goodsInfoWebView.loadDataWithBaseURL(null, goodsBean.getGoodsInfo(), "text/html", "UTF-8",null);


        if(goodsBean.isHiddenShop()){
            shopLayout.setVisibility(View.GONE);
        }else {
            shopLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the chosen promotion only when the bean says it has one and the list is non-empty. It
     * also copies that promotion's type into mPromoteType for the spec pickers. Otherwise the
     * promotion row, slogan and restriction prompt are hidden.
     */
    private void showPromoteView(GoodsBean goodsBean){
        if(goodsBean.isHasPromotion()&&goodsBean.getGoodsPromoteBeanList()!=null&&goodsBean.getGoodsPromoteBeanList().size()>0){
            GoodsPromoteBean goodsPromoteBean = goodsBean.getGoodsPromoteBeanList().get(getPromoteSelected());
            mPromoteType=goodsBean.getGoodsPromoteBeanList().get(getPromoteSelected()).getPromoteType();
            goodsPromoteSlogan.setText(goodsPromoteBean.getSlogan());
            goodsPromoteView.setSingleLine(true);
            goodsPromoteView.setBean(goodsPromoteBean);
            promoteLayout.setVisibility(View.VISIBLE);
            goodsPromoteSlogan.setVisibility(View.VISIBLE);

            isShowActivity(goodsPromoteBean);
        }else {
            promoteLayout.setVisibility(View.GONE);
            goodsPromoteSlogan.setVisibility(View.GONE);
            activityPrompt.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the shop chooser for this goods, with type "9" for packages and "2" otherwise. Request
     * code 2 is the code that onActivityResult checks.
     */
    public void chooseShop(){
        Intent intent = new Intent(AppointmentGoodsDetailActivity.this, ShopChooseActivity.class);
        intent.putExtra("goodsId", getGoodsBean().getGoodsId());
        intent.putExtra("type", "3".equals(getOrderType())?"9":"2");
        startActivityForResult(intent, 2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the cart badge on every resume, so the count is current after coming back from
        // the cart or an order screen.
        new SendDataHandler(this,new SendDataHandler.GetShoppingCarNumListener() {
            @Override
            public void onSuccess(int shoppingCarNum) {
                setShoppingCarNumView(shoppingCarNum);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves the leave record (type "1") only when an earlier save produced goodKey.
        if(!MyStringUtil.isEmpty(goodKey)){
            saveBrowseProducts("1");
        }
    }

    /**
     * Requests the goods detail. The answer arrives in onGetGoodsDetailSuccess or
     * onGetGoodsDetailError.
     */
    private void getGoodsInfo(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("goodsId",goodsId);
            // orderType defaults to "0" only inside the payload. With org.json, putting a null
            // value, such as a carErpkey that is not known yet, removes the key instead of sending
            // null.
            jsonObject.put("orderType",MyStringUtil.isEmpty(orderType)?"0":orderType);
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("carErpkey",carErpkey);
            if (mvpPresenter.mvpView==null){
                mvpPresenter=createPresenter();
            }
            mvpPresenter.getGoodsDetail(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a browse record: type "0" on opening, "1" on leaving. On the first call goodKey is
     * still null, so that key is left out; the key returned by the server then replaces goodKey.
     */
    private void saveBrowseProducts(String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("goodId", goodsId);
            jsonObject.put("type", type);
            jsonObject.put("goodKey", goodKey);
            new SendDataHandler(jsonObject.toString(), new SendDataHandler.SaveBrowseProductsListener() {
                @Override
                public void onSuccess(String key) {
                    goodKey = key;
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a browse update for the existing key after an order is started. Nothing is sent before
     * a key exists. Here the type goes out as the number 1, not as the string used in
     * saveBrowseProducts.
     */
    private void updateBrowseProducts() {
        if(!MyStringUtil.isEmpty(goodKey)){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
                jsonObject.put("goodKey", goodKey);
                jsonObject.put("type", 1);
                new SendDataHandler(this,jsonObject.toString(), 30);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the contract text for the chosen spec, shop and promotion. onGetAgreementSuccess
     * shows it in a popup, and the agreement callbacks close the loading dialog.
     */
    public void getAgreement() {
        if (mvpPresenter==null||mvpPresenter.mvpView==null) {
            mvpPresenter = createPresenter();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // A missing spec list or an out-of-range index sends an empty specId. promoteId stays
            // empty unless the goods has a promotion and the index is in range.
            jsonObject.put("specId", goodsBean.getSpecBeanList()==null||goodsBean.getSpecBeanList().size()<=specSelected?"":goodsBean.getSpecBeanList().get(specSelected).getSpecId());
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("carErpkey", carErpkey);
            jsonObject.put("shopErpkey", mShopErpkey);
            jsonObject.put("promoteId", goodsBean.isHasPromotion()&&goodsBean.getGoodsPromoteBeanList()!=null&&goodsBean.getGoodsPromoteBeanList().size()>promoteSelected?goodsBean.getGoodsPromoteBeanList().get(promoteSelected).getPromoteId():"");

            LoadDialogUtils.createLoadingDialog(this,getString(R.string.loadding)).show();
            mvpPresenter.getAgreement(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adding to the cart needs a shop; without one, the chooser opens instead.
     */
    public void checkAddShoppingCar(){
        if(MyStringUtil.isEmpty(mShopErpkey)){
            getShopInfo();
        }else {
            addShoppingCar();
        }
    }
    /**
     * Same chooser launch as chooseShop, used when a buy or cart action finds no shop.
     * onActivityResult only stores the shop, so the user has to tap the action again.
     */
    private void getShopInfo() {
        Intent intent = new Intent(AppointmentGoodsDetailActivity.this, ShopChooseActivity.class);
        intent.putExtra("goodsId", getGoodsBean().getGoodsId());
        intent.putExtra("type", "3".equals(getOrderType())?"9":"2");
        startActivityForResult(intent, 2);
    }
    public void setShoppingCarNumView(int carNum){
        // A count of zero or less hides the badge; a positive count is shown inside the outlined
        // background.
        if(carNum>0){
            shoppingCarNum.setText(""+carNum);
            shoppingCarNum.setBackground(getResources().getDrawable(R.drawable.bg_color_ffffff_line_ed2100_round_10dp));
            shoppingCarNum.setVisibility(View.VISIBLE);
        }else {
            shoppingCarNum.setVisibility(View.GONE);
        }
    }
    private void addShoppingCar(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("shopErpkey",mShopErpkey);
            // Packages never send a specId. Other goods send the selected spec's id when the index
            // is valid.
            jsonObject.put("specId", "3".equals(orderType)||goodsBean.getSpecBeanList()==null||goodsBean.getSpecBeanList().size()<=specSelected?"":goodsBean.getSpecBeanList().get(specSelected).getSpecId());
            jsonObject.put("quantity",quantity);
            jsonObject.put("goodsId",goodsId);
            jsonObject.put("promoteId", goodsBean.isHasPromotion()&&goodsBean.getGoodsPromoteBeanList()!=null&&goodsBean.getGoodsPromoteBeanList().size()>promoteSelected?goodsBean.getGoodsPromoteBeanList().get(promoteSelected).getPromoteId():"");
            jsonObject.put("carErpkey",carErpkey);
            jsonObject.put("orderType",MyStringUtil.isEmpty(orderType)?"0":orderType);
            jsonObject.put("goodsParams",mGoodsParams);
            // productBrandId is added only when a brand id is set.
            if (!MyStringUtil.isEmpty(mBrandId)){
                jsonObject.put("productBrandId", mBrandId);
            }

            if (mvpPresenter.mvpView==null){
                mvpPresenter=createPresenter();
            }
            Log.i("addShoppingCar",jsonObject.toString() );
            // The submit dialog stays open until onAddShoppingCarSuccess or onAddShoppingCarError
            // closes it.
            LoadDialogUtils.createLoadingDialog(this,getString(R.string.submiting)).show();
            mvpPresenter.addShoppingCar(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both branches first require a shop. A package then places its order at once. Other goods
     * with a contract stop until the user agrees: with hasAgreement true and isShowAgreement
     * false, the first tap opens the contract popup, and after 同意 the next tap reaches
     * createOrder. Every started order also updates the browse record.
     */
    public void checkBuy(){
        switch (orderType){
            case "3":
                if(MyStringUtil.isEmpty(mShopErpkey)){
                    getShopInfo();
                }else {
                    createGroupOrder();
                    updateBrowseProducts();
                }
                break;
            default:
                if(MyStringUtil.isEmpty(mShopErpkey)){
                    getShopInfo();
                }else {
                    if(hasAgreement&&!isShowAgreement){
                        getAgreement();
                    }else {
                        createOrder();
                        updateBrowseProducts();
                    }
                }
                break;
        }
    }

    /**
     * Builds the order request as an array holding one order with one detail line. It hands this
     * to the pre-order screen and does not submit it here.
     */
    private void createOrder(){
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("orderType",orderType);
            jsonObject.put("shopErpkey",mShopErpkey);
            jsonObject.put("memberErpkey", SharedPreferencesUtil.getMemberErpKey());
            jsonObject.put("carErpkey",carErpkey);
            jsonObject.put("goodsRecommender", SharedPreferencesUtil.getRecommendId());

            JSONArray detailsarray = new JSONArray();
            JSONObject detailsobject = new JSONObject();

            // Uses the same bounds checks as the cart payload; goodsDesc is always empty.
            detailsobject.put("specId", goodsBean.getSpecBeanList()==null||goodsBean.getSpecBeanList().size()<=specSelected?"":goodsBean.getSpecBeanList().get(specSelected).getSpecId());

            detailsobject.put("quantity",quantity);
            detailsobject.put("goodsId",goodsId);
            detailsobject.put("goodsDesc", "");
            detailsobject.put("promoteId", goodsBean.isHasPromotion()&&goodsBean.getGoodsPromoteBeanList()!=null&&goodsBean.getGoodsPromoteBeanList().size()>promoteSelected?goodsBean.getGoodsPromoteBeanList().get(promoteSelected).getPromoteId():"");
            detailsobject.put("carErpkey",carErpkey);
            detailsobject.put("goodsParams",mGoodsParams);
            if (!MyStringUtil.isEmpty(mBrandId)){
                detailsobject.put("productBrandId", mBrandId);
            }

            detailsarray.put(detailsobject);

            jsonObject.put("details",detailsarray);
            jsonArray.put(jsonObject);

            if (mvpPresenter.mvpView==null){
                mvpPresenter=createPresenter();
            }
            Log.i("createOrder",jsonArray.toString());
            // The pre-order screen always gets type "0", whatever orderType is.
            gotoPreOrder(jsonArray.toString(), "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits a package order directly, using the package's activity price and the current count.
     * The answer comes back in onCreateGroupGoodsOrderSuccess.
     */
    private void createGroupOrder(){

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cPkgId",goodsId);
            jsonObject.put("orderType","3");
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            jsonObject.put("shopErpkey",mShopErpkey);
            jsonObject.put("carErpkey",carErpkey);
            jsonObject.put("price",goodsBean.getActivityPrice());
            jsonObject.put("quantity",quantity);
            jsonObject.put("goodsRecommender",SharedPreferencesUtil.getRecommendId());


            if (mvpPresenter.mvpView==null){
                mvpPresenter=createPresenter();
            }
            LoadDialogUtils.createLoadingDialog(this,getString(R.string.submiting)).show();
            mvpPresenter.createGroupGoodsOrder(jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Passes the display data from getShopParams, the order JSON, the browse key and the intent's
     * car to the pre-order screen.
     */
    private void gotoPreOrder(String orderContent,String orderType){
        Intent intent = new Intent(AppointmentGoodsDetailActivity.this, MallPreOrderDetailActivity.class);
        intent.putExtra("shopParams", getShopParams());
        intent.putExtra("params", orderContent);
        intent.putExtra("type",orderType);
        intent.putExtra("distribution",goodsBean.getDistribution());
        intent.putExtra("goodKey",goodKey);
        intent.putExtra("memberCar",mMemberCarBean);
        // The promotion bean is attached whenever the index is in range, while promoteId also
        // requires hasPromotion to be true.
        if(getGoodsBean().getGoodsPromoteBeanList()!=null&&getGoodsBean().getGoodsPromoteBeanList().size()>getPromoteSelected())
        intent.putExtra("GoodsPromoteBean",(Serializable) getGoodsBean().getGoodsPromoteBeanList().get(getPromoteSelected()));
        intent.putExtra("promoteId", goodsBean.isHasPromotion()&&goodsBean.getGoodsPromoteBeanList()!=null&&goodsBean.getGoodsPromoteBeanList().size()>promoteSelected?goodsBean.getGoodsPromoteBeanList().get(promoteSelected).getPromoteId():"");
        intent.putExtra("carErpkey",carErpkey);
        intent.putExtra("communityType",true);
        startActivity(intent);
    }

    /**
     * Builds display data for the pre-order screen: an array with one shop that holds one goods
     * line.
     */
    private String getShopParams(){
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopName", mShopName);
            jsonObject.put("goodsRecommender", SharedPreferencesUtil.getRecommendId());

            JSONArray detailsarray = new JSONArray();
            JSONObject detailsobject = new JSONObject();

            detailsobject.put("goodsImageUrl", goodsBean.getGoodsImageUrl());
            detailsobject.put("goodsName", goodsBean.getGoodsName());
            detailsobject.put("goodsSpecName", goodsBean.getSpecBeanList()==null||goodsBean.getSpecBeanList().size()<=specSelected?"":goodsBean.getSpecBeanList().get(specSelected).getSpecName());
            detailsobject.put("goodsType", orderType);
            detailsobject.put("goodsNum", quantity);
            // goodsPrice is activityPrice when that is set, otherwise the package price or the
            // selected spec's price; in the activity case goodsPriceYuan carries the normal price.
            // Example: spec price 120 with activity price "99" gives goodsPrice "99" and
            // goodsPriceYuan 120.
            detailsobject.put("goodsPrice",MyStringUtil.isEmpty(activityPrice)?("3".equals(orderType)?goodsBean.getGoodsPrice():goodsBean.getSpecBeanList().get(specSelected).getSpecPrice()):activityPrice);
            if(!MyStringUtil.isEmpty(activityPrice)){
                detailsobject.put("goodsPriceYuan", "3".equals(orderType)?goodsBean.getGoodsPrice():goodsBean.getSpecBeanList().get(specSelected).getSpecPrice());
            }
            detailsobject.put("goodsClassName", "3".equals(orderType)?" 组合套餐":"");
            if (mBrandList.size() > 0) {
                detailsobject.put("productBrandName", mCProductBrandName);
            }

            detailsobject.put("goodsTypeName", goodsBean.isHasPromotion()&&goodsBean.getGoodsPromoteBeanList()!=null&&goodsBean.getGoodsPromoteBeanList().size()>promoteSelected?goodsBean.getGoodsPromoteBeanList().get(promoteSelected).getPromoteTypeName():"");

            detailsarray.put(detailsobject);

            jsonObject.put("list",detailsarray);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray.toString();
    }

    public GoodsBean getGoodsBean() {
        return goodsBean;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setShopErpkey(String shopErpkey) {
        mShopErpkey = shopErpkey;
    }

    public String getShopName() {
        return mShopName;
    }

    public void setShopName(String shopName) {
        mShopName = shopName;
    }

    public void setGoodsSpecInfo(String specInfo){
        goodsSpecInfo = specInfo;
    }
    public int getSpecSelected() {
        return specSelected;
    }

    public void setSpecSelected(int specSelected) {
        this.specSelected = specSelected;
    }

    public int getPromoteSelected() {
        return promoteSelected;
    }

    public void setPromoteSelected(int promoteSelected) {
        this.promoteSelected = promoteSelected;
    }

    public String getActivityPrice() {
        return activityPrice;
    }

    public void setActivityPrice(String activityPrice) {
        this.activityPrice = activityPrice;
    }

    public String getOrderType() {
        return orderType;
    }


    /**
     * Becomes true when the user accepts the contract popup; nothing in this class sets it back to
     * false.
     */
    private boolean isShowAgreement;
    /**
     * Lays out the bottom bar after each detail response. Contract goods replace the cart button
     * and add-to-cart with an agree button named after the contract. Other goods show both, except
     * that promotion types "6" and "7" hide add-to-cart. Packages always hide add-to-cart, and the
     * bar is made visible last.
     */
    private void isShowAgreement(String contractName){
        LogUtil.i("zqr",""+("1".equals(goodsBean.getIsContract())));
        if("1".equals(goodsBean.getIsContract())){
            ViewSizeUtil.configViewInLinearLayout(showAgreementBtn,360,100);

            showAgreementBtn.setMarginSize(5);
            showAgreementBtn.setView(HavePicTextView.PicType.Left,25,25,18,R.color.color_ff151515);
            showAgreementBtn.setText("同意《"+contractName+"》");
            TextUtils.addBottomLine(showAgreementBtn.getTextView());
            showAgreementBtn.setImageResource(R.drawable.agreement_unselected_icon);

            mTvGoodsAddShoppingCar.setVisibility(View.GONE);
            shoppingCarBtn.setVisibility(View.GONE);

            showAgreementBtn.setVisibility(View.VISIBLE);
        }else {
            ViewSizeUtil.configViewInLinearLayout(mTvGoodsAddShoppingCar,0,100,1f,null,null,32,R.color.color_FFFFFF);
            mTvGoodsAddShoppingCar.setGravity(Gravity.CENTER);
            showAgreementBtn.setVisibility(View.GONE);
            mTvGoodsAddShoppingCar.setVisibility(View.VISIBLE);
            shoppingCarBtn.setVisibility(View.VISIBLE);
            //营销活动隐藏加入购物车按钮
            if(getGoodsBean().getGoodsPromoteBeanList()!=null && getGoodsBean().getGoodsPromoteBeanList().size()>0){
               String promotype=getGoodsBean().getGoodsPromoteBeanList().get(getPromoteSelected()).getPromoteType();
               if(promotype.equals("6")){
                   mTvGoodsAddShoppingCar.setVisibility(View.GONE);
               }else if (promotype.equals("7")){
                   mTvGoodsAddShoppingCar.setVisibility(View.GONE);
               }
            }

        }
        if("3".equals(orderType)){
            //组合套餐隐藏加入购物车
            mTvGoodsAddShoppingCar.setVisibility(View.GONE);
        }

        btnLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the bottom bar, the all-comments link, the share button and the agree button. Each
     * click is tracked after the switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.im_btn:
                // The customer-service message carries a price: activityPrice when it is set,
                // otherwise the selected spec's price, or the goods price when the index is out of
                // range.
                String price = goodsBean.getSpecBeanList() != null && goodsBean.getSpecBeanList().size() > getSpecSelected() ?
                        goodsBean.getSpecBeanList().get(getSpecSelected()).getSpecPrice() : goodsBean.getGoodsPrice();
                IMUtils.startGoodsImChat(IMUtils.getGoodsJson(goodsBean, orderType,
                        MyStringUtil.isEmpty(activityPrice) ? price : activityPrice, carErpkey));
                break;
            case R.id.goods_buy:
                checkBuy();
                break;
            case R.id.tv_goods_add_shoppingcar:
                checkAddShoppingCar();
                break;
            case R.id.shoppingcar_btn:
                Intent intent3 = new Intent(AppointmentGoodsDetailActivity.this, ShoppingCarActivity.class);
                startActivity(intent3);
                break;
            case R.id.hptv_good_details_evaluate_all:
                Intent intentComment = new Intent(AppointmentGoodsDetailActivity.this, GoodsCommentListActivity.class);
                intentComment.putExtra("goodsId", goodsId);
                intentComment.putExtra("commentType", orderType);
                startActivity(intentComment);
                break;
            case R.id.right_btn:
                // Without share data from the detail response, sharing stops with a toast asking
                // the user to reopen the page.
                if (MyStringUtil.isEmpty(mShareUrl)){
                    MyToast.showToastSHORT("获取分享信息失败，请重新打开页面");
                    break;
                }

                new ShareUtils(this, mShareUrl, mShareTitle, mShareContent, mShareImg, new ShareUtils.OnShareCallBackListen() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResult() {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError() {

                    }
                });

                break;
            case R.id.show_agreement_btn:
                // The agree button fetches the contract only when the goods has one.
                if(hasAgreement){
                    getAgreement();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * If the user has permanently denied request 1003, a dialog with the same code points to the
     * settings.
     */
    @PermissionNo(1003)
    private void getDefeated(List<String> data) {
        if (AndPermission.hasAlwaysDeniedPermission(this,data)) {
            AndPermission.defaultSettingDialog(this,1003).show();
        }
    }

    /**
     * Turns the detail response into page state. Order matters here: goodsBean is replaced first
     * because isShowAgreement and upDataUi read it. upDataUi runs last, after shop, comment,
     * contract and share fields are stored. The loading dialog is closed in finally, including
     * after a JSON error.
     */
    @Override
    public void onGetGoodsDetailSuccess(Object result) {
        try {
            //清除品牌标签集合
            mBrandLabelList.clear();
            mBrandList.clear();
            JSONObject resultObject = (JSONObject) result;
            JSONObject goodsObject=  resultObject.getJSONObject("goods");
            goodsBean = MyJsonUtils.getGoodsBean(goodsObject);
            if (resultObject.has("tGoodsPicList")){
                goodsBean.setGoodsBannerList(MyJsonUtils.getGoodsBannerList(resultObject.getJSONArray("tGoodsPicList")));
            }
            JSONArray goodsSpecArray;
            // Only spec goods get a spec list; the spec at specSelected is marked chosen and its
            // info is stored. Packages keep the bean without specs.
            switch (orderType){
                case "0":
                case "4":
                    goodsSpecArray = resultObject.getJSONArray("goodsSpec");
                    List<GoodsSpecBean> specBeanList = MyJsonUtils.getGoodsSpecList(goodsSpecArray);
                    goodsBean.setSpecBeanList(specBeanList);
                    specBeanList.get(specSelected).setChoosed(true);
                    goodsSpecInfo = specBeanList.get(specSelected).getSpecInfo();
                    break;
                case "3":
                    break;
            }
            // optString gives "" for a missing key, so a response without a shop leaves the
            // chooser to be used before buying.
            mShopErpkey = goodsObject.optString("shopErpkey");
            mShopName =  goodsObject.optString("shopName");
            mGoodsParams = goodsObject.optString("goodsParams");
            if (resultObject.has("tGoodsCommentList")){
                // At most three comments are added. The all-comments link and its divider appear
                // only when more exist. Example: 5 comments add 3 and show the link; 2 comments
                // add both and hide it.
                int commentNum = resultObject.getJSONArray("tGoodsCommentList").length();
                //只获取前三条评论
                int num = 0;

                if (commentNum > 3) {
                    num = 3;
                    mHptvEvaluateAll.setVisibility(View.VISIBLE);
                    mViewPingJia.setVisibility(View.VISIBLE);
                }else {
                    num =resultObject.getJSONArray("tGoodsCommentList").length();
                    mHptvEvaluateAll.setVisibility(View.GONE);
                    mViewPingJia.setVisibility(View.GONE);
                }

                for(int i=0;i<num;i++){
                    try {
                        GoodsCommentBean comment=MyJsonUtils.getGoodsComment(  resultObject.getJSONArray("tGoodsCommentList").getJSONObject(i));
                        goodsCommentList.add(comment);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed comment stops the loop; the comments added before it stay in
                        // the list.
                        break;
                    }
                }

                adapter.notifyDataSetChanged();
            }
            if (goodsCommentList.size() > 0) {
                // The count shown is the size of the preview list, not the server's total.
                mHptvEvaluateTitle.setText("评价（" + goodsCommentList.size() + "）");
                mHptvEvaluateTitle.setVisibility(View.VISIBLE);
            } else {
                mHptvEvaluateTitle.setVisibility(View.GONE);
                mHptvEvaluateAll.setVisibility(View.GONE);
            }

            // A carErpkey in the response overrides the one taken from the intent or the default
            // car.
            if (resultObject.has("carErpkey"))
                carErpkey = resultObject.optString("carErpkey");
            // hasAgreement changes only when isContract is present in the response.
            if (goodsObject.has("isContract")) {
                hasAgreement = "1".equals(goodsObject.optString("isContract"));
            }

            setShoppingCarNumView(resultObject.optInt("prepurchaseCnt"));
            // This must run after goodsBean is replaced, because it reads the new isContract and
            // promotions.
            isShowAgreement(resultObject.optString("contractName"));

            if (resultObject.has("shareInfo")) {
                goodsShareBean = MyJsonUtils.getGoodsShare(resultObject.getJSONObject("shareInfo"));
            }

            // A response without bandList hides the brand section; when bandList is present,
            // nothing else here changes.
            if (!resultObject.has("bandList")) {
                mLlBrand.setVisibility(View.GONE);
            }


            if (resultObject.has("shareInfo")) {
                 // From here on, resultObject refers to shareInfo, so any read of top-level fields
                 // has to come before this block.
                 resultObject = resultObject.getJSONObject("shareInfo");
                mShareContent = resultObject.optString("shareContent");
                mShareTitle = resultObject.optString("shareTitle");
                mShareUrl = resultObject.optString("shareUrl");
                mShareImg = resultObject.optString("shareImg");

                // The share button appears and gets this click listener only when there is a share
                // URL.
                if (!MyStringUtil.isEmpty(mShareUrl)) {
                    rightBtn.setBackgroundResource(R.drawable.icon_share_white_yuan);
                    ViewSizeUtil.configViewInRelativeLayout(rightBtn, 34, 34,
                            new int[]{0, 0, 35, 0}, null, new int[]{
                                    RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.CENTER_VERTICAL});
                    rightBtn.setOnClickListener(this);
                }
            }
            upDataUi(goodsBean,mShopName);

        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.e("zqr",""+e.toString());

        }finally {
            LoadDialogUtils.closeDialog();
        }
    }

    @Override
    public void onGetGoodsDetailError(Throwable error) {
        // An error only closes the dialog; the page keeps whatever it showed before.
        LoadDialogUtils.closeDialog();
    }

    /**
     * Shows the server message, if there is one, and the new cart count.
     */
    @Override
    public void onAddShoppingCarSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if(jsonObject.has("mes"))
                MyToast.showToastSHORT(jsonObject.optString("mes"));
            setShoppingCarNumView(jsonObject.optInt("prepurchaseCnt"));
        } catch (JSONException e) {
            e.printStackTrace();
        }finally {
            LoadDialogUtils.closeDialog();
        }
    }

    @Override
    public void onAddShoppingCarError(Throwable error) {
        LoadDialogUtils.closeDialog();
    }

    /**
     * Only the car key is kept from the default car; the memberCar field passed on to the
     * pre-order screen is left unchanged.
     */
    @Override
    public void onDefaultCarSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("defaultCar")) {
                MemberCarBean memberCarBean = MyJsonUtils.getMemberCar(jsonObject.
                        getJSONObject("defaultCar"));
                carErpkey = memberCarBean.getCarErpkey();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @PermissionYes(1003)
    private void getSucceed(List<String> data) {

    }
    @Override
    public void onDefaultCarError(Throwable error) {
    }

    /**
     * Status 200 opens the order detail and closes this page. Status 101 asks for real-name
     * verification with the server's text. Any other status shows the server message.
     */
    @Override
    public void onCreateGoodsOrderSuccess(String result) {
       LoadDialogUtils.closeDialog();
        try {
            JSONObject object = new JSONObject(result);
            int status = object.optInt("status");
            switch (status) {
                case 200:
                    JSONObject resultobject = object.getJSONObject("data");
                    Intent intent = new Intent(this, MallOrderDetailActivity.class);
                    intent.putExtra("orderId", resultobject.optString("orderId"));
                    intent.putExtra("orderType", resultobject.optString("orderType"));
                    intent.putExtra("goodKey",goodKey);
                    intent.putExtra("communityType",true);
                    startActivity(intent);
                    finish();
                    break;
                case 101:
                    // 需要实名认证
                    ViewInitUtil.showRealNameApproveDialog(this,object.optString("mes"));
                    break;
                default:
                    MyToast.showToastSHORT(object.optString("mes"));
                    break;
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onCreateGoodsOrderError(Throwable error) {
        LoadDialogUtils.closeDialog();
    }

    /**
     * A non-empty result opens the order detail and closes this page; an empty one leaves the user
     * here with no message.
     */
    @Override
    public void onCreateGroupGoodsOrderSuccess(Object result) {
        LoadDialogUtils.closeDialog();
        JSONObject object = (JSONObject) result;
        if(object.length()>0){
            Intent intent = new Intent(AppointmentGoodsDetailActivity.this, MallOrderDetailActivity.class);
            intent.putExtra("orderId",object.optString("orderId"));
            intent.putExtra("orderType",object.optString("orderType"));
            intent.putExtra("goodKey",goodKey);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreateGroupGoodsOrderError(Throwable error) {
        LoadDialogUtils.closeDialog();
    }

    /**
     * Status 200 shows the contract. Accepting it sets isShowAgreement and marks the agree button
     * selected, so the next buy tap places the order. Other statuses show the server message.
     */
    @Override
    public void onGetAgreementSuccess(String contract) {
        LoadDialogUtils.closeDialog();
        try {
            JSONObject result = new JSONObject(contract);
            int status = result.optInt("status");
            switch (status) {
                case 200:
                    JSONObject data = result.getJSONObject("data");
                    new MyContractPopupWindow(AppointmentGoodsDetailActivity.this, data.optString("title"), data.optString("content"), "同意", new MyContractPopupWindow.OnButClickListen() {
                        @Override
                        public void onSubmitClick(PopupWindow popupWindow) {
                            isShowAgreement = true;
                            showAgreementBtn.setImageResource(R.drawable.agreement_selected_icon);
                            popupWindow.dismiss();
                        }
                    });
                    break;
                default:
                    MyToast.showToastSHORT(result.optString("mes"));
                    break;
            }
        } catch (JSONException e1) {
            e1.printStackTrace();

        }
    }

    @Override
    public void onGetAgreementError(Throwable error) {
        LoadDialogUtils.closeDialog();
    }

    /**
     * Only a result with request code and result code both 2, from the shop chooser, is used. It
     * stores the shop key and name for the payloads and shows the name.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==2&&resultCode==2){
            setShopErpkey(data.getStringExtra("shopErpkey"));
            setShopName(data.getStringExtra("shopName"));
            goodsShop.setText(data.getStringExtra("shopName"));
        }
    }

}
