/*
 * Holds one user with a head string, an introduce string, a userLogicId and a userName, each set
 * and read through a plain getter and setter.
 */
package com.velsabex.qichetong.model.mine.fansandconcern;

public class User {

    private String head;
    private String introduce;
    /**
     * A string id, compared with equals; it is null until setUserLogicId is called.
     */
    private String userLogicId;
    private String userName;

    /**
     * Returns the stored string as is; no default is supplied when it is null.
     */
    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getUserLogicId() {
        return userLogicId;
    }

    public void setUserLogicId(String userLogicId) {
        this.userLogicId = userLogicId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
