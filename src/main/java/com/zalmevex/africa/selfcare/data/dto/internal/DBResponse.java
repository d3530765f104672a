/*
 * Carries the outcome of a database operation back to its caller: a typed payload, one row id or
 * several, an affected-row count and an error message. Every field is public and also has a getter
 * and a setter. A new instance starts with zero counts and null references.
 */
package com.zalmevex.africa.selfcare.data.dto.internal;

/**
 * This model is to handle responses for database query results
 *
 * @param <T> type of the returned data
 */
public class DBResponse<T> {

    /**
     * Payload field, reached through getData and setData even though the field itself is named t.
     */
    public T t;
    public long rowId;
    public long[] rowIds;
    public int rowsAffected;
    public String errorMessage;

    public DBResponse() {
    }

    public T getData() {
        return t;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public long getRowId() {
        return rowId;
    }

    public long[] getRowIds() {
        return rowIds;
    }

    public int getRowsAffected() {
        return rowsAffected;
    }

    public void setData(T data) {
        this.t = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setRowIds(long[] rowIds) {
        this.rowIds = rowIds;
    }

    public void setRowsAffected(int rowsAffected) {
        this.rowsAffected = rowsAffected;
    }
}
