/*
 * Lets the user pick a city, either the located city at the top or one from a province list loaded
 * by CityChoosePresenter. The choice goes back to the caller with result code 3 and a cityName
 * extra ending in 市. The isSaveCity extra, true when absent, turns on location lookup. Unless
 * isCityName is set, it also triggers a presenter request for the city's coordinates, which saves
 * the city as the default and sends a local city_change broadcast before returning. The side
 * letter bar scrolls the province list, and its letters are gathered when the list arrives.
 */
package com.velsabex.qichetong.ui.publicmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.model.publicmodule.city.ProvinceBean;
import com.velsabex.qichetong.model.publicmodule.city.ProvinceChooseBean;
import com.velsabex.qichetong.presenter.publicmodule.CityChoosePresenter;
import com.velsabex.qichetong.ui.publicmodule.adapter.ProvinceChooseQuickAdapter;
import com.velsabex.qichetong.ui.view.zqrview.CityPopupWindow;
import com.velsabex.qichetong.ui.view.zqrview.LetterSideBar;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.BaiDuMapUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.ScreenSizeUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.publicmodule.CityChooseView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:城市选择定位
 */
public class CityChooseActivity extends BaseMvpActivity<CityChoosePresenter> implements CityChooseView, ScreenAutoTracker {

    /**
     * The adapter holds this same list, so items appended in onGetCityInfoSuccess appear after
     * notifyDataSetChanged.
     */
    private List<ProvinceChooseBean> provinceChooseBeanList;

    private RecyclerView provinceRecyclerView;

    /**
     * Holds one head character per province group, in list order, so an index here is also a
     * position in provinceRecyclerView.
     */
    private List<String> letterList;

    private LetterSideBar letterSideBar;

    private ProvinceChooseQuickAdapter provinceChooseQuickAdapter;

    private TextView mask;

    /**
     * Holds the chosen city between the click and the presenter callback. Its name is stored
     * without 市 on the located-city path, and 市 is appended when the result is returned; for
     * example, 杭州市 shows as 杭州 and returns 杭州市.
     */
    private CityBean bean;

    private TextView defaultCity;

    //默认城市
    private TextView defaultCityTitle;

    private LocationClient locationClient;

    private boolean isSaveCity = true;
    private boolean mIsCityName;

    @Override
    protected CityChoosePresenter createPresenter() {
        return new CityChoosePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.city_choose_layout);
        // The hasExtra check keeps the default true when the extra is absent, since
        // getBooleanExtra's fallback of false would otherwise turn saving off.
        if(getIntent().hasExtra("isSaveCity")){
            isSaveCity = getIntent().getBooleanExtra("isSaveCity", false);
        }
        mIsCityName = getIntent().getBooleanExtra("isCityName", false);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        defaultCityTitle = get(R.id.default_city_title);
        defaultCity = get(R.id.default_city);
        provinceRecyclerView = get(R.id.province_recyclerview);
        letterSideBar = get(R.id.sidebar);
        mask = get(R.id.id_tv_mask);
        // Location lookup runs only in saving mode; otherwise the located-city row stays hidden.
        if(isSaveCity) {
            commonTitle.setText("当前城市");
            getLocationCity();
        } else {
            commonTitle.setText("城市选择");
            defaultCityTitle.setVisibility(View.GONE);
            defaultCity.setVisibility(View.GONE);
        }
        bean = new CityBean();
        provinceChooseBeanList = new ArrayList<>();
        letterList = new ArrayList<>();

        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // position selects the group and index selects the province within it. That province's
        // cities are shown in a popup anchored to the header.
        provinceChooseQuickAdapter = new ProvinceChooseQuickAdapter(provinceChooseBeanList, new ProvinceChooseQuickAdapter.OnProvinceChooseListener() {
            @Override
            public void onProvinceNameClick(View view, int position, int index) {
                new CityPopupWindow(CityChooseActivity.this, get(R.id.base_header_rel), provinceChooseBeanList.get(position).getProvinceList().get(index).getCityList(), new CityPopupWindow.OnItemListener() {
                    @Override
                    public void onItemClick(CityBean cityBean) {
                        bean.setName(cityBean.getName());
                        // Only saving mode without isCityName asks the presenter for coordinates;
                        // every other path returns the name at once.
                        if(isSaveCity) {
                            if(mIsCityName) {
                                Intent intent = getIntent();
                                intent.putExtra("cityName", bean.getName() + "市");
                                setResult(3, intent);
                                finish();
                            } else {
                                LoadDialogUtils.createLoadingDialog(CityChooseActivity.this).show();
                                // The loading dialog is closed in both onGetCityLocationSuccess
                                // and onGetCityLocationError.
                                mvpPresenter.getCityLoaction(CityChooseActivity.this, cityBean.getName());
                            }
                        } else {
                            Intent intent = getIntent();
                            intent.putExtra("cityName", bean.getName() + "市");
                            setResult(3, intent);
                            finish();
                        }
                    }

                    // Restores the tapped province name to color_ff333333 when the popup closes.
                    @Override
                    public void onDismiss() {
                        ((TextView)view.findViewById(R.id.province_item_name)).setTextColor(mContext.getResources().getColor(R.color.color_ff333333));
                    }
                });
            }
        });
        provinceRecyclerView.setAdapter(provinceChooseQuickAdapter);

        letterSideBar.setOverLayTextView(mask);
        letterSideBar.setDefaultColor(R.color.color_ff333333);
        letterSideBar.setSelectColor(R.color.color_ff999999);

        setView();
    }

    private void getLocationCity() {
        try {
            // Privacy consent is set before the LocationClient is constructed. Any exception is
            // only printed, leaving the title as 当前城市.
            LocationClient.setAgreePrivacy(true);
            locationClient = new LocationClient(BaseApplication.getInstance());
            new BaiDuMapUtil(this, locationClient, new BaiDuMapUtil.OnBaiDuMapUtilListener() {

                @Override
                public void onLocationListener(BDLocation location, CityBean cityBean, MyLocationConfiguration locationConfiguration) {
                    // replaceAll removes every 市 in the name. The row is made visible even when
                    // the located name is empty.
                    String cityName = cityBean.getName();

                    if(!MyStringUtil.isEmpty(cityName)){
                        commonTitle.setText("当前城市 "+cityName.replaceAll("市",""));
                        defaultCity.setText(cityName.replaceAll("市",""));
                    }
                    defaultCityTitle.setVisibility(View.VISIBLE);
                    defaultCity.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // If the presenter has lost its view, a new one is created so the callbacks reach this
        // activity.
        if(mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }

        mvpPresenter.getCitysInfo(this);
    }

    @Override
    protected void setListener() {
        // The text is trimmed, and an empty value does nothing apart from the analytics call.
        defaultCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cityName = defaultCity.getText().toString().trim();
                if(!MyStringUtil.isEmpty(cityName)){
                    bean.setName(cityName.replaceAll("市",""));
                    if(isSaveCity) {
                        if(mIsCityName) {
                            Intent intent = getIntent();
                            intent.putExtra("cityName", bean.getName() + "市");
                            setResult(3, intent);
                            finish();
                        } else {
                            LoadDialogUtils.createLoadingDialog(CityChooseActivity.this).show();
                            mvpPresenter.getCityLoaction(CityChooseActivity.this, cityName.replaceAll("市",""));
                        }
                    } else {
                        Intent intent = getIntent();
                        intent.putExtra("cityName", bean.getName() + "市");
                        setResult(3, intent);
                        finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        letterSideBar.setOnTouchLetterListener(new LetterSideBar.OnTouchLetterListener() {
            @Override
            public void onLetterSelected(String letter, int position) {
                provinceRecyclerView.smoothScrollToPosition(position);
            }
        });
    }

    @Override
    protected void onStop() {
        // The client exists only in saving mode, so it is null otherwise.
        if(locationClient != null) {
            locationClient.stop();
        }
        super.onStop();
    }

    @Override
    public void onGetCityInfoSuccess(Object result) {
        // The presenter must pass a JSONArray here; results are appended to the list, not
        // replaced.
        JSONArray jsonArray = (JSONArray) result;
        provinceChooseBeanList.addAll(MyJsonUtils.getProcinceChooseList(jsonArray));
        provinceChooseQuickAdapter.notifyDataSetChanged();

        for (int i = 0; i < provinceChooseBeanList.size(); i++) {
            letterList.add(provinceChooseBeanList.get(i).getHeadChar());
        }

        // The font size is scaled from design value 24 to the current screen width.
        letterSideBar.setTextSize(ScreenSizeUtil.uiWidthCalculate(this, 24));
        letterSideBar.setmLetters(letterList);
    }

    @Override
    public void onGetCityInfoError(Throwable error) {
        Toast.makeText(this, "城市列表加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Missing lat or lng gives NaN through optDouble, and that NaN is saved into the default city
     * as it is.
     */
    @Override
    public void onGetCityLocationSuccess(Object result) {
        LoadDialogUtils.closeDialog();
        Intent cityChange = new Intent();
        cityChange.setAction("city_change");
        LocalBroadcastManager.getInstance(CityChooseActivity.this).sendBroadcast(cityChange);
        JSONObject jsonObject = (JSONObject) result;
        bean.setLatLng(new LatLng(jsonObject.optDouble("lat"), jsonObject.optDouble("lng")));
        SharedPreferencesUtil.saveDefaulCity(bean);
        Intent intent = getIntent();
        intent.putExtra("cityName", bean.getName() + "市");
        setResult(3, intent);
        finish();
    }

    /**
     * On failure the name is still returned with result code 3, but the default city is neither
     * saved nor broadcast.
     */
    @Override
    public void onGetCityLocationError(Throwable error) {
        LoadDialogUtils.closeDialog();
        Intent intent = getIntent();
        intent.putExtra("cityName", bean.getName() + "市");
        setResult(3, intent);
        finish();
    }
    @Override
    protected void initImmersionBar(){
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * The list is placed LEFT_OF the sidebar so the letter bar never covers it, and the mask is
     * centred over the screen.
     */
    private void setView() {
        //当前城市
        ViewSizeUtil.configViewInLinearLayout(defaultCityTitle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0,0,50,0}, new int[]{28,10,0,10},26,R.color.color_ff333333);
        //定位的城市
        ViewSizeUtil.configViewInLinearLayout(defaultCity, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{28,10,0,10}, new int[]{30,20,30,20},28,R.color.color_ff333333);
        //城市库的layout
        ViewSizeUtil.configViewInRelativeLayout(provinceRecyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{RelativeLayout.LEFT_OF}, new int[]{R.id.sidebar});
        //城市库侧边
        ViewSizeUtil.configViewInRelativeLayout(letterSideBar,50,700,new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.CENTER_VERTICAL});
        //城市库侧边选中
        ViewSizeUtil.configViewInRelativeLayout(mask,160,160,40,R.color.text_color_ffffff,new int[]{RelativeLayout.CENTER_IN_PARENT});
        mask.setGravity(Gravity.CENTER);
    }
    /**
     * Fixed properties attached to this screen's page-view tracking.
     */
    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$platform","2");
        properties.put("$module","选择城市");
        properties.put("$module_biz","其他");
        return properties;
    }
    @Override
    public String getScreenUrl() {
        return "CityChooseActivity";
    }
}
