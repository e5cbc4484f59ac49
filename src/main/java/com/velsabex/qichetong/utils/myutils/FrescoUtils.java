/*
 * Plays an animated drawable resource in a SimpleDraweeView. The constructor builds a res URI
 * whose path is the resource id and installs a Fresco controller that starts the animation as soon
 * as it loads. It passes the view's current controller so Fresco can reuse it. The object keeps no
 * state afterwards.
 */
package com.velsabex.qichetong.utils.myutils;

import android.net.Uri;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 用Fresco在SimpleDraweeView中自动播放资源中的动图（如刷新时的旋转动画）
 */
public class FrescoUtils {

    public FrescoUtils(SimpleDraweeView simpleDraweeView, int resId) {
        Uri uri = new Uri.Builder()
                .scheme(UriUtil.LOCAL_RESOURCE_SCHEME)
                .path(String.valueOf(resId))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .setOldController(simpleDraweeView.getController())
                .build();
        simpleDraweeView.setController(controller);
    }
}
