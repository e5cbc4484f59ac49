/*
 * Captures a whole window or a single view as a bitmap through the drawing cache and saves it as a
 * JPEG at quality 100. The file goes into a subfolder of the app's external files folder, is
 * copied to the album through SaveUtils, and a media-scan broadcast and toast follow. Both capture
 * methods enable the cache, save, then disable and destroy it, so the bitmap is written before its
 * cache is released.
 */
package com.velsabex.qichetong.utils.myutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.velsabex.qichetong.base.BaseApplication;
import com.velsabex.qichetong.utils.MyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotUtil {

    public static void saveScreenshotFromActivity(Activity activity){

        View view = activity.getWindow().getDecorView();//获取当前屏幕的根视图
        // The cache has to be on before getDrawingCache can return a bitmap of the view.
        view.setDrawingCacheEnabled(true);//允许截屏
        Bitmap b1 = view.getDrawingCache();//使用cache将其变成位图
        String picPath = MyToolsUtil.getPhotoName(".jpg");
        saveMyBitmap(activity, b1, picPath);
        // Saving finishes before the cache is turned off and destroyed, because the bitmap belongs
        // to that cache.
        view.setDrawingCacheEnabled(false);//关闭截屏
        view.destroyDrawingCache();
    }


    public static void saveScreenshotFromView(View view,Activity activity){

        view.setDrawingCacheEnabled(true);//允许截屏
        Bitmap b1 = view.getDrawingCache();//使用cache将其变成位图
        String picPath = MyToolsUtil.getPhotoName(".jpg");
        saveMyBitmap(activity, b1 , picPath);
        view.setDrawingCacheEnabled(false);//关闭截屏
        view.destroyDrawingCache();
    }

    /**
     * 将截屏图片保存到本地相册中
     *
     * @param context 上下文
     * @param mBitmap bitmap图片
     * @param bitName 图片保存名称
     */
    public static void saveMyBitmap(Context context, Bitmap mBitmap, String bitName) {
        // mkdir creates only the last folder, so the parent returned by getExternalFilesDir must
        // already exist.
        File dir = new File(BaseApplication.getInstance().getExternalFilesDir("VelsaBexPic").getPath(), "velsabex_compress");
        if (!dir.exists()) { //如果目录不存在则新建目录
            dir.mkdir();
        }
        File f = new File(dir, bitName);
        try (FileOutputStream fOut = new FileOutputStream(f)) {
            // Quality 100 keeps JPEG compression at its lowest loss.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);//将达到的压缩图写入到输出文件中
            fOut.flush();
            fOut.close();
            SaveUtils.saveImgFileToAlbum(context, f.getAbsolutePath());
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(f));
            BaseApplication.getInstance().sendBroadcast(intent);   // 图片保存之后，通知相册显示该图片
            MyToast.showToastSHORT("保存图片成功");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
