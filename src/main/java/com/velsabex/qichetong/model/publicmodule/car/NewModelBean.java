/*
 * Pairs a modelName with its modelErpkey string. Both start null and change only through the
 * setters, which apply no checks.
 */
package com.velsabex.qichetong.model.publicmodule.car;

public class NewModelBean {

    private String modelErpkey;
    private String modelName;

    public String getModelErpkey() {
        return modelErpkey;
    }

    public void setModelErpkey(String modelErpkey) {
        this.modelErpkey = modelErpkey;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}
