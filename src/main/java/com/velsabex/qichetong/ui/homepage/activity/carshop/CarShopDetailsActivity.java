/*
 * Shows one shop's details screen. The shop key and the user's current coordinates come from the
 * launching intent and go to the presenter as a JSON request; the JSON reply fills the banner, the
 * video strip, the tags, score, hours, service scope, address and distance. The success callback
 * also stores the address, coordinates and phone in fields that the navigation and phone buttons
 * read later, so those buttons do nothing until a reply has been parsed. A loading dialog opens
 * once the request is issued and closes in both the success and the error callback.
 */
package com.velsabex.qichetong.ui.homepage.activity.carshop;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.stx.xhb.androidx.XBanner;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.publicmodule.BannerBean;
import com.velsabex.qichetong.presenter.homepage.carshop.CarShopDetailsPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.carshop.CarShopDetailsVideoAdapter;
import com.velsabex.qichetong.ui.publicmodule.adapter.BannerAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MapUtil;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.PhotoChooseUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.carshop.CarShopDetailsView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门店详情
 */
public class CarShopDetailsActivity extends BaseMvpActivity<CarShopDetailsPresenter> implements CarShopDetailsView, View.OnClickListener {

    private XBanner mXBanner;                      // 轮播图
    private RecyclerView mRvVideo;                 // 视频列表
    /**
     * Created in setViews over mVideoList; setListener attaches its item click handler, so
     * setViews must already have run by then.
     */
    private CarShopDetailsVideoAdapter mCarShopDetailsVideoAdapter;
    private LinearLayout mLlContent;               // 详细介绍
    private TextView mTvType;                      // 门店类型
    private TextView mTvName;                      // 门店名称
    private LabelsView mLabelsView;                // 门店标签
    private HavePicTextView mHptvScore;            // 评分
    private TextView mTvTime;                      // 营业时间
    private TextView mTvService;                   // 服务范围
    private TextView mTvAddress;                   // 地址
    private TextView mTvDistance;                  // 距离
    private HavePicTextView mHptvNavigation;       // 导航
    private HavePicTextView mHptvPhone;            // 电话

    // 轮播图
    private List<BannerBean> mBannerList = new ArrayList<>();

    // 视频
    private List<BannerBean> mVideoList = new ArrayList<>();

    /**
     * Sent to the server as shopErpkey to select which shop's details are returned.
     */
    private String mShopErpkey;                    // 门店标识
    /**
     * Sent as cLat/cLng; the server reply's distance field is expected to be measured from this
     * point.
     */
    private double mCurrentLantitude;              // 当前经纬度
    private double mCurrentLongitude;

    private String mCarShopAddress;                // 门店地址
    /**
     * Stays null until a successful reply is parsed, and the navigation click is ignored while it
     * is null.
     */
    private LatLng mCarShopLatLng;                 // 门店经纬度
    /**
     * Empty or null until a reply arrives; the phone click checks this before dialing.
     */
    private String mCarShopPhone;                  // 门店电话

    @Override
    protected CarShopDetailsPresenter createPresenter() {
        return new CarShopDetailsPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_car_shop_details);
    }

    @Override
    protected void bindViews() {
        initTitleBarLeft();

        title = getIntent().getStringExtra("title");
        mShopErpkey = getIntent().getStringExtra("shopErpkey");
        // getDoubleExtra falls back to 0.0 when the extra is absent, so the request then carries
        // coordinates 0,0.
        mCurrentLantitude = getIntent().getDoubleExtra("currentLantitude", 0.0);
        mCurrentLongitude = getIntent().getDoubleExtra("currentLongitude", 0.0);

        commonTitle.setText("" + title);

        mXBanner = get(R.id.xbanner_shop_car_details);
        mRvVideo = get(R.id.rv_shop_car_details_video);
        mLlContent = get(R.id.ll_shop_car_details_content);
        mTvType = get(R.id.tv_shop_car_details_type);
        mTvName = get(R.id.tv_shop_car_details_name);
        mLabelsView = get(R.id.labels_car_shop_details);
        mHptvScore = get(R.id.hptv_car_shop_details_score);
        mTvTime = get(R.id.tv_car_shop_details_time);
        mTvService = get(R.id.tv_car_shop_details_service);
        mTvAddress = get(R.id.tv_car_shop_details_address);
        mTvDistance = get(R.id.tv_car_shop_details_distance);
        mHptvNavigation = get(R.id.hptv_car_shop_details_navigation);
        mHptvPhone = get(R.id.hptv_car_shop_details_phone);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Issues the details request; the views are filled later in onCarShopDetailsSuccess or
        // left as laid out on error.
        getCarShopDetails();
    }

    @Override
    protected void setViews() {
        ViewSizeUtil.configViewInLinearLayout(mXBanner, ViewGroup.LayoutParams.MATCH_PARENT, 422, new int[]{0, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mRvVideo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{32, 0, 32, 0});
        mRvVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // onCarShopDetailsSuccess appends to mVideoList and then calls notifyDataSetChanged on
        // this adapter.
        mCarShopDetailsVideoAdapter = new CarShopDetailsVideoAdapter(mVideoList);
        mRvVideo.setAdapter(mCarShopDetailsVideoAdapter);

        ViewSizeUtil.configViewInLinearLayout(mLlContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 0, 16}, new int[]{30, 24, 30, 0});
        ViewSizeUtil.configViewInLinearLayout(mTvType, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 12, 0}, new int[]{12, 4, 12, 4}, 24, R.color.color_FFFFFF);
        TextUtils.textBold(mTvType);

        ViewSizeUtil.configViewInLinearLayout(mTvName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 40, R.color.color_ff333333);
        TextUtils.textBold(mTvName);

        ViewSizeUtil.configViewInLinearLayout(mLabelsView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 16, 0, 0}, null);
        mLabelsView.setLabelTextSize(ViewSizeUtil.uiWidthCalculate(20));
        mLabelsView.setLabelTextPadding(ViewSizeUtil.uiWidthCalculate(20), ViewSizeUtil.uiWidthCalculate(4), ViewSizeUtil.uiWidthCalculate(20), ViewSizeUtil.uiWidthCalculate(4));
        mLabelsView.setLineMargin(ViewSizeUtil.uiWidthCalculate(12));
        mLabelsView.setWordMargin(ViewSizeUtil.uiWidthCalculate(12));

        ViewSizeUtil.configViewInLinearLayout(mHptvScore, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 18, 0, 0}, null);
        mHptvScore.setMarginSize(8);
        mHptvScore.setView(HavePicTextView.PicType.Left, 26, 26, 24, R.color.color_D1D1D1);
        mHptvScore.setImageResource(R.drawable.icon_car_shop_orange_star);

        ViewSizeUtil.configViewInLinearLayout(mTvTime, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 16, 0, 0}, null, 24, R.color.color_ff333333);

        ViewSizeUtil.configViewInLinearLayout(mTvService, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 16, 0, 24}, null, 24, R.color.color_ff333333);
        // The service scope is a " | "-joined list that can outgrow one line, so wrapping is
        // allowed; the address below is handled the same way.
        mTvService.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(mTvAddress, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 10}, null, 24, R.color.color_ff333333);
        mTvAddress.setSingleLine(false);

        ViewSizeUtil.configViewInLinearLayout(mTvDistance, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null, 24, R.color.color_ff999999);

        ViewSizeUtil.configViewInLinearLayout(mHptvNavigation, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{20, 20, 20, 20});
        mHptvNavigation.setMarginSize(12);
        mHptvNavigation.setView(HavePicTextView.PicType.Top, 32, 32, 24, R.color.color_666666);
        mHptvNavigation.setImageResource(R.drawable.icon_black_navigation);
        mHptvNavigation.setText("导航");

        ViewSizeUtil.configViewInLinearLayout(mHptvPhone, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, new int[]{20, 20, 20, 20});
        mHptvPhone.setMarginSize(12);
        mHptvPhone.setView(HavePicTextView.PicType.Top, 32, 32, 24, R.color.color_666666);
        mHptvPhone.setImageResource(R.drawable.icon_black_phone);
        mHptvPhone.setText("电话");
    }

    @Override
    protected void setListener() {
        // Both buttons share this activity's onClick, which tells them apart by view id.
        mHptvNavigation.setOnClickListener(this);
        mHptvPhone.setOnClickListener(this);

        mXBanner.loadImage(new BannerAdapter(new BannerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {

            }
        }));

        mCarShopDetailsVideoAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The position indexes mVideoList, and the stored video URL is passed through
                // checkUrl before the player opens it.
                PhotoChooseUtils.gotoPlayVideoNews(CarShopDetailsActivity.this, MyStringUtil.checkUrl(mVideoList.get(i).getVideo()));
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // Applies the project's dark status-bar style after the base class has set up
        // mImmersionBar.
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void getCarShopDetails() {
        try {
            // If the presenter has lost its view reference, a new presenter is built so the reply
            // can still reach this activity.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            // Request body keys: shopErpkey plus the current position as cLat and cLng.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("shopErpkey", mShopErpkey);
            jsonObject.put("cLat", mCurrentLantitude);
            jsonObject.put("cLng", mCurrentLongitude);
            mvpPresenter.getCarShopDetails(jsonObject.toString());

            // Shown after the call is made; both onCarShopDetailsSuccess and onCarShopDetailsError
            // close it.
            LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two buttons fall through without action.
        switch (v.getId()) {
            case R.id.hptv_car_shop_details_navigation:           // 导航
                // 选择地图导航
                if (mCarShopLatLng != null) {
                    // Hands the shop's coordinates and address to MapUtil, which offers a list of
                    // map apps to navigate with.
                    MapUtil.showMapList(this, mCarShopLatLng.latitude, mCarShopLatLng.longitude,
                            mCarShopAddress);
                }
                break;
            case R.id.hptv_car_shop_details_phone:            // 电话
                if (!MyStringUtil.isEmpty(mCarShopPhone)) {
                    // Only dials when the reply supplied a non-empty phone number.
                    MyToolsUtil.callPhoe(this, mCarShopPhone);
                }
                break;
        }
    }

    @Override
    public void onCarShopDetailsSuccess(Object obj) {
        LoadDialogUtils.closeDialog();
        // Banner entries are rebuilt from scratch on each successful reply, before the new images
        // are added.
        mBannerList.clear();
        // The detail container is made visible only here, so after an error it keeps its layout
        // state.
        mLlContent.setVisibility(View.VISIBLE);
        try {
            JSONObject jsonObject = (JSONObject) obj;

            // 轮播图列表
            if (!MyStringUtil.isEmpty(jsonObject.optString("shopImgList"))) {
                JSONArray jsonArray = jsonObject.getJSONArray("shopImgList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    BannerBean bean = new BannerBean();
                    bean.setLogicId(object.optString("id"));
                    bean.setType(object.optString("fileType"));
                    // Banner items keep the URL in the image slot, while video items below put the
                    // same fileUrl field in the video slot.
                    bean.setImg(object.optString("fileUrl"));

                    mBannerList.add(bean);
                }
                // The banner is only given data when the reply has an image list, so without one
                // it keeps whatever it showed before.
                mXBanner.setBannerData(R.layout.item_banner, mBannerList);
            }

            // 视频
            if (!MyStringUtil.isEmpty(jsonObject.optString("shopVideoList"))) {
                JSONArray jsonArray = jsonObject.getJSONArray("shopVideoList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    BannerBean bean = new BannerBean();
                    bean.setLogicId(object.optString("id"));
                    bean.setType(object.optString("fileType"));
                    bean.setVideo(object.optString("fileUrl"));

                    mVideoList.add(bean);
                }
                // Refreshes the horizontal strip after the new entries are appended to mVideoList.
                mCarShopDetailsVideoAdapter.notifyDataSetChanged();
            }

            // 门店类型
            mTvType.setText(jsonObject.optString("shopTypeStr"));

            // 门店名称
            mTvName.setText(jsonObject.optString("name"));

            // 门店标签
            if (!MyStringUtil.isEmpty(jsonObject.optString("shopTagList"))) {
                List<String> mList = new ArrayList<>();
                JSONArray jsonArray = jsonObject.getJSONArray("shopTagList");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each tag entry is an object whose dictValue becomes one label; a non-object
                    // entry throws and ends parsing.
                    mList.add(jsonArray.getJSONObject(i).optString("dictValue"));
                }
                // An empty tag array hides the labels, just as a missing one does.
                if (mList.size() > 0) {
                    mLabelsView.setLabels(mList);
                    mLabelsView.setVisibility(View.VISIBLE);
                } else {
                    mLabelsView.setVisibility(View.GONE);
                }
            } else {
                mLabelsView.setVisibility(View.GONE);
            }

            // 评分
            String energyStr = jsonObject.optString("shopScore") + "分";
            String percentageStr = jsonObject.optString("positiveRate") + "%奔驰车主好评";
            // The score text joins score and rating with a five-character separator, for example
            // "4.8分  |  98%奔驰车主好评".
            String str = energyStr + "  |  " + percentageStr;
            // With shopScore 4.8, energyStr is "4.8分" (length 4), so the two sizes get offsets 0,3
            // and 3,4, separating the number from "分", and the two colors get 0,4 and 9,end; 9 is
            // 4 plus the separator's five characters.
            mHptvScore.setText(MyStringUtil.getDifferentSizeAndColorString(str,
                    new int[]{30, 20}, new int[]{0, energyStr.length() - 1},
                    new int[]{energyStr.length() - 1, energyStr.length()},
                    new int[]{R.color.color_FF6600, R.color.color_ff333333}, new int[]{0, energyStr.length() + 5},
                    new int[]{energyStr.length(), str.length()}));

            // 营业时间
            mTvTime.setText("营业时间 " + jsonObject.optString("businessHoursStart") + " - " + jsonObject.optString("businessHoursEnd"));

            // 服务范围
            if (!MyStringUtil.isEmpty(jsonObject.optString("shopServiceScopeList"))) {
                // Made visible before parsing, so a bad array still leaves the row shown with its
                // previous text.
                mTvService.setVisibility(View.VISIBLE);
                String f = "";
                JSONArray jsonArray = jsonObject.getJSONArray("shopServiceScopeList");
                // Entries are joined with " | " and no leading separator, for example [保养, 洗车]
                // gives "保养 | 洗车"; an empty array leaves the prefix with no values.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    if (i == 0) {
                        f = object.optString("dictValue");
                    } else {
                        f = f + " | " + object.optString("dictValue");
                    }
                }
                mTvService.setText("服务范围:  " + f);
            } else {
                mTvService.setVisibility(View.GONE);
            }

            // 地址
            mCarShopAddress = jsonObject.optString("address");
            // Also stored in mCarShopAddress, which the navigation click passes to the map list.
            mTvAddress.setText(mCarShopAddress);

            // 距离
            mTvDistance.setText("距离" + MyToolsUtil.dddiv(jsonObject.optDouble("distance"), 1000.0) + "km");

            // 经纬度
            mCarShopLatLng = new LatLng(jsonObject.optDouble("lat"), jsonObject.optDouble("lng"));

            // 门店电话
            mCarShopPhone = jsonObject.optString("phone");

        } catch (JSONException e) {
            // A parse error stops at the failing field, so later views and the stored coordinates
            // and phone keep their earlier values.
            e.printStackTrace();
        }
    }

    @Override
    public void onCarShopDetailsError(Throwable e) {
        // Only the loading dialog is closed; the views are left as they were and no retry is made.
        LoadDialogUtils.closeDialog();
    }
}
