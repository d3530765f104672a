/*
 * Result of a total-usage query: the usage rows found, together with the earliest timestamp known
 * for usage.
 */
package com.zalmevex.africa.selfcare.data.dto.data_consumption.response;

import com.zalmevex.africa.selfcare.data.dto.data_consumption.TotalBytesSet;

import java.util.List;

public class TotalBytesDbResponse {

    /**
     * The list is stored by reference, so changes made by the caller afterwards are visible
     * through getList.
     */
    final public List<TotalBytesSet> list;
    /**
     * This is kept apart from the list, so it can be earlier than any row the list contains.
     */
    final public long oldestTimestamp;

    public TotalBytesDbResponse(List<TotalBytesSet> list, long oldestTimestamp) {

        this.list = list;
        this.oldestTimestamp = oldestTimestamp;
    }

    public List<TotalBytesSet> getList() {
        return list;
    }

    /**
     * @return returns the oldest timestamp when data usage become started
     */
    public long getOldestTimestamp() {
        return oldestTimestamp;
    }
}
