/*
 * Callbacks for a pager navigator: scroll progress, scroll state, page selection, data changes,
 * and attach or detach from the indicator.
 */
package com.velsabex.qichetong.ui.publicmodule.view.newui.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void notifyDataSetChanged();

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();
}
