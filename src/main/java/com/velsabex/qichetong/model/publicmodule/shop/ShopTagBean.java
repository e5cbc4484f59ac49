/*
 * A Serializable tag with dictValue, id and type Strings, held in ShopBean's shopTagList. It must
 * stay Serializable for a ShopBean with tags to be written.
 */
package com.velsabex.qichetong.model.publicmodule.shop;

import java.io.Serializable;

public class ShopTagBean implements Serializable {

    private String dictValue;
    private String id;
    private String type;

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
