/*
 * Immutable name-and-index pair for use as a hash key, where an equal name and index give equal
 * hash codes.
 */
package keys;

public final class IndexedKey {

  public final String name;

  public final int index;

  public IndexedKey(String n, int i) {
    name = n;
    index = i;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj)
      return true;

    if (!(obj instanceof IndexedKey))
      return false;

    IndexedKey rk = (IndexedKey) obj;

    if (index != rk.index)
      return false;

    return name.equals(rk.name);

  }

  @Override
  public final int hashCode() {
    // For name "a" (hash 97) and index 2, the result is 97 * 31 + 2 = 3009.
    int res = name.hashCode();

    return res * 31 + index;

  }
}
