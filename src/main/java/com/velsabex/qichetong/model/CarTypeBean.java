/*
 * Pairs a type name with a separate type code, both strings passed through unchanged by their
 * getters and setters.
 */
package com.velsabex.qichetong.model;

public class CarTypeBean {
    private String modelTypeName;  //汽车类型
    private String cModelType;

    public String getCModelType() {
        return cModelType;
    }

    public void setCModelType(String cModelType) {
        this.cModelType = cModelType;
    }

    public String getModelTypeName() {
        return modelTypeName;
    }

    public void setModelTypeName(String modelTypeName) {
        this.modelTypeName = modelTypeName;
    }
}
