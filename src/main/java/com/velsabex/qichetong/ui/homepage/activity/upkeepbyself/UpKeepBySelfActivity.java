/*
 * Drives a self-service maintenance screen where the user picks a car and a shop, ticks package
 * items, asks for a trial quote and then places an order. processLogic asks the presenter for the
 * default car. onDefaultCarSuccess, or a car returned from the car picker, sets carBean, and
 * setCarInfo then requests that brand's package list. onBaleListSuccess refills upKeepPackegeList,
 * which the adapter shares by reference. The calculate button sends the selected goods IDs for a
 * quote, and onBaleInsureSuccess stores discountPrice and sets canPay. Toggling any item clears
 * canPay, so paying needs a new quote and a chosen shop; a successful order opens its detail
 * screen and closes this one.
 */
package com.velsabex.qichetong.ui.homepage.activity.upkeepbyself;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.upkeepbyself.UpKeepPackegeBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.upkeepbyself.UpKeepBySelfPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.upkeepbyself.UpKeepPackageQuickAdapter;
import com.velsabex.qichetong.ui.mine.activity.order.MallOrderDetailActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.ShopChooseActivity;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.UsedRecordHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.UsedRecordView;
import com.velsabex.qichetong.view.homepage.upkeepbyself.UpKeepBySelfView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view, so the results of each presenter request come back through the
 * on…Success and on…Error callbacks below.
 */
public class UpKeepBySelfActivity extends BaseMvpActivity<UpKeepBySelfPresenter> implements UpKeepBySelfView {

    @BindView(R.id.common_title)
    TextView commonTitle;

    @BindView(R.id.car_root_view)
    RelativeLayout carRootView;
    @BindView(R.id.car_pic)
    ImageView carPic;
    @BindView(R.id.car_info)
    TextView carInfo;
    @BindView(R.id.car_number)
    TextView carNumber;
    @BindView(R.id.car_mileage)
    TextView carMileage;
    @BindView(R.id.more_car)
    ImageView moreCar;

    @BindView(R.id.shop_choose)
    TextView shopChoose;

    @BindView(R.id.package_type)
    TextView packageType;
    @BindView(R.id.package_discount)
    TextView packageDiscount;
    @BindView(R.id.package_market_price)
    TextView packageMarketPrice;
    @BindView(R.id.package_sell_price)
    TextView packageSellPrice;

    @BindView(R.id.name_title)
    TextView nameTitle;
    @BindView(R.id.desc_title)
    TextView descTitle;
    @BindView(R.id.price_title)
    TextView priceTitle;
    @BindView(R.id.select_title)
    TextView selectTitle;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.up_keep_calculate)
    TextView upKeepCalculate;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.pay)
    TextView pay;

    private String title;
    /**
     * Set only from the shop picker's result, and sent as shopErpkey when an order is placed.
     */
    private String shopErpkey;

    /**
     * The adapter is built on this same instance, so updates must change the list in place rather
     * than assign a new one.
     */
    private List<UpKeepPackegeBean> upKeepPackegeList;
    private UpKeepPackageQuickAdapter adapter;

    /**
     * Null until a default car is loaded or a car is picked; the shop-choose, calculate and pay
     * paths dereference it.
     */
    private MemberCarBean carBean;

    /**
     * Holds the discounted total from the last quote and is sent as the order price.
     */
    private String discountPrice;

    /**
     * True after a quote succeeds and false again after any item toggle; pay places an order only
     * while it is true.
     */
    private boolean canPay;

    @Override
    protected UpKeepBySelfPresenter createPresenter() {
        return new UpKeepBySelfPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.up_keep_by_self_layout);
        // Binding must follow setContentView so that the views it looks up exist.
        ButterKnife.bind(this);
    }

    @Override
    protected void bindViews() {
        title = getIntent().getStringExtra("title");
        commonTitle.setText(title);

        // Created before the adapter because the adapter is given this exact list.
        upKeepPackegeList = new ArrayList<>();

        // Relies on the fields that ButterKnife bound in loadViewLayout.
        setView();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        adapter = new UpKeepPackageQuickAdapter(upKeepPackegeList);
        recyclerView.setAdapter(adapter);

        // Recolors the characters from index 3 to the end of the current text, which is the part
        // after a three-character label such as the "合计:" prefix used in onBaleInsureSuccess.
        price.setText(ScreenSizeUtil.changeTextColor(this,
                price.getText().toString(), 3, price.getText().toString().length(), R.color.color_f16a60));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Rebuilds the presenter when it has no view attached; the same guard appears before each
        // presenter call in this class.
        if (mvpPresenter.mvpView == null){
            mvpPresenter = createPresenter();
        }
        // The reply arrives in onDefaultCarSuccess, which starts the car and package loading
        // chain.
        mvpPresenter.getDefaultCarInfo(this,MyJsonUtils.getDefaultCar());

        usedLogTag = getClass().getSimpleName();
        UsedRecordHandler usedRecordHandler = new UsedRecordHandler(this,usedLogTag);
        // The callback keeps the log ID only when its tag matches this class's tag, so onStop can
        // close the matching usage record.
        usedRecordHandler.startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String logId, String logTag) {
                if (usedLogTag.equals(logTag)){
                    usedLogId = logId;
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A usage record is stopped only when startRecord has reported an ID; otherwise there is
        // nothing to close.
        if (!MyStringUtil.isEmpty(usedLogId)){
            UsedRecordHandler usedRecordHandler = new UsedRecordHandler(this,usedLogTag);
            usedRecordHandler.stopRecord(usedLogId);
        }
    }

    @Override
    protected void setListener() {
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Any change to the selection invalidates the previous quote, so a new trial
                // calculation is required before paying.
                canPay = false;
                upKeepPackegeList.get(position).setSelect(!upKeepPackegeList.get(position).isSelect());
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }

    @OnClick({R.id.common_back, R.id.car_root_view, R.id.shop_choose, R.id.up_keep_calculate, R.id.pay})
    public void onClick(View view) {
        // Every button except back first needs ViewInitUtil.checkVerification(this, 2); on failure
        // the click is still tracked but nothing else happens.
        if (view.getId() != R.id.common_back){
            if (!ViewInitUtil.checkVerification(this, 2)){
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
        }

        switch (view.getId()){
            case R.id.common_back:
                finish();
                break;
            case R.id.car_root_view:
                // Request code 1 pairs with the resultCode 1 check in onActivityResult, which
                // replaces carBean.
                Intent memberCar = new Intent(this, MemberCarListActivity.class);
                memberCar.putExtra("isResule",true);
                startActivityForResult(memberCar,1);
                break;
            case R.id.shop_choose:
                // Request code 2 pairs with the shop branch in onActivityResult, and the current
                // car's brand key goes to the picker.
                Intent shopSelect = new Intent(this, ShopChooseActivity.class);
                shopSelect.putExtra("type","5");
                shopSelect.putExtra("brandErpkey",carBean.getBrandErpkey());
                startActivityForResult(shopSelect,2);
                break;
            case R.id.up_keep_calculate:
                //试算
                baleInsure();
                break;
            case R.id.pay:
                // The shop label text is only set when a shop is picked, so empty text means no
                // shop is chosen yet.
                if (MyStringUtil.isEmpty(shopChoose.getText().toString())){
                    ToastUtils.showToast("请选择门店");
                    break;
                }
                if (canPay){
                    sendOrder();
                }else {
                    ToastUtils.showToast("请先保养试算再下单");
                }
                break;
            default:

                break;
        }
        // Runs for every click that passed verification, including back and the cases that only
        // showed a toast.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置车辆信息
     */
    private void setCarInfo(){
        // Does nothing when no car is known, so no package list is requested.
        if (carBean != null){
            carMileage.setText(carBean.getMileage());
            carNumber.setText(carBean.getNumber());
            carInfo.setText(carBean.getBrand() + " " + carBean.getModel());
            ImageLoaderUtils.displayImage(carBean.getBrandUrl(),carPic);
            //获取可套餐
            getBaleData();
        }
    }

    /**
     * 保养试算报价
     */
    private void baleInsure(){
        try {
            JSONObject object = new JSONObject();
            JSONArray array = new JSONArray();
            // Collects the goods IDs of the ticked items in list order.
            for (int i = 0; i < upKeepPackegeList.size(); i++){
                if (upKeepPackegeList.get(i).isSelect()){
                    array.put(upKeepPackegeList.get(i).getGoodsBean().getGoodsId());
                }
            }
            // With nothing ticked, a toast is shown and no request is sent.
            if (array.length() > 0){
                if (mvpPresenter.mvpView == null){
                    mvpPresenter = createPresenter();
                }
                object.put("goodsIdList",array);
                object.put("brandErpkey",carBean.getBrandErpkey());
                // The quote result arrives in onBaleInsureSuccess.
                mvpPresenter.baleInsure(this,object.toString());
            }else {
                ToastUtils.showToast("试算列表为空，请选择要试算的商品");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取可套餐
     */
    private void getBaleData(){
        try {
            if (mvpPresenter.mvpView == null){
                mvpPresenter = createPresenter();
            }
            JSONObject object = new JSONObject();
            object.put("brandErpkey",carBean.getBrandErpkey());

            // The package list arrives in onBaleListSuccess.
            mvpPresenter.getBaleList(this,object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the order from the ticked goods, the car, the chosen shop, the login and member IDs,
     * and discountPrice from the last quote, then sends it through the presenter.
     */
    private void sendOrder(){
        try {
            JSONObject object = new JSONObject();
            JSONArray array = new JSONArray();
            // Uses the same selection loop as baleInsure, and the same empty-selection toast is
            // shown below.
            for (int i = 0; i < upKeepPackegeList.size(); i++){
                if (upKeepPackegeList.get(i).isSelect()){
                    array.put(upKeepPackegeList.get(i).getGoodsBean().getGoodsId());
                }
            }
            if (array.length() > 0){
                if (mvpPresenter.mvpView == null){
                    mvpPresenter = createPresenter();
                }
                object.put("brandErpkey",carBean.getBrandErpkey());
                object.put("goodsIdList",array);
                // A fixed order type sent with every order from this screen.
                object.put("orderType","2");
                object.put("shopErpkey",shopErpkey);
                object.put("carErpkey",carBean.getCarErpkey());
                object.put("userLogicid",CommonUtil.CheckLogin(this));
                object.put("memberErpkey",CommonUtil.CheckMember(this));
                object.put("price",discountPrice);
                // A reply with an orderId opens the order detail in onSendBaleOrderSuccess.
                mvpPresenter.sendBaleOrder(this,object.toString());
            }else {
                ToastUtils.showToast("试算列表为空，请选择要试算的商品");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request and result codes must be 1 before the returned car replaces carBean and
        // the package list is reloaded.
        if (requestCode == 1 && resultCode == 1){
            carBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
            setCarInfo();
        }
        // The shop picker must answer with result code 2; its key is kept for the order, and its
        // name is shown on the shop label.
        if (requestCode == 2 && resultCode == 2){
            shopErpkey = data.getStringExtra("shopErpkey");
            shopChoose.setText("已选择门店:" + data.getStringExtra("shopName"));
        }
    }

    /**
     * Sets sizes, spacing, text size and color for each view through the ScreenSizeUtil helpers.
     */
    private void setView(){
        ViewInitUtil.setCarInfoView(this,carRootView,carPic,carInfo,carNumber,carMileage,moreCar);
        moreCar.setImageResource(R.mipmap.icon_right_gray);

        ScreenSizeUtil.configView(shopChoose,this,null,new int[]{50,20,40,20}
                        ,30,R.color.text_color_4D4D4D);
        shopChoose.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        ScreenSizeUtil.configViewAuto(packageType,this,null,new int[]{50,20,20,10}
                ,28,R.color.text_color_4D4D4D,RelativeLayout.ALIGN_PARENT_LEFT);
        packageType.setMinWidth(350);
        packageType.setGravity(Gravity.LEFT);
        ScreenSizeUtil.setViewLetterSpacing(packageType,0.05f);
        // Sits RIGHT_OF the package type, and the sell price below sits RIGHT_OF the market price,
        // forming two rows of label pairs; the 350 minimum widths on the left labels keep the
        // right column aligned.
        ScreenSizeUtil.configView(packageDiscount,this,null,new int[]{0,20,0,10}
                ,28,R.color.text_color_4D4D4D,RelativeLayout.RIGHT_OF, R.id.package_type);
        packageDiscount.setGravity(Gravity.LEFT);
        ScreenSizeUtil.setViewLetterSpacing(packageDiscount,0.05f);
        ScreenSizeUtil.configViewAuto(packageMarketPrice,this,null,new int[]{50,10,20,40}
                ,28,R.color.text_color_4D4D4D,RelativeLayout.ALIGN_PARENT_LEFT);
        packageMarketPrice.setMinWidth(350);
        packageMarketPrice.setGravity(Gravity.LEFT);
        ScreenSizeUtil.setViewLetterSpacing(packageMarketPrice,0.05f);
        ScreenSizeUtil.configView(packageSellPrice,this,null,new int[]{0,10,0,40}
                ,28,R.color.text_color_4D4D4D,RelativeLayout.RIGHT_OF, R.id.package_market_price);
        packageSellPrice.setGravity(Gravity.LEFT);
        ScreenSizeUtil.setViewLetterSpacing(packageSellPrice,0.05f);

        ScreenSizeUtil.configView(nameTitle,this,false,250
                ,new int[]{50,0,0,0},new int[]{0,10,0,10}
                ,28,R.color.text_color_4D4D4D);
        nameTitle.setGravity(Gravity.LEFT);
        ScreenSizeUtil.configView(descTitle,this,false,200,null
                ,new int[]{0,10,0,10},28,R.color.text_color_4D4D4D);
        ScreenSizeUtil.configView(priceTitle,this,false,100,null
                ,new int[]{0,10,0,10},28,R.color.text_color_4D4D4D);
        ScreenSizeUtil.configView(selectTitle,this,false,100,null
                ,new int[]{0,10,0,10},28,R.color.text_color_4D4D4D);

        ScreenSizeUtil.configView(price,this,false,300
                ,null,new int[]{20,20,0,20},30,R.color.text_color_4D4D4D);
        ScreenSizeUtil.setViewLetterSpacing(price,0.05f);

        ScreenSizeUtil.configView(upKeepCalculate,this,false,225
                ,null,new int[]{20,20,0,20},30,R.color.text_color_ffffff);
        ScreenSizeUtil.setViewLetterSpacing(upKeepCalculate,0.05f);
        // Puts a 41×41 icon left of the text; the pay button below is set up the same way.
        upKeepCalculate.setCompoundDrawables(MyToolsUtil.getDrawable(R.drawable.icon_trial,41,41),null,null,null);
        upKeepCalculate.setCompoundDrawablePadding(2);

        ScreenSizeUtil.configView(pay,this,false,225
                ,null,new int[]{20,20,0,20},30,R.color.text_color_ffffff);
        ScreenSizeUtil.setViewLetterSpacing(pay,0.05f);
        pay.setCompoundDrawables(MyToolsUtil.getDrawable(R.drawable.icon_money_white,41,41),null,null,null);
        pay.setCompoundDrawablePadding(2);
    }

    @Override
    public void onDefaultCarSuccess(String carInfoJson) {
        try {
            JSONObject carJson = new JSONObject(carInfoJson);
            // Without a "defaultCar" key the car row is hidden and no package list is fetched
            // until a car is picked.
            if (carJson.has("defaultCar")){
                carBean = MyJsonUtils.getMemberCar(carJson.getJSONObject("defaultCar"));
                setCarInfo();

                // Shown only after setCarInfo has filled the row.
                carRootView.setVisibility(View.VISIBLE);
            }else {
                carRootView.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failure leaves the screen as it is, with no car or packages loaded; the other empty error
     * callbacks below likewise change nothing.
     */
    @Override
    public void onDefaultCarError(Throwable e) {

    }

    @Override
    public void onBaleListSuccess(Object object) {
        // Clearing and refilling the shared instance keeps the adapter in sync, and earlier ticks
        // are dropped along with the old items.
        upKeepPackegeList.clear();
        JSONArray array = (JSONArray) object;
        upKeepPackegeList.addAll(MyJsonUtils.getUpKeepPackageBeanList(array));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBaleListError(Throwable e) {

    }

    @Override
    public void onBaleInsureSuccess(Object object) {
        JSONObject jsonObject = (JSONObject) object;

        // Removes every hyphen from the rule name before showing it.
        packageType.setText("套餐类型:" + jsonObject.optString("ruleName").replaceAll("-",""));
        packageDiscount.setText("折扣率:" + jsonObject.optString("discount"));
        packageMarketPrice.setText("标准价:" + jsonObject.optString("price"));
        // optString gives an empty string when the key is missing, and that empty value then goes
        // out as the order price.
        discountPrice = jsonObject.optString("discountPrice");
        packageSellPrice.setText("折后价:" + discountPrice);
        price.setText("合计:" + discountPrice);

        // Example: with discountPrice "199.00", the text "折后价:￥199.00" is colored from index 4 to
        // 4+6+1=11, which covers "￥199.00"; the trailing space in the length makes room for the
        // "￥" sign. The total line works the same way from index 3.
        if (!MyStringUtil.isEmpty(discountPrice)){
            packageSellPrice.setText(ScreenSizeUtil.changeTextColor(this,
                    "折后价:￥" + discountPrice,4,("折后价:" + discountPrice + " ").length(),R.color.color_f16a60));

            price.setText(ScreenSizeUtil.changeTextColor(this,
                    "合计:￥" + discountPrice,3,("合计:" + discountPrice + " ").length(),R.color.color_f16a60));
        }
        // Set even when discountPrice is empty, so pay is allowed after any successful quote
        // reply.
        canPay = true;
    }

    @Override
    public void onBaleInsureError(Throwable e) {

    }

    @Override
    public void onSendBaleOrderSuccess(Object o) {
        JSONObject jsonObject = (JSONObject) o;

        // Moves on only when the reply has a non-empty orderId, and forwards the reply's orderType
        // with it.
        if (!MyStringUtil.isEmpty(jsonObject.optString("orderId"))){
            Intent intent = new Intent(this, MallOrderDetailActivity.class);
            intent.putExtra("orderId",jsonObject.optString("orderId"));
            intent.putExtra("orderType",jsonObject.optString("orderType"));
            startActivity(intent);
            // Closes this screen so that going back from the order detail does not return to the
            // finished form.
            finish();
        }
    }

    @Override
    public void onSendBaleOrderError(Throwable e) {

    }

}
