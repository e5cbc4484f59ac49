/*
 * Supplies image loading to the picture selector library through Glide, as one shared instance
 * returned by createGlideEngine. Each load variant passes the URL to Glide and loads it into the
 * ImageView. Only grid thumbnails are resized to 200 by 200 and center-cropped.
 */
package com.velsabex.qichetong.utils.myutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }


    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // The image is decoded at 200 by 200 pixels and then cropped to fill the cell, which keeps
        // grid thumbnails small.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .into(imageView);
    }

    private GlideEngine(){

    }

    /**
     * The instance is created on the first createGlideEngine call, and class initialization makes
     * sure it is created only once, even when calls run at the same time.
     */
    private static final class InstanceHolder{
        static final GlideEngine instance = new GlideEngine();
    }

    public static GlideEngine createGlideEngine(){
        return InstanceHolder.instance;
    }
}
