/*
 * A usage filter that pairs its display label with the SqliteQuery used to fetch the matching
 * data.
 */
package com.zalmevex.africa.selfcare.data.dto.data_consumption.filters;

import app.main.core.base.database.SqliteQuery;

public class SqliteFilterSet extends BaseFilterSet {

    final private SqliteQuery query;

    public SqliteFilterSet(String displayText, SqliteQuery query) {
        super(displayText);
        this.query = query;
    }

    /**
     * Returns the query given at construction. The field is final, so the query reference never
     * changes.
     */
    public SqliteQuery getQuery() {
        return query;
    }

    @Override
    public boolean equals(BaseFilterSet filterSet) {
        return false;
    }

    @Override
    public void merge(BaseFilterSet filterSet) {

    }
}
