/*
 * Holds one entry of the discover feed: the poster's profile fields, the post text and media, and
 * its like and comment counts, each read and written through plain getters and setters. The one
 * derived value is getImageList, which splits the comma-joined pImg string into a fresh list of
 * image entries.
 */
package com.velsabex.qichetong.model.discover;

import java.util.ArrayList;
import java.util.List;

public class DiscoverBean {
    private String userHead; //用户新头像
    private String userLogicid; //用户标志
    private String userName; //用户昵称
    /**
     * Exposed as the bean property attention through isAttention and setAttention, not through
     * getIsAttention.
     */
    private boolean isAttention; //是否关注
    private String brandCarName; //品牌车名称
    private String createTime; //创建时间
    private String content; //意见内容
    private int commentsNumber; //评论数量
    /**
     * Kept as an int flag rather than a boolean, unlike isAttention; nothing here limits it to 0
     * or 1.
     */
    private int isLaud; //是否点赞 0为否 1为是
    private int likesNumber; //点赞数量
    /**
     * Only getImageList interprets this string; the getter and setter pass it through unchanged.
     */
    private String pImg; //图片集合，逗号分开
    private String vImg; //视频封面
    private String video; //视频
    private String activityClass; //课程key，注册比赛才有
    private String carKey; //车key
    private String contentKey; //内容key
    /**
     * Plain int with no validation, so values outside 1 to 3 are stored as given.
     */
    private int type; //类型 1为比赛2为课程 3为买赠送

    public String getCarKey() {
        return carKey;
    }

    public void setCarKey(String carKey) {
        this.carKey = carKey;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getUserLogicid() {
        return userLogicid;
    }

    public void setUserLogicid(String userLogicid) {
        this.userLogicid = userLogicid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBrandCarName() {
        return brandCarName;
    }

    public void setBrandCarName(String brandCarName) {
        this.brandCarName = brandCarName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCommentsNumber() {
        return commentsNumber;
    }

    public void setCommentsNumber(int commentsNumber) {
        this.commentsNumber = commentsNumber;
    }

    public int getLikesNumber() {
        return likesNumber;
    }

    public void setLikesNumber(int likesNumber) {
        this.likesNumber = likesNumber;
    }

    public String getpImg() {
        return pImg;
    }

    public void setpImg(String pImg) {
        this.pImg = pImg;
    }

    public String getvImg() {
        return vImg;
    }

    public void setvImg(String vImg) {
        this.vImg = vImg;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getContentKey() {
        return contentKey;
    }

    public void setContentKey(String contentKey) {
        this.contentKey = contentKey;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean attention) {
        isAttention = attention;
    }

    public int getIsLaud() {
        return isLaud;
    }

    public void setIsLaud(int isLaud) {
        this.isLaud = isLaud;
    }

    public String getActivityClass() {
        return activityClass;
    }

    public void setActivityClass(String activityClass) {
        this.activityClass = activityClass;
    }

    /**
     * 转换pImg为图片列表
     */
    public List<String> getImageList() {
        // pImg must be non-null here, since split is called on it directly. String.split drops
        // trailing empty pieces, so "a,b," gives [a, b], while "a,,b" keeps the middle empty entry
        // and gives [a, , b].
        String[] imgArray = pImg.split(",");
        List<String> imageList = new ArrayList<>();
        // Copies each piece into a new ArrayList, so every call returns a separate list that
        // callers may change without touching pImg.
        for (int i = 0; i < imgArray.length; i++) {
            imageList.add(imgArray[i]);
        }
        return imageList;
    }
}
