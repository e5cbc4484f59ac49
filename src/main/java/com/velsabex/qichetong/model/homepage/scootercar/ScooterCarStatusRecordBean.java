/*
 * Pairs a date String with a list of String lists; getItemList returns the stored reference rather
 * than a copy, so a caller's edits to the rows change this bean as well.
 */
package com.velsabex.qichetong.model.homepage.scootercar;

import java.util.List;

public class ScooterCarStatusRecordBean {

    private String date;
    private List<List<String>> itemList;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<List<String>> getItemList() {
        return itemList;
    }

    public void setItemList(List<List<String>> itemList) {
        this.itemList = itemList;
    }
}
