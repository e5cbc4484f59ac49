/*
 * Holds an image, a title and weixin_num. weixin_num has a setter but no getter.
 */
package com.velsabex.qichetong.model;

public class CheyouBean {

    private String img;
    private String title;
    private String weixin_num;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeixin_num(String weixin_num) {
        this.weixin_num = weixin_num;
    }
}
