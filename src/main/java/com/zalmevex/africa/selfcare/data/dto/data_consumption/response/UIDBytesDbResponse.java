/*
 * Result of a per-app usage query: the per-app entries found, together with the earliest usage
 * timestamp.
 */
package com.zalmevex.africa.selfcare.data.dto.data_consumption.response;

import com.zalmevex.africa.selfcare.data.dto.data_consumption.UIDBytesSet;

import java.util.List;

public class UIDBytesDbResponse {

    /**
     * The list is stored by reference, so sorting it later, for example with
     * SumBytesDescComparator, changes this response.
     */
    final public List<UIDBytesSet> list;
    final public long oldestTimestamp;

    public UIDBytesDbResponse(List<UIDBytesSet> list, long oldestTimestamp) {

        this.list = list;
        this.oldestTimestamp = oldestTimestamp;
    }

    public List<UIDBytesSet> getList() {
        return list;
    }

    public long getOldestTimestamp() {
        return oldestTimestamp;
    }
}
