/*
 * Holds option values in an ArrayMap2 keyed by Option. Equality, hashing and the disk cache key
 * all come from that map, and lookups fall back to each option's default.
 */
package app.imageoptions;

import cachemap.ArrayMap2;
import collection.SimpleMap;

import java.security.MessageDigest;

public final class Options implements Key2 {

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return (new StringBuilder("Options{values=")).append(values).append("}").toString();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messagedigest) {
        // Entries are fed in map order, so the digest depends on that order as well as on the
        // contents.
        for(int i = 0; i < values.size; i++) {
            Option option = (Option)values.keyAt(i);
            Object value = values.valueAt(i);
            OptionUpdater optionupdater = option.updater;
            if(option.keyBytes == null)
                option.keyBytes = option.key.getBytes(Key2.CHARSET_UTF8);
            optionupdater.update(option.keyBytes, value, messagedigest);
        }

    }

    public final Object get(Option option) {
        SimpleMap simpleArrayMap = values;
        // An option stored in values wins even if its stored value is null; only absent options
        // fall back to option.value.
        if(simpleArrayMap.containsKey(option))
            return simpleArrayMap.get(option);
        else
            return option.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj instanceof Options) {
            obj = (Options)obj;
            return values.equals(((Options) (obj)).values);
        } else {
            return false;
        }
    }

    public final ArrayMap2 values = new ArrayMap2(0);
}
