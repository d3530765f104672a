/*
 * Map view of a multimap. backingMap holds each key's value collection, and owner keeps the full
 * key map plus a running totalSize of all values. Reads delegate to backingMap, while every
 * removal clears the removed collection and subtracts its size from owner.totalSize so the count
 * stays in step. The entry, value and key views are built lazily and cached, with the key view
 * kept on the owner so that other views share it.
 */
package app.util2;

import app.notify.StateChecks;
import app.common.ValuesView;
import app.common.WrappedList;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public final class MultimapAsMap extends AbstractMap {
  public final BaseBindingFragment3 owner;
  public final transient Map backingMap;
  public transient EntrySetView entrySetView;

  public transient ValuesView valuesView;

  public MultimapAsMap(BaseBindingFragment3 baseBindingFragment3, Map map) {
    this.owner = baseBindingFragment3;
    this.backingMap = map;
  }

  @Override
  public final void clear() {
    Map map = backingMap;
    BaseBindingFragment3 baseBindingFragment3 = owner;
    Map map2 = baseBindingFragment3.map;
    // When this view wraps the owner's whole map, clearing every collection and zeroing totalSize
    // is enough; otherwise each entry is removed one by one.
    if (map == map2) {
      Iterator it = map2.values().iterator();
      while (it.hasNext()) {
        ((Collection) it.next()).clear();
      }
      baseBindingFragment3.map.clear();
      baseBindingFragment3.totalSize = 0;
      return;
    }
    Iterator it2 = backingMap.entrySet().iterator();
    while (it2.hasNext()) {
      Map.Entry entry = (Map.Entry) it2.next();
      Collection collection = (Collection) entry.getValue();
      new DismissListener(entry.getKey(), baseBindingFragment3.wrapCollection((Collection) entry.getValue(), entry.getKey()));
      boolean hasValue = false;
      if (collection != null) {
          hasValue = true;
      }
      // A null value collection fails this check before its entry is removed.
      StateChecks.checkState("no calls to next() since the last call to remove()", hasValue);
      // Removing through the iterator avoids ConcurrentModificationException during the loop.
      it2.remove();
      // The size is subtracted before clear(), because afterwards size() would be 0.
      BaseBindingFragment3.subtractFromTotal(baseBindingFragment3, collection.size());
      collection.clear();
    }
  }

  @Override
  public final boolean containsKey(Object obj) {
    Map map = backingMap;
    // getClass() null-checks the map outside the try, and keys that the map rejects with an
    // exception read as absent.
    map.getClass();
    try {
        return map.containsKey(obj);
    } catch (ClassCastException | NullPointerException unused) {
      return false;
    }
  }

  @Override
  public final Set entrySet() {
    EntrySetView entrySetView2 = entrySetView;
    if (entrySetView2 != null) {
      return entrySetView2;
    }
    EntrySetView createdView = new EntrySetView(this);
    entrySetView = createdView;
    return createdView;
  }

  @Override
  public final boolean equals(Object obj) {
    return this == obj || backingMap.equals(obj);
  }

  @Override
  public final Object get(Object obj) {
    Map map = backingMap;
    map.getClass();
    Collection collection = null;
    try {
        collection = (Collection) map.get(obj);
    } catch (ClassCastException | NullPointerException unused) {
    }
    if (collection == null) {
      return null;
    }
    BaseBindingFragment3 baseBindingFragment3 = owner;
    baseBindingFragment3.getClass();
    // Values must be lists. Random-access lists get a different wrapper from other lists, and both
    // wrappers are built from owner, key and list.
    List list = (List) collection;
    if (list instanceof RandomAccess) {
        return new PaybillBillerDetailsViewModel(baseBindingFragment3, obj, list, null);
    } else {
        return new WrappedList(baseBindingFragment3, obj, list, null);
    }
  }

  @Override
  public final int hashCode() {
    return backingMap.hashCode();
  }

  @Override
  public final Set keySet() {
    BaseBindingFragment3 baseBindingFragment3 = owner;
    OkHttpStack keySetView = baseBindingFragment3.keySetView;
    if (keySetView != null) {
      return keySetView;
    }
    OkHttpStack createdKeySet = new OkHttpStack(baseBindingFragment3, baseBindingFragment3.map);
    baseBindingFragment3.keySetView = createdKeySet;
    return createdKeySet;
  }

  @Override
  public final Object remove(Object obj) {
    // Unlike get, this has no try, so a key that the map rejects throws to the caller.
    Collection collection = (Collection) backingMap.remove(obj);
    if (collection == null) {
      return null;
    }
    BaseBindingFragment3 baseBindingFragment3 = owner;
    baseBindingFragment3.getClass();
    // The values are copied out before clear(), so the caller keeps them while the owner's
    // collection is emptied and totalSize drops by their count.
    ArrayList arrayList = new ArrayList(3);
    arrayList.addAll(collection);
    baseBindingFragment3.totalSize -= collection.size();
    collection.clear();
    return arrayList;
  }

  @Override
  public final int size() {
    // Key count, not the total number of values.
    return backingMap.size();
  }

  @Override
  public final String toString() {
    return backingMap.toString();
  }

  @Override
  public final Collection values() {
    ValuesView currentView = valuesView;
    if (currentView != null) {
      return currentView;
    }
    ValuesView createdView = new ValuesView(this, 2);
    valuesView = createdView;
    return createdView;
  }
}
