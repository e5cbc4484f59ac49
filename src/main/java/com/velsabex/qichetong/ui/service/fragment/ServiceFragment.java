/*
 * Builds the service tab: a top bar with the app logo and name, a banner with a dot indicator, and
 * a vertical list of five fixed menu entries that open other screens. Views are found in
 * bindViews. setViews sizes them and creates the list adapter, processLogic fills the menu and
 * banner lists and builds the dots, and setListener wires up the banner image loader, dot
 * highlighting on page change and the menu clicks. processLogic and setListener both need the
 * adapter made in setViews. mCurrentIndex is shared by setDot and the page listener to track which
 * dot is highlighted.
 */
package com.velsabex.qichetong.ui.service.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liaoinstan.springview.widget.SpringView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.stx.xhb.androidx.XBanner;
import com.yanzhenjie.permission.AndPermission;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpFragment;
import com.velsabex.qichetong.model.publicmodule.BannerBean;
import com.velsabex.qichetong.model.service.ServiceMenuBean;
import com.velsabex.qichetong.presenter.serivce.ServicePresenter;
import com.velsabex.qichetong.ui.homepage.activity.newcarsell.NewCarSellHomePageActivity;
import com.velsabex.qichetong.ui.homepage.activity.report.RescueReportActivity;
import com.velsabex.qichetong.ui.homepage.activity.takesendcar.TakeSendCarFragmentActivity;
import com.velsabex.qichetong.ui.homepage.activity.usedcar.UsedCarBSActivity;
import com.velsabex.qichetong.ui.homepage.fragment.main.FragmentNestActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.ui.service.adapter.ServiceMenuAdapter;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.service.SerivceView;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务页面
 */
public class ServiceFragment extends BaseMvpFragment<ServicePresenter> implements SerivceView {

    private SpringView mSpringView;
    private LinearLayout mLlTop;
    private HavePicTextView mHptvLogo;
    private XBanner mXbnnerService;
    private LinearLayout mLlDot;
    /**
     * Index of the dot drawn as selected. setDot resets it to 0 and onPageSelected updates it, so
     * the previously selected dot can be switched back.
     */
    private int mCurrentIndex;
    private ImageView mIvBottom;
    private RecyclerView mRvMenu;

    private ServiceMenuAdapter mServiceMenuAdapter;

    /**
     * Both lists exist from construction, so mServiceMenuList is non-null when setViews hands it
     * to the adapter and can be filled later.
     */
    private List<BannerBean> mBannerList = new ArrayList<>();
    private List<ServiceMenuBean> mServiceMenuList = new ArrayList<>();

    @Override
    protected ServicePresenter createPresenter() {
        // The fragment passes itself as the SerivceView, so the presenter's banner callbacks
        // arrive at onGetBannerSuccess and onGetBannerErroe below.
        return new ServicePresenter(this);
    }

    @Override
    protected View loadViewLayout(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null root means the root element's layout_* attributes are not applied
        // against any parent when the view is built.
        return inflater.inflate(R.layout.fragment_service, null);
    }

    @Override
    protected void bindViews(View view) {
        mSpringView = get(R.id.spring_service);

        mLlTop = get(R.id.ll_service_top);
        mHptvLogo = get(R.id.hptv_service_logo);
        mXbnnerService = get(R.id.xbanner_service);
        mLlDot = get(R.id.ll_service_dot);
        mIvBottom = get(R.id.iv_service_bottom);
        mRvMenu = get(R.id.rv_service_menu);
    }

    @Override
    protected void processLogic() {
        getData();

        // Entries show in the order they are added. The click switch matches these titles exactly,
        // so renaming one here means renaming its case label too. The last argument is what
        // getVerification returns and what checkVerification tests on click; the two entries given
        // 2 are also the two that go through the location-permission check.
        ServiceMenuBean serviceMenuBean1 = new ServiceMenuBean("新车销售", "新驾启程，悦享未来", R.drawable.icon_service_menu_newcar, 1);
        mServiceMenuList.add(serviceMenuBean1);

        ServiceMenuBean serviceMenuBean2 = new ServiceMenuBean("二手车销售", "优车易选，信赖之选", R.drawable.icon_service_menu_used_car, 1);
        mServiceMenuList.add(serviceMenuBean2);

        ServiceMenuBean serviceMenuBean3 = new ServiceMenuBean("报奖同行", "报案有功，奖励相随", R.drawable.icon_service_menu_baoan, 2);
        mServiceMenuList.add(serviceMenuBean3);

        ServiceMenuBean serviceMenuBean4 = new ServiceMenuBean("取送车服务", "便捷取送，安心驰骋", R.drawable.icon_service_menu_qusongche, 2);
        mServiceMenuList.add(serviceMenuBean4);

        ServiceMenuBean serviceMenuBean5 = new ServiceMenuBean("车主生活", "车友同享，乐活生活圈", R.drawable.icon_service_menu_hudong, 1);
        mServiceMenuList.add(serviceMenuBean5);
        // The adapter was built on this same list in setViews, so after the five adds it only
        // needs notifyDataSetChanged to redraw.
        mServiceMenuAdapter.notifyDataSetChanged();

        // Clearing first keeps the banner at exactly one entry if this runs again. The single
        // BannerBean carries no data, because loadBanner draws a fixed image whatever the model
        // is.
        mBannerList.clear();
        BannerBean bannerBean = new BannerBean();
        mBannerList.add(bannerBean);
        mXbnnerService.setBannerData(R.layout.item_banner, mBannerList);
        // Runs after the banner list is filled, because setDot creates one dot per entry in
        // mBannerList, which here means one dot.
        setDot();
    }

    @Override
    protected void setViews() {
        ViewSizeUtil.configViewInLinearLayout(mHptvLogo, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{36, 24, 30, 24}, null);
        mHptvLogo.setMarginSize(12);
        // The picture sits to the left of the text at 40 by 40, with text size 28 and a 12 gap set
        // just above.
        mHptvLogo.setView(HavePicTextView.PicType.Left, 40, 40, 28, R.color.color_FFFFFF);
        mHptvLogo.setText(getResources().getString(R.string.app_name));
        mHptvLogo.setImageResource(R.drawable.icon_home_logo);
        TextUtils.textBold(mHptvLogo.getTextView());

        ViewSizeUtil.configViewInLinearLayout(mLlTop, ViewGroup.LayoutParams.MATCH_PARENT, 300);

        ViewSizeUtil.configViewInLinearLayout(mXbnnerService, ViewGroup.LayoutParams.MATCH_PARENT, 240, new int[]{30, 10, 30, 16}, null);

        ViewSizeUtil.configViewInLinearLayout(mLlDot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 0}, null);
        mLlDot.setGravity(Gravity.CENTER);

        // These two views sit in a RelativeLayout, so they are sized through the RelativeLayout
        // variant and aligned to the parent's left edge.
        ViewSizeUtil.configViewInRelativeLayout(mIvBottom, ViewGroup.LayoutParams.MATCH_PARENT, 180, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});

        ViewSizeUtil.configViewInRelativeLayout(mRvMenu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{30, 0, 30, 0}, null, new int[]{RelativeLayout.ALIGN_PARENT_LEFT});
        mRvMenu.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts over an empty list; processLogic adds the entries later and notifies
        // it.
        mServiceMenuAdapter = new ServiceMenuAdapter(mServiceMenuList);
        mRvMenu.setAdapter(mServiceMenuAdapter);
        // With nested scrolling off, the list does not scroll by itself and moves with the
        // surrounding scroll container instead.
        mRvMenu.setNestedScrollingEnabled(false);
    }

    @Override
    protected void setListener() {
        // The loader ignores model and position, so every page shows icon_service_banner_bg, and
        // item_banner must contain an ImageView with id img.
        mXbnnerService.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView mImageView = view.findViewById(R.id.img);
                mImageView.setImageResource(R.mipmap.icon_service_banner_bg);
            }
        });

        mXbnnerService.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The old dot is first given back the tab_ffffff_all_oval background and the new
                // one gets tab_ff6600_all_oval; for example, moving from page 0 to 1 resets dot 0,
                // marks dot 1 and sets mCurrentIndex to 1. This needs mLlDot to hold a child for
                // both indices, as setDot builds one per banner entry.
                ViewSizeUtil.configViewInLinearLayout(mLlDot.getChildAt(mCurrentIndex).findViewById(R.id.v_dot), 12, 12, new int[]{10, 0, 10, 0}, null);
                mLlDot.getChildAt(mCurrentIndex).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.tab_ffffff_all_oval);
                ViewSizeUtil.configViewInLinearLayout(mLlDot.getChildAt(position).findViewById(R.id.v_dot), 12, 12, new int[]{10, 0, 10, 0}, null);
                mLlDot.getChildAt(position).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.tab_ff6600_all_oval);
                mCurrentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mServiceMenuAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Nothing opens unless checkVerification passes for the entry's verification
                // value. A title with no matching case does nothing. Some screens get a different
                // title from their menu entry, such as "二手车买卖" for "二手车销售".
                if (ViewInitUtil.checkVerification(getActivity(), mServiceMenuList.get(pos).getVerification())) {
                    switch (mServiceMenuList.get(pos).getTitle()) {
                        case "新车销售":
                            Intent intent1 = new Intent(getActivity(), NewCarSellHomePageActivity.class);
                            intent1.putExtra("title", "新车销售");
                            startActivity(intent1);
                            break;
                        case "取送车服务":
                            // Both location-based screens go through the permission helper, which
                            // may show a dialog before, or instead of, opening the screen.
                            goRequestLocationPermissionsActivity(TakeSendCarFragmentActivity.class, "上门取送车");
                            break;
                        case "报奖同行":
                            goRequestLocationPermissionsActivity(RescueReportActivity.class, "报奖同行");
                            break;
                        case "二手车销售":
                            Intent intent4 = new Intent(getActivity(), UsedCarBSActivity.class);
                            intent4.putExtra("title", "二手车买卖");
                            startActivity(intent4);
                            break;
                        case "车主生活":
                            Intent intent5 = new Intent(getActivity(), FragmentNestActivity.class);
                            intent5.putExtra("title", "车主生活");
                            // FragmentNestActivity receives both a title and an id string, here
                            // "1".
                            intent5.putExtra("id", "1");
                            startActivity(intent5);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 检查定位权限后跳转界面
     *
     * @param title 页面标题
     */
    private void goRequestLocationPermissionsActivity(Class<?> cls, final String title) {
        // When ACCESS_FINE_LOCATION is already granted, the screen opens at once with no dialog.
        if (AndPermission.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            Intent intent = new Intent(getActivity(), cls);
            intent.putExtra("title", title);
            startActivity(intent);
        } else {
            //动态申请定位权限
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("是否开始申请定位权限");
            builder.setMessage("权限用于地图使用功能");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    List<String> permissionList = new ArrayList<String>();
                    permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    String[] permissions = permissionList.toArray(new String[permissionList.size()]);//将List转为数组
                    // The confirm button only asks for the permission, with request code 1004;
                    // this branch does not open the target screen.
                    ActivityCompat.requestPermissions(getActivity(), permissions, 1004);
                    // Both buttons report the click to the SensorsData tracking helper after doing
                    // their own work.
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                }
            });
            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    //不申请权限，直接跳转
                    Intent intent = new Intent(getActivity(), cls);
                    intent.putExtra("title", title);
                    // Choosing close still opens the target screen, just without location
                    // permission.
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
                }
            });
            builder.show();
        }
    }

    private void setDot() {
        // Reset to 0 to match the first dot, which is drawn as selected below, so the next
        // onPageSelected clears the right one.
        mCurrentIndex = 0;
        // Removing the old dots first keeps repeated calls from adding more dots than there are
        // banner entries.
        mLlDot.removeAllViews();
        int size = mBannerList.size();
        for (int i = 0; i < size; i++) {
            // One view_dot is inflated per banner entry, and each must contain v_dot. With an
            // empty banner list both loops are skipped and no dots appear.
            View view = getLayoutInflater().inflate(R.layout.view_dot, null);
            mLlDot.addView(view);
            mLlDot.setGravity(Gravity.CENTER);
        }
        for (int i = 0; i < size; i++) {
            // Only the first dot gets tab_ff6600_all_oval and the rest get tab_ffffff_all_oval,
            // all at 12 by 12 with 10 on each side; for example, three entries give one marked dot
            // followed by two plain ones.
            if (i == 0) {
                ViewSizeUtil.configViewInLinearLayout(mLlDot.getChildAt(i).findViewById(R.id.v_dot), 12, 12, new int[]{10, 0, 10, 0}, null);
                mLlDot.getChildAt(i).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.tab_ff6600_all_oval);
            } else {
                ViewSizeUtil.configViewInLinearLayout(mLlDot.getChildAt(i).findViewById(R.id.v_dot), 12, 12, new int[]{10, 0, 10, 0}, null);
                mLlDot.getChildAt(i).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.tab_ffffff_all_oval);
            }
        }
    }

    private void getData() {

    }

    /**
     * These presenter callbacks leave the view as it is, so the banner keeps the single local
     * entry set in processLogic.
     */
    @Override
    public void onGetBannerSuccess(String response) {

    }

    @Override
    public void onGetBannerErroe(Throwable e) {

    }

}
