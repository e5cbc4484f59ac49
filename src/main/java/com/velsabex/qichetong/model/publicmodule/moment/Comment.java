package com.velsabex.qichetong.model.publicmodule.moment;

public class Comment {
    //评论者
    public User mCommentator;
    //评论内容
    public String mContent;
    //被回复者
    public User mReceiver;

    public Comment(User commentator, String content, User receiver) {
        mCommentator = commentator;
        mContent = content;
        mReceiver = receiver;
    }
}
