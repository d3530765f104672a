/*
 * A query filter that also records the start and end timestamps of the period it covers, alongside
 * the label and query.
 */
package com.zalmevex.africa.selfcare.data.dto.data_consumption.filters;

import app.main.core.base.database.SqliteQuery;

public class UIDByteFilterSet extends SqliteFilterSet {

    /**
     * The range is stored exactly as given. Nothing here checks that the start is before the end
     * or fixes the time unit.
     */
    final private long startTimestamp;
    final private long endTimestamp;

    public UIDByteFilterSet(String displayText, SqliteQuery query, long startTimestamp, long endTimestamp) {
        super(displayText, query);
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }
}
