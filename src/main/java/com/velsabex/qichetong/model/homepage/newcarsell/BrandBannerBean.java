/*
 * Wraps a list of brands as one XBanner page, so a single banner slide can show a group of brands
 * instead of a single image.
 */
package com.velsabex.qichetong.model.homepage.newcarsell;

import com.stx.xhb.androidx.entity.SimpleBannerInfo;
import com.velsabex.qichetong.model.publicmodule.car.NewBrandBean;

import java.util.List;

/**
 * 品牌bean
 */
public class BrandBannerBean extends SimpleBannerInfo {

    private List<NewBrandBean> brandList;

    public List<NewBrandBean> getBrandList() {
        return brandList;
    }

    /**
     * Returns this, so a new page can be built and filled in one expression.
     */
    public BrandBannerBean setBrandList(List<NewBrandBean> brandList) {
        this.brandList = brandList;
        return this;
    }

    @Override
    public Object getXBannerUrl() {
        return "";
    }


}
