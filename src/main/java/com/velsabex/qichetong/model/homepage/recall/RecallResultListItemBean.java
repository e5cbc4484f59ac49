/*
 * Holds one title and content pair for a recall result list, and it can be both serialized and
 * shown in a multi-item adapter. The three-argument constructor also writes the inherited
 * itemType, which the adapter uses to choose a layout. Title and content have no setters, so they
 * stay as passed in.
 */
package com.velsabex.qichetong.model.homepage.recall;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class RecallResultListItemBean extends MultiItemEntity implements Serializable {

    private String title;
    private String content;

    /**
     * This constructor leaves the inherited itemType at whatever MultiItemEntity starts it with,
     * so every row built this way gets the same layout.
     */
    public RecallResultListItemBean(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public RecallResultListItemBean(String title, String content, int itemType) {
        this.title = title;
        this.content = content;
        // Writes the protected field inherited from MultiItemEntity; for example, passing 1 for
        // headers and 2 for rows lets one adapter draw them differently.
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
