/*
 * Stand-in for the Baidu map and location SDK (com.baidu), not served by any registry: a request
 * for place name suggestions.
 */
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {

    public SuggestionSearchOption keyword(String keyword) {
        return this;
    }

    public SuggestionSearchOption city(String city) {
        return this;
    }

    public SuggestionSearchOption citylimit(Boolean cityLimit) {
        return this;
    }
}
