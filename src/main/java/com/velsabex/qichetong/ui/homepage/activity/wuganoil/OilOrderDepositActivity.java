/*
 * Shows the user's fuel orders as a paged list with five tabs that filter the rows by order state.
 * getOilOrderDepositData asks the presenter for page mPage (10 rows, user id from shared
 * preferences). onGetOilOrderDepositListSuccess adds each reply's rows to mChangeForLists and
 * advances mPage until the loaded count reaches the reply's total. changeList then filters the
 * loaded rows into mOrderList for the selected tab mTabs, and isEmpty switches between the list
 * and the empty view. Tab clicks filter the loaded rows again without a new request, while
 * pull-to-refresh and every resume after the first reload from page 1.
 */
package com.velsabex.qichetong.ui.homepage.activity.wuganoil;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.wuganoil.OilOrderDepositBean;
import com.velsabex.qichetong.presenter.homepage.wuganoil.OilOrderDepositPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.wuganoil.OilOrderDepositRvAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultFooter;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.ui.view.zqrview.NoMoretFooter;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.wuganoil.OilOrderDepositView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view of OilOrderDepositPresenter, which reports each list request through
 * onGetOilOrderDepositListSuccess or onGetOilOrderDepositListError.
 */
public class OilOrderDepositActivity extends BaseMvpActivity<OilOrderDepositPresenter> implements OilOrderDepositView {


    /*全部*/
    public TextView mTvAll;
    /*待付款*/
    public TextView mTvDaiFuKuan;
    /*充值中*/
    public TextView mTvChongZhiZhong;
    /*已完成*/
    public TextView mTvYiWanCheng;
    /*已取消*/
    public TextView mTvYiQuXiao;
    /*RecyclerView*/
    public RecyclerView mRv;
    /*下拉刷新/上拉加载*/
    public SpringView mSv;
    /*emptyView*/
    public HavePicTextView mEmptyView;



    /*rv List*/
    private List<OilOrderDepositBean> mOrderList;
    /*全部*/
    private List<OilOrderDepositBean> mAllList = new ArrayList<>();
    /*待付款*/
    private List<OilOrderDepositBean> mDaiFuKuanList = new ArrayList<>();
    /*充值中*/
    private List<OilOrderDepositBean> mChongZhiZhongList = new ArrayList<>();
    /*已完成*/
    private List<OilOrderDepositBean> mYiWanChengList = new ArrayList<>();
    /*已取消*/
    private List<OilOrderDepositBean> mYiQuXiaoList = new ArrayList<>();
    /*rv Adapter*/
    private OilOrderDepositRvAdapter mOilOrderDepositRvAdapter;





    /*点全部*/
    private boolean tagAll;
    /*点待付款*/
    private boolean tagDaiFuKuan = true;
    /*点充值中*/
    private boolean tagChongZhiZhong = true;
    /*点已完成*/
    private boolean tagYiWanCheng = true;
    /*点已取消*/
    private boolean tagYiQuXiao = true;
    /*页码*/
    private int mPage = 1;
    /*是否可以上啦加载*/
    private boolean mCanLoadMore = true;
    /*状态*/
    private int mTabs = 1;
    /*临时保存list*/
    private List<OilOrderDepositBean> mForLists = new ArrayList<>();
    /*首次onResume*/
    private boolean mFirstResume = true;
    /**
     * Every row loaded since the last page-1 reply, across all states and in arrival order;
     * changeList filters this list, so switching tabs needs no network request.
     */
    private List<OilOrderDepositBean> mChangeForLists = new ArrayList<>();


    @Override
    protected OilOrderDepositPresenter createPresenter() {
        return new OilOrderDepositPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_oil_order_deposit);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("加油订单");
        ViewInitUtil.getFocus(commonTitle);

        mTvAll = (TextView) get(R.id.tv_oil_order_deposit_all);
        mTvDaiFuKuan = (TextView) get(R.id.tv_oil_order_deposit_daifukuan);
        mTvChongZhiZhong = (TextView) get(R.id.tv_oil_order_deposit_chongzhizhong);
        mTvYiWanCheng = (TextView) get(R.id.tv_oil_order_deposit_yiwancheng);
        mTvYiQuXiao = (TextView) get(R.id.tv_oil_order_deposit_yiquxiao);
        mRv = (RecyclerView) get(R.id.rv_oil_order_deposit);
        mSv = (SpringView) get(R.id.sv_oil_order_deposit);
        mEmptyView = (HavePicTextView) get(R.id.empty_view);

        mOrderList = new ArrayList<>();

        initViews();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRv.setLayoutManager(manager);
        mRv.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given mOrderList, which this activity never reassigns after this point;
        // it is cleared and refilled in place and followed by notifyDataSetChanged.
        mOilOrderDepositRvAdapter = new OilOrderDepositRvAdapter(mOrderList,new OilOrderDepositRvAdapter.OilOrderDepositListener(){
            @Override
            public void onOilOrderClick(int position) {
                // position indexes mOrderList, which holds only the current tab's rows, not
                // mChangeForLists; the details screen gets the card, goods and order ids plus
                // activityType 2.
                Intent intent = new Intent(OilOrderDepositActivity.this,OilOrderDetailsActivity.class);
                intent.putExtra("cardId",mOrderList.get(position).getCardId());
                intent.putExtra("goodId",mOrderList.get(position).getGoodsId());
                intent.putExtra("orderId",mOrderList.get(position).getOrderNumber());
                intent.putExtra("activityType",2);
                startActivity(intent);
            }
        });
        mRv.setAdapter(mOilOrderDepositRvAdapter);

        mSv.setHeader(new MyDefaultHeader(this));
        mSv.setFooter(new MyDefaultFooter(this));
        mSv.onFinishFreshAndLoad();

        // The lists are still empty here, so isEmpty(1) shows the empty view with this text until
        // a reply brings rows.
        ViewInitUtil.initEmptyView(mEmptyView,"很抱歉，还没有您的加油订单信息。");
        isEmpty(1);

    }

    /**
     *ViewSizeUtil view初始化
     */
    private void initViews(){
        // Tab mTvAll starts in red_d0393c and the other four in color4, the same colours
        // changeTab(1) sets, matching the starting mTabs of 1 and tagAll of false.
        ViewSizeUtil.configViewInLinearLayout(mTvAll,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1f,null,new int[]{0,25,0,25},30,R.color.red_d0393c);
        ViewSizeUtil.configViewInLinearLayout(mTvDaiFuKuan,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1f,null,new int[]{0,25,0,25},30,R.color.color4);
        ViewSizeUtil.configViewInLinearLayout(mTvChongZhiZhong,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1f,null,new int[]{0,25,0,25},30,R.color.color4);
        ViewSizeUtil.configViewInLinearLayout(mTvYiWanCheng,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1f,null,new int[]{0,25,0,25},30,R.color.color4);
        ViewSizeUtil.configViewInLinearLayout(mTvYiQuXiao,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1f,null,new int[]{0,25,0,25},30,R.color.color4);
        mTvAll.setGravity(Gravity.CENTER);
        mTvDaiFuKuan.setGravity(Gravity.CENTER);
        mTvChongZhiZhong.setGravity(Gravity.CENTER);
        mTvYiWanCheng.setGravity(Gravity.CENTER);
        mTvYiQuXiao.setGravity(Gravity.CENTER);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // First request, for page 1; its reply arrives in onGetOilOrderDepositListSuccess.
        getOilOrderDepositData();
    }

    @Override
    protected void setListener() {
        // Each tab acts only while its tag flag is true; changeTab sets the flag of the selected
        // tab to false, so tapping the tab already shown neither recolours nor refilters. The
        // click is reported to SensorsDataAutoTrackHelper either way.
        mTvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tagAll){
                    changeTab(1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mTvDaiFuKuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tagDaiFuKuan){
                    changeTab(2);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mTvChongZhiZhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tagChongZhiZhong){
                    changeTab(3);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mTvYiWanCheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tagYiWanCheng){
                    changeTab(4);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mTvYiQuXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tagYiQuXiao){
                    changeTab(5);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mSv.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, whose reply clears mChangeForLists and mOrderList; a
                // new MyDefaultFooter replaces the NoMoretFooter set once the last page was
                // reached.
                mPage = 1;
                mCanLoadMore = true;
                mSv.setFooter(new MyDefaultFooter(OilOrderDepositActivity.this));
                getOilOrderDepositData();
            }

            @Override
            public void onLoadmore() {
                // mPage was already advanced by the previous successful reply, so this fetches the
                // next page; after the last page only the loading indicator is stopped.
                if(mCanLoadMore){
                    getOilOrderDepositData();
                }else{
                    mSv.onFinishFreshAndLoad();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first start is already requested by processLogic, so only a later resume, such as a
        // return from the details screen, reloads, restarting paging at page 1.
        if(mFirstResume){
            mFirstResume = false;
        }else{
            mPage = 1;
            mCanLoadMore = true;
            // Puts back the load-more footer in case the last reply swapped it for NoMoretFooter.
            mSv.setFooter(new MyDefaultFooter(this));
            getOilOrderDepositData();
        }
    }

    /**
     *是否为空 显示view
     * @param tabs
     */
    private void isEmpty(int tabs){
        // Shows the empty view instead of the list when the per-tab list for tabs has no rows.
        // changeList empties all five lists and refills only the one for its tab, so the check is
        // meaningful only for the tab changeList last used; a value outside 1 to 5 changes
        // nothing.
        switch (tabs){
            case 1:
                if(mAllList.size()>0){
                    mEmptyView.setVisibility(View.GONE);
                    mRv.setVisibility(View.VISIBLE);
                }else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                }
                break;
            case 2:
                if(mDaiFuKuanList.size()>0){
                    mEmptyView.setVisibility(View.GONE);
                    mRv.setVisibility(View.VISIBLE);
                }else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                }
                break;
            case 3:
                if(mChongZhiZhongList.size()>0){
                    mEmptyView.setVisibility(View.GONE);
                    mRv.setVisibility(View.VISIBLE);
                }else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                }
                break;
            case 4:
                if(mYiWanChengList.size()>0){
                    mEmptyView.setVisibility(View.GONE);
                    mRv.setVisibility(View.VISIBLE);
                }else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                }
                break;
            case 5:
                if(mYiQuXiaoList.size()>0){
                    mEmptyView.setVisibility(View.GONE);
                    mRv.setVisibility(View.VISIBLE);
                }else {
                    mEmptyView.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     *改变 订单状态tab
     * @param pos
     */
    private void changeTab(int pos){
        // Tabs are 1 for all rows, 2 for state 0, 3 for state 1, 4 for state 2 and 5 for state 3.
        // mTabs is set first because changeList copies the list chosen by mTabs into mOrderList.
        // Each case highlights one tab and sets its tag false and the other four true, so exactly
        // one tab ignores clicks. A value outside 1 to 5 recolours nothing and leaves mOrderList
        // empty.
        mTabs = pos;
        switch (pos){
            case 1:
                mTvAll.setTextColor(getResources().getColor(R.color.red_d0393c));
                mTvDaiFuKuan.setTextColor(getResources().getColor(R.color.color4));
                mTvChongZhiZhong.setTextColor(getResources().getColor(R.color.color4));
                mTvYiWanCheng.setTextColor(getResources().getColor(R.color.color4));
                mTvYiQuXiao.setTextColor(getResources().getColor(R.color.color4));
                tagAll = false;
                tagDaiFuKuan = true;
                tagChongZhiZhong = true;
                tagYiWanCheng = true;
                tagYiQuXiao = true;
                break;
            case 2:
                mTvAll.setTextColor(getResources().getColor(R.color.color4));
                mTvDaiFuKuan.setTextColor(getResources().getColor(R.color.red_d0393c));
                mTvChongZhiZhong.setTextColor(getResources().getColor(R.color.color4));
                mTvYiWanCheng.setTextColor(getResources().getColor(R.color.color4));
                mTvYiQuXiao.setTextColor(getResources().getColor(R.color.color4));
                tagAll = true;
                tagDaiFuKuan = false;
                tagChongZhiZhong = true;
                tagYiWanCheng = true;
                tagYiQuXiao = true;
                break;
            case 3:
                mTvAll.setTextColor(getResources().getColor(R.color.color4));
                mTvDaiFuKuan.setTextColor(getResources().getColor(R.color.color4));
                mTvChongZhiZhong.setTextColor(getResources().getColor(R.color.red_d0393c));
                mTvYiWanCheng.setTextColor(getResources().getColor(R.color.color4));
                mTvYiQuXiao.setTextColor(getResources().getColor(R.color.color4));
                tagAll = true;
                tagDaiFuKuan = true;
                tagChongZhiZhong = false;
                tagYiWanCheng = true;
                tagYiQuXiao = true;
                break;
            case 4:
                mTvAll.setTextColor(getResources().getColor(R.color.color4));
                mTvDaiFuKuan.setTextColor(getResources().getColor(R.color.color4));
                mTvChongZhiZhong.setTextColor(getResources().getColor(R.color.color4));
                mTvYiWanCheng.setTextColor(getResources().getColor(R.color.red_d0393c));
                mTvYiQuXiao.setTextColor(getResources().getColor(R.color.color4));
                tagAll = true;
                tagDaiFuKuan = true;
                tagChongZhiZhong = true;
                tagYiWanCheng = false;
                tagYiQuXiao = true;
                break;
            case 5:
                mTvAll.setTextColor(getResources().getColor(R.color.color4));
                mTvDaiFuKuan.setTextColor(getResources().getColor(R.color.color4));
                mTvChongZhiZhong.setTextColor(getResources().getColor(R.color.color4));
                mTvYiWanCheng.setTextColor(getResources().getColor(R.color.color4));
                mTvYiQuXiao.setTextColor(getResources().getColor(R.color.red_d0393c));
                tagAll = true;
                tagDaiFuKuan = true;
                tagChongZhiZhong = true;
                tagYiWanCheng = true;
                tagYiQuXiao = false;
                break;
        }
        changeList(pos);
        isEmpty(pos);
    }

    /**
     *改变列表List
     * @param pos
     */
    private void changeList(int pos){
        // Rebuilds the shown rows from mChangeForLists: all per-tab lists and mOrderList are
        // cleared, matching rows go into the list for pos, and the list for mTabs is copied into
        // mOrderList; callers pass pos equal to mTabs. Example: loaded states [0, 2, 0, 3] with
        // pos 2 give two rows, with pos 1 all four.
        Log.i("mpage",mPage+"!!!!");
        mOrderList.clear();
        mYiWanChengList.clear();
        mChongZhiZhongList.clear();
        mDaiFuKuanList.clear();
        mYiQuXiaoList.clear();
        mAllList.clear();
        // A row whose state is not 0 to 3 only ever appears under tab 1.
        for(int i=0;i<mChangeForLists.size();i++){
            int stase = mChangeForLists.get(i).getState();
            Log.i("stase",stase+"!!!!");
            switch (pos){
                case 1:
                    mAllList.add(mChangeForLists.get(i));
                    break;
                case 2:
                    if(stase == 0){
                        mDaiFuKuanList.add(mChangeForLists.get(i));
                    }
                    break;
                case 3:
                    if(stase == 1){
                        mChongZhiZhongList.add(mChangeForLists.get(i));
                    }
                    break;
                case 4:
                    if(stase == 2){
                        mYiWanChengList.add(mChangeForLists.get(i));
                    }
                    break;
                case 5:
                    if(stase == 3){
                        mYiQuXiaoList.add(mChangeForLists.get(i));
                    }
                    break;
            }
        }
        switch (mTabs){
            case 1:
                mOrderList.addAll(mAllList);
                break;
            case 2:
                mOrderList.addAll(mDaiFuKuanList);
                break;
            case 3:
                mOrderList.addAll(mChongZhiZhongList);
                break;
            case 4:
                mOrderList.addAll(mYiWanChengList);
                break;
            case 5:
                mOrderList.addAll(mYiQuXiaoList);
                break;
        }
        Log.i("changesForSize",""+mChangeForLists.size());
        Log.i("ssssizeeee===",mOrderList.size()+"!!!!");
        // Redraws after the in-place refill, since mOrderList is the list the adapter was built
        // with.
        mOilOrderDepositRvAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * P层 发送获取加油订单Page
     */
    private void getOilOrderDepositData(){
        // Sends one page request with userLogicid, currentPage taken from mPage and a fixed
        // pageSize of 10; mPage is set by the callers and advanced only in
        // onGetOilOrderDepositListSuccess.
        String user_logicId = SharedPreferencesUtil.getUserLogicId(this);
        try {
            // If the presenter no longer holds a view, a new one bound to this activity is created
            // before the request is sent.
            if(mvpPresenter.mvpView == null){
                mvpPresenter = createPresenter();
            }
            Log.i("page请求",mPage+"!!!");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userLogicid",user_logicId);
            jsonObject.put("currentPage",mPage);
            jsonObject.put("pageSize",10);
            mvpPresenter.getOilOrderDepositList(this,jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGetOilOrderDepositListSuccess(Object o) {
        // Stops the refresh or load indicator first, so it ends even if the parsing below fails.
        mSv.onFinishFreshAndLoad();
        JSONObject jo = (JSONObject) o;
        // The per-tab lists and mForLists are rebuilt from this reply's page alone. What they hold
        // here is only the rows of this page that match the current tab; the per-tab lists are
        // refilled from all loaded rows before isEmpty checks them below.
        mAllList.clear();
        mDaiFuKuanList.clear();
        mChongZhiZhongList.clear();
        mYiWanChengList.clear();
        mYiQuXiaoList.clear();
        mForLists.clear();
        // A page-1 reply, from the first load, a refresh or a resume, replaces everything loaded
        // before; later pages only add to mChangeForLists.
        if(mPage==1){
            mOrderList.clear();
            mChangeForLists.clear();
        }
        try {
            JSONObject data = jo.getJSONObject("data");
            if(data.has("tFuelOrderList")){
                JSONArray array = data.getJSONArray("tFuelOrderList");
                Log.i("jsonArray",array.length()+"----"+array.toString());
                List<OilOrderDepositBean> newList = new ArrayList<>();
                // Each row needs cardNo, orderId, orderTime, orderAmount, orderStatus, goodsId and
                // cardId. A missing or mistyped field throws JSONException; rows go into newList
                // first, so none of this page is added, mPage stays, and the catch below only
                // redraws.
                for(int i=0;i<array.length();i++){
                    JSONObject jsonObject = array.getJSONObject(i);
                    OilOrderDepositBean bean = new OilOrderDepositBean();
                    bean.setOilNumber(jsonObject.getString("cardNo"));
                    bean.setOrderNumber(jsonObject.getString("orderId"));
                    bean.setPayTime(jsonObject.getString("orderTime"));
                    bean.setPayPrice(jsonObject.getDouble("orderAmount"));
                    bean.setState(jsonObject.getInt("orderStatus"));
                    bean.setGoodsId(jsonObject.getString("goodsId"));
                    bean.setCardId(jsonObject.getString("cardId"));
                    newList.add(bean);
                }
                Log.i("newList",newList.size()+"");
                mForLists.addAll(newList);
                mChangeForLists.addAll(newList);
                for (int i =0;i<mForLists.size();i++){
                    int state = mForLists.get(i).getState();
                    switch (mTabs){
                        case 1:
                            mAllList.add(mForLists.get(i));
                            break;
                        case 2:
                            if(state == 0){
                                mDaiFuKuanList.add(mForLists.get(i));
                            }
                            break;
                        case 3:
                            if(state == 1){
                                mChongZhiZhongList.add(mForLists.get(i));
                            }
                            break;
                        case 4:
                            if(state == 2){
                                mYiWanChengList.add(mForLists.get(i));
                            }
                            break;
                        case 5:
                            if(state == 3){
                                mYiQuXiaoList.add(mForLists.get(i));
                            }
                            break;
                    }
                }

                // mOrderList, cleared only for page 1, gets this page's matching rows appended;
                // changeList below then replaces its contents with the same rows rebuilt from
                // mChangeForLists.
                switch (mTabs){
                    case 1:
                        mOrderList.addAll(mAllList);
                        break;
                    case 2:
                        mOrderList.addAll(mDaiFuKuanList);
                        break;
                    case 3:
                        mOrderList.addAll(mChongZhiZhongList);
                        break;
                    case 4:
                        mOrderList.addAll(mYiWanChengList);
                        break;
                    case 5:
                        mOrderList.addAll(mYiQuXiaoList);
                        break;
                }
                Log.i("mOrderListSize",mOrderList.size()+"!!!");
                mOilOrderDepositRvAdapter.notifyDataSetChanged();
            }
            if(data.has("total")){
                Log.i("mOrderListsizes",mOrderList.size()+"!!!!!");
                Log.i("forsize",mForLists.size()+"!!!!!");
                Log.i("total",data.getInt("total")+"!!!!!");
                Log.i("mChangeForLists",mChangeForLists.size()+"!!!!!");
                // Paging continues while the loaded rows are fewer than total. Example with total
                // 23: page 1 gives 10 < 23 so mPage becomes 2, page 2 gives 20 < 23 so 3, and page
                // 3 gives 23, not less, so NoMoretFooter is set and load-more only stops the
                // indicator. A total of 0 ends paging at once. Without total, mPage stays and the
                // next load-more requests the same page.
                if(mChangeForLists.size()<data.getInt("total")){
                    mPage ++;
                }else {
                    mSv.setFooter(new NoMoretFooter(this));
                    mCanLoadMore = false;
                }
            }
            // Also runs when tFuelOrderList is absent: after such a page-1 reply the cleared
            // mChangeForLists leaves the tab empty and isEmpty shows the empty view.
            changeList(mTabs);
            isEmpty(mTabs);
            Log.i("mpagesuccess",mPage+"!!!!");
        } catch (JSONException e) {
            // The lists keep what was cleared or filled before the exception; on page 1 mOrderList
            // and mChangeForLists were already cleared, so no rows show, and isEmpty is not called
            // here.
            mOilOrderDepositRvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetOilOrderDepositListError(Throwable e) {
        // Only stops the indicator; loaded rows, mPage and mCanLoadMore stay as they were, so
        // another load-more asks for the same page again.
        mSv.onFinishFreshAndLoad();
    }

    /**
     * Left empty; a change of pointer capture has no effect on this screen.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
