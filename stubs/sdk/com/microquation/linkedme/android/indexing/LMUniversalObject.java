/*
 * Stand-in for the LinkedME deep-link SDK (com.microquation.linkedme), not served by any
 * registry: the content a deep link points to. No link service is available here: making a short
 * link is answered, on the main thread, with an LMError.
 */
package com.microquation.linkedme.android.indexing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.microquation.linkedme.android.callback.LMLinkCreateListener;
import com.microquation.linkedme.android.referral.LMError;
import com.microquation.linkedme.android.util.LinkProperties;

public class LMUniversalObject {

    private String title;

    public LMUniversalObject setTitle(String title) {
        this.title = title;
        return this;
    }

    public void generateShortUrl(Context context, LinkProperties properties, final LMLinkCreateListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLinkCreate(null, new LMError("deep-link service is not available"));
            }
        });
    }
}
