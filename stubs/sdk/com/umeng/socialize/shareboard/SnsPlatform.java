/*
 * Stand-in for the Umeng share and link SDK (com.umeng), not served by any registry: a button of
 * the share board; mShowWord is its label.
 */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {

    public String mShowWord;
    public SHARE_MEDIA mPlatform;

    public SnsPlatform(SHARE_MEDIA platform) {
        this.mPlatform = platform;
        this.mShowWord = platform.name();
    }
}
