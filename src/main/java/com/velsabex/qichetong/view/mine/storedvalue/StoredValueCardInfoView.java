package com.velsabex.qichetong.view.mine.storedvalue;

/**
 * @description : 会员实体卡帮助View
 */
public interface StoredValueCardInfoView {

    /** 扫描后返回数据成功 */
    void onGetStoredValueCardScanCodeSuccess(Object o);

    /** 扫描后返回数据失败 */
    void onGetStoredValueCardScanCodeError(Throwable e);
}
