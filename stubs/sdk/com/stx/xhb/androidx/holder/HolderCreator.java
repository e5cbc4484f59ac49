/*
 * Stand-in for the XBanner library (com.stx.xhb), not served by any registry: makes the holder
 * for each banner page, by a view type per position.
 */
package com.stx.xhb.androidx.holder;

public interface HolderCreator<VH extends ViewHolder> {

    VH createViewHolder(int viewType);

    int getViewType(int position);
}
