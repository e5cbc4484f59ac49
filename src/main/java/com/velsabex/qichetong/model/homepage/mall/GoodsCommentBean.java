/*
 * Holds one goods review: its text, creation time, head, image string, level, spec name, user
 * name, logicid and a list of replies. The bean is Serializable, so a whole review, replies
 * included, can be passed as one serialized object.
 */
package com.velsabex.qichetong.model.homepage.mall;

import java.io.Serializable;
import java.util.List;

public class GoodsCommentBean implements Serializable {

    private String content;
    /**
     * Creation time is kept as raw text; this class does no parsing or formatting of dates.
     */
    private String createtime;
    private String head;
    /**
     * The images arrive as a single string, not a list, so any splitting into separate images
     * happens in the caller.
     */
    private String imgs;
    /**
     * Level is a string, so a numeric rating such as "4" must be parsed before any arithmetic.
     */
    private String level;
    private String specName;
    private String userName;
    private String logicid;
    /**
     * Serializing this bean also serializes the list, which only works if both the list object and
     * every GoodsReplyBean in it are serializable.
     */
    private List<GoodsReplyBean> replyBeanList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setLogicid(String logicid) {
        this.logicid = logicid;
    }

    public void setReplyBeanList(List<GoodsReplyBean> replyBeanList) {
        this.replyBeanList = replyBeanList;
    }
}
