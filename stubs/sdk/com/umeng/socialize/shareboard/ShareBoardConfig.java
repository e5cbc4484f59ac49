/*
 * Stand-in for the Umeng share and link SDK (com.umeng), not served by any registry: the look of
 * the share board.
 */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    String titleText;
    boolean indicatorVisibility = true;

    public ShareBoardConfig setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        this.indicatorVisibility = visible;
        return this;
    }

    public String getTitleText() {
        return titleText;
    }
}
