/*
 * Builds a care home screen with a banner carousel, a fixed four-entry grid menu, a vertical list
 * of care activities and a scan button in the title bar. bindViews wires each view to an adapter
 * over an empty list that this activity owns. processLogic then asks the presenter for banners and
 * activities. The presenter answers through the onGet... callbacks, which clear and refill those
 * same list instances and refresh the views. A scanned code is handed to SendDataHandler, and when
 * that succeeds the activity list is fetched again.
 */
package com.velsabex.qichetong.ui.homepage.activity.customercare;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.stx.xhb.androidx.XBanner;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.customercare.ActiveTypeBean;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.model.publicmodule.BannerBean;
import com.velsabex.qichetong.presenter.homepage.customercare.CustomerCareHomePagePresenter;
import com.velsabex.qichetong.ui.homepage.activity.mall.MallActivity;
import com.velsabex.qichetong.ui.homepage.activity.memberapprove.MemberApproveActivity;
import com.velsabex.qichetong.ui.homepage.adapter.customercare.ActiveListAdapter;
import com.velsabex.qichetong.ui.homepage.adapter.news.SecondaryMenuQuickAdapter;
import com.velsabex.qichetong.ui.mine.activity.integral.IntegralHistoryActivity;
import com.velsabex.qichetong.ui.mine.view.userinfo.MembershipCardView;
import com.velsabex.qichetong.ui.publicmodule.adapter.BannerAdapter;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.LogUtil;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.myutils.zxing.ZXingUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.customercare.CustomerCareHomePageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerCareHomePageActivity extends BaseMvpActivity<CustomerCareHomePagePresenter> implements CustomerCareHomePageView, View.OnClickListener {
    //轮播图
    private XBanner newsBanner;
    /**
     * The banner click listener indexes this exact instance by position, so it is refilled in
     * place rather than replaced.
     */
    private List<BannerBean> bannerList;
    //一级菜单
    private RecyclerView menuView;
    private SecondaryMenuQuickAdapter menuAdapter;
    /**
     * Fixed menu items whose id strings "1" to "4" are what the click switch in setListener routes
     * on, so ids and case labels must stay matched.
     */
    private List<HomeMeunBtnBean> btnBeanList;
    //活动列表
    private RecyclerView activeListView;
    private ActiveListAdapter activeListAdapter;
    /**
     * Backing list of activeListAdapter; it is refreshed in place and followed by
     * notifyDataSetChanged.
     */
    private List<ActiveTypeBean> activeList;
    @Override
    protected CustomerCareHomePagePresenter createPresenter() {
        return new CustomerCareHomePagePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_customer_care);
    }

    @Override
    protected void bindViews() {
        title = getIntent().getStringExtra("title");
        initTitleBar();
        commonTitle.setText(title + "");

        newsBanner = (XBanner) get(R.id.news_banner);
        bannerList = new ArrayList<>();
        newsBanner.loadImage(new BannerAdapter(new BannerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The position comes from the banner data set in onGetBannerSuccess, which is
                // built from this same list, so the index lines up.
                MyToolsUtil.goToCommonWebActivity(CustomerCareHomePageActivity.this, bannerList.get(position));
            }
        }));

        //一级菜单
        menuView = (RecyclerView) get(R.id.menu_view);
        btnBeanList = new ArrayList<>();
        // The last constructor argument is the level later passed to
        // ViewInitUtil.checkVerification on tap: 0 for the first two entries, 1 for the third and
        // 2 for the fourth.
        btnBeanList.add(new HomeMeunBtnBean("1", R.drawable.customer_care_menu_1, "认证", 0));
        btnBeanList.add(new HomeMeunBtnBean("2", R.drawable.customer_care_menu_2, "商城", 0));
        btnBeanList.add(new HomeMeunBtnBean("3", R.drawable.customer_care_menu_3, "会员", 1));
        btnBeanList.add(new HomeMeunBtnBean("4", R.drawable.customer_care_menu_4, "积分", 2));
        menuAdapter = new SecondaryMenuQuickAdapter(btnBeanList, 4);
        // A span of four puts all four entries on a single row.
        menuView.setLayoutManager(new GridLayoutManager(this, 4));
        menuView.setAdapter(menuAdapter);

        //列表
        activeListView = (RecyclerView) get(R.id.active_list_view);
        activeList = new ArrayList<>();
        activeListView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        activeListAdapter = new ActiveListAdapter(activeList);
        activeListView.setAdapter(activeListAdapter);
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        activeListView.setNestedScrollingEnabled(false);

        // Must run after the views above are fetched and after initTitleBar, since it sizes
        // newsBanner and activeListView and restyles rightBtn.
        setView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Both requests start here; the banner result comes back through onGetBannerSuccess or
        // onGetBannerErroe.
        mvpPresenter.getBannerList();

        //获取关爱活动列表
        getCareActivitiesList();

    }

    /**
     * Sends type "1" when no member ERP key is stored and "2" when one is. The loading dialog is
     * created only after both puts succeed, and both list callbacks close it.
     */
    private void getCareActivitiesList() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            obj.put("type", MyStringUtil.isEmpty(SharedPreferencesUtil.getMemberErpKey(this)) ? "1" : "2");
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
            mvpPresenter.getCareActivitiesList(obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {
        //一级菜单点击事件
        menuAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is handled only when isFastClick returns true and checkVerification
                // accepts the item's level. Otherwise the tap does nothing.
                if (ViewInitUtil.isFastClick()){
                    if (ViewInitUtil.checkVerification(CustomerCareHomePageActivity.this, btnBeanList.get(position).getVerification())){
                        // An id with no matching case falls through and does nothing.
                        switch (btnBeanList.get(position).getId()) {
                            case "1"://会员认证
                                Intent memberApproveIntent = new Intent(CustomerCareHomePageActivity.this, MemberApproveActivity.class);
                                memberApproveIntent.putExtra("title", btnBeanList.get(position).getName());
                                startActivity(memberApproveIntent);
                                break;
                            case "2"://商城--配件商城
                                Intent mallIntent = new Intent(CustomerCareHomePageActivity.this, MallActivity.class);
                                mallIntent.putExtra("title", btnBeanList.get(position).getName());
                                // The mall screen receives the "id" extra "parts_mall" alongside
                                // the title.
                                mallIntent.putExtra("id", "parts_mall");
                                startActivity(mallIntent);
                                break;
                            case "3"://会员卡
                                // Only the constructor is invoked and no reference is kept.
                                new MembershipCardView(CustomerCareHomePageActivity.this);
                                break;
                            case "4"://积分历史
                                Intent integralHistoryIntent = new Intent(CustomerCareHomePageActivity.this, IntegralHistoryActivity.class);
                                integralHistoryIntent.putExtra("title", btnBeanList.get(position).getName());
                                startActivity(integralHistoryIntent);
                                break;

                        }
                    }
                }
            }
        });

        //绑定点击监听
        rightBtn.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //初始化沉浸式状态栏
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void setView() {
        // 376 is the banner height passed to ViewSizeUtil.
        ViewSizeUtil.configViewInLinearLayout(newsBanner, ViewGroup.LayoutParams.MATCH_PARENT, 376);
        // Sizes the list as MATCH_PARENT by WRAP_CONTENT and places it below menu_view
        // with a gap of 20.
        ViewSizeUtil.configViewInRelativeLayout(activeListView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 0, 0}, null, new int[]{RelativeLayout.BELOW}, new int[]{R.id.menu_view});

        // Puts a 40 by 40 scan icon on the right of the button.
        rightBtn.setCompoundDrawables(null, null, MyToolsUtil.getDrawable(R.drawable.scan_icon, 40, 40), null);
        rightBtn.setText("   ");
    }


    @Override
    public void onGetBannerSuccess(String json) {
        // Cleared first so the list holds only the latest response. On a non-200 status, the
        // server's "mes" text is toasted instead.
        bannerList.clear();
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.optInt("status") == 200) {
                bannerList.addAll(MyJsonUtils.getBannerList(obj.getJSONArray("bannerlist")));
                newsBanner.setBannerData(R.layout.item_banner, bannerList);
            } else {
                ToastUtils.showToast(obj.optString("mes"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetCareActivitiesListSuccess(Object json) {
        // The dialog is closed before parsing. The cast requires the presenter to deliver a
        // JSONArray.
        LoadDialogUtils.closeDialog(loadingDialog);
        activeList.clear();
        activeList.addAll(MyJsonUtils.getActiveTypeList((JSONArray) json));
        activeListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetCareActivitiesListError() {
        LoadDialogUtils.closeDialog(loadingDialog);
    }

    /**
     * Banner load failures are ignored, and the banner keeps whatever it showed.
     */
    @Override
    public void onGetBannerErroe(Throwable e) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_btn://扫一扫
                // With the camera already granted, the scanner opens at once. Otherwise a
                // rationale dialog is shown with request code 1005, which ties it to the
                // @PermissionYes and @PermissionNo handlers below.
                if (AndPermission.hasPermission(this, Manifest.permission.CAMERA)) {
                    ZXingUtils.toScan(this);
                } else {
                    AndPermissionUtils.showRationaleDialog(this, 1005, Manifest.permission.CAMERA);
                }
                break;
        }
        // Analytics tracking runs for every click, after the switch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The body is empty, so granting the permission does not start a scan; the user taps scan
     * again.
     */
    @PermissionYes(1005)
    private void getSucceed(List<String> grantedPermissions) {
    }

    @PermissionNo(1005)
    private void getDefeated(List<String> deniedPermissions) {
        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 1005).show();
        }
    }

    /**
     * 扫一扫返回
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for results that do not belong to the scanner, so other
        // activity results are skipped.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String content = result.getContents();
            if (!MyStringUtil.isEmpty(content)) {
                LogUtil.e("zqr", content);
                // The scanned text is passed on as is. On success the activity list reloads, which
                // shows the loading dialog again, and errors are ignored.
                new SendDataHandler(this, content, new SendDataHandler.RegisterLotteryUserListener() {
                    @Override
                    public void onSuccess() {
                        getCareActivitiesList();
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        }
    }

}
