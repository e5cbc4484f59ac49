/*
 * Runs the home screen: each child of the bottom bar llBottom selects one fragment, and a
 * FragmentController shows that fragment in fl_content. Tab clicks, setTab (called from code or
 * from the tab_main_change local broadcast), the back key, the soft-keyboard listener and
 * onActivityResult all go through mTabPostion and the lastSelectedIcon/lastSelectedText pair,
 * which together hold the current tab. The BaseActivity hooks split the setup: loadViewLayout sets
 * the layout; bindViews finds views, initializes the map SDK, wires the floating buttons and
 * registers the receiver; processLogic creates mController and picks the first tab from the
 * intent; setListener wires the tabs and the keyboard. onResume rebinds the tab listeners by login
 * state and handles a pending link stored as a preference flag, asking the server for an H5 URL
 * through SendDataHandler and opening it in WebContentActivity. mController only exists after
 * processLogic, so setTab and tab clicks need processLogic to have run first.
 */
package com.velsabex.qichetong.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.qcloud.im.main.ImMainActivity;
import com.tencent.qcloud.im.utils.IMUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseActivity;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.ui.community.activity.MyAppointmentDetailsActivity;
import com.velsabex.qichetong.ui.community.view.DragView;
import com.velsabex.qichetong.ui.marketing.view.MarketingYinDaoPop;
import com.velsabex.qichetong.ui.publicmodule.activity.WebContentActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.YouZhanH5Activity;
import com.velsabex.qichetong.ui.publicmodule.fragment.WebContentFragment;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.SoftKeyBoardListener;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.push.JumpToActivityUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ScreenAutoTracker so the analytics SDK can ask this screen for its properties through
 * getTrackProperties and its name through getScreenUrl.
 */
public class MainActivity extends BaseActivity  implements ScreenAutoTracker{
    /**
     * The view fields below are assigned in bindViews and stay null until it runs.
     */
    public FrameLayout flContent;
    public LinearLayout llBottom;
    public ImageView ivIconHome, ivIconMall, ivIconMe, ivIconAttention;
    public TextView tvTextHome, tvBadgeHome, tvTextMall, tvBadgeMall, tvTextMe, tvBadgeMe, tvTextAttention;
    /**
     * The icon and text of the selected tab. Each tab change clears these two views before
     * selecting new ones, which keeps only one tab highlighted at a time.
     */
    private View lastSelectedIcon, lastSelectedText;

    /**
     * Created in processLogic. Tab switches, the back key, the keyboard-hide path and
     * onActivityResult all dereference it, so none of them may run before processLogic.
     */
    private FragmentController mController;

    private Context context;                     // 上下文环境
    public static boolean isShow = false;

    private RelativeLayout imNewMesBtn;//IM消息按钮
    private ImageView imNewMesPic,customerBtn;//IM消息图片
    private TextView imNewMesText;//IM消息文字
    /**
     * Created once in bindViews and reused for every mDragMain click, whereas customerBtn builds a
     * new popup on each click.
     */
    private CustomerPopUpWindow mCustomerPopUpWindow;
    private DragView mDragMain,mDragYouZhanMall;
    private ImageView mIvImBt;
    /**
     * Stored in onResume from the launching intent while the link flag is set.
     * UpDateMesNumReceiver reads them again later, so a stored link target can be requested once a
     * user logic id exists.
     */
    private String mH5To,mH5CarErpkey;
    private boolean isDrag;
    private WindowManager mWindowManager;


    @Override
    protected void loadViewLayout() {
        // Prints the push service device id to standard output each time the layout is loaded.
        System.out.println("################################DeviceId"+PushServiceFactory.getCloudPushService().getDeviceId());
        setContentView(R.layout.activity_main);
        context = this;
    }

    /**
     * 动态注册广播
     */
    private UpDateMesNumReceiver receiver = null;

    /**
     * Registers one receiver for three actions. It uses LocalBroadcastManager, so only broadcasts
     * sent inside this app's process reach it. onDestroy unregisters it.
     */
    private void registerDynamicReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(getString(R.string.up_date_mes_num));
        intentFilter.addAction("tab_main_change");
        intentFilter.addAction("com.velsabex.qichetong.idchanged");
        receiver = new UpDateMesNumReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put("$platform","2");
        properties.put("$module", "首页");
        properties.put("$module_biz", "首页");
        return properties;
    }



    /**
     * A non-static inner class, so it can call setTab and read mH5To and mH5CarErpkey on the
     * enclosing activity.
     */
    public class UpDateMesNumReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reports the broadcast to analytics before any action handling, so this runs for all
            // three actions.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

            // getAction is non-null here: an IntentFilter that lists actions only matches intents
            // carrying one of those actions.
            if (intent.getAction().equals(getString(R.string.up_date_mes_num))) {
                // 未读消息数更新：不做处理
            }else if (intent.getAction().equals("tab_main_change")){
                // A missing extra means tab 0. A value that matches no bottom-bar child leaves the
                // selection unchanged, though setTab still stores it in mTabPostion.
                int tabPosition = intent.getIntExtra("tabPosition",0);
                setTab(tabPosition);
            }else if (intent.getAction().equals("com.velsabex.qichetong.idchanged")){
                // Runs only when the link-car-H5 preference flag is set and a user logic id now
                // exists. The flag is cleared right after the request, so each set flag triggers
                // at most one request from here.
                if (SharedPreferencesUtil.getUMLinkCarH5()&&!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId())){
                    mWebTitle = "分享详情";
                    // A null car key is sent as an empty string, and the redirect is always empty
                    // on this path.
                    getH5WebUrl(mH5To,MyStringUtil.isEmpty(mH5CarErpkey)?"":  mH5CarErpkey,"");
                    SharedPreferencesUtil.setUMLinkCarH5(false);
                }
            }
        }
    }

    @Override
    protected void bindViews() {
        flContent = (FrameLayout) get(R.id.fl_content);
        llBottom = (LinearLayout) get(R.id.llBottom);

        ivIconHome = (ImageView) get(R.id.ivIconHome);
        tvTextHome = (TextView) get(R.id.tvTextHome);
        tvBadgeHome = (TextView) get(R.id.tvBadgeHome);

        ivIconMall = (ImageView) get(R.id.ivIconMall);
        tvTextMall = (TextView) get(R.id.tvTextMall);
        tvBadgeMall = (TextView) get(R.id.tvBadgeMall);

        ivIconMe = (ImageView) get(R.id.ivIconMe);
        tvTextMe = (TextView) get(R.id.tvTextMe);
        tvBadgeMe = (TextView) get(R.id.tvBadgeMe);

        ivIconAttention = (ImageView) get(R.id.ivIconAttention);
        tvTextAttention = (TextView) get(R.id.tvTextAttention);

        // 百度地图初始化
        SDKInitializer.setAgreePrivacy(BaseApplication.getInstance(),true);
        // The catch only swallows the map SDK exception, so the coordinate type below is set
        // whether or not this call threw.
        try {
            SDKInitializer.initialize(BaseApplication.getInstance());
        }catch (BaiduMapSDKException e){
            //防止重复初始化
        }
        SDKInitializer.setCoordType(CoordType.BD09LL);

        // ui, title and params are read from the intent only here. onNewIntent does not rerun
        // bindViews, so a later intent's ui extra is not handled by this block.
        ui = getIntent().getStringExtra("ui");
        title = getIntent().getStringExtra("title");
        params = getIntent().getStringExtra("params");
        // JumpToActivityUtil is constructed only for what its constructor does; the object itself
        // is not kept.
        if (!MyStringUtil.isEmpty(ui)){
            new JumpToActivityUtil(this,title,ui,params);
        }

        //添加悬浮IM消息按钮
        imNewMesBtn = (RelativeLayout) get(R.id.im_new_mes_btn);
        ViewSizeUtil.configViewInRelativeLayout(imNewMesBtn, 110, 122, new int[]{0, 0, 10, 200},
                null, new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM});

        imNewMesPic = (ImageView) get(R.id.im_new_mes_pic);
        ViewSizeUtil.configViewInRelativeLayout(imNewMesPic, 110, 122,
                new int[]{RelativeLayout.ALIGN_PARENT_RIGHT});
        imNewMesPic.setBackgroundResource(R.drawable.im_mes_btn_icon);

        imNewMesText = (TextView) get(R.id.im_new_mes_text);
        ViewSizeUtil.configViewInRelativeLayout(imNewMesText, 38, 38, null,
                new int[]{5, 5, 5, 5}, 16,
                R.color.color_FFFFFF, new int[]{RelativeLayout.ALIGN_LEFT},
                new int[]{R.id.im_new_mes_pic});
        imNewMesText.setGravity(Gravity.CENTER);
        // The IM page opens only when checkVerification(this, 1) passes. The analytics click is
        // recorded either way.
        imNewMesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewInitUtil.checkVerification(MainActivity.this, 1)){
                    MyToolsUtil.goToActivity(MainActivity.this, ImMainActivity.class);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //客服按钮
        customerBtn = (ImageView) get(R.id.customer_btn);
        ViewSizeUtil.configViewInRelativeLayout(customerBtn, 110, 122,
                new int[]{0, 0, 0, 120}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.ALIGN_PARENT_BOTTOM});
        // Builds a new popup for each click and anchors it at customerBtn.
        customerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CustomerPopUpWindow(MainActivity.this).showView(customerBtn);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //注册广播

        registerDynamicReceiver();

        // This shared instance serves mDragMain clicks through showViewNew, which is a different
        // entry point from the showView used by customerBtn.
        mCustomerPopUpWindow = new CustomerPopUpWindow(this);
        //拖拽按钮使用
        mDragMain = (DragView) get(R.id.dv_mian);
        mDragMain.setImageResource(R.drawable.icon_home_im_bt);
        ViewSizeUtil.configViewInRelativeLayout(mDragMain, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 2, 120}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.ALIGN_PARENT_BOTTOM});
        mDragMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomerPopUpWindow.showViewNew(mDragMain);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });



        // The mall drag button opens YouZhanH5Activity with a fixed title and a fixed page address
        // in the youZhanUrl extra. Its visibility is then driven by the tab and keyboard handlers.
        mDragYouZhanMall = (DragView) get(R.id.dv_mian_youzhan_mall);
        mDragYouZhanMall.setImageResource(R.drawable.icon_main_youzhan_mall);
        ViewSizeUtil.configViewInRelativeLayout(mDragYouZhanMall, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 0, 0, 220}, null,
                new int[]{RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.ALIGN_PARENT_BOTTOM});
        mDragYouZhanMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, YouZhanH5Activity.class);
                intent.putExtra("title","积分商城");
                intent.putExtra("youZhanUrl","https://shop.example/wscshop/showcase/feature?alias=YOUR_ALIAS&kdt_id=YOUR_KDT_ID");
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the intent that getIntent returns, so the next onResume reads the new extras.
        // Android calls onResume after onNewIntent on a reused activity. bindViews and
        // processLogic do not run again, so their intent reads keep the old values.
        setIntent(intent);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Only the H5Share source supplies a request type (from the "to" extra) and a screen tab
        // (from "from"). Any other source leaves both empty.
        mSource = getIntent().getStringExtra("source");
        String requestType = "";
        String screenTab = "";
        if (!MyStringUtil.isEmpty(mSource)){
            switch (mSource) {
                case "H5Share":
                    requestType = getIntent().getStringExtra("to");
                    screenTab = getIntent().getStringExtra("from");
                    break;
            }
        }
        // The controller gets the request type and screen tab only when a request type exists; a
        // screen tab alone falls back to the plain overload.
        if (!MyStringUtil.isEmpty(requestType)){
            mController = FragmentController.getInstance(this, R.id.fl_content, true,requestType, screenTab);
        }else {
            mController = FragmentController.getInstance(this, R.id.fl_content, true);
        }

        // Maps the screen tab to a bar position: "1" and "2" both select tab 1, any other
        // non-empty value selects tab 0, and an empty value also selects tab 0. For example,
        // from="2" shows tab 1.
        if (!MyStringUtil.isEmpty(screenTab)){
            switch (screenTab) {
                case "1":
                    setTab(1);
                    break;
                case "2":
                    setTab(1);
                    break;

                default:
                    setTab(0);

                    break;
            }
        }else {
            setTab(0);
        }
    }

    @Override
    protected void setListener() {
        // Gives each bar child a click listener that captures its own position. onResume later
        // sets new listeners on the same children, and a view keeps only its last listener, so
        // whichever ran last decides click behaviour.
        for (int i = 0; i < llBottom.getChildCount(); i++) {
            final int position = i;
            llBottom.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lastSelectedIcon != null) {
                        lastSelectedIcon.setSelected(false);
                    }
                    if (lastSelectedText != null) {
                        lastSelectedText.setSelected(false);
                    }
                    // Each bar child must be a RelativeLayout whose first child is an ImageView
                    // and second a TextView; any other layout makes these casts throw
                    // ClassCastException.
                    RelativeLayout relativeLayout = (RelativeLayout) v;
                    ImageView selectedIcon = (ImageView) relativeLayout.getChildAt(0);
                    TextView selectedText = (TextView) relativeLayout.getChildAt(1);
                    // mTabPostion is what the back key, keyboard-hide handler and onActivityResult
                    // later read to find the current fragment.
                    mTabPostion = position;
                    mController.showFragment(position);

                    setSelectIcon(selectedIcon, selectedText);

                    if (position == 0){
                        ViewInitUtil.initImmersionBar(mImmersionBar, R.color.color_FF2A2A);
                    }else if (position == 3){
                        ViewInitUtil.initImmersionBar(mImmersionBar, R.color.color_FF2A2A);
                    }else {
                        ViewInitUtil.initImmersionBar(mImmersionBar, R.color.color_FF2A2A);
                    }

                    // Tab 3 shows only mDragMain. Tab 2 hides mDragMain and changes
                    // mDragYouZhanMall only when fragment 3's view holds a fragment_web_content
                    // WebView, hiding it in either WebView state. Every other tab hides both.
                    if (position == 3){
                        mDragMain.setVisibility(View.VISIBLE);
                        mDragYouZhanMall.setVisibility(View.GONE);
                    }else if (position == 2){
                        mDragMain.setVisibility(View.GONE);
                        WebView webView = mController.getFragment(3).getView().findViewById(R.id.fragment_web_content);
                        if (webView != null) {
                            if (webView.canGoBack()){
                                mDragYouZhanMall.setVisibility(View.GONE);
                            }else {
                                mDragYouZhanMall.setVisibility(View.GONE);
                            }
                        }
                    }else {
                        mDragMain.setVisibility(View.GONE);
                        mDragYouZhanMall.setVisibility(View.GONE);
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        // Showing the keyboard hides both drag buttons and the bottom bar. Hiding it restores them
        // from mTabPostion.
        SoftKeyBoardListener.setListener(MainActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // While the home-video flag is set, one keyboard-show event is skipped and the
                // flag is cleared, so the next show hides the views again.
                if (!SharedPreferencesUtil.getHomeVideoType()){
                    mDragMain.setVisibility(View.GONE);
                    mDragYouZhanMall.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                }else {
                    // Clearing the flag here makes the skip one-shot.
                    SharedPreferencesUtil.setHomeVideoType(false);
                }



            }

            // 隐藏软件盘应该做的事情
            @Override
            public void keyBoardHide(int height) {
                // Uses the same visibility rules as a tab click, keyed by the stored mTabPostion
                // rather than a clicked position.
                if (mTabPostion == 3){
                    mDragMain.setVisibility(View.VISIBLE);
                    mDragYouZhanMall.setVisibility(View.GONE);
                }else if (mTabPostion == 2){
                    mDragMain.setVisibility(View.GONE);
                    WebView webView = mController.getFragment(3).getView().findViewById(R.id.fragment_web_content);
                    if (webView != null) {
                        if (webView.canGoBack()){
                            mDragYouZhanMall.setVisibility(View.GONE);
                        }else {
                            mDragYouZhanMall.setVisibility(View.GONE);
                        }
                    }

                }else {
                    mDragMain.setVisibility(View.GONE);
                    mDragYouZhanMall.setVisibility(View.GONE);
                }
                // The bar is shown on every hide, including after a show that was skipped for the
                // home-video flag.
                llBottom.setVisibility(View.VISIBLE);
            }
        });






    }

    /**
     * Clears the previous pair, selects the new pair and stores it. Passing the pair that is
     * already selected clears it and then sets it again, so it ends up selected.
     */
    public void setSelectIcon(ImageView selectedIcon, TextView selectedText) {
        if (lastSelectedIcon != null) {
            lastSelectedIcon.setSelected(false);
        }
        if (lastSelectedText != null) {
            lastSelectedText.setSelected(false);
        }
        // Setting the selected state is what switches the tab's icon and text to their selected
        // look through the views' state.
        selectedIcon.setSelected(true);
        selectedText.setSelected(true);
        lastSelectedIcon = selectedIcon;
        lastSelectedText = selectedText;
    }

    @Override
    protected void onDestroy() {
        // The base class is torn down first, then FragmentController's static onDestroy, then the
        // receiver.
        super.onDestroy();
        FragmentController.onDestroy();
        // receiver is non-null only after bindViews has registered it, so this guard avoids
        // unregistering a receiver that was never registered.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Opens clazz with the given title right away when fine location is granted. Otherwise it
     * first shows a dialog: confirming requests the permission without opening anything, and
     * closing opens clazz without the permission.
     */
    private void goRequestLocationPermissionsActivity(final Class<?> clazz,final String title) {
        if (AndPermission.hasPermission(this,Manifest.permission.ACCESS_FINE_LOCATION)){
            Intent intent = new Intent(MainActivity.this,clazz);
            intent.putExtra("title",title);
            startActivity(intent);
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("是否开始申请定位权限");
            builder.setMessage("权限用于地图使用功能");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    List<String> permissionList=new ArrayList<>();
                    permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    String[] permissions=permissionList.toArray(new String[permissionList.size()]);
                    // Request code 1004 ties the result, through
                    // AndPermission.onRequestPermissionsResult, to the @PermissionYes(1004) and
                    // @PermissionNo(1004) methods below.
                    ActivityCompat.requestPermissions(MainActivity.this, permissions, 1004);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            // The close button still opens the target screen, so the screen must cope without
            // location access.
            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(MainActivity.this,clazz);
                    intent.putExtra("title",title);
                    startActivity(intent);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AndPermission dispatches the result to the annotated methods whose code matches the
        // request code, and the 1005 check below runs after that.
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        // 1005 is the code used by checkPermission for the chat permissions.
        if (requestCode == 1005 ) {
            // Only the first result is checked. For example, results [GRANTED, DENIED] show no
            // toast, while [DENIED, GRANTED] do.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showToast("未全部授权，部分功能可能无法使用！");
            }
        }
    }

    /**
     * Nothing happens on grant, and the screen chosen in goRequestLocationPermissionsActivity is
     * not opened from here.
     */
    @PermissionYes(1004)
    private void getSucceed(List<String> grantedPermissions) {
    }

    @PermissionNo(1004)
    private void getDefeated(List<String> deniedPermissions) {
        // 申请权限失败，被永久拒绝时引导去设置
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // Only an always-denied permission leads to the settings dialog; an ordinary denial
            // ends with no further action.
            AndPermissionUtils.showDefaultSettingDialog(this,1004);
        }
    }

    /**
     * Stores the message count, then shows the sum of both counts on the "me" badge; with 3
     * messages and 2 IM messages the badge gets 5.
     */
    public void setMesNum(int mesUnReadNum) {
        this.mesUnReadNum = mesUnReadNum;
        ViewInitUtil.showUnReadMesView(tvBadgeMe, mesUnReadNum+imUnReadNum);
    }


    /**
     * 首页Fragment切换
     */
    public void setTab(int position,String goodsProject,String goodsClass,boolean refresh,boolean homeVip) {
        // mTabPostion takes the new value before the search, so a position matching no child still
        // changes it while the shown fragment and highlight stay the same.
        mTabPostion = position;
        // The loop acts only on the child whose index equals position, which also keeps
        // out-of-range positions from reaching getChildAt.
        for (int i = 0; i < llBottom.getChildCount(); i++) {
            if (i == position) {
                if (lastSelectedIcon != null) {
                    lastSelectedIcon.setSelected(false);
                }
                if (lastSelectedText != null) {
                    lastSelectedText.setSelected(false);
                }
                RelativeLayout relativeLayout = (RelativeLayout) llBottom.getChildAt(position);
                ImageView selectedIcon = (ImageView) relativeLayout.getChildAt(0);
                TextView selectedText = (TextView) relativeLayout.getChildAt(1);



                // homeVip goes to every tab. refresh, goodsProject and goodsClass are added only
                // for tab 1.
                Bundle bundle = new Bundle();
                bundle.putBoolean("homeVip",homeVip);
                if (i == 1){
                    bundle.putBoolean("refresh",refresh);
                    bundle.putString("goodsProject",goodsProject);
                    bundle.putString("goodsClass",goodsClass);
                }
                // Sets the target fragment's arguments to this new bundle before it is shown, so
                // keys from an earlier call are not carried over.
                mController.getFragment(i).setArguments(bundle);

                mController.showFragment(i);

                setSelectIcon(selectedIcon, selectedText);
            }
        }
    }

    /**
     * 首页Fragment切换
     */
    public void setTab(int position) {
        // Same selection as the five-argument setTab, but the fragment's arguments are left
        // untouched.
        mTabPostion = position;
        // An out-of-range position matches no child, leaving the fragment and highlight as they
        // were.
        for (int i = 0; i < llBottom.getChildCount(); i++) {
            if (i == position) {
                if (lastSelectedIcon != null) {
                    lastSelectedIcon.setSelected(false);
                }
                if (lastSelectedText != null) {
                    lastSelectedText.setSelected(false);
                }
                RelativeLayout relativeLayout = (RelativeLayout) llBottom.getChildAt(i);
                ImageView selectedIcon = (ImageView) relativeLayout.getChildAt(0);
                TextView selectedText = (TextView) relativeLayout.getChildAt(1);

                mController.showFragment(i);

                setSelectIcon(selectedIcon, selectedText);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A logged-in user gets tab listeners set up like the ones in setListener. A logged-out
        // user gets the same listeners, plus a zeroed "me" badge and a hidden IM button.
        if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(this))){
            for (int i = 0; i < llBottom.getChildCount(); i++) {
                final int position = i;
                // These listeners replace the ones set in setListener, and the same again on each
                // resume. Here showFragment runs before mTabPostion is updated.
                llBottom.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lastSelectedIcon != null) {
                            lastSelectedIcon.setSelected(false);
                        }
                        if (lastSelectedText != null) {
                            lastSelectedText.setSelected(false);
                        }
                        RelativeLayout relativeLayout = (RelativeLayout) v;
                        ImageView selectedIcon = (ImageView) relativeLayout.getChildAt(0);
                        TextView selectedText = (TextView) relativeLayout.getChildAt(1);

                        mController.showFragment(position);
                        mTabPostion = position;
                        setSelectIcon(selectedIcon, selectedText);

                        if (position == 0){
                            ViewInitUtil.initImmersionBar(mImmersionBar, R.color.color_FF2A2A);
                        }else if (position == 3){
                            ViewInitUtil.initImmersionBar(mImmersionBar, R.color.color_FF2A2A);
                        }else {
                            ViewInitUtil.initImmersionBar(mImmersionBar, R.color.color_FF2A2A);
                        }
                        if (position == 3){
                            mDragMain.setVisibility(View.VISIBLE);
                            mDragYouZhanMall.setVisibility(View.GONE);
                        }else if (position == 2){
                            mDragMain.setVisibility(View.GONE);
                            WebView webView = mController.getFragment(3).getView().findViewById(R.id.fragment_web_content);
                            if (webView != null) {
                                if (webView.canGoBack()){
                                    mDragYouZhanMall.setVisibility(View.GONE);
                                }else {
                                    mDragYouZhanMall.setVisibility(View.GONE);
                                }
                            }
                        }else {
                            mDragMain.setVisibility(View.GONE);
                            mDragYouZhanMall.setVisibility(View.GONE);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            if (!MyStringUtil.isEmpty(SharedPreferencesUtil.getIMUserId())){
                MyStringUtil.isEmpty(SharedPreferencesUtil.getUserSig());
            }

        }else {
            // A zero count clears the "me" badge for a logged-out user.
            ViewInitUtil.showUnReadMesView(tvBadgeMe, 0);
            imNewMesBtn.setVisibility(View.GONE);
            for (int i = 0; i < llBottom.getChildCount(); i++) {
                final int position = i;
                // The logged-out listeners follow the same rules as the logged-in ones, updating
                // mTabPostion before showFragment.
                llBottom.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lastSelectedIcon != null) {
                            lastSelectedIcon.setSelected(false);
                        }
                        if (lastSelectedText != null) {
                            lastSelectedText.setSelected(false);
                        }
                        RelativeLayout relativeLayout = (RelativeLayout) v;
                        ImageView selectedIcon = (ImageView) relativeLayout.getChildAt(0);
                        TextView selectedText = (TextView) relativeLayout.getChildAt(1);

                        mTabPostion = position;
                        mController.showFragment(position);

                        setSelectIcon(selectedIcon, selectedText);
                        if (position == 0){
                            ViewInitUtil.initImmersionBar(mImmersionBar, R.color.color_FF2A2A);
                        }else if (position == 3){
                            ViewInitUtil.initImmersionBar(mImmersionBar, R.color.color_FF2A2A);
                        }else {
                            ViewInitUtil.initImmersionBar(mImmersionBar, R.color.color_FF2A2A);
                        }

                        if (position == 3){
                            mDragMain.setVisibility(View.VISIBLE);
                            mDragYouZhanMall.setVisibility(View.GONE);
                        }else if (position == 2){
                            mDragMain.setVisibility(View.GONE);
                            WebView webView = mController.getFragment(3).getView().findViewById(R.id.fragment_web_content);
                            if (webView != null) {
                                if (webView.canGoBack()){
                                    mDragYouZhanMall.setVisibility(View.GONE);
                                }else {
                                    mDragYouZhanMall.setVisibility(View.GONE);
                                }
                            }
                        }else {
                            mDragMain.setVisibility(View.GONE);
                            mDragYouZhanMall.setVisibility(View.GONE);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }

        //检查是否需要跳转引导页
        if (MyStringUtil.isEmpty(SharedPreferencesUtil.getUserLogicId(this)) && mYinDao){
            // Posting to customerBtn runs the guide popup from the view's message queue after
            // onResume returns, rather than during it.
            customerBtn.post(new Runnable() {
                @Override
                public void run() {
                    // The guide shows only when the intent carries yinDao=true; the type defaults
                    // to 1 when absent. The chosen values are also saved to preferences.
                    if (getIntent().getBooleanExtra("yinDao",false)) {
                        new MarketingYinDaoPop(MainActivity.this,getIntent().getIntExtra("yinDaoType",1));
                        //保存营销引导页跳转
                        SharedPreferencesUtil.saveYinDaoBoolean(getIntent().getBooleanExtra("yinDao",false));
                        //保存营销引导页类型
                        SharedPreferencesUtil.saveYinDaoType(getIntent().getIntExtra("yinDaoType",1));
                        // mYinDao is cleared only after the guide has shown, so a resume without
                        // the extra checks again next time.
                        mYinDao = false;
                    }
                }
            });
        }

        //友盟消息通知
        if (SharedPreferencesUtil.getUMLinkType()){
            // Re-reads the source from the current intent, replacing the value processLogic
            // stored; getH5WebUrl sends this value as "source".
            mSource = getIntent().getStringExtra("source");
            String sms_to = getIntent().getStringExtra("smsTo");
            String sms_cid = getIntent().getStringExtra("smsCid");
            //H5_To
            mH5To = getIntent().getStringExtra("h5To");
            //H5车辆标识
            mH5CarErpkey = getIntent().getStringExtra("h5CarErpkey");

            String h5Redirect;
            Intent intent;
            // In each case below the link flag is cleared whether or not verification passes, so a
            // link is consumed once. If the target extra (h5To or smsTo) is empty, the flag stays
            // set and is checked again on the next resume.
            if (!MyStringUtil.isEmpty(mSource)){
                switch (mSource) {
                    // ActivityShare requests the H5 page after level-1 verification, with an empty
                    // redirect and a null car key sent as an empty string.
                    case "ActivityShare":
                        if (!MyStringUtil.isEmpty(mH5To)){
                            mWebTitle = "分享详情";
                            // When verification fails, the flag is still cleared and no page
                            // opens.
                            if (ViewInitUtil.checkVerification(this, 1)) {
                                SharedPreferencesUtil.setUMLinkType(false);
                                mWebTitle = "分享详情";
                                getH5WebUrl(mH5To,MyStringUtil.isEmpty(mH5CarErpkey)?"":  mH5CarErpkey,"");
                            }else {
                                SharedPreferencesUtil.setUMLinkType(false);
                            }
                        }
                        break;
                    // H5SecondPage works like ActivityShare but also passes the h5Redirect extra,
                    // sending an empty string when it is null.
                    case "H5SecondPage":
                        //H5跳转页面
                        h5Redirect = getIntent().getStringExtra("h5Redirect");
                        if (!MyStringUtil.isEmpty(mH5To)){
                            if (ViewInitUtil.checkVerification(this, 1)) {
                                SharedPreferencesUtil.setUMLinkType(false);
                                mWebTitle = "分享详情";
                                getH5WebUrl(mH5To,MyStringUtil.isEmpty(mH5CarErpkey)?"":  mH5CarErpkey,MyStringUtil.isEmpty(h5Redirect)?"":  h5Redirect);
                            }else {
                                SharedPreferencesUtil.setUMLinkType(false);
                            }
                        }
                        break;
                    // SMS links need checkVerification(this, 2). Afterwards smsTo chooses the
                    // target, and smsCid is the record id.
                    case  "sms":
                        if (!MyStringUtil.isEmpty(sms_to)){
                            if (ViewInitUtil.checkVerification(this, 2)) {
                                SharedPreferencesUtil.setUMLinkType(false);
                                // "4s" and "shangfu" open the appointment H5 page through
                                // initWebUrl. "yidongyangche" opens MyAppointmentDetailsActivity
                                // with the cid. Any other value only clears the flag.
                                switch (sms_to) {
                                    case "4s":
                                    case "shangfu":
                                        mWebTitle = "预约详情";
                                        // mTitleColor is read by the initWebUrl callback;
                                        // getH5WebUrl passes a fixed colour of 1 instead.
                                        mTitleColor = 0;
                                        initWebUrl(sms_cid);
                                        break;
                                    case "yidongyangche":
                                        intent = new Intent();
                                        intent.setClass(this, MyAppointmentDetailsActivity.class);
                                        intent.putExtra("cid",sms_cid);
                                        startActivity(intent);
                                        break;
                                }
                            }else {
                                SharedPreferencesUtil.setUMLinkType(false);
                            }
                        }
                        break;
                }
            }
        }
    }


    /**
     * Both callbacks are empty, so nothing returned through this handler is applied to the screen.
     */
    private void getImInfo(){
        //获取登录账号的IM信息
        SendDataHandler handler = new SendDataHandler(this, new SendDataHandler.GetUserImAccountInfoByLogicIdListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {

            }
        });
    }



    /**
     * Returns the count last stored by showImUnReadNum; it is 0 until that has run.
     */
    public int getImUnReadNum() {
        return imUnReadNum;
    }

    /**
     * Reads the IM unread count on a new thread, then hands off to the main-thread handler,
     * because view updates must run on the UI thread.
     */
    private void showImUnReadNum() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                imUnReadNum = IMUtils.getUnReadNum();
                // Message what=1 is the only code the handler acts on.
                handler.sendEmptyMessage(1);
            }
        }).start();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this activity, which
     * is the main thread, so handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Updates the badge with both counts, then sends the im_un_read_num local broadcast so
            // other receivers can refresh.
            if (msg.what == 1) {
                ViewInitUtil.showUnReadMesView(tvBadgeMe, imUnReadNum + mesUnReadNum);
                Intent intent = new Intent(getString(R.string.im_un_read_num));
                LocalBroadcastManager.getInstance(MainActivity.this).sendBroadcast(intent);
            }
        }
    };

    /**
     * Both counts start at 0, and the "me" badge always shows their sum.
     */
    private int imUnReadNum;
    private int mesUnReadNum;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the fragment of the current tab; the activity itself handles
        // none.
        mController.getFragment(mTabPostion).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Collects whichever of storage, camera and audio permissions are missing, checked against the
     * application context. Below API 23, permissions are granted at install time, so it returns
     * true without checking.
     */
    public static boolean checkPermission(Activity activity){
        // API 23 is where runtime permissions begin.
        if (Build.VERSION.SDK_INT >= 23){
            List<String> permissionList=new ArrayList<>();
            if ((ActivityCompat.checkSelfPermission(BaseApplication.getInstance(),Manifest.permission.WRITE_EXTERNAL_STORAGE))!= PackageManager.PERMISSION_GRANTED){
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if ((ActivityCompat.checkSelfPermission(BaseApplication.getInstance(),Manifest.permission.CAMERA))!= PackageManager.PERMISSION_GRANTED){
                permissionList.add(Manifest.permission.CAMERA);
            }

            if ((ActivityCompat.checkSelfPermission(BaseApplication.getInstance(),Manifest.permission.RECORD_AUDIO))!= PackageManager.PERMISSION_GRANTED){
                permissionList.add(Manifest.permission.RECORD_AUDIO);
            }

            if ((ActivityCompat.checkSelfPermission(BaseApplication.getInstance(),Manifest.permission.READ_EXTERNAL_STORAGE))!= PackageManager.PERMISSION_GRANTED){
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            // The dialog is asynchronous: false means the user is being asked, not that access was
            // refused, and the caller has to check again later.
            if (!(permissionList.size()==0)){
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("是否开始申请摄像头,存储,录音权限");
                builder.setMessage("权限用于聊天功能使用");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The result arrives with code 1005 in the given activity's
                        // onRequestPermissionsResult, which MainActivity handles when it is that
                        // activity.
                        String[] permissions=permissionList.toArray(new String[permissionList.size()]);
                        ActivityCompat.requestPermissions(activity, permissions, 1005);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.show();
                // Returns while the dialog is still open, before the user has chosen.
                return false;
            }else {
                return true;
            }

        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. Tabs 1 and 3 hand it to their web fragment, so the
        // activity is never closed from those tabs. Only other positions reach the double-press
        // exit.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)){
            Log.i("mTabPostion","=="+mTabPostion);
            // Reads the tab recorded by the last tab change.
            switch (mTabPostion) {
                case 1:
                    ((WebContentFragment) mController.getFragment(1)).goBackWeb();
                    break;
                case 3:
                    ((WebContentFragment) mController.getFragment(3)).goBackWeb();
                    break;
                default:
                    this.goFinish();
                    break;
            }
            return true;
        }
        // Keys other than a back press go to the base class.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出程序
     */
    long exitTime = 0;

    /**
     * Exits only on a second back press within 2000 ms. For example, a press at t=10000 finds
     * exitTime 0, so the difference of 10000 shows the toast and stores 10000; a press at 11500
     * (difference 1500) exits, while one at 12500 (difference 2500) shows the toast again.
     */
    public void goFinish() {
        // Since exitTime starts at 0 and the clock counts from the epoch, the first press always
        // shows the toast.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            MyToast.showToastSHORT(getApplicationContext(), "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0); // 完全退出
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs after the base setup, so this colour replaces whatever the base class set.
        ViewInitUtil.initImmersionBar(mImmersionBar, R.color.color_FF2A2A);
    }



    private String title,params;
    private int mTitleColor;
    /**
     * The H5 callbacks read mWebTitle when the response arrives, not when the request is sent, so
     * a change made in between alters the page title.
     */
    private String mWebTitle = "";
    private String ui;
    private String mSource = "";
    private String index_main = "";
    private String index_tab = "";
    private String index_next = "";
    private String referrer_logicid = "";
    /**
     * True until the marketing guide has been shown once during this activity's life.
     */
    private boolean mYinDao = true;
    /**
     * Starts at tab 0. Every tab change updates it, and it keeps a value even when setTab gets an
     * out-of-range position.
     */
    private int mTabPostion = 0;
    /**
     * 获取H5链接
     * @param cid
     */
    private void initWebUrl(String cid){
        // Builds the appointment-detail request from the cid and the stored token, user id,
        // default city and location, and passes it to SendDataHandler.
        JSONObject object = new JSONObject();
        try {
            object.put("platform", "2");
            object.put("page", "/pages/menu/menuFourShopAppointDetail");
            object.put("cId",cid);
            object.put("token",SharedPreferencesUtil.getUserToken());
            object.put("userLogicid",SharedPreferencesUtil.getUserLogicId());
            // Every "市" character is removed from the default city name. getDefaulCity must return
            // a city with a name and coordinates, or these calls throw before the request is
            // built.
            object.put("city",SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市",""));
            object.put("latitude",SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            object.put("longitude",SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            object.put("usertoken",SharedPreferencesUtil.getSatoken());
            // Only constructed here; no method is called on the handler. The empty onError drops
            // failures without any message to the user.
            new SendDataHandler(object.toString(), new SendDataHandler.GetAppointmentH5Listener() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // optInt gives 0 when status is missing, so a missing or non-200 status
                        // opens nothing.
                        if (object.optInt("status")==200){
                            // optString gives an empty string when url is absent, and that empty
                            // value is still passed to WebContentActivity.
                            String url = object.optString("url");
                            Intent intent = new Intent(MainActivity.this,WebContentActivity.class);
                            intent.putExtra("title",mWebTitle);
                            intent.putExtra("titleColor",mTitleColor);
                            intent.putExtra("url",url);
                            intent.putExtra("titleGone",true);
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取H5链接
     * @param to
     * @param carErpkey
     * @param redirect
     */
    private void getH5WebUrl(String to,String carErpkey, String redirect){
        // Sends the page, car key, redirect, current source and default-city location with env
        // "1"; on a 200 status it opens the returned url with a fixed title colour of 1.
        JSONObject object = new JSONObject();
        try {
            object.put("token",SharedPreferencesUtil.getUserToken());
            object.put("userLogicid",SharedPreferencesUtil.getUserLogicId());
            object.put("platform", "2");
            object.put("page",to);
            object.put("env","1");
            object.put("carErpkey",carErpkey);
            object.put("redirect",redirect);
            // This sends mSource as it is when the request is built, which onResume may have just
            // replaced.
            object.put("source",mSource);
            object.put("brand",SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市",""));
            object.put("lat",SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            object.put("lng",SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);
            object.put("usertoken",SharedPreferencesUtil.getSatoken());
            new SendDataHandler(object.toString(), new SendDataHandler.GetAppointmentH5Listener() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.optInt("status")==200){
                            String url = object.optString("url");
                            Intent intent = new Intent(MainActivity.this,WebContentActivity.class);
                            intent.putExtra("title",mWebTitle);
                            intent.putExtra("url",url);
                            intent.putExtra("titleGone",true);
                            // Unlike initWebUrl, this path always sends title colour 1 instead of
                            // mTitleColor.
                            intent.putExtra("titleColor",1);
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError() {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getScreenUrl() {
        return "MainActivity";
    }
}
