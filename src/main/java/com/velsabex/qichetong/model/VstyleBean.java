/*
 * Pairs a logicid with a type label. logicid is stored as a String even though the sample shows
 * the number 0.
 */
package com.velsabex.qichetong.model;

/**
 * 车辆档次model
 */
public class VstyleBean {

    /**
     * logicid : 0
     * type : 进口
     */

    private String logicid;
    private String type;

    public String getLogicid() {
        return logicid;
    }

    public void setLogicid(String logicid) {
        this.logicid = logicid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
