/*
 * Groups the new-car goods that belong to one series under that series' name. The list is stored
 * and returned by reference, so changes made through the getter affect this bean, and it is null
 * until set.
 */
package com.velsabex.qichetong.model.homepage.newcarsell;

import java.util.List;

public class NewCarSellSeriesBean {

    private List<NewCarGoodsBean> carGoodsBeanList;
    private String seriesName;

    public List<NewCarGoodsBean> getCarGoodsBeanList() {
        return carGoodsBeanList;
    }

    public void setCarGoodsBeanList(List<NewCarGoodsBean> carGoodsBeanList) {
        this.carGoodsBeanList = carGoodsBeanList;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }
}
