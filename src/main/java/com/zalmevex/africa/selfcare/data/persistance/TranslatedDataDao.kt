package com.zalmevex.africa.selfcare.data.persistance

import androidx.room.Dao
import androidx.room.Query

@Dao
interface TranslatedDataDao {
    @Query("DELETE FROM translated_data")
    fun deleteAll()
}
