/*
 * Shows the vehicle-owner certification screen: a banner carousel and share prompt filled from the
 * presenter's JSON response, plus two tab buttons that swap a scan-certification fragment and an
 * add-vehicle fragment in one container. processLogic asks the presenter for banner data, and the
 * answer comes back through onGetBannerSuccess. Tab switching goes through setTabSelection, which
 * reuses fragments found by tag, hides both, then shows or adds the chosen one, and records its
 * tag so onActivityResult can forward results to it. A local broadcast closes the screen when
 * certification changes, and onDestroy unregisters that receiver.
 */
package com.velsabex.qichetong.ui.homepage.activity.memberapprove;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.stx.xhb.androidx.XBanner;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.publicmodule.BannerBean;
import com.velsabex.qichetong.presenter.homepage.memberapprove.MemberApprovePresenter;
import com.velsabex.qichetong.ui.homepage.fragment.memberapprove.EasyepcApproveFragment;
import com.velsabex.qichetong.ui.homepage.fragment.memberapprove.ScanApproveFragment;
import com.velsabex.qichetong.ui.publicmodule.adapter.BannerAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.HavePicTextView;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.memberapprove.MemberApproveView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 车主认证
 */
public class MemberApproveActivity extends BaseMvpActivity<MemberApprovePresenter> implements MemberApproveView, View.OnClickListener {
    private XBanner bannerView;
    private TextView promptView;
    private HavePicTextView scanApproveBtn, inputApproveBtn;//扫描认证，手动认证
    private BroadcastReceiver mBroadcastReceiver;
    private LinearLayout mLlTab;//Tab布局
    /**
     * Read from the "registerType" extra with -1 as the default; only the value 0 hides the tab
     * row in setViews.
     */
    private int mRegisterType;

    /**
     * Reused across banner responses and cleared at the start of each success callback, so a
     * second response replaces the list rather than appending to it.
     */
    private List<BannerBean> mBannerList = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_member_approve);
        // Kept in the fm field because setTabSelection and onActivityResult both look fragments up
        // by tag through it, so this must run before either.
        fm = getSupportFragmentManager();
    }


    @Override
    protected void bindViews() {

        initTitleBarLeft();
        title = getIntent().getStringExtra("title");
        mRegisterType = getIntent().getIntExtra("registerType", -1);
        commonTitle.setText(title);
        ViewSizeUtil.configViewInLinearLayout(mHptvRight, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{28, 0, 28, 0}, null);
        mHptvRight.setMarginSize(0);
        mHptvRight.setView(HavePicTextView.PicType.Left, 40, 40, 30, R.color.color_ff333333);
        mHptvRight.getImageView().setVisibility(View.GONE);
        mHptvRight.setText("分享");
        // Hidden here, so the click handler that setListener attaches to it only fires if
        // something later shows the button.
        mHptvRight.setVisibility(View.GONE);


        bannerView = (XBanner) get(R.id.banner_view);
        promptView = (TextView) get(R.id.prompt_view);
        scanApproveBtn = (HavePicTextView) get(R.id.scan_approve_btn);
        inputApproveBtn = (HavePicTextView) get(R.id.input_approve_btn);
        mLlTab = (LinearLayout) get(R.id.ll_member_approve_tab);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // Requests banners with the argument "0"; the result returns through onGetBannerSuccess or
        // onGetBannerError.
        mvpPresenter.getApprBanner(this, "0");
        registerReceiver();
    }

    @Override
    protected void setViews() {

        ViewSizeUtil.configViewInLinearLayout(bannerView, ViewGroup.LayoutParams.MATCH_PARENT, 152, new int[]{0, 0, 0, 20}, null);//设置banner的宽高
        bannerView.loadImage(new BannerAdapter());

        //分享提示
        ViewSizeUtil.configViewInLinearLayout(promptView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, null, new int[]{15, 15, 15, 15}, 24, R.color.colorPrimary);
        promptView.setSingleLine(false);
        //扫描认证手动认证
        initBtnView(scanApproveBtn, "认证车辆", 112);
        initBtnView(inputApproveBtn, "灵活加车", 112);

        // Starts on tab 0, so the scan fragment is added even when registerType 0 hides the tab
        // row below and leaves that fragment as the only one reachable.
        setTabSelection(0);
        scanApproveBtn.setBackgroundResource(R.mipmap.icon_rezheng_left_white);
        if (mRegisterType == 0) {
            mLlTab.setVisibility(View.GONE);
        } else {
            mLlTab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        mHptvRight.setOnClickListener(this);

        scanApproveBtn.setOnClickListener(this);
        inputApproveBtn.setOnClickListener(this);
    }

    // 用来接收通知
    private void registerReceiver() {
        // Any broadcast with the "vehicle_certification_change" action finishes this activity; the
        // filter below admits only that action, so the default branch is not reached with the
        // current filter.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Lets the analytics library record the broadcast before it is handled.
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);

                String action = intent.getAction();
                switch (action) {
                    case "vehicle_certification_change":
                        finish();
                        break;

                    default:
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("vehicle_certification_change");
        // Registered through LocalBroadcastManager, so only broadcasts sent within this app reach
        // it; onDestroy removes it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, filter);
    }

    //----------------------分割线，后面是业务方面
    @Override
    public void onGetBannerSuccess(String  jsonobject) {

        // Clearing first leaves the list empty after a failed status or parse, while the carousel
        // keeps whatever it last showed, because setBannerData is only called on the success path.
        mBannerList.clear();

        try {
            JSONObject jsonObject1=new JSONObject( jsonobject);
            // Any status other than 200 shows the server's "mes" text as a toast and leaves the
            // prompt and carousel unchanged.
            if(jsonObject1.optInt("status") !=200){

                ToastUtils.showToast(jsonObject1.optString("mes"));
            }else {

                promptView.setText(jsonObject1.optString("share_text"));
                // getJSONArray throws if "bannerlist" is missing, which lands in the catch after
                // the prompt text is already set; the item fields use optString, so a missing
                // field does not throw.
                JSONArray   jsonArray= jsonObject1.getJSONArray("bannerlist");
                for ( int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                    BannerBean bannerBean = new BannerBean();
                    bannerBean.setLogicId(jsonObject.optString("logicid") );
                    bannerBean.setTitle(jsonObject.optString("title"));
                    bannerBean.setContent(jsonObject.optString("content"));
                    bannerBean.setUrl(jsonObject.optString("url"));
                    bannerBean.setVideoImg(jsonObject.optString("videoimg"));
                    bannerBean.setVideo(jsonObject.optString("video"));
                    bannerBean.setImg(jsonObject.optString("img"));
                    bannerBean.setPosition(jsonObject.optString("position"));
                    mBannerList.add(bannerBean);
                }
                // Rebinds the carousel to the rebuilt list with the item_banner layout; the loader
                // passed to loadImage in setViews renders each item.
                bannerView.setBannerData(R.layout.item_banner, mBannerList);

            }
        } catch (JSONException e) {
            // Parse errors are only printed, and the user sees no message.
            e.printStackTrace();
        }


    }




    /**
     * A failed request leaves the prompt and carousel as they were.
     */
    @Override
    public void onGetBannerError() {

    }

    //----------------------分割线，后面是工具类的方法
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();//暗色调状态栏
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    /**
     * Gives each tab button width 0 and weight 1 so both share the row equally, with the image
     * placed below the text; per the inline comment, width and 7 size the image and 32 sizes the
     * text, but the image is hidden right after, so only the text and padding show.
     */
    private void initBtnView(HavePicTextView view, String str, int width) {
        ViewSizeUtil.configViewInLinearLayout(view, 0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F, null, new int[]{0, 24, 0, 24});
        view.setMarginSize(20);
        view.setView(HavePicTextView.PicType.Bottom, width, 7, 32, R.color.color_ff999999);//设置图片的大小，文字的大小和颜色
        view.setImageResource(R.color.color_FD6436);//设置图片的颜色和样式
        view.getImageView().setVisibility(View.GONE);
        view.setText(str + "");//设置内容文字
    }

    /**
     * Resets both tab buttons to the ff999999 text color, a transparent background and normal
     * weight, then gives the chosen one a white background and bold FD6436 text, so exactly one
     * tab looks active; setTabSelection then replaces that background with a tab image.
     */
    private void selectedBtn(HavePicTextView view) {

        scanApproveBtn.getTextView().setTextColor(getResources().getColor(R.color.color_ff999999));
        scanApproveBtn.getImageView().setVisibility(View.GONE);
        scanApproveBtn.setBackgroundResource(R.color.transparent);
        TextUtils.textBold(scanApproveBtn.getTextView(), false);

        inputApproveBtn.getTextView().setTextColor(getResources().getColor(R.color.color_ff999999));
        inputApproveBtn.getImageView().setVisibility(View.GONE);
        inputApproveBtn.setBackgroundResource(R.color.transparent);
        TextUtils.textBold(inputApproveBtn.getTextView(), false);

        view.setBackgroundResource(R.color.color_FFFFFF);
        view.getTextView().setTextColor(getResources().getColor(R.color.color_FD6436));
        view.getImageView().setVisibility(View.GONE);
        TextUtils.textBold(view.getTextView(), true);
    }

    /**
     * Cached fragment references, null until setTabSelection finds them by tag or creates them.
     */
    private ScanApproveFragment scanApproveFragment;
    private EasyepcApproveFragment easyepcApproveFragment;
    /**
     * The transaction in progress, shared with hideFragments, so hideFragments only has effect
     * while setTabSelection has one open.
     */
    private FragmentTransaction ft;
    private FragmentManager fm;
    /**
     * Tag of the last selected fragment; onActivityResult forwards results to the fragment with
     * this tag.
     */
    private String fragmentTag;

    /**
     * Example: tapping the add-vehicle button passes 1, both cached fragments are hidden,
     * easyepcApproveFragment is added under its tag the first time and only shown on later taps,
     * and the transaction commits. Values other than 0 and 1 hide both and show nothing.
     */
    private void setTabSelection(int positionID) {
        ft = fm.beginTransaction();
        // Looking up by tag lets fragments the FragmentManager restored after the activity was
        // recreated be reused instead of adding duplicates into the container.
        if (scanApproveFragment == null) {
            scanApproveFragment = (ScanApproveFragment) fm.findFragmentByTag("scanApproveFragment");
        }
        if (easyepcApproveFragment == null) {
            easyepcApproveFragment = (EasyepcApproveFragment) fm.findFragmentByTag("easyepcApproveFragment");
        }
        // Hiding comes first, so the show or add queued later in the same transaction decides
        // which fragment is visible.
        hideFragments();
        switch (positionID) {
            case 0:
                selectedBtn(scanApproveBtn);
                // Replaces the white background that selectedBtn just set with the
                // icon_rezheng_left_white image.
                scanApproveBtn.setBackgroundResource(R.mipmap.icon_rezheng_left_white);
                fragmentTag = "scanApproveFragment";
                if (scanApproveFragment == null) {
                    scanApproveFragment = new ScanApproveFragment();
                    ft.add(R.id.fragment_layout, scanApproveFragment, "scanApproveFragment");

                } else {
                    ft.show(scanApproveFragment);
                }
                break;
            case 1:
                selectedBtn(inputApproveBtn);
                inputApproveBtn.setBackgroundResource(R.mipmap.icon_rezheng_right_white);
                fragmentTag = "easyepcApproveFragment";
                if (easyepcApproveFragment == null) {
                    easyepcApproveFragment = new EasyepcApproveFragment();
                    ft.add(R.id.fragment_layout, easyepcApproveFragment, "easyepcApproveFragment");

                } else {
                    ft.show(easyepcApproveFragment);
                }
                break;


            default:
                break;
        }

        ft.commit();
    }

    /**
     * Only queues hide operations on ft, so calling it outside setTabSelection would touch a
     * transaction that is not committed afterwards.
     */
    public void hideFragments() {
        if (easyepcApproveFragment != null) {
            ft.hide(easyepcApproveFragment);
        }
        if (scanApproveFragment != null) {
            ft.hide(scanApproveFragment);
        }


    }

    @Override
    protected MemberApprovePresenter createPresenter() {
        return new MemberApprovePresenter(this);
    }


    /**
     * Callbacks for permission request code 1001; a grant needs no action here.
     */
    @PermissionYes(1001)
    private void getSucceed(List<String> grantPermissions) {

    }

    @PermissionNo(1001)
    private void getDefeated(List<String> deniededPermissions) {
        // When the user has chosen never to be asked again, opens the library's dialog pointing to
        // app settings, reusing code 1001.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniededPermissions)) {
            AndPermission.defaultSettingDialog(this, 1001).show();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is null only if processLogic never ran; otherwise it is removed here so it
        // does not outlive the activity.
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * 重写onActivityResult，让正在运行的fragment能够接受到onActivityResult
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //正在显示的fragment
        Fragment fragment = fm.findFragmentByTag(fragmentTag);

        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hptv_common_bar_right:
                MyToolsUtil.goToActivity(this, RecommendFragmentActivity.class);
                break;

            case R.id.scan_approve_btn:
                setTabSelection(0);
                break;

            case R.id.input_approve_btn:
                setTabSelection(1);
                break;


            default:
                break;
        }
        // Reports every click to the analytics library, whichever branch ran.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }


}
