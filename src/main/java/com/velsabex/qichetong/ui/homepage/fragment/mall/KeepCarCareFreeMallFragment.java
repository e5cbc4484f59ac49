/*
 * Shows the member's current car and, for that car, a list of goods projects and an HTML block
 * from the mall home request. processLogic calls getDefaultCar, which asks the presenter for the
 * default car only when a member key exists. onDefaultCarSuccess stores the car, fills the car
 * header and calls getHomePageInfo, whose result fills the adapter and the WebView in
 * onMallHomeSuccess. Tapping the car header opens a car list for a result; a returned car replaces
 * memberCarBean and reloads the mall data in the same way. A local broadcast receiver, registered
 * with the view and unregistered in onDestroyView, reruns getDefaultCar when the login id or
 * member key changes. memberCarBean is the shared state: it feeds the request keys and is passed
 * on when a goods item is opened.
 */
package com.velsabex.qichetong.ui.homepage.fragment.mall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsProjectBean;
import com.velsabex.qichetong.model.publicmodule.car.MemberCarBean;
import com.velsabex.qichetong.presenter.homepage.mall.KeepCarCareFreeMallPresenter;
import com.velsabex.qichetong.ui.homepage.activity.mall.MallGoodsDetailActivity;
import com.velsabex.qichetong.ui.homepage.adapter.mall.GoodsProjectBaseQuickAdapter;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.utils.CommonUtil;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.view.homepage.mall.KeepCarCareFreeMallView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class KeepCarCareFreeMallFragment extends BaseMvpFragment<KeepCarCareFreeMallPresenter> implements KeepCarCareFreeMallView {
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
    @BindView(R.id.car_root_view)
    RelativeLayout carRootView;
    @BindView(R.id.goods_project_recyclerview)
    RecyclerView goodsProjectRecyclerView;
    @BindView(R.id.goods_webview)
    WebView goodsWebView;
    private List<MemberCarBean> memberCarBeanList;
    /**
     * The car the page is built for. It starts as an empty bean and is replaced by the default-car
     * response or by a car picked from the list. It is sent to the goods detail screen, so a tap
     * before any car arrives passes the empty bean.
     */
    private MemberCarBean memberCarBean;
    private List<GoodsProjectBean> goodsProjectBeanList;
    private GoodsProjectBaseQuickAdapter goodsProjectAdapter;
    private Unbinder unbinder;

    /**
     * Created and registered in onCreateView and unregistered in onDestroyView, so each view
     * lifetime has exactly one registration.
     */
    private UserInfoChangeReceiver receiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view returned by the base class, which is why loadViewLayout below
        // only inflates and does not bind.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // Registering here pairs with the unregister in onDestroyView. Moving it to another
        // lifecycle point would need the unregister moved too, or the receiver would be registered
        // twice.
        registerDynamicReceiver();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
    }

    public static KeepCarCareFreeMallFragment newInstance(String data) {

        Bundle args = new Bundle();
        KeepCarCareFreeMallFragment fragment = new KeepCarCareFreeMallFragment();
        args.putString("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected KeepCarCareFreeMallPresenter createPresenter() {
        return new KeepCarCareFreeMallPresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.keepcar_carefree_mall_fragment_layout, null);
    }

    @Override
    protected void bindViews(View view) {
        // The shared helper sets up the car header first, and the arrow icon set next then
        // replaces whatever image it gave moreCar.
        ViewInitUtil.setCarInfoView(getActivity(), carRootView, carPic, carInfo, carNumber, carMileage, moreCar);
        moreCar.setImageResource(R.mipmap.icon_right_black);

        memberCarBeanList = new ArrayList<>();

        goodsProjectBeanList = new ArrayList<>();
        // The adapter receives goodsProjectBeanList, but onMallHomeSuccess later hands it a new
        // list through setNewData, so this field and the adapter's data are re-linked on each
        // load.
        goodsProjectAdapter = new GoodsProjectBaseQuickAdapter(getActivity(), goodsProjectBeanList);
        goodsProjectRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        goodsProjectRecyclerView.setAdapter(goodsProjectAdapter);
        goodsProjectRecyclerView.setNestedScrollingEnabled(false);

        ViewInitUtil.setWebView(getActivity(), goodsWebView);
        // A non-null placeholder, so setCarInfo and the goods click listener never see null before
        // the first car arrives.
        memberCarBean = new MemberCarBean();
    }

    @Override
    protected void processLogic() {
        getDefaultCar();
    }

    private void getDefaultCar(){
        // Only members see the car header and trigger the request. Without a member key, the
        // header is hidden and nothing is sent.
        if (!MyStringUtil.isEmpty(CommonUtil.CheckMember(getActivity()))) {
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            // The request body is built by MyJsonUtils.getDefaultCar, and the answer arrives in
            // onDefaultCarSuccess or onDefaultCarError.
            mvpPresenter.getDefaultCarInfo(getActivity(), MyJsonUtils.getDefaultCar(getActivity()));

            carRootView.setVisibility(View.VISIBLE);
        } else {
            carRootView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        goodsProjectAdapter.setListenter(new GoodsProjectBaseQuickAdapter.OnChildItemClickListenter() {
            @Override
            public void onChildItemClick(GoodsBean bean) {
                // Opens the goods detail screen with the goods id, a fixed orderType of "1" and
                // the currently selected car.
                Intent goods = new Intent(getActivity(), MallGoodsDetailActivity.class);
                goods.putExtra("goodsId", bean.getGoodsId());
                goods.putExtra("orderType", "1");
                goods.putExtra("carBean", memberCarBean);
                startActivity(goods);
            }

            // Taps on a whole project row are ignored; only taps on goods inside a project open
            // anything.
            @Override
            public void onChildItemClick(GoodsProjectBean bean) {

            }
        });
    }

    @OnClick({R.id.car_root_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_root_view:
                Intent carIntent = new Intent(getActivity(), MemberCarListActivity.class);
                // The "isResule" extra asks the car list to return a choice. Request code 1 is
                // matched again in onActivityResult.
                carIntent.putExtra("isResule",true);
                startActivityForResult(carIntent,1);
                break;
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 1. Any other result, such as a cancel,
        // keeps the current car and the loaded content.
        if (requestCode == 1 && resultCode == 1){
            memberCarBean = (MemberCarBean) data.getSerializableExtra("memberCarBean");
            setCarInfo();
            getHomePageInfo();
        }
    }

    public void setCarInfo() {
        // Skips the update when the returned extra or the parsed default car is null, so the
        // header keeps its previous values.
        if (memberCarBean != null) {
            LogUtil.i("mall", "车辆列表选中返回值" + memberCarBean.getModelErpkey());
            carRootView.setVisibility(View.VISIBLE);
            carMileage.setText(memberCarBean.getMileage());
            carNumber.setText(memberCarBean.getNumber());
            // The header text is the brand and model joined by one space, for example brand "A"
            // and model "B" give "A B".
            carInfo.setText(memberCarBean.getBrand() + " " + memberCarBean.getModel());
            ImageLoaderUtils.displayImage(memberCarBean.getBrandUrl(), carPic);
        }

    }

    public void getHomePageInfo(){
        // Without a member key, no request is sent, and the project list and WebView keep what
        // they showed before.
        if (!MyStringUtil.isEmpty(CommonUtil.CheckMember(getActivity()))) {
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }

            try {
                JSONObject jsonParams = new JSONObject();
                jsonParams.put("memberErpkey",CommonUtil.CheckMember(getActivity()));
                jsonParams.put("modelErpkey", memberCarBean.getModelErpkey());
                jsonParams.put("carErpkey", memberCarBean.getCarErpkey());
                jsonParams.put("khlb", memberCarBean.getKhlb());
                // The request carries the login id from CheckLogin alongside the member key and
                // the three keys of the current car.
                jsonParams.put("user_logicid",CommonUtil.CheckLogin(getActivity()));

                mvpPresenter.getMallHome(getActivity(),jsonParams.toString());
            }catch (JSONException e){
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onMallHomeSuccess(Object response) {
        try {
            // The old projects are cleared first, so a response without projectList leaves the
            // list empty instead of showing the previous car's projects.
            goodsProjectBeanList.clear();
            goodsProjectAdapter.notifyDataSetChanged();

            final JSONObject data = (JSONObject) response;
            if (data.has("projectList")) {
                // The parsed list replaces the field, and setNewData hands that same list to the
                // adapter.
                goodsProjectBeanList = MyJsonUtils.getGoodsProjectList(data.getJSONArray("projectList"), 1);
                goodsProjectAdapter.setNewData(goodsProjectBeanList);
            }

            // optString returns an empty string when "html" is missing, so the WebView is then
            // blanked rather than keeping the old page. The base URL is null.
            goodsWebView.loadDataWithBaseURL(null,data.optString("html"), "text/html", "utf-8", null);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors are ignored, and the previous projects and HTML stay on screen.
     */
    @Override
    public void onMallHomeError(Throwable e) {

    }

    @Override
    public void onDefaultCarSuccess(String response) {
        try {
            JSONObject data = new JSONObject(response);
            // A response without defaultCar changes nothing: no header update and no mall request.
            if (data.has("defaultCar")) {
                memberCarBean = MyJsonUtils.getMemberCar(data.getJSONObject("defaultCar"));

                setCarInfo();

                getHomePageInfo();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDefaultCarError(Throwable e) {

    }

    // Reloads the default car when the login id or member key changes
    private void registerDynamicReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.velsabex.qichetong.idchanged");
        intentFilter.addAction("member_erpkey_changed");

        receiver = new UserInfoChangeReceiver();

        // This log reads action indexes 0 and 1, so the filter must keep at least two actions or
        // getAction(1) throws.
        LogUtil.i("mall",intentFilter.getAction(0)+intentFilter.getAction(1));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, intentFilter);
    }

    /**
     * As an inner class, it calls the fragment's getActivity and getDefaultCar directly and keeps
     * a reference to the fragment until it is unregistered.
     */
    public class UserInfoChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // A login-id change is checked against the login id, but getDefaultCar also requires a
            // member key. A login without a member key therefore only hides the car header.
            if (intent.getAction().equals("com.velsabex.qichetong.idchanged")) {
                if (!MyStringUtil.isEmpty(CommonUtil.CheckLogin(getActivity()))) {
                    getDefaultCar();
                }
            }else if (intent.getAction().equals("member_erpkey_changed")){
                // A member-key change reruns the whole chain: default car, then header, then mall
                // data.
                if (!MyStringUtil.isEmpty(CommonUtil.CheckMember(getActivity()))) {
                    getDefaultCar();
                }
            }

        }

    }
}
