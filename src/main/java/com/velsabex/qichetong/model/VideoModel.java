/*
 * Public-field data holder for a video: id, duration as a double, owner, status and up to three
 * Video entries in VideoListBean.
 */
package com.velsabex.qichetong.model;

public class VideoModel {

    public String video_id;
    public double video_duration;
    public String user_id;
    public int status;
    public VideoListBean video_list;

    public static class VideoListBean {

        public Video video_1;
        public Video video_2;
        public Video video_3;

    }
}
