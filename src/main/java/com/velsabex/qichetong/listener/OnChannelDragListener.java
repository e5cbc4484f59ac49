/*
 * Adds a drag-start callback, given the item's view holder, to OnChannelListener.
 */
package com.velsabex.qichetong.listener;

import com.chad.library.adapter.base.BaseViewHolder;

public interface OnChannelDragListener extends OnChannelListener {

    void onStarDrag(BaseViewHolder viewHolder);
}
