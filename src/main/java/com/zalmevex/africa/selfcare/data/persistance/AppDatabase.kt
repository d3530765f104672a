package com.zalmevex.africa.selfcare.data.persistance

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The app's Room database. View models receive it through their factories; the language worker
 * clears the stored translations through translatedDataDao().
 */
@Database(entities = [TranslatedData::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun translatedDataDao(): TranslatedDataDao

    companion object {
        const val DATABASE_NAME = "selfcare-db"

        @Volatile
        private var instance: AppDatabase? = null

        /** One database per process, opened on the application context. */
        @JvmStatic
        fun getInstance(context: Context): AppDatabase {
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    DATABASE_NAME
                ).fallbackToDestructiveMigration().build().also { instance = it }
            }
        }
    }
}
