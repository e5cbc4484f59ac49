/*
 * Holds a title, content text and a boolean type flag for one entry, with plain accessors.
 */
package com.velsabex.qichetong.model.mine.setting;

public class SettingPermissionBean {

    private String content;
    private String title;
    private boolean type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * type is a boolean that defaults to false, so its getter uses the is prefix.
     */
    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
