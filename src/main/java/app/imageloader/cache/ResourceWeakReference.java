/*
 * Weak reference to a Country2 entry that can also hold its Resource strongly, so the resource
 * stays reachable after the entry is collected. The queue passed in receives this reference once
 * the entry is cleared.
 */
package app.imageloader.cache;

import app.checks.Preconditions;
import app.imageoptions.Key;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A {@link WeakReference} to a {@link Country2} that may also hold on to its {@link Resource}.
 */
public final class ResourceWeakReference extends WeakReference {
    public final Key key;
    public Resource resource;
    public final boolean isMemoryCacheable;

    public ResourceWeakReference(
            Key key,
            Country2 referent,
            ReferenceQueue queue,
            boolean isActiveResourceRetentionAllowed) {
        super(referent, queue);
        // The key is checked before use and stays fixed; the resource field is mutable.
        Preconditions.checkNotNull(key, "Argument must not be null");
        this.key = key;
        Resource retained;
        // The resource is kept only when the entry is cacheable and retention is allowed; in that
        // case a null resource fails the check. Otherwise the field is null.
        if (referent.isCacheable && isActiveResourceRetentionAllowed) {
            retained = referent.resource;
            Preconditions.checkNotNull(retained, "Argument must not be null");
        } else {
            retained = null;
        }
        this.resource = retained;
        isMemoryCacheable = referent.isCacheable;
    }
}
