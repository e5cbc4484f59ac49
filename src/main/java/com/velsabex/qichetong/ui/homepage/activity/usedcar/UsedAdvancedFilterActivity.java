/*
 * Shows an advanced filter screen: a vertical list of titles and three filter fragments stacked in
 * one container, with only one fragment visible at a time. processLogic first creates or recovers
 * the fragments. It then builds one title entry per fragment and wires taps so the tapped title
 * becomes the only marked one and showFragment reveals the fragment at the same index.
 * showFragment hides every fragment in mFragmentList and then shows one, so the titles and
 * fragments must keep the same length and order. The reset and view buttons only show a toast.
 */
package com.velsabex.qichetong.ui.homepage.activity.usedcar;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.usedcar.UsedCarBean;
import com.velsabex.qichetong.presenter.homepage.usedcar.UsedAdvancedFilterPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.usedcar.AdvancedFilterTitleRvAdapter;
import com.velsabex.qichetong.ui.homepage.fragment.usedcar.FuelOilTypeFragment;
import com.velsabex.qichetong.ui.homepage.fragment.usedcar.TodayRecommendFragment;
import com.velsabex.qichetong.ui.homepage.fragment.usedcar.UsedDistanceFragment;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.usedcar.UsedAdvancedFilterView;

import java.util.ArrayList;
import java.util.List;

/**
 *@Description: 高级筛选界面
 **/
public class UsedAdvancedFilterActivity extends BaseMvpActivity<UsedAdvancedFilterPresenter> implements UsedAdvancedFilterView {

    /**
     * 标题
     **/
    public RecyclerView mRvTitle;
    /**
     * 重置
     **/
    public LinearLayout mLlChongZhi;
    /**
     * 重置图标
     **/
    public ImageView mIvChongZhi;
    /**
     * 重置文字
     **/
    public TextView mTvChongZhi;
    /**
     * 查看
     **/
    public LinearLayout mLlChaKan;
    /**
     * 查看文字
     **/
    public TextView mTvChaKan;

    /**
     * Obtained in bindViews. initFragment, showFragment and hideFragments all start their
     * transactions from it, so it must be set before processLogic runs.
     */
    private FragmentManager mSupportFragmentManager;
    /**
     * Holds the three filter fragments by index. The index matches the title position and the tag
     * suffix "advanced_filter_<index>". After recreation an entry is replaced by the fragment the
     * manager already holds.
     */
    private List<Fragment> mFragmentList;

    @Override
    protected UsedAdvancedFilterPresenter createPresenter() {
        // The activity itself is handed to the presenter as its view.
        return new UsedAdvancedFilterPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_advanced_filter);
    }

    @Override
    protected void bindViews() {
        // Captured first so that the fragment methods called later from processLogic have a
        // manager to use.
        mSupportFragmentManager = getSupportFragmentManager();
        initTitleBar();
        commonTitle.setText("高级筛选");
        mRvTitle = (RecyclerView) get(R.id.rv_advanced_filter_title);
        // Titles are laid out vertically and are not reversed.
        mRvTitle.setLayoutManager(new LinearLayoutManager(UsedAdvancedFilterActivity.this,RecyclerView.VERTICAL,false));
        mLlChongZhi = (LinearLayout) get(R.id.ll_recommend_chongzhi);
        mIvChongZhi = (ImageView) get(R.id.iv_recommend_chongzhi);
        mTvChongZhi = (TextView) get(R.id.tv_recommend_chongzhi);
        mLlChaKan = (LinearLayout) get(R.id.ll_recommend_chakan);
        mTvChaKan = (TextView) get(R.id.tv_recommend_chakan);

        initView();
    }

    private void initView(){
        // Sizes, margins, text size and color are set through ViewSizeUtil rather than the layout
        // file. Only the view button gets a 1.0f weight, while the reset button has a fixed 180 by
        // 80 size.
        ViewSizeUtil.configViewInLinearLayout(mLlChongZhi,180,80,new int[]{30,20,0,20},null);
        ViewSizeUtil.configViewInLinearLayout(mIvChongZhi,30,30,null,null);
        ViewSizeUtil.configViewInLinearLayout(mTvChongZhi,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{15,0,0,0},null,32, R.color.color4);
        ViewSizeUtil.configViewInLinearLayout(mLlChaKan,ViewGroup.LayoutParams.MATCH_PARENT,80,1.0f,new int[]{30,20,30,20},null);
        ViewSizeUtil.configViewInLinearLayout(mTvChaKan,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,null,null,32, R.color.white);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Fragments must exist before the titles are built, because one title is made for each
        // entry of mFragmentList.
        initFragment();

        List<UsedCarBean> list = new ArrayList<>();
        for (int i = 0; i < mFragmentList.size(); i++) {
            UsedCarBean usedCarBean = new UsedCarBean();
            // Titles are numbered by index, so with three fragments they read 今日推荐0, 今日推荐1 and
            // 今日推荐2.
            usedCarBean.setTitle("今日推荐"+i);
            // Only the first title starts marked, which matches initFragment showing fragment 0.
            if (i == 0){
                usedCarBean.setPaixuType(true);
            }else {
                usedCarBean.setPaixuType(false);
            }
            list.add(usedCarBean);
        }

        AdvancedFilterTitleRvAdapter advancedFilterTitleRvAdapter = new AdvancedFilterTitleRvAdapter(list,UsedAdvancedFilterActivity.this);
        mRvTitle.setAdapter(advancedFilterTitleRvAdapter);
        advancedFilterTitleRvAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Marks exactly the tapped position and clears the rest. For example, tapping
                // title 2 leaves entries 0 and 1 false and entry 2 true. notifyDataSetChanged then
                // asks the adapter to redraw.
                for (int j = 0; j < list.size(); j++) {
                    if (j == i){
                        list.get(j).setPaixuType(true);
                    }else {
                        list.get(j).setPaixuType(false);
                    }
                }
                advancedFilterTitleRvAdapter.notifyDataSetChanged();
                showFragment(i);
            }
        });
    }

    @Override
    protected void setListener() {
        // Both buttons only show a toast and report the click to the Sensors tracking helper. No
        // filter is reset or applied here.
        mLlChongZhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyToast.showToastSHORT("重置");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mLlChaKan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyToast.showToastSHORT("查看");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void initFragment(){
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new TodayRecommendFragment());
        mFragmentList.add(new UsedDistanceFragment());
        mFragmentList.add(new FuelOilTypeFragment());

        FragmentTransaction transaction = mSupportFragmentManager.beginTransaction();
        for (int i = 0; i < mFragmentList.size(); i++) {
            // When the activity is recreated, the manager may already hold fragments under these
            // tags. Reusing them keeps the list pointing at the fragments actually in the
            // container instead of adding a second copy.
            Fragment restored = mSupportFragmentManager.findFragmentByTag("advanced_filter_" + i);
            if (restored != null) {
                mFragmentList.set(i, restored);
            } else {
                transaction.add(R.id.fl_advanced_filter, mFragmentList.get(i), "advanced_filter_" + i);
            }
        }
        // Added fragments start visible, so showFragment(0) then hides all of them and shows only
        // the first. Transactions run in commit order, so the hide and show queued after this
        // commit apply after the adds.
        transaction.commit();
        showFragment(0);
    }

    public void showFragment(int position){
        // Only positions 0 to 2 have a fragment. The title list has one entry per fragment, so a
        // title tap does not return here.
        // Negative positions are not checked.
        if (position > mFragmentList.size() - 1){
            return;
        }
        // Hide and show are separate transactions. Both use commitAllowingStateLoss, so a call
        // after state is saved does not throw, though that change may not survive recreation.
        hideFragments();
        Fragment fragment = mFragmentList.get(position);
        FragmentTransaction transaction = mSupportFragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Hides every non-null fragment in mFragmentList in one transaction. Callers then show the one
     * they want.
     */
    public void hideFragments() {
        FragmentTransaction transaction = mSupportFragmentManager.beginTransaction();
        for (Fragment fragment : mFragmentList) {
            if (null != fragment) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Left empty, so pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}
}
