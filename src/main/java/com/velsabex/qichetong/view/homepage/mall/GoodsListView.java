/*
 * Adds goods list callbacks (Object result) and TigerH5 callbacks (String result) to the
 * DefaultCarView callbacks, which implementers must also supply.
 */
package com.velsabex.qichetong.view.homepage.mall;

import com.velsabex.qichetong.view.publicmodule.DefaultCarView;

public interface GoodsListView extends DefaultCarView {

    void onGetGoodsListSuccess(Object result);
    void onGetGoodsListError(Throwable e);

    void onGetTigerH5Success(String result);
    void onGetTigerH5Error(Throwable e);

}
