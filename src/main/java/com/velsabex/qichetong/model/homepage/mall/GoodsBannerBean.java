/*
 * Holds the URL of a single goods banner image, and the bean can be serialized.
 */
package com.velsabex.qichetong.model.homepage.mall;

import java.io.Serializable;

public class GoodsBannerBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
