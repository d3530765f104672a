/*
 * Supplies the concrete AppDatabase that Room.databaseBuilder(...).build() instantiates. It
 * creates and drops the one translated_data table, opens SQLite through the factory in Room's
 * configuration, and implements TranslatedDataDao with compiled statements run inside
 * transactions. During build Room calls createOpenHelper and createInvalidationTracker. When the
 * file is first opened, onOpen stores the database and starts invalidation tracking.
 */
package com.zalmevex.africa.selfcare.data.persistance

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * Written by hand in place of the class Room's annotation processor generates (this build runs no
 * processor): Room.databaseBuilder(...).build() loads it by the name AppDatabase_Impl.
 * It must follow the @Database/@Entity/@Dao declarations beside it.
 */
class AppDatabase_Impl : AppDatabase() {

    /**
     * Built on the first translatedDataDao() call and then reused, so each database instance hands
     * out one DAO object.
     */
    private val translatedDataDao: TranslatedDataDao by lazy {
        object : TranslatedDataDao {
            override fun deleteAll() {
                assertNotSuspendingTransaction()
                val statement = openHelper.writableDatabase
                    .compileStatement("DELETE FROM ${TranslatedData.TABLE_NAME}")
                // The transaction starts only after the statement compiles. The finally block ends
                // the transaction and closes the statement even when the delete throws, and
                // without setTransactionSuccessful the delete is rolled back.
                beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    setTransactionSuccessful()
                } finally {
                    endTransaction()
                    statement.close()
                }
            }

            override fun insertAll(translations: List<TranslatedData>) {
                assertNotSuspendingTransaction()
                val statement = openHelper.writableDatabase
                    .compileStatement("INSERT OR REPLACE INTO `${TranslatedData.TABLE_NAME}` (`key`, `value`) VALUES (?, ?)")
                beginTransaction()
                try {
                    for (translation in translations) {
                        statement.bindString(1, translation.key)
                        // A null value is bound as SQL NULL, which the value column allows. The
                        // one compiled statement is rebound for each row, and INSERT OR REPLACE
                        // overwrites the row of a key already stored.
                        translation.value?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
                        statement.executeInsert()
                    }
                    // All rows commit together. An exception on any row skips this line, so
                    // endTransaction rolls back the rows already inserted; an empty list commits
                    // nothing.
                    setTransactionSuccessful()
                } finally {
                    endTransaction()
                    statement.close()
                }
            }
        }
    }

    override fun translatedDataDao(): TranslatedDataDao = translatedDataDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 1 here matches the version in AppDatabase's @Database annotation.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(CREATE_TRANSLATED_DATA)
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `${TranslatedData.TABLE_NAME}`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) {}

            override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Accepts the schema found on open without comparing its columns.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * Tracks changes to translated_data only, the one table this database declares.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, TranslatedData.TABLE_NAME)

    override fun clearAllTables() {
        super.assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            db.execSQL("DELETE FROM `${TranslatedData.TABLE_NAME}`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // Runs after the transaction ends. VACUUM is skipped while a caller's transaction is
            // still open, because SQLite does not allow VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    private companion object {
        const val CREATE_TRANSLATED_DATA =
            "CREATE TABLE IF NOT EXISTS `translated_data` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))"
        const val IDENTITY_HASH = "translated_data_v1"
    }
}
