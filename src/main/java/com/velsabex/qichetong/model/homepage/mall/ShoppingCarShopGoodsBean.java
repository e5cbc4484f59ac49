/*
 * Groups the shopping-cart goods of one shop. It holds the shop's key and name, the goods list, a
 * count, a total amount string, select-all and delete-all flags, and a delete count. Nothing here
 * computes any of these from the others, so callers that change the list must also update count,
 * total and flags themselves.
 */
package com.velsabex.qichetong.model.homepage.mall;

import java.util.List;

public class ShoppingCarShopGoodsBean {

    /**
     * The count is stored on its own and not derived from the list, so it can differ from the list
     * size unless the caller keeps the two in step.
     */
    private int count;
    private String shopErpkey;
    private String shopName;
    private List<ShoppingCarGoodsBean> shoppingCarGoodsBeanList;
    /**
     * The total is text, so the class does no summing; for example, items at "10.00" and "5.50"
     * only show "15.50" if the caller writes it.
     */
    private String totalAmount;
    /**
     * These two flags start false and are independent of each other and of the per-item state
     * inside the list.
     */
    private boolean allDel;
    private boolean allSelected;
    /**
     * This is an int that defaults to 0 and is updated only through its setter.
     */
    private int delCount;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getShopErpkey() {
        return shopErpkey;
    }

    public void setShopErpkey(String shopErpkey) {
        this.shopErpkey = shopErpkey;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<ShoppingCarGoodsBean> getShoppingCarGoodsBeanList() {
        return shoppingCarGoodsBeanList;
    }

    public void setShoppingCarGoodsBeanList(List<ShoppingCarGoodsBean> shoppingCarGoodsBeanList) {
        this.shoppingCarGoodsBeanList = shoppingCarGoodsBeanList;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public boolean isAllDel() {
        return allDel;
    }

    public void setAllDel(boolean allDel) {
        this.allDel = allDel;
    }

    public boolean isAllSelected() {
        return allSelected;
    }

    public void setAllSelected(boolean allSelected) {
        this.allSelected = allSelected;
    }

    public void setDelCount(int delCount) {
        this.delCount = delCount;
    }
}
