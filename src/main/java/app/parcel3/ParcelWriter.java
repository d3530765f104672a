/*
 * Writes and reads length-prefixed field records in a Parcel: an int length, an int field number,
 * then the payload. The length counts from the record start to the next record start. writeField
 * opens records and backfills lengths, seekToField hops between records within start and end, and
 * createNested starts a child writer that shares the three caches.
 */
package app.parcel3;

import app.collection.SimpleMap;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelWriter extends BaseViewModelFragment {
    public final Parcel parcel;
    public final int start;
    public final int end;
    public int position;
    public final String prefix;
    /**
     * Maps each field number to the parcel offset of its record header; a repeated number
     * overwrites its entry.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * -1 means no record is open yet, so the first writeField has no length to backfill.
     */
    public int lastFieldIndex = -1;
    public int currentKey = -1;

    public ParcelWriter(Parcel parcel, int start, int end, String prefix, SimpleMap readCache, SimpleMap writeCache, SimpleMap classCache) {
        super(readCache, writeCache, classCache);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.prefix = prefix;
    }

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new SimpleMap(0), new SimpleMap(0), new SimpleMap(0));
    }

    @Override
    public final ParcelWriter createNested() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int i = this.position;
        // While nothing has been read, the child's end is this writer's end; otherwise it is the
        // start of the next record.
        if (i == this.start) {
            i = this.end;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.prefix);
        sb.append("  ");
        return new ParcelWriter(parcel, dataPosition, i, sb.toString(), this.readCache, this.writeCache, this.classCache);
    }

    @Override
    public final boolean seekToField(int fieldNumber) {
        while (this.position < this.end) {
            int i = this.currentKey;
            if (i == fieldNumber) {
                return true;
            }
            // Keys are compared by their decimal text. For example, current key 7 while seeking 5
            // ends the search with false.
            if (String.valueOf(i).compareTo(String.valueOf(fieldNumber)) > 0) {
                return false;
            }
            Parcel parcel = this.parcel;
            parcel.setDataPosition(this.position);
            int readInt = parcel.readInt();
            this.currentKey = parcel.readInt();
            // The length covers the header as well, so adding it lands on the next record.
            this.position += readInt;
        }
        return this.currentKey == fieldNumber;
    }

    @Override
    public final void writeField(int fieldNumber) {
        int i = this.lastFieldIndex;
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel = this.parcel;
        if (i >= 0) {
            int fieldStart = sparseIntArray.get(i);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(fieldStart);
            // Example: a record opened at 100 with 12 payload bytes leaves the position at 120, so
            // 20 is written at 100 and writing resumes at 120.
            parcel.writeInt(dataPosition - fieldStart);
            parcel.setDataPosition(dataPosition);
        }
        this.lastFieldIndex = fieldNumber;
        sparseIntArray.put(fieldNumber, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(fieldNumber);
    }
}
