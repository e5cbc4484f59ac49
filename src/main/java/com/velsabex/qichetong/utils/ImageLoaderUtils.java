/*
 * Wraps Universal-Image-Loader with one shared option set: memory and disk caching, EXIF
 * orientation and RGB_565 bitmaps. Every display or load call first goes through getImageLoader(),
 * which initialises the singleton with a default configuration on first use. Each call builds
 * fresh options, adding a circle or rounded displayer where needed.
 */
package com.velsabex.qichetong.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.velsabex.qichetong.base.BaseApplication;

/**
 * 图片加载工具类（Universal-Image-Loader）
 */
public class ImageLoaderUtils {

    /**
     * 获取ImageLoader，未初始化时按默认配置初始化
     */
    public static ImageLoader getImageLoader() {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            // Uses the application instance rather than a caller's context for the process-wide
            // configuration.
            imageLoader.init(ImageLoaderConfiguration.createDefault(BaseApplication.getInstance()));
        }
        return imageLoader;
    }

    private static DisplayImageOptions.Builder getOptionsBuilder() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    /**
     * 显示网络图片
     */
    public static void displayImage(String url, ImageView imageView) {
        getImageLoader().displayImage(url, imageView, getOptionsBuilder().build());
    }

    /**
     * 显示本地图片
     */
    public static void displayLocalityImage(String path, ImageView imageView) {
        getImageLoader().displayImage("file://" + path, imageView, getOptionsBuilder().build());
    }

    /**
     * 显示圆形头像
     */
    public static void headViewDisplayImage(String url, ImageView imageView) {
        getImageLoader().displayImage(url, imageView, getOptionsBuilder().displayer(new CircleBitmapDisplayer()).build());
    }

    /**
     * 显示圆角图片（默认圆角10像素）
     */
    public static void displayImageRound(String url, ImageView imageView) {
        displayRoundImage(url, imageView, 10);
    }

    /**
     * 显示圆角图片（默认圆角10像素）
     */
    public static void displayRoundImage(String url, ImageView imageView) {
        displayRoundImage(url, imageView, 10);
    }

    /**
     * 显示圆角图片
     *
     * @param roundPixels 圆角像素
     */
    public static void displayRoundImage(String url, ImageView imageView, int roundPixels) {
        getImageLoader().displayImage(url, imageView, getOptionsBuilder().displayer(new RoundedBitmapDisplayer(roundPixels)).build());
    }

    /**
     * 清除该地址的内存和磁盘缓存后重新显示
     */
    public static void displayImageClearCache(String url, ImageView imageView) {
        ImageLoader imageLoader = getImageLoader();
        // Both caches are dropped first, so the next display fetches the image again from its
        // source.
        MemoryCacheUtils.removeFromCache(url, imageLoader.getMemoryCache());
        DiskCacheUtils.removeFromCache(url, imageLoader.getDiskCache());
        imageLoader.displayImage(url, imageView, getOptionsBuilder().build());
    }

    /**
     * 加载图片，结果通过listener返回
     */
    public static void loadImage(String url, ImageLoadingListener listener) {
        getImageLoader().loadImage(url, getOptionsBuilder().build(), listener);
    }

    /**
     * 同步加载图片（须在子线程调用）
     */
    public static Bitmap loddImageBitmap(String url) {
        // Blocks until the image is loaded and returns null on failure.
        return getImageLoader().loadImageSync(url, getOptionsBuilder().build());
    }
}
