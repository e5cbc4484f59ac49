/*
 * Shows a car-sale search screen with a back button, a search box and button, two word-wrapped tag
 * groups for hot searches and recommended models, and a history header with a clear label.
 * bindViews finds the back and search views and calls initView to find and style the rest.
 * processLogic then fills both tag groups from a list of ten sample beans built locally. Clicks
 * act only on the back button, and every click is passed to the analytics tracker.
 */
package com.velsabex.qichetong.ui.homepage.activity.newcarsell;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.newcarsell.AddSearchTextBean;
import com.velsabex.qichetong.presenter.homepage.newcarsell.CarSellSearchPresenter;
import com.velsabex.qichetong.ui.homepage.view.newcarsell.AddSearchTextView;
import com.velsabex.qichetong.ui.view.zqrview.wordwrap.WordWrapView;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.newcarsell.CarSellSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the back and search views registered in setListener.
 */
public class CarSellSearchActivity extends BaseMvpActivity<CarSellSearchPresenter> implements CarSellSearchView, View.OnClickListener {

    private LinearLayout commonBack;
    private EditText searchET;
    private TextView searchBtn;
    private TextView hotSearchTitle;
    private WordWrapView hotSearchView;
    private TextView recommendedModelTitle;
    private WordWrapView recommendedModelView;
    private TextView historyTitle;
    private TextView clearHistory;
    private RecyclerView historyRecyclerView;

    /**
     * Built in initData; holds the very same bean objects as recommendModelList, so changing one
     * bean's name changes the source data of both tag groups.
     */
    private List<AddSearchTextBean> hotSearchList;
    private List<AddSearchTextBean> recommendModelList;

    @Override
    protected CarSellSearchPresenter createPresenter() {
        return new CarSellSearchPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_new_car_sell_search);
    }

    @Override
    protected void bindViews() {
        // Back and search views are found here so setListener can attach to them; initView finds
        // the remaining views.
        commonBack = (LinearLayout) get(R.id.common_back);
        searchET = (EditText) get(R.id.search_et);
        searchBtn = (TextView) get(R.id.search_btn);

        initView();

        ViewInitUtil.getFocus(commonBack);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // initData writes into hotSearchView and recommendedModelView, so it relies on bindViews
        // having already assigned them through initView.
        initData();
    }

    @Override
    protected void setListener() {
        commonBack.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void initView(){
        hotSearchTitle = (TextView) get(R.id.hot_search_title);
        ViewSizeUtil.configViewInLinearLayout(hotSearchTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30,48,0,24},null,32,R.color.color_ff333333);
        hotSearchTitle.setText("热门搜索");

        hotSearchView = (WordWrapView) get(R.id.hot_search_view);
        // Both tag groups get identical sizing calls, so they line up with each other.
        ViewSizeUtil.configViewInLinearLayout(hotSearchView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{30,0,30,48});

        recommendedModelTitle = (TextView) get(R.id.recommended_model_title);
        ViewSizeUtil.configViewInLinearLayout(recommendedModelTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{30,0,0,24},null,32,R.color.color_ff333333);
        recommendedModelTitle.setText("推荐车型");

        recommendedModelView = (WordWrapView) get(R.id.recommended_model_view);
        ViewSizeUtil.configViewInLinearLayout(recommendedModelView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,new int[]{30,0,30,48});

        historyTitle = (TextView) get(R.id.history_title);
        // The history header items sit in a RelativeLayout, so they use the RelativeLayout variant
        // with an alignment rule: the title is pinned left and the clear label right.
        ViewSizeUtil.configViewInRelativeLayout(historyTitle,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{30,28,0,4},null,
                32,R.color.color_ff333333,new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        historyTitle.setText("历史搜索");

        clearHistory = (TextView) get(R.id.clear_history);
        ViewSizeUtil.configViewInRelativeLayout(clearHistory,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,30,30,0},null,
                24,R.color.color_ff333333,new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        clearHistory.setText("清空");
    }

    @Override
    public void onClick(View v) {

        // Only the back view has an action here; a click on the search button skips this and
        // reaches tracking alone.
        if(v.getId() == R.id.common_back){
            finish();
        }

        // Reached for every click, including a back click after finish() has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    private void initData(){
        hotSearchList = new ArrayList<>();
        recommendModelList = new ArrayList<>();
        // Makes ten beans chosen by index: 0 to 4 get the short name, 5 and 6 the medium one, 7 to
        // 9 the very long one. For example, i = 6 gives the medium name, so the tag groups hold
        // short, medium and overlong tags.
        for(int i=0;i<10;i++){
            AddSearchTextBean bean = new AddSearchTextBean();

            if(i < 5){
                bean.setName("标题内容");
            }else if(i >= 5 && i < 7){
                bean.setName("标题内容标题");
            }else{
                bean.setName("标题内容标题内容标题内容标题内容标题内容标题内容标题内容标题内容标题内容标题内容标题内容标题内容标题内容标题");
            }

            // The same bean goes into both lists, not a copy.
            hotSearchList.add(bean);
            recommendModelList.add(bean);
        }

        // Each wrap view gets its own AddSearchTextView, built from its own list.
        hotSearchView.setAddView(new AddSearchTextView(this,hotSearchList));
        recommendedModelView.setAddView(new AddSearchTextView(this,recommendModelList));
    }
}
