/*
 * Holds one news action: an int type code, its display name and a content string. Type reads as 0
 * until set, and its name is stored separately rather than derived from the code.
 */
package com.velsabex.qichetong.model.homepage.news;

public class NewsActionBean {

    private String content;
    private int type;
    private String typeName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
