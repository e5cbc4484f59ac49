/*
 * Holds a title and content with getters only; both stay null unless filled reflectively.
 */
package com.velsabex.qichetong.model.vip;

public class VipGrowGeZeBean {

    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
