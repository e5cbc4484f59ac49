/*
 * Holds one reply to a goods review as strings: content, creation time, head, logicid and user
 * name. It is Serializable so it can be written out inside a GoodsCommentBean's reply list.
 */
package com.velsabex.qichetong.model.homepage.mall;

import java.io.Serializable;

public class GoodsReplyBean implements Serializable {

    private String content;
    private String createtime;
    private String head;
    private String logicid;
    private String userName;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setLogicid(String logicid) {
        this.logicid = logicid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
