/*
 * Collects two star ratings for a drive and submits them. Both ratings start at 5 in the fields
 * and in the bars. Rating listeners copy every change into the fields, and the submit button first
 * asks for confirmation. On confirm, a JSON body is built from the "erpkey" intent extra and both
 * ratings, a loading dialog is shown, and the presenter sends it. A status-200 reply returns
 * result code 125 and finishes, while every other outcome only shows a toast.
 */
package com.velsabex.qichetong.ui.homepage.activity.drivecar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseMvpActivity;
import com.velsabex.qichetong.presenter.homepage.drivecar.DriveCarAppraisePresenter;
import com.velsabex.qichetong.ui.view.zqrview.MyRatingBar;
import com.velsabex.qichetong.utils.LoadDialogUtils;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.myutils.ViewInitUtil;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.homepage.drivecar.DriveCarAppraiseView;

import org.json.JSONException;
import org.json.JSONObject;

public class DriveCarAppraiseActivity extends BaseMvpActivity<DriveCarAppraisePresenter> implements DriveCarAppraiseView {

    public android.widget.LinearLayout mLlTop;
    public android.widget.ImageView mIvTouXiang;
    public android.widget.TextView mTvName;
    public android.widget.TextView mTvContent;
    public android.widget.TextView mTvSiJi;
    public MyRatingBar mMrbSiJi;
    public android.widget.TextView mTvSuDu;
    public MyRatingBar mMrbSuDu;
    public android.widget.TextView mTvBt;
    /**
     * Defaults match the bars' initial 5 stars, so submitting untouched bars sends "5.0" for both
     * ratings.
     */
    private float mSijiRat = 5f;
    private float mSuduRat = 5f;

    /**
     * Overwritten from the intent in bindViews. If the extra is absent it becomes null, and
     * JSONObject.put with a null value leaves "erpkey" out of the request.
     */
    private String mErpkey = "";

    /**
     * Created only in commitAppraise. Both result callbacks dereference it, so they rely on a
     * submission having started first.
     */
    private Dialog mLoadingDialog;

    @Override
    protected DriveCarAppraisePresenter createPresenter() {
        return new DriveCarAppraisePresenter(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_drive_car_appraise);
    }

    @Override
    protected void bindViews() {
        mErpkey = getIntent().getStringExtra("erpkey");
        initTitleBar();
        commonTitle.setText("评价");
        ViewInitUtil.getFocus(commonTitle);

        mLlTop = (LinearLayout) get(R.id.ll_drive_car_appraise_top);
        mIvTouXiang = (ImageView) get(R.id.iv_drive_car_appraise_touxiang);
        mTvName = (TextView) get(R.id.tv_drive_car_appraise_name);
        mTvContent = (TextView) get(R.id.tv_drive_car_appraise_content);
        mTvSiJi = (TextView) get(R.id.tv_drive_car_appraise_siji);
        mMrbSiJi = (MyRatingBar) get(R.id.mrb_drive_car_appraise_siji);
        mTvSuDu = (TextView) get(R.id.tv_drive_car_appraise_sudu);
        mMrbSuDu = (MyRatingBar) get(R.id.mrb_drive_car_appraise_sudu);
        mTvBt = (TextView) get(R.id.tv_drive_car_appraise_bt);

        initView();
    }

    private void initView() {
        ViewSizeUtil.configViewInLinearLayout(mLlTop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{20, 10, 20, 40}, new int[]{40, 0, 40, 0});
        ViewSizeUtil.configViewInLinearLayout(mIvTouXiang, 126, 126, new int[]{0, 44, 30, 44}, null);
        ViewSizeUtil.configViewInLinearLayout(mTvName, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 36, R.color.color_000000);
        ViewSizeUtil.configViewInLinearLayout(mTvContent, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 8, 0, 8}, null, 30, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mTvSiJi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{15, 30, 15, 30}, null, 26, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mMrbSiJi, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 0, 20}, null);
        mMrbSiJi.setStarImageSize(ViewSizeUtil.uiWidthCalculate(65));
        mMrbSiJi.setClickable(true);
        // Parses to 5.0f, the same value as the field default.
        mMrbSiJi.setStar(Float.parseFloat("5"));
        ViewSizeUtil.configViewInLinearLayout(mTvSuDu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{15, 30, 15, 30}, null, 26, R.color.color_ff999999);
        ViewSizeUtil.configViewInLinearLayout(mMrbSuDu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, new int[]{0, 20, 0, 80}, null);
        mMrbSuDu.setStarImageSize(ViewSizeUtil.uiWidthCalculate(65));
        mMrbSuDu.setClickable(true);
        mMrbSuDu.setStar(Float.parseFloat("5"));
        ViewSizeUtil.configViewInLinearLayout(mTvBt, ViewGroup.LayoutParams.MATCH_PARENT, 90, new int[]{20, 0, 20, 0}, null, 34, R.color.white);
        mTvBt.setGravity(Gravity.CENTER);
        mLlTop.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        // The fields are the only place the chosen ratings are kept, and these callbacks are what
        // update them.
        mMrbSiJi.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                mSijiRat = RatingCount;
            }
        });
        mMrbSuDu.setOnRatingChangeListener(new MyRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                mSuduRat = RatingCount;
            }
        });
        mTvBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does not submit directly; submission waits for the dialog's positive
                // button.
                showDialogs();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ViewInitUtil.initDarkImmersionBar(mImmersionBar);
    }

    private void showDialogs() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否提交评价");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button submits, while the negative button just closes the
                // dialog after tracking.
                commitAppraise();

                SensorsDataAutoTrackHelper.trackDialog(dialog,which);
            }
        });
        builder.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog,which);
                    }
                });

        builder.show();
    }

    private void commitAppraise() {
        // The dialog is shown before the request is built and is closed in both result callbacks.
        mLoadingDialog = LoadDialogUtils.createLoadingDialog(this, "正在提交中...");
        try {
            // If the presenter no longer holds a view, a fresh one bound to this activity is
            // created before sending.
            if (mvpPresenter.mvpView == null) {
                mvpPresenter = createPresenter();
            }
            JSONObject obj = new JSONObject();
            obj.put("erpkey", mErpkey);
            // Ratings are sent as strings from float concatenation; for example, 4.5f gives "4.5"
            // and 5f gives "5.0".
            obj.put("attitude", mSijiRat + "");
            obj.put("speed", mSuduRat + "");
            mvpPresenter.commitDriveCarAppraise(this, obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCommitDriveCarAppraiseSuccess(Object json) {
        if (mLoadingDialog.isShowing()) {
            LoadDialogUtils.closeDialog(mLoadingDialog);
        }
        // The cast requires the presenter to deliver the response body as a String.
        String result = (String) json;
        try {
            JSONObject messag = new JSONObject(result);
            // A reply without "status" shows nothing and leaves the screen open.
            if (messag.has("status")) {

                if (messag.optInt("status") == 200) {
                    MyToast.showToastSHORT(messag.optString("mes"));
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("appraise", "成功");
                    // The caller sees result code 125 and the "appraise" extra in its
                    // onActivityResult.
                    setResult(125, resultIntent);
                    finish();
                } else {
                    MyToast.showToastSHORT(messag.optString("mes"));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON gets the same retry toast as a failed request.
            MyToast.showToastSHORT("提交失败，请重试");
        }
    }

    @Override
    public void onCommitDriveCarAppraiseError(Throwable ex) {
        // The loading dialog is closed before the retry toast so the user can submit again.
        if (mLoadingDialog.isShowing()) {
            LoadDialogUtils.closeDialog(mLoadingDialog);
        }
        MyToast.showToastSHORT("提交失败，请重试");
    }
}
