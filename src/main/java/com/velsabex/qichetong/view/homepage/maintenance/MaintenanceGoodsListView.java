/*
 * Reports the maintenance goods list as an untyped Object or a Throwable, alongside DefaultCarView
 * callbacks.
 */
package com.velsabex.qichetong.view.homepage.maintenance;

import com.velsabex.qichetong.view.publicmodule.DefaultCarView;

public interface MaintenanceGoodsListView extends DefaultCarView {
    void onGetMaintenanceGoodsListSuccess(Object object);

    void onGetMaintenanceGoodsListError(Throwable throwable);
}
