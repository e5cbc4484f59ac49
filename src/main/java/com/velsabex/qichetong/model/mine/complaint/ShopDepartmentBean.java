/*
 * Pairs an erpkey with a name as two Strings; implementing Serializable lets instances go through
 * Java object serialization, since both fields are Strings.
 */
package com.velsabex.qichetong.model.mine.complaint;

import java.io.Serializable;

public class ShopDepartmentBean implements Serializable {

    private String erpkey;
    private String name;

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
}
