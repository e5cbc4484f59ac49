/*
 * Contract for a table's data: how many columns, and each column's cell strings.
 */
package com.velsabex.qichetong.tablelayout;

public interface TableAdapter {
    int getColumnCount();
    String[] getColumnContent(int position);
}
