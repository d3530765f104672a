/*
 * Entry-set view over a MultimapAsMap whose values are collections. Lookups and size read the
 * map's backingMap, while removals go to the owner's map and lower the owner's totalSize by the
 * size of each removed collection. removeAll and retainAll first try the generic paths and fall
 * back to per-element work only when those throw UnsupportedOperationException.
 */
package app.util2;

import app.notify.SetOperations;
import app.common.AsMapIterator;
import app.common.BaseSetView;
import app.text.HashUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView
    extends BaseSetView {
    public final MultimapAsMap backingMap;

    public EntrySetView(MultimapAsMap multimapAsMap) {
        super(2);
        backingMap = multimapAsMap;
    }

    @Override
    public final void clear() {
        backingMap.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        Collection entries = backingMap.backingMap.entrySet();
        // getClass() is a null check kept outside the try, so a null entry set throws instead of
        // reading as not contained.
        entries.getClass();
        try {
            // An argument that makes the set throw ClassCastException or NullPointerException is
            // treated as absent.
            return entries.contains(obj);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    @Override
    public final boolean isEmpty() {
        return backingMap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new AsMapIterator(backingMap);
    }

    @Override
    public final boolean remove(Object obj) {
        // Checking contains first guarantees that obj is an entry before the cast below, and
        // returns false for anything not present.
        if (!contains(obj)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        BaseBindingFragment3 baseBindingFragment3 = backingMap.owner;
        Object key = entry.getKey();
        Map map = baseBindingFragment3.map;
        map.getClass();
        Collection collection = null;
        try {
            collection = (Collection) map.remove(key);
        } catch (ClassCastException | NullPointerException unused) {
        }
        // The size is read before clear(), so a key holding 3 values lowers totalSize by 3.
        if (collection != null) {
            int size = collection.size();
            collection.clear();
            baseBindingFragment3.totalSize -= size;
        }
        return true;
    }


    @Override
    public final boolean removeAll(Collection<?> collection) {
        collection.getClass();
        try {
            return SetOperations.removeAllImpl(this, collection);
        } catch (UnsupportedOperationException unused) {
            Iterator it = collection.iterator();
            boolean changed = false;
            while (it.hasNext()) {
                // The OR keeps changed true once any single removal has succeeded.
                changed |= remove(it.next());
            }
            return changed;
        }
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        collection.getClass();
        try {
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Sizes the set for a 0.75 load factor. Below 3, one is added, so 2 gives 3. From 3
            // the size is divided by 0.75 and 1 is added, so 10 gives 14. From 2^30 the size is
            // capped at Integer.MAX_VALUE.
            int size = collection.size();
            if (size < 3) {
                if (size < 0) {
                    throw new IllegalArgumentException(HashUtils.concat(52, size, "expectedSize cannot be negative but was: "));
                }
                size++;
            } else if (size < 1073741824) {
                size = (int) ((((float) size) / 0.75f) + 1.0f);
            } else {
                size = Integer.MAX_VALUE;
            }
            HashSet hashSet = new HashSet(size);
            Iterator<?> it = collection.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // Only entries actually present contribute their key, so retaining those keys
                // keeps exactly the matching entries.
                if (contains(next)) {
                    hashSet.add(((Map.Entry) next).getKey());
                }
            }
            BaseBindingFragment3 baseBindingFragment3 = backingMap.owner;
            OkHttpStack keySetView = baseBindingFragment3.keySetView;
            // The key-set view is created once and cached on the owner, where MultimapAsMap.keySet
            // shares it.
            if (keySetView == null) {
                keySetView = new OkHttpStack(baseBindingFragment3, baseBindingFragment3.map);
                baseBindingFragment3.keySetView = keySetView;
            }
            return keySetView.retainAll(hashSet);
        }
    }

    @Override
    public final int size() {
        // Counts keys, not values.
        return backingMap.backingMap.size();
    }
}
