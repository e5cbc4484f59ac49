/*
 * Holds one post's String fields (content, createtime, head, user_name, id2, logicid, user_logicid
 * and count), a praise count with a praise flag, and two independent follow-up lists: replylist of
 * Reply and mComment of Comment. The lists are stored and returned by reference, so the caller and
 * this object share one ArrayList.
 */
package com.velsabex.qichetong.model.publicmodule.moment;

import java.util.ArrayList;

public class Moment {

    private String content;
    /**
     * Kept as text in whatever format it was set; nothing here parses it or orders by it.
     */
    private String createtime;
    private String head;
    private String id2;
    private String logicid;
    /**
     * praiseNum and praise change independently. Toggling the flag does not adjust the count, so a
     * caller must set both.
     */
    private int praiseNum;
    /**
     * Both lists start null, and getReplylist and getmComment return null until their setters run,
     * so check before iterating.
     */
    private ArrayList<Reply> replylist;
    private String user_name;
    private boolean praise;
    private String count;
    private String user_logicid;
    private ArrayList<Comment> mComment;

    public ArrayList<Comment> getmComment() {
        return mComment;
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

    public String getId2() {
        return id2;
    }

    public void setId2(String id2) {
        this.id2 = id2;
    }

    public String getLogicid() {
        return logicid;
    }

    public void setLogicid(String logicid) {
        this.logicid = logicid;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public ArrayList<Reply> getReplylist() {
        return replylist;
    }

    public void setReplylist(ArrayList<Reply> replylist) {
        this.replylist = replylist;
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

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setUser_logicid(String user_logicid) {
        this.user_logicid = user_logicid;
    }

    public void setmComment(ArrayList<Comment> mComment) {
        this.mComment = mComment;
    }
}
