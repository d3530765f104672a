/*
 * Named option with a default value and an updater that writes the option into a digest. Equality
 * and hashing rest on the key alone, so two options with the same key but different defaults are
 * equal.
 */
package app.imageoptions;

import android.text.TextUtils;

import optionupdate.DefaultUpdater;

import textutil.StringBuilderHelper;

public final class Option {

    public static final OptionUpdater DEFAULT_UPDATER = new DefaultUpdater(22);
    public final Object value;
    public final OptionUpdater updater;
    public final String key;
    /**
     * Filled lazily with the UTF-8 bytes of key by Options.updateDiskCacheKey; volatile makes the
     * cached array visible across threads.
     */
    public volatile byte[] keyBytes;


    public Option(String optionKey, Object defaultValue, OptionUpdater optionupdater) {
        // Null or empty keys are rejected, since equality and hashing depend on the key.
        if(TextUtils.isEmpty(optionKey))
            throw new IllegalArgumentException((new StringBuilder()).append("Must not be null or empty").toString());
        key = optionKey;
        value = defaultValue;
        updater = optionupdater;
    }

    public static Option of(Object defaultValue, String optionKey) {
        return new Option(optionKey, defaultValue, DEFAULT_UPDATER);
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj instanceof Option) {
            obj = (Option)obj;
            return key.equals(((Option) (obj)).key);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.appendAll(new StringBuilder("Option{key='"), key, "'}");
    }


}
