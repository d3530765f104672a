/*
 * Holds one row of total data usage: a byte count, a connection type stored as lowercase text, a
 * timestamp in seconds and a month label derived from that timestamp. DataCursorHandler converts
 * between this object and database rows. It reads plain rows as well as aggregate query results by
 * falling back to aggregate column names, and it writes a "month" column rebuilt from the
 * timestamp.
 */
package com.zalmevex.africa.selfcare.data.dto.data_consumption;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import app.main.core.base.common.helper.util.CommonUtils;
import app.main.core.base.database.CursorHandler;
import app.main.core.base.util.Utility;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TotalBytesSet {

    final public long bytes;
    final public String source;
    final public long timestamp;
    final public String monthCode;

    public TotalBytesSet(long bytes, Source source, long timestamp) {
        this.bytes = bytes;
        // The enum is stored by its lowercase name, so WIFI is kept as "wifi"; getSource turns it
        // back through Source.value, which uppercases it first.
        this.source = source.name().toLowerCase();
        this.timestamp = timestamp;

        // timestamp is in seconds
        Date date = new Date();
        // Date expects milliseconds, so 90 seconds becomes 90000 ms here.
        date.setTime(timestamp * 1000);
        // "MMM" gives the short month name in the device's default locale and time zone, so the
        // same timestamp can give different labels on different devices.
        this.monthCode = new SimpleDateFormat("MMM").format(date);
    }

    public long getBytes() {
        return bytes;
    }

    public String getMonthCode() {
        return monthCode;
    }

    public Source getSource() {
        return Source.value(source);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public enum Source {
        WIFI, MOBILE, ALL, NONE;

        /**
         * Maps stored text back to a constant without throwing: null, empty or unrecognised text
         * all give NONE, and the match ignores case because the input is uppercased first.
         */
        public static Source value(String sourceText) {
            if (TextUtils.isEmpty(sourceText)) {
                return NONE;
            }
            try {
                return valueOf(sourceText.toUpperCase());
            } catch (IllegalArgumentException e) {
                return NONE;
            }
        }
    }

    public static class DataCursorHandler implements CursorHandler<TotalBytesSet> {

        public TotalBytesSet fromCursor(Cursor cursor) {
            if (CommonUtils.isCursorValid(cursor) == false) {
                return null;
            }
            // Tries "bytes" first, then "SUM(bytes)", then "AVG(bytes)", so the same handler can
            // read raw rows and results grouped with SUM or AVG, as long as the aggregate columns
            // are not aliased.
            Object data = CommonUtils.getColumnValue(cursor, "bytes");
            if (data == null) {
                data = CommonUtils.getColumnValue(cursor, "SUM(bytes)");
            }
            if (data == null) {
                data = CommonUtils.getColumnValue(cursor, "AVG(bytes)");
            }
            long bytes = Utility.toLong(data);

            Object sourceObj = CommonUtils.getColumnValue(cursor, "source");
            // A missing source column falls back to NONE instead of failing.
            String sourceStr = sourceObj == null ? Source.NONE.name() : String.valueOf(sourceObj);

            data = CommonUtils.getColumnValue(cursor, "timestamp");
            if (data == null) {
                // Grouped queries expose the timestamp as "MIN(timestamp)", which is read when
                // there is no plain column.
                data = CommonUtils.getColumnValue(cursor, "MIN(timestamp)");
            }
            long timestamp = Utility.toLong(data);

            return new TotalBytesSet(bytes, Source.value(sourceStr.toUpperCase()), timestamp);
        }

        @Override
        public ContentValues toContentValues(TotalBytesSet dataSet) {
            ContentValues contentValues = new ContentValues();
            long epoch = dataSet.getTimestamp();
            contentValues.put("timestamp", epoch);
            contentValues.put("bytes", dataSet.getBytes());
            // The month is computed again from the timestamp in the same way as the constructor,
            // not copied from monthCode, so both always use the same format.
            contentValues.put("source", dataSet.getSource().name().toLowerCase());
            Date date = new Date();
            date.setTime(epoch * 1000);
            String monthStr = new SimpleDateFormat("MMM").format(date);
            contentValues.put("month", monthStr);
            return contentValues;
        }
    }
}
