package com.velsabex.qichetong.view.mine.storedvalue;

/**
 * @description : 会员实体卡帮助View
 */
public interface StoredValueCardView {

    /** 获取会员卡绑定信息成功 */
    void onGetStoredValueCardInfoSuccess(Object o);

    /** 获取会员卡绑定信息错误 */
    void onGetStoredValueCardInfoError(Throwable e);
}
