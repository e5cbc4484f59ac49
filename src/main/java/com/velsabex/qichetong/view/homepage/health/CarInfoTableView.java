/*
 * Two callbacks receive untyped data, and their error methods take no argument, so no failure
 * cause reaches the implementer.
 */
package com.velsabex.qichetong.view.homepage.health;

public interface CarInfoTableView {
    public void getTable(Object data);
    public void getTableError();
    public void getResult(Object data);
    public void getResultError();
}
