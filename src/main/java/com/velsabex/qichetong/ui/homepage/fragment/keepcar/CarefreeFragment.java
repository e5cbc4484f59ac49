/*
 * Shows the signed-in member's selected car and its service contract, either as one HTML page in
 * the WebView or as a list of PDF contracts the member can open and confirm. Loading starts in
 * processLogic, and is repeated on pull-to-refresh and on the local "idchanged" broadcast; each
 * time judgeLoginStatus picks one of three paths by login and member state. For a member with a
 * car, the presenter's onDefaultCarSuccess callback feeds setCarInfo, which requests the contract;
 * onCampactSuccess then fills the WebView or the shared contractBeanList. Tapping the car row
 * opens the car list for result, and the chosen car goes through setCarInfo again. Confirming an
 * unagreed contract fetches network time, submits it through the presenter, and reports the
 * outcome in onFreeIndexSuccess.
 */
package com.velsabex.qichetong.ui.homepage.fragment.keepcar;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.mylhyl.superdialog.SuperDialog;
import com.yanzhenjie.permission.AndPermission;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.keepcar.ContractBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.keepcar.CarefreePresenter;
import com.velsabex.qichetong.ui.homepage.adapter.keepcar.ContractListBaseQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.view.MyContractPopupWindow;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.GetNetTimeThread;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.keepcar.CarefreeView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarefreeFragment extends BaseMvpFragment<CarefreePresenter> implements CarefreeView {
    @BindView(R.id.carefree_pullToRefreshLayout)
    SpringView careFreePullToRefreshLayout;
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
    @BindView(R.id.parentview)
    RelativeLayout parentview;
    @BindView(R.id.carefree_webview)
    WebView webView;
    @BindView(R.id.carefree_no_tv)
    TextView no_car_tv;
    @BindView(R.id.carefree_recyclerview)
    RecyclerView careFreeRecyclerView;
    @BindView(R.id.carefree_contract_title)
    TextView careFreeContractTitle;
    @BindView(R.id.carefree_contract_rootview)
    LinearLayout contractRootView;

    /**
     * Created in setContractListView and repopulated from contractBeanList by onCampactSuccess.
     */
    private ContractListBaseQuickAdapter contractListAdapter;

    Unbinder unbinder;
    /**
     * Shared by the adapter and the item-click handler, so the click position i indexes the same
     * contract the row shows.
     */
    List<ContractBean> contractBeanList;
    private List<String> carlist;
    private List<String> vinlist;
    private List<String> typeList;
    private Map<String, MemberCarBean> numberMap;
    private Map<String, MemberCarBean> vinMap;

    private static final String TAG = "CarefreeFragment";

    private String memberepk = "";
    /**
     * Holds the last HTML contract body received, as loaded into the WebView.
     */
    private String contractStr = null;
    /**
     * Created in processLogic and replaced with a "submitting" dialog when a contract is
     * confirmed; closed by the success and error callbacks.
     */
    private Dialog loadDialogUtils;
    /**
     * Taken from each contract response; only "1" lets a contract be submitted, and any other
     * value shows the real-name dialog instead.
     */
    private String isVerfiy;

    public static CarefreeFragment newInstance(String code) {
        return new CarefreeFragment();
    }

    @Override
    protected CarefreePresenter createPresenter() {
        return new CarefreePresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        Log.i(TAG, "loadViewLayout: ");
        return inflater.inflate(R.layout.fragment_carefree, null);
    }

    @Override
    protected void bindViews(View view) {
        ViewInitUtil.setWebView(getActivity(), webView);
        // While a finger is on the WebView, the pull-to-refresh layout is disabled so that
        // scrolling the page is not read as a pull. It is enabled again on ACTION_UP.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        //一松手就执行这里
                        careFreePullToRefreshLayout.setEnable(true);
                        break;
                    default:
                        //一拉就执行这里
                        careFreePullToRefreshLayout.setEnable(false);
                        break;
                }
                // Returning false leaves the event unconsumed, so the WebView still scrolls and
                // handles taps.
                return false;
            }
        });
        // Sets up the contract list's adapter and click handling, then styles the car row and
        // title in setView.
        setContractListView();
        setView();
        careFreePullToRefreshLayout.setHeader(new MyDefaultHeader(getActivity()));
    }

    @Override
    protected void processLogic() {
        Log.i(TAG, "processLogic: ");
        // The lists and maps start empty. contractBeanList must exist before onCampactSuccess adds
        // parsed contracts to it.
        contractBeanList = new ArrayList<>();
        carlist = new ArrayList<>();
        vinlist = new ArrayList<>();
        typeList = new ArrayList<>();
        numberMap = new LinkedHashMap<>();
        vinMap = new LinkedHashMap<>();
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), "正在获取中...");
        // Starts the first load. The same method runs again on refresh and on the login broadcast.
        judgeLoginStatus();
    }

    @Override
    protected void setListener() {
        careFreePullToRefreshLayout.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                judgeLoginStatus();
            }

            @Override
            public void onLoadmore() {
                // There is no paging, so a load-more gesture just ends the spring state at once.
                careFreePullToRefreshLayout.onFinishFreshAndLoad();
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        Log.i(TAG, "onCreateView: ");
        // Binds the annotated fields against the root view produced by the base class.
        unbinder = ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroyView, so each created view has exactly one
        // live receiver.
        registerDynamicReceiver();
        return rootView;
    }

    @OnClick({R.id.car_root_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_root_view:
                //选择车辆
                Intent intent = new Intent(getActivity(), MemberCarListActivity.class);
                // Request code 1 is matched in onActivityResult, where the chosen car comes back
                // as the "memberCarBean" extra.
                intent.putExtra("isResule", true);
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * 获取协议回调
     *
     * @param response
     */
    @Override
    public void onCampactSuccess(String response) {
        // The dialog and refresh state are ended before parsing, so they finish even when the
        // response is malformed.
        LoadDialogUtils.closeDialog(loadDialogUtils);
        careFreePullToRefreshLayout.onFinishFreshAndLoad();
        // Clears the old contracts first, so a response without contractPdfList leaves the list
        // empty instead of stale.
        if (contractBeanList != null) {
            contractBeanList.clear();
            contractListAdapter.notifyDataSetChanged();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Responses with any status other than 200 change nothing beyond the clearing above.
            if (jsonObject.optInt("status") == 200) {
                // An HTML "contract" switches the view to the WebView and hides the list.
                if (jsonObject.has("contract")) {
                    contractStr = jsonObject.optString("contract");

                    webView.setVisibility(View.VISIBLE);
                    contractRootView.setVisibility(View.GONE);
                    webView.loadDataWithBaseURL(null, contractStr, "text/html", "UTF-8", null);
                }
                isVerfiy = jsonObject.optString("isVerfiy");
                // If both keys are present, the PDF list wins, because its visibility change runs
                // last. For example, {"status":200,"contract":"…","contractPdfList":[…]} ends with
                // the WebView hidden.
                if (jsonObject.has("contractPdfList")) {
                    webView.setVisibility(View.GONE);
                    contractRootView.setVisibility(View.VISIBLE);
                    JSONArray jsonArray = jsonObject.optJSONArray("contractPdfList");
                    // A key missing from an entry leaves that ContractBean field unset; the bean
                    // is still added.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        ContractBean contractBean = new ContractBean();
                        if (object.has("erpkey")) {
                            contractBean.setErpkey(object.optString("erpkey"));
                        }
                        if (object.has("agree")) {
                            contractBean.setAgree(object.optString("agree"));
                        }
                        if (object.has("contractNumber")) {
                            contractBean.setContractNumber(object.optString("contractNumber"));
                        }
                        if (object.has("contractPath")) {
                            // The path is passed through MyStringUtil.checkUrl before it is stored
                            // as the PDF URL.
                            contractBean.setPdfUrl(MyStringUtil.checkUrl(object.optString("contractPath")));
                        }
                        if (object.has("versionName")){
                            contractBean.setContractName(object.optString("versionName"));
                        }
                        contractBeanList.add(contractBean);
                    }
                    // Hands the refilled shared list back to the adapter so that it redraws.
                    contractListAdapter.setNewData(contractBeanList);
                }
            }
        } catch (Exception e) {
            // JSON or parsing failures are only printed; the screen keeps whatever state was
            // reached.
            e.printStackTrace();
        }
    }

    @Override
    public void onCampactError() {
        // On failure, ends the loading and refresh state and shows a short toast.
        LoadDialogUtils.closeDialog(loadDialogUtils);
        careFreePullToRefreshLayout.onFinishFreshAndLoad();
        MyToast.showToastSHORT(getActivity(), "获取失败");
    }


    private void setCarInfo(MemberCarBean memberCarBean) {
        // A null car changes nothing and requests nothing.
        if (memberCarBean != null) {
            carMileage.setText(memberCarBean.getMileage());
            carNumber.setText(memberCarBean.getNumber());
            carInfo.setText(memberCarBean.getBrand() + " " + memberCarBean.getModel());
            ImageLoaderUtils.displayImage(memberCarBean.getBrandUrl(), carPic);
            if (mvpPresenter == null) {
                mvpPresenter = createPresenter();
            }
            // Requests contracts for this car using its car key and the member key. The result
            // arrives in onCampactSuccess or onCampactError.
            mvpPresenter.getCpmpact(getActivity(), memberCarBean.getCarErpkey(), CommonUtil.CheckMember(getActivity()), "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 counts as a car selection; any other result keeps
        // the current car.
        if (requestCode == 1 && resultCode == 1) {
            MemberCarBean memberCarBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
            setCarInfo(memberCarBean);
        }
    }

    private void setContractListView() {
        // The adapter is given the shared list, so the indices used in the click handler line up
        // with the rows.
        contractListAdapter = new ContractListBaseQuickAdapter(getActivity(), contractBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        careFreeRecyclerView.setLayoutManager(linearLayoutManager);
        careFreeRecyclerView.setAdapter(contractListAdapter);
        contractListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int i) {
                // The contract popup opens only when both storage permissions are held; otherwise
                // a rationale dialog is shown.
                if (AndPermission.hasPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // The button reads "确认" when agree is "0" and "取消" otherwise. Pressing it
                    // always dismisses the popup.
                    new MyContractPopupWindow(getActivity(), "合同", contractBeanList.get(i).getContent(), contractBeanList.get(i).getPdfUrl(), "0".equals(contractBeanList.get(i).getAgree())?"确认":"取消",
                            new MyContractPopupWindow.OnButClickListen() {
                                @Override
                                public void onSubmitClick(PopupWindow view) {
                                    // Only an unagreed contract (agree "0") leads to a submission.
                                    // For any other value, pressing the button just closes the
                                    // popup.
                                    if ("0".equals(contractBeanList.get(i).getAgree())) {
                                        if ("1".equals(isVerfiy)) {
                                            // Network time is fetched first, and the submission is
                                            // made in the callback with that time string.
                                            new GetNetTimeThread(new GetNetTimeThread.DoSomeThing() {
                                                @Override
                                                public void someThing(String time) {
                                                    loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), getResources().getString(R.string.submiting));
                                                    // Submits with the member key, the car number shown
                                                    // on screen, the fixed value "1" and this contract's
                                                    // key. The result arrives in onFreeIndexSuccess or
                                                    // onFreeIndexError.
                                                    mvpPresenter.sendFreeIndex(getActivity(), "app/keepCar/commitKeepCarContract", time, CommonUtil.CheckMember(getActivity()), carNumber.getText().toString().trim(), "1",contractBeanList.get(i).getErpkey());
                                                }
                                            }).start();
                                        } else {
                                            ViewInitUtil.showRealNameApproveDialog(getActivity(), "");
                                        }
                                    }
                                    view.dismiss();
                                }
                            });
                } else {
                    // Request code 1003 identifies this storage-permission request.
                    AndPermissionUtils.showRationaleDialog(getActivity(), 1003, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                }

            }
        });
        // Turns off the list's own nested scrolling, so the surrounding layout scrolls it as one
        // piece.
        careFreeRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onFreeIndexSuccess(String response) {
        // Closes the dialog only if it is still showing.
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        System.out.println("======onFreeIndexSuccess=======" + response.toString());
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Status 200 builds a non-cancelable dialog with the server message and a confirm
            // button that does nothing else. Any other status shows the message as a toast.
            switch (jsonObject.optInt("status")) {
                case 200:
                    new SuperDialog.Builder(getActivity())
                            .setRadius(10)
                            .setMessage(jsonObject.optString("mes"))
                            .setCancelable(false)
                            .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .build();
                    break;
                default:
                    MyToast.showToastSHORT(getActivity(), jsonObject.optString("mes"));
                    break;

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFreeIndexError() {
        // On a failed submission, only the loading dialog is closed.
        LoadDialogUtils.closeDialog(loadDialogUtils);

    }

    IdChangeReceiver receiver;

    /**
     * 动态注册
     */
    private void registerDynamicReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.velsabex.qichetong.idchanged");
        // Each registration replaces this field, so onDestroyView unregisters the instance made
        // for the current view.
        receiver = new IdChangeReceiver();

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, intentFilter);
        System.out.println(" rigister receiver 222222kkkk------------------------------------------------------------------------------------------");
    }

    public class IdChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Checks the action again, so only the "idchanged" broadcast reloads the screen.
            if (intent.getAction().equals("com.velsabex.qichetong.idchanged")) {
                LogUtil.i("dev", "CarefreeFragment========" + "onReceive: 登录状态改变");
                judgeLoginStatus();
            }
        }
    }


    private void judgeLoginStatus() {
        // Reads the stored member key, defaulting to an empty string; here it is only logged.
        memberepk = (String) SPUtil.get(getActivity(), "userinfo", "member_erpkey", "");
        Log.e(TAG, "onReceive: " + memberepk);
        System.out.println("on receive id changed---------------------------------------");
        Log.e(TAG, "onReceive: " + "收到广播");
        //活动中用户没有登录
        if (MyStringUtil.isEmpty(CommonUtil.CheckLogin(getActivity()))) {
            no_car_tv.setVisibility(View.VISIBLE);
            contractRootView.setVisibility(View.GONE);
            no_car_tv.setText("请确认【登录】状态后，前往门店服务台咨询");
            mvpPresenter.getCpmpact(getActivity(), "", "", "");
            carRootView.setVisibility(View.GONE);
        } else {
            // The presenter is recreated when its view reference has been dropped.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            //用户登录了，但是没有车辆
            if (MyStringUtil.isEmpty(CommonUtil.CheckMember(getActivity()))) {
                mvpPresenter.getCpmpact(getActivity(), "", "", "");
                carNumber.setText("无可选车辆");
                no_car_tv.setText("您还没有购买【养车无忧服务】的车辆,请前往线下门店购买");
                no_car_tv.setVisibility(View.VISIBLE);
                contractRootView.setVisibility(View.GONE);
                carRootView.setVisibility(View.GONE);
            } else {
                // With both login and member key present, the default car is requested, and the
                // flow continues in onDefaultCarSuccess.
                if (mvpPresenter == null) {
                    mvpPresenter = createPresenter();
                }
                //用户登录了，也有车辆
                mvpPresenter.getDefaultCarInfo(getActivity(), MyJsonUtils.getDefaultCar(getActivity()));
            }
        }

    }

    @Override
    public void onDefaultCarSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // With a "defaultCar" object, the car is shown and its contracts are loaded. Without
            // one, the car row is hidden and contracts are requested with empty keys.
            if (jsonObject.has("defaultCar")) {
                MemberCarBean memberCarBean = MyJsonUtils.getMemberCar(jsonObject.getJSONObject("defaultCar"));
                setCarInfo(memberCarBean);
                carRootView.setVisibility(View.VISIBLE);
            } else {
                carRootView.setVisibility(View.GONE);
                mvpPresenter.getCpmpact(getActivity(), "", "", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDefaultCarError(Throwable e) {
        // On failure, ends the loading and refresh state without changing the views.
        LoadDialogUtils.closeDialog(loadDialogUtils);
        careFreePullToRefreshLayout.onFinishFreshAndLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so broadcasts stop reaching this fragment
        // once its view is gone.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        System.out.println(" unrigister receiver 33333333------------------------------------------------------------------------------------------");
    }

    private void setView() {
        // Applies the shared car-row styling, then swaps the arrow icon for this screen.
        ViewInitUtil.setCarInfoView(getActivity(), carRootView, carPic, carInfo, carNumber, carMileage, moreCar);
        moreCar.setImageResource(R.mipmap.icon_right_black);
        // The padding, margin, text size and color for the contract title are set by
        // ScreenSizeUtil.configView.
        ScreenSizeUtil.configView(careFreeContractTitle, getActivity(), new int[]{0, 10, 0, 10}, new int[]{30, 10, 0, 10}, 28, R.color.text_color_4D4D4D);
        careFreeContractTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    }

}
