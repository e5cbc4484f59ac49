/*
 * Shows one mall product and runs every way of buying it: adding it to the cart, a direct
 * purchase, and the promotion flows that open bargain or group-buy screens. processLogic asks
 * GoodsDetailPresenter for the detail. onGetGoodsDetailSuccess parses the JSON into goodsBean and
 * the promotion fields, calls upDataUi to fill the page and bottom bar, then requests the member's
 * cars. Taps go through onClick, which mostly checks car, shop and agreement in that order before
 * it builds a JSON payload and either calls the presenter or opens the order-confirm screen. Each
 * presenter request stores a loading dialog in the shared loadingDialog field, and the matching
 * success or error callback closes it.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.mylhyl.superdialog.SuperDialog;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.tencent.qcloud.im.utils.IMUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsCommentBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsPromoteBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsSpecBean;
import com.velsabex.qichetong.model.marketing.CollageBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.publicmodule.share.GoodsShareBean;
import com.velsabex.qichetong.presenter.homepage.mall.GoodsDetailPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.mall.GoodsCommentQuickAdapter;
import com.velsabex.qichetong.ui.homepage.view.mall.GoodsPromoteView;
import com.velsabex.qichetong.ui.homepage.view.mall.GoodsSpecChooseView;
import com.velsabex.qichetong.ui.homepage.view.mall.GroupGoodsSpecChooseView;
import com.velsabex.qichetong.ui.homepage.view.mall.PromoteChooseView;
import com.velsabex.qichetong.ui.marketing.activity.BargainDetailActivity;
import com.velsabex.qichetong.ui.marketing.activity.CollageDetailsActivity;
import com.velsabex.qichetong.ui.marketing.adapter.CollageListAdapter;
import com.velsabex.qichetong.ui.marketing.view.SelectCarPop;
import com.velsabex.qichetong.ui.mine.activity.order.MallOrderDetailActivity;
import com.velsabex.qichetong.ui.mine.activity.order.MallPreOrderDetailActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.ShopChooseActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyContractPopupWindow;
import com.velsabex.qichetong.ui.view.zqrview.GoodsBannerHlderView;
import com.velsabex.qichetong.ui.vip.view.VipTaskPop;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ShareUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.mall.GoodsDetailView;
import com.velsabex.qichetong.view.publicmodule.NoScrollWebView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements GoodsDetailView, so the presenter reports each request's outcome through the
 * on...Success and on...Error methods further down. The activity is also the click listener for
 * most views wired in setListener.
 */
public class GoodsDetailActivity extends BaseMvpActivity<GoodsDetailPresenter> implements GoodsDetailView, View.OnClickListener {

    private LinearLayout commonBack;
    private LinearLayout shareView;
    private RelativeLayout shoppingCarBtn;
    private HavePicTextView imBtn;
    /**
     * Key of the shop the order goes to. Each detail load sets it from the goods JSON, and a
     * ShopChooseActivity result replaces it. While it is empty, the cart and buy actions open the
     * shop picker instead of going on.
     */
    private String shopErpkey;
    /**
     * Taken from the "goodsId" extra; the detail, cart, browse-record and order payloads all send
     * it.
     */
    private String goodsId;
    private HavePicTextView shoppingCar;
    private TextView shoppingCarNum;
    private TextView goodsAddShoppingCar;
    private TextView goodsBuy;
    private FrameLayout bannerLayout;
    private ConvenientBanner commenBanner;
    private TextView goodsName;
    private TextView goodsDec;
    private TextView goodsPrice;
    private TextView goodsSpec;
    private TextView goodsNum;
    private RelativeLayout shopLayout;
    /**
     * Each detail response replaces this object entirely. The empty instance made in bindViews
     * only serves until the first response arrives.
     */
    private GoodsBean goodsBean;
    /**
     * Number of units to order. It starts at 1, each detail load sets it to the selected spec's
     * minimum, and the spec chooser's callbacks change it. Every order and cart payload reads it.
     */
    private int quantity = 1;
    private TextView goodsShop;
    private NoScrollWebView goodsInfoWebView;
    /**
     * Shown in goodsShop and sent as "shopName" in getShopParams; onActivityResult sets it from
     * the shop picker.
     */
    private String shopName;
    /**
     * Raw "orderType" extra. Switches use it to choose between per-spec handling for "0" and "4"
     * and the single-package handling of "3". getGoodsInfo and addShoppingCar send "0" when it is
     * empty, but the field keeps the raw value.
     */
    private String orderType;
    private TextView distribution;
    private TextView goodsSpecTitle;
    private TextView goodsShopTitle;
    private TextView distributionTitle;
    private ImageView specPic;
    private ImageView shopPic;
    private WebView goodsDesAllWebView;
    private HavePicTextView moreCommentBtn;
    private RelativeLayout commentListTitleLayout;
    private RecyclerView commentRecyclerView;
    /**
     * Cleared and refilled in place on each load, so the adapter built over this same list keeps
     * seeing the current comments.
     */
    private List<GoodsCommentBean> goodsCommentList;
    private GoodsCommentQuickAdapter adapter;
    private HavePicTextView commentListTitle;
    private TextView goodsPromoteSlogan;
    private LinearLayout promoteLayout;
    private TextView promoteTitle;
    private GoodsPromoteView goodsPromoteView;
    private TextView goodsInfoTitle;
    /**
     * Index into goodsBean's promotion list of the promotion in use. getGoodsInfo resets it to 0
     * on every load, and the promotion chooser sets it after a pick.
     */
    private int promoteSelected;
    /**
     * One field for every presenter request. Each request overwrites it with a new dialog, and
     * each callback closes whichever dialog the field holds at that moment.
     */
    private Dialog loadingDialog;
    private SpringView springView;
    /**
     * Starts from the "carErpkey" extra. A "carErpkey" in the detail response replaces it, and so
     * does picking a car in any SelectCarPop.
     */
    private String carErpkey;
    /**
     * Index into the spec list. It defaults to 0, and only the spec chooser changes it, so the
     * choice survives reloads.
     */
    private int specSelected;
    /**
     * Price used instead of the spec or goods price when it is not empty, in getShopParams and the
     * chat card. isShowActivity sets or clears it, and upDataUi and the promotion chooser set it
     * again for types "6" and "7".
     */
    private String activityPrice;
    private TextView activityPriceView;
    private TextView activityPrompt;
    private TextView goodsDesTitle;
    private ImageView mIvInvitation;
    /**
     * Raw tPromoteInfo array from the last detail response. Only its first entry is parsed on
     * load; the promotion chooser scans the whole array again when the user picks a type.
     */
    private JSONArray mTPromoteInfoArray;
    private LinearLayout mLlActivity;
    private TextView mTvBargainBuy;
    private TextView mTvAllBuy;
    /**
     * "state" of the type "6" entry. When the flag is "1", states 0 and 1 show and run the
     * continue path, and states 2 and 3 start a new bargain.
     */
    private int mBargainState;
    /**
     * "id" of the type "6" entry, passed as "id" to BargainDetailActivity when an existing bargain
     * is continued.
     */
    private String mId;
    /**
     * Spec id of the current type "6" or "7" entry. The spec chooser compares the picked spec
     * against it to choose between starting and continuing.
     */
    private String mSpecId;
    private LinearLayout mLlCollage;
    private TextView mTvCollageTitle;
    private RecyclerView mRvCollage;
    private CollageListAdapter mCollageListAdapter;
    /**
     * "orderid" of the type "7" entry, opened in CollageDetailsActivity when the group flag is
     * "1".
     */
    private String mOrderid;
    /**
     * Group price formatted with mDf. The bottom button shows it, and createCollage passes it on
     * as "collogePirce".
     */
    private String mCollogePirce;
    /**
     * Flag strings from the type "6" and "7" entries. "0" and "1" choose between the start and
     * continue labels and actions; the initial empty string, or any other value, matches neither,
     * so those switches do nothing.
     */
    private String mBargainFlag = "";
    private String mCollageFlag = "";
    /**
     * Holds at most two open groups from the type "7" entry's list and backs mCollageListAdapter.
     * It is cleared and refilled in place so the adapter keeps the same list object.
     */
    private List<CollageBean> mCollageList = new ArrayList<>();
    /**
     * "priceType" and "price" of the type "7" entry. With priceType "1", price is the group price;
     * otherwise it is a percentage of the promotion's activity price.
     */
    private String mPriceType;
    private String mPrice;
    /**
     * Type of the selected promotion. It is compared with equals, so it starts as "" rather than
     * null. showPromoteView, upDataUi and the promotion chooser each set it.
     */
    private String mPromoteType = "";
    /**
     * Car pickers for checkBuy, the type "7" join path and the type "6" path. Each listener
     * dismisses its pop-up through its own field, so a picker never closes another one.
     */
    private SelectCarPop mSelectCarPop;
    private SelectCarPop mSelectCarPop2;
    private SelectCarPop mSelectCarPop3;
    /**
     * Filled by onCarSuccess and handed to each SelectCarPop when it is built. The pickers are
     * built at tap time, so each one gets the list current at that moment.
     */
    private List<MemberCarBean> mMemberCarBeanList = new ArrayList<>();
    /**
     * Car the order is for, taken from the "memberCar" extra or from a picker. While it is null,
     * checkBuy and the type "6" button open a car picker instead of going on.
     */
    private MemberCarBean mMemberCarBean;
    /**
     * Formats money with exactly two decimals: 68.5 becomes "68.50" and 0 becomes "0.00".
     */
    private DecimalFormat mDf = new DecimalFormat("0.00");
    /**
     * From the "toastCar" extra. When it is true, the group-join path asks for a car first;
     * picking a car sets it back to false.
     */
    private boolean mToastCar;
    /**
     * Filled only when the detail response has "news". shareView is shown only in that case, which
     * is the only time its click reads this bean.
     */
    private GoodsShareBean goodsShareBean;
    private HavePicTextView showAgreementBtn;
    /**
     * True when the goods JSON's isContract is "1". While it is true and isShowAgreement is false,
     * the buy paths fetch the agreement instead of going on.
     */
    private boolean hasAgreement;
    /**
     * Becomes true when the user accepts the agreement pop-up. Nothing in this class sets it back
     * to false.
     */
    private boolean isShowAgreement;
    private LinearLayout btnLayout;
    private ScreenReceiver mScreenReceiver;
    /**
     * Key returned by the browse-record call in saveBrowseProducts. It stays unset until that call
     * succeeds; onStop and updateBrowseProducts send it back, and the order screens receive it as
     * "goodKey".
     */
    private String goodKey;
    private ImageView mIvTuiGuang;
    /**
     * HTML of the selected spec, loaded into goodsDesAllWebView by upDataUi. While it is empty,
     * that web view and its title are hidden.
     */
    private String goodsSpecInfo;
    private boolean mStart = true;//首次显示时数量取规格最小购买量

    /**
     * Besides the base class's own use, request methods call this again to replace the presenter
     * whenever its mvpView is null.
     */
    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter(this);
    }

    /**
     * Reads the launch extras before any view exists. getStringExtra gives null for a missing key,
     * so orderType, carErpkey and goodsId may be null here.
     */
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_goods_detail);
        goodsId = getIntent().getStringExtra("goodsId");
        carErpkey = getIntent().getStringExtra("carErpkey");
        orderType = getIntent().getStringExtra("orderType");
        // The car arrives as a Serializable extra; when it is absent the field stays null and the
        // buy paths ask for a car.
        mMemberCarBean = (MemberCarBean) getIntent().getSerializableExtra("memberCar");
        mToastCar = getIntent().getBooleanExtra("toastCar", false);

    }

    /**
     * Registers the refresh receiver, finds every view, then sizes them in setView. setView also
     * creates mCollageListAdapter, which setListener dereferences, so this must run first.
     */
    @Override
    protected void bindViews() {
        // Registered with LocalBroadcastManager, so only broadcasts sent through it inside the app
        // reach the receiver. onDestroy unregisters it.
        mScreenReceiver = new ScreenReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("goods_details_refresh");
        LocalBroadcastManager.getInstance(this).registerReceiver(mScreenReceiver, filter);
        // Placeholder bean, so getters called before the first response do not meet a null
        // goodsBean.
        goodsBean = new GoodsBean();
        commonBack = get(R.id.common_back);
        shareView = get(R.id.share_view);
        btnLayout = get(R.id.btn_layout);
        shoppingCarBtn = get(R.id.shopping_car_btn);
        imBtn = get(R.id.im_btn);
        shoppingCar = get(R.id.shopping_car);
        shoppingCarNum = get(R.id.shopping_car_num);
        goodsAddShoppingCar = get(R.id.goods_add_shoppingcar);
        showAgreementBtn = get(R.id.show_agreement_btn);
        goodsBuy = get(R.id.goods_buy);
        mLlActivity = get(R.id.ll_goods_details_activity);
        mTvAllBuy = get(R.id.tv_goods_detail_all_buy);
        mTvBargainBuy = get(R.id.tv_goods_detail_bargain_buy);
        springView = get(R.id.spring_view);
        bannerLayout = get(R.id.banner_layout);
        commenBanner = get(R.id.commen_banner);
        goodsName = get(R.id.goods_name);
        goodsDec = get(R.id.goods_dec);
        goodsPrice = get(R.id.goods_price);
        goodsSpecTitle = get(R.id.goods_spec_title);
        goodsSpec = get(R.id.goods_spec);
        goodsNum = get(R.id.goods_num);
        specPic = get(R.id.spec_pic);
        shopLayout = get(R.id.shop_layout);
        goodsShopTitle = get(R.id.goods_shop_title);
        goodsShop = get(R.id.goods_shop);
        shopPic = get(R.id.shop_pic);
        distributionTitle = get(R.id.distribution_title);
        distribution = get(R.id.distribution);
        commentListTitleLayout = get(R.id.comment_list_title_layout);
        commentListTitle = get(R.id.comment_list_title);
        moreCommentBtn = get(R.id.more_comment_btn);
        commentRecyclerView = get(R.id.comment_recycler_view);
        goodsPromoteSlogan = get(R.id.goods_promote_slogan);
        promoteLayout = get(R.id.promote_layout);
        promoteTitle = get(R.id.promote_title);
        goodsPromoteView = get(R.id.promote_view);
        activityPriceView = get(R.id.activity_price);
        activityPrompt = get(R.id.activity_prompt);
        goodsDesTitle = get(R.id.goods_des_title);
        goodsDesAllWebView = get(R.id.goods_des_all);
        mIvInvitation = get(R.id.iv_goods_details_invitation);
        goodsInfoTitle = get(R.id.goods_info_title);
        goodsInfoWebView = get(R.id.goods_info_html);
        mLlCollage = get(R.id.ll_goods_details_collage);
        mTvCollageTitle = get(R.id.tv_goods_details_collage_title);
        mRvCollage = get(R.id.rv_goods_details_collage);
        mIvTuiGuang = get(R.id.iv_goods_details_tuiguang);
        setView();
        // Both HTML views go through the same ViewInitUtil WebView setup before anything is loaded
        // into them.
        ViewInitUtil.setWebView(this, goodsDesAllWebView);
        ViewInitUtil.setWebView(this, goodsInfoWebView);
        commenBanner.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});//设置两个点图片作为翻页指示器
        commenBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        goodsCommentList = new ArrayList<>();
        // The adapter wraps goodsCommentList itself, which is why onGetGoodsDetailSuccess refills
        // that list instead of assigning a new one.
        adapter = new GoodsCommentQuickAdapter(goodsCommentList);
        commentRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentRecyclerView.setAdapter(adapter);
        // Nested scrolling is off, so the comment list moves with the page's scrolling instead of
        // taking the gestures itself.
        commentRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Starts the detail load. It records a browse with type "0" only when a user logic id is
     * stored, and that call's callback supplies goodKey.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getGoodsInfo();
        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(GoodsDetailActivity.this))) {
            saveBrowseProducts("0");
        }
    }

    @Override
    protected void setListener() {
        commonBack.setOnClickListener(this);
        imBtn.setOnClickListener(this);

        shareView.setOnClickListener(this);
        goodsAddShoppingCar.setOnClickListener(this);
        goodsBuy.setOnClickListener(this);
        mTvAllBuy.setOnClickListener(this);
        mTvBargainBuy.setOnClickListener(this);
        shoppingCarBtn.setOnClickListener(this);

        showAgreementBtn.setOnClickListener(this);

        // Banner taps are accepted but do nothing.
        commenBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        // Tapping the shop name opens the shop picker, the same route the buy paths take while no
        // shop is set.
        goodsShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShopInfo();
            }
        });
        goodsSpec.setOnClickListener(this);
        promoteLayout.setOnClickListener(this);
        moreCommentBtn.setOnClickListener(this);
        // Refresh does nothing and load-more only ends the animation, so pulling the page never
        // fetches data.
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadmore() {
                springView.onFinishFreshAndLoad();
            }
        });
        mIvInvitation.setOnClickListener(this);
        // Opens a listed group in CollageDetailsActivity with type 2, its order id and its product
        // id. position indexes mCollageList, the list the adapter shows.
        mCollageListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent1 = new Intent(GoodsDetailActivity.this, CollageDetailsActivity.class);
                intent1.putExtra("type", 2);
                intent1.putExtra("orderId", mCollageList.get(position).getOrderid() + "");
                intent1.putExtra("goodsId", mCollageList.get(position).getProductuuid());
                intent1.putExtra("title", "好友参团");
                startActivity(intent1);
            }
        });
        mIvTuiGuang.setOnClickListener(this);

    }

    /**
     * Fetches the cart count every time the screen returns to the front, such as after
     * ShoppingCarActivity, and updates the badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        new SendDataHandler(this, new SendDataHandler.GetShoppingCarNumListener() {
            @Override
            public void onSuccess(int prepurchaseCnt) {
                setShoppingCarNumView(prepurchaseCnt);
            }
        });
    }

    /**
     * Sends the browse record again with type "1" and the stored goodKey. Nothing is sent when the
     * first record never returned a key.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!MyStringUtil.isEmpty(goodKey)) {
            saveBrowseProducts("1");
        }
    }

    /**
     * The receiver is removed before super.onDestroy so that no refresh broadcast reaches a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (mScreenReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mScreenReceiver);
        }
        super.onDestroy();
    }

    /**
     * Requests the member's cars; onCarSuccess fills mMemberCarBeanList for the car pickers. The
     * finally block of onGetGoodsDetailSuccess calls this after every detail response.
     */
    private void getCarList() {
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getCarInfo(this, CommonUtil.CheckMember(this));
        // The dialog is assigned after the request is sent; onCarSuccess and onCarError close it.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
    }

    /**
     * Sends the user's logic id and phone; onCheckIsDistributorSuccess picks the next screen from
     * the returned status.
     */
    private void checkIsDistributor() {
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("logicid", SharedPreferencesUtil.getUserLogicId(this));
            jsonObject.put("mobile", SharedPreferencesUtil.getUserPhone(this));
            mvpPresenter.checkIsDistributor(this, jsonObject.toString());
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the result of the shop picker that getShopInfo starts with request code 2.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 from that request is handled; any other result leaves the shop
        // unchanged.
        if (requestCode == 2 && resultCode == 2) {
            // Stores the picked shop so later cart and buy taps skip the picker. The tap that
            // opened the picker does not resume on its own; the user must tap again.
            setShopErpkey(data.getStringExtra("shopErpkey"));
            setShopName(data.getStringExtra("shopName"));
            LogUtil.e("zqr", goodsShop.getText().toString());
            goodsShop.setText(data.getStringExtra("shopName"));
            LogUtil.e("zqr", goodsShop.getText().toString());
        }
    }

    /**
     * Fills the page from goodsBean and the promotion fields, then lays out the bottom bar. It
     * runs after every detail load and each time the spec chooser opens. Order matters:
     * showPromoteView may clear activityPrice, and the promotion branch further down sets it again
     * for types "6" and "7".
     */
    public void upDataUi() {
        if (goodsBean != null) {
            // Banner, name, description, price and quantity are filled only when the banner list
            // is not null.
            if (goodsBean.getGoodsBannerList() != null) {
                commenBanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new GoodsBannerHlderView();
                    }
                }, goodsBean.getGoodsBannerList());
                ViewInitUtil.isCanLoop(commenBanner,goodsBean.getGoodsBannerList().size());
                goodsName.setText(goodsBean.getGoodsName());
                goodsDec.setText(goodsBean.getGoodsDes());
                // Order types "0" and "4" show the selected spec's price and name. "3" shows the
                // goods price struck through beside its activity price. Any other type leaves both
                // views as they were.
                switch (getOrderType()) {
                    case "0":
                    case "4":
                        // The size check keeps an out-of-range specSelected from throwing; the
                        // views then keep their old text.
                        if (goodsBean.getSpecBeanList() != null && goodsBean.getSpecBeanList().size() > getSpecSelected()) {
                            goodsPrice.setText(MyStringUtil.getGoodsPriceString("¥" + goodsBean.getSpecBeanList().get(getSpecSelected()).getSpecPrice(), 24, 30));
                            goodsSpec.setText(goodsBean.getSpecBeanList().get(getSpecSelected()).getSpecName());
                        }
                        break;
                    case "3":
                        goodsPrice.setText(MyStringUtil.getGoodsPriceString("¥" + goodsBean.getGoodsPrice(), 24, 30));
                        goodsSpec.setText(goodsBean.getGoodsName());
                        setActivityPrice(goodsBean.getActivityPrice() + "");
                        activityPriceView.setVisibility(View.VISIBLE);
                        // The plain price is shrunk and turned grey with a line through it, so the
                        // activity price set just below stands out.
                        TextUtils.setViewInit(goodsPrice, 30, R.color.color_808080);
                        TextUtils.addCenterLine(goodsPrice);
                        activityPriceView.setText(MyStringUtil.getGoodsPriceString("¥" + getActivityPrice(), 24, 40));
                        break;
                }
                // The direct-buy button always shows the base goods price, never a spec or
                // promotion price.
                mTvAllBuy.setText("直接购买\n¥" + goodsBean.getGoodsPrice());
                if (goodsBean.getSpecBeanList() != null && goodsBean.getSpecBeanList().size() > getSpecSelected()) {
                    // mStart is cleared on the first fill, so every later call shows quantity. For
                    // example, with a minimum of 2, the first fill shows " x2"; after the user
                    // picks 5 it shows " x5".
                    if (mStart) {
                        mStart = false;
                        goodsNum.setText(" x" + goodsBean.getSpecBeanList().get(getSpecSelected()).getMinQty());
                    } else {
                        goodsNum.setText(" x" + getQuantity());
                    }
                } else {
                    goodsNum.setText(" x" + getQuantity());
                }
            }
            // Sets the promotion row and may change activityPrice and the price style, so it has
            // to run before the bottom-bar branch reads the promotion.
            showPromoteView(goodsBean);
            if (MyStringUtil.isEmpty(goodsSpecInfo)) {
                goodsDesAllWebView.setVisibility(View.GONE);
                goodsDesTitle.setVisibility(View.GONE);
            } else {
                // Passes the same arguments to the analytics SDK's JS hook; the next call is the
                // one that loads the HTML into the WebView.
                JSHookAop.loadDataWithBaseURL(goodsDesAllWebView , null,  goodsSpecInfo, "text/html",  "UTF-8", null);
                goodsDesAllWebView.loadDataWithBaseURL(null, goodsSpecInfo, "text/html", "UTF-8", null);
            }
            // The goods' full HTML description is reloaded on every call, together with the
            // analytics hook.
            JSHookAop.loadDataWithBaseURL(goodsInfoWebView , null,  goodsBean.getGoodsInfo(), "text/html",  "UTF-8", null);
            goodsInfoWebView.loadDataWithBaseURL(null, goodsBean.getGoodsInfo(), "text/html", "UTF-8", null);
            if (goodsBean.isHiddenShop()) {
                shopLayout.setVisibility(View.GONE);
            } else {
                shopLayout.setVisibility(View.VISIBLE);
            }
            // The promotion badge shows only when the goods' distribute value is "1".
            if (goodsBean.getDistribute().equals("1")) {
                mIvTuiGuang.setVisibility(View.VISIBLE);
            } else {
                mIvTuiGuang.setVisibility(View.GONE);
            }
        }
        // Shows the stored shop name, or the prompt to pick a shop when none is set.
        goodsShop.setText(MyStringUtil.isEmpty(shopName) ? getString(R.string.please_choose_shop) : shopName);
        if (getGoodsBean().getGoodsPromoteBeanList() != null) {
            if (getGoodsBean().getGoodsPromoteBeanList().size() > 0) {
                // This sets the type again from the selected promotion. Once upDataUi returns,
                // mPromoteType is the type of that entry, and the bottom bar is laid out for it.
                mPromoteType = getGoodsBean().getGoodsPromoteBeanList().get(getPromoteSelected()).getPromoteType();
                // Type "6" swaps the single buy button for the two-button bar. The remaining price
                // is the activity price minus the amount already cut: 99 and 30.5 give 68.50.
                if (mPromoteType.equals("6")) {
                    mLlActivity.setVisibility(View.VISIBLE);
                    goodsBuy.setVisibility(View.GONE);
                    double price = Double.parseDouble(getGoodsBean().getGoodsPromoteBeanList().get(getPromoteSelected()).getActivityPrice());//活动价格
                    double hasPrice = Double.parseDouble(getGoodsBean().getGoodsPromoteBeanList().get(getPromoteSelected()).getBargainPrice());//已砍金额
                    double mSubPrice;
                    // Clamped at zero: with 120 already cut off a 99 price the button shows 0.00,
                    // never a negative amount.
                    if (hasPrice >= price) {
                        mSubPrice = 0;
                    } else {
                        mSubPrice = price - hasPrice;
                    }
                    // Flag "0" shows the start label. Flag "1" shows the continue label for states
                    // 0 and 1 and the start label again for 2 and 3. Other flags or states keep
                    // the label as it was.
                    switch (mBargainFlag) {
                        case "0":
                            mTvBargainBuy.setText("砍价购买\n¥" + mDf.format(mSubPrice));
                            break;
                        case "1":
                            switch (mBargainState) {
                                case 0:
                                case 1:
                                    mTvBargainBuy.setText("继续砍价\n¥" + mDf.format(mSubPrice));
                                    break;
                                case 2:
                                case 3:
                                    mTvBargainBuy.setText("砍价购买\n¥" + mDf.format(mSubPrice));
                                    break;
                            }
                            break;
                    }
                    setActivityPrice(getGoodsBean().getGoodsPromoteBeanList().get(getPromoteSelected()).getActivityPrice() + "");
                    // Bargain mode never shows the open-groups list.
                    mLlCollage.setVisibility(View.GONE);
                } else if (mPromoteType.equals("7")) {
                    mLlActivity.setVisibility(View.VISIBLE);
                    goodsBuy.setVisibility(View.GONE);
                    double collogePirce;
                    if (mPriceType.equals("1")) {//1：固定价格，其他：按比例
                        collogePirce = Double.parseDouble(mPrice);
                    } else {
                        // Percentage case: a price of "80" with an activity price of "100" gives
                        // 80 / 100 × 100 = 80.00.
                        collogePirce = (Double.parseDouble(mPrice) / 100) * Double.parseDouble(getGoodsBean().getGoodsPromoteBeanList().get(getPromoteSelected()).getActivityPrice());
                    }
                    mCollogePirce = mDf.format(collogePirce);
                    // A "collageType" extra of 1 means joining someone else's group; that label
                    // wins whatever the own-group flag says.
                    if (getIntent().getIntExtra("collageType", 0) == 1) {
                        mTvBargainBuy.setText("参团购买\n¥" + mCollogePirce);
                    } else {
                        // For the user's own group, flag "1" shows the continue label and "0"
                        // shows the start label; any other value keeps the label as it was.
                        if (mCollageFlag.equals("1")) {
                            mTvBargainBuy.setText("继续拼团\n¥" + mCollogePirce);
                        } else if (mCollageFlag.equals("0")) {
                            mTvBargainBuy.setText("拼团购买\n¥" + mCollogePirce);
                        }
                    }
                    setActivityPrice(getGoodsBean().getGoodsPromoteBeanList().get(getPromoteSelected()).getActivityPrice() + "");
                    // The open-groups section shows only when the last parse left at least one
                    // group.
                    if (mCollageList.size() > 0) {
                        mLlCollage.setVisibility(View.VISIBLE);
                    } else {
                        mLlCollage.setVisibility(View.GONE);
                    }
                } else {
                    goodsBuy.setVisibility(View.VISIBLE);
                    mLlActivity.setVisibility(View.GONE);
                    mLlCollage.setVisibility(View.GONE);
                }
            } else {
                mLlActivity.setVisibility(View.GONE);
                goodsBuy.setVisibility(View.VISIBLE);
                mLlCollage.setVisibility(View.GONE);
            }
        } else {
            mLlActivity.setVisibility(View.GONE);
            goodsBuy.setVisibility(View.VISIBLE);
            mLlCollage.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the promotion row for the selected promotion only when the goods says it has one and
     * the list is not empty. Otherwise it hides the row, the slogan and the restriction prompt. It
     * also sets mPromoteType ahead of upDataUi's bottom-bar branch.
     */
    private void showPromoteView(GoodsBean goodsBean) {
        if (goodsBean.isHasPromotion() && goodsBean.getGoodsPromoteBeanList() != null && goodsBean.getGoodsPromoteBeanList().size() > 0) {
            GoodsPromoteBean goodsPromoteBean = goodsBean.getGoodsPromoteBeanList().get(getPromoteSelected());
            mPromoteType = goodsBean.getGoodsPromoteBeanList().get(getPromoteSelected()).getPromoteType();
            goodsPromoteSlogan.setText(goodsPromoteBean.getSlogan());
            goodsPromoteView.setSingleLine(true);
            goodsPromoteView.setBean(goodsPromoteBean);
            promoteLayout.setVisibility(View.VISIBLE);
            goodsPromoteSlogan.setVisibility(View.VISIBLE);
            // Sets the activity price and restriction text for this same promotion.
            isShowActivity(goodsPromoteBean);
        } else {
            promoteLayout.setVisibility(View.GONE);
            goodsPromoteSlogan.setVisibility(View.GONE);
            activityPrompt.setVisibility(View.GONE);
        }
    }

    /**
     * Type "5" shows the activity price large and strikes through goodsPrice. Any other type
     * clears activityPrice to "" and restores the normal red price style. A restricted promotion
     * also shows its restriction text.
     */
    private void isShowActivity(GoodsPromoteBean goodsPromoteBean) {
        if ("5".equals(goodsPromoteBean.getPromoteType())) {
            setActivityPrice(goodsPromoteBean.getActivityPrice() + "");
            activityPriceView.setVisibility(View.VISIBLE);
            TextUtils.setViewInit(goodsPrice, 30, R.color.color_808080);
            TextUtils.addCenterLine(goodsPrice);
            activityPriceView.setText(MyStringUtil.getGoodsPriceString("¥" + getActivityPrice(), 24, 40));
        } else {
            setActivityPrice("");
            activityPriceView.setVisibility(View.GONE);
            TextUtils.setViewInit(goodsPrice, 46, R.color.color_ed370b);
            TextUtils.removeLine(goodsPrice);
        }
        if (goodsPromoteBean.isRestricted()) {
            activityPrompt.setVisibility(View.VISIBLE);
            activityPrompt.setText(goodsPromoteBean.getRestrictedContent() + "");
        } else {
            activityPrompt.setVisibility(View.GONE);
        }
    }

    /**
     * Builds and sends the detail request. Resetting promoteSelected to 0 first means every load,
     * including broadcast refreshes and the one after a bargain submit, starts on the first
     * promotion.
     */
    private void getGoodsInfo() {
        setPromoteSelected(0);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("goodsId", goodsId);
            // A null or empty orderType is sent as "0". A null carErpkey is left out, because
            // JSONObject.put with a null value removes the key.
            jsonObject.put("orderType", MyStringUtil.isEmpty(orderType) ? "0" : orderType);
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(this));
            jsonObject.put("carErpkey", carErpkey);
            // Replaces a presenter whose mvpView is null before sending; the other request methods
            // use the same guard.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            // The dialog is built by a Runnable posted to a view's queue, so it appears after this
            // method returns rather than during it.
            mTvBargainBuy.post(new Runnable() {
                @Override
                public void run() {
                    loadingDialog = LoadDialogUtils.createLoadingDialog(GoodsDetailActivity.this, getString(R.string.loadding));
                }
            });
            mvpPresenter.getGoodsDetail(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a browse of this goods: type "0" when the page opens, "1" on stop. On the first call
     * goodKey is still null and is left out of the JSON; the callback stores the key the server
     * returns.
     */
    private void saveBrowseProducts(String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            jsonObject.put("goodId", goodsId);
            jsonObject.put("type", type);
            jsonObject.put("goodKey", goodKey);
            new SendDataHandler(jsonObject.toString(), new SendDataHandler.SaveBrowseProductsListener() {
                @Override
                public void onSuccess(String goodkey) {
                    goodKey = goodkey;
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the browse record with type 1 once a purchase step goes ahead. Nothing is sent until
     * goodKey is known.
     */
    private void updateBrowseProducts() {
        if (!MyStringUtil.isEmpty(goodKey)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
                jsonObject.put("goodKey", goodKey);
                jsonObject.put("type", 1);
                new SendDataHandler(this, jsonObject.toString(), 30);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches the agreement for the selected spec, shop, car and promotion. onGetAgreementSuccess
     * shows it in a pop-up whose accept button sets isShowAgreement. This guard also covers a null
     * presenter.
     */
    public void getAgreement() {
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Sends an empty spec id when there is no spec list or the index is past its size.
            jsonObject.put("specId", goodsBean.getSpecBeanList() == null || goodsBean.getSpecBeanList().size() < getSpecSelected() ? "" : goodsBean.getSpecBeanList().get(getSpecSelected()).getSpecId());
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(this));
            jsonObject.put("carErpkey", carErpkey);
            jsonObject.put("shopErpkey", shopErpkey);
            // The promotion id is sent only when the goods has a promotion and promoteSelected
            // falls inside the list; otherwise "" is sent.
            jsonObject.put("promoteId", goodsBean.isHasPromotion() && goodsBean.getGoodsPromoteBeanList() != null && goodsBean.getGoodsPromoteBeanList().size() > getPromoteSelected() ? goodsBean.getGoodsPromoteBeanList().get(getPromoteSelected()).getPromoteId() : "");
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getAgreement(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a shop the picker opens, and the user taps again after choosing; with a shop the
     * cart request goes out.
     */
    public void checkAddShoppingCar() {
        if (MyStringUtil.isEmpty(shopErpkey)) {
            getShopInfo();
        } else {
            addShoppingCar();
        }
    }

    /**
     * Shows the count badge for any positive number, for example 3 shows "3". Zero or a negative
     * value hides it.
     */
    public void setShoppingCarNumView(int prepurchaseCnt) {
        if (prepurchaseCnt > 0) {
            shoppingCarNum.setText(prepurchaseCnt + "");
            shoppingCarNum.setBackground(getResources().getDrawable(R.drawable.bg_color_ffffff_line_ed2100_round_10dp));
            shoppingCarNum.setVisibility(View.VISIBLE);
        } else {
            shoppingCarNum.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the current selection to the cart. onAddShoppingCarSuccess shows the server's message
     * and updates the badge.
     */
    private void addShoppingCar() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(this));
            jsonObject.put("shopErpkey", shopErpkey);
            // Order type "3" always sends an empty spec id, because that type is not handled per
            // spec.
            jsonObject.put("specId", "3".equals(orderType) || goodsBean.getSpecBeanList() == null || goodsBean.getSpecBeanList().size() < getSpecSelected() ? "" : goodsBean.getSpecBeanList().get(getSpecSelected()).getSpecId());
            jsonObject.put("quantity", quantity);
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("promoteId", goodsBean.isHasPromotion() && goodsBean.getGoodsPromoteBeanList() != null && goodsBean.getGoodsPromoteBeanList().size() > getPromoteSelected() ? goodsBean.getGoodsPromoteBeanList().get(getPromoteSelected()).getPromoteId() : "");
            jsonObject.put("carErpkey", carErpkey);
            jsonObject.put("orderType", MyStringUtil.isEmpty(orderType) ? "0" : orderType);
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            // Uses the "submitting" text rather than "loading", like the other requests that
            // change data.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));
            mvpPresenter.addShoppingCar(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks that must pass before a direct purchase. Without a car it opens a picker. For types
     * other than "3" it then needs a shop and, when required, an accepted agreement before
     * getGoodsIsCanBuy. Type "3" needs only a shop and goes straight to createGroupOrder.
     */
    public void checkBuy() {
        if (mMemberCarBean == null) {
            // Picking a car only stores it and closes the pop-up; the purchase goes on with the
            // next tap.
            mSelectCarPop = new SelectCarPop(this, 2, mMemberCarBeanList, new SelectCarPop.OnSelectCarPopListener() {
                @Override
                public void onItemClick(MemberCarBean memberCarBean) {
                    mMemberCarBean = memberCarBean;
                    if (mMemberCarBean != null) {
                        carErpkey = mMemberCarBean.getCarErpkey();
                        mToastCar = false;
                    }
                    mSelectCarPop.dismiss();
                }
            });
        } else {
            // The default branch comes first but still covers every value except "3", which has
            // its own case.
            switch (getOrderType()) {
                default:
                    if (MyStringUtil.isEmpty(shopErpkey)) {
                        getShopInfo();
                    } else {
                        if (hasAgreement && !isShowAgreement) {
                            getAgreement();
                        } else {
                            getGoodsIsCanBuy();
                        }
                    }
                    break;
                case "3":
                    if (MyStringUtil.isEmpty(shopErpkey)) {
                        getShopInfo();
                    } else {
                        createGroupOrder();
                        updateBrowseProducts();
                    }
                    break;
            }
        }
    }

    /**
     * Opens the shop picker for this goods with request code 2, which onActivityResult expects. It
     * passes type "9" for order type "3" and "2" for anything else.
     */
    private void getShopInfo() {
        Intent intent1 = new Intent(this, ShopChooseActivity.class);
        intent1.putExtra("goodsId", getGoodsBean().getGoodsId());
        intent1.putExtra("type", "3".equals(getOrderType()) ? "9" : "2");
        startActivityForResult(intent1, 2);
    }

    /**
     * The promotion at promoteSelected is attached whenever the list holds it. Type "7" also asks
     * the confirm page to create a group.
     */
    private void gotoPreOrder(String consumeParams, String type) {//进入确认订单页
        Intent intent = new Intent(this, MallPreOrderDetailActivity.class);
        intent.putExtra("shopParams", getShopParams());
        intent.putExtra("params", consumeParams);
        intent.putExtra("type", type);
        intent.putExtra("distribution", goodsBean.getDistribution());
        intent.putExtra("goodKey", goodKey);
        intent.putExtra("memberCar", mMemberCarBean);
        if (getGoodsBean().getGoodsPromoteBeanList() != null && getGoodsBean().getGoodsPromoteBeanList().size() > getPromoteSelected()) {
            intent.putExtra("GoodsPromoteBean", getGoodsBean().getGoodsPromoteBeanList().get(getPromoteSelected()));
        }
        if (mPromoteType.equals("7")) {
            intent.putExtra("createCollage", true);
        }
        startActivity(intent);
    }

    /**
     * Builds a one-order array with a single detail line from the current spec, quantity,
     * promotion, car and shop, then opens the confirm page with type "0". The order itself is
     * submitted there, not here.
     */
    private void createOrder() {
        try {
            JSONArray jsonArray = new JSONArray();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(this));
            jsonObject.put("orderType", orderType);
            jsonObject.put("shopErpkey", shopErpkey);
            jsonObject.put("memberErpkey", CommonUtil.CheckMember(this));
            jsonObject.put("carErpkey", carErpkey);
            jsonObject.put("goodsRecommender", SharedPreferencesUtil.getRecommendId(this));
            jsonObject.put("shipping", goodsBean.getDistribution());
            jsonObject.put("isReturn", goodsBean.getIsReturn());
            JSONArray details = new JSONArray();

            JSONObject details1 = new JSONObject();
            // Sends an empty spec id when there is no spec list; the index bound is the same as in
            // the other payload builders.
            details1.put("specId", goodsBean.getSpecBeanList() == null || goodsBean.getSpecBeanList().size() < getSpecSelected() ? "" : goodsBean.getSpecBeanList().get(getSpecSelected()).getSpecId());
            details1.put("quantity", quantity);
            details1.put("goodsId", goodsId);
            details1.put("goodsDesc", "");
            details1.put("promoteId", goodsBean.isHasPromotion() && goodsBean.getGoodsPromoteBeanList() != null && goodsBean.getGoodsPromoteBeanList().size() > getPromoteSelected() ? goodsBean.getGoodsPromoteBeanList().get(getPromoteSelected()).getPromoteId() : "");
            details1.put("carErpkey", carErpkey);
            details1.put("isReturn", goodsBean.getIsReturn());

            jsonObject.put("shipping", goodsBean.getDistribution());
            details.put(details1);
            jsonObject.put("details", details);
            jsonArray.put(jsonObject);
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            gotoPreOrder(jsonArray.toString(), "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same payload that createOrder builds. On status 200, onGetGoodsIsCanBuySuccess
     * calls createOrder, which rebuilds the payload from the same fields, so the two agree unless
     * the state changes in between.
     */
    private void getGoodsIsCanBuy() {
        try {
            JSONArray jsonArray = new JSONArray();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(this));
            jsonObject.put("orderType", orderType);
            jsonObject.put("shopErpkey", shopErpkey);
            jsonObject.put("memberErpkey", CommonUtil.CheckMember(this));
            jsonObject.put("carErpkey", carErpkey);
            jsonObject.put("goodsRecommender", SharedPreferencesUtil.getRecommendId(this));
            jsonObject.put("shipping", goodsBean.getDistribution());
            jsonObject.put("isReturn", goodsBean.getIsReturn());
            JSONArray details = new JSONArray();

            JSONObject details1 = new JSONObject();
            details1.put("specId", goodsBean.getSpecBeanList() == null || goodsBean.getSpecBeanList().size() < getSpecSelected() ? "" : goodsBean.getSpecBeanList().get(getSpecSelected()).getSpecId());
            details1.put("quantity", quantity);
            details1.put("goodsId", goodsId);
            details1.put("goodsDesc", "");
            details1.put("promoteId", goodsBean.isHasPromotion() && goodsBean.getGoodsPromoteBeanList() != null && goodsBean.getGoodsPromoteBeanList().size() > getPromoteSelected() ? goodsBean.getGoodsPromoteBeanList().get(getPromoteSelected()).getPromoteId() : "");
            details1.put("carErpkey", carErpkey);
            details1.put("isReturn", goodsBean.getIsReturn());

            jsonObject.put("shipping", goodsBean.getDistribution());
            details.put(details1);
            jsonObject.put("details", details);
            jsonArray.put(jsonObject);
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));
            mvpPresenter.getGoodsIsCanBuy(this, jsonArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the package-order payload for order type "3", with goodsId as cPkgId and the goods'
     * activity price, then opens the confirm page with type "3".
     */
    private void createGroupOrder() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cPkgId", goodsId);
            jsonObject.put("orderType", "3");
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(this));
            jsonObject.put("shopErpkey", shopErpkey);
            jsonObject.put("carErpkey", carErpkey);
            jsonObject.put("price", goodsBean.getActivityPrice());
            jsonObject.put("quantity", quantity);
            jsonObject.put("shipping", goodsBean.getDistribution());
            jsonObject.put("isReturn", goodsBean.getIsReturn());
            jsonObject.put("goodsRecommender", SharedPreferencesUtil.getRecommendId(this));
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            gotoPreOrder(jsonObject.toString(), "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * Reloads the detail when a local "goods_details_refresh" broadcast arrives, for example from
     * another screen after a change.
     */
    class ScreenReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Lets the analytics SDK record the broadcast before it is handled.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (("goods_details_refresh").equals(intent.getAction())) {
                getGoodsInfo();
            }
        }
    }

    /**
     * Same shape as createOrder's payload; BargainDetailActivity receives it. If a put throws, the
     * object has not been added yet, so the result is "[]".
     */
    private String getBargainParams() {
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(this));
            jsonObject.put("orderType", orderType);
            jsonObject.put("shopErpkey", shopErpkey);
            jsonObject.put("memberErpkey", CommonUtil.CheckMember(this));
            jsonObject.put("carErpkey", carErpkey);
            jsonObject.put("goodsRecommender", SharedPreferencesUtil.getRecommendId(this));
            jsonObject.put("shipping", goodsBean.getDistribution());
            jsonObject.put("isReturn", goodsBean.getIsReturn());
            JSONArray details = new JSONArray();

            JSONObject details1 = new JSONObject();
            details1.put("specId", goodsBean.getSpecBeanList() == null || goodsBean.getSpecBeanList().size() < getSpecSelected() ? "" : goodsBean.getSpecBeanList().get(getSpecSelected()).getSpecId());
            details1.put("quantity", quantity);
            details1.put("goodsId", goodsId);
            details1.put("goodsDesc", "");
            details1.put("promoteId", goodsBean.isHasPromotion() && goodsBean.getGoodsPromoteBeanList() != null && goodsBean.getGoodsPromoteBeanList().size() > getPromoteSelected() ? goodsBean.getGoodsPromoteBeanList().get(getPromoteSelected()).getPromoteId() : "");
            details1.put("carErpkey", carErpkey);
            details1.put("isReturn", goodsBean.getIsReturn());

            jsonObject.put("shipping", goodsBean.getDistribution());
            details.put(details1);
            jsonObject.put("details", details);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray.toString();
    }

    /**
     * Same payload as getBargainParams, sent to BargainDetailActivity under its own extra key; on
     * a JSONException it also returns "[]".
     */
    private String getGoodsParams() {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(this));
            jsonObject.put("orderType", orderType);
            jsonObject.put("shopErpkey", shopErpkey);
            jsonObject.put("memberErpkey", CommonUtil.CheckMember(this));
            jsonObject.put("carErpkey", carErpkey);
            jsonObject.put("goodsRecommender", SharedPreferencesUtil.getRecommendId(this));
            jsonObject.put("shipping", goodsBean.getDistribution());
            jsonObject.put("isReturn", goodsBean.getIsReturn());
            JSONArray details = new JSONArray();

            JSONObject details1 = new JSONObject();
            details1.put("specId", goodsBean.getSpecBeanList() == null || goodsBean.getSpecBeanList().size() < getSpecSelected() ? "" : goodsBean.getSpecBeanList().get(getSpecSelected()).getSpecId());
            details1.put("quantity", quantity);
            details1.put("goodsId", goodsId);
            details1.put("goodsDesc", "");
            details1.put("promoteId", goodsBean.isHasPromotion() && goodsBean.getGoodsPromoteBeanList() != null && goodsBean.getGoodsPromoteBeanList().size() > getPromoteSelected() ? goodsBean.getGoodsPromoteBeanList().get(getPromoteSelected()).getPromoteId() : "");
            details1.put("carErpkey", carErpkey);
            details1.put("isReturn", goodsBean.getIsReturn());

            jsonObject.put("shipping", goodsBean.getDistribution());
            details.put(details1);
            jsonObject.put("details", details);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray.toString();
    }

    /**
     * Summary that the confirm and bargain screens display: shop, image, name, spec, type, count
     * and price of the one item. On a JSONException it returns "[]".
     */
    private String getShopParams() {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("shopName", shopName);
            jsonObject.put("goodsRecommender", SharedPreferencesUtil.getRecommendId(this));
            JSONArray listArray = new JSONArray();
            JSONObject listObject = new JSONObject();
            listObject.put("goodsId", goodsBean.getGoodsId());
            listObject.put("goodsImageUrl", goodsBean.getGoodsImageUrl());
            listObject.put("goodsName", goodsBean.getGoodsName());
            listObject.put("goodsSpecName", goodsBean.getSpecBeanList() == null || goodsBean.getSpecBeanList().size() < getSpecSelected() ? "" : goodsBean.getSpecBeanList().get(getSpecSelected()).getSpecName());
            listObject.put("goodsType", orderType);
            listObject.put("goodsNum", quantity);
            String specPrice = goodsBean.getSpecBeanList() == null || goodsBean.getSpecBeanList().size() < getSpecSelected() ? "" : goodsBean.getSpecBeanList().get(getSpecSelected()).getSpecPrice();
            // With activityPrice "79" and spec price "99", goodsPrice is "79" and goodsPriceYuan
            // is "99". With no activity price, goodsPrice is the spec price, or the goods price
            // for order type "3".
            listObject.put("goodsPrice", MyStringUtil.isEmpty(activityPrice) ? "3".equals(orderType) ? goodsBean.getGoodsPrice() : specPrice : activityPrice);
            if (!MyStringUtil.isEmpty(activityPrice)) {
                listObject.put("goodsPriceYuan", "3".equals(orderType) ? goodsBean.getGoodsPrice() : specPrice);
            }
            // A fixed class label is sent only for order type "3"; every other type sends "".
            listObject.put("goodsClassName", "3".equals(orderType) ? " 组合套餐" : "");
            listObject.put("goodsTypeName", goodsBean.isHasPromotion() && goodsBean.getGoodsPromoteBeanList() != null && goodsBean.getGoodsPromoteBeanList().size() > getPromoteSelected() ? goodsBean.getGoodsPromoteBeanList().get(getPromoteSelected()).getPromoteTypeName() : "");
            listArray.put(listObject);
            jsonObject.put("list", listArray);
            jsonArray.put(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonArray.toString();
    }

    /**
     * Starts a bargain on the selected spec. Passing true adds "flag":"1", which happens only
     * after the user confirms the dialog shown by onSubmitBargainSuccess on a non-200 status.
     */
    private void submitBargain(boolean flag) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("goodsId", goodsId);
            jsonObject.put("activeType", "1");
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(this));
            jsonObject.put("shopErpkey", shopErpkey);
            jsonObject.put("goodPrice", goodsBean.getGoodsPrice());
            jsonObject.put("vehicleId", carErpkey);
            jsonObject.put("orderType", orderType);
            jsonObject.put("specId", goodsBean.getSpecBeanList() == null || goodsBean.getSpecBeanList().size() < getSpecSelected() ? "" : goodsBean.getSpecBeanList().get(getSpecSelected()).getSpecId());
            if (flag) {
                jsonObject.put("flag", "1");
            }
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));
            mvpPresenter.submitBargain(this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the confirm page for a group purchase directly, without any presenter request.
     */
    private void createCollage() {//拼团：进入确认订单页
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("memberErpkey", CommonUtil.CheckMember(this));
            jsonObject.put("userLogicid", CommonUtil.CheckLogin(this));
            jsonObject.put("orderType", orderType);
            jsonObject.put("carErpkey", carErpkey);
            jsonObject.put("shopErpkey", shopErpkey);
            JSONObject serviceParams = new JSONObject();
            // Joining someone else's group sends buyType 2 with that user's id and the parent
            // order id from the extras. Starting a group sends buyType 1.
            if (getIntent().getIntExtra("collageType", 0) == 1) {
                serviceParams.put("buyType", 2);
                serviceParams.put("activeType", "1");
                serviceParams.put("together", getIntent().getStringExtra("userLogicid"));
                serviceParams.put("parentOrderId", getIntent().getStringExtra("parentOrderId"));
            } else {
                serviceParams.put("buyType", 1);
                serviceParams.put("activeType", "1");
            }

            jsonObject.put("serviceParams", serviceParams);

            JSONArray details = new JSONArray();
            JSONObject details1 = new JSONObject();
            details1.put("goodsId", goodsId);
            details1.put("carErpkey", carErpkey);
            details1.put("specId", goodsBean.getSpecBeanList() == null || goodsBean.getSpecBeanList().size() < getSpecSelected() ? "" : goodsBean.getSpecBeanList().get(getSpecSelected()).getSpecId());
            details1.put("quantity", quantity);
            details1.put("promoteId", goodsBean.isHasPromotion() && goodsBean.getGoodsPromoteBeanList() != null && goodsBean.getGoodsPromoteBeanList().size() > getPromoteSelected() ? goodsBean.getGoodsPromoteBeanList().get(getPromoteSelected()).getPromoteId() : "");
            details1.put("goodsType", 0);
            details.put(details1);
            jsonObject.put("details", details);
            jsonArray.put(jsonObject);
            Intent intent = new Intent(this, MallPreOrderDetailActivity.class);
            intent.putExtra("shopParams", getShopParams());
            intent.putExtra("collageParams", jsonArray.toString());
            // The same JSON goes out under both "collageParams" and "params".
            intent.putExtra("params", jsonArray.toString());
            intent.putExtra("goodKey", goodKey);
            intent.putExtra("memberCar", mMemberCarBean);
            // Attached whenever the promotion list is not null, taking the entry at
            // promoteSelected.
            if (getGoodsBean().getGoodsPromoteBeanList() != null) {
                intent.putExtra("GoodsPromoteBean", getGoodsBean().getGoodsPromoteBeanList().get(getPromoteSelected()));
            }
            intent.putExtra("type", "10");
            intent.putExtra("activityType", 2);
            intent.putExtra("collogePirce", mCollogePirce);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
        this.shopErpkey = shopErpkey;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setGoodsSpecInfo(String goodsSpecInfo) {
        this.goodsSpecInfo = goodsSpecInfo;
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
     * Routes every click for which this activity was registered as listener; shop name, banner and
     * list items have their own listeners.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.im_btn: {
                // Uses the selected spec's price when the index is valid and the goods price
                // otherwise. A non-empty activityPrice replaces either one on the chat card.
                String goodsPrice = goodsBean.getSpecBeanList() == null || goodsBean.getSpecBeanList().size() <= getSpecSelected() ? goodsBean.getGoodsPrice() : goodsBean.getSpecBeanList().get(getSpecSelected()).getSpecPrice();
                IMUtils.startGoodsImChat(IMUtils.getGoodsJson(goodsBean, orderType, MyStringUtil.isEmpty(activityPrice) ? goodsPrice : activityPrice, carErpkey));//商品咨询信息
                break;
            }
            case R.id.shopping_car_btn:
                startActivity(new Intent(this, ShoppingCarActivity.class));
                break;
            // Opens the spec chooser for order types "0", "4" and "3"; other types open none.
            // upDataUi runs right after in every case.
            case R.id.goods_spec:
                switch (getOrderType()) {
                    case "0":
                    case "4":
                        // The chooser receives the current quantity, contract flag, activity price
                        // and promotion type; its callbacks change this activity's state.
                        GoodsSpecChooseView goodsSpecChooseView = new GoodsSpecChooseView(this, getGoodsBean().getSpecBeanList(), getQuantity(), getGoodsBean().getIsContract(), new GoodsSpecChooseView.OnSpecClickListener() {
                            @Override
                            public void onSpecChooseClick(int choosedPos, int num) {
                                // setGoodsSpecInfo only stores the HTML; the spec web view shows
                                // it on the next upDataUi call.
                                setQuantity(num);
                                specSelected = choosedPos;
                                setSpecSelected(choosedPos);
                                goodsSpec.setText(getGoodsBean().getSpecBeanList().get(choosedPos).getSpecName());
                                goodsNum.setText(" x" + getQuantity());
                                goodsPrice.setText(MyStringUtil.getGoodsPriceString("¥" + getGoodsBean().getSpecBeanList().get(choosedPos).getSpecPrice(), 24, 30));
                                setGoodsSpecInfo(getGoodsBean().getSpecBeanList().get(choosedPos).getSpecInfo());
                                // Uses the same remaining-price formula as upDataUi. Picking a
                                // spec other than mSpecId, for example "B" while the bargain is on
                                // "A", sets the flag to "0" and the start label; the same spec
                                // sets "1" and the continue label.
                                if (mPromoteType.equals("6")) {
                                    double price = Double.parseDouble(getGoodsBean().getGoodsPromoteBeanList().get(getPromoteSelected()).getActivityPrice());//活动价格
                                    double hasPrice = Double.parseDouble(getGoodsBean().getGoodsPromoteBeanList().get(getPromoteSelected()).getBargainPrice());//已砍金额
                                    double mSubPrice;
                                    if (hasPrice >= price) {
                                        mSubPrice = 0;
                                    } else {
                                        mSubPrice = price - hasPrice;
                                    }
                                    if (goodsBean.getSpecBeanList() != null && goodsBean.getSpecBeanList().size() > getSpecSelected()) {
                                        if (!mSpecId.equals(getGoodsBean().getSpecBeanList().get(choosedPos).getSpecId())) {
                                            mBargainFlag = "0";
                                            mTvBargainBuy.setText("砍价购买\n¥" + mDf.format(mSubPrice));
                                        } else {
                                            mBargainFlag = "1";
                                            mTvBargainBuy.setText("继续砍价\n¥" + mDf.format(mSubPrice));
                                        }
                                    }

                                } else if (mPromoteType.equals("7")) {
                                    double collogePirce;
                                    if (mPriceType.equals("1")) {//1：固定价格，其他：按比例
                                        collogePirce = Double.parseDouble(mPrice);
                                    } else {
                                        collogePirce = (Double.parseDouble(mPrice) / 100) * Double.parseDouble(getGoodsBean().getGoodsPromoteBeanList().get(getPromoteSelected()).getActivityPrice());
                                    }
                                    mCollogePirce = mDf.format(collogePirce);
                                    if (getIntent().getIntExtra("collageType", 0) == 1) {
                                        mTvBargainBuy.setText("参团购买\n¥" + mCollogePirce);
                                    } else {
                                        if (goodsBean.getSpecBeanList() != null && goodsBean.getSpecBeanList().size() > getSpecSelected()) {
                                            if (!mSpecId.equals(getGoodsBean().getSpecBeanList().get(choosedPos).getSpecId())) {
                                                mCollageFlag = "0";
                                                mTvBargainBuy.setText("拼团购买\n¥" + mCollogePirce);
                                            } else {
                                                mCollageFlag = "1";
                                                mTvBargainBuy.setText("继续拼团\n¥" + mCollogePirce);
                                            }
                                        }

                                    }
                                }
                            }

                            // Plus and minus only store the new count and refresh the " x" text.
                            @Override
                            public void onNumAddClick(int choosedPos, int num) {
                                setQuantity(num);
                                goodsNum.setText(" x" + getQuantity());
                            }

                            @Override
                            public void onNumSubClick(int choosedPos, int num) {
                                setQuantity(num);
                                goodsNum.setText(" x" + getQuantity());
                            }

                            // Stores the chosen count before running the same checks as the buy
                            // button.
                            @Override
                            public void onBuyClick(int num) {
                                setQuantity(num);
                                checkBuy();
                            }

                            // num is not used here; quantity holds whatever the earlier add,
                            // subtract or pick callbacks stored.
                            @Override
                            public void onAddShoppingClick(int num) {
                                checkAddShoppingCar();
                            }
                        }, getActivityPrice(), mPromoteType);
                        break;
                    case "3":
                        // The package chooser stores the count through onNumClick; its buy and add
                        // callbacks rely on that stored quantity.
                        GroupGoodsSpecChooseView specChooseView = new GroupGoodsSpecChooseView(this, getGoodsBean(), getQuantity(), new GroupGoodsSpecChooseView.OnSpecClickListener() {
                            @Override
                            public void onNumClick(int num) {
                                setQuantity(num);
                                goodsNum.setText(" x" + getQuantity());
                            }

                            @Override
                            public void onBuyClick(int num) {
                                checkBuy();
                            }

                            @Override
                            public void onAddShoppingClick(int num) {
                                checkAddShoppingCar();
                            }
                        }, mPromoteType);
                        break;
                }
                // Runs as soon as the chooser is built, before the user picks anything; picks
                // update the views through the callbacks.
                upDataUi();


                break;
            case R.id.goods_add_shoppingcar:
                checkAddShoppingCar();

                break;
            case R.id.goods_buy:
                checkBuy();

                break;
            // Opens the full comment list for this goods, passing orderType as the comment type.
            case R.id.more_comment_btn:
                Intent intent = new Intent(this, GoodsCommentListActivity.class);
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("commentType", orderType);
                startActivity(intent);
                break;
            // Lets the user switch promotions. The callback rebuilds the promotion row and bottom
            // bar from the picked bean and the saved tPromoteInfo array, then stores the new
            // index.
            case R.id.promote_layout:
                PromoteChooseView promoteChooseView = new PromoteChooseView(this, getGoodsBean().getGoodsPromoteBeanList(), new PromoteChooseView.OnPromoteClickListener() {
                    @Override
                    public void onChooseClick(GoodsPromoteBean goodsPromoteBean, int choosedPos) {
                        goodsPromoteSlogan.setText(goodsPromoteBean.getSlogan());
                        goodsPromoteView.setSingleLine(true);
                        goodsPromoteView.setBean(goodsPromoteBean);
                        mPromoteType = goodsPromoteBean.getPromoteType();
                        if (mPromoteType.equals("6")) {
                            mLlActivity.setVisibility(View.VISIBLE);
                            goodsBuy.setVisibility(View.GONE);
                            // Every type "6" entry in the array overwrites the bargain fields, so
                            // the last matching entry wins.
                            for (int i = 0; i < mTPromoteInfoArray.length(); i++) {
                                try {
                                    JSONObject jsonObject = mTPromoteInfoArray.getJSONObject(i);
                                    if (jsonObject.optString("type").equals("6")) {
                                        mId = jsonObject.optString("id");
                                        mSpecId = jsonObject.optString("specId");
                                        mBargainFlag = jsonObject.optString("flag");
                                        mBargainState = jsonObject.optInt("state");
                                        double price = Double.parseDouble(goodsPromoteBean.getActivityPrice());//活动价格
                                        double hasPrice = Double.parseDouble(goodsPromoteBean.getBargainPrice());//已砍金额
                                        double mSubPrice;
                                        if (hasPrice >= price) {
                                            mSubPrice = 0;
                                        } else {
                                            mSubPrice = price - hasPrice;
                                        }
                                        switch (mBargainFlag) {
                                            case "0":
                                                mTvBargainBuy.setText("砍价购买\n¥" + mDf.format(mSubPrice));
                                                break;
                                            case "1":
                                                switch (mBargainState) {
                                                    case 0:
                                                    case 1:
                                                        mTvBargainBuy.setText("继续砍价\n¥" + mDf.format(mSubPrice));
                                                        break;
                                                    case 2:
                                                    case 3:
                                                        mTvBargainBuy.setText("砍价购买\n¥" + mDf.format(mSubPrice));
                                                        break;
                                                }
                                                break;
                                        }
                                        setActivityPrice(goodsPromoteBean.getActivityPrice() + "");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                            // Both promotion modes hide add-to-cart.
                            goodsAddShoppingCar.setVisibility(View.GONE);
                            mLlCollage.setVisibility(View.GONE);
                        } else if (mPromoteType.equals("7")) {
                            mLlActivity.setVisibility(View.VISIBLE);
                            goodsBuy.setVisibility(View.GONE);

                            // This first pass reads only the price fields, so the group price can
                            // be computed before the label is chosen.
                            for (int i = 0; i < mTPromoteInfoArray.length(); i++) {
                                JSONObject info = mTPromoteInfoArray.optJSONObject(i);
                                if (info != null && info.optString("type").equals("7")) {
                                    mPriceType = info.optString("priceType");
                                    mPrice = info.optString("price");
                                }
                            }
                            double collogePirce;
                            if (mPriceType.equals("1")) {//1：固定价格，其他：按比例
                                collogePirce = Double.parseDouble(mPrice);
                            } else {
                                collogePirce = (Double.parseDouble(mPrice) / 100) * Double.parseDouble(goodsPromoteBean.getActivityPrice());
                            }

                            mCollogePirce = mDf.format(collogePirce);
                            if (getIntent().getIntExtra("collageType", 0) == 1) {
                                mTvBargainBuy.setText("参团购买\n¥" + mCollogePirce);
                                // Reassigns the bean's own activity price through string
                                // concatenation.
                                goodsPromoteBean.setActivityPrice(goodsPromoteBean.getActivityPrice() + "");
                            } else {
                                // The second pass reads the order id, flag and up to two open
                                // groups. The label uses the price computed from the first pass,
                                // because both passes read the same fields.
                                for (int i = 0; i < mTPromoteInfoArray.length(); i++) {
                                    try {
                                        JSONObject jsonObject = mTPromoteInfoArray.getJSONObject(i);
                                        if (jsonObject.optString("type").equals("7")) {
                                            mOrderid = jsonObject.optString("orderid");
                                            mCollageFlag = jsonObject.optString("flag");
                                            mPriceType = jsonObject.optString("priceType");
                                            mPrice = jsonObject.optString("price");
                                            if (mCollageFlag.equals("1")) {
                                                mTvBargainBuy.setText("继续拼团\n¥" + mCollogePirce);
                                            } else if (mCollageFlag.equals("0")) {
                                                mTvBargainBuy.setText("拼团购买\n¥" + mCollogePirce);
                                            }
                                            goodsPromoteBean.setActivityPrice(goodsPromoteBean.getActivityPrice() + "");
                                            if (jsonObject.has("list")) {
                                                mCollageList.clear();
                                                JSONArray jsonArray = jsonObject.getJSONArray("list");
                                                // Keeps at most two groups: a list of 5 yields 2,
                                                // and a list of 1 yields 1.
                                                if (jsonArray.length() > 2) {
                                                    for (int j = 0; j < 2; j++) {
                                                        JSONObject object = jsonArray.getJSONObject(j);
                                                        CollageBean collageBean = new CollageBean();
                                                        collageBean.setCountNum(object.optString("countNum"));
                                                        collageBean.setUserName(object.optString("userName"));
                                                        collageBean.setPhotoImage(object.optString("photoImage"));
                                                        collageBean.setOrderid(object.optString("orderid"));
                                                        collageBean.setProductuuid(object.optString("productuuid"));
                                                        collageBean.setRemainrTime(object.optInt("remainrTime"));
                                                        mCollageList.add(collageBean);
                                                    }
                                                } else {
                                                    for (int j = 0; j < jsonArray.length(); j++) {
                                                        JSONObject object = jsonArray.getJSONObject(j);
                                                        CollageBean collageBean = new CollageBean();
                                                        collageBean.setCountNum(object.optString("countNum"));
                                                        collageBean.setUserName(object.optString("userName"));
                                                        collageBean.setPhotoImage(object.optString("photoImage"));
                                                        collageBean.setOrderid(object.optString("orderid"));
                                                        collageBean.setProductuuid(object.optString("productuuid"));
                                                        collageBean.setRemainrTime(object.optInt("remainrTime"));
                                                        mCollageList.add(collageBean);
                                                    }
                                                }
                                                mCollageListAdapter.notifyDataSetChanged();
                                                mTvCollageTitle.setText(mCollageList.size() + "人正在拼团,可直接参与");
                                                if (mCollageList.size() > 0) {
                                                    mLlCollage.setVisibility(View.VISIBLE);
                                                } else {
                                                    mLlCollage.setVisibility(View.GONE);
                                                }
                                            }

                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                            goodsAddShoppingCar.setVisibility(View.GONE);
                            if (mCollageList.size() > 0) {
                                mLlCollage.setVisibility(View.VISIBLE);
                            } else {
                                mLlCollage.setVisibility(View.GONE);
                            }

                        } else {
                            goodsBuy.setVisibility(View.VISIBLE);
                            mLlActivity.setVisibility(View.GONE);
                            mLlCollage.setVisibility(View.GONE);
                            if ("1".equals(goodsBean.getIsContract())) {
                                goodsAddShoppingCar.setVisibility(View.GONE);
                            } else {
                                goodsAddShoppingCar.setGravity(Gravity.CENTER);
                                goodsAddShoppingCar.setVisibility(View.VISIBLE);
                            }

                        }
                        // The index is stored after the branch; isShowActivity then styles the
                        // price for the picked bean.
                        setPromoteSelected(choosedPos);
                        isShowActivity(goodsPromoteBean);
                    }
                });
                break;
            // After a share, the callback reports it and checks whether the share earned a reward.
            case R.id.share_view:
                ShareUtils shareUtils = new ShareUtils(this, goodsShareBean.getShareUrl(), goodsShareBean.getShareTitle(), goodsShareBean.getShareContent(), goodsShareBean.getShareImg(), new ShareUtils.OnShareCallBackListen() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onResult() {
                        // Reports the share of this goods through SendDataHandler.
                        new SendDataHandler(GoodsDetailActivity.this, MyJsonUtils.getShareTypeInfo(GoodsDetailActivity.this, 2, goodsId), 13);
                        new SendDataHandler(GoodsDetailActivity.this, MyJsonUtils.checkShareTypeInfo(GoodsDetailActivity.this, "3"), new SendDataHandler.CheckVipLiChengBiIncomeListener() {
                            @Override
                            public void onSuccess(String s) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s).getJSONObject("data");
                                    String sumRangeAmount = jsonObject.optJSONObject("income").optString("sumRangeAmount");
                                    String sumGrowthRangeAmount = jsonObject.optJSONObject("income").optString("sumGrowthRangeAmount");
                                    // An empty amount counts as 0. optInt drops any fraction, so
                                    // "0.5" also gives 0 and no reward pop-up.
                                    int value = MyStringUtil.isEmpty(sumRangeAmount) ? 0 : jsonObject.optJSONObject("income").optInt("sumRangeAmount");
                                    if (value > 0) {
                                        // For a positive amount it requests the income record,
                                        // then broadcasts "sign_in_refresh" and shows the reward
                                        // pop-up with both amounts.
                                        new SendDataHandler(GoodsDetailActivity.this, MyJsonUtils.getVipLiChengBiShouRu(GoodsDetailActivity.this, "", "1", "3", "0", "0", ""), new SendDataHandler.SetVipLiChengBiInComeListener() {
                                            @Override
                                            public void onSuccess(String s) {
                                                Intent intent1 = new Intent();
                                                intent1.setAction("sign_in_refresh");
                                                LocalBroadcastManager.getInstance(GoodsDetailActivity.this).sendBroadcast(intent1);
                                                new VipTaskPop(GoodsDetailActivity.this, "分享完成", sumRangeAmount, sumGrowthRangeAmount);
                                            }

                                            @Override
                                            public void onError() {

                                            }
                                        });
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    }

                    @Override
                    public void onError() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            // The direct-buy half of the two-button bar runs the same checks as the single buy
            // button.
            case R.id.tv_goods_detail_all_buy:
                checkBuy();
                break;
            // The activity half of the two-button bar. Type "6" continues or starts a bargain, and
            // type "7" joins, continues or starts a group.
            case R.id.tv_goods_detail_bargain_buy:
                if (mPromoteType.equals("6")) {
                    if (mMemberCarBean == null) {
                        // Without a car this only opens the picker; the user taps again after
                        // choosing.
                        mSelectCarPop3 = new SelectCarPop(this, 2, mMemberCarBeanList, new SelectCarPop.OnSelectCarPopListener() {
                            @Override
                            public void onItemClick(MemberCarBean memberCarBean) {
                                mMemberCarBean = memberCarBean;
                                if (mMemberCarBean != null) {
                                    carErpkey = mMemberCarBean.getCarErpkey();
                                    mToastCar = false;
                                }
                                mSelectCarPop3.dismiss();
                            }
                        });
                    } else {
                        // This intent is started only on the continue path, when the flag is "1"
                        // and the state is 0 or 1.
                        Intent intent1 = new Intent(this, BargainDetailActivity.class);
                        intent1.putExtra("id", mId);
                        intent1.putExtra("type", 1);
                        intent1.putExtra("carErpkey", carErpkey);
                        intent1.putExtra("shopErpkey", shopErpkey);
                        String consumeParams = getBargainParams();
                        String shopParam = getShopParams();
                        String goodsParams = getGoodsParams();
                        String shopParams = getShopParams();
                        intent1.putExtra("gooodsParams", consumeParams);
                        intent1.putExtra("shopParams", shopParam);
                        intent1.putExtra("memberCar", mMemberCarBean);
                        intent1.putExtra("orderType", orderType);
                        intent1.putExtra("getGoodsParams", goodsParams);
                        intent1.putExtra("shopParams", shopParams);
                        intent1.putExtra("GoodsPromoteBean", getGoodsBean().getGoodsPromoteBeanList().get(getPromoteSelected()));
                        // Flag "0" and states 2 and 3 start a new bargain through submitBargain
                        // after the shop and agreement checks. States 0 and 1 open the existing
                        // one. Order type "3" skips the agreement check, and other flags or states
                        // do nothing.
                        switch (mBargainFlag) {
                            case "0":
                                switch (getOrderType()) {
                                    default:
                                        if (MyStringUtil.isEmpty(shopErpkey)) {
                                            getShopInfo();
                                        } else {
                                            if (hasAgreement && !isShowAgreement) {
                                                getAgreement();
                                            } else {
                                                submitBargain(false);
                                            }
                                        }
                                        break;
                                    case "3":
                                        if (MyStringUtil.isEmpty(shopErpkey)) {
                                            getShopInfo();
                                        } else {
                                            submitBargain(false);
                                        }
                                        break;
                                }
                                break;
                            case "1":
                                switch (mBargainState) {
                                    case 0:
                                    case 1:
                                        switch (getOrderType()) {
                                            default:
                                                if (MyStringUtil.isEmpty(shopErpkey)) {
                                                    getShopInfo();
                                                } else {
                                                    if (hasAgreement && !isShowAgreement) {
                                                        getAgreement();
                                                    } else {
                                                        startActivity(intent1);
                                                    }
                                                }
                                                break;
                                            case "3":
                                                if (MyStringUtil.isEmpty(shopErpkey)) {
                                                    getShopInfo();
                                                } else {
                                                    startActivity(intent1);
                                                }
                                                break;
                                        }
                                        break;
                                    case 2:
                                    case 3:
                                        switch (getOrderType()) {
                                            default:
                                                if (MyStringUtil.isEmpty(shopErpkey)) {
                                                    getShopInfo();
                                                } else {
                                                    if (hasAgreement && !isShowAgreement) {
                                                        getAgreement();
                                                    } else {
                                                        submitBargain(false);
                                                    }
                                                }
                                                break;
                                            case "3":
                                                if (MyStringUtil.isEmpty(shopErpkey)) {
                                                    getShopInfo();
                                                } else {
                                                    submitBargain(false);
                                                }
                                                break;
                                        }
                                        break;
                                }

                                break;
                        }

                    }
                } else if (mPromoteType.equals("7")) {
                    // The join path asks for a car through mToastCar, not mMemberCarBean, so a car
                    // passed in the extras is still asked for when "toastCar" was true.
                    if (getIntent().getIntExtra("collageType", 0) == 1) {
                        if (mToastCar) {
                            mSelectCarPop2 = new SelectCarPop(this, 2, mMemberCarBeanList, new SelectCarPop.OnSelectCarPopListener() {
                                @Override
                                public void onItemClick(MemberCarBean memberCarBean) {
                                    mMemberCarBean = memberCarBean;
                                    if (mMemberCarBean != null) {
                                        carErpkey = mMemberCarBean.getCarErpkey();
                                        mToastCar = false;
                                    }
                                    mSelectCarPop2.dismiss();
                                }
                            });
                        } else {
                            switch (getOrderType()) {
                                default:
                                    if (MyStringUtil.isEmpty(shopErpkey)) {
                                        getShopInfo();
                                    } else {
                                        if (hasAgreement && !isShowAgreement) {
                                            getAgreement();
                                        } else {
                                            createCollage();
                                        }
                                    }
                                    break;
                                case "3":
                                    if (MyStringUtil.isEmpty(shopErpkey)) {
                                        getShopInfo();
                                    } else {
                                        createCollage();
                                    }
                                    break;
                            }
                        }
                    } else {
                        // Flag "1" opens the user's own group in CollageDetailsActivity by
                        // mOrderid after the shop and agreement checks.
                        if (mCollageFlag.equals("1")) {
                            Intent intent1 = new Intent(this, CollageDetailsActivity.class);
                            intent1.putExtra("type", 1);
                            intent1.putExtra("orderId", mOrderid);
                            intent1.putExtra("title", "好友参团");
                            switch (getOrderType()) {
                                default:
                                    if (MyStringUtil.isEmpty(shopErpkey)) {
                                        getShopInfo();
                                    } else {
                                        if (hasAgreement && !isShowAgreement) {
                                            getAgreement();
                                        } else {
                                            if (getIntent().getIntExtra("collageType", 0) == 1) {

                                            } else {
                                                startActivity(intent1);
                                            }

                                        }
                                    }
                                    break;
                                case "3":
                                    if (MyStringUtil.isEmpty(shopErpkey)) {
                                        getShopInfo();
                                    } else {
                                        if (getIntent().getIntExtra("collageType", 0) == 1) {

                                        } else {
                                            startActivity(intent1);
                                        }

                                    }
                                    break;
                            }
                        } else if (mCollageFlag.equals("0")) {
                            switch (getOrderType()) {
                                default:
                                    if (MyStringUtil.isEmpty(shopErpkey)) {
                                        getShopInfo();
                                    } else {
                                        if (hasAgreement && !isShowAgreement) {
                                            getAgreement();
                                        } else {
                                            createCollage();
                                        }
                                    }
                                    break;
                                case "3":
                                    if (MyStringUtil.isEmpty(shopErpkey)) {
                                        getShopInfo();
                                    } else {
                                        createCollage();
                                    }
                                    break;
                            }
                        }
                    }

                }
                break;
            case R.id.show_agreement_btn:
                // The agreement button fetches the text only for goods that require an agreement.
                if (hasAgreement) {
                    getAgreement();
                }
                break;
            case R.id.iv_goods_details_invitation://活动广告
                break;
            // The promotion badge asks whether the user is a distributor; the response decides
            // which screen opens.
            case R.id.iv_goods_details_tuiguang://推广
                checkIsDistributor();
                break;

        }

    }

    /**
     * When permission request 1003 is refused with "don't ask again", the library's settings
     * dialog is shown so the user can grant it there.
     */
    @PermissionNo(1003)
    private void getDefeated(List<String> deniedPermissions) {
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 1003).show();
        }
    }

    @PermissionYes(1003)
    private void getSucceed(List<String> grantedPermissions) {
    }

    /**
     * Parses the response into goodsBean, specs, comments, agreement, share, ad and promotion
     * fields, then calls upDataUi. The finally block closes the dialog and starts getCarList
     * whether parsing completed or threw a JSONException.
     */
    @Override
    public void onGetGoodsDetailSuccess(Object o) {
        try {
            JSONObject jsonObject = (JSONObject) o;
            JSONObject goodJson = jsonObject.getJSONObject("goods");
            // A new bean replaces the old one, so any list or flag from the previous load is gone
            // unless it is parsed again.
            goodsBean = MyJsonUtils.getGoodsBean(goodJson);
            if (jsonObject.has("tGoodsPicList")) {
                List beans = MyJsonUtils.getGoodsBannerList(jsonObject.getJSONArray("tGoodsPicList"));
                goodsBean.setGoodsBannerList(beans);
            }
            // Order types "0" and "4" need a goodsSpec array with an entry at specSelected. That
            // entry is marked chosen and its HTML becomes goodsSpecInfo.
            switch (getOrderType()) {
                case "0":
                case "4":
                    List<GoodsSpecBean> goodsSpecBeans = MyJsonUtils.getGoodsSpecList(jsonObject.getJSONArray("goodsSpec"));
                    goodsBean.setSpecBeanList(goodsSpecBeans);
                    goodsSpecBeans.get(specSelected).setChoosed(true);
                    goodsSpecInfo = goodsSpecBeans.get(specSelected).getSpecInfo();
                    // Takes the first spec's minimum here; further down it is replaced by the
                    // minimum of the spec at specSelected.
                    quantity =goodsSpecBeans.get(0).getMinQty();
                    break;
            }
            // Replaces any shop picked earlier with the goods' own shop; optString gives "" when
            // the key is missing, which sends the next buy tap to the picker.
            shopErpkey = goodJson.optString("shopErpkey");
            if (jsonObject.has("tGoodsCommentList")) {
                goodsCommentList.clear();
                goodsCommentList.addAll(MyJsonUtils.getGoodsCommentList(jsonObject.getJSONArray("tGoodsCommentList")));
            }
            if (goodsCommentList.size() > 0) {
                // The title shows the number of comments returned in this response, such as 3 for
                // three entries.
                commentListTitle.setText("评价（" + goodsCommentList.size() + "）");
                commentListTitleLayout.setVisibility(View.VISIBLE);
            } else {
                commentListTitleLayout.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            // The server's car key replaces the one from the extras only when the response
            // contains it.
            if (jsonObject.has("carErpkey")) {
                carErpkey = jsonObject.optString("carErpkey");
            }
            // hasAgreement changes only when isContract is present; otherwise the previous value
            // stays.
            if (goodJson.has("isContract")) {
                hasAgreement = "1".equals(goodJson.optString("isContract"));
            }
            setShoppingCarNumView(jsonObject.optInt("prepurchaseCnt"));

            // Lays out the bottom buttons and agreement toggle using the contract name from the
            // response.
            isShowAgreement(jsonObject.optString("contractName"));
            if (jsonObject.has("news")) {
                JSONObject object = jsonObject.getJSONObject("news");
                goodsShareBean = new GoodsShareBean();
                goodsShareBean.setShareTitle(object.optString("title"));
                goodsShareBean.setShareUrl(object.optString("weburl"));
                goodsShareBean.setShareImg(object.optString("showPic"));
                goodsShareBean.setShareContent(object.optString("desc"));
                shareView.setVisibility(View.VISIBLE);
            } else {
                shareView.setVisibility(View.GONE);
            }
            // Shows the ad image only when tActivityInfo is present; its click does nothing.
            if (jsonObject.has("tActivityInfo")) {
                JSONObject adObject = jsonObject.getJSONObject("tActivityInfo");
                if (adObject != null) {
                    mIvInvitation.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayImage(MyStringUtil.checkUrl(adObject.optString("img")), mIvInvitation);
                } else {
                    mIvInvitation.setVisibility(View.GONE);
                }
            } else {
                mIvInvitation.setVisibility(View.GONE);
            }
            // Only the first entry is parsed here. Other entries are read when the user picks that
            // type in the promotion chooser.
            if (jsonObject.has("tPromoteInfo")) {
                mTPromoteInfoArray = jsonObject.getJSONArray("tPromoteInfo");
                if (mTPromoteInfoArray.length() > 0) {
                    JSONObject jsonObject1 = mTPromoteInfoArray.getJSONObject(0);
                    if (jsonObject1.optString("type").equals("6")) {
                        mBargainFlag = jsonObject1.optString("flag");
                        mBargainState = jsonObject1.optInt("state");
                        mId = jsonObject1.optString("id");
                        mSpecId = jsonObject1.optString("specId");
                    } else if (jsonObject1.optString("type").equals("7")) {
                        mCollageFlag = jsonObject1.optString("flag");
                        mOrderid = jsonObject1.optString("orderid");
                        mPriceType = jsonObject1.optString("priceType");
                        mPrice = jsonObject1.optString("price");
                        mSpecId = jsonObject1.optString("specId");
                        if (jsonObject1.has("list")) {
                            mCollageList.clear();
                            JSONArray jsonArray = jsonObject1.getJSONArray("list");
                            // Keeps at most two groups, as in the promotion chooser.
                            if (jsonArray.length() > 2) {
                                for (int j = 0; j < 2; j++) {
                                    JSONObject object = jsonArray.getJSONObject(j);
                                    CollageBean collageBean = new CollageBean();
                                    collageBean.setCountNum(object.optString("countNum"));
                                    collageBean.setUserName(object.optString("userName"));
                                    collageBean.setPhotoImage(object.optString("photoImage"));
                                    collageBean.setOrderid(object.optString("orderid"));
                                    collageBean.setProductuuid(object.optString("productuuid"));
                                    collageBean.setRemainrTime(object.optInt("remainrTime"));
                                    mCollageList.add(collageBean);
                                }
                            } else {
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject object = jsonArray.getJSONObject(j);
                                    CollageBean collageBean = new CollageBean();
                                    collageBean.setCountNum(object.optString("countNum"));
                                    collageBean.setUserName(object.optString("userName"));
                                    collageBean.setPhotoImage(object.optString("photoImage"));
                                    collageBean.setOrderid(object.optString("orderid"));
                                    collageBean.setProductuuid(object.optString("productuuid"));
                                    collageBean.setRemainrTime(object.optInt("remainrTime"));
                                    mCollageList.add(collageBean);
                                }
                            }
                            mCollageListAdapter.notifyDataSetChanged();
                            mTvCollageTitle.setText(mCollageList.size() + "人正在拼团,可直接参与");
                            if (mCollageList.size() > 0) {
                                mLlCollage.setVisibility(View.VISIBLE);
                            } else {
                                mLlCollage.setVisibility(View.GONE);
                            }
                        } else {
                            mLlCollage.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // Every load resets the count to the selected spec's minimum, so a count chosen before
            // a refresh is lost.
            if (goodsBean.getSpecBeanList() != null && goodsBean.getSpecBeanList().size() > getSpecSelected()) {
                setQuantity(goodsBean.getSpecBeanList().get(getSpecSelected()).getMinQty());
            }
            upDataUi();

        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.e("zqr", "" + e.toString());
        } finally {
            // Runs on success and after a JSONException alike; getCarList then opens its own
            // loading dialog.
            LoadDialogUtils.closeDialog(loadingDialog);
            getCarList();
        }
    }

    /**
     * Unlike the success path, this does not start getCarList, so the pickers keep the previous
     * car list.
     */
    @Override
    public void onGetGoodsDetailError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Shows the server's "mes" when present and sets the badge from prepurchaseCnt; a missing
     * count reads as 0 and hides the badge.
     */
    @Override
    public void onAddShoppingCarSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("mes")) {
                ToastUtils.showToast(jsonObject.optString("mes"));
            }
            setShoppingCarNumView(jsonObject.optInt("prepurchaseCnt"));
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            LoadDialogUtils.closeDialog(loadingDialog);
        }
    }

    @Override
    public void onAddShoppingCarError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Status 200 opens the order detail and closes this page. Status 101 shows ViewInitUtil's
     * real-name dialog with the server message. Any other status shows the message as a toast.
     */
    @Override
    public void onCreateGoodsOrderSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.optInt("status");
            switch (status) {
                case 200:
                    jsonObject = jsonObject.getJSONObject("data");
                    Intent intent = new Intent(this, MallOrderDetailActivity.class);
                    intent.putExtra("orderId", jsonObject.optString("orderId"));
                    intent.putExtra("orderType", jsonObject.optString("orderType"));
                    intent.putExtra("goodKey", goodKey);
                    startActivity(intent);
                    finish();
                    break;
                case 101:
                    String mes = jsonObject.optString("mes");
                    ViewInitUtil.showRealNameApproveDialog(this, mes);
                    break;
                default:
                    ToastUtils.showToast(jsonObject.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateGoodsOrderError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * A non-empty result opens the order detail and closes this page; an empty object only closes
     * the dialog.
     */
    @Override
    public void onCreateGroupGoodsOrderSuccess(Object o) {
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject jsonObject = (JSONObject) o;
        if (jsonObject.length() > 0) {
            Intent intent = new Intent(this, MallOrderDetailActivity.class);
            intent.putExtra("orderId", jsonObject.optString("orderId"));
            intent.putExtra("orderType", jsonObject.optString("orderType"));
            intent.putExtra("goodKey", goodKey);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onCreateGroupGoodsOrderError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Status 200 shows the agreement. Accepting sets isShowAgreement and swaps the toggle icon,
     * but the purchase that asked for it only goes on with the next tap.
     */
    @Override
    public void onGetAgreementSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.optInt("status");
            switch (status) {
                case 200:
                    jsonObject = jsonObject.getJSONObject("data");
                    MyContractPopupWindow myContractPopupWindow = new MyContractPopupWindow(this, jsonObject.optString("title"), jsonObject.optString("content"), "同意", new MyContractPopupWindow.OnButClickListen() {
                        @Override
                        public void onSubmitClick(PopupWindow popupWindow) {
                            isShowAgreement = true;
                            showAgreementBtn.setImageResource(R.drawable.agreement_selected_icon);
                            popupWindow.dismiss();
                        }
                    });
                    break;
                default:
                    ToastUtils.showToast(jsonObject.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetAgreementError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Any status other than 200 asks whether to start a bargain anyway, and confirming resends it
     * with the flag set. On 200 it opens the new bargain and reloads the detail.
     */
    @Override
    public void onSubmitBargainSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject1 = new JSONObject(result);
            if (jsonObject1.optInt("status") != 200) {
                new SuperDialog.Builder(this)
                        .setRadius(10)
                        .setMessage("该商品已有其他规格砍价,是否继续发起！")
                        .setCancelable(false)
                        .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                submitBargain(true);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .build();
            } else {
                JSONObject jsonObject = jsonObject1.getJSONObject("data");
                Intent intent = new Intent(this, BargainDetailActivity.class);
                intent.putExtra("id", jsonObject.optString("id"));
                intent.putExtra("type", 1);
                intent.putExtra("carErpkey", carErpkey);
                intent.putExtra("shopErpkey", shopErpkey);
                String consumeParams = getBargainParams();
                String shopParam = getShopParams();
                String goodsParams = getGoodsParams();
                String shopParams = getShopParams();
                intent.putExtra("gooodsParams", consumeParams);
                intent.putExtra("shopParams", shopParam);
                intent.putExtra("memberCar", mMemberCarBean);
                intent.putExtra("orderType", orderType);
                intent.putExtra("goodsParams", goodsParams);
                intent.putExtra("shopParams", shopParams);
                intent.putExtra("shopErpkey", shopErpkey);
                if (getGoodsBean().getGoodsPromoteBeanList() != null) {
                    intent.putExtra("GoodsPromoteBean", getGoodsBean().getGoodsPromoteBeanList().get(getPromoteSelected()));
                }
                startActivity(intent);
                // Reloading brings back fresh tPromoteInfo, so the flags and labels reflect the
                // bargain just created.
                getGoodsInfo();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitBargainError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * On 200 it opens the order detail and closes this page. activityType 1 is added only when the
     * user started the group, not when joining one.
     */
    @Override
    public void onCreateCollageSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.optInt("status");
            switch (status) {
                case 200:
                    jsonObject = jsonObject.getJSONObject("data");
                    Intent intent = new Intent(this, MallOrderDetailActivity.class);
                    intent.putExtra("orderId", jsonObject.optString("orderId"));
                    intent.putExtra("orderType", jsonObject.optString("orderType"));
                    if (getIntent().getIntExtra("collageType", 0) == 1) {

                    } else {
                        intent.putExtra("activityType", 1);
                    }
                    startActivity(intent);
                    finish();
                    break;
                default:
                    ToastUtils.showToast(jsonObject.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateCollageError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * The list is emptied first and replaced only on status 200, so any other reply leaves the
     * pickers with no cars.
     */
    @Override
    public void onCarSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        mMemberCarBeanList.clear();
        try {
            JSONObject jsonObjectSign = new JSONObject(result);
            if (jsonObjectSign.has("status") && jsonObjectSign.getInt("status") == 200) {
                mMemberCarBeanList = MyJsonUtils.getMemberCarList(jsonObjectSign.getJSONArray("cars"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCarError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Status 200 opens AddPopularizeActivity and 201 opens GoodsPopularizeActivity with the
     * returned number and name. Any other status shows the message.
     */
    @Override
    public void onCheckIsDistributorSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            String activityPrice_Str = "";
            // The activity price text is passed only while its view is visible; otherwise an empty
            // string is sent.
            if (activityPriceView.getVisibility() == View.VISIBLE) {
                activityPrice_Str = activityPriceView.getText().toString();
            }
            Intent intent = new Intent();
            int status = jsonObject.optInt("status");
            switch (status) {
                case 200:
                    intent.setClass(GoodsDetailActivity.this, AddPopularizeActivity.class);
                    intent.putExtra("goodsBean", goodsBean);
                    intent.putExtra("goodsPrice", goodsPrice.getText().toString());
                    intent.putExtra("activityPrice", activityPrice_Str);
                    intent.putExtra("orderType", MyStringUtil.isEmpty(orderType) ? "0" : orderType);
                    startActivity(intent);
                    break;
                case 201:
                    intent.setClass(GoodsDetailActivity.this, GoodsPopularizeActivity.class);
                    intent.putExtra("number", jsonObject.optString("number"));
                    intent.putExtra("goodsBean", goodsBean);
                    intent.putExtra("name", jsonObject.optString("name"));
                    intent.putExtra("goodsPrice", goodsPrice.getText().toString());
                    intent.putExtra("activityPrice", activityPrice_Str);
                    intent.putExtra("orderType", MyStringUtil.isEmpty(orderType) ? "0" : orderType);
                    startActivity(intent);
                    break;
                default:
                    ToastUtils.showToast(jsonObject.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCheckIsDistributorError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Status 200 opens the confirm page through createOrder and marks the browse record; any other
     * status shows the server message.
     */
    @Override
    public void onGetGoodsIsCanBuySuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.optInt("status");
            switch (status) {
                case 200:
                    createOrder();
                    updateBrowseProducts();
                    break;
                default:
                    ToastUtils.showToast(jsonObject.optString("mes"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetGoodsIsCanBuyError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Sizes, margins and text sizes are set in code.
     */
    private void setView() {
        // The chat button gets its size, a left margin and an icon above its text.
        ViewSizeUtil.configViewInLinearLayout(imBtn, 120, 100, null, new int[]{20, 0, 0, 0});
        imBtn.setMarginSize(5);
        imBtn.setView(HavePicTextView.PicType.Top, 50, 50, 18, R.color.color_ff333333);
        imBtn.setImageResource(R.drawable.icon_customer);
        imBtn.setText("客服");

        ViewSizeUtil.configViewInLinearLayout(shoppingCarBtn, 120, 100);
        ViewSizeUtil.configViewInRelativeLayout(shoppingCar, ViewGroup.LayoutParams.WRAP_CONTENT, 100, null, new int[]{0, 0, 20, 0}, new int[]{RelativeLayout.CENTER_IN_PARENT});
        shoppingCar.setMarginSize(5);
        shoppingCar.setView(HavePicTextView.PicType.Top, 50, 50, 18, R.color.color_ff333333);
        shoppingCar.setImageResource(R.drawable.shopping_car_icon);
        shoppingCar.setText("购物车");

        // The badge is aligned to the right edge of the cart icon view, so it sits over the icon's
        // corner.
        ViewSizeUtil.configViewInRelativeLayout(shoppingCarNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 5, 10, 0}, new int[]{10, 5, 10, 5}, 14,
                R.color.color_27282c, new int[]{RelativeLayout.ALIGN_RIGHT}, new int[]{R.id.shopping_car});

        ViewSizeUtil.configViewInLinearLayout(goodsBuy, ViewGroup.LayoutParams.MATCH_PARENT, 100, 32, R.color.text_color_ffffff);
        goodsBuy.setGravity(Gravity.CENTER);
        // Both activity buttons take width 0 with weight 1, so they split the bar equally; text
        // wraps onto a second line for the price.
        ViewSizeUtil.configViewInLinearLayout(mTvAllBuy, 0, 80, 1.0F, new int[]{0, 20, 10, 20}, null, 20, R.color.text_color_ffffff);
        mTvAllBuy.setGravity(Gravity.CENTER);
        mTvAllBuy.setSingleLine(false);
        ScreenSizeUtil.setViewLineSpacing(mTvAllBuy, 3, 1);
        ViewSizeUtil.configViewInLinearLayout(mTvBargainBuy, 0, 80, 1.0F, new int[]{0, 20, 30, 20}, null, 20, R.color.text_color_ffffff);
        mTvBargainBuy.setGravity(Gravity.CENTER);
        mTvBargainBuy.setSingleLine(false);
        ScreenSizeUtil.setViewLineSpacing(mTvBargainBuy, 3, 1);

        ViewSizeUtil.configViewInLinearLayout(bannerLayout, ViewGroup.LayoutParams.MATCH_PARENT, 720);
        ViewSizeUtil.configViewInLinearLayout(activityPriceView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{25, 29, 0, 0}, 50, R.color.color_ed370b);
        ViewSizeUtil.configViewInLinearLayout(goodsPrice, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{25, 29, 0, 0}, 46, R.color.color_ed370b);

        ViewSizeUtil.configViewInLinearLayout(activityPrompt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{25, 10, 20, 0}, 26, R.color.color_ed370b);
        activityPrompt.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        activityPrompt.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(goodsName, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{25, 27, 20, 0}, null, 30, R.color.color_302e2f);
        TextUtils.textBold(goodsName);
        goodsName.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(goodsDec, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{25, 15, 20, 15}, null, 26, R.color.color_302e2f);
        goodsDec.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(goodsPromoteSlogan, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{25, 0, 20, 25}, null, 26, R.color.color_ed370b);
        goodsPromoteSlogan.setSingleLine(false);
        ViewSizeUtil.configViewInLinearLayout(promoteTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{25, 20, 20, 20}, new int[]{0, 5, 0, 3}, 26, R.color.color_848487);


        ViewSizeUtil.configViewInLinearLayout(goodsSpecTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{23, 20, 0, 20}, null, 26, R.color.color_848487);
        // The spec row's title depends on the order type; "3" gets a different caption from the
        // others.
        goodsSpecTitle.setText("3".equals(getOrderType()) ? "服务项目" : "已选规格");

        ViewSizeUtil.configViewInLinearLayout(goodsSpec, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{45, 20, 0, 20}, new int[]{0, 0, 200, 0}, 26, R.color.color_3d3d3d);
        goodsSpec.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        ViewSizeUtil.configViewInRelativeLayout(goodsNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 100, 20}, null, 26, R.color.color_3d3d3d, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        ViewSizeUtil.configViewInRelativeLayout(specPic, 55, 40, null, new int[]{0, 30, 20, 0}, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});

        ViewSizeUtil.configViewInLinearLayout(goodsShopTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{23, 20, 0, 20}, null, 26, R.color.color_848487);
        ViewSizeUtil.configViewInLinearLayout(goodsShop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{45, 20, 20, 20}, null, 26, R.color.color_3d3d3d);
        ViewSizeUtil.configViewInRelativeLayout(shopPic, 55, 40, null, new int[]{0, 30, 20, 0}, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});

        ViewSizeUtil.configViewInLinearLayout(distributionTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{23, 20, 0, 20}, null, 26, R.color.color_848487);
        ViewSizeUtil.configViewInLinearLayout(distribution, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{45, 20, 20, 20}, null, 26, R.color.color_3d3d3d);
        distribution.setCompoundDrawables(null, null, MyToolsUtil.getDrawable(R.drawable.promote_right_icon, 35, 10), null);//Sets the Drawables (if any) to appear to the left of, above, to the right of, and below the text.
        ViewSizeUtil.configViewInRelativeLayout(commentListTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{10, 20, 0, 20}, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        commentListTitle.setView(HavePicTextView.PicType.Left, 10, 30, 26, R.color.color_3d3d3d);
        commentListTitle.setImageResource(R.color.color_fff24724);
        ViewSizeUtil.configViewInRelativeLayout(moreCommentBtn, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0, 20, 20, 20}, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        moreCommentBtn.setView(HavePicTextView.PicType.Left, 10, 30, 26, R.color.color_3d3d3d);
        moreCommentBtn.setText("更多评价");

        ViewSizeUtil.configViewInLinearLayout(mIvInvitation, ViewGroup.LayoutParams.MATCH_PARENT, 360, new int[]{0, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(goodsDesTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0, 20, 0, 20}, 32, R.color.text_color_4D4D4D);
        goodsDesTitle.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(goodsInfoTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{0, 20, 0, 20}, 32, R.color.text_color_4D4D4D);
        goodsInfoTitle.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvCollageTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{25, 20, 25, 20}, null, 26, R.color.color_ff484848);
        mRvCollage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The group adapter is created here over mCollageList; setListener registers its click
        // listener, so this has to run first.
        mCollageListAdapter = new CollageListAdapter(mCollageList);
        mRvCollage.setAdapter(mCollageListAdapter);
        ViewSizeUtil.configViewInRelativeLayout(mIvTuiGuang, 234, 170, new int[]{0, 20, 0, 150}, null, new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_RIGHT});

    }

    //是否需要同意协议
    private void isShowAgreement(String mes) {
        LogUtil.i("zqr", "" + ("1".equals(goodsBean.getIsContract())));
        // For goods that need a contract, it shows the agreement toggle and hides both cart
        // buttons. Other goods get both cart buttons unless the selected promotion is type "6" or
        // "7".
        if ("1".equals(goodsBean.getIsContract())) {
            ViewSizeUtil.configViewInLinearLayout(showAgreementBtn, 360, 100);
            showAgreementBtn.setMarginSize(5);
            showAgreementBtn.setView(HavePicTextView.PicType.Left, 25, 25, 18, R.color.color_ff151515);
            showAgreementBtn.setText("同意《" + mes + "》");
            TextUtils.addBottomLine(showAgreementBtn.getTextView());
            showAgreementBtn.setImageResource(R.drawable.agreement_unselected_icon);
            goodsAddShoppingCar.setVisibility(View.GONE);
            shoppingCarBtn.setVisibility(View.GONE);
            showAgreementBtn.setVisibility(View.VISIBLE);
        } else {
            ViewSizeUtil.configViewInLinearLayout(goodsAddShoppingCar, 240, 100, 32, R.color.text_color_ffffff);
            goodsAddShoppingCar.setGravity(Gravity.CENTER);

            showAgreementBtn.setVisibility(View.GONE);
            goodsAddShoppingCar.setVisibility(View.VISIBLE);
            shoppingCarBtn.setVisibility(View.VISIBLE);
            if (getGoodsBean().getGoodsPromoteBeanList() != null && getGoodsBean().getGoodsPromoteBeanList().size() > 0) {
                if (getGoodsBean().getGoodsPromoteBeanList().get(getPromoteSelected()).getPromoteType().equals("6")) {
                    goodsAddShoppingCar.setVisibility(View.GONE);
                } else if (getGoodsBean().getGoodsPromoteBeanList().get(getPromoteSelected()).getPromoteType().equals("7")) {
                    goodsAddShoppingCar.setVisibility(View.GONE);
                }
            }
        }
        // Order type "3" never offers add-to-cart, whatever the contract or promotion.
        if ("3".equals(orderType)) {
            goodsAddShoppingCar.setVisibility(View.GONE);
        }
        // The bottom bar first becomes visible here, so it stays hidden until a detail response
        // has been handled.
        btnLayout.setVisibility(View.VISIBLE);

    }
}
