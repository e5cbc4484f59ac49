/*
 * Lets the user search places by keyword with Baidu PoiSearch in the city passed as the "cityName"
 * extra, shows paged results in a pull-to-refresh list and returns the chosen place to the caller.
 * Edits to the keyword and pull-to-refresh reset to page 0 and call getDatePoi, while load-more
 * calls it with the stored mPage. The listener registered in processLogic receives each result
 * asynchronously. It replaces the list on page 0 or appends to it, then either advances mPage or
 * switches to the end-of-list state. Tapping a row sends back the address and coordinates with
 * result code 121. getDatePoi uses mPoiSearch, so processLogic must have created it before any
 * search fires, and onDestroy releases it.
 */
package com.velsabex.qichetong.ui.homepage.activity.drivecar;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.model.homepage.drivevcar.DriveCarBean;
import com.velsabex.qichetong.ui.homepage.adapter.drivecar.DriveCarPoiRvAdapter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

public class DriveCarPoiActivity extends BaseActivity {

    private ImageView mIvSearch;
    public EditText mEtPoi;
    public RecyclerView mRvPoi;
    public SpringView mSpring;
    private DriveCarPoiRvAdapter mDriveCarPoiRvAdapter;
    /**
     * Rows shown by the list; this same list object is handed to the adapter, then cleared or
     * filled before each notifyDataSetChanged.
     */
    private List<DriveCarBean> mPoiList;
    /**
     * Zero-based page index sent as pageNum in the next request, and the page a load-more pull
     * asks for.
     */
    private int mPage = 0;
    /**
     * Set to false once the last page has arrived. Pull-to-refresh and a keyword change set it
     * back to true.
     */
    private boolean mCanLoadMore = true;
    private LinearLayout mLlSearch;
    private TextView mTvDelete;
    private PoiSearch mPoiSearch;
    /**
     * Trimmed keyword from the input box, reused unchanged by pull-to-refresh and load-more
     * requests.
     */
    private String mContentText = "";
    /**
     * City name from the launching intent; getDatePoi refuses to search while it is null.
     */
    private String mCity = "";


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_drive_car_poi);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        Intent intent = getIntent();
        mCity = intent.getStringExtra("cityName");
        commonTitle.setText("选择地点");
        ViewInitUtil.getFocus(commonTitle);
        mLlSearch = get(R.id.ll_drive_car_poi_search);
        mIvSearch = get(R.id.iv_drive_car_poi_search);
        mEtPoi = get(R.id.et_drive_car_poi);
        mRvPoi = get(R.id.recycler_view);
        mSpring = get(R.id.spring_view);
        mTvDelete = get(R.id.tv_drive_car_poi_delete);

        initView();
    }

    private void initView() {
        ViewSizeUtil.configViewInLinearLayout(mLlSearch,0,70,1f,new int[]{30,20,20,20},null);
        ViewSizeUtil.configViewInLinearLayout(mIvSearch,28,32,new int[]{26,0,30,0},null);
        ViewSizeUtil.configViewInLinearLayout(mEtPoi,0,ViewGroup.LayoutParams.WRAP_CONTENT,1f,new int[]{0,0,30,0},null,30, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvDelete,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,0,30,0},null,30, R.color.color_000000);
        MyDefaultHeader header = new MyDefaultHeader(this);
        mSpring.setHeader(header);
        MyDefaultFooter footer = new MyDefaultFooter(this);
        mSpring.setFooter(footer);
        mRvPoi.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // The empty list is created before the adapter so the adapter never sees null.
        mPoiList = new ArrayList<>();
        mDriveCarPoiRvAdapter = new DriveCarPoiRvAdapter(mPoiList);
        mRvPoi.setAdapter(mDriveCarPoiRvAdapter);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Refreshes the list while it is still empty; no search runs until the user types or
        // pulls.
        mDriveCarPoiRvAdapter.notifyDataSetChanged();
        // getDatePoi uses this search object, so no request can be made before this line runs.
        mPoiSearch = PoiSearch.newInstance();
        //创建OnGetPoiSearchResultListener 监听函数
        OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                //获取POI检索结果
                if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    MyToast.showToastSHORT(DriveCarPoiActivity.this,"未找到结果");
                    if (mPage == 0 || (result != null && result.getCurrentPageNum() == 0)) {
                        mPoiList.clear();
                        mDriveCarPoiRvAdapter.notifyDataSetChanged();
                    }
                    // Resets to page 0, so the next load-more asks for the first page again.
                    mPage = 0;
                    // Ends the spinning header or footer; every branch calls this, otherwise the
                    // pull animation would stay open.
                    mSpring.onFinishFreshAndLoad();
                    return;
                }
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    //检索到结果
                    List<PoiInfo> allPoi = result.getAllPoi();
                    int totalPageNum = result.getTotalPageNum();
                    mSpring.onFinishFreshAndLoad();
                    // Page 0 replaces the old rows, so a new keyword or a refresh never mixes with
                    // earlier results; later pages append.
                    if(result.getCurrentPageNum()==0){
                        mPoiList.clear();
                    }
                    for(int i=0;i<allPoi.size();i++){
                        DriveCarBean mDriveCarBean = new DriveCarBean();
                        mDriveCarBean.setTitle(allPoi.get(i).name);
                        mDriveCarBean.setEndAddress(allPoi.get(i).address);
                        mDriveCarBean.setLocation(allPoi.get(i).location);
                        mPoiList.add(mDriveCarBean);
                    }
                    mDriveCarPoiRvAdapter.notifyDataSetChanged();
                    // The page index advances only while a further page exists. Once the last
                    // page has arrived, the footer changes to the no-more style and further
                    // load-more pulls stop requesting.
                    if(result.getCurrentPageNum()+1<totalPageNum){
                        // Example: with 3 total pages, page 0 sets mPage to 1 and page 1 sets it
                        // to 2. On page 2, 2+1 is not below 3, so the no-more footer appears.
                        mPage = result.getCurrentPageNum()+1;
                    }else{
                        NoMoretFooter noMoretFooter = new NoMoretFooter(DriveCarPoiActivity.this);
                        mSpring.setFooter(noMoretFooter);
                        mCanLoadMore = false;
                    }
                    Log.i("mPagemPage",mPage+"");
                } else {
                    // Any other error code leaves the rows and mPage as they were, so a later pull
                    // retries the same page.
                    mSpring.onFinishFreshAndLoad();
                    MyToast.showToastSHORT(DriveCarPoiActivity.this,"检索失败");
                }
            }
            public void onGetPoiDetailResult(PoiDetailSearchResult result) {
            }
            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }
            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
            }
        };
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);
    }

    @Override
    protected void setListener() {
        mDriveCarPoiRvAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // Coordinates are sent as strings built by concatenation, so the receiver must
                // parse them back into numbers.
                intent.putExtra("addressName",mPoiList.get(position).getEndAddress());
                intent.putExtra("addressLat",mPoiList.get(position).getLocation().latitude+"");
                intent.putExtra("addressLng",mPoiList.get(position).getLocation().longitude+"");
                // The caller tells a picked place apart from a plain close by code 121; the delete
                // button closes without setting a result.
                setResult(121,intent);
                finish();
            }
        });
        mEtPoi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, starts a fresh page-0 search and
                // restores the normal footer. This undoes the no-more state left by an earlier
                // keyword.
                mPage = 0;
                mCanLoadMore = true;
                mSpring.setFooter(new MyDefaultFooter(DriveCarPoiActivity.this));
                mContentText = s.toString().trim();
                getDatePoi();
            }
        });
        mSpring.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh repeats the current keyword from page 0 and re-enables load-more.
                mPage = 0;
                mCanLoadMore = true;
                MyDefaultFooter footer = new MyDefaultFooter(DriveCarPoiActivity.this);
                mSpring.setFooter(footer);
                getDatePoi();
            }

            @Override
            public void onLoadmore() {
                // After the last page only the animation is stopped and no request is sent.
                if (mCanLoadMore) {
                    getDatePoi();
                } else {
                    mSpring.onFinishFreshAndLoad();
                }
            }
        });
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void getDatePoi() {
        // With a null city the user is asked to reopen the screen and no request is sent, so the
        // spring animation is not finished here.
        if(mCity==null){
            MyToast.showToastSHORT("城市信息未获取到，请您从新进入。");
            return;
        }
        // Builds a request for mCity with the current keyword and page at 20 rows per page; the
        // answer arrives in the listener set in processLogic.
        PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
//设置检索参数
        poiCitySearchOption.cityLimit(false);
//检索城市内结果
        mPoiSearch.searchInCity(poiCitySearchOption.city(mCity)
                .keyword(mContentText).pageNum(mPage).pageCapacity(20));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * 当Activity销毁时
     */
    @Override
    protected void onDestroy() {
        // The null check covers the case where processLogic never created the search object.
        super.onDestroy();
        //销毁POI搜索对象
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
    }
}
