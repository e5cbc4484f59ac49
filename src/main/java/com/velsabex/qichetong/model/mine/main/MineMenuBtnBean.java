/*
 * Extends the home page menu button with a text colour and a red-dot flag. Its constructors pass
 * id, imageSrc, name and verification straight to the parent, and only the five-argument one also
 * stores a colour.
 */
package com.velsabex.qichetong.model.mine.main;

import com.velsabex.qichetong.model.homepage.main.HomeMeunBtnBean;

/**
 * The home page's menu button with a text colour and a red-dot flag.
 */
public class MineMenuBtnBean extends HomeMeunBtnBean {

    /**
     * An int colour value that stays 0 when the no-argument or four-argument constructor is used.
     */
    private int textColor;
    /**
     * Starts false and is changed only through setShowRed.
     */
    private boolean showRed;

    public MineMenuBtnBean() {
    }

    /**
     * Leaves textColor at 0, so a caller that needs a colour must call setTextColor afterwards.
     */
    public MineMenuBtnBean(String id, int imageSrc, String name, int verification) {
        super(id, imageSrc, name, verification);
    }

    /**
     * textColor comes before verification here, while the parent takes verification right after
     * name; for example new MineMenuBtnBean("id", icon, "name", color, 1) passes 1 as
     * verification, and swapping the last two ints compiles without error but stores the wrong
     * values.
     */
    public MineMenuBtnBean(String id, int imageSrc, String name, int textColor, int verification) {
        super(id, imageSrc, name, verification);
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isShowRed() {
        return showRed;
    }

    public void setShowRed(boolean showRed) {
        this.showRed = showRed;
    }
}
