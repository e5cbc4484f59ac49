/*
 * Collects static UI helpers: dial prompts that open the phone dialer, a version-update prompt
 * whose confirm button starts a download through AppUpdater, generic alert dialogs, view location
 * lookups, a share-reward flow and drawable sizing. The update path runs upDateDialog, then
 * upDateBtn, then the update callback. That callback inflates a progress layout and stores its
 * views in the static fields mTvProgress and mProgressBar, so that updateProgress can write to
 * them later. The static alertDialog keeps the last update prompt, so a second call closes it
 * before showing a new one.
 */
package com.velsabex.qichetong.utils.myutils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.king.app.dialog.AppDialog;
import com.king.app.updater.AppUpdater;
import com.king.app.updater.UpdateConfig;
import com.king.app.updater.callback.UpdateCallback;
import com.king.app.updater.http.OkHttpManager;
import com.mylhyl.superdialog.SuperDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.model.publicmodule.share.GoodsShareBean;
import com.velsabex.qichetong.ui.homepage.view.mall.GoodsShareView;
import com.velsabex.qichetong.ui.mine.activity.userinfo.BindAccountNumberListActivity;
import com.velsabex.qichetong.ui.publicmodule.activity.CallPhoneDialogActivity;
import com.velsabex.qichetong.ui.publicmodule.view.newui.popupwindow.PromptView;
import com.velsabex.qichetong.utils.MyToast;
import com.velsabex.qichetong.utils.ui.ViewSizeUtil;
import com.velsabex.qichetong.view.UsedRecordView;

import java.io.File;

public class ViewUtils {
    /**
     * Records a usage event under "Cell96767" and ignores the result. It then builds a confirm
     * dialog. Confirming opens the dialer with the fixed number filled in through ACTION_DIAL,
     * which does not place the call itself.
     */
    public static void showCall96767(FragmentActivity activity){
        new UsedRecordHandler(activity, "Cell96767").startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String type, String result) {

            }
        });
        new SuperDialog.Builder(activity).setRadius(10)
                .setMessage(activity.getResources().getString(R.string.call_96767), activity.getResources().getColor(R.color.black))
                .setPositiveButton("确定", new SuperDialog.OnClickPositiveListener() {

                    @Override
                    public void onClick(View v) {
                        Uri data = Uri.parse("tel:"+"96767");
                        Intent intent = new Intent(Intent.ACTION_DIAL,data);
                        activity.startActivity(intent);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setNegativeButton("取消", null).build();
    }

    /**
     * Records the same usage event as showCall96767, but the prompt goes through PromptView by
     * handing the fixed number to showCallView.
     */
    public static void showCall96767View(final Context context){
        new UsedRecordHandler(context, "Cell96767").startRecord(new UsedRecordView() {
            @Override
            public void onRecordSuccess(String type, String result) {

            }
        });
        showCallView(context,"96767");
    }

    /**
     * Shows a two-button prompt that names the number. Only the right button acts, by passing the
     * number to callPhone; the left button does nothing beyond closing.
     */
    public static void showCallView(final Context context,String call){
        new PromptView(context, "您将要给" + call + "拨打电话",
                "取消", "拨打", new PromptView.OnClickListener() {
            @Override
            public void onRightClick() {
                callPhone(context,call);
            }

            @Override
            public void onLeftClick() {

            }
        });
    }

    /**
     * ACTION_DIAL opens the dialer with the number prefilled and needs no call permission, so the
     * user still has to press call. The number is appended after "tel:" unchanged.
     */
    public static void callPhone(Context context,String call){
        Uri data = Uri.parse("tel:" + call);
        context.startActivity(new Intent(Intent.ACTION_DIAL, data));
    }


    /**
     * Static so that a repeated upDateDialog call can find and dismiss the prompt that is already
     * showing.
     */
    private static AlertDialog alertDialog;
    /**更新提示
     * @param context
     * @param message
     * @param url
     * @param b
     */
    public static void upDateDialog(final Context context, String message,final String url,boolean b){
        // An empty url leaves nothing to download, so no dialog appears at all.
        if (MyStringUtil.isEmpty(url))return;
        if (alertDialog!=null){
            if (alertDialog.isShowing()){
                alertDialog.dismiss();
            }
        }
        alertDialog= new AlertDialog.Builder(context)
                .setTitle("版本更新")
                .setMessage(message)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        upDateBtn(context,url);
                        SensorsDataAutoTrackHelper.trackDialog(arg0,arg1);
                    }
                })
                .setNegativeButton(b?"":"取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                SensorsDataAutoTrackHelper.trackDialog(dialog,which);
                            }
                        }).setCancelable(false).show();
        // Buttons exist only after show() has run, so they are tinted after it.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.colorPrimary));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.colorPrimary));
    }
    /**
     * Holds the updater from the latest upDateBtn call; each call replaces it with a new instance.
     */
    public static AppUpdater mAppUpdater;
    /**
     * 版本升级点击更新
     */
    public static void upDateBtn(final Context context,String url) {
        UpdateConfig config = new UpdateConfig();
        config.setUrl(url);
        // onDownloading(true) means a download is already running, so only a warning toast shows.
        // false inflates the progress layout, stores its views in the static fields and opens it
        // through AppDialog. Finish, error and cancel all dismiss that dialog and show a toast.
        mAppUpdater = new AppUpdater(context, config).setHttpManager(OkHttpManager.getInstance())
                .setUpdateCallback(new UpdateCallback() {
                    @Override
                    public void onStart(String url) {
                    }

                    @Override
                    public void onDownloading(boolean isDownloading) {
                        if (isDownloading) {
                            MyToast.showToastSHORT("已经在下载中,请勿重复下载。");
                        } else {
                            //自定义进度布局
                            View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
                            mTvProgress = view.findViewById(R.id.tvProgress);
                            mProgressBar = view.findViewById(R.id.progressBar);
                            AppDialog.INSTANCE.showDialog(context, view, false);
                        }
                    }

                    @Override
                    public void onProgress(long progress, long total, boolean isChange) {
                        // Redraws only when the updater reports that the progress value changed.
                        if (isChange) updateProgress(progress, total);
                    }

                    @Override
                    public void onFinish(File file) {
                        AppDialog.INSTANCE.dismissDialog();
                        MyToast.showToastSHORT("下载完成");
                    }

                    @Override
                    public void onError(Exception e) {
                        AppDialog.INSTANCE.dismissDialog();
                        MyToast.showToastSHORT("下载失败");
                    }

                    @Override
                    public void onCancel() {
                        AppDialog.INSTANCE.dismissDialog();
                        MyToast.showToastSHORT("取消下载");
                    }
                });
        //开始下载
        mAppUpdater.start();
    }

    /**
     * Returns early until onDownloading has stored the views. The percentage is progress divided
     * by total as a float, times 100, truncated. For example, 512 of 2048 bytes gives 0.25 × 100 =
     * 25, which is shown after the progress text as "25%" and set on the bar.
     */
    public static void updateProgress(long progress, long total) {
        if (mTvProgress == null || mProgressBar == null) {
            return;
        }

        if (progress > 0) {
            int p = (int) (progress * 1.0f / total * 100);
            mTvProgress.setText(StringUtils.getString(R.string.app_updater_progress_notification_content) + p + "%");
            mProgressBar.setProgress(p);
        } else {
            mTvProgress.setText("正在获取下载数据…");
            mTvProgress.setText(StringUtils.getString(R.string.app_updater_start_notification_content));
        }
    }
    /**
     * Static so that the static updateProgress can reach views inflated inside the callback. They
     * keep pointing to the most recently inflated layout.
     */
    public static TextView mTvProgress;
    public static ProgressBar mProgressBar;



    /**
     * Shows a generic two-button dialog that cannot be cancelled by back or outside touches. The
     * caller supplies the labels, message and listeners. Buttons are tinted after show(), when
     * they exist.
     */
    public static void showDialog(Context context,String title,String pb_text,String na_text,String prompt,DialogInterface.OnClickListener px,DialogInterface.OnClickListener nx){
        AlertDialog.Builder builder =  new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(prompt)
                .setPositiveButton(pb_text,px)
                .setNegativeButton(na_text,nx)
                .setCancelable(false);
        AlertDialog alertDialog = builder.show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.colorPrimary));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.colorPrimary));
    }


    /**
     * Returns {x, y} in screen pixels, filled in by View.getLocationOnScreen.
     */
    public static int[] getViewLocationOnScreen(View view){
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * Returns {x, y} relative to the view's own window rather than the screen.
     */
    public static int[] getViewLocationInWindow(View view){
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location;
    }

    /**提示是否需要绑定微信账号框
     * @param context
     * @param isBind
     */
    public static void isShowBandDialog(final Context context, int isBind){
        // Only isBind == 0 counts as unbound; any other value shows nothing. The right button
        // opens the account-binding list.
        if (isBind == 0)
            new PromptView(context, "您尚未绑定微信账号，可能影响奖励发放？",
                    "取消", "绑定", new PromptView.OnClickListener() {
                @Override
                public void onRightClick() {
                    MyToolsUtil.goToActivity(context, BindAccountNumberListActivity.class);
                }

                @Override
                public void onLeftClick() {
                }
            });
    }

    /**检查是否分享有红包
     * @param activity
     */
    public static void checkHaveShareRedPacket(FragmentActivity activity){
        // When isFastClick(false) returns false the call is dropped, so rapid taps do not start
        // several requests.
        if (!ViewInitUtil.isFastClick(false))
            return;
        // Fetches share info first. On success it shows GoodsShareView with the reward, title and
        // content. Pressing share closes that popup and starts ShareUtils with the share fields of
        // the same bean. A fetch error is ignored.
        new SendDataHandler(activity, new SendDataHandler.GetGoodsShareInfoListener() {
            @Override
            public void onGetGoodsShareInfoSuccess(GoodsShareBean shareBean) {
                new GoodsShareView(activity, shareBean.getRewardMoney(), shareBean.getTitle(), shareBean.getContent(), new GoodsShareView.OnShareListener() {
                    @Override
                    public void onShareClick(PopupWindow window) {
                        window.dismiss();
                        new ShareUtils(activity, shareBean.getShareUrl(), shareBean.getShareTitle(),
                                shareBean.getShareContent(), shareBean.getShareImg(), new ShareUtils.OnShareCallBackListen() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onResult() {
                                // Once the share reports a result, this sends the share record
                                // built from type 2 and the goods id, with code 13. It then
                                // prompts binding when the bean's isBind is 0.
                                new SendDataHandler(activity, MyJsonUtils.getShareTypeInfo(activity,2,shareBean.getGoodsId()), 13);
                                isShowBandDialog(activity,shareBean.getIsBind());
                            }

                            @Override
                            public void onError() {
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                });
            }
            @Override
            public void onGetGoodsShareInfoError() {

            }
        });
    }


    /**
     * Width and height both pass through uiWidthCalculate, so both sides scale by the same
     * width-based factor. The bounds start at 0,0.
     */
    public static Drawable getDrawable(int id,int width,int height){
        Drawable drawable = BaseApplication.getInstance().getResources().getDrawable(id);
        drawable.setBounds(0,0,ViewSizeUtil.uiWidthCalculate(width),
                ViewSizeUtil.uiWidthCalculate(height));
        return drawable;
    }
    /**
     * 跳转到拨号页面
     */
    public static void goToCallPhoneActivity() {
        // The activity is started from the application context, which has no task of its own, so
        // FLAG_ACTIVITY_NEW_TASK is required.
        Intent intent = new Intent(BaseApplication.getInstance(), CallPhoneDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(intent);
    }
}
