/*
 * Drives the fuel service screen: it shows today's prices, a banner, a success count and an intro
 * card, and opens the deposit screen. bindViews finds and sizes the views. processLogic then calls
 * getTodayOilData, which posts the default city's coordinates to the presenter. The presenter
 * answers through onGetTodayOilSuccess or onGetTodayOilError. On success, the response fills the
 * labels and refills mBannerBeanList in place, then binds that list to the banner. Both click
 * handlers read the same list and the price labels, so they reflect whatever the last successful
 * response set.
 */
package com.velsabex.qichetong.ui.homepage.activity.wuganoil;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.news.NewsBannerBean;
import com.velsabex.qichetong.model.publicmodule.city.CityBean;
import com.velsabex.qichetong.presenter.homepage.wuganoil.WuGanOilPresenter;
import com.velsabex.qichetong.ui.view.zqrview.NewsBannerHlderView;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.wuganoil.WuGanOilView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 无感加油
 */
public class WuGanOilActivity extends BaseMvpActivity<WuGanOilPresenter> implements WuGanOilView {

    public LinearLayout mLlHot;

    public LinearLayout mLl92;

    public LinearLayout mLl95;

    public LinearLayout mLl0;

    public TextView mTvHot;

    public TextView mTv92;

    public TextView mTv95;

    public TextView mTv0;

    public ConvenientBanner mConvenientBanner;

    public ImageView mIvOilNum;

    public TextView mTvOilNum;

    public LinearLayout mLlChongZhi;

    public ImageView mIvChongZhi;

    public TextView mTvChongZhiTitle;

    public TextView mTvChongZhiContent;

    /**
     * Created empty in bindViews and only cleared and refilled afterwards, so the banner, its
     * click handler and the deposit intent all keep pointing at this one instance.
     */
    private List<NewsBannerBean> mBannerBeanList; //banner数据

    @Override
    protected WuGanOilPresenter createPresenter() {
        return new WuGanOilPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_wuganoil);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        // Must exist before any presenter callback, because onGetTodayOilSuccess calls clear() on
        // it without a null check.
        mBannerBeanList = new ArrayList<>();
        commonTitle.setText("无感加油");
        ViewInitUtil.getFocus(commonTitle); //强制获取焦点

        mLlHot = get(R.id.ll_wuganoil_hot);
        mLl92 = get(R.id.ll_wuganoil_92);
        mLl95 = get(R.id.ll_wuganoil_95);
        mLl0 = get(R.id.ll_wuganoil_0);

        mTvHot = get(R.id.tv_wuganoil_hot);
        mTv92 = get(R.id.tv_wuganoil_92);
        mTv95 = get(R.id.tv_wuganoil_95);
        mTv0 = get(R.id.tv_wuganoil_0);

        mConvenientBanner = get(R.id.commen_banner_wugan_oil);

        mIvOilNum =  get(R.id.iv_wuganoil_num);
        mTvOilNum = get(R.id.tv_wuganoil_num);

        mLlChongZhi = get(R.id.ll_wuganoil_chongzhi);
        mIvChongZhi = get(R.id.iv_wuganoil_chongzhi);
        mTvChongZhiTitle = get(R.id.tv_wuganoil_chongzhi_title);
        mTvChongZhiContent = get(R.id.tv_wuganoil_chongzhi_content);

        // initViews runs after every field above is assigned, since it dereferences each one.
        initViews();
    }

    /**
     * initViews:初始化控件
     */
    private void initViews() {
        ViewSizeUtil.configViewInLinearLayout(mConvenientBanner, ViewGroup.LayoutParams.MATCH_PARENT, 360);

        int[] padding = {0, 25, 0, 25};
        // The hot label gets size 36 and the title bar colour, while the three price labels share
        // size 30 and color4; all four reuse one padding array.
        ViewSizeUtil.configViewInLinearLayout(mTvHot, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, padding, null, 36, R.color.title_bar_color);
        ViewSizeUtil.configViewInLinearLayout(mTv92, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, padding, null, 30, R.color.color4);
        ViewSizeUtil.configViewInLinearLayout(mTv95, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, padding, null, 30, R.color.color4);
        ViewSizeUtil.configViewInLinearLayout(mTv0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, padding, null, 30, R.color.color4);

        int[] padding1 = {0, 50, 20, 50};
        ViewSizeUtil.configViewInLinearLayout(mIvOilNum, 34, 36, padding1, null);
        ViewSizeUtil.configViewInLinearLayout(mTvOilNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null,36, R.color.color_a5a5a5);

        int[] padding2 = {30, 0, 30, 0};
        ViewSizeUtil.configViewInLinearLayout(mLlChongZhi, ViewGroup.LayoutParams.MATCH_PARENT, 200, padding2, null);
        int[] padding3 = {35, 0, 35, 0};
        ViewSizeUtil.configViewInLinearLayout(mIvChongZhi, 110, 110, padding3, null);
        int[] padding4 = {0, 0, 0, 15};
        ViewSizeUtil.configViewInLinearLayout(mTvChongZhiTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, padding4, null, 40, R.color.white);
        ViewSizeUtil.configViewInLinearLayout(mTvChongZhiContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, null, 30, R.color.white);

        // Hidden here and again after setPages in onGetTodayOilSuccess.
        mConvenientBanner.setPointViewVisible(false);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getTodayOilData();
    }

    @Override
    protected void setListener() {

        mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //防止多次点击
                if (ViewInitUtil.isFastClick(false)) {
                    // position indexes mBannerBeanList, which is the list handed to setPages, so
                    // indices match as long as the list is not changed between binding and the
                    // tap.
                    NewsBannerBean bean = mBannerBeanList.get(position);
                    Log.i("mBannerBeanList", "" + mBannerBeanList.size() +"---"+ mBannerBeanList.toString());
                    Log.i("banner", "" + bean.getTitle() +"---"+ bean.getIsJump());
                    MyToolsUtil.goToCommonWebActivity(WuGanOilActivity.this, mBannerBeanList.get(position));
                }
            }
        });

        mLlChongZhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras carry the full label text, not bare numbers. For example, a p92 of
                // "7.50" gives "92#¥7.50". Before a successful response they hold whatever text
                // the layout set.
                Intent oilDeposit = new Intent(WuGanOilActivity.this, OilDepositActivity.class);
                oilDeposit.putExtra("92", mTv92.getText().toString().trim());
                oilDeposit.putExtra("95", mTv95.getText().toString().trim());
                // Key "98" is read from mTv0, the label that onGetTodayOilSuccess fills with p98.
                oilDeposit.putExtra("98", mTv0.getText().toString().trim());
                // The cast works because the field holds an ArrayList. Delivering the extra also
                // needs each NewsBannerBean to be serializable.
                oilDeposit.putExtra("bannerList", (Serializable) mBannerBeanList);

                startActivity(oilDeposit);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * 初始化沉浸栏
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void getTodayOilData() {
        // Only JSONException is caught below, so a null default city or a null getLatLng() would
        // escape this method.
        CityBean defaultCity = SharedPreferencesUtil.getDefaulCity();
        try {
            // If the presenter has lost its view, a fresh one bound to this activity is created
            // before the request is sent.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject jsonObject = new JSONObject();
            // The request body is a two-key object such as {"lng":116.4,"lat":39.9}, built from
            // the city's stored coordinates.
            jsonObject.put("lng", defaultCity.getLatLng().longitude);
            jsonObject.put("lat", defaultCity.getLatLng().latitude);
            mvpPresenter.getTodayOil(WuGanOilActivity.this, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 解析banner数据
    public NewsBannerBean getNewsBanner(JSONObject jsonObject) {
        // optString yields an empty string for absent keys, so missing fields never become null.
        // isJump alone defaults to "1". The "id" key is stored as logicid.
        NewsBannerBean newsBannerBean = new NewsBannerBean();
        newsBannerBean.setLogicid(jsonObject.optString("id"));
        newsBannerBean.setTitle(jsonObject.optString("title"));
        newsBannerBean.setContent(jsonObject.optString("content"));
        newsBannerBean.setUrl(jsonObject.optString("url"));
        newsBannerBean.setType(jsonObject.optString("type"));
        newsBannerBean.setVideoimg(jsonObject.optString("videoimg"));
        newsBannerBean.setVideo(jsonObject.optString("video"));
        newsBannerBean.setImg(jsonObject.optString("img"));
        newsBannerBean.setPosition(jsonObject.optString("position"));
        newsBannerBean.setCreatetime(jsonObject.optString("createtime"));
        newsBannerBean.setDeleted(jsonObject.optString("deleted"));
        newsBannerBean.setScrollType(jsonObject.optString("scrollType"));
        newsBannerBean.setParams(jsonObject.optString("params"));
        newsBannerBean.setIsJump(jsonObject.optString("isJump", "1"));
        return newsBannerBean;
    }

    @Override
    public void onGetTodayOilSuccess(Object data) {
        // Assumes the presenter passes a JSONObject; any other type throws ClassCastException
        // here.
        JSONObject jsonObject = (JSONObject) data;
        try {
            // A missing "data" key throws, skipping every update inside the try. The banner setup
            // after the catch still runs with the previous list contents.
            JSONObject dataJsonObject = jsonObject.getJSONObject("data");
            //获取油价
            if (dataJsonObject.has("tFuelTodayoil")) {
                JSONObject oil = dataJsonObject.getJSONObject("tFuelTodayoil");
                mTv92.setText("92#¥" + oil.optString("p92"));
                mTv95.setText("95#¥" + oil.optString("p95"));
                mTv0.setText("98#¥" + oil.optString("p98"));
            }
            //获取banner条
            mBannerBeanList.clear();
            if (dataJsonObject.has("fuelScroll")) {
                JSONArray banner = dataJsonObject.getJSONArray("fuelScroll");
                // If one element is not an object, the loop throws with the list partly filled.
                // The count and intro are then skipped, and the banner shows the partial list.
                for (int i = 0; i < banner.length(); i++) {
                    mBannerBeanList.add(getNewsBanner(banner.getJSONObject(i)));
                }
            }
            //设置成功加油次数
            if (dataJsonObject.has("successCount")) {
                mTvOilNum.setText("已成功加油" + dataJsonObject.optString("successCount") + "次");
            }
            //获取介绍
            JSONObject introduce = dataJsonObject.getJSONObject("introduce");
            mTvChongZhiTitle.setText(introduce.optString("title"));
            mTvChongZhiContent.setText(introduce.optString("content"));

        } catch (JSONException e) {
            e.printStackTrace();
        }


        //设置Banner
        mConvenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new NewsBannerHlderView();
            }
        }, mBannerBeanList);
        //开始自动翻页
        mConvenientBanner.setCanLoop(true);
        // Pages advance every 4000 ms and wrap around because looping is enabled just above.
        mConvenientBanner.startTurning(4000);

        mConvenientBanner.setPointViewVisible(false);
    }

    @Override
    public void onGetTodayOilError(Throwable e) {
        // Only shows a toast. No retry is made, and the labels and banner keep their prior state.
        MyToast.showToastSHORT(WuGanOilActivity.this, "获取今日油价连接失败");
    }
}
