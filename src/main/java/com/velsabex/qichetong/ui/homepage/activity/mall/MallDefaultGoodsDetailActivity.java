/*
 * Shows a mall product page with three swipeable tabs (product, details, reviews) and a bottom bar
 * for customer chat, cart, buying and sharing. On start it asks the presenter for the product
 * detail. The success callback parses goods, specs, comments, shop, agreement and share data into
 * activity fields, then builds the tab fragments and lays out the bottom buttons. Cart and order
 * requests read shared selection state (spec index, promotion index, quantity, shop key) that the
 * setters let other code change. Each request opens a loading dialog that its success or error
 * callback closes. Buying needs a chosen shop first and, outside group buys, an accepted agreement
 * when the goods have one.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.qcloud.im.utils.IMUtils;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsCommentBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsPromoteBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsSpecBean;
import com.velsabex.qichetong.model.publicmodule.share.GoodsShareBean;
import com.velsabex.qichetong.presenter.homepage.mall.MallDefaultGoodsDetailPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.mall.ViewPagerAdapter;
import com.velsabex.qichetong.ui.homepage.fragment.mall.DefaultGoodsDetailFragment;
import com.velsabex.qichetong.ui.homepage.fragment.mall.DefaultGoodsInfoFragment;
import com.velsabex.qichetong.ui.homepage.fragment.mall.GoodsCommentListFragment;
import com.velsabex.qichetong.ui.mine.activity.order.MallOrderDetailActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyContractPopupWindow;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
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
import com.velsabex.qichetong.view.homepage.mall.MallDefaultGoodsDetailView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 易修商城商品详情_默认
 */

public class MallDefaultGoodsDetailActivity extends BaseMvpActivity<MallDefaultGoodsDetailPresenter> implements MallDefaultGoodsDetailView {

    @BindView(R.id.content_view_page)
    ViewPager contentViewPage;
    @BindView(R.id.default_goods_content)
    FrameLayout goodsContent;
    @BindView(R.id.goods_info)
    TextView goodsInfo;
    @BindView(R.id.goods_detail)
    TextView goodsDetail;
    @BindView(R.id.goods_comment)
    TextView goodsComment;
    @BindView(R.id.shoppingcar_pic)
    ImageView shoppingCarPic;
    @BindView(R.id.shoppingcar_title)
    TextView shoppingCarTitle;
    @BindView(R.id.goods_add_shoppingcar)
    TextView goodsAddShoppingCar;
    @BindView(R.id.goods_buy)
    TextView goodsBuy;
    @BindView(R.id.share_view)
    LinearLayout shareView;
    @BindView(R.id.shoppingcar_btn)
    RelativeLayout shoppingCarBtn;
    @BindView(R.id.shoppingcar_num)
    TextView shoppingCarNum;
    @BindView(R.id.show_agreement_btn)
    HavePicTextView showAgreementBtn;

    /**
     * Adapter, fragment list and the three tab fragments stay null until initViewPager runs after
     * a successful detail response, so page callbacks and shop selection depend on that response
     * having arrived.
     */
    private ViewPagerAdapter adapter;
    private List<Fragment> fragments;
    private DefaultGoodsInfoFragment defaultGoodsInfoFragment;
    private DefaultGoodsDetailFragment defaultGoodsDetailFragment;
    private GoodsCommentListFragment goodsCommentListFragment;

    /**
     * Filled only when the detail response carries a "news" object; the share button is hidden
     * otherwise, so a tap never reaches a null bean through that view.
     */
    private GoodsShareBean goodsShareBean;
    private List<GoodsCommentBean> goodsCommentList;
    private GoodsBean goodsBean;
    private String goodsId;
    /**
     * Starts at 1 and is replaced by the first spec's minimum quantity once a multi-spec detail is
     * parsed; every cart and order request sends the current value.
     */
    private int quantity = 1;
    /**
     * Index into the goods spec list; the detail parse marks this entry as chosen, and the cart,
     * order, agreement and chat code read the spec at this index.
     */
    private int specSelected;
    private String goodsSpecInfo;
    /**
     * Index into the promotion list, used only when the goods report a promotion and the list is
     * long enough to hold it.
     */
    private int promoteSelected;
    private String activityPrice;
    /**
     * Read from the launching intent, then overwritten by the detail response when that response
     * carries its own "carErpkey".
     */
    private String carErpkey;
    private String orderType;
    /**
     * Browse-record key returned by the server after the first save; it links the later exit
     * record to the opening one and is handed on to the order page.
     */
    private String goodKey;
    private Dialog loadingDialog;
    private boolean hasAgreement;//是否有协议
    private boolean isShowAgreement; //是否已同意下单时的协议，默认未同意
    /**
     * Empty until the detail response or a setter supplies it; while empty, both cart and buy
     * actions open the shop chooser instead of sending a request.
     */
    private String shopErpkey;
    private String shopName;

    /**
     * Bottom action views looked up by id rather than bound, then sized in setView.
     */
    private LinearLayout btnLayout;
    private HavePicTextView imBtn, shoppingCarView;

    @Override
    protected MallDefaultGoodsDetailPresenter createPresenter() {
        return new MallDefaultGoodsDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.mall_default_goods_detail_layout);
        ButterKnife.bind(this);
        // The goods id is sent to the detail request, the comment fragment, the browse records and
        // the share record, so a missing extra leaves all of them without an id.
        goodsId = getIntent().getStringExtra("goodsId");
        carErpkey = getIntent().getStringExtra("carErpkey");
        orderType = getIntent().getStringExtra("orderType");
        // A missing extra is taken as "0", the type the detail request sends for it.
        if (orderType == null) {
            orderType = "0";
        }
    }

    @Override
    protected void bindViews() {
        // Empty placeholders exist before the detail arrives, so tab refreshes and accessors have
        // an object to read; the detail callback replaces both.
        goodsCommentList = new ArrayList<>();
        goodsBean = new GoodsBean();

        btnLayout = get(R.id.btn_layout);
        imBtn = get(R.id.im_btn);
        shoppingCarView = get(R.id.shopping_car_view);

        // Sizing runs here, after the lookups above, because setView writes into those view
        // references.
        setView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // This dialog is closed in the finally block of the detail success callback or in the
        // error callback.
        loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        getGoodsInfo();

        // Only logged-in users get a browse record; the callback stores the returned key in
        // goodKey, which onStop later checks before sending the exit record.
        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(this))) {

            saveBrowseProducts("0");
        }
    }

    @Override
    protected void setListener() {

        //切换页面时同步标签样式并刷新页面数据
        contentViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Keeps the tab highlight in step with swiping and pushes the latest activity state
            // into the product and detail fragments; the review tab gets no refresh here. Both
            // fragments exist only after initViewPager, so this depends on the detail having
            // loaded before the pager has pages.
            @Override
            public void onPageSelected(int position) {

                whichSelected(position);
                contentViewPage.setCurrentItem(position, true);

                switch (position) {
                    case 0:
                        defaultGoodsInfoFragment.upDataUi(goodsBean, goodsCommentList, shopName);
                        break;
                    case 1:
                        defaultGoodsDetailFragment.upDataUi(goodsSpecInfo, goodsBean.getGoodsInfo());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the cart count on each resume so that items added on the cart page show on the
        // badge when the user returns.
        new SendDataHandler(this, new SendDataHandler.GetShoppingCarNumListener() {
            @Override
            public void onSuccess(int number) {
                setShoppingCarNumView(number);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Sends the exit record only when the opening record returned a key; guests never get one,
        // so nothing is sent for them.
        if (!MyStringUtil.isEmpty(goodKey)) {
            saveBrowseProducts("1");
        }
    }

    /**
     * 初始化viewpager
     */
    public void initViewPager() {
        // Fragment order fixes the tab indices: 0 product, 1 details, 2 reviews, matching the tab
        // clicks and whichSelected. The product and detail fragments receive the freshly parsed
        // goodsBean, comments and shop name.
        fragments = new ArrayList<>();
        defaultGoodsInfoFragment = DefaultGoodsInfoFragment.newInstance(goodsBean, goodsCommentList, shopName);
        defaultGoodsDetailFragment = DefaultGoodsDetailFragment.newInstance(goodsBean);
        goodsCommentListFragment = GoodsCommentListFragment.newInstance(goodsId, orderType);
        fragments.add(defaultGoodsInfoFragment);
        fragments.add(defaultGoodsDetailFragment);
        fragments.add(goodsCommentListFragment);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        contentViewPage.setAdapter(adapter);
        contentViewPage.setCurrentItem(0, true);
    }

    /**
     * 获取商品信息
     */
    private void getGoodsInfo() {
        // Builds the detail request body; an empty orderType falls back to "0", and the login
        // check supplies the user id.
        try {
            JSONObject params = new JSONObject();
            params.put("goodsId", goodsId);
            params.put("orderType", MyStringUtil.isEmpty(orderType) ? "0" : orderType);
            params.put("userLogicid", CommonUtil.CheckLogin(this));
            params.put("carErpkey", carErpkey);

            // A presenter whose view has been cleared is rebuilt before the call, so the response
            // is delivered to this activity; the same guard recurs before every request below.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getGoodsDetail(this, params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * save浏览过的商品
     *
     * @param type 商品浏览记录（0-浏览商品；1-退出浏览）
     */
    private void saveBrowseProducts(String type) {
        // The type value picks the record kind (0 opens, 1 exits). On the first call goodKey is
        // still null, and the key from the callback is kept for the exit record.
        JSONObject params = new JSONObject();
        try {
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            params.put("goodId", goodsId);
            params.put("type", type);
            params.put("goodKey", goodKey);
            new SendDataHandler(params.toString(), new SendDataHandler.SaveBrowseProductsListener() {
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
     * 进入商品详情结束时，发送数据
     */
    private void updateBrowseProducts() {
        // Does nothing without a browse key; with one it sends an exit record through handler code
        // 30 with an integer type of 1, whereas saveBrowseProducts sends a string type.
        if (!MyStringUtil.isEmpty(goodKey)) {

            JSONObject params = new JSONObject();
            try {
                params.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
                params.put("goodKey", goodKey);
                params.put("type", 1);
                new SendDataHandler(this, params.toString(), 30);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取订单协议
     */
    public void getAgreement() {
        // Unlike the other request methods this one also rebuilds the presenter when it is null.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        JSONObject params = new JSONObject();
        try {
            // The spec id is sent empty when the spec list is null; otherwise the entry at
            // specSelected supplies it.
            params.put("specId", goodsBean.getSpecBeanList() == null || goodsBean.getSpecBeanList().size() < specSelected ? "" : goodsBean.getSpecBeanList().get(specSelected).getSpecId());
            params.put("userLogicid", CommonUtil.CheckLogin(this));
            params.put("carErpkey", carErpkey);
            params.put("shopErpkey", shopErpkey);//店铺erp

            // The promotion id is the entry at promoteSelected only when the goods have a
            // promotion and the list is longer than that index; for example, with promoteSelected
            // 0 and an empty list it sends "".
            params.put("promoteId", goodsBean.isHasPromotion() && goodsBean.getGoodsPromoteBeanList() != null && goodsBean.getGoodsPromoteBeanList().size() > promoteSelected ? goodsBean.getGoodsPromoteBeanList().get(promoteSelected).getPromoteId() : "");//促销活动id

            // A new loading dialog replaces the field; onGetAgreementSuccess or
            // onGetAgreementError closes it.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));

            mvpPresenter.getAgreement(this, params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测添加到购物车流程
     */
    public void checkAddShoppingCar() {
        // No shop means the product fragment's shop chooser opens; after a shop is set through
        // setShopErpkey, a second tap sends the cart request.
        if (MyStringUtil.isEmpty(shopErpkey)) {

            //没有选择车店，弹出选择车店
            getShopInfo();
        } else {
            //加入购物车
            addShoppingCar();
        }
    }

    /**
     * 设置购物车数量
     *
     * @param shoppingCarCount
     */
    public void setShoppingCarNumView(int shoppingCarCount) {
        // Zero or negative counts hide the badge; since optInt returns 0 for a missing field,
        // responses without "prepurchaseCnt" also hide it.
        if (shoppingCarCount > 0) {
            shoppingCarNum.setText(shoppingCarCount + "");
            shoppingCarNum.setBackground(getResources().getDrawable(R.drawable.bg_color_ffffff_line_ed2100_round_10dp));
            shoppingCarNum.setVisibility(View.VISIBLE);
        } else {
            shoppingCarNum.setVisibility(View.GONE);
        }
    }

    /**
     * 加入购物车
     */
    private void addShoppingCar() {

        try {
            JSONObject params = new JSONObject();
            params.put("userLogicid", CommonUtil.CheckLogin(this));
            params.put("shopErpkey", shopErpkey);
            // Group-buy goods (type "3") have no spec list, so they send an empty spec id; other
            // types take the selected spec as in getAgreement.
            params.put("specId", "3".equals(orderType) ? "" : goodsBean.getSpecBeanList() == null || goodsBean.getSpecBeanList().size() < specSelected ? "" : goodsBean.getSpecBeanList().get(specSelected).getSpecId());
            params.put("quantity", quantity);
            params.put("goodsId", goodsId);
            params.put("promoteId", goodsBean.isHasPromotion() && goodsBean.getGoodsPromoteBeanList() != null && goodsBean.getGoodsPromoteBeanList().size() > promoteSelected ? goodsBean.getGoodsPromoteBeanList().get(promoteSelected).getPromoteId() : "");
            params.put("carErpkey", carErpkey);
            params.put("orderType", MyStringUtil.isEmpty(orderType) ? "0" : orderType);

            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));

            mvpPresenter.addShoppingCar(this, params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测购买流程
     */
    public void checkBuy() {
        // orderType is never null here, because loadViewLayout defaults it to "0", so the string
        // switch cannot throw.
        switch (orderType) {
            // Group buys skip the agreement check entirely: with a shop chosen, they create the
            // group order and send the exit browse record at once.
            case "3"://团购版的购买
                if (MyStringUtil.isEmpty(shopErpkey)) {

                    getShopInfo();
                } else {
                    createGroupOrder();

                    //关闭详情要发送数据
                    updateBrowseProducts();
                }

                break;
            default:
                if (MyStringUtil.isEmpty(shopErpkey)) {

                    getShopInfo();
                } else {

                    // 非团购购买时，有协议需先同意协议才能下单
                    if (!hasAgreement || isShowAgreement) {
                        createOrder();

                        //关闭详情要发送数据
                        updateBrowseProducts();
                    } else {

                        //否则需要获取协议
                        getAgreement();
                    }
                }

                break;
        }
    }

    /**
     * 选择车店
     */
    private void getShopInfo() {
        // Without the fragment, which exists only after the detail loaded, the shop chooser is
        // silently skipped.
        if (defaultGoodsInfoFragment != null) {
            defaultGoodsInfoFragment.chooseShop();
        }
    }

    private void createOrder() {
        try {
            // The request body is an array holding one order object whose "details" array holds
            // one goods line, so one purchase from this page creates exactly one order with one
            // item.
            JSONArray paramsArray = new JSONArray();
            JSONObject params = new JSONObject();
            params.put("userLogicid", CommonUtil.CheckLogin(this));
            params.put("orderType", orderType);
            params.put("shopErpkey", shopErpkey);
            // Order payload adds the member key and the stored recommender id on top of the fields
            // the cart request uses.
            params.put("memberErpkey", CommonUtil.CheckMember(this));
            params.put("carErpkey", carErpkey);
            params.put("goodsRecommender", SharedPreferencesUtil.getRecommendId(this));
            JSONArray goodsArray = new JSONArray();
            JSONObject goods = new JSONObject();
            goods.put("specId", goodsBean.getSpecBeanList() == null || goodsBean.getSpecBeanList().size() < specSelected ? "" : goodsBean.getSpecBeanList().get(specSelected).getSpecId());
            goods.put("quantity", quantity);
            goods.put("goodsId", goodsId);
            goods.put("goodsDesc", "");
            goods.put("promoteId", goodsBean.isHasPromotion() && goodsBean.getGoodsPromoteBeanList() != null && goodsBean.getGoodsPromoteBeanList().size() > promoteSelected ? goodsBean.getGoodsPromoteBeanList().get(promoteSelected).getPromoteId() : "");
            goods.put("carErpkey", carErpkey);
            goodsArray.put(goods);
            params.put("details", goodsArray);
            paramsArray.put(params);

            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));

            mvpPresenter.createGoodsOrder(this, paramsArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成团购订单，跳转订单详情
     */
    private void createGroupOrder() {
        try {
            JSONObject params = new JSONObject();
            // The group order sends the goods id as "cPkgId" and the activity price from the
            // parsed goodsBean, not the activityPrice field set through the setter.
            params.put("cPkgId", goodsId);
            params.put("orderType", "3");
            params.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            params.put("shopErpkey", shopErpkey);
            params.put("carErpkey", carErpkey);
            params.put("price", goodsBean.getActivityPrice());//团购的实际价格
            params.put("quantity", quantity);
            params.put("goodsRecommender", SharedPreferencesUtil.getRecommendId(this));

            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));

            mvpPresenter.createGroupGoodsOrder(this, params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    /**
     * Accessors for the selection state that the cart, order, agreement and chat code on this page
     * read when it builds requests.
     */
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
     * Tab clicks only move the pager; the resulting page change callback restyles the tabs and
     * refreshes the fragments.
     */
    @OnClick({R.id.common_back, R.id.goods_info, R.id.goods_detail, R.id.goods_comment, R.id.goods_add_shoppingcar, R.id.goods_buy, R.id.shoppingcar_btn, R.id.im_btn, R.id.share_view, R.id.show_agreement_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.goods_info:
                contentViewPage.setCurrentItem(0, true);
                break;
            case R.id.goods_detail:
                contentViewPage.setCurrentItem(1, true);
                break;
            case R.id.goods_comment:
                contentViewPage.setCurrentItem(2, true);
                break;
            case R.id.goods_add_shoppingcar:
                //加入购物车
                checkAddShoppingCar();
                break;
            case R.id.goods_buy:
                //立即购买
                checkBuy();
                break;
            case R.id.shoppingcar_btn: //跳转购物车页面
                Intent shoppingCar = new Intent(this, ShoppingCarActivity.class);
                startActivity(shoppingCar);
                break;
            case R.id.im_btn:
                //跳转im聊天界面，发送商品
                String price = goodsBean.getSpecBeanList() == null || goodsBean.getSpecBeanList().size() <= specSelected ? goodsBean.getGoodsPrice() : goodsBean.getSpecBeanList().get(specSelected).getSpecPrice();
                IMUtils.startGoodsImChat(IMUtils.getGoodsJson(goodsBean, orderType, MyStringUtil.isEmpty(activityPrice) ? price : activityPrice, carErpkey));
                break;
            case R.id.share_view:
                // The share target comes from the "news" block of the detail response; a finished
                // share records the event through handler code 13 with share type 2 and the goods
                // id.
                new ShareUtils(this, goodsShareBean.getShareUrl(), goodsShareBean.getShareTitle(),

                        goodsShareBean.getShareContent(),
                        goodsShareBean.getShareImg(),
                        new ShareUtils.OnShareCallBackListen() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onResult() {

                                //分享记录
                                new SendDataHandler(MallDefaultGoodsDetailActivity.this, MyJsonUtils.getShareTypeInfo(MallDefaultGoodsDetailActivity.this,
                                        2, goodsId), 13);
                            }

                            @Override
                            public void onError() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.show_agreement_btn:
                // The agreement popup is fetched only for goods flagged as having an agreement;
                // the case then falls into default, which just breaks.
                if (hasAgreement) {
                    getAgreement();
                }
            default:
                break;
        }
    }

    /**
     * 手动设置当前标签样式
     *
     * @param index 0商品
     *              1详情
     *              2评价
     */
    public void setTabSelection(int index) {
        // Sets the style directly as well as moving the pager, so the highlight is right even when
        // the pager is already on that page and no change event fires.
        whichSelected(index);
        contentViewPage.setCurrentItem(index, true);
    }

    /**
     * 改变当前tab标签
     *
     * @param index 0商品
     *              1详情
     *              2评价
     */
    private void whichSelected(int index) {

        // Clears all three tabs before marking one; an index outside 0 to 2 leaves every tab
        // unmarked.
        goodsInfo.setBackgroundColor(getResources().getColor(R.color.bg_color_00ffffff));
        goodsDetail.setBackgroundColor(getResources().getColor(R.color.bg_color_00ffffff));
        goodsComment.setBackgroundColor(getResources().getColor(R.color.bg_color_00ffffff));

        switch (index) {
            case 0:
                goodsInfo.setBackground(getResources().getDrawable(R.drawable.bg_default_theme_color_line_ffffff_only_bottom));
                break;
            case 1:
                goodsDetail.setBackground(getResources().getDrawable(R.drawable.bg_default_theme_color_line_ffffff_only_bottom));
                break;
            case 2:
                goodsComment.setBackground(getResources().getDrawable(R.drawable.bg_default_theme_color_line_ffffff_only_bottom));
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetGoodsDetailSuccess(Object response) {
        try {
            // The presenter hands over the already parsed JSON object, so it is cast rather than
            // parsed from a string.
            JSONObject data = (JSONObject) response;
            JSONObject goodsData = data.getJSONObject("goods");
            goodsBean = MyJsonUtils.getGoodsBean(goodsData);

            // 其他expand数据
            if (data.has("tGoodsPicList")) {

                goodsBean.setGoodsBannerList(MyJsonUtils.getGoodsBannerList(data.getJSONArray("tGoodsPicList")));
            }

            // 团购商品没有规格数据
            switch (orderType) {
                case "0":
                case "4":
                    // 多规格商品
                    List<GoodsSpecBean> goodsSpecBeanList = MyJsonUtils.getGoodsSpecList(data.getJSONArray("goodsSpec"));
                    goodsBean.setSpecBeanList(goodsSpecBeanList);

                    // The spec at specSelected (0 on first load) is pre-marked as chosen and its
                    // description becomes the detail tab's spec text.
                    goodsSpecBeanList.get(specSelected).setChoosed(true);

                    goodsSpecInfo = goodsSpecBeanList.get(specSelected).getSpecInfo();
                    // The starting quantity is the minimum of the first spec, not of the selected
                    // one; for example, a first spec with minimum 2 makes the first request send
                    // quantity 2.
                    quantity = (goodsSpecBeanList.get(0).getMinQty());
                    break;
                case "3":
                default:
                    break;
            }

            // 选车店的数据
            shopErpkey = goodsData.optString("shopErpkey");

            // 商品评论
            if (data.has("tGoodsCommentList")) {
                goodsCommentList = MyJsonUtils.getGoodsCommentList(data.getJSONArray("tGoodsCommentList"));
            }
            if (data.has("carErpkey")) {
                carErpkey = data.optString("carErpkey");
            }

            if (goodsData.has("isContract")) {
                // Any value other than "1" clears the agreement flag; when the key is absent, the
                // flag keeps its prior value.
                hasAgreement = "1".equals(goodsData.optString("isContract"));
            }

            // 设置购物车数量
            setShoppingCarNumView(data.optInt("prepurchaseCnt"));

            // The pager is built before the bottom bar is configured, so both are ready by the
            // time the buttons become visible.
            initViewPager();
            // The bottom bar layout reads the goods bean's own contract flag, while checkBuy uses
            // hasAgreement from the goods JSON; both come from this response.
            isShowAgreement(data.optString("contractName"));

            // 分享
            if (data.has("news")) {
                JSONObject object = data.getJSONObject("news");
                goodsShareBean = new GoodsShareBean();
                goodsShareBean.setShareTitle(object.optString("title"));
                goodsShareBean.setShareUrl(object.optString("weburl"));
                goodsShareBean.setShareImg(object.optString("showPic"));
                goodsShareBean.setShareContent(object.optString("desc"));
                shareView.setVisibility(View.VISIBLE);
            } else {
                shareView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtil.e("devlog", "" + e.toString());
        } finally {
            // The loading dialog closes whether parsing succeeded or failed.
            LoadDialogUtils.closeDialog(loadingDialog);
        }
    }

    @Override
    public void onGetGoodsDetailError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onAddShoppingCarSuccess(String response) {
        try {
            // The server message, when present, is shown as a toast, and the returned cart count
            // updates the badge.
            JSONObject data = new JSONObject(response);
            if (data.has("mes")) {
                ToastUtils.showToast(data.optString("mes"));
            }
            setShoppingCarNumView(data.optInt("prepurchaseCnt"));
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

    @Override
    public void onCreateGoodsOrderSuccess(String response) {
        // Closes the dialog before parsing so the page is usable even when the response cannot be
        // parsed.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject data = new JSONObject(response);
            // Status 200 opens the order detail with the returned id and type and passes the
            // browse key along, then finishes this page; 101 shows the real-name verification
            // dialog; any other status shows the server message.
            switch (data.optInt("status")) {
                case 200:
                    JSONObject orderData = data.getJSONObject("data");
                    Intent order = new Intent(this, MallOrderDetailActivity.class);
                    order.putExtra("orderId", orderData.optString("orderId"));
                    order.putExtra("orderType", orderData.optString("orderType"));
                    order.putExtra("goodKey", goodKey);
                    startActivity(order);
                    finish();
                    break;
                case 101:
                    ViewInitUtil.showRealNameApproveDialog(this, data.optString("mes"));
                    break;
                default:
                    ToastUtils.showToast(data.optString("mes"));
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

    @Override
    public void onCreateGroupGoodsOrderSuccess(Object response) {
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject data = (JSONObject) response;
        // An empty object means no order came back, and the page simply stays open; otherwise it
        // moves to the order detail the same way the normal order does.
        if (data.length() > 0) {

            Intent order = new Intent(this, MallOrderDetailActivity.class);
            order.putExtra("orderId", data.optString("orderId"));
            order.putExtra("orderType", data.optString("orderType"));
            order.putExtra("goodKey", goodKey);
            startActivity(order);
            finish();
        }
    }

    @Override
    public void onCreateGroupGoodsOrderError(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    @Override
    public void onGetAgreementSuccess(String response) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject data = new JSONObject(response);
            // On status 200 the contract title and content open in a popup whose button accepts
            // them. Acceptance only sets the flag and swaps the icon, so the user must tap buy
            // again to place the order.
            switch (data.optInt("status")) {
                case 200:
                    JSONObject contractData = data.getJSONObject("data");

                    new MyContractPopupWindow(this,
                            contractData.optString("title"),
                            contractData.optString("content"),
                            "同意",
                            new MyContractPopupWindow.OnButClickListen() {
                                @Override
                                public void onSubmitClick(PopupWindow view) {
                                    isShowAgreement = true;
                                    showAgreementBtn.setImageResource(R.drawable.agreement_selected_icon);
                                    view.dismiss();
                                }
                            });
                    break;
                default:
                    ToastUtils.showToast(data.optString("mes"));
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

    private void setView() {
        //设置im按钮
        ViewSizeUtil.configViewInLinearLayout(imBtn, 120, 100, null, new int[]{20, 0, 0, 0});
        imBtn.setMarginSize(5);
        imBtn.setView(HavePicTextView.PicType.Top, 50, 50, 18, R.color.color_ff333333);
        imBtn.setImageResource(R.drawable.icon_customer);
        imBtn.setText("客服");

        //购物车按钮
        ViewSizeUtil.configViewInLinearLayout(shoppingCarBtn, 120, 100);
        // The cart icon view is centred in its parent with a right margin of 20, and the count
        // badge sits aligned to the parent's right edge over it.
        ViewSizeUtil.configViewInRelativeLayout(shoppingCarView, 120, 100, null, new int[]{0, 0, 20, 0}, new int[]{RelativeLayout.CENTER_IN_PARENT});
        shoppingCarView.setMarginSize(5);
        shoppingCarView.setView(HavePicTextView.PicType.Top, 50, 50, 18, R.color.color_ff333333);
        shoppingCarView.setImageResource(R.drawable.shopping_car_icon);
        shoppingCarView.setText("购物车");
        //购物车数量
        ViewSizeUtil.configViewInRelativeLayout(shoppingCarNum, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, new int[]{0, 5, 35, 0}, new int[]{10, 5, 10, 5}, 14, R.color.color_27282c, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});

        // 购物车btn
        ScreenSizeUtil.configView(shoppingCarPic, this, 40, 40, new int[]{0, 23, 0, 0}, null);
        ScreenSizeUtil.configViewAuto(shoppingCarTitle, this, null, new int[]{0, 10, 0, 0}, 18, R.color.color_27282c);
        ScreenSizeUtil.setLetterSpacingNull(shoppingCarTitle);
        shoppingCarTitle.setText("购物车");

        //购买btn
        ViewSizeUtil.configViewInLinearLayout(goodsBuy, RelativeLayout.LayoutParams.MATCH_PARENT, 100, 32, R.color.text_color_ffffff);
        goodsBuy.setGravity(Gravity.CENTER);
    }

    /**
     * 1、设置是否显示签订协议
     * <p>
     * 2、设置加入购物车、立即下单布局
     */
    private void isShowAgreement(String contractName) {

        LogUtil.i("devlog", "" + String.valueOf(("1".equals(goodsBean.getIsContract()))));
        // Goods with an agreement replace the add-to-cart and cart buttons with an agreement
        // toggle showing the contract name, which starts unchecked.
        if ("1".equals(goodsBean.getIsContract())) {

            ViewSizeUtil.configViewInLinearLayout(showAgreementBtn, 360, 100);
            showAgreementBtn.setMarginSize(5);
            showAgreementBtn.setView(HavePicTextView.PicType.Left, 25, 25, 18, R.color.color_ff151515);
            showAgreementBtn.setText("同意《" + contractName + "》");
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
        }

        //团购时，不能加入购物车
        if ("3".equals(orderType)) {
            goodsAddShoppingCar.setVisibility(View.GONE);
        }

        // The bottom bar is made visible only here, once the detail has been parsed and the button
        // set chosen.
        btnLayout.setVisibility(View.VISIBLE);
    }
}
