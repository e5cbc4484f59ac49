/*
 * Shows a priced quote for a service product and lets the user agree to its contract and place an
 * order. bindViews reads the quote JSON and the order parameters from the launching Intent, styles
 * the views, and then fills them through one of two paths chosen by serviceType: "3" for member
 * orders, anything else for the care-free path. Both paths set productId and cSalePrice, and
 * createOrder later writes them into the request. The buy button only submits once the contract
 * popup's agree button has set isShowAgreement. The presenter's success callback then opens the
 * order detail screen or reports the server message.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.mall.CareFreeTrialBean;
import com.velsabex.qichetong.model.homepage.mall.CareFreeTrialItemBean;
import com.velsabex.qichetong.presenter.homepage.mall.CareFreeTrialResultPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.mall.CareFreeTrialResultAdapter;
import com.velsabex.qichetong.ui.mine.activity.order.MallOrderDetailActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyContractPopupWindow;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.mall.CareFreeTrialResultView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CareFreeTrialResultActivity extends BaseMvpActivity<CareFreeTrialResultPresenter> implements CareFreeTrialResultView, View.OnClickListener {

    /**
     * Raw strings from the Intent extras, plus productId, which is taken from the quote's
     * tKeepOrder object and later written into the order request's serviceParams.
     */
    private String data,number,serviceType,productId,goodKey,params;

    /**
     * cSalePrice is kept as the exact string from the quote, so the price shown and the amount
     * submitted are the same text.
     */
    private String contractTitle,contractHtml,cSalePrice;

    private TextView carBrand,carNumber,goodsName,serviceYear,serviceLimitMileage,serviceDate,priceTitle,price,salePrice,payMoney,buyBtn;

    private HavePicTextView contractView;

    private RecyclerView infoView;

    private CareFreeTrialResultAdapter adapter;

    /**
     * Set to true only by the contract popup's agree callback and never reset, so after one
     * agreement every buy click submits straight away.
     */
    private boolean isShowAgreement;

    @Override
    protected CareFreeTrialResultPresenter createPresenter() {
        return new CareFreeTrialResultPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_care_free_trial_result);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void bindViews() {
        data = getIntent().getStringExtra("data");
        number = getIntent().getStringExtra("number");
        params = getIntent().getStringExtra("params");
        goodKey = getIntent().getStringExtra("goodKey");
        // The switch further down runs on this string, and a switch on a null String throws
        // NullPointerException, so a missing extra is replaced with "" and falls to the default
        // care-free path.
        serviceType = getIntent().getStringExtra("serviceType")==null?"":getIntent().getStringExtra("serviceType");

        // Extras are read before any view work because setView and the two fill methods read
        // serviceType, data and number.
        initTitleBar();
        commonTitle.setText("产品报价");
        carBrand = (TextView) get(R.id.car_brand);
        carNumber = (TextView) get(R.id.car_number);
        goodsName = (TextView) get(R.id.goods_name);
        serviceYear = (TextView) get(R.id.service_year);
        serviceLimitMileage = (TextView) get(R.id.service_limit_mileage);
        serviceDate = (TextView) get(R.id.service_date);
        priceTitle = (TextView) get(R.id.price_title);
        price = (TextView) get(R.id.price);
        salePrice = (TextView) get(R.id.sale_price);

        infoView = (RecyclerView) get(R.id.info_view);

        contractView = (HavePicTextView) get(R.id.contract_view);
        payMoney = (TextView) get(R.id.pay_money);
        buyBtn = (TextView) get(R.id.buy_btn);

        // Styling runs before the data is filled in: setView also picks the price title text from
        // serviceType, and the fill methods then only set values.
        setView();

        switch (serviceType){
            case "3": //会员订单
                setMemberResultData();
                break;
            default:
                setCareFreeResultData();
                break;
        }
        // Moves focus to the title, run last after the content is built.
        ViewInitUtil.getFocus(commonTitle);
    }

    @Override
    protected void setListener() {
        buyBtn.setOnClickListener(this);
        contractView.setOnClickListener(this);
    }

    /**
     * Does nothing when goodKey is empty; otherwise it builds a JSON body with the user's logic
     * id, goodKey and type 1 and passes it, with 30, to SendDataHandler. A JSONException is only
     * printed.
     */
    private void updateBrowseProducts(){
        if(!MyStringUtil.isEmpty(goodKey)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
                jsonObject.put("goodKey", goodKey);
                jsonObject.put("type", 1);
                SendDataHandler sendDataHandler = new SendDataHandler(this, jsonObject.toString(), 30);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * params must be a JSON object that contains a "serviceParams" object. If it does not,
     * getJSONObject throws, the exception is only printed, and no order is sent.
     */
    private void createOrder(){
        try {
            JSONArray array = new JSONArray();
            JSONObject jsonObject = new JSONObject(params);
            // Overwrites or adds productId and amount in the caller's serviceParams with the
            // values parsed from the quote, so the amount sent matches the displayed sale price.
            jsonObject.getJSONObject("serviceParams").put("productId",productId);
            jsonObject.getJSONObject("serviceParams").put("amount",cSalePrice);
            jsonObject.put("goodsRecommender",SharedPreferencesUtil.getRecommendId(this));
            // The server call takes a JSON array, so the single order object is wrapped as a
            // one-element array.
            array.put(jsonObject);
            // The loading dialog is created only after every JSON step has succeeded, so a parse
            // failure cannot leave a dialog open with no callback to close it.
            loadingDialog = LoadDialogUtils.createLoadingDialog(this,getString(R.string.submiting));
            mvpPresenter.createGoodsOrder(this,array.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the contract popup from contractTitle and the quote's contractHtml. Its only callback
     * is the agree button, which records the agreement, switches the checkbox icon to selected and
     * dismisses the popup.
     */
    private void showContract(){
        MyContractPopupWindow myContractPopupWindow = new MyContractPopupWindow(this, contractTitle, contractHtml, "同意", new MyContractPopupWindow.OnButClickListen() {
            @Override
            public void onSubmitClick(PopupWindow pw) {
                isShowAgreement = true;
                contractView.setImageResource(R.drawable.agreement_selected_icon);
                pw.dismiss();
            }
        });
    }

    /**
     * Fills the non-member quote. Header fields come from order and order.tKeepOrder, and the list
     * holds up to two groups, care items and gift items, each added only when its array has
     * entries. getJSONArray throws when careList or giftList is missing; the header text set
     * before that point stays on screen, but no adapter is attached.
     */
    private void setCareFreeResultData(){
        try {
            JSONObject rootObject = new JSONObject(data);

            contractHtml = rootObject.optString("contractHtml");
            JSONObject jsonObject = rootObject.getJSONObject("order");
            contractView.setImageResource(R.drawable.icon_uncheck_red);
            contractView.setText("同意　《"+jsonObject.optString("cProductName")+"》");
            goodsName.setText(jsonObject.optString("cProductName"));
            // From here jsonObject refers to the nested tKeepOrder, which holds the vehicle,
            // service period, price and product id fields.
            jsonObject = jsonObject.getJSONObject("tKeepOrder");
            carBrand.setText(jsonObject.optString("cBrandName")+jsonObject.optString("cSeriesName"));
            carNumber.setText(number+"");
            serviceYear.setText("服务年限　"+jsonObject.optString("cServiceYear")+"年");
            serviceLimitMileage.setText("服务上限里程/KM　"+jsonObject.optString("limitMileage"));
            serviceDate.setText("服务日期　"+jsonObject.optString("cServiceEffectiveDate")+" 至 "+jsonObject.optString("cServiceStopDate"));
            price.setText("　"+jsonObject.optString("cStandardPrice")+"元");
            cSalePrice = jsonObject.optString("cSalePrice");
            String temp = "产品实际销售价　"+cSalePrice+"元";
            salePrice.setText(MyStringUtil.changeColorInDifferentPos(temp, R.color.color_fff24724, new int[]{7}, new int[]{temp.length()}));
            payMoney.setText("¥"+jsonObject.optString("cSalePrice")+"元");
            productId = jsonObject.optString("cProductId");

            // Group order in this list sets display order in the RecyclerView: care group first,
            // then gift group.
            List<CareFreeTrialBean> listData = new ArrayList<>();

            JSONArray careArray = rootObject.getJSONArray("careList");
            if(careArray.length()>0){
                List<CareFreeTrialItemBean> carItemBeans = new ArrayList<>();
                CareFreeTrialBean careFreeTrialBean = new CareFreeTrialBean();
                careFreeTrialBean.setType(CareFreeTrialBean.careType);
                careFreeTrialBean.setName("修养服务");
                for(int i=0; i<careArray.length(); i++){
                    carItemBeans.add(getCareFreeTrialItemBean(careArray.getJSONObject(i)));
                }
                careFreeTrialBean.setList(carItemBeans);
                listData.add(careFreeTrialBean);
            }

            JSONArray giftArray = rootObject.getJSONArray("giftList");
            if(giftArray.length()>0){
                CareFreeTrialBean careFreeTrialBean = new CareFreeTrialBean();
                List<CareFreeTrialItemBean> carItemBeans = new ArrayList<>();
                careFreeTrialBean.setName("出行服务");
                careFreeTrialBean.setType(CareFreeTrialBean.giftType);
                for(int i=0; i<giftArray.length(); i++){
                    carItemBeans.add(getCareFreeTrialItemBean(giftArray.getJSONObject(i)));
                }
                careFreeTrialBean.setList(carItemBeans);
                listData.add(careFreeTrialBean);
            }

            adapter = new CareFreeTrialResultAdapter(listData);
            // Nested scrolling is turned off so the list scrolls with the surrounding page rather
            // than on its own.
            infoView.setNestedScrollingEnabled(false);
            infoView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            infoView.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Member-order variant of the fill path. Header handling matches setCareFreeResultData, but
     * careList entries are split by powerType into a gift group and a points-exchange group, and
     * giftList becomes a travel group. The three beans are created up front and added only when
     * they end up with at least one item.
     */
    private void setMemberResultData(){
        try {
            JSONObject rootObject = new JSONObject(data);

            contractHtml = rootObject.optString("contractHtml");
            JSONObject jsonObject = rootObject.getJSONObject("order");
            contractView.setImageResource(R.drawable.icon_uncheck_red);
            contractView.setText("同意　《"+jsonObject.optString("cProductName")+"》");
            goodsName.setText(jsonObject.optString("cProductName"));
            jsonObject = jsonObject.getJSONObject("tKeepOrder");
            carBrand.setText(jsonObject.optString("cBrandName")+jsonObject.optString("cSeriesName"));
            carNumber.setText(number+"");
            serviceYear.setText("服务年限　"+jsonObject.optString("cServiceYear")+"年");
            serviceLimitMileage.setText("服务上限里程/KM　"+jsonObject.optString("limitMileage"));
            serviceDate.setText("服务日期　"+jsonObject.optString("cServiceEffectiveDate")+" 至 "+jsonObject.optString("cServiceStopDate"));
            price.setText("　"+jsonObject.optString("cStandardPrice")+"元");
            cSalePrice = jsonObject.optString("cSalePrice");
            String temp = "产品实际销售价　"+cSalePrice+"元";
            salePrice.setText(MyStringUtil.changeColorInDifferentPos(temp, R.color.color_fff24724, new int[]{7}, new int[]{temp.length()}));
            payMoney.setText("¥"+jsonObject.optString("cSalePrice")+"元");
            productId = jsonObject.optString("cProductId");

            List<CareFreeTrialBean> listData = new ArrayList<>();

            CareFreeTrialBean careFreeTrialBean = new CareFreeTrialBean();
            CareFreeTrialBean exchangeTrialBean = new CareFreeTrialBean();
            CareFreeTrialBean giftTrialBean = new CareFreeTrialBean();

            JSONArray careArray = rootObject.getJSONArray("careList");
            if(careArray.length()>0){
                List<CareFreeTrialItemBean> carItemBeans = new ArrayList<>();
                careFreeTrialBean.setType(CareFreeTrialBean.careType);
                careFreeTrialBean.setName("产品赠送服务");
                List<CareFreeTrialItemBean> exchangeItemBeans = new ArrayList<>();
                exchangeTrialBean.setName("兑换积分服务");
                exchangeTrialBean.setType(CareFreeTrialBean.careType);
                // Routes each care entry by powerType: "1" goes to the gift group, "2" to the
                // exchange group, and any other value is dropped. With powerTypes 1, 2, 1, 5 the
                // result is two gift items, one exchange item, and one entry not shown.
                for(int i=0; i<careArray.length(); i++){
                    CareFreeTrialItemBean itemBean = getCareFreeTrialItemBean(careArray.getJSONObject(i));
                    switch (itemBean.getPowerType()){
                        case "1": //赠送服务
                            carItemBeans.add(itemBean);
                            break;
                        case "2": //兑换积分服务
                            exchangeItemBeans.add(itemBean);
                            break;
                        default:
                            break;
                    }
                }
                careFreeTrialBean.setList(carItemBeans);
                exchangeTrialBean.setList(exchangeItemBeans);
            }

            JSONArray giftArray = rootObject.getJSONArray("giftList");
            if(giftArray.length()>0){
                List<CareFreeTrialItemBean> carItemBeans = new ArrayList<>();
                giftTrialBean.setName("出行服务");
                giftTrialBean.setType(CareFreeTrialBean.giftType);
                for(int i=0; i<giftArray.length(); i++){
                    carItemBeans.add(getCareFreeTrialItemBean(giftArray.getJSONObject(i)));
                }
                giftTrialBean.setList(carItemBeans);
            }
            // The null check covers beans whose setList was never called because their source
            // array was empty. The size check also drops a group whose list stayed empty, such as
            // an exchange group when no entry had powerType "2".
            if(careFreeTrialBean.getList()!=null&&careFreeTrialBean.getList().size()>0)
                listData.add(careFreeTrialBean);
            if(exchangeTrialBean.getList()!=null&&exchangeTrialBean.getList().size()>0)
                listData.add(exchangeTrialBean);
            if(giftTrialBean.getList()!=null&&giftTrialBean.getList().size()>0)
                listData.add(giftTrialBean);

            adapter = new CareFreeTrialResultAdapter(listData);
            infoView.setNestedScrollingEnabled(false);
            infoView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            infoView.setAdapter(adapter);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies one service-item JSON object into a bean. optString yields "" for missing keys, and
     * optDouble yields NaN for missing or non-numeric cTotalAmount and cPrice, so no field here
     * throws.
     */
    private CareFreeTrialItemBean getCareFreeTrialItemBean(JSONObject jsonObject){
        CareFreeTrialItemBean careFreeTrialItemBean = new CareFreeTrialItemBean();
        careFreeTrialItemBean.setCItemName(jsonObject.optString("cItemName"));
        careFreeTrialItemBean.setCRule(jsonObject.optString("cRule"));
        careFreeTrialItemBean.setCTotalAmount(jsonObject.optDouble("cTotalAmount"));
        careFreeTrialItemBean.setInfinityMoneyDisplay(jsonObject.optString("infinityMoneyDisplay"));
        careFreeTrialItemBean.setCMoneyType(jsonObject.optString("cMoneyType"));
        careFreeTrialItemBean.setCPrice(jsonObject.optDouble("cPrice"));
        careFreeTrialItemBean.setPowerType(jsonObject.optString("powerType"));
        careFreeTrialItemBean.setItemNo(jsonObject.optString("cItemNo"));
        return careFreeTrialItemBean;
    }

    /**
     * Sets size, margins, padding, text size and colour for each view through ViewSizeUtil. The
     * arrays hold the four side values passed to it. Member orders ("3") get a larger, coloured
     * price title and value labelled as estimated value; all other types get the guide-price label
     * in smaller black text.
     */
    private void setView(){
        ViewSizeUtil.configViewInLinearLayout(carBrand,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,0,20,0},null,40, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(carNumber,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{10,5,10,5},22,R.color.color_ff3582f3);

        ViewSizeUtil.configViewInLinearLayout(goodsName,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,22,30,0},null,28,R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(serviceYear,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,10,30,0},null,22,R.color.color_8f8f8f);
        ViewSizeUtil.configViewInLinearLayout(serviceLimitMileage,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,10,30,0},null,22,R.color.color_8f8f8f);
        ViewSizeUtil.configViewInLinearLayout(serviceDate,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,10,30,0},null,22,R.color.color_8f8f8f);
        // This generic style for priceTitle is replaced straight away by the branch below; in both
        // branches the right margin moves over to price so that the two sit side by side.
        ViewSizeUtil.configViewInLinearLayout(priceTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,10,30,0},null,22,R.color.color_8f8f8f);
        if("3".equals(serviceType)){
            priceTitle.setText("产品预估价值");
            ViewSizeUtil.configViewInLinearLayout(priceTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,10,0,0},null,30, R.color.color_000000);
            ViewSizeUtil.configViewInLinearLayout(price,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,10,30,0},null,30,R.color.color_3171dd);
        }else{
            priceTitle.setText("产品指导售价");
            ViewSizeUtil.configViewInLinearLayout(priceTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,10,0,0},null,22, R.color.color_000000);
            ViewSizeUtil.configViewInLinearLayout(price,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,10,30,0},null,22,R.color.color_000000);
        }
        ViewSizeUtil.configViewInLinearLayout(salePrice,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,16,30,20},null,30,R.color.color_000000);

        ViewSizeUtil.configViewInRelativeLayout(infoView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0, 15,0, 35},null,new int[]{RelativeLayout.CENTER_IN_PARENT});

        ViewSizeUtil.configViewInLinearLayout(contractView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{30,10,0,10});
        contractView.setView(HavePicTextView.PicType.Left,30,30,24, R.color.color_ff333333);

        // payMoney and buyBtn both take layout weight 1.0, so they share the bottom row's width
        // equally.
        ViewSizeUtil.configViewInLinearLayout(payMoney,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0F,new int[]{30,0,0,0},null,32,R.color.color_fff24724);
        payMoney.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);

        ViewSizeUtil.configViewInLinearLayout(buyBtn,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0F,new int[]{30, 10,30, 10},new int[]{0,10,0,10},28,R.color.color_FFFFFF);
        buyBtn.setGravity(Gravity.CENTER);
    }

    /********************************************  接口回调  *****************************************************/

    @Override
    public void onCreateGoodsOrderSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            switch (jsonObject.optInt("status")){
                case 200:
                    jsonObject = jsonObject.getJSONObject("data");
                    Intent intent = new Intent(this, MallOrderDetailActivity.class);
                    intent.putExtra("orderId",jsonObject.optString("orderId"));
                    intent.putExtra("orderType",jsonObject.optString("orderType"));
                    startActivity(intent);
                    finish();
                    break;
                case 101: //未实名认证
                    ViewInitUtil.showRealNameApproveDialog(this, jsonObject.optString("mes"));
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
        // Only closes the loading dialog; no message is shown, and the user can tap buy again.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Tapping the contract line always opens the popup. The buy button submits only after
     * agreement, and without it opens the popup instead of ordering. The browse record is sent
     * before the order, and the analytics click is tracked after either branch.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.contract_view:
                showContract();
                break;
            case R.id.buy_btn:
                if(isShowAgreement) {
                    updateBrowseProducts();
                    createOrder();
                }else {
                    showContract();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
