/*
 * Room entity for one row of translated_data: key is the primary key, so inserting an existing key
 * replaces its row; value may be null.
 */
package com.zalmevex.africa.selfcare.data.persistance

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One translated string, stored under its key. */
@Entity(tableName = TranslatedData.TABLE_NAME)
data class TranslatedData(
    @PrimaryKey
    @ColumnInfo(name = "key")
    val key: String,
    @ColumnInfo(name = "value")
    val value: String?
) {
    companion object {
        const val TABLE_NAME = "translated_data"
    }
}
