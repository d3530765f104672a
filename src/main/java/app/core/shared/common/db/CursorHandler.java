package app.core.shared.common.db;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Maps an object of type T to and from a database row.
 */
public interface CursorHandler<T> {

    T fromCursor(Cursor cursor);

    ContentValues toContentValues(T object);
}
