/*
 * Pairs a car model's display name with its key; both stay null until their setters run.
 */
package com.velsabex.qichetong.model.publicmodule.car;

/**
 * <pre>
 *     desc   : 车型
 * </pre>
 */
public class NewCarModelBean {

    private String carModleName;
    /**
     * The field is spelled like MemberCarBean's carModleErpkey, so a selected key can be passed
     * directly to that class's setCarModleErpkey.
     */
    private String carModleErpkey;

    public String getCarModleName() {
        return carModleName;
    }

    public void setCarModleName(String carModleName) {
        this.carModleName = carModleName;
    }

    public String getCarModleErpkey() {
        return carModleErpkey;
    }

    public void setCarModleErpkey(String carModleErpkey) {
        this.carModleErpkey = carModleErpkey;
    }
}
