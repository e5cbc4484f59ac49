/*
 * Lets the user pick a car brand, either from a grid of recommended brands or from a full list
 * sorted by pinyin initial, and returns the choice to the caller. getMakeList opens one loading
 * dialog and sends two presenter requests. onGetRecommendMakeListSuccess fills the grid from the
 * "content" array, and onGetCarMakeListSuccess fills the sorted list from the "data" array. In
 * this class only the two all-brand callbacks close the dialog. A letter side bar scrolls the list
 * to the first brand with the touched initial, and tapping a brand in either view sets result code
 * 107 with "makeTitle" and "makeId" before finishing.
 */
package com.velsabex.qichetong.ui.homepage.activity.usedcar;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.presenter.homepage.usedcar.UsedSelectMakePresenter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.SortAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.UsedSelectMakeGvAdapter;
import com.velsabex.qichetong.ui.homepage.view.usedcar.PinyinComparator;
import com.velsabex.qichetong.ui.homepage.view.usedcar.PinyinUtils;
import com.velsabex.qichetong.ui.homepage.view.usedcar.SideBar;
import com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.buildins.UIUtil;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.usedcar.UsedSelectCarMakeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UsedSelectMakeActivity extends BaseMvpActivity<UsedSelectMakePresenter> implements UsedSelectCarMakeView {
    public MyGridView mGv;
    private UsedSelectMakeGvAdapter mUsedSelectMakeGvAdapter;
    /**
     * Backs the recommended grid. It is cleared and refilled on each recommend response and read
     * by position in the grid click handler.
     */
    private List<UsedCarBean> mRecommendList;
    public RecyclerView mRv;
    /**
     * Backs the sorted list. The same instance goes to mSortAdapter, so appending to it and
     * calling notifyDataSetChanged refreshes the RecyclerView without a new adapter.
     */
    private List<UsedCarBean> mMakeAllList;
    private SortAdapter mSortAdapter;
    public SideBar mSbMake;
    public TextView mTvDialog;
    private LinearLayoutManager mManager;
    private PinyinComparator mPinyinComparator;
    /**
     * Replaced on each getMakeList call and shared by both requests.
     */
    private Dialog mLoadingDialog;
    public TextView mTvTuiJian;

    @Override
    protected UsedSelectMakePresenter createPresenter() {
        return new UsedSelectMakePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_used_select_make);
    }

    @Override
    protected void bindViews() {
        initTitleBar();
        commonTitle.setText("选择品牌");
        mTvTuiJian = get(R.id.tv_select_make_tuijian);
        mPinyinComparator = new PinyinComparator();
        mGv = get(R.id.gv_select_make);
        mRv = get(R.id.rv_select_make);
        mSbMake = get(R.id.sb_select_make);
        mTvDialog = get(R.id.tv_make_dialog);
        initView();
    }

    private void initView() {
        ViewSizeUtil.configViewInLinearLayout(
            mTvTuiJian,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            new int[]{30, 40, 30, 10},
            null,
            30,
            R.color.color_000000
        );
        ViewSizeUtil.configViewInLinearLayout(
            mGv,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            new int[]{0, 30, 0, 30},
            null
        );
        ViewSizeUtil.configViewInRelativeLayout(
            mSbMake,
            50,
            ViewGroup.LayoutParams.MATCH_PARENT,
            new int[]{RelativeLayout.ALIGN_PARENT_RIGHT}
        );
        ViewSizeUtil.configViewInRelativeLayout(
            mTvDialog,
            120,
            120,
            35,
            R.color.white,
            new int[]{RelativeLayout.CENTER_IN_PARENT}
        );
        mGv.setHorizontalSpacing(UIUtil.dip2px(this, 15));
        mGv.setVerticalSpacing(UIUtil.dip2px(this, 15));
        // ColorDrawable(0) is fully transparent, so pressed grid cells show no selector highlight.
        mGv.setSelector(new ColorDrawable(0));
        mTvDialog.setGravity(Gravity.CENTER);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mRecommendList = new ArrayList<>();
        // onGetCarMakeListSuccess appends to mMakeAllList and notifies mSortAdapter, so both must
        // be assigned below before that response is delivered.
        getMakeList();
        //左侧所有列表字母排序
        mMakeAllList = new ArrayList<>();
        mManager = new LinearLayoutManager(this);
        mManager.setOrientation(RecyclerView.VERTICAL);
        mRv.setLayoutManager(mManager);
        mSortAdapter = new SortAdapter(this, mMakeAllList);
        mRv.setAdapter(mSortAdapter);
        mSortAdapter.setOnItemClickListener(new SortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // The position indexes mMakeAllList directly, in the sorted order the adapter
                // shows.
                intent.putExtra("makeTitle", mMakeAllList.get(position).getTitle());
                intent.putExtra("makeId",mMakeAllList.get(position).getBlandId());
                // The recommended grid uses the same result code and extras, so the caller handles
                // a pick from either view the same way.
                setResult(107,intent);
                finish();
            }
        });
    }

    @Override
    protected void setListener() {
        // The 120 by 120 centered TextView set up in initView is handed to the side bar.
        mSbMake.setTextView(mTvDialog);
        mSbMake.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched string is used as the section key. A
                // result of -1 means no brand has that initial, so the list does not move.
                int position = mSortAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // Offset 0 puts the first brand of that section flush with the top of the
                    // list.
                    mManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        mGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("makeTitle", mRecommendList.get(position).getTitle());
                intent.putExtra("makeId",mRecommendList.get(position).getBlandId());
                setResult(107,intent);
                finish();
                // finish() only schedules the close, so this analytics call still runs after it.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * 获取品牌列表
     */
    private void getMakeList() {
        // The presenter is rebuilt when it is missing or its view reference is gone, so the
        // requests below go through a presenter built with this activity.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        // One dialog covers both requests. The all-brand response closes it, whether it succeeds
        // or fails.
        mLoadingDialog = LoadDialogUtils.createLoadingDialog(this, "正在获取中...");
        //获取推荐品牌
        mvpPresenter.getRecommendMakeList(this);
        //获取所有品牌
        mvpPresenter.getAllCarMakeList(this);
    }

    @Override
    public void onGetCarMakeListSuccess(Object data) {
        // The cast means the presenter must deliver the raw response body as a String. Any other
        // type throws ClassCastException here.
        String resule = (String) data;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(resule);
            if (jsonObject.has("data")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // mMakeAllList is not cleared first, so each successful response adds to the
                // brands it already holds.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    UsedCarBean usedCarBean = new UsedCarBean();
                    // A missing key throws JSONException and ends the loop. Entries added so far
                    // stay, but the sort and the refresh are skipped.
                    usedCarBean.setTitle(item.getString("brandName"));
                    usedCarBean.setImgUrl(item.getString("logo"));
                    usedCarBean.setBlandId(item.getString("brandId"));
                    //汉字转换成拼音
                    String pingYin = PinyinUtils.getPingYin(item.getString("brandName"));
                    //拼音大写刷选
                    String sortString = pingYin.substring(0, 1).toUpperCase();
                    // 正则表达式，判断首字母是否是英文字母
                    if (sortString.matches("[A-Z]")) {
                        // Worked example: pinyin starting with "b" gives the sort string "B",
                        // which is kept. A first character outside A to Z, such as "3", files the
                        // brand under "#".
                        usedCarBean.setLetters(sortString.toUpperCase());
                    } else {
                        usedCarBean.setLetters("#");
                    }
                    //首字母列表
                    mMakeAllList.add(usedCarBean);
                }
                // 根据a-z进行排序源数据
                Collections.sort(mMakeAllList, mPinyinComparator);
                // The sort just above reorders the list the adapter already holds in place, so
                // this one notify redraws it in letter order.
                mSortAdapter.notifyDataSetChanged();
                // The timer is used only for its single onFinish, which closes the dialog about
                // 500 ms after the refresh. onTick does nothing.
                new CountDownTimer(500, 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        if (mLoadingDialog.isShowing()) {
                            LoadDialogUtils.closeDialog(mLoadingDialog);
                        }
                    }
                }.start();
            } else if (mLoadingDialog.isShowing()) {
                // Reached when the response has no "data" key. Nothing is added, and the dialog
                // closes without the delay.
                LoadDialogUtils.closeDialog(mLoadingDialog);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed body or a missing field still ends the loading state, with no delay.
            if (mLoadingDialog.isShowing()) {
                LoadDialogUtils.closeDialog(mLoadingDialog);
            }
        }
    }

    @Override
    public void onGetCarMakeListError(Throwable e) {
        // Closing here also ends the loading state for the recommend request, which shares this
        // dialog. The null check guards the field before its first assignment.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            LoadDialogUtils.closeDialog(mLoadingDialog);
        }
    }

    @Override
    public void onGetRecommendMakeListSuccess(Object data) {
        // Clearing first makes a repeat response replace the grid contents rather than add to
        // them.
        mRecommendList.clear();
        String resule = (String) data;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(resule);
            if (jsonObject.has("content")) {
                JSONArray jsonArray = jsonObject.getJSONArray("content");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    UsedCarBean usedCarBean = new UsedCarBean();
                    // This response uses different keys: cBrandName, cPicUrl and cBrandId fill the
                    // same title, image and id fields as the full list.
                    usedCarBean.setTitle(item.getString("cBrandName"));
                    usedCarBean.setImgUrl(item.getString("cPicUrl"));
                    usedCarBean.setBlandId(item.getString("cBrandId"));
                    mRecommendList.add(usedCarBean);
                }
                // A new adapter is built on each successful parse. If "content" is missing or
                // parsing fails, the grid keeps whatever adapter it had, if any.
                mUsedSelectMakeGvAdapter = new UsedSelectMakeGvAdapter(this, mRecommendList);
                mGv.setAdapter(mUsedSelectMakeGvAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetRecommendMakeListError(Throwable e) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
