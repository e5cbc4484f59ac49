/*
 * Shows a mall product's details for a car handed in by the previous screen, lets the user pick a
 * spec, quantity, promotion and shop, and places an order. loadViewLayout reads the intent extras
 * and styles the views, then processLogic asks the presenter for goods detail.
 * onGetGoodsDetailSuccess fills the goods card, promotion, contract HTML and first spec, then
 * reveals the info layout. A shop picked through ShopChooseActivity (request code 2) sets
 * shopErpkey and refetches contract HTML. checkBuy asks for a shop, then contract agreement, and
 * only then calls createOrder, whose success opens the order detail screen and closes this one.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsPromoteBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsSpecBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.presenter.homepage.mall.MallGoodsDetailPresenter;
import com.velsabex.qichetong.ui.homepage.view.mall.GoodsPromoteView;
import com.velsabex.qichetong.ui.homepage.view.mall.GoodsSpecChooseView;
import com.velsabex.qichetong.ui.homepage.view.mall.PromoteChooseView;
import com.velsabex.qichetong.ui.mine.activity.order.MallOrderDetailActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.ShopChooseActivity;
import com.velsabex.qichetong.ui.view.MyContractPopupWindow;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.mall.MallGoodsDetailView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 *商品详情 */
public class MallGoodsDetailActivity extends BaseMvpActivity<MallGoodsDetailPresenter> implements MallGoodsDetailView {
    /**
     * Car header views, filled from carBean by setCarInfo once goods detail has loaded.
     */
    @BindView(R.id.car_info)
    TextView carInfo;
    @BindView(R.id.car_mileage)
    TextView carMileage;
    @BindView(R.id.car_number)
    TextView carNumber;
    @BindView(R.id.car_pic)
    ImageView carPic;
    @BindView(R.id.car_root_view)
    RelativeLayout carRootView;
    @BindView(R.id.more_car)
    ImageView moreCar;

    /**
     * Goods card views, styled as a group by ViewInitUtil.setGoodsInfoView in setView.
     */
    @BindView(R.id.goods_item_pic)
    ImageView goodsPic;
    @BindView(R.id.goods_item_des)
    TextView goodsDes;
    @BindView(R.id.goods_item_name)
    TextView goodsName;
    @BindView(R.id.goods_item_details)
    TextView goodsDetailsBtn;
    @BindView(R.id.goods_item_price_pic)
    ImageView goodsPricePic;
    @BindView(R.id.goods_item_price)
    TextView goodsPrice;
    @BindView(R.id.goods_item_price_unit)
    TextView goodsPriceUnit;

    @BindView(R.id.common_title)
    TextView title;

    /**
     * Promotion row; showPromoteView makes it visible only when the goods has at least one
     * promotion.
     */
    @BindView(R.id.promote_layout)
    LinearLayout promoteLayout;
    @BindView(R.id.goods_promote_slogan)
    TextView goodsPromoteSlogan;
    @BindView(R.id.goods_promote_view)
    GoodsPromoteView goodsPromoteView;
    @BindView(R.id.promote_title)
    TextView promoteTitle;
    @BindView(R.id.goods_spec)
    TextView goodsSpecification;
    @BindView(R.id.goods_shop)
    TextView goodsShop;
    @BindView(R.id.goods_contract_title)
    TextView goodsContractTitle;
    /**
     * Shows htmlContent, which comes first from the detail response's "html" key and later from
     * getKeepCarHtml after a shop is chosen.
     */
    @BindView(R.id.goods_contract)
    WebView goodsWebview;
    @BindView(R.id.goods_buy)
    TextView goodsBuy;
    /**
     * Kept hidden until onGetGoodsDetailSuccess parses the response without a JSONException.
     */
    @BindView(R.id.goods_info_layout)
    RelativeLayout rootLayou;
    @BindView(R.id.contract_layout)
    LinearLayout contractLayout;
    @BindView(R.id.read_contract_pic)
    ImageView readContractPic;
    @BindView(R.id.read_contract_text)
    TextView readContractText;

    private GoodsBean goodsBean;//商品信息
    /**
     * Replaced by the parsed list in onGetGoodsDetailSuccess; the spec dialog reports picks as
     * positions in this list.
     */
    private List<GoodsSpecBean> specBeanList;
    private List<ShopBean> shopBeanList;
    private String goodsId;
    private String promoteId;
    /**
     * Id of the selected spec: the first spec after detail loads, then whatever the spec dialog
     * picks. It is sent as specId in both the order and the contract-HTML request, and stays null
     * if the goods has no specs.
     */
    private String specErpkey;
    /**
     * Null until ShopChooseActivity returns a shop; checkBuy uses its emptiness to decide whether
     * to open the shop chooser.
     */
    private String shopErpkey;
    /**
     * Order type from the intent; "1" turns on the contract section in setView and the goodsDesc
     * text in createOrder.
     */
    private String orderType;
    /**
     * Agreement HTML shown both in the WebView and in the contract popup.
     */
    private String htmlContent;
    /**
     * Starts at 1 in loadViewLayout; every spec dialog callback that reports a count overwrites
     * it.
     */
    private int quantity;


    private int chooseSpec;

    private MemberCarBean carBean;//上级界面传递进来的车辆信息
    /**
     * Set only by agreeing in the contract popup and never reset, so one agreement lasts for the
     * rest of this screen's life.
     */
    private boolean isReadContract;

    @Override
    protected MallGoodsDetailPresenter createPresenter() {
        return new MallGoodsDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.mall_goods_detail_layout);
        ButterKnife.bind(this);
        // Empty model and lists exist before detail arrives, so a shop click before loading reads
        // goodsId from an empty bean rather than from null.
        goodsBean = new GoodsBean();
        specBeanList = new ArrayList<>();
        shopBeanList = new ArrayList<>();
        quantity = 1;
        goodsId = getIntent().getStringExtra("goodsId");
        orderType = getIntent().getStringExtra("orderType");
        // carBean is read without a null check in getGoodsInfo, createOrder, setCarInfo and
        // getHtmlInfo, so callers must always pass it.
        carBean = (MemberCarBean) getIntent().getSerializableExtra("carBean");
        // setView depends on the bound views and on orderType, so it has to run after
        // ButterKnife.bind and after the extras are read.
        setView();
    }

    @Override
    protected void bindViews() {
        title.setText("商品详情");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getGoodsInfo();
    }

    /**
     * Sends goodsId, orderType and the car's carErpkey as a JSON string; the reply arrives in
     * onGetGoodsDetailSuccess.
     */
    private void getGoodsInfo() {
        try {
            JSONObject pramas = new JSONObject();
            pramas.put("goodsId", goodsId);
            pramas.put("orderType", orderType);
            pramas.put("carErpkey", carBean.getCarErpkey());
            // A presenter whose view reference is null is replaced with a fresh one before the
            // request is made.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            mvpPresenter.getGoodsDetail(this, pramas.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a JSON array holding one order object, whose "details" array holds a single goods
     * item carrying spec, quantity, goods and promotion ids.
     */
    private void createOrder() {
        try {
            JSONArray pramasArray = new JSONArray();
            JSONObject params = new JSONObject();
            params.put("orderType", orderType);
            params.put("shopErpkey", shopErpkey);
            params.put("memberErpkey", CommonUtil.CheckMember(this));
            params.put("number", carBean.getNumber());
            params.put("carErpkey", carBean.getCarErpkey());
            JSONArray goodsArray = new JSONArray();
            JSONObject goods = new JSONObject();
            goods.put("specId", specErpkey);//没有规格则不传
            goods.put("quantity", quantity);
            goods.put("goodsId", goodsId);
            // For type "1" the description joins name, spec, a comma, plate and car text: name
            // "Oil change", spec "5L", plate "A123", car "Brand Model" gives "Oil
            // change5L,A123Brand Model". Any other type sends "".
            goods.put("goodsDesc", "1".equals(orderType)?
                    goodsName.getText().toString()+goodsSpecification.getText().toString()+","+carBean.getNumber()+carInfo.getText().toString():"");
            goods.put("promoteId", promoteId);
            params.put("carErpkey", carBean.getCarErpkey());
            goodsArray.put(goods);
            params.put("details", goodsArray);
            // Member and login ids come from CommonUtil using this activity as the context.
            params.put("userLogicid", CommonUtil.CheckLogin(this));
            pramasArray.put(params);
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            // The server reply is delivered to onCreateGoodsOrderSuccess.
            mvpPresenter.createGoodsOrder(this, pramasArray.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.common_back, R.id.goods_spec, R.id.goods_shop, R.id.goods_buy,R.id.read_contract_text,R.id.read_contract_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_back:
                finish();
                break;
            case R.id.goods_spec:
                // Opens the spec dialog with the current list, quantity and goodsId; its callbacks
                // write the user's choices back into this screen's fields.
                new GoodsSpecChooseView(this, specBeanList, quantity,
                        goodsId, "1", new GoodsSpecChooseView.OnSpecClickListener() {
                    @Override
                    public void onSpecChooseClick(int position, int num) {
                        // Picking a spec updates the stored id, the price and the spec label.
                        specErpkey = specBeanList.get(position).getSpecId();
                        goodsSpecification.setText(specBeanList.get(position).getSpecName());
                        goodsPrice.setText(specBeanList.get(position).getSpecPrice());
                    }

                    @Override
                    public void onNumAddClick(int position, int num) {
                        // The count callbacks only record the number; nothing is sent until a buy
                        // is triggered.
                        quantity = num;
                    }

                    @Override
                    public void onNumSubClick(int position, int num) {
                        quantity = num;
                    }

                    @Override
                    public void onBuyClick(int num) {
                        // Buying from the dialog stores the count, then runs the same checks as
                        // the bottom buy button.
                        quantity = num;
                        checkBuy();
                    }

                    @Override
                    public void onAddShoppingClick(int num) {
                        quantity = num;
                    }
                }, "");
                break;
            case R.id.goods_shop:
                // Same shop request as checkBuy; only result code 2 is handled in
                // onActivityResult.
                Intent goodsShop = new Intent(this, ShopChooseActivity.class);
                goodsShop.putExtra("goodsId", goodsBean.getGoodsId());
                goodsShop.putExtra("type","2");
                startActivityForResult(goodsShop, 2);
                break;
            case R.id.goods_buy:
                checkBuy();
                break;
            case R.id.read_contract_text:
            case R.id.read_contract_pic:
                // Tapping the contract text or icon opens the agreement popup directly; agreeing
                // ticks the icon and sets the flag, while closing it any other way leaves the flag
                // false.
                new MyContractPopupWindow(this, "", htmlContent,"同意", new MyContractPopupWindow.OnButClickListen() {
                    @Override
                    public void onSubmitClick(PopupWindow view) {
                        readContractPic.setImageResource(R.mipmap.icon_checked);
                        isReadContract = true;
                        view.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * Takes at most one step per call. With no shop it opens the shop chooser; with a shop but no
     * agreement it shows the contract; only when both are done does it create the order. A
     * first-time buyer may therefore tap buy three times.
     */
    public void checkBuy() {
        if (MyStringUtil.isEmpty(shopErpkey)) {
            Intent goodsShop = new Intent(this, ShopChooseActivity.class);
            goodsShop.putExtra("goodsId", goodsBean.getGoodsId());
            goodsShop.putExtra("type","2");
            startActivityForResult(goodsShop, 2);
        } else if (!isReadContract) {
            new MyContractPopupWindow(this, "", htmlContent, "同意",new MyContractPopupWindow.OnButClickListen() {
                @Override
                public void onSubmitClick(PopupWindow view) {
                    readContractPic.setImageResource(R.mipmap.icon_checked);
                    isReadContract = true;
                    view.dismiss();
                }
            });
        } else {
            createOrder();
        }
    }

    /**
     * The first promotion in the list becomes the default, both on screen and as promoteId. With
     * no promotions both rows are hidden and promoteId keeps its previous value, null at first.
     */
    private void showPromoteView(GoodsBean goodsBean) {
        if (goodsBean.isHasPromotion() && goodsBean.getGoodsPromoteBeanList() != null && goodsBean.getGoodsPromoteBeanList().size() > 0) {
            goodsPromoteSlogan.setText(goodsBean.getGoodsPromoteBeanList().get(0).getSlogan());
            promoteId = goodsBean.getGoodsPromoteBeanList().get(0).getPromoteId();
            goodsPromoteView.setBean(goodsBean.getGoodsPromoteBeanList().get(0));
            promoteLayout.setVisibility(View.VISIBLE);
            goodsPromoteSlogan.setVisibility(View.VISIBLE);
        } else {
            promoteLayout.setVisibility(View.GONE);
            goodsPromoteSlogan.setVisibility(View.GONE);
        }
    }

    /**
     * carInfo is brand and model joined by a space; createOrder later copies this text into
     * goodsDesc.
     */
    private void setCarInfo() {
        carMileage.setText(carBean.getMileage());
        carNumber.setText(carBean.getNumber());
        carInfo.setText(carBean.getBrand() + " " + carBean.getModel());
        ImageLoaderUtils.displayImage(carBean.getBrandUrl(), carPic);
    }

    @Override
    protected void setListener() {
        // The row is clickable only while visible, which means only when the goods has promotions.
        promoteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // promoteId is set when a promotion is picked here. The first promotion that
                // showPromoteView displays also sets it.
                new PromoteChooseView(MallGoodsDetailActivity.this, goodsBean.getGoodsPromoteBeanList(), new PromoteChooseView.OnPromoteClickListener() {
                    @Override
                    public void onChooseClick(GoodsPromoteBean bean, int pos) {
                        goodsPromoteSlogan.setText(bean.getSlogan());
                        goodsPromoteView.setBean(bean);
                        promoteId = bean.getPromoteId();
                    }
                });
            }
        });
    }

    /**
     * The contract HTML depends on the car's model, brand and series plus the current spec and
     * shop; the reply replaces htmlContent in onKeepCarHtmlSuccess.
     */
    private void getHtmlInfo(){
        try {
            JSONObject params = new JSONObject();
            params.put("modelErpkey",carBean.getModelErpkey());
            params.put("brandErpkey",carBean.getBrandErpkey());
            params.put("seriesErpkey",carBean.getSeriesErpkey());
            params.put("specId",specErpkey);
            params.put("shopErpkey",shopErpkey);
            mvpPresenter.getKeepCarHtml(this,params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 with result code 2 means a shop was picked; any other result, such as
        // backing out, leaves shopErpkey unchanged.
        if (requestCode == 2 && resultCode == 2) {
            shopErpkey = data.getStringExtra("shopErpkey");
            goodsShop.setText(data.getStringExtra("shopName"));
            getHtmlInfo();
        }
    }


    private void setView() {
        // Shared helpers style the car header and the goods card the same way as on other screens.
        ViewInitUtil.setCarInfoView(this, carRootView, carPic, carInfo, carNumber, carMileage, moreCar);
        ViewInitUtil.setGoodsInfoView(this, goodsPic, goodsName, goodsDes, goodsPricePic, goodsPrice, goodsPriceUnit, goodsDetailsBtn);
        // The description may wrap over several lines, and the details button is hidden on this
        // screen.
        goodsDes.setSingleLine(false);
        goodsDetailsBtn.setVisibility(View.GONE);

        // The spec and shop rows get identical ScreenSizeUtil styling and are left-aligned and
        // vertically centred.
        ScreenSizeUtil.configView(goodsSpecification, this,
                null, new int[]{40, 20, 40, 20}, 32, R.color.text_color_4D4D4D);
        goodsSpecification.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        ScreenSizeUtil.configView(goodsShop, this,
                null, new int[]{40, 20, 40, 20}, 32, R.color.text_color_4D4D4D);
        goodsShop.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // The contract title, WebView and read-agreement controls are set up only for order type
        // "1"; for any other type they are hidden.
        if("1".equals(orderType)){
            contractLayout.setVisibility(View.VISIBLE);
            readContractPic.setVisibility(View.VISIBLE);
            readContractText.setVisibility(View.VISIBLE);
            ScreenSizeUtil.configView(goodsContractTitle, this,
                    null, new int[]{40, 20, 40, 20}, 32, R.color.text_color_4D4D4D);
            goodsContractTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            ScreenSizeUtil.configView(goodsWebview, this,
                    new int[]{40, 10, 40, 10}, null);
            ViewInitUtil.setWebView(this,goodsWebview);

            ScreenSizeUtil.configView(readContractPic, this, 30, 30,
                    new int[]{40, 0, 10, 0}, null);
            ScreenSizeUtil.configViewAuto(readContractText, this,
                    null, new int[]{10, 20, 0, 20}, 24, R.color.bg_color_1296db);
        }else {
            contractLayout.setVisibility(View.GONE);
            readContractPic.setVisibility(View.GONE);
            readContractText.setVisibility(View.GONE);
        }

        // The buy button is styled and aligned to the bottom of its parent layout.
        ScreenSizeUtil.configView(goodsBuy, this,
                null, new int[]{0, 20, 0, 20}, 40, R.color.text_color_ffffff, RelativeLayout.ALIGN_PARENT_BOTTOM);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @Override
    public void onGetGoodsDetailSuccess(Object response) {
        // Both lists are emptied before parsing; specBeanList is then replaced only if the
        // response has "goodsSpec".
        specBeanList.clear();
        shopBeanList.clear();
        try {
            LogUtil.i("zqr", "商品详情" + response.toString());
            JSONObject data = (JSONObject) response;
            // Each key is optional; a missing key leaves that part of the screen as it was.
            if (data.has("goods")) {
                goodsBean = MyJsonUtils.getGoodsBean(data.getJSONObject("goods"));
                goodsName.setText(goodsBean.getGoodsName());
                goodsDes.setText(goodsBean.getGoodsDes());
                ImageLoaderUtils.displayImage(goodsBean.getGoodsImageUrl(), goodsPic);
                showPromoteView(goodsBean);
            }
            if (data.has("html")) {
                htmlContent = data.optString("html");
                goodsWebview.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
            }
            if (data.has("goodsSpec")) {
                specBeanList = MyJsonUtils.getGoodsSpecList(data.getJSONArray("goodsSpec"));
                // The first spec is preselected, setting its label, price, id and chosen flag, so
                // a buy without opening the dialog uses it.
                if (specBeanList.size() > 0) {
                    goodsSpecification.setText(specBeanList.get(0).getSpecName());
                    goodsPrice.setText(specBeanList.get(0).getSpecPrice());
                    specErpkey = specBeanList.get(0).getSpecId();
                    specBeanList.get(0).setChoosed(true);
                }
            }
            // Reached only if parsing threw no JSONException; on an exception the car info stays
            // empty and the layout stays hidden.
            setCarInfo();
            rootLayou.setVisibility(View.VISIBLE);
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetGoodsDetailError(Throwable e) {

    }

    @Override
    public void onCreateGoodsOrderSuccess(Object response) {
        // optString returns "" for a missing orderId or orderType, so the next screen may receive
        // empty extras.
        JSONObject data = (JSONObject) response;
        Intent order = new Intent(this, MallOrderDetailActivity.class);
        order.putExtra("orderId", data.optString("orderId"));
        order.putExtra("orderType",data.optString("orderType"));
        // Closing this screen means going back from the order detail does not return to it.
        startActivity(order);
        finish();
    }

    @Override
    public void onCreateGoodsOrderError(Throwable e) {

    }

    @Override
    public void onKeepCarHtmlSuccess(Object response) {
        // The reply is treated as a raw HTML string and replaces the text both the WebView and the
        // contract popup show.
        htmlContent = (String) response;
        goodsWebview.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
    }

    @Override
    public void onKeepCarHtmlError(Throwable e) {

    }
}
