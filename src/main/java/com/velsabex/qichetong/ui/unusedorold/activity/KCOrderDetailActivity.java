/*
 * Shows one maintenance order. The launching Intent carries the order id and a logo path, and the
 * presenter fetches the order's JSON. getOrderMes copies that JSON into the text views and into
 * fields that the pay button later passes to PayActivity. loadViewLayout sets the layout, binds
 * the views and reads the extras that bindViews and processLogic use, so it has to run before
 * them. A loading dialog opens before the request, and either the success callback or the error
 * callback closes it.
 */
package com.velsabex.qichetong.ui.unusedorold.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.ui.unusedorold.presenter.KCMallDetailPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.KCMallDetailView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class KCOrderDetailActivity extends BaseMvpActivity<KCMallDetailPresenter> implements KCMallDetailView {
    @BindView(R.id.keep_car_order_name)
    TextView keep_car_order_name;
    @BindView(R.id.keep_car_order_desc)
    TextView keep_car_order_desc;
    @BindView(R.id.keep_car_order_spec)
    TextView keep_car_order_spec;
    @BindView(R.id.keep_car_order_store)
    TextView keep_car_order_store;
    @BindView(R.id.keep_car_order_prise)
    TextView keep_car_order_prise;
    @BindView(R.id.kc_order_detail_number)
    TextView car_number;
    @BindView(R.id.kc_order_detail_logo)
    ImageView car_logo;
    @BindView(R.id.kc_order_detail_infomation)
    TextView car_infomation;
    @BindView(R.id.keep_car_order_detail_pay)
    TextView keep_car_mall_detail_pay;
    @BindView(R.id.common_back)
    LinearLayout common_back;
    @BindView(R.id.common_title)
    TextView common_title;
    /**
     * Loading dialog shown while the order request runs. It stays null when no orderId was passed,
     * which is why every callback checks it before closing.
     */
    private Dialog loadDialogUtils;

    /**
     * orderId starts as the Intent extra and is overwritten by the server's order_id. The other
     * strings are filled only by a successful getOrderMes, so tapping pay before then sends nulls,
     * or an empty string for goods_name.
     */
    private String orderId;
    private String logo;
    private String order_price;
    private String order_date;
    private String shop_erpkey;
    private String goods_name="";
    private String total_amount;
    private String number;
    private String brand;
    private String model;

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
        setContentView(R.layout.activity_keep_car_order_detail);
        ButterKnife.bind(this);
        // Either extra may be absent. A null logo is appended as the text "null" in bindViews, and
        // a null orderId skips the request in processLogic.
        logo=getIntent().getStringExtra("logo");
        orderId=getIntent().getStringExtra("orderId");
    }

    @Override
    protected void bindViews() {
        // Builds the image path by appending the logo extra to a fixed base address. Picasso loads
        // it into car_logo in the background.
        Picasso.with(this).load("http://oss.example/"+logo).into(car_logo);
        common_title.setText("订单详情");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // With no orderId, no dialog is created and no request is sent, so the views keep their
        // layout defaults.
        if(orderId!=null){
            loadDialogUtils = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
            mvpPresenter.getOrderDetailMes(this,orderId);
        }
    }

    @Override
    protected void setListener() {
        common_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        keep_car_mall_detail_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the values saved from the last successful response. total_amount and
                // order_date are the server's strings, passed on without any change.
                Intent intent=new Intent(KCOrderDetailActivity.this,PayActivity.class);
                    intent.putExtra("orderId",orderId);
                    intent.putExtra("total_amount",total_amount);
                    intent.putExtra("order_date",order_date);
                    intent.putExtra("shop_erpkey",shop_erpkey);
                    intent.putExtra("goods_name",goods_name);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getOrderMes(String response) {
        // The dialog is null when processLogic made no request, and it may already be dismissed,
        // so both checks are needed.
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        Log.d("KCOrderDetailActivity","----订单详情-"+response);
        try {
            JSONObject jsonObject=new JSONObject(response);
            // Only status 200 fills the views; any other status shows the server's mes text. A
            // missing key throws JSONException, which is caught and printed. Views set before the
            // failing key keep their new text.
            if(jsonObject.getInt("status")==200){
                JSONObject jsonObject1=jsonObject.getJSONObject("detail");
                keep_car_order_name.setText(jsonObject1.getString("goods_name"));
                keep_car_order_desc.setText(jsonObject1.getString("goods_desc"));
                keep_car_order_spec.setText(jsonObject1.getString("spec_name"));
                keep_car_order_store.setText(jsonObject1.getString("shop_name"));
                orderId=jsonObject1.getString("order_id");
                order_price=jsonObject1.getString("total_amount");
                order_date=jsonObject1.getString("order_time");
                shop_erpkey=jsonObject1.getString("shop_erpkey");
                goods_name=jsonObject1.getString("goods_name");
                total_amount=jsonObject1.getString("total_amount");
                // Joins brand, series, carclass and carmodel with four spaces between each, so A,
                // B, C and D give "A    B    C    D".
                car_infomation.setText(jsonObject1.getString("brand")+"    "+jsonObject1.getString("series")+"    "+jsonObject1.getString("carclass")+"    "+jsonObject1.getString("carmodel"));
                car_number.setText(jsonObject1.getString("number"));
                // Puts the fullwidth yuan sign before the amount string as sent, so 99.00 shows as
                // ￥99.00.
                keep_car_order_prise.setText("￥"+jsonObject1.getString("total_amount"));
            }else {
                ToastUtils.showToast(jsonObject.getString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getOrderMesError() {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败");
    }

    /**
     * This screen does not use mall responses, so the success callback is empty. The error
     * callback still closes the dialog and shows the network-failure toast.
     */
    @Override
    public void getMallMes(String response) {

    }

    @Override
    public void getMallMesError() {
        if (loadDialogUtils != null && loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("网络连接失败");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initImmersionBar(mImmersionBar);

    }
}
