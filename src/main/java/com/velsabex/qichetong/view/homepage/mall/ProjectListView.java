/*
 * Adds a project list callback pair, giving an Object or a Throwable, to the callbacks inherited
 * from DefaultCarView.
 */
package com.velsabex.qichetong.view.homepage.mall;

import com.velsabex.qichetong.view.publicmodule.DefaultCarView;

public interface ProjectListView extends DefaultCarView {

    void onGetProjectListSuccess(Object result);
    void onGetProjectListError(Throwable e);

}
