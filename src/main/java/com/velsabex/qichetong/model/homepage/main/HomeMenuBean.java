/*
 * Plain data holder for one home-page menu entry: an id and name, image and jump URLs, a key
 * value, a text color and two int flags, with getters and setters and no logic.
 */
package com.velsabex.qichetong.model.homepage.main;

import java.io.Serializable;

public class HomeMenuBean implements Serializable {

    /**
     * Every String field stays null until its setter runs.
     */
    private String id;
    private String name;
    /**
     * verification, textColor and requireLogin are primitive ints, so each reads 0 when never set.
     * The class itself gives no meaning to any of their values.
     */
    private int verification;
    private String imageUrl;
    /**
     * The text color is kept as an int, not a string, so it is never parsed here.
     */
    private int textColor;
    private String keyValue;
    private String jumpUrl;
    private int requireLogin;

    public int getRequireLogin() {
        return requireLogin;
    }

    public void setRequireLogin(int requireLogin) {
        this.requireLogin = requireLogin;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVerification() {
        return verification;
    }

    public void setVerification(int verification) {
        this.verification = verification;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
