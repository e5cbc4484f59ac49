/*
 * One result callback taking a String, and an error callback that receives no cause.
 */
package com.velsabex.qichetong.view.mine.rights;

/**
 * 查询财务报表
 */
public interface CJBBFView {

     void getCJBBF(String obj);

     void getCJBBFError();
}
