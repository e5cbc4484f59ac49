/*
 * Holds one user row (date, name, phone, picture URL) and extends the adapter library's
 * MultiItemEntity, so it can be handed to a list adapter that picks a row layout by item type.
 */
package com.velsabex.qichetong.model.marketing;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Inherits the item-type support from MultiItemEntity; none of the fields below affect that type.
 */
public class InvitationUserBean extends MultiItemEntity {

    private String date;
    private String name;
    private String phone;
    /**
     * The picture location is stored as a plain string; nothing here checks its form.
     */
    private String picUrl;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
