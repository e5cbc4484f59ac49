/*
 * Reports a stored-value list load, with an Object on success and a Throwable on failure.
 */
package com.velsabex.qichetong.view.mine.rights;

public interface StoredValueView {

    //加载成功
    void onGetStoredValueListSuccess(Object o);

    //加载失败
    void onGetStoredValueListError(Throwable e);

}
