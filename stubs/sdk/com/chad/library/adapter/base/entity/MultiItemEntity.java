/*
 * Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), not served by any registry:
 * the base of list items that carry a row type for BaseMultiItemQuickAdapter.
 */
package com.chad.library.adapter.base.entity;

public class MultiItemEntity {

    protected int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
