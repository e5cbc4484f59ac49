package com.velsabex.qichetong.ui.community.activity;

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
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.community.MyAppointmentDetailsPresenter;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.community.MyAppointmentDetailsView;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAppointmentDetailsActivity extends BaseMvpActivity<MyAppointmentDetailsPresenter>
        implements MyAppointmentDetailsView, View.OnClickListener
{

    /**
     * 接收广播的 BroadcastReceiver
     */
    private BroadcastReceiver mBroadcastReceiver;


    /**
     * 申请权限，开启摄像，录音，存储权限
     * @return true->已有权限
     */
    public static boolean checkPermission(Activity mActivity)
    {
        //大于6.0才判断权限
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
        {
            final List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(
                    BaseApplication.getInstance(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED)
                permissions.add(Manifest.permission.CAMERA);
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED)
                permissions.add(Manifest.permission.RECORD_AUDIO);
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED)
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permissions.size() != 0)
            {
                AlertDialog.Builder builder=new AlertDialog.Builder(mActivity);//创建构建对话框对象
                builder.setTitle("是否开始申请摄像头,存储,录音权限");//设置标题
                builder.setMessage("权限用于查看实施视频监控功能使用");//设置内容
                //点击确定后申请缺少的权限
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which){
                        // Requests only the permissions found missing above, under code 1005. The
                        // denial result is delivered to the @PermissionNo(1005) handler. The list
                        // has at least one entry here, so toArray returns an array sized to the
                        // list.
                        ActivityCompat.requestPermissions(mActivity,permissions.toArray(new String[1]), 1005);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                // Closing only records the click. No request is made, and the caller has already
                // received false.
                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which){
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.show();
                // Returns false as soon as the dialog is shown, without waiting for the user's
                // choice. Callers must not treat false as a denial.
                return false;
            }
        }
        // Below Android 6.0 permissions are granted at install, so no check is needed.
        return true;
    }


    /**
     * Called by AndPermission with the denied permissions for request 1005. The settings dialog
     * appears only when a permission was denied with "don't ask again"; an ordinary denial is
     * silently ignored.
     */
    @PermissionNo(1005)
    private void getReadPhoneStateDefeated(List<String> deniedList)
    {
        //如果用户拒绝过权限，并勾选了“不再询问”，提醒用户到设置中手动开启权限
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedList))
            AndPermissionUtils.showDefaultSettingDialog(this,1005);
    }



    /**
     * Starts as "" rather than null because org.json drops a key whose value is null, so
     * "cVerifycode" is always sent, even when empty. The same holds for mCHiveNo and "hiveNo".
     */
    private String mCVerifycode="";
    private String mTer;
    private String mNumber;
    private String mCOrderId;
    private String mObjectType;
    private String mModuleCode;
    private String mCid;
    private String mCHiveNo="";
    /**
     * Cleared by the refresh broadcast. The next viewIsVisible call then toggles nothing and only
     * sets this back to true, so one expand or collapse is skipped after each refresh.
     */
    private boolean mZhanKai=true; //点击取消之后,重新收到广播不展开详情页面
    private boolean mReceiverType=false;



    private void registerReceiver()
    {
        //注册广播的方法
        mBroadcastReceiver =new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
              PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // Only the one action registered below reaches this receiver. Any other action
                // falls through and does nothing.
                switch (intent.getAction()) {
                    // 接收广播
                    case "my_appointment_details_refresh":

                            mZhanKai=false;
                            // Marks that the following detail load was started by the broadcast
                            // rather than by opening the page.
                            mReceiverType=true;
                            getAppointmentDetail();
                            break;

                }
            }
        };

        // 创建过滤器，并指令广播器的Action
        IntentFilter filter =new IntentFilter();
        filter.addAction("my_appointment_details_refresh");

        // 注册BroadcastReceiver到广播管理器LocalBroadcastManager中
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver,filter);
    }


    @Override
    protected void onDestroy()
    {
        // The receiver exists only if registerReceiver ran, so unregistering is guarded.
        if (mBroadcastReceiver !=null)
        {
            // 移除广播接收器
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        }
        // The WebView is torn down before super.onDestroy so it is released while the activity is
        // still being destroyed.
        ViewInitUtil.destroyWebView(mWebEvaluate);
        super.onDestroy();
    }

    @Override
    protected void setListener()
    {
        mTvInfoDelete.setOnClickListener(this);
        mTvOrderContentPhone.setOnClickListener(this);

        mIvCheckVideo.setOnClickListener(this);
        mTvKeyShuoMing.setOnClickListener(this);
        mTvKeySee.setOnClickListener(this);
        mTvCheckPicBt.setOnClickListener(this);
        mIvTestingVideo.setOnClickListener(this);
        mTvFinishedShuoMing.setOnClickListener(this);
        mTvFinishedSee.setOnClickListener(this);
        mTvFinishedBt.setOnClickListener(this);
        mTvEvaluateBt.setOnClickListener(this);
        mTvKeyBt.setOnClickListener(this);
        mTvDeleteKeyCode.setOnClickListener(this);

        mTvHuanCheBt.setOnClickListener(this);
        mIvHuanCheVideo.setOnClickListener(this);
    }


    /**
     * 设置标题样式
     */
    private void setTitleSize(TextView title,ImageView image,LinearLayout linearLayout)
    {
        ViewSizeUtil.configViewInLinearLayout(linearLayout,
                ViewGroup.LayoutParams.MATCH_PARENT, 108, new int[] {0, 8, 0, 0}, null);
        // Width 0 with weight 1 lets the title fill the row, leaving the 24x14 arrow at the right
        // end.
        ViewSizeUtil.configViewInLinearLayout(title,0, ViewGroup.LayoutParams.WRAP_CONTENT,1,
                new int[] {34, 0, 30, 0}, null,32, R.color.color_ff333333);
        TextUtils.textBold(title);
        ViewSizeUtil.configViewInLinearLayout(image,24,14, new int[] {0, 0, 34, 0}, null);
        // The whole 108-high header row is the click target, not just the arrow.
        linearLayout.setOnClickListener(this);
    }


    /**
     * 设置文字大小边框
     */
    private void setTextViewSize(TextView t,String s)
    {
        // "上" adds a 36 top margin, "中" an 8 top margin, and "下" an 8 top and 36 bottom margin, so
        // a stacked group gets extra space at its outer edges only. Any other string keeps the
        // current layout, but the view still becomes multi-line. A null s throws here.
        if (s.equals("上")) {
            ViewSizeUtil.configViewInLinearLayout(t,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 36, 34, 0}, null, 24, R.color.color_ff484848);
        } else if (s.equals("中")) {
            ViewSizeUtil.configViewInLinearLayout(t,ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 8, 34, 0}, null, 24, R.color.color_ff484848);
        } else if (s.equals("下")) {
            ViewSizeUtil.configViewInLinearLayout(t,ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{34, 8, 34,36}, null, 24, R.color.color_ff484848);
        }
        t.setSingleLine(false);
    }


    @Override
    protected void initImmersionBar()
    {
        // The base immersion bar setup runs first, and the dark style is applied on top of it.
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }



    /**
     * 获取详情信息
     */
    private void getAppointmentDetail()
    {
        JSONObject object =new JSONObject();
        try
        {
            // The detail request keys the same id as "cId". Other calls send it as "id" and the
            // order id as "orderId" or "corderid". Each key must match what its endpoint expects.
            object.put("cId", mCid);
            // "0" is sent as the request source for this detail call.
            object.put("requestSource", "0");

            LoadDialogUtils.createLoadingDialog( this);
            Log.i("getAppointmentDetail", object.toString());
            mvpPresenter.getAppointmentDetail(object.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }


    /**
     * 删除预约单
     */
    private void deleteMaintenance()
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put("orderId", mCOrderId);

            LoadDialogUtils.createLoadingDialog( this);
            mvpPresenter.deleteMaintenance(object.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }



    /**
     * 上传校验码
     */
    private void submitGiveKey()
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put("orderId", mCOrderId);
            object.put("cVerifycode", mCVerifycode);

            LoadDialogUtils.createLoadingDialog( this);
            mvpPresenter.submitGiveKey(object.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }


    /**
     * 提交检查更换项
     */
    private void submitCheckUp()
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put("orderId", mCOrderId);

            LoadDialogUtils.createLoadingDialog( this);
            mvpPresenter.submitCheckUp(object.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }


    /**
     * 完成验车
     */
    private void submitFinishedCar()
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put("id", mCid);

            LoadDialogUtils.createLoadingDialog( this);
            mvpPresenter.submitFinishedCar(object.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }



    /**
     * 完成换车 获取视频
     */
    private void getVideoToApp()
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put("corderid", mCOrderId);
            Log.i("mCOrderId", mCOrderId);
            LoadDialogUtils.createLoadingDialog( this);
            mvpPresenter.getVideoToApp(object.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }


    /**
     * 取社区钥匙
     */
    private void takeCommunityKey()
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put("id", mCid);
            object.put("hiveNo", mCHiveNo);
            LoadDialogUtils.createLoadingDialog( this);
            mvpPresenter.takeCommunityKey(object.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }



    /**
     *   提交取车信息
     */
    private void submitDeleteTakeKey()
    {
        JSONObject object =new JSONObject();
        try
        {
            object.put("id", mCid);
            LoadDialogUtils.createLoadingDialog( this);
            mvpPresenter.submitDeleteTakeKey(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 取钥匙
     */
    private void takeKey()
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put("id", mCid);

            LoadDialogUtils.createLoadingDialog( this);
            mvpPresenter.takeKey(object.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }



    /**
     * 控件显示与隐藏
     */
    private void viewIsVisible(View view,ImageView ivShuoMing)
    {
        // While mZhanKai is true, each call flips the section. The arrow turns 180 when the
        // section is shown and back to 0 when it is hidden.
        if (mZhanKai)
        {
            if (view.getVisibility() == View.VISIBLE) {
                ivShuoMing.animate().rotation(0);
                view.animate().alpha(0.0f);
                view.setVisibility(View.GONE);
            } else {
                ivShuoMing.animate().rotation(180);
                view.animate().alpha(1.0f);
                view.setVisibility(View.VISIBLE);
            }
        }else
        {
            mZhanKai=true;
        }
    }


    /**
     * 取车柜获取柜号
     */
    private void getGuiHao(String orderId)
    {
        JSONObject object = new JSONObject();
        try
        {
            // The order id passed in is sent under "AESter", with type "2", to fetch the cabinet
            // number.
            object.put("AESter", orderId);
            object.put("type", "2");
            LoadDialogUtils.createLoadingDialog(this);
            mvpPresenter.getGuiHao(object.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }



    /**
     * 开智柜
     */
    private void submitOpenDoor(String type)
    {
        JSONObject object = new JSONObject();
        try
        {
            // mTer and mNumber must already be set. A null value leaves that key out of the
            // request.
            object.put("ter", mTer);
            object.put("cabinet", mNumber);
            object.put("type", type);

            LoadDialogUtils.createLoadingDialog( this);
            mvpPresenter.submitOpenDoor(object.toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }



    /**
     * 获取详情H5
     */
    private void getAppointmentH5(String page)
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put("platform","2");
            object.put("page", page);
            object.put("objectId", mCOrderId);
            object.put("moduleCode", mModuleCode);
            object.put("userLogicid", SharedPreferencesUtil.getUserLogicId());
            object.put("objectType", mObjectType);
            object.put("token", SharedPreferencesUtil.getUserToken());

            // The city name is sent with "市" removed, e.g. "上海市" becomes "上海".
            object.put("city", SharedPreferencesUtil.getDefaulCity().getName().replaceAll("市", ""));
            object.put("latitude", SharedPreferencesUtil.getDefaulCity().getLatLng().latitude);
            object.put("longitude", SharedPreferencesUtil.getDefaulCity().getLatLng().longitude);


        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        // This call sits outside the try block, so the H5 request is sent even if building the
        // JSON stopped early, carrying only the fields put before the exception.
        LoadDialogUtils.createLoadingDialog( this).show();
        mvpPresenter.getAppointmentH5(object.toString());
    }


    private ImageView mIvCheckVideo, mIvTestingVideo,mIvHuanCheVideo;
    private TextView mTvInfoDelete, mTvOrderContentPhone,

            mTvCheckPicBt, mTvKeyBt, mTvKeyShuoMing, mTvKeySee,
            mTvDeleteKeyCode

            , mTvFinishedShuoMing, mTvFinishedSee, mTvFinishedBt, mTvEvaluateBt

            , mTvHuanCheBt;

    private WebView mWebEvaluate;
}
