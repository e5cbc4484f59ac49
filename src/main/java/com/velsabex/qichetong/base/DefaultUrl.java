package com.velsabex.qichetong.base;

/**
 * Default pictures. The map markers are asset file names; the others are asset addresses for
 * the image loaders.
 */
public class DefaultUrl {

    public static final String BlueMoveCarUrl = "icon_blue_move_car.png";
    public static final String RedMoveCarUrl = "icon_red_move_car.png";
    public static final String RedLocationUrl = "icon_red_location.png";
    public static final String grayArrowUrl = "icon_gray_arrow.png";
    public static final String helpCarPicUrl = "icon_help_car.png";
    public static final String nullPicUrl = "icon_null.png";
    public static final String parkUrl = "icon_park.png";
    public static final String petrolStationUrl = "icon_petrol_station.png";

    public static final String brandImageUrl = "file:///android_asset/default_brand.png";

    /**
     * One picture per post of ConstantQuantity.advNameArray, in the same order.
     */
    public static final String[] advisersUrl = {
            "file:///android_asset/default_adviser_sale.png",
            "file:///android_asset/default_adviser_service.png",
            "file:///android_asset/default_adviser_insurance.png"
    };
}
