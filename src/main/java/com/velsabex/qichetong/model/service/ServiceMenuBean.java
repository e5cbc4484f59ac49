/*
 * Menu entry fixed at construction: a title, content, an int resPic and an int verification, with
 * getters only.
 */
package com.velsabex.qichetong.model.service;

public class ServiceMenuBean {

    private String title;
    private String content;
    private int resPic;
    private int verification;

    /**
     * resPic and verification are both int, so swapping them still compiles; keep the argument
     * order.
     */
    public ServiceMenuBean(String title, String content, int resPic, int verification) {
        this.title = title;
        this.content = content;
        this.resPic = resPic;
        this.verification = verification;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getResPic() {
        return resPic;
    }

    public int getVerification() {
        return verification;
    }
}
