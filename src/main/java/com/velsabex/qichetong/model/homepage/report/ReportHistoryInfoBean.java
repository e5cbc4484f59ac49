/*
 * Holds the detail of one report: date, name, reason, status code and name, a string of images and
 * a video with its preview picture. All values are strings stored as given.
 */
package com.velsabex.qichetong.model.homepage.report;

public class ReportHistoryInfoBean {

    private String date;
    /**
     * The image list is a single string, so splitting it into separate images is the caller's job.
     */
    private String imageList;
    private String name;
    /**
     * Reason has a getter but no setter, so it returns null unless something writes the private
     * field directly.
     */
    private String reason;
    /**
     * Status and its display name are stored side by side, and changing one does not change the
     * other.
     */
    private String status;
    private String statusName;
    /**
     * The video URL and its preview picture are independent; either one may be set without the
     * other.
     */
    private String videoPicUrl;
    private String videoUrl;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getVideoPicUrl() {
        return videoPicUrl;
    }

    public void setVideoPicUrl(String videoPicUrl) {
        this.videoPicUrl = videoPicUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
