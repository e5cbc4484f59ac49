/*
 * Binds the quick-help screen's title, map, counters, news strip and three action layouts into
 * fields of a FastHelpActivity. Taps on the refresh button, the three layouts and the back control
 * are forwarded to its onClick(View). Each view is found by id under the source root and cast to
 * its declared type, including a Baidu MapView and the app's NewsScrollView. A missing or mistyped
 * view throws during construction. unbind clears every field, removes the five listeners and nulls
 * the target, so a second call throws.
 */
package com.velsabex.qichetong.ui.homepage.activity.roadside;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.velsabex.qichetong.R;
import com.velsabex.qichetong.ui.publicmodule.view.NewsScrollView;

/**
 * 快速求助Activity注解
 */

public class FastHelpActivity_ViewBinding<T extends FastHelpActivity> implements Unbinder{

    /**
     * The activity being bound. It is set to null by unbind to mark the binding as released.
     */
    protected T target;
    /**
     * These five private views hold each click source so unbind can detach its listener.
     */
    private View refreshBtnView;
    private View fieldServiceLayoutView;
    private View controlCenterLayoutView;
    private View mineHistoryLayoutView;
    private View commonBackView;

    @UiThread
    public FastHelpActivity_ViewBinding(final T target, View source){
        this.target = target;
        View view;
        target.commonTitle = Utils.findRequiredViewAsType(source,R.id.common_title,"field 'commonTitle'",TextView.class);
        // This class only stores the MapView reference and calls none of its lifecycle methods.
        target.mapView = Utils.findRequiredViewAsType(source,R.id.map_view,"field 'mapView'", MapView.class);
        target.topViewLayout = Utils.findRequiredViewAsType(source,R.id.top_view_layout,"field 'topViewLayout'",LinearLayout.class);
        //距离我
        target.distanceNum = Utils.findRequiredViewAsType(source,R.id.distance_num,"field 'distanceNum'",TextView.class);
        //多少人在这里救援啦
        target.personNum = Utils.findRequiredViewAsType(source,R.id.person_num,"field 'personNum'",TextView.class);
        target.newsPic = Utils.findRequiredViewAsType(source,R.id.news_pic,"field 'newsPic'", ImageView.class);
        target.newsScrollView = Utils.findRequiredViewAsType(source,R.id.news_scroll_view,"field 'newsScrollView'",
                NewsScrollView.class);

        // The refresh button is the only clickable view in the top area. The counters and news
        // views above are plain fields.
        view = Utils.findRequiredView(source,R.id.refresh_btn,"field 'refreshBtn' and method 'onClick'");
        target.refreshBtn = Utils.castView(view,R.id.refresh_btn,"field 'refreshBtn'", ImageView.class);
        refreshBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The whole field service layout is the tap target. Its icon and label below are bound as
        // plain fields without listeners.
        view = Utils.findRequiredView(source,R.id.field_service_layout,"field 'fieldServiceLayout' and method 'onClick'");
        target.fieldServiceLayout = Utils.castView(view,R.id.field_service_layout,"field 'fieldServiceLayout'",LinearLayout.class);
        fieldServiceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.fieldServicePic = Utils.findRequiredViewAsType(source,R.id.field_service_pic,"field 'fieldServicePic'",
                ImageView.class);
        target.fieldService = Utils.findRequiredViewAsType(source,R.id.field_service,"field 'fieldService'", TextView.class);

        // The control center layout follows the same pattern: a clickable layout, then its icon
        // and label as plain fields.
        view = Utils.findRequiredView(source,R.id.control_center_layout,"field 'controlCenterLayout' and method 'onClick'");
        target.controlCenterLayout = Utils.castView(view,R.id.control_center_layout,"field 'controlCenterLayout'", LinearLayout.class);
        controlCenterLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.controlCenterPic = Utils.findRequiredViewAsType(source,R.id.control_center_pic,"field 'controlCenterPic'",ImageView.class);
        target.controlCenter = Utils.findRequiredViewAsType(source,R.id.control_center,"field 'controlCenter'",TextView.class);

        // The history layout is the last of the three action layouts. All three forward to the
        // same onClick with the tapped layout as the argument.
        view = Utils.findRequiredView(source,R.id.mine_history_layout,"field 'mineHistoryLayout' and method 'onClick'");
        target.mineHistoryLayout = Utils.castView(view,R.id.mine_history_layout,"field 'mineHistoryLayout'", LinearLayout.class);
        mineHistoryLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mineHistoryPic = Utils.findRequiredViewAsType(source,R.id.mine_history_pic,"field 'mineHistoryPic'",ImageView.class);
        target.mineHistory = Utils.findRequiredViewAsType(source,R.id.mine_history,"field 'mineHistory'",TextView.class);

        // The back control is bound only for its click, with no activity field, so commonBackView
        // is its only handle.
        view = Utils.findRequiredView(source,R.id.common_back,"method 'onClick'");
        commonBackView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind(){
        T target = this.target;
        // target is null only after an earlier unbind, which makes a repeated call fail here.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field the constructor set is cleared, so the activity stops referring to its views.
        target.commonTitle = null;
        target.mapView = null;
        target.topViewLayout = null;
        target.distanceNum = null;
        target.personNum = null;
        target.newsPic = null;
        target.newsScrollView = null;
        target.refreshBtn = null;

        target.fieldServiceLayout = null;
        target.fieldServicePic = null;
        target.fieldService = null;

        target.controlCenterLayout = null;
        target.controlCenterPic = null;
        target.controlCenter = null;

        target.mineHistoryLayout = null;
        target.mineHistoryPic = null;
        target.mineHistory = null;

        // Five listeners are removed, matching the five set in the constructor. Each anonymous
        // listener holds target, so a view keeps a reference to the activity until its listener is
        // removed here.
        refreshBtnView.setOnClickListener(null);
        refreshBtnView = null;
        fieldServiceLayoutView.setOnClickListener(null);
        fieldServiceLayoutView = null;
        controlCenterLayoutView.setOnClickListener(null);
        controlCenterLayoutView = null;
        mineHistoryLayoutView.setOnClickListener(null);
        mineHistoryLayoutView = null;
        commonBackView.setOnClickListener(null);
        commonBackView = null;
        // Cleared last so the guard at the top rejects any later unbind.
        this.target = null;
    }

}
