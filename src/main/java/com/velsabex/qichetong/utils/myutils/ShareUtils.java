/*
 * Wraps the Umeng social share API to share either a WEIXIN mini-program card or a web link with a
 * thumbnail. Every constructor first calls checkPermission. It stores the activity and listener
 * and starts a share only when that check passes; otherwise it shows an explanation dialog and
 * stops. The mini-program constructor fills in its card and shares it on a new thread. The two web
 * constructors build the shared umWeb field, then either open a share board or share straight to
 * one platform, both ending in shareData. Outcomes reach the caller through OnShareCallBackListen.
 */
package com.velsabex.qichetong.utils.myutils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.utils.AndPermissionUtils;
import com.velsabex.qichetong.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareUtils {
    /**
     * Web card built by the second or third constructor and read later by shareData, including
     * when the share board calls back; the mini-program constructor leaves it unset.
     */
    private UMWeb umWeb;
    /**
     * Set only after checkPermission passes; every ShareAction this class creates is bound to it.
     */
    private Activity activity;
    /**
     * Called from every share callback without a null check, so it must be non-null whenever a
     * share actually runs.
     */
    private OnShareCallBackListen listen;

    //分享小程序
    public ShareUtils(final Activity activity, String url, final String title, final String shareText, final String path, final String id, final String SharePic, OnShareCallBackListen listen) {
        if (checkPermission(activity)) {
            this.activity = activity;
            this.listen = listen;
            // The card object is created on the calling thread, while the thread below loads its
            // cover, fills in its fields and shares it, so image loading stays off the caller's
            // thread.
            final UMMin umMin = new UMMin(url);//兼容低版本的网页链接
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap;
                    // With no cover given, the app logo drawable is decoded; otherwise the URL is
                    // normalised by checkUrl and loaded from local storage or the network.
                    if (MyStringUtil.isEmpty(SharePic)) {
                        bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.icon_app_logo);
                    } else {
                        bitmap = MyBitmapUtil.GetLocalOrNetBitmap(MyStringUtil.checkUrl(SharePic));
                    }
                    // The bitmap is converted to bytes, so UMImage is built from a byte array
                    // rather than from the Bitmap itself.
                    UMImage image = new UMImage(activity, MyBitmapUtil.bitmap2Bytes(bitmap));//分享图标
                    umMin.setThumb(image);//封面图片
                    umMin.setTitle(title);//标题
                    umMin.setDescription(shareText);//描述
                    umMin.setPath(path);//小程序路径
                    Log.i("WXpathpath",path);
                    umMin.setUserName(id);//小程序原始id,在微信平台查询
                    // Mini-program cards go only to the WEIXIN friend target; no share board is
                    // shown for them.
                    new ShareAction(activity).withMedia(umMin)
                            .setPlatform(SHARE_MEDIA.WEIXIN)//微信好友
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                    ShareUtils.this.listen.onStart();
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    ToastUtils.showToast("分享成功啦");
                                    ShareUtils.this.listen.onResult();
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    // A null throwable is treated as no error: nothing is logged
                                    // and the listener is not told.
                                    if (null != throwable) {
                                        LogUtil.i("zqr+分享", " 分享失败啦" + throwable.getMessage());
                                        ShareUtils.this.listen.onError();
                                    }

                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    ToastUtils.showToast("分享取消了");
                                    ShareUtils.this.listen.onCancel();
                                }
                            })
                            .share();
                }
            }).start();
        }

    }


    /**
     * 分享
     */
    public ShareUtils(Activity activity, String url, String shareText, String title, Object object, OnShareCallBackListen listen) {
        if (checkPermission(activity)) {
            this.activity = activity;
            if (object instanceof Bitmap) {
                umWeb = getUMWeb(activity, url, shareText, title, (Bitmap) object);
            } else if (object instanceof String) {
                umWeb = getUMWeb(activity, url, shareText, title, (String) object);
            } else if (object instanceof Integer) {
                umWeb = getUMWeb(activity, url, shareText, title, (Integer) object);
            } else {
                umWeb = getUMWeb(activity, url, shareText, title, R.drawable.icon_app_logo);
            }
            this.listen = listen;
            // The listener is stored before the board opens because a platform tap there leads to
            // shareData, whose callbacks read it.
            openShareBoard();
        }

    }

    /**
     * 指定渠道
     *
     * @param activity  上下文
     * @param SHARE_MEDIA  渠道
     * @param url       分享链接
     * @param shareText 名称
     * @param title     描述
     * @param object    封面图片 Bitmap、资源id、链接
     * @param listen    回调
     */
    public ShareUtils(Activity activity, final SHARE_MEDIA SHARE_MEDIA, String url, String shareText, String title, Object object, OnShareCallBackListen listen) {
        if (checkPermission(activity)) {
            this.activity = activity;
            if (object instanceof Bitmap) {
                umWeb = getUMWeb(activity, url, shareText, title, (Bitmap) object);
            } else if (object instanceof String) {
                umWeb = getUMWeb(activity, url, shareText, title, (String) object);
            } else if (object instanceof Integer) {
                umWeb = getUMWeb(activity, url, shareText, title, (Integer) object);
            } else {
                umWeb = getUMWeb(activity, url, shareText, title, R.drawable.icon_app_logo);
            }
            this.listen = listen;
            shareData(SHARE_MEDIA);
        }

    }

    //检测权限
    public boolean checkPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissions.size() != 0) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                // Not cancelable, so the dialog can only be left through one of its two buttons.
                alertDialog.setCancelable(false);
                alertDialog.setTitle("准备开始申请存储权限");
                alertDialog.setMessage("权限的使用是用于第三方分享操作,如果拒绝权限,将无法正常使用");
                alertDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String[] permissionsArray = permissions.toArray(new String[permissions.size()]);
                        //判断是否需要向用户解释，为什么要申请该权限
                        AndPermissionUtils.showRationaleDialog(activity, 1003, permissionsArray);
                        // Both buttons report the click to SensorsDataAutoTrackHelper for
                        // tracking.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                alertDialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                alertDialog.show();
                return false;
            }
        }
        return true;
    }


    /**
     * Builds a fresh ShareAction on every call and shows the board styled by getShareBoardConfig.
     */
    private void openShareBoard() {
        getShareAction().open(getShareBoardConfig());
    }

    private ShareAction getShareAction() {
        ShareAction shareAction = new ShareAction(activity);
        // Only the WEIXIN friend and WEIXIN_CIRCLE entries appear on the board.
        shareAction.setDisplayList(SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE
        );
        // A tap on the board does not share by itself; the callback forwards the chosen platform
        // to shareData, which builds a separate ShareAction carrying umWeb.
        shareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                shareData(share_media);
            }
        });
        return shareAction;
    }

    /**
     * Shares umWeb to one platform and routes the outcome to the listener. The enum constants
     * below are reached through the parameter named SHARE_MEDIA; since they are static, the
     * parameter's value does not affect them. Cancel always shows a toast and calls onCancel,
     * while result and error depend on the platform checks below.
     */
    private void shareData(final SHARE_MEDIA SHARE_MEDIA) {
        new ShareAction(activity).withMedia(umWeb)
                .setPlatform(SHARE_MEDIA)//传入平台
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        ShareUtils.this.listen.onStart();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // The platform is matched by its enum name as text; a WEIXIN_FAVORITE
                        // result shows the saved toast but does not call onResult.
                        if (share_media.name().equals("WEIXIN_FAVORITE")) {
                            ToastUtils.showToast("收藏成功啦");
                        } else {
                            // This empty branch swallows results from the listed platforms; for
                            // example, an SMS result reaches neither the toast nor onResult.
                            if (share_media == SHARE_MEDIA.MORE || share_media == SHARE_MEDIA.SMS
                                    || share_media == SHARE_MEDIA.EMAIL
                                    || share_media == SHARE_MEDIA.FLICKR
                                    || share_media == SHARE_MEDIA.FOURSQUARE
                                    || share_media == SHARE_MEDIA.TUMBLR
                                    || share_media == SHARE_MEDIA.POCKET
                                    || share_media == SHARE_MEDIA.PINTEREST

                                    || share_media == SHARE_MEDIA.INSTAGRAM
                                    || share_media == SHARE_MEDIA.GOOGLEPLUS
                                    || share_media == SHARE_MEDIA.YNOTE
                                    || share_media == SHARE_MEDIA.EVERNOTE) {

                            } else {
                                ToastUtils.showToast("分享成功啦");
                                ShareUtils.this.listen.onResult();
                            }
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // Errors from the same platform list are dropped; for any other platform a
                        // null throwable is also ignored, so onError runs only for an unlisted
                        // platform with a non-null throwable.
                        if (share_media == SHARE_MEDIA.MORE || share_media == SHARE_MEDIA.SMS
                                || share_media == SHARE_MEDIA.EMAIL
                                || share_media == SHARE_MEDIA.FLICKR
                                || share_media == SHARE_MEDIA.FOURSQUARE
                                || share_media == SHARE_MEDIA.TUMBLR
                                || share_media == SHARE_MEDIA.POCKET
                                || share_media == SHARE_MEDIA.PINTEREST

                                || share_media == SHARE_MEDIA.INSTAGRAM
                                || share_media == SHARE_MEDIA.GOOGLEPLUS
                                || share_media == SHARE_MEDIA.YNOTE
                                || share_media == SHARE_MEDIA.EVERNOTE) {

                        } else {
                            if (null != throwable) {
                                LogUtil.i("zqr+分享", share_media + " 分享失败啦" + throwable.getMessage());
                                ShareUtils.this.listen.onError();
                            }
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showToast("分享取消了");
                        ShareUtils.this.listen.onCancel();
                    }
                }).share();
    }

    /**
     * The board hides its page indicator and takes its title from the share_to string resource,
     * read through the application rather than the activity.
     */
    private ShareBoardConfig getShareBoardConfig() {
        ShareBoardConfig config = new ShareBoardConfig();
        config.setIndicatorVisibility(false);
        config.setTitleText(BaseApplication.getInstance().getResources().getString(R.string.share_to));
        return config;
    }

    /**
     * The argument named shareText becomes the card title and the one named title becomes its
     * description; each overload differs only in how its UMImage thumbnail is built.
     */
    private UMWeb getUMWeb(Activity activity, String url, String shareText, String title, Bitmap object) {
        UMWeb web = new UMWeb(url);
        web.setTitle(shareText);
        web.setDescription(title);
        UMImage image = new UMImage(activity, object);//分享图标
        web.setThumb(image);
        return web;
    }

    /**
     * Builds the thumbnail through the String overload of UMImage.
     */
    private UMWeb getUMWeb(Activity activity, String url, String shareText, String title, String object) {
        UMWeb web = new UMWeb(url);
        web.setTitle(shareText);
        web.setDescription(title);
        UMImage image = new UMImage(activity, object);//分享图标
        web.setThumb(image);
        return web;
    }

    /**
     * Declaring int lets an Integer from the constructors unbox into this overload, whose UMImage
     * is built from a drawable resource id such as icon_app_logo.
     */
    private UMWeb getUMWeb(Activity activity, String url, String shareText, String title, int object) {
        UMWeb web = new UMWeb(url);
        web.setTitle(shareText);
        web.setDescription(title);
        UMImage image = new UMImage(activity, object);//分享图标
        web.setThumb(image);
        return web;
    }

    /**
     * Callbacks through which a caller learns the share outcome. None carries the platform or the
     * error, and as shareData shows, some outcomes never reach it.
     */
    public interface OnShareCallBackListen {
        void onStart();

        void onResult();

        void onError();

        void onCancel();
    }


}
