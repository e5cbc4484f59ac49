/*
 * Plain holder for one display name in the word-wrap layout; the name is stored and returned
 * unchanged, and it may be null.
 */
package com.velsabex.qichetong.ui.view.zqrview.wordwrap.model;

/**
 * 自动换行布局的数据：显示的名称
 */
public class WordWrapBean {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
