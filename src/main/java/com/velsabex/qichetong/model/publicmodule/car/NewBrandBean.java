/*
 * Describes one car brand as offered for selection: a name and key, two image strings, a head
 * character and two integer codes. The head character is the same kind of key that BrandChooseBean
 * keeps for each group of brands.
 */
package com.velsabex.qichetong.model.publicmodule.car;

/**
 * <pre>
 *     desc   : 品牌
 * </pre>
 */
public class NewBrandBean {

    private String brandName;
    private String brandErpkey;
    //品牌 Logo
    private String logo;
    /**
     * Integer code that defaults to 0 when the source supplies no value.
     */
    private int activityScr;
    //是否为自营品牌
    private int isOwnBrand;
    //首字母
    private String headChar;
    /**
     * The icon is kept apart from logo; the two are set independently and nothing here falls back
     * from one to the other.
     */
    private String icon;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandErpkey() {
        return brandErpkey;
    }

    public void setBrandErpkey(String brandErpkey) {
        this.brandErpkey = brandErpkey;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getActivityScr() {
        return activityScr;
    }

    public void setActivityScr(int activityScr) {
        this.activityScr = activityScr;
    }

    public int getIsOwnBrand() {
        return isOwnBrand;
    }

    public void setIsOwnBrand(int isOwnBrand) {
        this.isOwnBrand = isOwnBrand;
    }

    public String getHeadChar() {
        return headChar;
    }

    public void setHeadChar(String headChar) {
        this.headChar = headChar;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
