/*
 * Shows one mall product for the user's car and places an order for it. Car and product details
 * arrive as intent extras in loadViewLayout, and bindViews draws them. processLogic asks the
 * presenter for the product's specs, which come back through getMallMes. The user may pick a spec
 * and a store; paying runs networkTask on a worker thread to measure the server clock offset. The
 * handler then calls the presenter's order request, and getOrderMes opens the order detail screen
 * with the returned id.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mylhyl.superdialog.SuperDialog;
import com.squareup.picasso.Picasso;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.ui.unusedorold.presenter.KCMallDetailPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.KCMallDetailView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class KCMallDetailActivity extends BaseMvpActivity<KCMallDetailPresenter> implements KCMallDetailView{
    @BindView(R.id.common_back)
    LinearLayout common_back;
    @BindView(R.id.common_title)
    TextView common_title;
    @BindView(R.id.kc_detail_logo)
    ImageView car_logo;
    @BindView(R.id.kc_detail_number)
    TextView car_number;
    @BindView(R.id.kc_detail_infomation)
    TextView car_infomation;
    @BindView(R.id.kc_detail_icon)
    ImageView kc_detail_icon;
    @BindView(R.id.keep_car_mall_store)
    TextView keep_car_mall_store;
    @BindView(R.id.keep_car_mall_store_layout)
    LinearLayout keep_car_mall_store_layout;
    @BindView(R.id.keep_car_mall_detail_pay)
    TextView keep_car_mall_detail_pay;
    @BindView(R.id.kc_detail_desc)
    TextView kc_detail_desc;
    @BindView(R.id.kc_detail_title)
    TextView kc_detail_title;
    @BindView(R.id.kc_detail_price)
    TextView kc_detail_price;
    @BindView(R.id.keep_car_mall_spec)
    TextView keep_car_mall_spec;
    @BindView(R.id.keep_car_mall_detail_agree)
    CheckBox keep_car_mall_detail_agree;
    @BindView(R.id.keep_car_mall_spec_layout)
    LinearLayout keep_car_mall_spec_layout;
    /**
     * Car details copied from the launching intent in loadViewLayout; any extra that is absent
     * stays null.
     */
    public String logo;
    public String brand;
    public String number;
    public String series;
    public String carclass;
    public String carmodel;
    /**
     * Passed unchanged to the order request, separately from the store key erpkey.
     */
    public String car_erpkey;
    public String erpkey="";//门店key
    /**
     * Initialised to empty strings, but loadViewLayout overwrites goods_id, goods_name, goods_img
     * and goods_desc with the intent extras, which are null when absent.
     */
    public String goods_id="",goods_name="",goods_img="",goods_desc="";
    /**
     * Filled from the first entry of the server's spec list in getMallMes and replaced when the
     * user picks a spec; they stay empty if that list is empty.
     */
    public String spec_id="",spec_name="";
    /**
     * Quantity sent with the order; nothing in this class changes it from 1.
     */
    public int quantity=1;
    /**
     * Holds the current loading dialog; each request step replaces it, and the success and error
     * callbacks close it only if it is still showing.
     */
    public Dialog loadDialogUtils;
    /**
     * price starts as the intent extra, then follows the first spec and each spec choice; orderId
     * holds the id from the last successful order response.
     */
    public String price,orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected KCMallDetailPresenter createPresenter() {
        return new KCMallDetailPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        // The layout must be set before binding, because binding looks up every bound view by id
        // in it.
        setContentView(R.layout.activity_keep_car_mall_detail);
        ButterKnife.bind(this);
        // Later steps (bindViews, processLogic, the order request) read these fields rather than
        // the intent.
        logo=getIntent().getStringExtra("logo");
        brand=getIntent().getStringExtra("brand");
        number=getIntent().getStringExtra("number");
        series=getIntent().getStringExtra("series");
        carclass=getIntent().getStringExtra("carclass");
        carmodel=getIntent().getStringExtra("carmodel");
        goods_desc=getIntent().getStringExtra("goods_desc");
        goods_img=getIntent().getStringExtra("goods_img");
        goods_id=getIntent().getStringExtra("goods_id");
        goods_name=getIntent().getStringExtra("goods_name");
        price=getIntent().getStringExtra("price");
        car_erpkey=getIntent().getStringExtra("car_erpkey");
    }

    @Override
    protected void bindViews() {
        try {
            // Relative image paths are resolved against a fixed host prefix; goods_img is used as
            // is when it already starts with http.
            Picasso.with(this).load("http://oss.example/" + logo).into(car_logo);
            // If goods_img is null, startsWith throws and the catch below skips the rest of this
            // block, leaving the car text and title unset.
            if (goods_img.startsWith("http")) {
                Picasso.with(mContext).load(goods_img).into(kc_detail_icon);
            } else {
                Picasso.with(mContext).load("http://oss.example/" + goods_img).into(kc_detail_icon);
            }
            // Fields are joined with four spaces; a missing extra prints as the word null.
            car_infomation.setText(brand + "    " + series + "    " + carclass + "    " + carmodel);
            car_number.setText(number);
            common_title.setText("商品详情");
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The dialog opened here is closed by getMallMes or getMallMesError.
        loadDialogUtils= LoadDialogUtils.createLoadingDialog(this,"正在获取中...");
        mvpPresenter.getMallDetailMes(this,goods_id);
    }

    @Override
    protected void setListener() {
        common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        keep_car_mall_store_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(KCMallDetailActivity.this,ChooseStoreActivity.class);
                // Request code 1000 is matched in onActivityResult.
                startActivityForResult(intent,1000);
            }
        });
        keep_car_mall_detail_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ordering needs both the agreement box ticked and a non-empty store label, which
                // onActivityResult fills after a store is chosen.
                if (keep_car_mall_detail_agree.isChecked()){
                    if (!keep_car_mall_store.getText().toString().equals("")){
                        // Shown again for the order step; getOrderMes or getOrderMesError closes
                        // it, the latter also when networkTask fails.
                        loadDialogUtils= LoadDialogUtils.createLoadingDialog(KCMallDetailActivity.this,"正在获取中...");
                        // The server time lookup blocks on the network, so it runs on a new
                        // thread; its outcome returns through handler.
                        new Thread(networkTask).start();
                    }else{
                        ToastUtils.showToast("请选择门店");
                    }
                }else{
                    ToastUtils.showToast("请同意养车无忧协议");
                }
            }
        });

        keep_car_mall_spec_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spec choice needs a stored login id in the userinfo preferences; without one
                // only a toast is shown.
                if (!SPUtil.contains(KCMallDetailActivity.this, "userinfo", "logicid")) {
                    ToastUtils.showToast("请先登录！");
                }else {
                    // With no specs loaded yet, or none returned by the server, tapping does
                    // nothing.
                    if (specs.size()>0){
                        new SuperDialog.Builder(KCMallDetailActivity.this).
                                setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0).
                                setCanceledOnTouchOutside(false)
                                .setItems(specs,getResources().getColor(R.color.black),
                                        40,
                                        100,
                                        new SuperDialog.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(int position) {
                                                // position indexes goodsspecs, which getMallMes
                                                // fills in the same order as the names in specs; the
                                                // choice updates price, both labels and the spec
                                                // sent with the order.
                                                specPosition=position;
                                                price=goodsspecs.get(position).getPrice();
                                                keep_car_mall_spec.setText(goodsspecs.get(position).getSpec_name());
                                                kc_detail_price.setText("￥"+goodsspecs.get(position).getPrice());
                                                spec_id= goodsspecs.get(position).getSpec_id();
                                                spec_name=goodsspecs.get(position).getSpec_name();
                                            }
                                        }).build();
                    }
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the store picker's pair is handled: request 1000 with result 1001 supplies the
        // store key and name. Any other result leaves the previous store in place.
        if (requestCode==1000&&resultCode==1001){
            erpkey=data.getStringExtra("erpkey");
            String name=data.getStringExtra("name");
            keep_car_mall_store.setText(name);
        }

    }

    @Override
    public void getOrderMes(String msg) {
        // Closes the order-step dialog before parsing, so it goes away even when the response is
        // an error or cannot be parsed.
        if(loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        Log.d("KCOrderDetailActivity","----订单详情-"+msg);
        try {
            JSONObject jsonObject=new JSONObject(msg);
            // A status of 200 must come with order_id; otherwise the server's mes text is shown. A
            // JSONException, such as a missing key, is only logged, so no screen opens.
            if (jsonObject.getInt("status")==200) {
                orderId=jsonObject.getString("order_id");
                Intent intent=new Intent(KCMallDetailActivity.this,KCOrderDetailActivity.class);
                intent.putExtra("logo",logo);
                intent.putExtra("orderId",orderId);
                startActivity(intent);
            }else{
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getOrderMesError() {
        if(loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败");
    }

    @Override
    public void getMallMes(String msg) {
        if(loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        Log.d("KCOrderDetailActivity","----商品详情-"+msg);
        try {
            JSONObject jsonObject=new JSONObject(msg);
            // On status 200 the goods object fills title and description, and its first goodsspec
            // entry becomes the default spec and price. For example, entries A at 99 and B at 129
            // show A and ￥99 until the user picks B.
            if (jsonObject.getInt("status")==200) {
                JSONObject jsonObject1=jsonObject.getJSONObject("goods");
                kc_detail_title.setText(jsonObject1.getString("goods_name"));
                kc_detail_desc.setText(jsonObject1.getString("goods_desc"));
                JSONArray jsonArray=jsonObject1.getJSONArray("goodsspec");
                if (jsonArray.length()>0){
                    kc_detail_price.setText("￥" +jsonArray.getJSONObject(0).getString("price"));
                    price=jsonArray.getJSONObject(0).getString("price");
                    keep_car_mall_spec.setText(jsonArray.getJSONObject(0).getString("spec_name"));
                    spec_id=jsonArray.getJSONObject(0).getString("spec_id");
                    spec_name=jsonArray.getJSONObject(0).getString("spec_name");
                }
                goodsspecs.clear();
                // Each entry needs price, spec_id, spec_name and spec_info; a missing key throws
                // JSONException and stops the loop, keeping the entries already added.
                for (int i=0;i<jsonArray.length();i++){
                    Goodsspec goodsspec=new Goodsspec();
                    goodsspec.setPrice(jsonArray.getJSONObject(i).getString("price"));
                    goodsspec.setSpec_id(jsonArray.getJSONObject(i).getString("spec_id"));
                    goodsspec.setSpec_name(jsonArray.getJSONObject(i).getString("spec_name"));
                    goodsspec.setSpec_info(jsonArray.getJSONObject(i).getString("spec_info"));
                    specs.add(jsonArray.getJSONObject(i).getString("spec_name"));
                    goodsspecs.add(goodsspec);
                }
            }else{
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getMallMesError() {
        if(loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败");
    }

    /**
     * goodsspecs holds each spec's full data and specs only its name for the dialog, so index i
     * refers to the same spec in both.
     */
    List<KCMallDetailActivity.Goodsspec> goodsspecs=new ArrayList<>();
    List<String> specs=new ArrayList<>();
    /**
     * Created with the activity on the main thread, so handleMessage and posted runnables run
     * there, where the views and presenter are used.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle=msg.getData();
            // time is the server-minus-local clock offset in milliseconds as a string, passed to
            // the order request along with the store, price, car, product and spec fields.
            String val=bundle.getString("time");
            Log.d("tag","---spec_id-"+spec_id);
            mvpPresenter.getOrderMes(KCMallDetailActivity.this,"App_S_Mall/order",val, CommonUtil.CheckMember(KCMallDetailActivity.this),"1802",erpkey,keep_car_mall_store.getText().toString(), String.valueOf(price),number,car_erpkey,goods_id,goods_name,goods_desc,spec_id,spec_name, String.valueOf(quantity));

        }
    };
    // Measures the offset between the server's Date header and the local clock
    Runnable networkTask=new Runnable() {
        @Override
        public void run() {
            Message msg=new Message();
            try {
                // Local time is taken before the request, so the offset also includes the
                // connection delay; for example, local 1000000 and server Date 1003200 give
                // "3200".
                long ln1=System.currentTimeMillis();
                URL url=new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());
                URLConnection uc=url.openConnection();
                // Caches are off so the Date header comes from a fresh response.
                uc.setUseCaches(false);
                uc.connect();
                // getDate returns 0 when the response has no Date header, which makes the offset
                // the negative local time.
                long ld=uc.getDate();
                if (uc instanceof HttpURLConnection) {
                    ((HttpURLConnection) uc).disconnect();
                }
                String time=String.valueOf(ld-ln1);
                Bundle bundle=new Bundle();
                bundle.putString("time",time);
                msg.setData(bundle);
                handler.sendMessage(msg);
            } catch (MalformedURLException e) {
                e.printStackTrace();
                handler.post(new Runnable() { @Override public void run() { getOrderMesError(); } });
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(new Runnable() { @Override public void run() { getOrderMesError(); } });
            }

        }
    };
    /**
     * Holds one entry of the server's goodsspec array, with every value kept as the string read
     * from JSON.
     */
    public class Goodsspec{
        String spec_id;
        String spec_name;
        String spec_info;
        String price;

        public String getSpec_id() {
            return spec_id;
        }

        public void setSpec_id(String spec_id) {
            this.spec_id = spec_id;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public String getSpec_info() {
            return spec_info;
        }

        public void setSpec_info(String spec_info) {
            this.spec_info = spec_info;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
    public int specPosition=0;
}
