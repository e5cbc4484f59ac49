/*
 * Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), not served by any registry:
 * how videos are scaled in their view, shared by all players.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    private static int showType;

    public static void setShowType(int type) {
        showType = type;
    }
}
