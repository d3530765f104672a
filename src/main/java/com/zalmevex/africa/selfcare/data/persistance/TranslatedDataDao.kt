package com.zalmevex.africa.selfcare.data.persistance

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TranslatedDataDao {
    @Query("DELETE FROM translated_data")
    fun deleteAll()

    /** Keeps the fetched translations, each replacing the one stored under its key. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(translations: List<TranslatedData>)
}
