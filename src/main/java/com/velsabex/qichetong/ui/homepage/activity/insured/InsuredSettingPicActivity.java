/*
 * Lets the user attach one picture to each row of a list passed in by the calling screen, uploads
 * each picture to Aliyun OSS, and submits all rows as JSON through the presenter. Tapping a row
 * stores its index in mPositionPic and opens a single-select photo picker. The picked file is
 * shown as a local preview, a token is fetched through SendDataHandler, and the upload result
 * either replaces or clears that row's URL. Every callback finds its row through mPositionPic as
 * it stands when the callback runs. The presenter's reply either closes the screen or shows the
 * server's message.
 */
package com.velsabex.qichetong.ui.homepage.activity.insured;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.foamtrace.photopicker.SelectModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.model.homepage.insured.InsuredSettingPicBean;
import com.velsabex.qichetong.presenter.homepage.insured.InsuredSettingPicPresenter;
import com.velsabex.qichetong.ui.homepage.adapter.insured.InsuredSettingPicAdapter;
import com.velsabex.qichetong.ui.publicmodule.view.newui.photo.album.PhotoPickerIntent;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ToastUtils;
import com.velsabex.qichetong.utils.myutils.AliYunOssUtils;
import com.velsabex.qichetong.utils.myutils.MyToolsUtil;
import com.velsabex.qichetong.utils.myutils.SendDataHandler;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.insured.InsuredSettingPicView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InsuredSettingPicActivity extends BaseMvpActivity<InsuredSettingPicPresenter>
implements InsuredSettingPicView, View.OnClickListener {

    private RecyclerView mRvSettingPic;
    private InsuredSettingPicAdapter mInsuredSettingPicAdapter;
    private TextView mTvSub;
    /**
     * Deserialised from the intent extras under insuredSettingPicList with no null check, so the
     * calling screen must supply it before this activity binds its views.
     */
    private List<InsuredSettingPicBean> mInsuredSettingPicList;
    private Bundle mExtras;
    /**
     * Index of the row whose picture is being picked or uploaded; each row tap sets it, and the
     * picker result and upload callbacks read it later.
     */
    private int mPositionPic;

    @Override
    protected InsuredSettingPicPresenter createPresenter() {
        return new InsuredSettingPicPresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_insured_setting_pic);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {
        mTvSub.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    @Override
    protected void bindViews() {

        /* 初始化标题 */
        initTitleBar();
        ViewInitUtil.getFocus(commonTitle);
        commonTitle.setText("上传图片");

        mRvSettingPic = get(R.id.rv_insured_setting_pic);

        mTvSub = get(R.id.tv_insured_setting_sub);

        // Kept as a field because sendData later reads fiId from these same extras.
        mExtras = getIntent().getExtras();
        mInsuredSettingPicList = (List<InsuredSettingPicBean>) mExtras.getSerializable("insuredSettingPicList");

        initView();
    }

    /* 初始化view */
    private void initView() {
        mRvSettingPic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mInsuredSettingPicAdapter = new InsuredSettingPicAdapter(mInsuredSettingPicList, new InsuredSettingPicAdapter.OnInsuredSettingPicListener() {
            @Override
            public void onClick(InsuredSettingPicBean insuredSettingPicBean, int position) {
                mPositionPic = position;
                setPhone();
            }
        });
        mRvSettingPic.setAdapter(mInsuredSettingPicAdapter);

        ViewSizeUtil.configViewInLinearLayout(mTvSub, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{60, 20, 60, 20},
                new int[]{0, 30, 0, 30}, 30, R.color.white);
        mTvSub.setGravity(Gravity.CENTER);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_insured_setting_sub:
                sendData();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /* 获取并发送图片 */
    private void setPhone() {
        // The picker opens only when camera, read-storage and write-storage permissions are all
        // granted; otherwise a rationale dialog is shown under the shared permission code instead.
        if (AndPermission.hasPermission(this, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PhotoPickerIntent intent = new PhotoPickerIntent(this);
            intent.setSelectModel(SelectModel.SINGLE);
            intent.setShowCarema(true); // 是否显示拍照
            // Request code 11 is the value onActivityResult checks to recognise this picker's
            // result.
            startActivityForResult(intent, 11);
        } else {
            AndPermissionUtils.showRationaleDialog(this, MyToolsUtil.PERMISSION_SDCARD_CAMERA_CODE,
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /* 选择相机调用的回调函数 */
    @PermissionYes(1001)
    private void getSucceed(List<String> permissions) {

    }

    /* 选择相机调用的回调函数 */
    @PermissionNo(1001)
    private void getDefeated(List<String> permissions) {
        // 是否有不再提示并拒绝的权限。
        if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
            // Opens the settings prompt under code 1001 only when a denied permission is marked
            // never-ask-again.
            AndPermission.defaultSettingDialog(this, 1001)
                    .show();
        }
    }

    /* 返回图片 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 11) {
                List<String> result = data.getStringArrayListExtra("select_result");
                mInsuredSettingPicList.get(mPositionPic).setUrl("file:///" + result.get(0));
                mInsuredSettingPicAdapter.notifyDataSetChanged();

                //去oss上传
                loadingDialog = LoadDialogUtils.createLoadingDialog(this, getString(R.string.submiting));
                // The loading dialog stays open after a token success until the upload reports
                // back. A token error or a failed upload also clears the local preview, so it is
                // never submitted as the image URL.
                new SendDataHandler(this, new SendDataHandler.GetStsTokenListener() {
                    @Override
                    public void onSuccess() {
                        // Reads the paths from the intent again and starts the upload only after
                        // the token request succeeds.
                        upLoadPic(data.getStringArrayListExtra("select_result"));
                    }

                    @Override
                    public void onError() {
                        LoadDialogUtils.closeDialog(loadingDialog);
                        mInsuredSettingPicList.get(mPositionPic).setUrl(null);
                        mInsuredSettingPicAdapter.notifyDataSetChanged();
                    }
                });
            }
        }

        // When the result code equals the shared permission code and any of the three permissions
        // is still missing, a settings dialog asks the user to grant them.
        if (resultCode == MyToolsUtil.PERMISSION_SDCARD_CAMERA_CODE) {
            if (!AndPermission.hasPermission(this, Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AndPermission.defaultSettingDialog(this, MyToolsUtil.PERMISSION_SDCARD_CAMERA_CODE)
                        .setTitle("权限申请失败")
                        .setMessage("您拒绝了我们必要的一些权限，请在设置中授权！")
                        .setPositiveButton("去设置")
                        .show();
            }
        }
    }

    /* 上传img到Oss,并返回url */
    private void upLoadPic(List list) {
        // Objects are stored under the insurance/ prefix; because the picker is single-select, the
        // list holds one path.
        AliYunOssUtils.sendImageToOss(list, "insurance/", new AliYunOssUtils.OnCallbackListener() {
            @Override
            public void onFinish(String url) {
                // This swaps the local path for the uploaded URL without notifying the adapter.
                // The loading dialog keeps submit out of reach until this callback.
                mInsuredSettingPicList.get(mPositionPic).setUrl(url);
                LoadDialogUtils.closeDialog(loadingDialog);
            }

            @Override
            public void onFailure(ClientException clientException, ServiceException serviceException) {
                LoadDialogUtils.closeDialog(loadingDialog);
                MyToast.showToastSHORT("图片上传失败，请检查网络环境后，重新上传");
                // Clearing the URL removes the local preview, so sendData does not submit a file
                // path for this row.
                mInsuredSettingPicList.get(mPositionPic).setUrl(null);
                mInsuredSettingPicAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish(String code, String expire, String expireTime) {

            }
        });
    }

    /* 提交数据 */
    private void sendData() {

        // The request body carries fiId from the extras and faInsuranceImagesList, an array with
        // one entry per row in list order.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fiId", mExtras.getString("fiId"));

            JSONArray jsonArray = new JSONArray();
            // An empty list still yields an empty faInsuranceImagesList array, not a missing key.
            if(mInsuredSettingPicList.size() > 0) {
                for (int i =0; i < mInsuredSettingPicList.size(); i++) {
                    JSONObject jsonObject2 = new JSONObject();
                    // id, rowId and trialId are always sent as empty strings; only type and url
                    // come from the row.
                    jsonObject2.put("id", "");
                    jsonObject2.put("rowId", "");
                    jsonObject2.put("trialId", "");
                    jsonObject2.put("type", mInsuredSettingPicList.get(i).getType());
                    // org.json drops a key whose value is null, so a row with no uploaded picture
                    // is sent without url; rows (A, u1) and (B, null) give two entries, and the
                    // second holds only id, rowId, trialId and type B.
                    jsonObject2.put("url", mInsuredSettingPicList.get(i).getUrl());
                    jsonArray.put(jsonObject2);
                }
            }
            jsonObject.put("faInsuranceImagesList", jsonArray);
        } catch (JSONException e) {
            // After a JSON error the request still goes out, holding whatever fields were added
            // before the failure.
            e.printStackTrace();
        }

        // Builds a new presenter when there is none or its view has been detached, so upLoadImg
        // has a view to report back to.
        if (mvpPresenter == null || mvpPresenter.mvpView == null) {
            mvpPresenter = createPresenter();
        }
        mvpPresenter.upLoadImg(jsonObject.toString());
    }

    @Override
    public void onUpLoadImgSuccess(Object data) {
        LoadDialogUtils.closeDialog(loadingDialog);
        JSONObject jsonObject = (JSONObject) data;
        // Any status other than 200 keeps the screen open and shows the server's mes text;
        // optString gives an empty string when mes is absent, and status 200 finishes the
        // activity.
        if(jsonObject.optInt("status") != 200) {
            ToastUtils.showToast("" + jsonObject.optString("mes"));
        } else {
            finish();
        }
    }

    @Override
    public void onUpLoadImgError(Throwable e) {
        // A failed request only closes the dialog; the rows and their uploaded URLs stay as they
        // are for another submit.
        LoadDialogUtils.closeDialog(loadingDialog);
    }

}
