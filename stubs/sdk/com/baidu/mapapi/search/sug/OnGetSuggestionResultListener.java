/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: receives
 * suggestions.
 */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {

    void onGetSuggestionResult(SuggestionResult result);
}
