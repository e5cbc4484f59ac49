/*
 * Holds one selectable option: an erpkey, a display name, a type string and a check flag that
 * starts false. Setting the flag on one option leaves the others unchanged, so single or multiple
 * choice is decided by the caller.
 */
package com.velsabex.qichetong.model.homepage.newcarsell;

public class SelectViewBean {

    private String erpkey;
    private String name;
    private String type;
    private boolean check;

    public String getErpkey() {
        return erpkey;
    }

    public void setErpkey(String erpkey) {
        this.erpkey = erpkey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
