/*
 * Confirms an order for one product and submits it as a WeChat payment, a points exchange or a
 * stored-value purchase. Intent extras fill the product fields; processLogic then starts two
 * presenter requests, one for the member's cars and one for shops, whose callbacks fill parallel
 * pick lists and share one loading dialog. The quantity widget and the payment-style picker keep
 * the shown totals and the confirm label in step. Confirming starts a background thread that
 * measures the server-time offset and hands it to a main-thread handler. The handler sends either
 * the prepay request (state 1) or the exchange request (state 2), and the answers come back
 * through getPayInfo or sendValue.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mylhyl.superdialog.SuperDialog;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.jpayutil.service.IPayLogic;
import com.velsabex.qichetong.model.ApprCarBean;
import com.velsabex.qichetong.model.publicmodule.shop.Shops;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.unusedorold.presenter.BuyPrPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.BuyPrView;
import com.velsabex.qichetong.ui.view.NumberAddSubView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.ViewUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuyProductActivity extends BaseMvpActivity<BuyPrPresenter> implements BuyPrView{

    @BindView(R.id.common_back)
    LinearLayout commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.byproduct_bar_fix)
    View byproductBarFix;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_singleprice)
    TextView productSingleprice;
    @BindView(R.id.product_introduce)
    TextView productIntroduce;
    @BindView(R.id.nb_addsub_view)
    NumberAddSubView nbAddsubView;
    @BindView(R.id.zhifu_car)
    TextView zhifuCar;
    @BindView(R.id.zhifu_shop)
    TextView zhifuShop;
    @BindView(R.id.zhifu_style)
    TextView zhifuStyle;
    @BindView(R.id.product_num)
    TextView productNum;
    @BindView(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @BindView(R.id.total_price_name)
    TextView totalPriceName;
    @BindView(R.id.toatal_price)
    TextView toatalPrice;
    @BindView(R.id.buyproduct_btn)
    TextView buyproductBtn;
    @BindView(R.id.price_name)
    TextView priceName;
    @BindView(R.id.product_phone)
    LinearLayout productPhone;
    @BindView(R.id.product_online)
    LinearLayout productOnline;
    @BindView(R.id.zhifu_car_linear)
    LinearLayout zhifuCarLinear;

    /**
     * Product key from the intent; it is sent with both the prepay and the exchange request.
     */
    private String erpkey;
    private String explanation;
    private String name;
    private String price;
    private String code;
    private String score;
    private String pay_type;
    private String buytips;
    private Shops shops;
    /**
     * Labels for the payment-style picker, rebuilt each time that picker opens.
     */
    private List<String> list;
    /**
     * Shop names shown in the shop picker; index i matches shopsList index i, so one click
     * position reads both lists.
     */
    private List<String> list1;
    /**
     * Starts at 1, so before the user touches the quantity widget the totals equal one unit's
     * price or score.
     */
    private int total_number=1;
    /**
     * Parsed from the "type" extra; 2 offers all three payment styles, and any other value offers
     * only WeChat payment.
     */
    private int type;
    /**
     * Money total, price times quantity; the points total is worked out from score instead and
     * never stored here.
     */
    private double total_price=0;

    private String mename;
    private String rongtoken = "";
    private String ligicid = "";
    private String username = "";
    private String headimg = "";
    /**
     * Holds both the confirm-dialog button text and the choice of request: "支付" leads to the
     * prepay request, and any other value leads to the exchange request.
     */
    private String dialogname = "支付";
    private List<Shops> shopsList = new ArrayList<>();
    private String shop_erpkey = "";
    /**
     * Plate numbers for the car picker; index i is the number of apprCarBeanList index i.
     */
    private List<String> carlist = new ArrayList<>();
    private Dialog loadDialogUtils;
    private List<ApprCarBean> apprCarBeanList = new ArrayList<>();
    private ApprCarBean apprCarBean;
    /**
     * Plate number of the chosen car, sent with both request kinds; it stays empty if no car was
     * loaded or picked.
     */
    private String carnum = "";


    /**
     * cartype and shoptype go from 0 to 1 once the car or shop request has answered, by success or
     * error; whichever answer comes second closes the shared loading dialog.
     */
    private int cartype = 0;
    private int shoptype = 0;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.buy_product_layout);
        ButterKnife.bind(this);
        erpkey = getIntent().getStringExtra("erpkey");
        explanation = getIntent().getStringExtra("explanation");
        name = getIntent().getStringExtra("name");
        price = getIntent().getStringExtra("price");
        System.out.println("#####################"+price);
        buytips = getIntent().getStringExtra("buytips");
        code = getIntent().getStringExtra("code");
        // The "type" extra must be a decimal integer string, or Integer.valueOf throws before the
        // screen is built.
        type = Integer.valueOf(getIntent().getStringExtra("type"));
        score = getIntent().getStringExtra("score");
        pay_type = getIntent().getStringExtra("pay_type");
        // Member key from the "userinfo" preferences, defaulting to an empty string; it keys the
        // car request and both order requests.
        mename = SPUtil.get(this, "userinfo", "member_erpkey", "").toString();
    }

    @Override
    protected void bindViews() {
        commonTitle.setText("确认订单");
        productIntroduce.setText(explanation);
        productName.setText(name);
        productSingleprice.setText("¥ "+price);
        toatalPrice.setText(price);
        // Seeds the money total for quantity 1; price must parse as a double here and in every
        // later total.
        total_price = Double.valueOf(price);
        productNum.setText(total_number+"");
        // With pay_type "7" the widget's max and min are both 1, so the quantity stays at 1.
        // pay_type must be non-null for this call.
        if (pay_type.equals("7")){
            nbAddsubView.setMaxValue(1);
            nbAddsubView.setMinValue(1);
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Lists are reset before the requests start, so the callbacks below append to empty lists.
        carlist =new ArrayList<>();
        apprCarBeanList = new ArrayList<>();
        shopsList =new ArrayList<>();
        list1 =new ArrayList<>();
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
        // If the presenter has no view attached, a new one bound to this activity is made before
        // any request is sent.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.GetBrandInfoList(this, mename);
        mvpPresenter.getshopsInfo(this);
    }

    @Override
    protected void setListener() {
        // Both buttons report the widget's new value, and each recomputes the totals the same way.
        nbAddsubView.setOnButtonClickListenter(new NumberAddSubView.OnButtonClickListenter() {
            @Override
            public void onButtonAddClick(View view, int value) {
                total_number = value;
                productNum.setText(""+value);
                // BigDecimal keeps the product exact before turning it into a double: price "19.9"
                // times 3 gives 59.7, where plain double multiplication gives 59.699999999999996.
                total_price = BigDecimal.valueOf(Double.valueOf(price)).multiply(BigDecimal.valueOf(value)).doubleValue();
                // The style is read from the shown label, so after "积分兑换" is picked the total
                // shows score times quantity, e.g. score "50" and quantity 3 show "150".
                if (zhifuStyle.getText().toString().equals("积分兑换")){
                    toatalPrice.setText(String.valueOf(Integer.valueOf(score)*value));
                }else {
                    toatalPrice.setText(String.valueOf(total_price));
                }

            }

            @Override
            public void onButtonSubClick(View view, int value) {
                total_number = value;
                productNum.setText(""+value);

                total_price = BigDecimal.valueOf(Double.valueOf(price)).multiply(BigDecimal.valueOf(value)).doubleValue();
                if (zhifuStyle.getText().toString().equals("积分兑换")){
                    toatalPrice.setText(String.valueOf(Integer.valueOf(score)*value));
                }else {
                    toatalPrice.setText(String.valueOf(total_price));
                }
            }
        });
    }

    @Override
    protected BuyPrPresenter createPresenter() {
        return new BuyPrPresenter(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebinds the annotated view fields to the current content view after the base setup.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.buyproduct_btn, R.id.zhifu_car, R.id.zhifu_shop, R.id.zhifu_style, R.id.product_phone, R.id.product_online, R.id.common_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buyproduct_btn:
                // The confirm dialog shows the buytips text; its positive button is labelled with
                // dialogname, and only that button starts a request.
                new SuperDialog.Builder(this)
                        .setRadius(10)
                        .setMessage(buytips, getResources().getColor(R.color.black))
                        .setPositiveButton(dialogname, new SuperDialog.OnClickPositiveListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialogname.equals("支付")){
                                    // state is set on the main thread before the worker starts,
                                    // and the handler and timeRequestFailed later read it to pick
                                    // the request or the error.
                                    state = 1;
                                    // The time lookup opens an HTTP connection, so it runs off the
                                    // main thread, where Android forbids network calls.
                                    new Thread(networkTask).start();
                                }else {
                                    state = 2;
                                    new Thread(networkTask).start();
                                }
                            }
                        })
                        .setNegativeButton("取消",null)
                        .build();
                break;
            case R.id.common_back:
                finish();
                break;
            case R.id.product_phone:
                ViewUtils.showCall96767(this);
                break;
            case R.id.zhifu_car:
                new SuperDialog.Builder(this)
                        .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                        .setCanceledOnTouchOutside(false)
                        .setItems(carlist, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                zhifuCar.setText(carlist.get(position));
                                // The click position indexes both parallel lists, so the shown
                                // plate and carnum always come from the same car.
                                carnum = apprCarBeanList.get(position).getNumber();
                            }
                        })
                        .build();

                break;
            case R.id.zhifu_shop:
                new SuperDialog.Builder(this)
                        .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                        .setCanceledOnTouchOutside(false)
                        .setItems(list1, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                zhifuShop.setText(list1.get(position));
                                // As with cars, the position picks both the shown name from list1
                                // and the key from shopsList.
                                shop_erpkey = shopsList.get(position).getErpkey();
                            }
                        })
                        .build();

                break;
            case R.id.zhifu_style:
                list = new ArrayList<>();
                // Only type 2 offers points exchange and stored-value consumption next to WeChat
                // payment.
                if (type == 2){
                    list.add("微信支付");
                    list.add("积分兑换");
                    list.add("储值消耗");
                }else {
                    list.add("微信支付");
                }
                new SuperDialog.Builder(this)
                        .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                        .setCanceledOnTouchOutside(false)
                        .setItems(list, getResources().getColor(R.color.black), 40, 100, new SuperDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                zhifuStyle.setText(list.get(position));

                                // Each choice resets the price label, unit value, total, button
                                // text and dialogname together, so the confirm dialog and the
                                // handler match what is on screen.
                                if (list.get(position).equals("微信支付")){
                                    priceName.setText("产品价格");
                                    productSingleprice.setText("¥ "+price);
                                    toatalPrice.setText(String.valueOf(total_price));
                                    productNum.setText(total_number+"");
                                    totalPriceName.setText("金额: ￥");
                                    buyproductBtn.setText("购买");
                                    dialogname = "支付";
                                }else if (list.get(position).equals("积分兑换")){
                                    priceName.setText("所需积分");
                                    productSingleprice.setText("¥ "+score);
                                    // Points total uses the current quantity, e.g. score "20" and
                                    // quantity 2 show "40"; score must parse as an integer.
                                    toatalPrice.setText(String.valueOf(Integer.valueOf(score) * total_number));
                                    productNum.setText(total_number+"");
                                    totalPriceName.setText("积分: ");
                                    buyproductBtn.setText("兑换");
                                    dialogname = "兑换";

                                }else {
                                    // Stored value shows money amounts like WeChat payment, but
                                    // sets dialogname to "储值", which the handler maps to buy_type
                                    // "2".
                                    priceName.setText("产品价格");
                                    productSingleprice.setText("¥ "+price);
                                    toatalPrice.setText(String.valueOf(total_price));
                                    productNum.setText(total_number+"");
                                    totalPriceName.setText("储值: ￥");
                                    buyproductBtn.setText("储值购买");
                                    dialogname = "储值";
                                }

                            }
                        })
                        .build();
                break;
        }
    }

    @Override
    public void onGetShopsSuccess(String response) {
        // The shop request is marked as answered before parsing, so the dialog closes even if the
        // JSON below is malformed.
        shoptype = 1;
        if (cartype == 1){
            if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status")==200){
                JSONArray jsonArray = jsonObject.getJSONArray("shops");
                // These keys are read only to check they are present; if any is missing, the
                // JSONException skips the whole shop loop.
                jsonObject.getJSONArray("departments");
                jsonObject.getJSONArray("employees");
                jsonObject.getString("types");
                for (int i = 0;i<jsonArray.length();i++){
                    JSONObject js = jsonArray.getJSONObject(i);
                    shops = new Shops();
                    // Each shop's key and name go into shopsList and list1 at the same index.
                    shops.setErpkey(js.getString("erpkey"));
                    shops.setName(js.getString("name"));
                    list1.add(js.getString("name"));
                    shopsList.add(shops);
                }
                // The first shop is preselected, together with its shop_erpkey.
                if (!list1.isEmpty()) {
                    zhifuShop.setText(list1.get(0));
                    shop_erpkey = shopsList.get(0).getErpkey();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetShopsError() {
        // An error also counts as an answer, so a failed shop request still lets the car callback
        // close the dialog.
        shoptype = 1;
        if (cartype == 1){
            if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
        ToastUtils.showToast("获取门店网络连接失败");
    }



    @Override
    public void onGetBrandInfo(String response) {
        // Same handshake as the shop callback: set this flag, then close the dialog only if the
        // shop side has already answered.
        cartype = 1;
        if (shoptype == 1){
            if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }

        System.out.println("##################################"+response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("status")==200){
                JSONArray jsonArray = jsonObject.getJSONArray("cars");
                for (int i =0;i<jsonArray.length();i++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    apprCarBean = new ApprCarBean();
                    apprCarBean.setVin(jsonObject1.getString("vin"));
                    apprCarBean.setNumber(jsonObject1.getString("number"));
                    // The plate number goes into carlist in the same loop pass that adds the bean,
                    // which keeps the two lists aligned.
                    carlist.add(jsonObject1.getString("number"));
                    apprCarBean.setBrand(jsonObject1.getString("brand"));
                    apprCarBean.setModel(jsonObject1.getString("model"));
                    apprCarBean.setCarmodel(jsonObject1.getString("carmodel"));
                    apprCarBean.setNumberdate(jsonObject1.getString("number_date"));
                    apprCarBean.setMileage(jsonObject1.getString("mileage"));
                    apprCarBeanList.add(apprCarBean);
                }
                // Preselects the first car, so carnum is set even if the user never opens the car
                // picker.
                if (!carlist.isEmpty()) {
                    zhifuCar.setText(carlist.get(0));
                    carnum = apprCarBeanList.get(0).getNumber();
                }
            }else {
                // Any non-200 status shows the server's "mes" text and leaves the car list empty.
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetBrandInfoError() {
        // Marks the car request as answered so a later shop answer can still close the dialog.
        cartype = 1;
        if (shoptype == 1){
            if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
        }
        ToastUtils.showToast("获取车辆网络连接失败");
    }

    @Override
    public void getPayInfo(String response) {
        System.out.println("ppppppppppppppppppppppppppppppp"+response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Status 200 carries the six WeChat payment parameters under result.datas, and they
            // are passed straight to startWXPay; 101 opens the login screen; any other status
            // shows "mes".
            if (jsonObject.getInt("status") == 200) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("result");
                JSONObject jsonObject2 = jsonObject1.getJSONObject("datas");
                String sign = jsonObject2.getString("sign");
                System.out.println("##########################"+sign);
                String timestamp = jsonObject2.getString("timestamp");
                System.out.println("##########################"+timestamp);
                String noncestr = jsonObject2.getString("noncestr");
                System.out.println("##########################"+noncestr);
                String partnerid = jsonObject2.getString("partnerid");
                System.out.println("##########################"+partnerid);
                String prepayid = jsonObject2.getString("prepayid");
                System.out.println("##########################"+prepayid);
                String appid = jsonObject2.getString("appid");
                System.out.println("##########################"+appid);
                // Argument order is appid, partnerid, prepayid, noncestr, timestamp, sign, which
                // differs from the order they were read in.
                IPayLogic.getIntance(this, null).startWXPay(appid,partnerid,prepayid,noncestr,timestamp,sign);
            } else if (jsonObject.getInt("status") == 101){
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }else {
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getPayError() {
        ToastUtils.showToast("支付网络连接失败");
    }

    /**
     * Created while the activity is being built on the main thread, so handleMessage and any
     * posted Runnable run there and may touch views and show toasts.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            // "time" is the server-minus-local millisecond offset computed in networkTask, sent as
            // a string with both request kinds.
            String val = data.getString("time");
            String userphone = SPUtil.get(BuyProductActivity.this, "userinfo", "phone", "").toString();
            if (mvpPresenter.mvpView == null){
                mvpPresenter = createPresenter();
            }
            if (state == 1){
                // Prepay sends the money total and quantity as strings, e.g. "59.7" and "3", with
                // the chosen car, shop key and member key.
                mvpPresenter.getpay(BuyProductActivity.this,"App_S_Owncar/prepay",val,userphone,carnum, pay_type,mename,erpkey,name, String.valueOf(total_number), String.valueOf(total_price), shop_erpkey);
            }else {
                // Maps the confirm label to the server's buy type: "支付" to "3", "兑换" (points) to
                // "1", and anything else, stored value, to "2".
                String buy_type;
                if (dialogname.equals("支付")){
                    buy_type = "3";
                }else if (dialogname.equals("兑换") ){
                    buy_type = "1";
                }else {
                    buy_type = "2";
                }
                // Unlike prepay, this request sends the unit price and unit score with the
                // quantity rather than a computed total.
                mvpPresenter.sendScoreValue(BuyProductActivity.this,"App_S_Owncar/lifeconvert",val,mename,carnum,pay_type,buy_type,erpkey,shop_erpkey,String.valueOf(total_number),String.valueOf(price),String.valueOf(score));
            }
        }
    };

    @Override
    public void sendValue(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only status 200 closes the screen; either way the server's "mes" text is shown.
            if (jsonObject.getInt("status") == 200){
                ToastUtils.showToast(jsonObject.getString("mes"));
                finish();
            }else {
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendError() {
        ToastUtils.showToast("积分兑换或储值消耗网络连接失败");
    }

    // Runs when the time request fails, with the error of the request it was for.
    private Runnable timeRequestFailed = new Runnable() {
        @Override
        public void run() {
            // Uses the same state value as the handler, so the error shown matches the request
            // that was about to be sent.
            if (state == 1) {
                getPayError();
            } else {
                sendError();
            }
        }
    };

    Runnable networkTask = new Runnable() {
        @Override
        public void run() {

            // 在这里进行 http request.网络请求相关操作
            Message msg = new Message();
            try {
                // Local time is taken before connecting, so the offset also includes the
                // connection's round-trip time.
                long ln1 = System.currentTimeMillis();
                System.out.println("####################################"+ln1);
                // The request goes to the URL from NewCommonAclient.timeUrl(); only its Date
                // response header is used.
                URL url = new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());
                URLConnection uc = url.openConnection();
                // Caches are off so that the Date header comes from a fresh server response.
                uc.setUseCaches(false);
                uc.connect();
                // getDate returns the Date header in epoch milliseconds, or 0 if the header is
                // absent.
                long ld = uc.getDate();
                // Only HTTP connections have disconnect, hence the type check.
                if (uc instanceof HttpURLConnection) {
                    ((HttpURLConnection) uc).disconnect();
                }
                System.out.println("####################################"+ld);
                // Offset example: local 1,000,000 and server date 1,005,000 give "5000".
                String time = String.valueOf(ld-ln1);
                Bundle data = new Bundle();
                data.putString("time",time);
                msg.setData(data);
                // The message is sent only on success. If the connection throws, the handler never
                // runs, so no order or exchange request is made, and the matching error is shown.
                handler.sendMessage(msg);

            } catch (MalformedURLException e) {
                e.printStackTrace();
                // Failures are posted to the main-thread handler because the error callbacks show
                // toasts.
                handler.post(timeRequestFailed);
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(timeRequestFailed);
            }

        }

    };
    /**
     * 0 until the confirm dialog sets 1 for payment or 2 for exchange or stored value; the value
     * stays until the next confirm.
     */
    private int state=0;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The placeholder view byproduct_bar_fix takes the status bar height, and the status bar
        // uses the primary colour.
        mImmersionBar
                .statusBarView(R.id.byproduct_bar_fix)
                .statusBarColor(R.color.colorPrimary)
                .init();
    }
}
