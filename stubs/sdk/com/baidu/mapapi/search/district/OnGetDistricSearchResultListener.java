/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: receives
 * district answers.
 */
package com.baidu.mapapi.search.district;

public interface OnGetDistricSearchResultListener {

    void onGetDistrictResult(DistrictResult result);
}
