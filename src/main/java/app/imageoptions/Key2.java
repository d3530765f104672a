/*
 * Cache key that feeds itself into a MessageDigest and defines equality and hashing; offers a
 * shared UTF-8 charset.
 */
package app.imageoptions;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key2 {

    void updateDiskCacheKey(MessageDigest messagedigest);

    @Override
    boolean equals(Object obj);

    @Override
    int hashCode();

    Charset CHARSET_UTF8 = Charset.forName("UTF-8");
}
