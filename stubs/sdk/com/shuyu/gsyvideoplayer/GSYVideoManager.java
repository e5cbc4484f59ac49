/*
 * Stand-in for the GSYVideoPlayer library (com.shuyu.gsyvideoplayer), not served by any registry:
 * the shared player state: the player now playing and whether sound is muted.
 */
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private boolean needMute;
    private MediaPlayer current;
    private boolean playing;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        applyVolume();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setCurrent(MediaPlayer player, boolean playing) {
        this.current = player;
        this.playing = playing;
        applyVolume();
    }

    private void applyVolume() {
        if (current != null) {
            float volume = needMute ? 0f : 1f;
            current.setVolume(volume, volume);
        }
    }
}
