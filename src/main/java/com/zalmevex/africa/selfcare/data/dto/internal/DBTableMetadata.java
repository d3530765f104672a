/*
 * Holds one table's create statement and its column names as two plain mutable fields.
 */
package com.zalmevex.africa.selfcare.data.dto.internal;

/**
 * The DAO to store create query and columns of a table
 */
public class DBTableMetadata {

    public String[] columns;
    public String createquery;

    public DBTableMetadata() {
    }

    public String[] getColumns() {
        return columns;
    }

    public String getCreatequery() {
        return createquery;
    }

    public void setColumns(String[] columns) {
        this.columns = columns;
    }

    public void setCreatequery(String createquery) {
        this.createquery = createquery;
    }

    /**
     * String keys for the same two values; the key createQuery is spelled with a capital Q, unlike
     * the field createquery.
     */
    public interface Key {
        String createQuery = "createQuery";
        String columns = "columns";
    }
}
