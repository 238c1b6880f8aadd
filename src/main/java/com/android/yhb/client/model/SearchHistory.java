/*
 * Records one search term with the time it was made, keyed by the term text for storage and
 * ordered newest first by searchTime.
 */
package com.android.yhb.client.model;

import xiaofei.library.comparatorgenerator.Criterion;
import xiaofei.library.comparatorgenerator.Order;
import xiaofei.library.datastorage.annotation.ClassId;
import xiaofei.library.datastorage.annotation.ObjectId;

@ClassId("searchhistory")
public class SearchHistory {
    @ObjectId
    private String item;
    /**
     * searchTime stays 0 until setSearchTime is called, since the constructor only sets item;
     * larger values sort first.
     */
    @Criterion(priority = 1, order = Order.DESCENDING)
    private long searchTime;

    public SearchHistory(String item) {
        this.item = item;
    }

    public String getItem() {

        return item;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }

    public void setItem(String item) {
        this.item = item;
    }
}
