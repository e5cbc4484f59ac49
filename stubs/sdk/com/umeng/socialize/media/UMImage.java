/*
 * Stand-in for the Umeng share and link SDK (com.umeng), not served by any registry: the picture
 * of a share, from a bitmap, an address, a resource or bytes.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    final Object source;

    public UMImage(Context context, Bitmap bitmap) {
        this.source = bitmap;
    }

    public UMImage(Context context, String url) {
        this.source = url;
    }

    public UMImage(Context context, int resourceId) {
        this.source = resourceId;
    }

    public UMImage(Context context, byte[] bytes) {
        this.source = bytes;
    }
}
