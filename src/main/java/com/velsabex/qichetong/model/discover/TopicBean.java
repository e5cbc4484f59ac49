/*
 * Holds one discussion topic for display: its title, body, picture and the keys that link it to a
 * car and an activity, all as strings behind plain getters and setters.
 */
package com.velsabex.qichetong.model.discover;

public class TopicBean {
    private String titleName; //话题名称
    private String topicContent; //话题内容
    /**
     * Counts here are strings, unlike the int counts in DiscoverBean, so any arithmetic or sorting
     * needs parsing first.
     */
    private String participationNum; //参与数量
    private String img; //话题图片
    private String activityClass; //课程key，注册比赛才有
    /**
     * Stored and returned unchanged, like the other fields.
     */
    private String carClass;
    private String carKey; //车key
    /**
     * Also a string; a non-numeric value is passed through as is.
     */
    private String commentsNumber;//评论数量
    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public String getParticipationNum() {
        return participationNum;
    }

    public void setParticipationNum(String participationNum) {
        this.participationNum = participationNum;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getActivityClass() {
        return activityClass;
    }

    public void setActivityClass(String activityClass) {
        this.activityClass = activityClass;
    }

    public String getCarClass() {
        return carClass;
    }

    public void setCarClass(String carClass) {
        this.carClass = carClass;
    }

    public String getCarKey() {
        return carKey;
    }

    public void setCarKey(String carKey) {
        this.carKey = carKey;
    }

    public String getCommentsNumber() {
        return commentsNumber;
    }

    public void setCommentsNumber(String commentsNumber) {
        this.commentsNumber = commentsNumber;
    }
}
