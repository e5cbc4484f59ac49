/*
 * Wraps a list of RecallResultListItemBean entries behind a plain getter and setter, and marks the
 * wrapper itself Serializable.
 */
package com.velsabex.qichetong.model.homepage.recall;

import java.io.Serializable;
import java.util.List;

public class RecallResultItemBean implements Serializable {


    private List<RecallResultListItemBean> itemList;

    public List<RecallResultListItemBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<RecallResultListItemBean> itemList) {
        this.itemList = itemList;
    }
}
