/*
 * Holds one follow-up for a Moment's replylist: content, createtime, head and user_name, plus a
 * praiseNum count and a praise flag.
 */
package com.velsabex.qichetong.model.publicmodule.moment;

public class Reply {

    private String content;
    private String createtime;
    private String head;
    /**
     * Neither constructor sets praiseNum or praise, so they start at 0 and false.
     */
    private int praiseNum;
    private String user_name;
    private boolean praise;

    public Reply() {
    }

    /**
     * The arguments take createtime before content, unlike the field order. Swapping the first two
     * Strings still compiles but mixes the two values up.
     */
    public Reply(String createtime, String content, String head, String user_name) {
        this.createtime = createtime;
        this.content = content;
        this.head = head;
        this.user_name = user_name;
    }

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

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public boolean isPraise() {
        return praise;
    }
}
