/*
 * Shows the settlement statements for one member car and lets a statement be paid through WeChat
 * pay. processLogic asks the presenter for the default car, and onDefaultCarSuccess fills carBean.
 * setCarInfo then requests that car's statements, which getBalance parses into datas for the
 * adapter. Choosing another car in MemberCarListActivity returns through onActivityResult and
 * repeats the list request. A payment starts when the handler given to the adapter receives
 * message 1, which records the row in position and sends that row's statement number. The
 * presenter callbacks then launch WeChat pay through IPayLogic, and onPaySuccess reloads the list.
 */
package com.velsabex.qichetong.ui.homepage.fragment.balance;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.icbc.ndf.jft.contants.PayResultVO;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.jpayutil.service.IPayLogic;
import com.velsabex.qichetong.listener.OnPayListener;
import com.velsabex.qichetong.model.homepage.balance.Balance;
import com.velsabex.qichetong.model.homepage.balance.Statements;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.balance.BalancePresenter;
import com.velsabex.qichetong.ui.homepage.activity.balance.BalanceDetailActivity;
import com.velsabex.qichetong.ui.homepage.adapter.balance.BalanceListAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.balance.BalanceView;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the presenter's view, receiving the BalanceView callbacks, and as the pay listener
 * handed to IPayLogic, so network results and payment outcomes both arrive here.
 */
public class BalanceFragment extends BaseMvpFragment<BalancePresenter> implements BalanceView, OnPayListener {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Car whose statements are shown; null until the default-car response or the picker result
     * sets it, and setCarInfo and onResume skip their list requests while it is null.
     */
    private MemberCarBean carBean;
    /**
     * Rows behind the adapter: the same list object is passed to the adapter and refilled in place
     * by getBalance, and the index held in position points into it.
     */
    private List<Balance> datas = new ArrayList<>();
    public BalanceListAdapter adapter;
    /**
     * Built from the statements response in onGetStatements; its request and response keys are
     * passed on to the prepay call.
     */
    public Statements statements;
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
    @BindView(R.id.car_balance_list)
    ListView car_balance_list;
    @BindView(R.id.empty_page)
    LinearLayout empty_page;
    @BindView(R.id.empty_page_text)
    TextView empty_page_text;
    /**
     * Loading dialog opened when a payment starts; each callback closes it only if it exists and
     * is showing, so a callback that arrives with no open dialog does nothing to it.
     */
    private Dialog loadDialogUtils;

    /**
     * Stores code in the arguments bundle under the key "data".
     */
    public static BalanceFragment newInstance(String code) {
        BalanceFragment balanceFragment = new BalanceFragment ();
        Bundle bundle = new Bundle ();
        bundle.putString ("data", code);
        balanceFragment.setArguments (bundle);
        return balanceFragment;
    }

    @Override
    protected BalancePresenter createPresenter() {
        return new BalancePresenter (this);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // With a null parent the inflated root comes back unattached; the lint warning for that is
        // suppressed above.
        return inflater.inflate (R.layout.balance_layout, null);
    }

    @Override
    protected void bindViews(View view) {
        // The adapter receives datas and the handler below, which is the route by which a row can
        // ask this fragment to start a payment.
        adapter = new BalanceListAdapter (getActivity (), datas, handler);
        car_balance_list.setAdapter (adapter);
        setView ();
    }


    @Override
    protected void processLogic() {
        // If the presenter's mvpView is null, a new presenter bound to this fragment replaces it
        // before any request is made; getPayInfo makes the same check.
        if (null == mvpPresenter.mvpView) {
            mvpPresenter = createPresenter ();
        }
        // Sends the default car read through MyJsonUtils; the answer arrives in
        // onDefaultCarSuccess or onDefaultCarError.
        mvpPresenter.getDefaultCarInfo (getActivity (), MyJsonUtils.getDefaultCar (getActivity()));
    }

    private void setCarInfo() {
        // Fills the car header and then requests the statement list for this car number, whose
        // result comes back in getBalance.
        if (carBean!=null){
            carMileage.setText (carBean.getMileage ());
            carNumber.setText (carBean.getNumber ());
            carInfo.setText (carBean.getBrand ()+" "+carBean.getModel ());
            ImageLoaderUtils.displayImage (carBean.getBrandUrl (), carPic);
            mvpPresenter.getBalanceList (getActivity (), carBean.getNumber ());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
        // Request code 1 matches the car picker launched from the header click; result code 1
        // carries the chosen car under "memberCarBean".
        if (requestCode ==1&& resultCode ==1) {
            carBean= (MemberCarBean) data.getSerializableExtra ("memberCarBean");
            setCarInfo ();
        }
    }

    @Override
    public void onResume() {
        super.onResume ();
        // Reloads the list whenever the fragment resumes with a known car, so coming back from the
        // detail screen or a payment shows the current rows.
        if (carBean!=null){
            mvpPresenter.getBalanceList (getActivity (), carBean.getNumber ());
        }
    }

    @Override
    protected void setListener() {
        carRootView.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                Intent carIntent = new Intent (getActivity (), MemberCarListActivity.class);
                // The isResule extra goes to the picker launched with request code 1, whose result
                // onActivityResult handles.
                carIntent.putExtra ("isResule", true);
                startActivityForResult (carIntent, 1);
            }
        });

        car_balance_list.setOnItemClickListener (new AdapterView.OnItemClickListener () {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the car fields plus the tapped row's statement fields to the detail
                // screen; the status extra holds the row's isReceived value as parsed in
                // getBalance.
                Intent intent = new Intent(getActivity(),BalanceDetailActivity.class);
                intent.putExtra("number",carBean.getNumber ());
                intent.putExtra("logo",carBean.getBrandUrl ());
                intent.putExtra("brand",carBean.getBrand ());
                intent.putExtra("model",carBean.getModel ());
                intent.putExtra("series",carBean.getSeries ());
                intent.putExtra("mileage",carBean.getMileage ());
                intent.putExtra("discount",datas.get (position).getDiscount ());
                intent.putExtra("statements_no",datas.get (position).getStatements_no ());
                intent.putExtra("statements_time",datas.get (position).getStatements_time ());
                intent.putExtra("total_money",datas.get (position).getTotal_money ());
                intent.putExtra("money",datas.get (position).getMoney ());
                intent.putExtra("status",datas.get (position).getStatus ());
                intent.putExtra("shop_name",datas.get (position).getShop_name ());
                intent.putExtra("employee_no",datas.get (position).getEmployee_no ());
                intent.putExtra("employee_name",datas.get (position).getEmployee_name ());
                intent.putExtra("employee_mobile",datas.get (position).getEmployee_mobile ());
                intent.putExtra("shop_erpkey",datas.get (position).getShop_erpkey ());
                startActivity(intent);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView (inflater, container, savedInstanceState);
        // ButterKnife fills the @BindView fields from rootView; the Unbinder is kept so
        // onDestroyView can clear them.
        unbinder = ButterKnife.bind (this, rootView);
        return rootView;
    }

    /**
     * The response must be a JSONObject holding "payParams", or a message is shown. An empty
     * payParams object starts no payment.
     */
    @Override
    public void onGetPayInfoSuccess(Object response) {
        // Closes the dialog the handler opened before this request was sent.
        if (loadDialogUtils!=null && loadDialogUtils.isShowing ()) {
            LoadDialogUtils.closeDialog (loadDialogUtils);
        }
        try {
            JSONObject payParams = ((JSONObject) response).getJSONObject("payParams");
            if (payParams.length ()>0){
                // The six payParams values go to WeChat pay in the order appid, partnerid,
                // prepayid, noncestr, timestamp, sign; optString yields an empty string for any
                // missing key.
                IPayLogic.getIntance (getActivity (),this).startWXPay (
                        payParams.optString ("appid"),
                        payParams.optString ("partnerid"),
                        payParams.optString ("prepayid"),
                        payParams.optString ("noncestr"),
                        payParams.optString ("timestamp"),
                        payParams.optString ("sign"));

            }
        } catch (Exception e) {
            e.printStackTrace ();
            ToastUtils.showToast ("获取支付信息失败!");
        }
    }

    @Override
    public void onGetPayInfoError(Throwable e) {
        if (loadDialogUtils!=null && loadDialogUtils.isShowing ()) {
            LoadDialogUtils.closeDialog (loadDialogUtils);
        }
        ToastUtils.showToast ("网络连接失败!");
    }

    @Override
    public void getBalance(String response) {
        if (loadDialogUtils!=null && loadDialogUtils.isShowing ()) {
            LoadDialogUtils.closeDialog (loadDialogUtils);
        }
        try {
            // Clearing first makes each response replace the list rather than append to it.
            datas.clear();
            JSONObject jsonObject = new JSONObject (response);
         // getInt throws when status is missing or not numeric, and the catch below only prints
         // the error.
         if (jsonObject.getInt ("status")==200){
             JSONArray jsonArray = jsonObject.getJSONArray ("list");
             for (int i = 0; i < jsonArray.length (); i++) {
                 Balance balance = new Balance ();
                 JSONObject jsonObject1 = jsonArray.getJSONObject (i);
                 balance.setId (jsonObject1.optString ("id"));
                 balance.setErpkey (jsonObject1.optString ("erpkey"));
                 balance.setStatements_no (jsonObject1.optString ("statements_no"));
                 balance.setStatements_time (jsonObject1.optString ("statements_time"));
                 balance.setTotal_money (jsonObject1.optString ("total_money"));
                 balance.setMoney (jsonObject1.optString ("money"));
                 balance.setDiscount (jsonObject1.optString ("discount"));
                 // The server's isReceived flag is stored as the row status, which is what the
                 // detail screen later receives under "status".
                 balance.setStatus (jsonObject1.optString ("isReceived"));
                 balance.setShop_erpkey (jsonObject1.optString ("shop_erpkey"));
                 balance.setMember_erpkey (jsonObject1.optString ("member_erpkey"));
                 balance.setNumber (jsonObject1.optString ("number"));
                 balance.setEmployee_no (jsonObject1.optString ("employee_no"));
                 balance.setShop_name (jsonObject1.optString ("shop_name"));
                 balance.setEmployee_name (jsonObject1.optString ("employee_name"));
                 balance.setEmployee_mobile (jsonObject1.optString ("employee_mobile"));
                 datas.add (balance);
             }
             // With no rows, the empty page is shown with its message and set as the list's empty
             // view; otherwise it is hidden and the adapter reattached. Both branches hand datas
             // to updateListView.
             if (datas.isEmpty ()){
                 empty_page.setVisibility (View.VISIBLE);
                 empty_page_text.setText ("本车暂无结算信息");
                 car_balance_list.setEmptyView (empty_page);
                 adapter.updateListView (datas);
             }else{
                 empty_page.setVisibility (View.GONE);
                 car_balance_list.setAdapter (adapter);
                 adapter.updateListView (datas);
             }
         }
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    @Override
    public void getBError() {
        if (loadDialogUtils!=null && loadDialogUtils.isShowing ()) {
            LoadDialogUtils.closeDialog (loadDialogUtils);
        }
        ToastUtils.showToast ("网络连接失败!");
    }

    @Override
    public void onGetPrePay(String response) {
        if (loadDialogUtils!=null && loadDialogUtils.isShowing ()) {
            LoadDialogUtils.closeDialog (loadDialogUtils);
        }
        Log.d ("BalanceFragment","----预支付订单-"+response);
        try {
            JSONObject jsonObject = new JSONObject (response);
            // On status 200 the WeChat parameters sit under data.payParams; any other status shows
            // the server's "mes" text. A missing data or payParams object throws JSONException,
            // which is only printed.
            if (jsonObject.getInt ("status")==200){
                JSONObject jsonObject2 =jsonObject.getJSONObject ("data");
                jsonObject2=jsonObject2.getJSONObject ("payParams");
                IPayLogic.getIntance (getActivity (),this).startWXPay (
                        jsonObject2.optString ("appid"),
                        jsonObject2.optString ("partnerid"),
                        jsonObject2.optString ("prepayid"),
                        jsonObject2.optString ("noncestr"),
                        jsonObject2.optString ("timestamp"),
                        jsonObject2.optString ("sign"));
            }else{
                ToastUtils.showToast (jsonObject.optString ("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace ();
        }
    }

    @Override
    public void onGetPrePayError() {
        // Redraws the list rows, as onPayCancel does, before closing the dialog and reporting the
        // failure.
        adapter.notifyDataSetChanged ();
        if (loadDialogUtils!=null && loadDialogUtils.isShowing ()) {
            LoadDialogUtils.closeDialog (loadDialogUtils);
        }
        ToastUtils.showToast ("网络连接失败!");
    }

    @Override
    public void onGetStatements(String response) {
        try {
            JSONObject jsonObject = new JSONObject (response);
            if (jsonObject.getInt ("status")==200){
                JSONObject jsonObject1 =jsonObject.getJSONObject ("data");
                // A new Statements is built from the data object on every success; missing keys
                // become empty strings through optString.
                statements = new Statements();
                statements.setSign (jsonObject1.optString ("sign"));
                statements.setResCode (jsonObject1.optString ("resCode"));
                statements.setMchId (jsonObject1.optString ("mchId"));
                statements.setChannelId (jsonObject1.optString ("channelId"));
                statements.setChannelMchId (jsonObject1.optString ("channelMchId"));
                statements.setResKey (jsonObject1.optString ("resKey"));
                statements.setReqKey (jsonObject1.optString ("reqKey"));
                statements.setAppId (jsonObject1.optString ("appId"));
                statements.setAppSecret (jsonObject1.optString ("appSecret"));
                statements.setRetCode (jsonObject1.optString ("retCode"));
                statements.setRetMsg (jsonObject1.optString ("retMsg"));
                // The prepay request uses the row at position, the one chosen by the last handler
                // message. It sends that row's statement number, the shop name with a fixed suffix
                // as subject, and the number again in the body. It also sends the address from
                // getIPAddress and the request and response keys just parsed.
                mvpPresenter.GetPrePay (getActivity (),datas.get (position).getStatements_no (),datas.get (position).getShop_name ()+"结算单", "单号："+datas.get (position).getStatements_no (),getIPAddress (getActivity ()),statements.getReqKey (),statements.getResKey ());
            }else{
                ToastUtils.showToast (jsonObject.optString ("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace ();
        }
    }

    @Override
    public void onGetStatementsError() {
        adapter.notifyDataSetChanged ();
        if (loadDialogUtils!=null && loadDialogUtils.isShowing ()) {
            LoadDialogUtils.closeDialog (loadDialogUtils);
        }
        ToastUtils.showToast ("网络连接失败!");
    }

    @Override
    public void onUpdateSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject (response);
            if (jsonObject.getInt ("status")==200){

            }else{
                ToastUtils.showToast (jsonObject.optString ("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace ();
        }
    }

    @Override
    public void onUpdateError() {
        if (loadDialogUtils!=null && loadDialogUtils.isShowing ()) {
            LoadDialogUtils.closeDialog (loadDialogUtils);
        }
        ToastUtils.showToast ("网络连接失败!");
    }

    private void setView() {
        // ViewInitUtil prepares the car header views; the arrow icon is set afterwards, so it
        // replaces any image the helper set on moreCar.
        ViewInitUtil.setCarInfoView (getActivity (), carRootView, carPic, carInfo, carNumber,carMileage, moreCar);
        moreCar.setImageResource (R.mipmap.icon_right_gray);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView ();
        // Clears the ButterKnife-bound views; those fields stay null until the view is created
        // again.
        unbinder.unbind ();
    }

    // 这个函数能够获取到本地ip地址
    @SuppressLint("WifiManagerPotentialLeak")
    public String getIPAddress(Context context) {
        // Returns this device's IPv4 address as text. It returns null when no network is
        // connected, when the active type is neither mobile nor Wi-Fi, or when the interface
        // lookup throws. On mobile it takes the first non-loopback IPv4 address in interface
        // enumeration order; on Wi-Fi it converts WifiManager's integer address.
        NetworkInfo info = ((ConnectivityManager) context
                .getSystemService (Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo ();
        if (info != null && info.isConnected ()) {
            if (info.getType () == ConnectivityManager.TYPE_MOBILE) {
                try {
                    //Loop through all the network interface devices
                    for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces (); en.hasMoreElements (); ) {
                        NetworkInterface intf = en.nextElement ();
                        //Loop through all the ip addresses of the current network interface
                        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses (); enumIpAddr.hasMoreElements (); ) {
                            InetAddress inetAddress = enumIpAddr.nextElement ();
                            //Filter out loopback address and other illegal ip address
                            if (!inetAddress.isLoopbackAddress () && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress ();
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace ();
                }

            } else if (info.getType () == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) context.getSystemService (Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo ();
                int ipAddress = wifiInfo.getIpAddress ();

                return intIP2StringIP (ipAddress);
            }
        } else {
            //当前无网络连接,请在设置中打开网络
            return null;
        }
        return null;
    }


    public String intIP2StringIP(int ip) {
        return (ip & 0xFF) + "." +
                ((ip >> 8) & 0xFF) + "." +
                ((ip >> 16) & 0xFF) + "." +
                (ip >> 24 & 0xFF);

    }

    /**
     * Index into datas of the row being paid. The handler sets it, and getPayInfo, canclePay and
     * onGetStatements read it, so it must be set before any of them runs.
     */
    private int position = 0;
    /**
     * Message 1, with the row index in arg1, opens the loading dialog, records the index and
     * requests the pay info; other message codes are ignored.
     */
    Handler handler = new Handler () {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage (msg);
            switch (msg.what) {
                case 1:
                    loadDialogUtils = LoadDialogUtils.createLoadingDialog (getActivity (), "正在获取支付信息...", false);
                    position = msg.arg1;
                    getPayInfo ();

                    break;
            }
        }

    };
    private ArrayList<String> carlist = new ArrayList<String> ();
    private ArrayList<Map<String, String>> list = new ArrayList<> ();

    private void getPayInfo() {
        try {
            // Builds the pay-info request for the row at position. It holds the statement number,
            // the shop name plus a fixed suffix as subject, the number again in the body, and the
            // client IP. A null address leaves clientIp out, since JSONObject.put with a null
            // value removes the key.
            JSONObject params = new JSONObject ();
            params.put ("statementsNo", datas.get (position).getStatements_no ());
            params.put ("subject",datas.get (position).getShop_name ()+"结算单");
            params.put ("body", "单号："+datas.get (position).getStatements_no ());
            params.put ("clientIp", getIPAddress (getActivity ()));
            if (null == mvpPresenter.mvpView) {
                mvpPresenter = createPresenter ();
            }
            mvpPresenter.getPayInfo (getActivity (), params.toString ());
        } catch (JSONException e) {
            e.printStackTrace ();
        }
    }

    private void canclePay(){
        try{
            JSONObject params = new JSONObject ();
            params.put ("statementsNo", datas.get (position).getStatements_no ());
            mvpPresenter.updatePayState(getActivity (),params.toString ());
        }catch (Exception e){
            e.printStackTrace ();
        }

    }

    @Override
    public void onDefaultCarSuccess(String response) {
        try{
            JSONObject jsonObject = new JSONObject(response);
            // Without a defaultCar key the car header is hidden and no list is requested; with
            // one, the car is parsed and shown and its list is requested.
            if (jsonObject.has("defaultCar")){
                carBean =
                        MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar"));

                setCarInfo();
                carRootView.setVisibility(View.VISIBLE);
            }else{
                carRootView.setVisibility(View.GONE);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDefaultCarError(Throwable e) {

    }

    @Override
    public void onPaySuccess() {
        // Requests the list again after a successful payment so the rows show the server's state
        // after paying.
        mvpPresenter.getBalanceList (getActivity (), carBean.getNumber ());
    }

    @Override
    public void onPayCancel() {
        // Only redraws the rows; no request is sent on cancel.
        if (adapter!=null){
            adapter.notifyDataSetChanged ();
        }
    }


    @Override
    public void onPayError(int error_code, String message) {

    }

    /**
     * Only WeChat pay starts from this screen.
     */
    @Override
    public void onICBCPaySuccess(PayResultVO payResultVO) {

    }

    @Override
    public void onPayICBCError(PayResultVO payResultVO) {

    }
}
