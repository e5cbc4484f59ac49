/*
 * Screen that lists the user's coin income and spending, fetched page by page and grouped by
 * month. Three tabs (all, earned, spent) and a day picker set the request filters; every filter
 * change, and every pull-down refresh, resets paging to page 1 and calls getVipLiChengBiInfoList,
 * which sends a JSON request through the presenter. The presenter answers through
 * onGetVipLiChengBiInfoListSuccess or onGetVipLiChengBiInfoListError. The success path parses one
 * page, groups its items by the first seven characters of their order time, and appends those
 * groups to the adapter's list. The fields mPage, mCanLoadMore and the running item total decide
 * whether a pull-up load asks for another page.
 */
package com.velsabex.qichetong.ui.vip.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.TimePickerView;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.vip.VipLiChengBiBean;
import com.velsabex.qichetong.model.vip.VipLiChengBiChildBean;
import com.velsabex.qichetong.presenter.vip.LiChengBiPresenter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.ui.vip.adapter.LiChengBiMingXiAdapter;
import com.velsabex.qichetong.utils.DateUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.timeselect.SelectUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.vip.LiChengBiMingXiView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiChengBiMingXiActivity extends BaseMvpActivity<LiChengBiPresenter> implements LiChengBiMingXiView, View.OnClickListener {

    private ImageView mIvBack;//返回

    private HavePicTextView mHptvAll, mHptvHuoDe, mHptvXiaoHao, mHptvShaiXuan;

    private View mView;

    private LiChengBiMingXiAdapter mLiChengBiMingXiAdapter;

    private List<VipLiChengBiBean> mVipLiChengBiList = new ArrayList<>();

    private String mOrderType = "";//全部类型("")/获得(1)/消耗(2)
    private String mSearchDate = "";//日期条件筛选，yyyy-MM-dd
    /**
     * Next page number to request. A value of 1 means a fresh query, and the success handler then
     * clears everything shown before.
     */
    private int mPage = 1;
    /**
     * Set to false once the loaded item count reaches the server's total. Every reset sets it back
     * to true.
     */
    private boolean mCanLoadMore = true;

    /**
     * Every item loaded since the last reset, across all pages. Its size is compared with the
     * server's total and decides whether the empty view is shown.
     */
    private List<VipLiChengBiChildBean> mVipLiChengBiChildAllList = new ArrayList<>();//数据list
    /**
     * Items of the latest page only. They are cleared on every response so that grouping works on
     * that page alone.
     */
    private List<VipLiChengBiChildBean> mVipLiChengBiChildList = new ArrayList<>();


    @Override
    protected LiChengBiPresenter createPresenter() {
        return new LiChengBiPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_lichengbi_mingxi);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        baseHeaderView.setBackgroundResource(R.color.color_E79E44);
        commonTitle.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        mIvBack = get(R.id.iv_common_back);
        mIvBack.setImageResource(R.drawable.icon_white_back);
        //设置RecycleView
        initRecyclerViewNew();
        commonTitle.setText("收支明细");

        mHptvAll = get(R.id.hptv_lichengbi_mingxi_all);
        mHptvHuoDe = get(R.id.hptv_lichengbi_mingxi_huode);
        mHptvXiaoHao = get(R.id.hptv_lichengbi_mingxi_xiaohao);
        mHptvShaiXuan = get(R.id.hptv_lichengbi_mingxi_shaixuan);
        mView = get(R.id.view_lichengka_mingxi);

        // mHptvEmpty, recyclerView and springView are used without being looked up here, so they
        // must already be set when bindViews runs.
        ViewInitUtil.initEmptyView(mHptvEmpty, "暂无收支明细");

        setView();
    }

    private void setView() {
        //全部
        ViewSizeUtil.configViewInLinearLayout(mHptvAll, 0, ViewGroup.LayoutParams.WRAP_CONTENT
                , 1.0f, new int[]{0, 20, 0, 10}, null);
        // The three tabs share weight 1.0 and the same style. Each one's bottom image serves as
        // the selection underline, visible only on the selected tab.
        mHptvAll.setMarginSize(2);
        mHptvAll.setView(HavePicTextView.PicType.Bottom, 52, 5, 28, R.color.color_FFFFFF);
        mHptvAll.setImageResource(R.color.color_FFFFFF);
        mHptvAll.setText("全部");
        mHptvAll.getImageView().setVisibility(View.VISIBLE);
        //获得
        ViewSizeUtil.configViewInLinearLayout(mHptvHuoDe, 0, ViewGroup.LayoutParams.WRAP_CONTENT
                , 1.0f, new int[]{0, 20, 0, 10}, null);
        mHptvHuoDe.setMarginSize(2);
        mHptvHuoDe.setView(HavePicTextView.PicType.Bottom, 52, 5, 28, R.color.color_FFFFFF);
        mHptvHuoDe.setImageResource(R.color.color_FFFFFF);
        mHptvHuoDe.setText("获得");
        mHptvHuoDe.getImageView().setVisibility(View.INVISIBLE);
        //消耗
        ViewSizeUtil.configViewInLinearLayout(mHptvXiaoHao, 0, ViewGroup.LayoutParams.WRAP_CONTENT
                , 1.0f, new int[]{0, 20, 0, 10}, null);
        mHptvXiaoHao.setMarginSize(2);
        mHptvXiaoHao.setView(HavePicTextView.PicType.Bottom, 52, 5, 28, R.color.color_FFFFFF);
        mHptvXiaoHao.setImageResource(R.color.color_FFFFFF);
        mHptvXiaoHao.setText("消耗");
        mHptvXiaoHao.getImageView().setVisibility(View.INVISIBLE);
        //竖线
        ViewSizeUtil.configViewInLinearLayout(mView, 1, ViewGroup.LayoutParams.MATCH_PARENT
                , new int[]{0, 20, 0, 10}, null);
        //筛选
        ViewSizeUtil.configViewInLinearLayout(mHptvShaiXuan, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                , new int[]{28, 20, 60, 10}, null);
        mHptvShaiXuan.setMarginSize(10);
        mHptvShaiXuan.setView(HavePicTextView.PicType.Right, 22, 12, 28, R.color.color_FFFFFF);
        mHptvShaiXuan.setImageResource(R.drawable.icon_white_xiala);
        mHptvShaiXuan.setText("筛选时间");

        //RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false));

        // The adapter gets mVipLiChengBiList. The success handler clears and fills that same list
        // in place and then calls notifyDataSetChanged.
        mLiChengBiMingXiAdapter = new LiChengBiMingXiAdapter(mVipLiChengBiList);

        recyclerView.setAdapter(mLiChengBiMingXiAdapter);

        recyclerView.setNestedScrollingEnabled(false);

        //设置下拉刷新的样式
        springView.setHeader(new MyDefaultHeader(this));
        springView.setFooter(new MyDefaultFooter(this));//底部显示的样式
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        getVipLiChengBiInfoList();
    }

    @Override
    protected void setListener() {
        mHptvAll.setOnClickListener(this);
        // "All" starts as the selected tab, matching the empty mOrderType. The selected tab is
        // made unclickable, so tapping it again sends no request.
        mHptvAll.setClickable(false);
        mHptvHuoDe.setOnClickListener(this);
        mHptvHuoDe.setClickable(true);
        mHptvXiaoHao.setOnClickListener(this);
        mHptvXiaoHao.setClickable(true);
        mHptvShaiXuan.setOnClickListener(this);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                //实现下拉刷新功能
                mPage = 1;
                mCanLoadMore = true;
                // Puts the normal footer back, replacing a NoMoretFooter left from a finished
                // list. The order type and search date are kept.
                springView.setFooter(new MyDefaultFooter(LiChengBiMingXiActivity.this));
                getVipLiChengBiInfoList();
            }

            @Override
            public void onLoadmore() {
                // When paging is exhausted, the spring animation still has to be finished, or it
                // would stay open.
                if (mCanLoadMore){
                    getVipLiChengBiInfoList();
                }else {
                    //不能加载更多
                    springView.onFinishFreshAndLoad();//关闭刷新
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initSignImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hptv_lichengbi_mingxi_all:
                // Each tab case follows the same steps: mark its own tab selected and unclickable,
                // free the other two, set the order type, then reset paging. mSearchDate is left
                // as it is, so a chosen day stays in force across tab changes.
                mHptvAll.setClickable(false);
                mHptvAll.getImageView().setVisibility(View.VISIBLE);
                mHptvHuoDe.setClickable(true);
                mHptvHuoDe.getImageView().setVisibility(View.INVISIBLE);
                mHptvXiaoHao.setClickable(true);
                mHptvXiaoHao.getImageView().setVisibility(View.INVISIBLE);
                mOrderType = "";//全部类型("")/获得(1)/消耗(2)
                mPage = 1;
                mCanLoadMore = true;
                springView.setFooter(new MyDefaultFooter(LiChengBiMingXiActivity.this));
                getVipLiChengBiInfoList();
                break;
            case R.id.hptv_lichengbi_mingxi_huode:
                mHptvAll.setClickable(true);
                mHptvAll.getImageView().setVisibility(View.INVISIBLE);
                mHptvHuoDe.setClickable(false);
                mHptvHuoDe.getImageView().setVisibility(View.VISIBLE);
                mHptvXiaoHao.setClickable(true);
                mHptvXiaoHao.getImageView().setVisibility(View.INVISIBLE);
                mOrderType = "1";//获得
                mPage = 1;
                mCanLoadMore = true;
                springView.setFooter(new MyDefaultFooter(LiChengBiMingXiActivity.this));
                getVipLiChengBiInfoList();
                break;
            case R.id.hptv_lichengbi_mingxi_xiaohao:
                mHptvAll.setClickable(true);
                mHptvAll.getImageView().setVisibility(View.INVISIBLE);
                mHptvHuoDe.setClickable(true);
                mHptvHuoDe.getImageView().setVisibility(View.INVISIBLE);
                mHptvXiaoHao.setClickable(false);
                mHptvXiaoHao.getImageView().setVisibility(View.VISIBLE);
                mOrderType = "2";//消耗
                mPage = 1;
                mCanLoadMore = true;
                springView.setFooter(new MyDefaultFooter(LiChengBiMingXiActivity.this));
                getVipLiChengBiInfoList();
                break;
            case R.id.hptv_lichengbi_mingxi_shaixuan:
                // The picker runs from a fixed earliest day up to today's system date and
                // preselects today. Picking a day keeps the current order type and restarts from
                // page 1.
                SelectUtils.showDayView(LiChengBiMingXiActivity.this, "时间选择",
                        "1900-01-01", DateUtils.getSysTimeStr("yyyy-MM-dd"),
                        DateUtils.getSysTimeStr("yyyy-MM-dd"),
                        new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                mSearchDate = DateUtils.getTime(date, "yyyy-MM-dd");
                                mPage = 1;
                                mCanLoadMore = true;
                                springView.setFooter(new MyDefaultFooter(LiChengBiMingXiActivity.this));
                                getVipLiChengBiInfoList();
                            }
                        });
                break;
            default:
                break;
        }
        // Reached after every case, including the default one, so every click on these views is
        // reported to the analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void getVipLiChengBiInfoList() {
        // The request body holds the user's phone, the two filters and the page number, with a
        // fixed page size of 10. If put throws, the exception is only printed and the request is
        // still sent.
        JSONObject json = new JSONObject();
        try {
            json.put("cphone", SharedPreferencesUtil.getUserPhone(LiChengBiMingXiActivity.this));
            json.put("cOrderType", mOrderType);
            json.put("searchDate", mSearchDate);
            json.put("pageNum", mPage);
            json.put("pageSize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The presenter is rebuilt when it is missing or its view has been detached, so the
        // request always has a live view to answer.
        if (mvpPresenter==null || mvpPresenter.mvpView==null){
            mvpPresenter = createPresenter();
        }
        // The dialog opened here is closed by whichever callback runs first, success or error.
        loadingDialog = LoadDialogUtils.createLoadingDialog(LiChengBiMingXiActivity.this, getString(R.string.loadding));
        mvpPresenter.getVipLiChengBiInfoList(json.toString());
    }

    /**
     * 成功
     * @param response
     */
    @Override
    public void onGetVipLiChengBiInfoListSuccess(String response) {
        // The dialog and the spring animation are closed before any parsing. A JSONException later
        // on therefore still leaves the screen usable.
        LoadDialogUtils.closeDialog(loadingDialog);
        springView.onFinishFreshAndLoad();//关闭刷新
        mVipLiChengBiChildList.clear();
        // Page 1 marks a fresh query. The old groups and the running total are dropped, and the
        // adapter is told at once, so stale rows are not left on screen if this response turns out
        // to be empty or fails to parse.
        if (mPage == 1){
            mVipLiChengBiList.clear();
            mVipLiChengBiChildAllList.clear();
            mLiChengBiMingXiAdapter.notifyDataSetChanged();
        }
        try {
            JSONObject object = new JSONObject(response);
            // A non-200 status only shows the message; the lists keep what they held, which on
            // page 1 is nothing, as they were emptied above.
            if (object.optInt("status") != 200){
                MyToast.showToastSHORT(object.optString("mes"));
            }else {
                // getJSONObject and getJSONArray throw if "data" or the array is missing. The
                // catch below then skips all remaining steps, including the paging update.
                JSONObject data = object.getJSONObject("data");
                JSONArray jsonArray = data.getJSONArray("tMMemberCoinDetailDtoList");
                for (int i2 = 0; i2 < jsonArray.length(); i2++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i2);
                    VipLiChengBiChildBean bean = new VipLiChengBiChildBean();
                    bean.setData(jsonObject.optString("corderTime"));
                    bean.setTitle(jsonObject.optString("corderTitle"));
                    bean.setShowCoin(jsonObject.optString("showCoin"));
                    // The amount is read as an int and stored as text, so a missing field becomes
                    // "0".
                    bean.setNum(jsonObject.optInt("corderCurrent") + "");
                    bean.setCorderFlag(jsonObject.optString("corderFlag"));
                    bean.setType(jsonObject.optString("corderType"));
                    // The two color flags are true when the shown coin or growth text contains a
                    // plus sign, which marks an income entry.
                    bean.setLiChengBicolor(jsonObject.optString("showCoin").contains("+"));
                    bean.setChengZhangcolor(jsonObject.optString("showGrowth").contains("+"));
                    bean.setShowGrowth(jsonObject.optString("showGrowth"));
                    mVipLiChengBiChildList.add(bean);
                    mVipLiChengBiChildAllList.add(bean);
                }

                // This pass collects a year-month key for every item, with repeats. The inner loop
                // always reaches i3 == i2, so each item's own key is added at least once. For
                // example, keys [X, X, Y] produce strings [X, X, X, Y].
                List<String> strings = new ArrayList<>();
                for (int i2 = 0; i2 < mVipLiChengBiChildList.size(); i2++) {
                    VipLiChengBiChildBean temp = mVipLiChengBiChildList.get(i2);
                    String s = "";
                    // An order time longer than six characters is cut to its first seven, e.g.
                    // "yyyy-MM-dd HH:mm" becomes "yyyy-MM". Shorter times are used whole.
                    if (temp.getData().length() > 6) {
                        s = temp.getData().substring(0, 7);//只获取年月字段进行对比
                    } else {
                        s = temp.getData();
                    }
                    if (mVipLiChengBiChildList.size() > 1) {
                        for (int i3 = mVipLiChengBiChildList.size() - 1; i3 >= i2; i3--) {
                            VipLiChengBiChildBean temp2 = mVipLiChengBiChildList.get(i3);
                            String s2 = "";
                            if (temp2.getData().length() > 6) {
                                s2 = temp2.getData().substring(0, 7);//只获取年月字段进行对比
                            } else {
                                s2 = temp2.getData();
                            }
                            if (s.equals(s2)) {
                                strings.add(s2);
                            }
                        }
                    } else {
                        strings.add(s);
                    }
                }

                // This removes later duplicates while keeping the first appearance of each key.
                // [X, X, X, Y] becomes [X, Y], so the groups follow the order of the server's
                // items. It walks backwards from the end so that removals do not shift the indexes
                // still to be checked.
                for (int i2 = 0; i2 < strings.size(); i2++) {//去除重复项
                    for (int i3 = strings.size() - 1; i3 > i2; i3--) {
                        if (strings.get(i2).equals(strings.get(i3))) {//去除重复
                            strings.remove(i3);
                        }
                    }
                }

                // One group is made per key. It holds every item of this page whose order time
                // contains that key. These groups are appended after the groups from earlier
                // pages.
                for (int i2 = 0; i2 < strings.size(); i2++) {
                    VipLiChengBiBean bean = new VipLiChengBiBean();
                    bean.setData(strings.get(i2));
                    List<VipLiChengBiChildBean> mVipLiChengBiChildList2 = new ArrayList<>();//每个月份生成一个新列表
                    for (int i3 = 0; i3 < mVipLiChengBiChildList.size(); i3++) {
                        if (mVipLiChengBiChildList.get(i3).getData().contains(strings.get(i2))){
                            mVipLiChengBiChildList2.add(mVipLiChengBiChildList.get(i3));
                        }
                    }
                    bean.setVipLiChengBiChildList(mVipLiChengBiChildList2);
                    mVipLiChengBiList.add(bean);
                }
                mLiChengBiMingXiAdapter.notifyDataSetChanged();

                // The check uses the total of all loaded items, not just this page. So an empty
                // later page keeps the list visible, and only an empty first page shows the empty
                // view.
                if (mVipLiChengBiChildAllList.size() > 0){
                    //显示recyclerview
                    mHptvEmpty.setVisibility(View.GONE);
                    springView.setVisibility(View.VISIBLE);
                    if (data.has("total")){
                        // Example with a page size of 10 and a total of 25: after 10 and then 20
                        // items the page advances to 2 and then 3. After 25 items the no-more
                        // footer replaces the normal one and load-more stops. If "total" is
                        // absent, the page number is left unchanged.
                        if (mVipLiChengBiChildAllList.size() < data.getInt("total")){
                            mPage++;
                        }else {
                            springView.setFooter(new NoMoretFooter(LiChengBiMingXiActivity.this));
                            mCanLoadMore = false;
                        }
                    }
                }else {
                    //显示hptvEmpty
                    mHptvEmpty.setVisibility(View.VISIBLE);
                    springView.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 失败
     * @param throwable
     */
    @Override
    public void onGetVipLiChengBiInfoListError(Throwable throwable) {
        // Lists, page number and flags are left untouched, so a pull gesture repeats the same
        // request.
        LoadDialogUtils.closeDialog(loadingDialog);
        springView.onFinishFreshAndLoad();//关闭刷新
    }
}
