/*
 * Holds one home-page activity image URL, and it can be passed through Java serialization.
 */
package com.velsabex.qichetong.model.homepage.main;

import java.io.Serializable;

public class HomeActivityBean implements Serializable {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
