/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: the base
 * of search answers, with the error state of the search.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
