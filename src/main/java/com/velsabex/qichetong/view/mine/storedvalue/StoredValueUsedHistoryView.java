package com.velsabex.qichetong.view.mine.storedvalue;

/**
 * @description : 会员卡使用记录View接口
 */
public interface StoredValueUsedHistoryView {

    /** 获取会员卡使用记录成功 */
    void onGetStoredValueCardUsedRecordListSuccess(Object o);

    /** 获取会员卡使用记录错误 */
    void onGetStoredValueCardUsedRecordListError(Throwable e);
}
