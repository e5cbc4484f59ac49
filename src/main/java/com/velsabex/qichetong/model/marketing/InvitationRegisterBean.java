/*
 * Holds one record with an int id, a string status, a boolean type flag and gift details
 * (giftName, num, rewardType), filled in through setters.
 */
package com.velsabex.qichetong.model.marketing;

public class InvitationRegisterBean {

    /**
     * A primitive int, so an id that was never set reads back as 0, not null.
     */
    private int id;
    private String status;
    /**
     * A boolean exposed through isType rather than getType, following the JavaBeans rule for
     * boolean accessors; it is false until set.
     */
    private boolean type;
    private String giftName;
    private int num;
    private String rewardType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRewardType(String rewardType) {
        this.rewardType = rewardType;
    }
}
