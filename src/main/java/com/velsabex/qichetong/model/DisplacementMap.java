/*
 * Holds a displacement label with its lower and upper bounds, all strings with pass-through
 * accessors.
 */
package com.velsabex.qichetong.model;

public class DisplacementMap {

    private String displacement_name;  //排量名称
    /**
     * Min and max are kept as text, so numeric comparison needs parsing first; nothing checks that
     * min does not exceed max.
     */
    private String displacement_min;  //最小值
    private String displacement_max;  //最大值

    public String getDisplacement_name() {
        return displacement_name;
    }

    public void setDisplacement_name(String displacement_name) {
        this.displacement_name = displacement_name;
    }

    public String getDisplacement_min() {
        return displacement_min;
    }

    public void setDisplacement_min(String displacement_min) {
        this.displacement_min = displacement_min;
    }

    public String getDisplacement_max() {
        return displacement_max;
    }

    public void setDisplacement_max(String displacement_max) {
        this.displacement_max = displacement_max;
    }
}
