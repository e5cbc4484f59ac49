/*
 * Drives a wash-car order screen. It picks one of two panels from the stored login and member
 * keys, fetches the member's cars, a banner image and a help list through the presenter, and lists
 * each car with a non-empty xckzzrq in a WashCarAdapter. lazyLoad shows a loading dialog, starts
 * the presenter requests and calls selectedPage, and each presenter callback closes that dialog
 * and updates the views. Once a car is chosen, networkTask runs on a new thread, measures the gap
 * between the server clock and the local clock, and posts it to MyHandler on the main thread. A
 * local broadcast receiver, registered at inflation and unregistered in onDestroy, reruns
 * selectedPage when the login id changes.
 */
package com.velsabex.qichetong.ui.unusedorold.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.mylhyl.superdialog.SuperDialog;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.mine.washcar.CarefreeBean;
import com.velsabex.qichetong.ui.login.activity.LoginActivity;
import com.velsabex.qichetong.ui.mine.adapter.washcar.WashCarAdapter;
import com.velsabex.qichetong.ui.unusedorold.presenter.MakeOrderPresenter;
import com.velsabex.qichetong.ui.unusedorold.view.MakeOrderView;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ListViewUtil;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.SPUtil;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;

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

@SuppressLint("LongLogTag")
public class MakeOrderFragment extends BaseMvpFragment<MakeOrderPresenter> implements MakeOrderView {
    /**
     * Shown whenever the user is logged in, whether or not they are a member; it is hidden when
     * xiche_login_failed is shown.
     */
    @BindView(R.id.xiche_login_success)
    LinearLayout xiche_login_success;
    @BindView(R.id.xiche_login_failed)
    LinearLayout xiche_login_failed;
    @BindView(R.id.make_order_scrollview)
    ScrollView scrollView;
    @BindView(R.id.xiche_selectCar_rl)
    RelativeLayout xiche_mendian__rel;
    @BindView(R.id.xiche_selectCar_tv)
    TextView xiche_mendian_text;
    @BindView(R.id.xiche_xiche_card)
    TextView xiche_xiche_card;
    @BindView(R.id.make_order_image)
    ImageView image;
    @BindView(R.id.make_order_btn)
    Button btn;
    @BindView(R.id.make_order_hint)
    TextView hint;
    @BindView(R.id.make_order_text)
    TextView text;
    @BindView(R.id.make_order_listView)
    ListViewUtil listview;
    Unbinder unbinder;
    private static final String TAG = "dev_MakeOrderFragment";
    /**
     * carNumberList and carMemberErpkeys stay index-aligned: entry i of each comes from the same
     * kept car in getCarInfo.
     */
    List<String> carNumberList;

    List<String> carMemberErpkeys;
    CarefreeBean carefreeBean;
    /**
     * Index of the chosen car in both parallel lists; MyHandler reads it later on the main thread.
     */
    private int currentPosition;
    MyHandler handler;
    /**
     * True when selectedPage started the car request, so getCarInfo picks the first car itself;
     * false when a click started it, so a picker dialog is shown instead.
     */
    boolean isCheckMember = false;
    IdChangeReceiver idReceiver = null;
    /**
     * Created in lazyLoad; every presenter callback closes it only if it is still showing.
     */
    private Dialog loadDialogUtils;
    private WashCarAdapter washCarAdapter;
    /**
     * Re-read from CommonUtil.CheckMember in selectedPage and getCarInfo; an empty string means
     * not a member.
     */
    private String memberkey = "";
    /**
     * member_erpkey of the chosen car, taken from carMemberErpkeys at the same index as
     * currentPosition.
     */
    private String member = "";
    private List<CarefreeBean> carefreeBeanList = new ArrayList<CarefreeBean>();
    /**
     * The order button opens LoginActivity. The car row asks for the car list only when the
     * network is up, and it clears isCheckMember so the reply opens a picker. The card text only
     * logs.
     */
    @OnClick({R.id.xiche_selectCar_rl, R.id.xiche_xiche_card, R.id.make_order_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.make_order_btn:
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.xiche_selectCar_rl:
                if (CommonUtil.isNetworkAvailable(getActivity())) {
                    Log.i(TAG, "onClick: 有网: ");
                    // A presenter whose view reference is null is rebuilt so its callbacks reach
                    // this fragment.
                    if (mvpPresenter.mvpView == null) {
                        mvpPresenter = createPresenter();
                    }
                    isCheckMember = false;
                    // The member key comes from the "userinfo" preferences and defaults to "" when
                    // absent.
                    mvpPresenter.getCarInfo(getActivity(), (String) SPUtil.get(getActivity(),
                                    "userinfo",
                                    "member_erpkey",
                                    ""));

                } else {
                    Log.i(TAG, "onClick: 没有网: ");
                }
                break;
            case R.id.xiche_xiche_card:
                Log.i(TAG, "onClick:--->xiche_xiche_card ");
                break;
        }
    }

    @Override
    protected MakeOrderPresenter createPresenter() {
        return new MakeOrderPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        Log.i(TAG, "loadViewLayout: ");
        // With a null parent the inflated root is not attached here, and its layout params from
        // the XML are not applied.
        View view = inflater.inflate(R.layout.make_order_layout, null);
        // The id-change receiver is registered on the first inflation only; onDestroy
        // unregisters it.
        registerDynamicReceiver();
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView: ");
        View rootView = super.onCreateView(inflater,
                container,
                savedInstanceState);

        // Binding needs the root view returned by super; the views stay bound until onDestroyView
        // calls unbinder.unbind().
        unbinder = ButterKnife.bind(this, rootView);
        // Clearing focusability keeps the embedded list from taking focus inside the ScrollView.
        listview.setFocusable(false);

        // Built on the thread running onCreateView, so messages posted from networkTask are
        // handled on the main thread.
        handler = new MyHandler();
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        Log.i(TAG, "lazyLoad: ");
        super.lazyLoad();
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        //loading提示
        String dialog = "正在获取中...";
        loadDialogUtils = LoadDialogUtils.createLoadingDialog(getActivity(), dialog);

        mvpPresenter.getHelpList(getActivity());
        mvpPresenter.getImage(getActivity(),"8");
        selectedPage();
    }


    /**
     * Three outcomes: no member key and no login shows the failed panel; no member key but logged
     * in shows the success panel with no request; a member shows the success panel, sets
     * isCheckMember and asks for cars when the network is up.
     */
    private void selectedPage() {
        Log.i(TAG, "selectedPage: 查看一下CommonUtil.CheckLogin(getActivity())---->\n" + CommonUtil.CheckLogin(getActivity()));
        Log.i(TAG, "selectedPage: ");
        memberkey = CommonUtil.CheckMember(getActivity());
        Log.i(TAG, "selectedPage: \nmemberkey--->" + memberkey);
        if (memberkey.equals("")) {
            if (CommonUtil.CheckLogin(getActivity()).equals("")) {
                Log.i(TAG, "selectedPage: 未登录");
                xiche_login_failed.setVisibility(View.VISIBLE);
                xiche_login_success.setVisibility(View.GONE);

            } else {
                Log.i(TAG, "selectedPage: 不是会员");
                xiche_login_failed.setVisibility(View.GONE);
                xiche_login_success.setVisibility(View.VISIBLE);

            }
        } else {
            Log.i(TAG, "selectedPage: 是会员");
            xiche_login_failed.setVisibility(View.GONE);
            xiche_login_success.setVisibility(View.VISIBLE);
            isCheckMember = true;
            if (CommonUtil.isNetworkAvailable(getActivity())) {
                Log.i(TAG, "selectedPage: 有网: ");
                if (mvpPresenter.mvpView == null) {
                    mvpPresenter = createPresenter();
                }

                mvpPresenter.getCarInfo(getActivity(), (String) SPUtil.get(getActivity(),
                                "userinfo",
                                "member_erpkey",
                                ""));
            } else {
                Log.i(TAG, "selectedPage: 没有网");
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until the next bind, which IdChangeReceiver
        // checks before reloading.
        unbinder.unbind();
    }

    /**
     * Stores code in the arguments Bundle under the key "data".
     */
    public static MakeOrderFragment newInstance(String code) {
        MakeOrderFragment makeOrderFragment = new MakeOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", code);
        makeOrderFragment.setArguments(bundle);
        return makeOrderFragment;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void bindViews(View view) {
        Log.i(TAG, "bindViews: ");
        // The car lists must exist before any car response arrives, because getCarInfo clears them
        // first.
        carMemberErpkeys = new ArrayList<>();
        carNumberList = new ArrayList<>();

    }

    @Override
    protected void processLogic() {
        Log.i(TAG, "processLogic: ");
    }

    @Override
    public void onStart() {

        super.onStart();

    }

    @Override
    public void onStop() {

        super.onStop();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in registerDynamicReceiver on the same LocalBroadcastManager
        // instance.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(idReceiver);
    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    public void onPause() {

        super.onPause();

    }


    @Override
    public void getCarInfo(String response) {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        Log.e(TAG, "getCarInfo: " + response);
        // Clearing all three lists together keeps them aligned with each other, and MyHandler's
        // bounds check depends on that.
        carNumberList.clear();
        carMemberErpkeys.clear();
        carefreeBeanList.clear();

        memberkey = CommonUtil.CheckMember(getActivity());
        Log.i(TAG, "getCarInfo: \nmemberkey---->" + memberkey);
        if (memberkey.equals("")) {
            if (CommonUtil.CheckLogin(getActivity()).equals("")) {
                Log.i(TAG, "selectedPage: 未登录");
                xiche_login_failed.setVisibility(View.VISIBLE);
                xiche_login_success.setVisibility(View.GONE);

            } else {
                Log.i(TAG, "selectedPage: 不是会员");
                xiche_login_failed.setVisibility(View.GONE);
                xiche_login_success.setVisibility(View.VISIBLE);
            }
        } else {
            Log.i(TAG, "getCarInfo: 是会员");
            try {
                JSONObject jsonObject = new JSONObject(response);
                int status = jsonObject.getInt("status");
                if (status == 200) {
                    JSONArray jsonArray = jsonObject.getJSONArray("cars");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // Only cars with a non-empty xckzzrq are kept. For example, three cars
                        // with the second one empty give lists of size 2, so picker position 1
                        // maps to the third car.
                        if (!jsonObject1.getString("xckzzrq").isEmpty()){
                            carefreeBean = new CarefreeBean();
                            carefreeBean.setNumber(jsonObject1.getString("number"));
                            carefreeBean.setXckqsrq(jsonObject1.getString("xckqsrq"));
                            carefreeBean.setXckzzrq(jsonObject1.getString("xckzzrq"));
                            carefreeBean.setXhkh(jsonObject1.getString("xckh"));

                            // optString yields "" for a missing member_erpkey, while a missing key
                            // read with getString throws and ends the whole parse with the lists
                            // only partly filled.
                            carMemberErpkeys.add(jsonObject1.optString("member_erpkey"));
                            carNumberList.add(jsonObject1.getString("number"));
                            carefreeBeanList.add(carefreeBean);
                        }
                    }
                    // A fresh adapter is built for each response over the same carefreeBeanList
                    // instance.
                    washCarAdapter = new WashCarAdapter(getActivity(),carefreeBeanList);
                    listview.setAdapter(washCarAdapter);
                    washCarAdapter.updateListView(carefreeBeanList);

                    // The empty-state text and hint appear only when no car passed the xckzzrq
                    // filter.
                    if (carefreeBeanList.size() > 0){
                        text.setVisibility(View.GONE);
                        hint.setVisibility(View.GONE);
                    }else {
                        text.setVisibility(View.VISIBLE);
                        hint.setVisibility(View.VISIBLE);
                    }
                    // carNumberList gets one entry per kept car, so a size of zero means every car
                    // was filtered out or the array was empty.
                    if (carNumberList.size() == 0) {
                        if (CommonUtil.CheckLogin(getActivity()).equals("")) {
                            Log.i(TAG, "selectedPage: 未登录");
                        xiche_login_failed.setVisibility(View.VISIBLE);
                        xiche_login_success.setVisibility(View.GONE);
                    } else {
                        //洗车服务过期
                        Log.i(TAG, "selectedPage: 洗车服务不在有效期");
                        xiche_login_failed.setVisibility(View.GONE);
                        xiche_login_success.setVisibility(View.VISIBLE);
                    }
                    } else {
                        Log.i(TAG, "getCarInfo: 洗车服务还在有效期内");
                        xiche_login_failed.setVisibility(View.GONE);
                        xiche_login_success.setVisibility(View.VISIBLE);
                        // Picking an item records its index and member_erpkey, then starts the
                        // clock request for that car.
                        if (!isCheckMember) {
                            //选择车辆
                            new SuperDialog.Builder(getActivity())
                                    .setShowAtLocation(Gravity.CENTER_VERTICAL, 0, 0)
                                    .setCanceledOnTouchOutside(false)
                                    .setItems(carNumberList,
                                            getResources().getColor(R.color.black),
                                            40,
                                            100,
                                            new SuperDialog.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(int position) {
                                                    xiche_mendian_text.setText(carNumberList.get(position));
                                                    currentPosition = position;
                                                    member = carMemberErpkeys.get(position);

                                                    Log.e(TAG, "onItemClick: " + carNumberList.get(position));
                                                    Log.e(TAG, "onItemClick: " + position);

                                                    new Thread(networkTask).start();
                                                }
                                            })
                                    .build();
                        }else {
                            // On the member path the first kept car is chosen without asking; the
                            // list is non-empty here because of the size check above.
                            xiche_mendian_text.setText(carNumberList.get(0));
                            member = carMemberErpkeys.get(0);
                            currentPosition = 0;
                            new Thread(networkTask).start();
                        }

                    }

                } else {
                    Log.i(TAG, "getCarInfo: error");
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }


    }


    @Override
    public void onCarError() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        Log.i(TAG, "onCarError: ");
    }


    //洗车帮助
    @Override
    public void getHelpSuccess(String response) {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
    }


    @Override
    public void onHelpError() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        Log.i(TAG, "onHelpError: ");
    }

    /**
     * Measures the server's Date header minus the local time taken before connecting. For example,
     * a local time of 1000 and a server date of 1500 give "500". The HTTP Date header has
     * one-second resolution, and getDate returns 0 when the header is absent.
     */
    Runnable networkTask = new Runnable() {

        @Override
        public void run() {
            Message msg = new Message();
            try {
                long ln1 = System.currentTimeMillis();
                Log.i(TAG, "run: \nln1--->" + ln1);
                URL url = new URL(com.velsabex.qichetong.base.NewCommonAclient.timeUrl());
                URLConnection uc = url.openConnection();
                // Turning off caches makes the Date value come from a fresh response rather than a
                // stored one.
                uc.setUseCaches(false);
                uc.connect();
                long ld = uc.getDate();
                if (uc instanceof HttpURLConnection) {
                    ((HttpURLConnection) uc).disconnect();
                }
                String time = String.valueOf((ld - ln1));
                Log.i(TAG, "run: \ntime--->" + time);

                Bundle data = new Bundle();
                data.putString("time", time);
                msg.setData(data);
                // Sent to the handler so that its work happens on the main thread; if an exception
                // is thrown, no message is sent.
                handler.sendMessage(msg);
            } catch (MalformedURLException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Reads both lists at currentPosition; a message that finds them shrunk by a newer car
     * response is dropped.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (currentPosition >= carNumberList.size() || currentPosition >= carMemberErpkeys.size()) {
                return;
            }

            Log.i(TAG, "run: \n申请查看等待时间和历史记录\nnumber---->" + carNumberList.get(currentPosition) +
                            "\nmember_erpkey----->" + carMemberErpkeys.get(currentPosition) +
                            "\ncurrentPosition------>" + currentPosition);
        }
    }

    //洗车时间和历史记录
    @Override
    public void getTimeAndHistorySuccess(String response) {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        Log.i(TAG, "getTimeAndHistorySuccess: \nresponse--》" + response);

    }


    @Override
    public void onTimeAndHistoryError() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        Log.i(TAG, "onTimeAndHistoryError: ");
    }

    //获取横幅图片
    @Override
    public void onGetImageSuccess(String response) {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        Log.e(TAG, "onGetImageSuccess: " + response);

        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("status");
            if (status == 200) {
                JSONObject jsonObject1 = jsonObject.getJSONArray("bannerlist").getJSONObject(0);
                Glide.with(getActivity()).load(MyStringUtil.checkUrl(jsonObject1.getString("img"))).into(image);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

    }

    @Override
    public void onGetImageError() {
        if (loadDialogUtils.isShowing()) {
            LoadDialogUtils.closeDialog(loadDialogUtils);
        }
        ToastUtils.showToast("数据获取失败");

    }

    //注册一个动态广播用于登陆后刷新ID
    private void registerDynamicReceiver() {
        // Returning early keeps repeated inflations from registering a second receiver.
        if (idReceiver != null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.velsabex.qichetong.idchanged");
        idReceiver = new IdChangeReceiver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(idReceiver, filter);
    }

    public class IdChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Must match the action string added to the filter in registerDynamicReceiver.
            // Views are unbound between onDestroyView and onDestroy, so the reload is skipped then.
            if (intent.getAction().equals("com.velsabex.qichetong.idchanged") && xiche_login_success != null) {
                Log.i(TAG, "onReceive: 接到登陸ID變動的廣播");
                selectedPage();

            }
        }
    }
}
