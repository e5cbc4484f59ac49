/*
 * Holds one payment channel's id, display name, an int icon value and a select flag, with plain
 * accessors.
 */
package com.velsabex.qichetong.model.mine.order;

public class PayChannelBean {

    private String channelId;
    private int icon;
    private String name;
    private boolean select;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * select defaults to false, and nothing here clears the flag on other channels when one is
     * set.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
