/*
 * Holds a picture entry as three Strings with plain accessors. It implements Serializable, and
 * because every field is a String it serializes without extra work.
 */
package com.velsabex.qichetong.model.homepage.insured;

import java.io.Serializable;

public class InsuredSettingPicBean implements Serializable {

    private String title;
    /**
     * type here is a String, unlike the boolean type fields in InsuredCarModelBean and the quoted
     * price beans.
     */
    private String type;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
