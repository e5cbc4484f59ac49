/*
 * Holds a home goods activity's name and its numeric type, which reads as 0 until it is filled.
 * The bean is Serializable.
 */
package com.velsabex.qichetong.model.homepage.main;

import java.io.Serializable;

public class HomeGoodsActivityBean implements Serializable {

    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
