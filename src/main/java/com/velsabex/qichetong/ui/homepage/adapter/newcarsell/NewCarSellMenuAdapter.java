/*
 * Reuses the shared menu adapter for this screen and overrides only the builder, so each menu
 * image is set to 100 by 100.
 */
package com.velsabex.qichetong.ui.homepage.adapter.newcarsell;

import com.velsabex.qichetong.model.publicmodule.MenuBtnBean;
import com.velsabex.qichetong.ui.publicmodule.adapter.MenuAdapter;

import java.util.List;

/**
 * 新车销售界面的菜单
 */

public class NewCarSellMenuAdapter extends MenuAdapter {
    public NewCarSellMenuAdapter(List<MenuBtnBean> btnList) {
        super(btnList);
    }

    @Override
    protected Builder getBuilder() {
        return new Builder().setImgH(100).setImgW(100);
    }
}
