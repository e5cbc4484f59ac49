/*
 * Shows the "more services" grid and opens a different screen for each tapped item. The item list
 * arrives as a serialized extra under "menuAllList". bindViews reads it and finds the grid, so it
 * must run before setViews, which builds the adapter from both. The click listener dispatches on
 * each item's string id, and four ids first check fine location permission. When that permission
 * is missing, a dialog either requests it under code 1004 or opens the screen anyway. Requests
 * sent under that code pair with the two annotated callbacks at the bottom, and only the denial
 * callback does anything.
 */
package com.velsabex.qichetong.ui.homepage.activity.menu;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;
import com.velsabex.qichetong.ui.community.activity.BusinessServiceCarActivtiy;
import com.velsabex.qichetong.ui.community.activity.MoveCarActivity;
import com.velsabex.qichetong.ui.homepage.activity.customercare.CustomerCareHomePageActivity;
import com.velsabex.qichetong.ui.homepage.activity.newcarsell.NewCarSellHomePageActivity;
import com.velsabex.qichetong.ui.homepage.activity.report.RescueReportActivity;
import com.velsabex.qichetong.ui.homepage.activity.roadside.FastHelpActivity;
import com.velsabex.qichetong.ui.homepage.activity.usedcar.UsedCarBSActivity;
import com.velsabex.qichetong.ui.homepage.adapter.main.HomeMenuGvAdapter;
import com.velsabex.qichetong.ui.homepage.fragment.main.FragmentNestActivity;
import com.velsabex.qichetong.ui.mine.activity.lease.LeaseActivity;
import com.velsabex.qichetong.ui.view.MyGridView;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * 首页更多服务GridView展示布局
 */
public class HomeMenuActivity extends BaseActivity {

    /**
     * Items received from the launching screen, in grid order; the click handler reads entries by
     * adapter position, so this list and the adapter's data must stay the same list.
     */
    private List<HomeMeunBtnBean> mMenuAllList;
    private MyGridView mGvMenu;  // 更多服务列表
    private HomeMenuGvAdapter mHomeMenuGvAdapter;  // 更多服务列表适配器

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_home_menu);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void bindViews() {

        // Unchecked cast of the serializable extra; the caller must put a List of HomeMeunBtnBean
        // under this exact key, because the adapter and every click read from it.
        mMenuAllList = (List<HomeMeunBtnBean>) getIntent().getSerializableExtra("menuAllList");

        initTitleBar();
        commonTitle.setText("更多服务");

        mGvMenu = (MyGridView) get(R.id.gr_home_menu);
    }

    @Override
    protected void setViews() {

        // Same 30-unit design value for all four margins and both grid spacings, so the gaps
        // between cells match the gap to the screen edge.
        ViewSizeUtil.configViewInLinearLayout(mGvMenu, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, new int[]{30, 30, 30, 30}, null);
        mGvMenu.setHorizontalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        mGvMenu.setVerticalSpacing(ViewSizeUtil.uiWidthCalculate(30));
        // The adapter is given the same list reference the click handler indexes, so position N in
        // the grid is entry N here.
        mHomeMenuGvAdapter = new HomeMenuGvAdapter(HomeMenuActivity.this, mMenuAllList);
        mGvMenu.setAdapter(mHomeMenuGvAdapter);
    }

    @Override
    protected void setListener() {

        mGvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 根据id的值，跳转不同的页面
                if (ViewInitUtil.checkVerification(HomeMenuActivity.this, mMenuAllList.get(position).getVerification())) {
                    // Ids are compared as strings with equals, so "3" and "03" are different keys;
                    // any id not listed below falls through to the default branch.
                    switch (mMenuAllList.get(position).getId()) {
                        case "3":
                        case "12":
                        case "14":
                        case "21":
                            // Four ids share one screen and are told apart by the "type" extra;
                            // for example, id "12" opens TravelServiceActivity with type "12" and
                            // the item name as title.
                            startActivity(new Intent(HomeMenuActivity.this, TravelServiceActivity.class)
                                    .putExtra("title", mMenuAllList.get(position).getName())
                                    .putExtra("type", mMenuAllList.get(position).getId()));
                            break;
                        case "8":
                        case "20":
                            // Ids "8" and "20" open the same screen and pass only the title, so
                            // the target cannot tell which of the two was tapped.
                            startActivity(new Intent(HomeMenuActivity.this, UsedCarBSActivity.class)
                                    .putExtra("title", mMenuAllList.get(position).getName()));
                            break;
                        case "17":
                            // With location already granted the screen opens at once; otherwise
                            // the dialog below decides, and the tap itself never opens the screen.
                            if (AndPermission.hasPermission(HomeMenuActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                startActivity(new Intent(HomeMenuActivity.this, RescueReportActivity.class)
                                        .putExtra("title", mMenuAllList.get(position).getName()));
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(HomeMenuActivity.this);
                                builder.setTitle("是否开始申请定位权限");
                                builder.setMessage("权限用于地图使用功能");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                    // Requests fine location under code 1004 and does not
                                    // navigate; the success callback is empty, so after granting
                                    // the user must tap the item again, which then passes the
                                    // hasPermission check.
                                    public void onClick(DialogInterface dialog, int which) {
                                        List<String> permissionList = new ArrayList<>();
                                        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION); // 定位权限
                                        String[] permissions = permissionList.toArray(new String[permissionList.size()]);//转为数组
                                        ActivityCompat.requestPermissions(HomeMenuActivity.this, permissions, 1004);
                                    }
                                });

                                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {

                                    // Declining still opens the rescue screen, so that screen is
                                    // reached with or without location permission.
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(new Intent(HomeMenuActivity.this, RescueReportActivity.class)
                                                .putExtra("title", mMenuAllList.get(position).getName()));
                                    }
                                });
                                builder.show();
                            }

                            break;
                        case "18":
                            startActivity(new Intent(HomeMenuActivity.this, CustomerCareHomePageActivity.class)
                                    .putExtra("title", mMenuAllList.get(position).getName()));
                            break;
                        case "19":
                            startActivity(new Intent(HomeMenuActivity.this, NewCarSellHomePageActivity.class)
                                    .putExtra("title", mMenuAllList.get(position).getName()));
                            break;
                        case "4":
                        case "22":
                            // Same permission-gated pattern as id "17", but both paths also pass
                            // the id as "type" so FastHelpActivity can tell "4" from "22".
                            if (AndPermission.hasPermission(HomeMenuActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                startActivity(new Intent(HomeMenuActivity.this, FastHelpActivity.class)
                                        .putExtra("title", mMenuAllList.get(position).getName())
                                        .putExtra("type", mMenuAllList.get(position).getId()));
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(HomeMenuActivity.this);
                                builder.setTitle("是否开始申请定位权限");
                                builder.setMessage("权限用于地图使用功能");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        List<String> permissionList = new ArrayList<>();
                                        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION); // 定位权限
                                        String[] permissions = permissionList.toArray(new String[permissionList.size()]);//转为数组
                                        ActivityCompat.requestPermissions(HomeMenuActivity.this, permissions, 1004);
                                    }
                                });

                                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        // position is captured by the listener and read when the
                                        // button is pressed, so it still indexes the list as it
                                        // was when the grid was tapped.
                                        startActivity(new Intent(HomeMenuActivity.this, FastHelpActivity.class)
                                                .putExtra("title", mMenuAllList.get(position).getName())
                                                .putExtra("type", mMenuAllList.get(position).getId()));
                                    }
                                });
                                builder.show();
                            }
                            break;
                        case "23":
                            if (AndPermission.hasPermission(HomeMenuActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                // Navigates through MyToolsUtil with the item name instead of
                                // building an Intent here, unlike the branches above.
                                MyToolsUtil.goToActivity(HomeMenuActivity.this, BusinessServiceCarActivtiy.class, mMenuAllList.get(position).getName());
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(HomeMenuActivity.this);
                                builder.setTitle("是否开始申请定位权限");
                                builder.setMessage("权限用于地图使用功能");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        List<String> permissionList = new ArrayList<>();
                                        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION); // 定位权限
                                        String[] permissions = permissionList.toArray(new String[permissionList.size()]);//转为数组
                                        ActivityCompat.requestPermissions(HomeMenuActivity.this, permissions, 1004);
                                    }
                                });

                                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {

                                        MyToolsUtil.goToActivity(HomeMenuActivity.this, BusinessServiceCarActivtiy.class, mMenuAllList.get(position).getName());
                                    }
                                });
                                builder.show();
                            }
                            break;
                        case "24":
                            // Lease is the only branch that passes no title, and it has no
                            // permission check.
                            MyToolsUtil.goToActivity(HomeMenuActivity.this, LeaseActivity.class);
                            break;
                        case "25":
                            // Move-car follows the same three-way path as id "23": open directly,
                            // request under 1004, or open anyway from the close button.
                            if (AndPermission.hasPermission(HomeMenuActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                MyToolsUtil.goToActivity(HomeMenuActivity.this, MoveCarActivity.class, mMenuAllList.get(position).getName());
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(HomeMenuActivity.this);
                                builder.setTitle("是否开始申请定位权限");
                                builder.setMessage("权限用于地图使用功能");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {
                                        List<String> permissionList = new ArrayList<>();
                                        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION); // 定位权限
                                        String[] permissions = permissionList.toArray(new String[permissionList.size()]);//转为数组
                                        ActivityCompat.requestPermissions(HomeMenuActivity.this, permissions, 1004);
                                    }
                                });

                                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog, int which) {

                                        MyToolsUtil.goToActivity(HomeMenuActivity.this, MoveCarActivity.class, mMenuAllList.get(position).getName());
                                    }
                                });
                                builder.show();
                            }
                            break;
                        default:
                            // Unmatched ids pass the raw id under the key "id" rather than "type",
                            // so FragmentNestActivity receives a different extra name than the
                            // specific screens.
                            startActivity(new Intent(HomeMenuActivity.this, FragmentNestActivity.class)
                                    .putExtra("title", mMenuAllList.get(position).getName())
                                    .putExtra("id", mMenuAllList.get(position).getId()));
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // After the base class setup, the shared mImmersionBar is handed to ViewInitUtil for the
        // dark variant used by this screen.
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * 失败回调
     *
     * @param deniedPermissions
     */
    @PermissionNo(1004)
    private void getReadPhoneStateDefeated(List<String> deniedPermissions) {

        // Matches the 1004 code used by every location request on this screen. The settings dialog
        // appears only when a denied permission can no longer be requested through the system
        // prompt. A plain denial shows nothing, and the user stays on the grid.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermissionUtils.showDefaultSettingDialog(this, 1004);
        }
    }

    /**
     * 成功回调
     *
     * @param grantedPermissions
     */
    @PermissionYes(1004)
    private void getReadPhoneStateSucceed(List<String> grantedPermissions) {
    }
}
