package com.velsabex.qichetong.view.mine.storedvalue;

/**
 * @description : 选择车辆后显示车辆的信息
 */
public interface StoredSelectCarListView {

    /** 加载车辆的信息成功 */
    void onCarSuccess(String json);
    /** 加载车辆的信息失败 */
    void onCarError(Throwable e);

    /** 保存输入车牌值成功 */
    void addStoredCardCarNumSuccess(String json);
    /** 保存输入车牌值失败 */
    void addStoredCardCarNumError(Throwable e);

    /** 优惠券添加车牌成功 */
    void addCouponCarNumSuccess(String json);
    /** 优惠券添加车牌失败 */
    void addCouponCarNumError(Throwable e);
}
