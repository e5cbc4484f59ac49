/*
 * Shows a list of shops near the device's location that the user can narrow by shop type, service
 * project and sort order, and it opens the shop details, pick-up or drop-off, city choice and
 * appointment screens. processLogic loads the shop-type options from the system dictionary in the
 * background, fills the fixed sort and service lists and starts location updates. Each location
 * fix stores the coordinates and calls getShopList, which builds a JSON request from the page
 * number and filter fields and hands it to the presenter. The presenter answers through
 * onShopInfoSuccess or onShopInfoError, which close the loading dialog, end the pull animation,
 * merge the results and either advance mPage or switch off load-more. setListener uses
 * mCarShopAdapter, which setViews creates, so setViews must run first.
 */
package com.velsabex.qichetong.ui.homepage.activity.carshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.publicmodule.OnlyHaveTextBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.model.publicmodule.shop.ShopBean;
import com.velsabex.qichetong.presenter.homepage.carshop.CarShopPresenter;
import com.velsabex.qichetong.ui.homepage.activity.takesendcar.TakeSendCarFragmentActivity;
import com.velsabex.qichetong.ui.homepage.activity.upkeepappointment.SendBaoyangInfoActivity;
import com.velsabex.qichetong.ui.homepage.adapter.carshop.CarShopAdapter;
import com.velsabex.qichetong.ui.homepage.view.carshop.CarShopShaiXuanPop;
import com.velsabex.qichetong.ui.publicmodule.activity.CityChooseActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.MyDefaultHeader;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.BaiDuMapUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.carshop.CarShopView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarShopActivity extends BaseMvpActivity<CarShopPresenter> implements CarShopView, View.OnClickListener{

    /**
     * Coordinates of the latest location fix, 0 until the first one arrives. Each shop query sends
     * them, and an item click passes them to the details screen.
     */
    private double mCurrentLantitude, mCurrentLongitude;
    private ImageView mIvBack, mIvMap;
    private HavePicTextView mHptvCity, mHptvType, mHptvProject, mHptvComprehensive,
            mHptvQuCheService, mHptvSongCheService;
    private TextView mTvShopMall, mTvTitle;
    private LinearLayout mLlTitle, mLlQuSongChe, mLlTop;

    /**
     * Backing list shared with mCarShopAdapter. It is changed in place so that
     * notifyDataSetChanged shows the new content, and item clicks index into it by adapter
     * position.
     */
    private List<ShopBean> mShopList = new ArrayList<>();
    private CarShopAdapter mCarShopAdapter;
    /**
     * Paging state. mPage starts at 1, and a page-1 response replaces the list. mIsLoadMore turns
     * false once the loaded count reaches the server's total or no total is sent.
     */
    private boolean mIsLoadMore = true;
    private int mPage = 1;

    /**
     * Filter keys sent with every query; each stays an empty string until the user confirms an
     * option in its dropdown.
     */
    private String mShopType = "";
    private String mSortType = "";
    private String mServiceProduct = "";
    /**
     * Option lists for the three dropdown tabs, passed straight into CarShopShaiXuanPop.
     */
    private List<OnlyHaveTextBean> mShopCarTypeList = new ArrayList<>(), mServiceProjectList = new ArrayList<>(),
            mComprehensiveList = new ArrayList<>();
    /**
     * Index of the chosen option in each list; setTextSelect copies it into the items' selected
     * flags.
     */
    private int mShopCarTypeSelectPosition = 0, mServiceProjectSelectPosition = 0, mComprehensiveSelectPosition = 0;
    private LocationClient mLocationClient;
    /**
     * Read from the launching intent and sent unchanged with every shop query. With Android's
     * org.json, putting a null value removes the key, so the request then has no carErpkey field.
     */
    private String mCarErpkey;

    @Override
    protected CarShopPresenter createPresenter() {
        return new CarShopPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_car_shop);
    }

    @Override
    protected void bindViews() {
        // title is an inherited field; setViews falls back to a fixed heading when it is empty.
        title = getIntent().getStringExtra("title");
        mCarErpkey = getIntent().getStringExtra("carErpkey");
        mLlTitle = get(R.id.ll_car_shop_title);
        mIvBack = get(R.id.iv_car_shop_back);
        mTvTitle = get(R.id.tv_car_shop_common_title);
        mTvShopMall = get(R.id.tv_car_shop_mall);
        mHptvCity = get(R.id.hptv_car_shop_city);
        mLlQuSongChe = get(R.id.ll_car_shop_qusongche);
        mHptvQuCheService = get(R.id.hptv_car_shop_quche_service);
        mHptvSongCheService = get(R.id.hptv_car_shop_songche_service);
        mLlTop = get(R.id.ll_car_shop_top);
        mHptvType = get(R.id.hptv_car_shop_type);
        mHptvProject = get(R.id.hptv_car_shop_project);
        mHptvComprehensive = get(R.id.hptv_car_shop_comprehensive);
        mIvMap = get(R.id.iv_car_shop_map);
        initRecyclerViewNew();

        ViewInitUtil.initEmptyView(mHptvEmpty, "暂无门店");
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Shop types arrive in the background from the system dictionary. Until that succeeds, and
        // for good if it fails, mShopCarTypeList stays empty, and tapping the type tab shows a
        // toast instead of a popup.
        new SendDataHandler(this, MyJsonUtils.getDictType("SHOP_TYPE"), new SendDataHandler.GetSysDictListListener() {
            @Override
            public void onGetSysDictListSuccess(JSONArray jsonArray) {
                mShopCarTypeList.clear();
                mShopCarTypeList.addAll(MyJsonUtils.getOnlyHaveTextList(jsonArray, "value", "key"));
            }

            @Override
            public void onGetSysDictListError() {

            }
        });

        // Sort options are fixed. Their keys "0" and "1" become mSortType when the user picks one.
        mComprehensiveList.clear();
        mComprehensiveList.add(new OnlyHaveTextBean("综合排序", "0"));
        mComprehensiveList.add(new OnlyHaveTextBean("距离优先", "1"));

        mServiceProjectList.clear();
        // Holds a single entry with key "0", so the service list is never empty and the project
        // tab always opens its popup.
        mServiceProjectList.add(new OnlyHaveTextBean("全部", "0"));

        try {
            // Privacy consent is given before the client is built. The try block catches any
            // failure while setting up location; in that case no fix arrives, and the list is only
            // requested later by a pull-to-refresh.
            LocationClient.setAgreePrivacy(true);
            mLocationClient = new LocationClient(BaseApplication.getInstance());

            new BaiDuMapUtil(this, mLocationClient, new BaiDuMapUtil.OnBaiDuMapUtilListener(){
                @Override
                public void onLocationListener(BDLocation location, CityBean city, MyLocationConfiguration config) {
                    mCurrentLantitude = location.getLatitude();
                    mCurrentLongitude = location.getLongitude();
                    // Each fix overwrites the coordinates and queries again with the current page
                    // and filters.
                    getShopList();
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void setViews() {
        ViewSizeUtil.configViewInLinearLayout(mLlTitle, ViewGroup.LayoutParams.MATCH_PARENT, 88, new int[]{0, 0, 0, 0}, null);
        mLlTitle.setGravity(Gravity.CENTER_VERTICAL);

        ViewSizeUtil.configViewInLinearLayout(mIvBack, 48, 48, new int[]{30, 0, 20, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mTvTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 20, 0}, null, 32, R.color.color_01000D);
        TextUtils.textBold(mTvTitle);
        // Uses the title from the intent when it has one, otherwise a default heading.
        mTvTitle.setText(!MyStringUtil.isEmpty(title)?title:"4S店养车");

        ViewSizeUtil.configViewInLinearLayout(mTvShopMall, 120, 50, new int[]{0, 0, 20, 0}, null, 28, R.color.color_FE7860);
        mTvShopMall.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInLinearLayout(mHptvCity, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 28, 0}, null);
        mHptvCity.setMarginSize(8);
        mHptvCity.setView(HavePicTextView.PicType.Left, 32, 32, 28, R.color.color_ff333333);
        mHptvCity.setImageResource(R.drawable.icon_black_location);
        // Shows the saved default city name, or a fixed city name when that text is empty.
        String city = SharedPreferencesUtil.getDefaulCity().getName()+"";
        mHptvCity.setText(MyStringUtil.isEmpty(city)?"沈阳市":city);

        ViewSizeUtil.configViewInLinearLayout(mLlQuSongChe, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{0, 20, 0, 20});

        // Width 0 with weight 1.0 makes the pick-up and drop-off tiles split the row equally; the
        // drop-off tile below uses the same settings.
        ViewSizeUtil.configViewInLinearLayout(mHptvQuCheService, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{0, 0, 20, 0}, null);
        mHptvQuCheService.setMarginSize(20);
        mHptvQuCheService.setView(HavePicTextView.PicType.Left, 140, 88, 32, R.color.color_000000);
        mHptvQuCheService.setImageResource(R.drawable.icon_qusongche_car);
        mHptvQuCheService.setText("取车服务");
        TextUtils.textBold(mHptvQuCheService.getTextView());

        ViewSizeUtil.configViewInLinearLayout(mHptvSongCheService, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, new int[]{20, 0, 0, 0}, null);
        mHptvSongCheService.setMarginSize(20);
        mHptvSongCheService.setView(HavePicTextView.PicType.Left, 140, 88, 32, R.color.color_000000);
        mHptvSongCheService.setImageResource(R.drawable.icon_qusongche_car);
        mHptvSongCheService.setText("送车服务");
        TextUtils.textBold(mHptvSongCheService.getTextView());

        ViewSizeUtil.configViewInLinearLayout(mLlTop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 2, 0, 0}, null);
        // The three filter tabs share the mLlTop row with equal weight; mLlTop is also the anchor
        // the dropdown popups open from.
        setTabView(mHptvType, "门店类型");
        setTabView(mHptvProject, "服务项目");
        setTabView(mHptvComprehensive, "综合排序");

        ViewSizeUtil.configViewInLinearLayout(mIvMap, 92, 88, new int[]{12, 0, 12, 0}, null);

        springView.setHeader(new MyDefaultHeader(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter holds mShopList itself, so onShopInfoSuccess only has to change the list and
        // notify.
        mCarShopAdapter = new CarShopAdapter(mShopList);
        recyclerView.setAdapter(mCarShopAdapter);
    }

    /**
     * Styles a filter tab with its arrow on the right and sends its clicks to onClick. setRotation
     * later turns the arrow while the tab's popup is open.
     */
    private void setTabView(HavePicTextView hptv, String name){
        ViewSizeUtil.configViewInLinearLayout(hptv, 0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F, new int[]{0, 0, 0, 0}, null);
        hptv.setMarginSize(20);
        hptv.setView(HavePicTextView.PicType.Right, 18, 18, 26, R.color.color_666666);
        hptv.setImageResource(R.drawable.icon_gray_xiala_sanjiao);
        hptv.setText(name);
        hptv.setOnClickListener(this);
    }

    @Override
    protected void setListener() {
        mIvBack.setOnClickListener(this);
        mTvShopMall.setOnClickListener(this);
        mHptvCity.setOnClickListener(this);
        mIvMap.setOnClickListener(this);
        mHptvQuCheService.setOnClickListener(this);
        mHptvSongCheService.setOnClickListener(this);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and turns load-more back on; because mPage is 1,
                // onShopInfoSuccess clears the old list before adding the new results.
                mPage = 1;
                mIsLoadMore = true;
                getShopList();
            }

            @Override
            public void onLoadmore() {
                // Once everything is loaded, only the load animation is ended and no request is
                // sent.
                if(mIsLoadMore){
                    getShopList();
                } else {
                    springView.onFinishFreshAndLoad();
                }
            }
        });
        mCarShopAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(CarShopActivity.this, CarShopDetailsActivity.class);
                // The details screen receives the shop key, the current coordinates and the shop
                // name as its title.
                intent.putExtra("shopErpkey", mShopList.get(i).getShopErpkey());
                intent.putExtra("currentLantitude", mCurrentLantitude);
                intent.putExtra("currentLongitude", mCurrentLongitude);
                intent.putExtra("title", mShopList.get(i).getShopName());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    public void onStop() {
        // Stops location updates when the screen leaves view. The client is null if setup failed
        // before it was assigned, and nothing in this class starts it again on return.
        if(mLocationClient != null){
            mLocationClient.stop();
        }
        super.onStop();
    }

    private void getShopList(){
        try {
            // Builds a new presenter when the current one no longer holds a view reference.
            if(mvpPresenter.mvpView == null){
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "1");
            jsonObject.put("page",mPage);
            // Page size Integer.MAX_VALUE asks for the whole result in one page; paging still
            // follows the total field in onShopInfoSuccess.
            jsonObject.put("pageSize",Integer.MAX_VALUE);
            jsonObject.put("cLat",mCurrentLantitude);
            jsonObject.put("cLng",mCurrentLongitude);
            jsonObject.put("carErpkey", mCarErpkey);
            jsonObject.put("shopType",mShopType);
            jsonObject.put("sortType",mSortType);
            jsonObject.put("serviceProduct",mServiceProduct);
            mvpPresenter.getShopInfo(jsonObject.toString());
            // Any earlier loading dialog is closed before a new one is made, so back-to-back
            // queries, for example from repeated location fixes, leave only one dialog open.
            if(loadingDialog != null){
                LoadDialogUtils.closeDialog(loadingDialog);
            }
            loadingDialog = LoadDialogUtils.createLoadingDialog(this,"正在获取中...");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * type 1 is shop type, 2 is service project and 3 is sort order. Only the item at the stored
     * index is marked selected and all the others are cleared. Other type values, and empty lists,
     * change nothing.
     */
    private void setTextSelect(int type){
        switch (type){
            case 1:
                if(mShopCarTypeList.size() > 0){
                    for (int i = 0; i < mShopCarTypeList.size(); i++) {
                        if(i == mShopCarTypeSelectPosition){
                            mShopCarTypeList.get(i).setSelected(true);
                        } else {
                            mShopCarTypeList.get(i).setSelected(false);
                        }
                    }
                }
                break;
            case 2:
                if(mServiceProjectList.size() > 0){
                    for (int i = 0; i < mServiceProjectList.size(); i++) {
                        if(i == mServiceProjectSelectPosition){
                            mServiceProjectList.get(i).setSelected(true);
                        } else {
                            mServiceProjectList.get(i).setSelected(false);
                        }
                    }
                }
                break;
            case 3:
                if(mComprehensiveList.size() > 0){
                    for (int i = 0; i < mComprehensiveList.size(); i++) {
                        if(i == mComprehensiveSelectPosition){
                            mComprehensiveList.get(i).setSelected(true);
                        } else {
                            mComprehensiveList.get(i).setSelected(false);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Every view that uses this as its listener lands here; ids with no case fall through to
        // the click tracking at the end.
        switch (view.getId()){
            case R.id.iv_car_shop_back:
                finish();
                break;
            case R.id.hptv_car_shop_city:
                Intent intent = new Intent(CarShopActivity.this, CityChooseActivity.class);
                intent.putExtra("cityName",""+mHptvCity.getTextView().getText());
                // Request code 3 is matched in onActivityResult, which also expects result code 3.
                startActivityForResult(intent,3);
                break;
            case R.id.iv_car_shop_map:
                // The map icon opens the appointment screen with a fixed title, not a map.
                intent = new Intent(CarShopActivity.this, SendBaoyangInfoActivity.class);
                intent.putExtra("title","服务预约");
                startActivity(intent);
                break;
            case R.id.hptv_car_shop_quche_service:
                // The index tells the next screen which mode to open in: 0 for pick-up, 1 for
                // drop-off.
                goQuSongCheActivtiy("取车服务",0);
                break;
            case R.id.hptv_car_shop_songche_service:
                goQuSongCheActivtiy("送车服务",1);
                break;
            case R.id.hptv_car_shop_type:
                if(mShopCarTypeList.size() > 0){
                    // The arrow turns to 180 degrees while the popup is open and back to 0 in the
                    // dismiss listener below.
                    setRotation(mHptvType, true);
                    CarShopShaiXuanPop pop = new CarShopShaiXuanPop(this, mShopCarTypeList, new CarShopShaiXuanPop.OnCarShopShaiXuanListener() {
                        @Override
                        public void onQueDing(int position) {
                            // position indexes the same list the popup showed. Confirming stores
                            // the index, marks that item, takes its key as the filter and restarts
                            // the query from page 1 with load-more on.
                            mShopCarTypeSelectPosition = position;
                            setTextSelect(1);
                            mShopType = mShopCarTypeList.get(position).getKey();
                            mPage = 1;
                            mIsLoadMore = true;
                            getShopList();
                        }
                    });
                    pop.showView(mLlTop);
                    pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setRotation(mHptvType, false);
                        }
                    });
                } else {
                    MyToast.showToastSHORT("暂无门店类型");
                }
                break;
            case R.id.hptv_car_shop_project:
                // This tab has no empty-list toast, because processLogic always puts one entry in
                // mServiceProjectList.
                if(mServiceProjectList.size() > 0){
                    setRotation(mHptvProject, true);
                    CarShopShaiXuanPop pop = new CarShopShaiXuanPop(this, mServiceProjectList, new CarShopShaiXuanPop.OnCarShopShaiXuanListener() {
                        @Override
                        public void onQueDing(int position) {
                            mServiceProjectSelectPosition = position;
                            setTextSelect(2);
                            mServiceProduct = mServiceProjectList.get(position).getKey();
                            mPage = 1;
                            mIsLoadMore = true;
                            getShopList();
                        }
                    });
                    pop.showView(mLlTop);
                    pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setRotation(mHptvProject, false);
                        }
                    });
                }
                break;
            case R.id.hptv_car_shop_comprehensive:
                // The sort list always holds two entries, so in practice the toast in the else
                // branch is never reached.
                if(mComprehensiveList.size() > 0){
                    setRotation(mHptvComprehensive, true);
                    CarShopShaiXuanPop pop = new CarShopShaiXuanPop(this, mComprehensiveList, new CarShopShaiXuanPop.OnCarShopShaiXuanListener() {
                        @Override
                        public void onQueDing(int position) {
                            mComprehensiveSelectPosition = position;
                            setTextSelect(3);
                            mSortType = mComprehensiveList.get(position).getKey();
                            mPage = 1;
                            mIsLoadMore = true;
                            getShopList();
                        }
                    });
                    pop.showView(mLlTop);
                    pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setRotation(mHptvComprehensive, false);
                        }
                    });
                } else {
                    MyToast.showToastSHORT("暂无综合排序");
                }
                break;
        }
        // Click tracking runs after every branch, including clicks whose id has no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void goQuSongCheActivtiy(String title, int index) {
        // The next screen opens only when ViewInitUtil.checkVerification passes for this activity
        // with argument 2; otherwise this method does nothing.
        if(ViewInitUtil.checkVerification(this, 2)){
            Intent intent = new Intent(CarShopActivity.this, TakeSendCarFragmentActivity.class);
            intent.putExtra("title",title);
            intent.putExtra("index",index);
            startActivity(intent);
        }
    }

    /**
     * rotation() is absolute, so repeated opens do not add up: the arrow is always at 180 while
     * open and at 0 while closed.
     */
    private void setRotation(HavePicTextView hptv, boolean isXiala){
        if(isXiala){
            hptv.getImageView().animate().rotation(180);
        } else {
            hptv.getImageView().animate().rotation(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city label changes. mPage, the filters and the coordinates stay as they were,
        // and no new query is sent from here.
        if(requestCode == 3 && resultCode == 3){
            mHptvCity.setText(data.getStringExtra("cityName"));
        }
    }

    @Override
    public void onShopInfoSuccess(Object object) {
        // The dialog and pull animation end before parsing, so they end even when parsing throws.
        LoadDialogUtils.closeDialog(loadingDialog);
        springView.onFinishFreshAndLoad();

        // Page 1 replaces the list and later pages append to it.
        if(mPage == 1){
            mShopList.clear();
        }
        try {
            JSONObject jsonObject = (JSONObject) object;
            // When the response has no shop array, nothing is appended to the list.
            if(jsonObject.has("shop")){
                mShopList.addAll(MyJsonUtils.getShopList(jsonObject.getJSONArray("shop")));
                mCarShopAdapter.notifyDataSetChanged();
            }

            if(mShopList.size() > 0){
                springView.setVisibility(View.VISIBLE);
                mHptvEmpty.setVisibility(View.GONE);
                // Example: total 25 with 10 shops loaded makes mPage 2 and keeps load-more on;
                // once 25 are loaded, mIsLoadMore becomes false. A response with no total also
                // stops load-more.
                if(jsonObject.has("total")){
                    if(mShopList.size() < jsonObject.optInt("total")){
                        mPage++;
                    } else {
                        mIsLoadMore = false;
                    }
                } else {
                    mIsLoadMore = false;
                }
            } else {
                // An empty result hides the list area and shows the empty view; mPage and
                // mIsLoadMore are left as they were.
                springView.setVisibility(View.GONE);
                mHptvEmpty.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShopInfoError(Throwable error) {
        // On error the page and list stay the same, so the next refresh or load-more asks for the
        // same page again.
        LoadDialogUtils.closeDialog(loadingDialog);
        springView.onFinishFreshAndLoad();
    }
}
