/*
 * Pairs a type string with a typeName string; both are null until set.
 */
package com.velsabex.qichetong.model.mine.complaint;

public class ComplainTypeBean {

    private String type;
    private String typeName;

    /**
     * A string, so match it with equals rather than ==.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
