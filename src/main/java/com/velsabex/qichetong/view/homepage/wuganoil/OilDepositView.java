/*
 * Six success/error pairs for the deposit screen: oil price, card list, record saving, share, sign
 * status and deposit price. Successes pass untyped Objects and failures pass Throwables.
 */
package com.velsabex.qichetong.view.homepage.wuganoil;

public interface OilDepositView {
    /*获取五杆油价成功*/
    void onGetTodayOilSuccess(Object object);

    /*获取五杆油价失败*/
    void onGetTodayOilError(Throwable e);

    /*获取加油卡列表成功*/
    void onGetOilCardListSuccess(Object object);

    /*获取加油卡列表失败*/
    void onGetOilCardListError(Throwable e);

    /*保存加油记录成功*/
    void onSaveOilRecordSuccess(Object object);

    /*保存加油记录失败*/
    void onSaveOilRecordError(Throwable e);

    /*获取定向积分成功*/
    void onGetOilShareSuccess(Object object);

    /*获取定向积分失败*/
    void onGetOilShareError(Throwable e);

    /**
     * Sign status result arrives untyped, so the implementer casts it.
     */
    void onGetOilIsSignSuccess(Object object);

    void onGetOilIsSignError(Throwable e);

    /**
     * Deposit price arrives as an untyped Object, paired with a Throwable failure.
     */
    void onGetOilDepositPriceSuccess(Object object);

    void onGetOilDepositPriceError(Throwable e);
}
