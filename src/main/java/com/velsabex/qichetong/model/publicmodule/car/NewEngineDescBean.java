/*
 * Pairs an engine description's display name with its key. Both fields start as null and change
 * only through their setters.
 */
package com.velsabex.qichetong.model.publicmodule.car;

public class NewEngineDescBean {

    private String engineDescName;
    private String engineDescErpkey;

    public String getEngineDescName() {
        return engineDescName;
    }

    public void setEngineDescName(String engineDescName) {
        this.engineDescName = engineDescName;
    }

    public String getEngineDescErpkey() {
        return engineDescErpkey;
    }

    public void setEngineDescErpkey(String engineDescErpkey) {
        this.engineDescErpkey = engineDescErpkey;
    }
}
