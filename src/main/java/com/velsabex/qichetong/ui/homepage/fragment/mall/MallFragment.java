/*
 * Shows the parts mall home page: a horizontal strip of goods categories above a grid of the
 * selected category's projects, plus a cart badge, a sign-in icon and a car view. getPartsMallInfo
 * asks MallPresenter for data, and onPartsMallHomeSuccess rebuilds the category list with a
 * synthetic "全部" entry first. It then fills the grid from that first entry. Both adapters are
 * built on the mGoodsClassList and mGoodsProjectList instances, so every update clears and refills
 * those same lists and then notifies the adapter. A local broadcast receiver is registered in
 * processLogic and unregistered in onDestroyView, and the cart count is refreshed each time the
 * fragment becomes visible.
 */
package com.velsabex.qichetong.ui.homepage.fragment.mall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.homepage.mall.GoodsClassBean;
import com.velsabex.qichetong.model.homepage.mall.GoodsProjectBean;
import com.velsabex.qichetong.presenter.homepage.mall.MallPresenter;
import com.velsabex.qichetong.ui.homepage.activity.mall.GoodsListActivity;
import com.velsabex.qichetong.ui.homepage.activity.mall.ShoppingCarActivity;
import com.velsabex.qichetong.ui.homepage.adapter.mall.MallClassAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.mall.MallProjectListAdapter;
import com.velsabex.qichetong.ui.main.MainActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.MemberCarListActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.CarInfoMallView;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.view.zqrview.MyDefaultHeader;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.mall.MallView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MallFragment extends BaseMvpFragment<MallPresenter> implements MallView,View.OnClickListener{

    private LinearLayout mLlTop;
    private HavePicTextView mHptvLogo;
    private ImageView mIvLogo;
    private RecyclerView mRvClass;
    private SpringView mSpringView;
    private GridView mGvProject;
    private HavePicTextView mHptvEmpty;
    private ImageView mIvShoppingCar;
    private TextView mTvShoppingCarNum;
    private ImageView mIvQianDao;
    private CarInfoMallView mCarView;

    /**
     * Backing list of mMallClassAdapter; it must be changed in place, because replacing the
     * reference would leave the adapter showing the old list.
     */
    private List<GoodsClassBean> mGoodsClassList = new ArrayList<>();
    private MallClassAdapter mMallClassAdapter;
    /**
     * Projects currently in the grid, copied from the selected category; it is shared with
     * mMallProjectListAdapter and must also be changed in place.
     */
    private List<GoodsProjectBean> mGoodsProjectList = new ArrayList<>();
    private MallProjectListAdapter mMallProjectListAdapter;

    /**
     * 接收ID变化广播
     */
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    protected MallPresenter createPresenter() {
        return new MallPresenter(this);
    }

    public static MallFragment newInstance(String str) {
        // The string goes into the arguments Bundle under "data", which Android keeps when it
        // recreates the fragment.
        MallFragment mallFragment = new MallFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", str);
        mallFragment.setArguments(bundle);
        return mallFragment;
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflating with a null parent means the root's layout_* attributes from XML are not
        // applied by the parent.
        return inflater.inflate(R.layout.fragment_mall, null);
    }

    @Override
    protected void bindViews(View view) {
        mLlTop = (LinearLayout) get(R.id.ll_mall_top);
        mHptvLogo = (HavePicTextView) get(R.id.hptv_mall_logo);
        mIvLogo = (ImageView) get(R.id.iv_mall_logo);
        mRvClass = (RecyclerView) get(R.id.rv_mall_class);
        mSpringView = (SpringView) get(R.id.spring_mall);
        mGvProject = (GridView) get(R.id.gr_mall_project);
        mHptvEmpty = (HavePicTextView) get(R.id.hptv_mall_goods);

        mIvShoppingCar = (ImageView) get(R.id.iv_mall_shopping_car);
        mTvShoppingCarNum = (TextView) get(R.id.tv_mall_shopping_car_num);
        mIvQianDao = (ImageView) get(R.id.iv_mall_qiandao);
        mCarView = (CarInfoMallView) get(R.id.car_info_mall);

        ViewInitUtil.getFocus(mLlTop);
        // setView runs only after every view above is looked up, because it configures all of
        // them.
        setView();
    }

    private void setView() {
        mSpringView.setHeader(new MyDefaultHeader(getActivity()));

        ViewSizeUtil.configViewInLinearLayout(mLlTop, ViewGroup.LayoutParams.MATCH_PARENT, 88);

        ViewSizeUtil.configViewInLinearLayout(mHptvLogo, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{36, 24, 0, 24}, null);
        mHptvLogo.setMarginSize(12);
        // The caption is set up and then hidden below, so only the logo image of this view shows.
        mHptvLogo.setView(HavePicTextView.PicType.Left, 40, 40, 28, R.color.color_FFFFFF);
        mHptvLogo.setText(getResources().getString(R.string.app_name));
        mHptvLogo.setImageResource(R.drawable.icon_home_logo);
        TextUtils.textBold(mHptvLogo.getTextView());
        mHptvLogo.getTextView().setVisibility(View.GONE);

        ViewSizeUtil.configViewInLinearLayout(mIvLogo, 92, 32, new int[]{0, 0, 30, 0}, null);

        ViewSizeUtil.configViewInLinearLayout(mRvClass, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 0}, null);
        mRvClass.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapters wrap the field lists themselves, which is what lets later in-place changes
        // show up after notifyDataSetChanged.
        mMallClassAdapter = new MallClassAdapter(mGoodsClassList);
        mRvClass.setAdapter(mMallClassAdapter);
        // Nested scrolling is turned off so the horizontal strip does not take vertical scroll
        // gestures from the refreshable page around it.
        mRvClass.setNestedScrollingEnabled(false);

        ViewSizeUtil.configViewInLinearLayout(mGvProject, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{30, 20, 30, 20}, null);
        mGvProject.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(22));
        mGvProject.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(20));
        mMallProjectListAdapter = new MallProjectListAdapter(getContext(), mGoodsProjectList);
        mGvProject.setAdapter(mMallProjectListAdapter);

        ViewSizeUtil.configViewInLinearLayout(mHptvEmpty, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new int[]{0, 0, 0, 0}, null);
        mHptvEmpty.setMarginSize(10);
        mHptvEmpty.setView(HavePicTextView.PicType.Top, 340, 340, 30, R.color.color_373643);
        mHptvEmpty.setText("暂无数据");
        mHptvEmpty.setImageResource(R.drawable.scooter_car_empty_icon);

        ViewSizeUtil.configViewInRelativeLayout(mIvShoppingCar, 36, 36, new int[]{30, 10, 30, 10}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        ViewSizeUtil.configViewInRelativeLayout(mTvShoppingCarNum, 26, 26, new int[]{55, 0, 15, 0}, null, 20, R.color.color_FFFFFF,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        mTvShoppingCarNum.setGravity(Gravity.CENTER);

        ViewSizeUtil.configViewInRelativeLayout(mIvQianDao, 60, 60, new int[]{0, 0, 30, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,
                RelativeLayout.CENTER_VERTICAL});
    }

    @Override
    protected void processLogic() {
        // Data is requested before the receiver is registered; the two steps do not depend on each
        // other.
        getPartsMallInfo();

        registerDynamicReceiver();
    }

    /**
     * 动态注册广播
     */
    private void registerDynamicReceiver() {
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // Each matched action currently ends in an empty case, so receiving a broadcast
                // has no effect beyond the tracking call above.
                switch (intent.getAction()) {
                    case "com.velsabex.qichetong.idchanged":
                        break;
                    case "default_car_change":
                        break;
                    case "bind_wx_account_success":
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        // The filter's actions are the login-status string resource, the WeChat binding action and
        // the default-car action.
        filter.addAction(getResources().getString(R.string.login_status_changed)); // 注册登录状态接受广播
        filter.addAction("bind_wx_account_success"); // 注册绑定微信成功广播
        filter.addAction("default_car_change"); // 注册默认车辆切换
        // Registration is local to the app process and paired with the unregister in
        // onDestroyView, so the receiver does not outlive the view.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    protected void setListener() {
        mIvShoppingCar.setOnClickListener(this);
        mTvShoppingCarNum.setOnClickListener(this);
        mIvQianDao.setOnClickListener(this);
        mCarView.setOnClickListener(this);
        mMallClassAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Single selection: every category is cleared before the tapped one is marked, so
                // only pos ends up highlighted.
                for (int i = 0; i < mGoodsClassList.size(); i++) {
                    mGoodsClassList.get(i).setSelected(false);
                }
                mGoodsClassList.get(pos).setSelected(true);
                mMallClassAdapter.notifyDataSetChanged();

                mGoodsProjectList.clear();
                // Copies rather than aliases the category's list, so later clears of the grid list
                // never empty the category itself.
                mGoodsProjectList.addAll(mGoodsClassList.get(pos).getProjectBeanList());
                mMallProjectListAdapter.notifyDataSetChanged();
                // The first project gets the click flag and the rest lose it; with no projects the
                // placeholder replaces the grid. For example, tapping a category with 3 projects
                // flags index 0 only and shows the grid.
                if (mGoodsProjectList.size() > 0) {
                    for (int j = 0; j < mGoodsProjectList.size(); j++) {
                        if (j == 0) {
                            mGoodsProjectList.get(j).setClick(true);
                        } else {
                            mGoodsProjectList.get(j).setClick(false);
                        }
                    }
                    mHptvEmpty.setVisibility(View.GONE);
                    mGvProject.setVisibility(View.VISIBLE);
                } else {
                    mHptvEmpty.setVisibility(View.VISIBLE);
                    mGvProject.setVisibility(View.GONE);
                }
            }
        });
        mSpringView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the full home request, and the success or error callback
                // ends the refresh animation.
                getPartsMallInfo();
            }

            @Override
            public void onLoadmore() {
            }
        });
        mGvProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), GoodsListActivity.class);
                // position indexes mGoodsProjectList, which holds exactly what the grid adapter
                // shows, so the tapped item's id and name are passed to GoodsListActivity.
                intent.putExtra("goodsProjectId", mGoodsProjectList.get(position).getGoodsProjectId());
                intent.putExtra("goodsProjectName", mGoodsProjectList.get(position).getGoodsProjectName());
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Each time the fragment becomes visible, a SendDataHandler is created with a listener
        // whose onSuccess passes the cart count to setShoppingCarNumView.
        new SendDataHandler(getActivity(), new SendDataHandler.GetShoppingCarNumListener() {
            @Override
            public void onSuccess(int num) {
                setShoppingCarNumView(num);
            }
        });
    }

    @Override
    protected void onInVisible() {
        super.onInVisible();
    }

    /**
     * 设置购物车数量
     *
     * @param num
     */
    public void setShoppingCarNumView(int num) {
        // Only a positive count shows the badge, so 3 shows "3" on the oval, while 0 or a negative
        // value hides it.
        if (num > 0) {
            mTvShoppingCarNum.setText(num + "");
            mTvShoppingCarNum.setBackground(getResources().getDrawable(R.drawable.tab_ea4738_all_oval));
            mTvShoppingCarNum.setVisibility(View.VISIBLE);
        } else {
            mTvShoppingCarNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mall_shopping_car:
            case R.id.tv_mall_shopping_car_num:
                // The cart icon and its badge share this branch; the cart opens only when
                // checkVerification passes for mode 1.
                if (ViewInitUtil.checkVerification(getContext(), 1)) {
                    startActivity(new Intent(getContext(), ShoppingCarActivity.class));
                }

                break;
            case R.id.iv_mall_qiandao:
                ((MainActivity) getActivity()).setTab(2, "", "", false, false);
                break;
            case R.id.car_info_mall:
                Intent intent = new Intent(getContext(), MemberCarListActivity.class);
                intent.putExtra("isResule", true);
                // Opens the member car list with request code 1 and the "isResule" flag set.
                startActivityForResult(intent, 1);
                break;
        }
        // Runs after the switch, so every click on these views is tracked, including a cart tap
        // that failed verification.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void getPartsMallInfo() {
        // When the presenter has lost its view (mvpView is null), a new one is created so the
        // callbacks reach this fragment.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.getPartsMallHome(getActivity());
        // The loading dialog is stored in loadingDialog so that both the success and error
        // callbacks can close it.
        loadingDialog = LoadDialogUtils.createLoadingDialog(getContext(), getString(R.string.loadding));
    }

    @Override
    public void onPartsMallHomeSuccess(Object result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpringView.onFinishFreshAndLoad();
        // Both lists are emptied first, so a refresh replaces the old data instead of appending to
        // it.
        mGoodsClassList.clear();
        mGoodsProjectList.clear();
        try {
            JSONObject jsonObject = (JSONObject) result;
            if (jsonObject.has("recommendProjects")) {
                JSONObject recommendProject = jsonObject.getJSONObject("recommendProjects");
                // The recommended group, when present, becomes one category ahead of the ordinary
                // "projects" categories.
                mGoodsClassList.add(MyJsonUtils.getGoodsClass(recommendProject, 2));
            }
            if (jsonObject.has("projects")) {
                JSONArray projects = jsonObject.getJSONArray("projects");
                mGoodsClassList.addAll(MyJsonUtils.getGoodsClassList(projects, 2));
            }
            //为“全部”分类
            GoodsClassBean goodsClass = new GoodsClassBean();
            goodsClass.setGoodsClassName("全部");
            goodsClass.setGoodsClassId("all");
            List<GoodsProjectBean> projects = new ArrayList<>();
            // Gathers all projects before "全部" is inserted, so it never contains itself. Example:
            // a recommended class with 2 projects and classes A (3) and B (1) give "全部" 6
            // projects, and the strip becomes 全部, recommended, A, B.
            for (int i = 0; i < mGoodsClassList.size(); i++) {
                projects.addAll(mGoodsClassList.get(i).getProjectBeanList());
            }
            goodsClass.setProjectBeanList(projects);
            mGoodsClassList.add(0, goodsClass);
            if (mGoodsClassList != null && mGoodsClassList.size() > 0) {
                // The first entry, "全部", starts selected and fills the grid, with its first
                // project flagged as clicked the same way as in the strip's click handler.
                mGoodsClassList.get(0).setSelected(true);
                mGoodsProjectList.addAll(mGoodsClassList.get(0).getProjectBeanList());
                mMallProjectListAdapter.notifyDataSetChanged();
                if (mGoodsProjectList.size() > 0) {
                    for (int i = 0; i < mGoodsProjectList.size(); i++) {
                        if (i == 0) {
                            mGoodsProjectList.get(i).setClick(true);
                        } else {
                            mGoodsProjectList.get(i).setClick(false);
                        }
                    }
                    mHptvEmpty.setVisibility(View.GONE);
                    mGvProject.setVisibility(View.VISIBLE);
                } else {
                    mHptvEmpty.setVisibility(View.VISIBLE);
                    mGvProject.setVisibility(View.GONE);
                }
            }
            // The strip is refreshed last, after the selection flag is set, so it draws with "全部"
            // highlighted.
            mMallClassAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // On a parse failure both lists end empty and the placeholder shows; the dialog and
            // refresh were already closed above.
            e.printStackTrace();
            mGoodsClassList.clear();
            mGoodsProjectList.clear();
            mMallClassAdapter.notifyDataSetChanged();
            mMallProjectListAdapter.notifyDataSetChanged();
            mHptvEmpty.setVisibility(View.VISIBLE);
            mGvProject.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPartsMallHomeError(Throwable error) {
        // On error only the dialog and refresh indicator are closed, so the categories and grid
        // keep their previous contents.
        LoadDialogUtils.closeDialog(loadingDialog);
        mSpringView.onFinishFreshAndLoad();
    }
}
