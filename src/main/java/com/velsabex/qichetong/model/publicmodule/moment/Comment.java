/*
 * Fixed once built: the constructor sets commentator, content and receiver, and there are no
 * setters. Moment keeps these in its mComment list, apart from its Reply list.
 */
package com.velsabex.qichetong.model.publicmodule.moment;

public class Comment {
    //评论者
    private User commentator;
    //评论内容
    private String content;
    //被回复者，为空时是直接评论
    private User receiver;

    public Comment(User commentator, String content, User receiver) {
        this.commentator = commentator;
        this.content = content;
        this.receiver = receiver;
    }

    public User getCommentator() {
        return commentator;
    }

    public String getContent() {
        return content;
    }

    public User getReceiver() {
        return receiver;
    }
}
