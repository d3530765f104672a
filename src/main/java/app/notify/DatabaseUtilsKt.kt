/*
 * Drops Room FTS content sync triggers found in sqlite_master and wraps a Room query call.
 */
package app.notify

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Drops all Room FTS content sync triggers from the database.
 */
fun dropFtsSyncTriggers(db: SupportSQLiteDatabase) {
    // Names are gathered first and dropped only after the cursor closes, so the schema is not
    // altered while sqlite_master is being read.
    val triggerNames = mutableListOf<String>()
    db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
        while (cursor.moveToNext()) {
            triggerNames += cursor.getString(0)
        }
    }
    for (triggerName in triggerNames) {
        if (triggerName.startsWith("room_fts_content_sync_")) {
            db.execSQL("DROP TRIGGER IF EXISTS $triggerName")
        }
    }
}

fun query(db: androidx.room.RoomDatabase, sqLiteQuery: androidx.room.RoomSQLiteQuery): android.database.Cursor {
    return db.query(sqLiteQuery, null)
}
