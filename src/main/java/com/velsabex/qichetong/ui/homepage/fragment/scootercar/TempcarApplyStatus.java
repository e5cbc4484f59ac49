/*
 * Shows the state of a replacement-car application and lets the user ask to return the car or pay
 * an amount owed. bindViews reads the application key from the fragment arguments, and
 * getStatusInfo sends it to the presenter. onStatusSuccess uses the reply's flag to choose which
 * panels and buttons are visible, fills the text fields, and stores the shop name, shop key and
 * application key that the apply and pay actions send later. A pull-to-refresh or a successful
 * payment runs getStatusInfo again. The pay button builds a request in sendPayInfo, and
 * onGetPayInfoSuccess passes the returned signed fields to IPayLogic to start the payment.
 */
package com.velsabex.qichetong.ui.homepage.fragment.scootercar;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mylhyl.superdialog.SuperDialog;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.jpayutil.service.IPayLogic;
import com.icbc.ndf.jft.contants.PayResultVO;
import com.velsabex.qichetong.listener.OnPayListener;
import com.velsabex.qichetong.model.homepage.scootercar.ScooterCarStatusRecordBean;
import com.velsabex.qichetong.presenter.homepage.scootercar.TempcarStatusPresenter;
import com.velsabex.qichetong.ui.adapter.ScooteCarStatusRecordQuickAdapter;
import com.velsabex.qichetong.ui.homepage.activity.scootercar.ApplyReturnScooterCarActivity;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.view.homepage.scootercar.TempcarStatusView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view, so the presenter's status and payment results come back through
 * the callbacks below, and as the refresh listener for the swipe layout.
 */
public class TempcarApplyStatus extends BaseMvpFragment<TempcarStatusPresenter> implements TempcarStatusView ,SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.txtStatus)
    TextView txtStatus;
    @BindView(R.id.txt_tip1)
    TextView txtTip1;
    @BindView(R.id.linearReturn)
    LinearLayout linearReturn;//申请归还状态
    @BindView(R.id.linear_refuse)
    LinearLayout linear_refuse;//拒绝信息
    @BindView(R.id.linearApplyStatus)
    LinearLayout linearApplyStatus;//申请换车状态
    @BindView(R.id.myNumber)
    TextView txtMyNumber;
    @BindView(R.id.txtOrderStart)
    TextView txtOrderStart;
    @BindView(R.id.txtOrderEnd)
    TextView txtOrderEnd;
    @BindView(R.id.txtOrderShop)
    TextView txtOrderShop;
    @BindView(R.id.txtApplySeries)
    TextView txtApplySeries;
    @BindView(R.id.txtApplyStart)
    TextView txtApplyStart;
    @BindView(R.id.txtApplyEnd)
    TextView txtApplyEnd;
    @BindView(R.id.order_refresh_button)
    Button btnOrderRefresh;//订单刷新按钮
    @BindView(R.id.apply_button)
    Button btnApply;//申请按钮
    @BindView(R.id.txtStatus2)
    TextView txtStatus2;
    @BindView(R.id.linearPay)
    LinearLayout linearPay;
    @BindView(R.id.txtMoney)
    TextView txtMoney;//金额
    @BindView(R.id.pay_button)
    Button btnPay;//去支付按钮
    @BindView(R.id.recyclerDate)
    RecyclerView recyclerDate;//状态列表
    @BindView(R.id.txtTmpcarNum)
    TextView txtTmpcarNum;//替换车号
    Unbinder unbinder;
    @BindView(R.id.zulin_linear_refresh)
    SwipeRefreshLayout zulin_linear_refresh;//下拉刷新控件
    /**
     * Starts as the key passed to newInstance and is replaced by the reply's "erpkey" after each
     * status reply, so the apply and pay actions send the latest value.
     */
    private String applyErpkey;//申请单号
    private String productName="替换车欠费";
    /**
     * Filled from each status reply. It is passed to the return activity and used as the start of
     * the payment subject.
     */
    private String orderShop;//订单门店名称
    /**
     * Filled from each status reply and passed to the return activity as "shopErpkey".
     */
    private String orderShopErpkey;//订单门店ErpKey
    /**
     * Closed in the success and error callbacks only when it is non-null and showing.
     */
    private Dialog loadDialogUtils;//进度条对话框
    @Override
    protected View loadViewLayout(LayoutInflater layoutInflater, ViewGroup container) {
        // Binds this inflated view to the annotated fields so bindViews can use them.
        View view= layoutInflater.inflate(R.layout.tempcar_status_layout,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected TempcarStatusPresenter createPresenter() {
        return new TempcarStatusPresenter(this);
    }
    /**
     * Only this factory puts "applyErpkey" into the arguments. A fragment created any other way
     * has no arguments, and bindViews would fail when it reads them.
     */
    public static TempcarApplyStatus newInstance(String applyErpkey){
        TempcarApplyStatus tempcarApplyStatus=new TempcarApplyStatus();
        Bundle param=new Bundle();
        param.putString("applyErpkey",applyErpkey);
        tempcarApplyStatus.setArguments(param);
        return tempcarApplyStatus;
    }

    @Override
    protected void bindViews(View rootView) {
        // Must run before getStatusInfo, because the request is built from this key.
        applyErpkey=getArguments().getString("applyErpkey");
        LinearLayoutManager lm=new LinearLayoutManager(getActivity());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerDate.setLayoutManager(lm);
        getStatusInfo();
        // The listener is set after the first request is sent. Later pulls run onRefresh, and the
        // status callbacks turn the spinner off.
        zulin_linear_refresh.setOnRefreshListener(this);//设置下拉刷新监听器
    }

    /**
     * 获取替换车状态信息
     */
    private void getStatusInfo(){
            try {
                // If the presenter no longer has a view attached, a new one is created and bound
                // to this fragment before the request is sent.
                if (mvpPresenter.mvpView==null){
                    mvpPresenter=createPresenter();
                }
                JSONObject json=new JSONObject();
                json.put("applyErpkey",applyErpkey);
                // Sends {"applyErpkey": key}. The reply is expected in onStatusSuccess or
                // onStatusError.
                mvpPresenter.currentStatus(getActivity(),json.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder from this binding so onDestroyView can release the bound views.
        unbinder=ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners. Callbacks that arrive after this point
        // would find null views.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick({R.id.apply_button,R.id.pay_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_button:
                //申请还车
               Intent applyReturnCarIntent=new Intent(getActivity(),ApplyReturnScooterCarActivity.class);
               applyReturnCarIntent.putExtra("title",btnApply.getText().toString().trim());
               applyReturnCarIntent.putExtra("applyErpkey",applyErpkey);
               applyReturnCarIntent.putExtra("shopErpkey",orderShopErpkey);
               applyReturnCarIntent.putExtra("shop",orderShop);
               startActivity(applyReturnCarIntent);
               // Finishes the host activity, so this screen is gone when the user leaves the
               // return screen.
               getActivity().finish();
                break;
            case R.id.pay_button:
                //去支付
                sendPayInfo();
                break;
        }
    }


    @Override
    public void onStatusSuccess(Object obj) {
        try {
            if (loadDialogUtils!=null&&loadDialogUtils.isShowing()){
                LoadDialogUtils.closeDialog(loadDialogUtils);
            }
            JSONObject json=(JSONObject)obj;
            // A reply without "info" closes the host activity.
            if (json.has("info")){
                String statusName=json.optString("statusName");
                JSONObject info=json.getJSONObject("info");
                // optInt returns 0 when "flag" is missing or not a number, so that reply also
                // reaches case 0 and closes the screen.
                switch (json.optInt("flag")){
                    case 0:
                        getActivity().finish();
                        break;
                    case 1:
                        // Flag 1 shows only the application panel with its status text and hides
                        // the apply button.
                        linearReturn.setVisibility(View.GONE);
                        linearApplyStatus.setVisibility(View.VISIBLE);
                        btnApply.setVisibility(View.GONE);
                        txtStatus.setText(statusName);
                        btnApply.setVisibility(View.GONE);
                        break;
                    case 2:
                        //显示拒绝信息与申请还车按钮
                        linearReturn.setVisibility(View.GONE);
                        linearApplyStatus.setVisibility(View.VISIBLE);
                        linear_refuse.setVisibility(View.VISIBLE);
                        btnApply.setText("申请还车");
                        btnApply.setVisibility(View.VISIBLE);
                        txtStatus.setText(statusName);
                        break;
                    case 3:
                        // Flags 3, 4 and 5 switch to the return panel and list the dated records
                        // parsed from info.returnStatus. Only flag 4 also shows the amount and the
                        // pay button.
                        linearReturn.setVisibility(View.VISIBLE);
                        linearApplyStatus.setVisibility(View.GONE);
                        btnApply.setVisibility(View.GONE);
                        txtStatus2.setText(statusName);
                        recyclerDate.setAdapter(new ScooteCarStatusRecordQuickAdapter(getRecordData(info.optString("returnStatus"))));
                        linearPay.setVisibility(View.GONE);
                        btnPay.setVisibility(View.GONE);
                        break;
                    case 4:
                        //需要支付欠费
                        linearReturn.setVisibility(View.VISIBLE);
                        linearApplyStatus.setVisibility(View.GONE);
                        btnApply.setVisibility(View.GONE);
                        txtStatus2.setText(statusName);
                        recyclerDate.setAdapter(new ScooteCarStatusRecordQuickAdapter(getRecordData(info.optString("returnStatus"))));
                        linearPay.setVisibility(View.VISIBLE);
                        // When "money" is missing, optDouble's default of 0 gives the text "0.0".
                        txtMoney.setText(String.valueOf(info.optDouble("money",0)));
                        applyErpkey=info.optString("erpkey");
                        btnPay.setVisibility(View.VISIBLE);

                        break;

                    case 5:
                        linearReturn.setVisibility(View.VISIBLE);
                        linearApplyStatus.setVisibility(View.GONE);
                        btnApply.setVisibility(View.GONE);
                        txtStatus2.setText(statusName);
                        recyclerDate.setAdapter(new ScooteCarStatusRecordQuickAdapter(getRecordData(info.optString("returnStatus"))));
                        linearPay.setVisibility(View.GONE);
                        btnPay.setVisibility(View.GONE);
                        break;
                    case 6:
                    case 7:
                        //提示状态后关闭页面
                       new SuperDialog.Builder(getActivity())
                               .setRadius(10)
                               .setMessage(statusName)
                               .setCancelable(false)
                               .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                                   @Override
                                   public void onClick(View v) {
                                       getActivity().finish();
                                   }
                               })
                               .build();
                        break;

                }
                //更新对应参数
                orderShop=info.optString("orderShop");
                orderShopErpkey=info.optString("orderShopErpkey");
                applyErpkey=info.optString("erpkey");
                txtTip1.setText(info.optString("approvedmes"));
                txtMyNumber.setText(info.optString("mynumber"));
                txtOrderEnd.setText(info.optString("orderEstimated"));
                txtOrderStart.setText(info.optString("orderStart"));
                txtOrderShop.setText(info.optString("orderShop"));
                txtApplySeries.setText(info.optString("series"));
                // starttime and endtime are read as whole seconds. A missing value reads as 0 and
                // is shown as the epoch.
                txtApplyStart.setText(stampToDate(info.optInt("starttime")));
                txtApplyEnd.setText(stampToDate(info.optInt("endtime")));
                txtTmpcarNum.setText(info.optString("number"));
                // Turns off the pull-to-refresh spinner only on this path. A reply without "info",
                // or an exception thrown above, leaves it unchanged.
                zulin_linear_refresh.setRefreshing(false);
            }else {
                getActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStatusError(Throwable error) {
        // Closes the progress dialog and stops any refresh spinner so the screen does not stay
        // busy after a failed request, then tells the user.
        if (loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        if (zulin_linear_refresh.isRefreshing()){
            zulin_linear_refresh.setRefreshing(false);
        }
        ToastUtils.showToast("网络请求连接失败");
    }

    @Override
    public void onGetPayInfoSuccess(Object obj) {
        try {
            JSONObject json=(JSONObject)obj;
            // An empty reply is ignored, so no payment is started.
            if (json.length()>0){
                String sign=json.optString("sign");
                String timestamp=json.optString("timestamp");
                String noncestr=json.optString("noncestr");
                String partnerid=json.optString("partnerid");
                String prepayid=json.optString("prepayid");
                String appid=json.optString("appid");
                // The six signed fields go to startWXPay exactly as the server sent them. Only
                // onPaySuccess does anything: it reloads the status so the panels show the new
                // state. Errors, cancels and the other result callbacks are ignored.
                IPayLogic.getIntance(getActivity(), new OnPayListener() {
                    @Override
                    public void onPaySuccess() {
                        getStatusInfo();//重新获取状态信息
                    }

                    @Override
                    public void onPayError(int errorCode, String message) {
                    }

                    @Override
                    public void onPayCancel() {
                    }

                    @Override
                    public void onICBCPaySuccess(PayResultVO vo) {
                    }

                    @Override
                    public void onPayICBCError(PayResultVO vo) {
                    }
                }).startWXPay(appid,partnerid,prepayid,noncestr,timestamp,sign);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetPayInfoError(Throwable error) {
        // Cleans up the same way as onStatusError when the payment-parameter request fails.
        if (loadDialogUtils!=null&&loadDialogUtils.isShowing()){
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        if (zulin_linear_refresh.isRefreshing()){
            zulin_linear_refresh.setRefreshing(false);
        }
        ToastUtils.showToast("网络请求连接失败");
    }


    /**
     * 解析数据
     */
    private List<ScooterCarStatusRecordBean> getRecordData(String statusJsonStr){
           // Parses a JSON array of objects into one record bean per object. Each key of an object
           // is used as a date label, and its value is an array of string arrays.
           List<ScooterCarStatusRecordBean> carStatusRecordList=new ArrayList<>();

        try {
            JSONArray jsonArray=new JSONArray(statusJsonStr);
            for (int i=0;i<jsonArray.length();i++){
                ScooterCarStatusRecordBean carStatusRecord=new ScooterCarStatusRecordBean();
                JSONObject recordObj=jsonArray.getJSONObject(i);
                // If an object has several keys, each key overwrites the same bean's date and
                // list, so only the last key read is kept.
                Iterator<String> recordDate=recordObj.keys();
                while (recordDate.hasNext()){
                   String date=recordDate.next();
                   JSONArray recordItemArray=recordObj.getJSONArray(date);
                   List<List<String>> recordList=new ArrayList<>();
                   for (int j=0;j<recordItemArray.length();j++){
                       List<String> recordItemList=new ArrayList<>();
                       for (int k=0;k<recordItemArray.getJSONArray(j).length();k++){
                           recordItemList.add(recordItemArray.getJSONArray(j).optString(k));
                       }
                       // Rows with fewer than two entries are dropped. For example,
                       // [{"d1":[["a","b"],["c"]]}] gives one bean with date "d1" and the single
                       // row ["a","b"].
                       if (recordItemList.size()>1){
                           recordList.add(recordItemList);
                       }
                   }
                    carStatusRecord.setDate(date);
                    carStatusRecord.setItemList(recordList);
                }
                // An object with no keys never calls setItemList, so such a bean is added only if
                // its item list is already non-null.
                if (carStatusRecord.getItemList()!=null){
                    carStatusRecordList.add(carStatusRecord);
                }
            }
        } catch (JSONException e) {
            // On malformed JSON, the beans parsed before the error are returned, and an
            // unparseable string gives an empty list.
            e.printStackTrace();
        }
        return carStatusRecordList;
    }

    /**
     * 去支付
     */
    private void sendPayInfo(){

        try {
            JSONObject json=new JSONObject();
            json.put("applyErpkey",applyErpkey);
            // The subject and body are built from the shop name and application key of the last
            // status reply. The channel is fixed to "WX_APP".
            json.put("subject",orderShop+"服务替换车");//商品信息
            json.put("body","订单号："+applyErpkey);//商品描述
            json.put("clientIp", MyToolsUtil.getLocalIpAddress());
            json.put("device","android");
            json.put("channelId","WX_APP");
            if (mvpPresenter.mvpView==null){
                mvpPresenter=createPresenter();
            }

            mvpPresenter.getPayInfo(getActivity(),json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts seconds to milliseconds by appending "000" to the decimal text. For example, 1
     * becomes "1000", which is 1000 ms after the epoch, formatted as "yyyy-MM-dd HH:mm" in the
     * device's default time zone.
     */
    String stampToDate(int s){
          String res;
          SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
          long lt=new Long(s+"000");
          Date date=new Date(lt);
          res=simpleDateFormat.format(date);
          return res;
    }
    @Override
    public void onRefresh() {
        // Reloads the status. The spinner is turned off in onStatusSuccess or onStatusError.
        getStatusInfo();
    }
}
