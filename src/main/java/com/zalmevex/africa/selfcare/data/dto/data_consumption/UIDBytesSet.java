/*
 * Holds per-app data usage: an id-and-name pair, the bytes recorded at one timestamp and an
 * optional total filled in from a SUM query. DataCursorHandler builds objects from rows and turns
 * them back into insertable values. SumBytesDescComparator orders entries by that total, largest
 * first.
 */
package com.zalmevex.africa.selfcare.data.dto.data_consumption;

import android.content.ContentValues;
import android.database.Cursor;

import app.main.core.base.common.helper.util.CommonUtils;
import app.main.core.base.database.CursorHandler;
import app.main.core.base.util.Utility;

import java.util.Comparator;

public class UIDBytesSet {

    public final UIDSet uidSet;
    private final long bytes;
    private final long timestamp;
    /**
     * This is the only mutable field. It is set after construction from the "SUM(bytes)" column
     * and stays 0 otherwise. It is never persisted.
     */
    private long sumBytes;

    public UIDBytesSet(UIDSet uidSet, long bytes, long timestamp) {
        this.uidSet = uidSet;
        this.bytes = bytes;
        this.timestamp = timestamp;
    }

    public long getBytes() {
        return bytes;
    }

    /**
     * @return summation of bytes
     */
    public long getSumBytes() {
        return sumBytes;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public UIDSet getUidSet() {
        return uidSet;
    }

    public void setSumBytes(long bytes) {
        this.sumBytes = bytes;
    }

    public enum Source {
        WIFI, MOBILE;
    }

    public static class DataCursorHandler implements CursorHandler<UIDBytesSet> {

        public UIDBytesSet fromCursor(Cursor cursor) {
            if (CommonUtils.isCursorValid(cursor) == false) {
                return null;
            }
            // A grouped query exposes the timestamp as "MIN(timestamp)", so that column is tried
            // when there is no plain column.
            Object data = CommonUtils.getColumnValue(cursor, "timestamp");
            if (data == null) {
                data = CommonUtils.getColumnValue(cursor, "MIN(timestamp)");
            }

            String uid = Utility.toText(CommonUtils.getColumnValue(cursor, "uid"));
            String name = Utility.toText(CommonUtils.getColumnValue(cursor, "name"));
            long bytes = Utility.toLong(CommonUtils.getColumnValue(cursor, "bytes"));
            long timestamp = Utility.toLong(data);
            // Only grouped queries produce this column. On plain rows it is absent, and what
            // sumBytes becomes then depends on Utility.toLong.
            long sumBytes = Utility.toLong(CommonUtils.getColumnValue(cursor, "SUM(bytes)"));

            UIDBytesSet uidBytesSet = new UIDBytesSet(new UIDSet(Utility.toUid(uid), name), bytes, timestamp);
            uidBytesSet.setSumBytes(sumBytes);
            return uidBytesSet;
        }

        @Override
        public ContentValues toContentValues(UIDBytesSet dataSet) {
            ContentValues contentValues = new ContentValues();
            // uid and timestamp are written as strings through concatenation, while bytes is
            // written as a long.
            contentValues.put("uid", "" + dataSet.getUidSet().getUid());
            contentValues.put("name", dataSet.getUidSet().getName());
            // sumBytes is not written here, so it is lost on a save and reload.
            contentValues.put("timestamp", "" + dataSet.getTimestamp());
            contentValues.put("bytes", dataSet.getBytes());
            return contentValues;
        }
    }

    /**
     * for the sorting of byte set
     */
    final static public class SumBytesDescComparator implements Comparator<UIDBytesSet> {
        @Override
        public int compare(UIDBytesSet left, UIDBytesSet right) {
            // Compares the values directly instead of subtracting them, so large totals cannot
            // overflow. With left 500 and right 200 the result is -1, so left sorts first.
            if (left.getSumBytes() > right.getSumBytes()) {
                return -1;
            } else if (left.getSumBytes() < right.getSumBytes()) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
