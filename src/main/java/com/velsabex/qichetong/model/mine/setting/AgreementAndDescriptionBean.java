/*
 * Pairs a title with its content, set once through the constructor and exposed only through
 * getters.
 */
package com.velsabex.qichetong.model.mine.setting;

public class AgreementAndDescriptionBean {

    private String content;
    private String title;

    /**
     * Takes the title first, then the content.
     */
    public AgreementAndDescriptionBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
