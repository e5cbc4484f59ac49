/*
 * Shows a product's image with a poster button and a share button, plus a guide title and text
 * loaded from a content request. Product, type, name, prices and distribution number come from
 * intent extras in bindViews, and setView and both requests read them afterwards. Each button
 * first checks camera and storage permissions; only when all are granted does it build a JSON
 * body, send it through the presenter and open the shared loadingDialog. The presenter answers
 * through the four callbacks, which close that dialog. A poster success opens a popup with the
 * returned URL, and a share success starts a share carrying the returned secret.
 */
package com.velsabex.qichetong.ui.homepage.activity.mall;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.mall.GoodsBean;
import com.velsabex.qichetong.presenter.homepage.mall.GoodsPopularizePresenter;
import com.velsabex.qichetong.ui.homepage.view.mall.CreatePopularizeBillPop;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.ImageLoaderUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.MyJsonUtils;
import com.velsabex.qichetong.utils.myutils.MyStringUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ShareUtils;
import com.velsabex.qichetong.utils.myutils.SharedPreferencesUtil;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.TextUtils;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.mall.GoodsPopularizeView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter built by createPresenter sends both distributor requests and calls back into this
 * activity through GoodsPopularizeView; the activity is also the click listener for both buttons.
 */
public class GoodsPopularizeActivity extends BaseMvpActivity<GoodsPopularizePresenter> implements GoodsPopularizeView, View.OnClickListener {

    private ImageView mIvPic;
    private TextView mTvHaiBao;
    private TextView mTvShare;
    private View mView1;
    private TextView mTvZhiNanTitle;
    private View mView2;
    private TextView mTvZhiNanContent;
    /**
     * Read from the serializable extra "goodsBean"; setView and both requests dereference it
     * without a null check, so the launching intent must supply it.
     */
    private GoodsBean mGoodsBean;
    /**
     * These string extras are null when absent; org.json's put drops a key whose value is null, so
     * a missing extra leaves that key out of the request body.
     */
    private String mOrderType;
    private String mName;
    private String mGoodsPrice;
    private String mActivityPrice;
    private String mNumber;

    @Override
    protected GoodsPopularizePresenter createPresenter() {
        return new GoodsPopularizePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_goods_popularize);
    }

    @Override
    protected void bindViews() {
        initNewAllTitleBar();
        commonTitle.setText("商品推广");

        mIvPic = get(R.id.iv_goods_popularize);
        mTvHaiBao = get(R.id.tv_goods_popularize_haibao);
        mTvShare = get(R.id.tv_goods_popularize_share);
        mView1 = get(R.id.view_goods_popularize_zhinan_1);
        mTvZhiNanTitle = get(R.id.tv_goods_popularize_zhinan_title);
        mView2 = get(R.id.view_goods_popularize_zhinan_2);
        mTvZhiNanContent = get(R.id.tv_goods_popularize_zhinan_content);

        // Extras are read before setView because setView immediately uses mGoodsBean's image URL.
        mGoodsBean = (GoodsBean) getIntent().getSerializableExtra("goodsBean");
        mOrderType = getIntent().getStringExtra("orderType");
        mName = getIntent().getStringExtra("name");
        mGoodsPrice = getIntent().getStringExtra("goodsPrice");
        mActivityPrice = getIntent().getStringExtra("activityPrice");
        mNumber = getIntent().getStringExtra("number");
        setView();
    }

    private void setView() {
        // The image gets full width and a fixed height of 720 in ViewSizeUtil's units before the
        // picture is loaded into it.
        ViewSizeUtil.configViewInLinearLayout(mIvPic, ViewGroup.LayoutParams.MATCH_PARENT, 720);
        ImageLoaderUtils.displayImage(mGoodsBean.getGoodsImageUrl(), mIvPic);
        // The poster and share buttons get the same width, height, text size and colour; only
        // their margin arrays differ.
        ViewSizeUtil.configViewInLinearLayout(mTvHaiBao, ViewGroup.LayoutParams.MATCH_PARENT, 84,
                new int[]{32, 46, 32, 34}, null, 36, R.color.color_FFFFFF);
        mTvHaiBao.setGravity(Gravity.CENTER);
        ViewSizeUtil.configViewInLinearLayout(mTvShare, ViewGroup.LayoutParams.MATCH_PARENT, 84,
                new int[]{32, 0, 32, 70}, null, 36, R.color.color_FFFFFF);
        mTvShare.setGravity(Gravity.CENTER);
        // Two 1-high, 136-wide views sit on either side of the guide title.
        ViewSizeUtil.configViewInLinearLayout(mView1, 136, 1,
                new int[]{0, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvZhiNanTitle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{12, 0, 12, 0}, null, 28, R.color.color_ff484848);
        TextUtils.textBold(mTvZhiNanTitle);
        ViewSizeUtil.configViewInLinearLayout(mView2, 136, 1,
                new int[]{0, 0, 0, 0}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvZhiNanContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                new int[]{34, 28, 34, 28}, null, 24, R.color.color_ff484848);
        // Turning off single-line mode lets the guide content wrap over several lines.
        mTvZhiNanContent.setSingleLine(false);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The guide title and content are filled asynchronously, and only on success; optString
        // turns a missing key into an empty string.
        new SendDataHandler(this, MyJsonUtils.getContentParams("80", "1"),
                new SendDataHandler.GetContentListener() {
                    @Override
                    public void onSuccess(Object obj) {
                        JSONObject contentInfo = (JSONObject) obj;
                        mTvZhiNanTitle.setText(contentInfo.optString("title"));
                        mTvZhiNanContent.setText(contentInfo.optString("content"));
                    }
                });
    }

    @Override
    protected void setListener() {
        mTvHaiBao.setOnClickListener(this);
        mTvShare.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initNewImmersionBar(mImmersionBar);
    }

    @Override
    public void onClick(View view) {
        // When permissions are missing, a click only shows the explanation dialog, so the user has
        // to tap again after granting. The tracking call after the switch runs for every click.
        switch (view.getId()) {
            case R.id.tv_goods_popularize_haibao://海报
                if (checkPermission(this)) {
                    getDistributorCode();
                }
                break;
            case R.id.tv_goods_popularize_share://分享
                if (checkPermission(this)) {
                    getDistributorJiaMi();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void getDistributorCode() {
        // If the presenter's view reference has been cleared, a new presenter replaces it so the
        // result still reaches this activity.
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        try {
            JSONObject paramsobject = new JSONObject();
            paramsobject.put("goodsId", mGoodsBean.getGoodsId());
            paramsobject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            paramsobject.put("orderType", mOrderType);
            paramsobject.put("distributeNumber", mNumber);
            paramsobject.put("page", "pages/login/login");
            paramsobject.put("isEncryp", "1");
            paramsobject.put("scene", "scene");
            // The loading dialog is created after the request is dispatched and is closed by both
            // the success and error callbacks.
            mvpPresenter.getDistributorCode(this, paramsobject.toString());
            Log.i("paramsparamsparams",paramsobject.toString());
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same body as the poster request minus page, isEncryp and scene; its response supplies the
     * secret used in the share link.
     */
    private void getDistributorJiaMi() {
        if (mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        try {
            JSONObject paramsobject = new JSONObject();
            paramsobject.put("goodsId", mGoodsBean.getGoodsId());
            paramsobject.put("userLogicid", SharedPreferencesUtil.getUserLogicId(this));
            paramsobject.put("orderType", mOrderType);
            paramsobject.put("distributeNumber", mNumber);
            mvpPresenter.getDistributorJiaMi(this, paramsobject.toString());
            loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.loadding));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to AndPermission so it can call the @PermissionYes or @PermissionNo
        // method registered for code 1001.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AndPermission.onRequestPermissionsResult(this, requestCode, permissions,
                grantResults);
    }

    /**
     * Returns true below API 23 or when camera, read and write storage are all granted. Otherwise
     * it lists the missing ones, shows a non-cancelable dialog and returns false; for example,
     * with only CAMERA missing the list has one entry and the click sends nothing.
     */
    public boolean checkPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            final List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (permissions.size() != 0) {
                androidx.appcompat.app.AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setCancelable(false);
                builder.setTitle("准备开始申请相机和读写权限");
                builder.setMessage("权限的使用是用于生成海报图片以及分享等用途,如果拒绝权限,将无法正常使用");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // 权限申请
                        String[] permissionArray = permissions.toArray(new String[1]);
                        // Code 1001 links this request to the annotated handlers below and to
                        // onActivityResult.
                        AndPermissionUtils.showRationaleDialog(activity, 1001, permissionArray);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                // Closing only dismisses the dialog; nothing is requested and the earlier click
                // stays unsent.
                builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.show();
                return false;
            }
        }
        return true;
    }

    /**
     * Granting does nothing further; the user must tap the button again to send the request.
     */
    @PermissionYes(1001)
    private void getSucceed(@NonNull List<String> permissions) {

    }

    @PermissionNo(1001)
    private void getDefeated(@NonNull List<String> permissions) {
        // Only when a permission has been denied permanently does it open the settings dialog,
        // also with code 1001, so returning from settings reaches onActivityResult.
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            AndPermission.defaultSettingDialog(this,
                    1001).show();// 帮助用户打开设置
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After returning from settings, all three permissions are checked again, and if any is
        // still missing the settings dialog is shown again with a failure title.
        if (requestCode == 1001) {
            if (!AndPermission.hasPermission(this, Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AndPermission.defaultSettingDialog(this, 1001).setTitle("权限申请失败")
                        .setMessage("您拒绝了我们必要的一些权限，请在设置中授权！").setPositiveButton("去设置").show();
            }
        }
    }


    @Override
    public void onGetDistributorCodeSuccess(String result) {
        // The dialog is closed first so it disappears on every path, including a non-200 status or
        // a parse failure.
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Any status other than 200, including a missing one that optInt reads as 0, shows the
            // server's "mes" text and stops.
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
                return;
            }
            String url = jsonObject.optString("url");
            // The returned URL goes through MyStringUtil.checkUrl before the popup is built with
            // the product, name and both prices.
            new CreatePopularizeBillPop(this, this,
                    mGoodsBean, mName, mActivityPrice, mGoodsPrice, MyStringUtil.checkUrl(url));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetDistributorCodeErroe(Throwable e) {
        LoadDialogUtils.closeDialog(loadingDialog);  //关闭加载动画
    }

    @Override
    public void onGetDistributorJiaMiSuccess(String result) {
        LoadDialogUtils.closeDialog(loadingDialog);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("status") != 200) {
                ToastUtils.showToast(jsonObject.optString("mes"));
                return;
            }
            // The share path adds the returned secret to a fixed prefix and suffix; for a secret
            // "abc" it is "pages/login/login?scene=abc_linkShare", and a missing secret leaves the
            // scene as just "_linkShare".
            new ShareUtils(this, "https://www.mall.example/",
                    mGoodsBean.getGoodsName(), mGoodsBean.getGoodsDes(),
                    "pages/login/login?scene=" + jsonObject.optString("secret") + "_linkShare",
                    "YOUR_MINI_PROGRAM_ID",
                    MyStringUtil.checkUrl(mGoodsBean.getGoodsImageUrl()),
                    new ShareUtils.OnShareCallBackListen() {
                        // All four share callbacks are empty, so the share outcome does not change
                        // anything in this screen.
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onResult() {

                        }

                        @Override
                        public void onError() {

                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetDistributorJiaMiErroe(Throwable e) {
        // As with the poster request, a share-request error only closes the loading dialog.
        LoadDialogUtils.closeDialog(loadingDialog);  //关闭加载动画
    }
}
