/*
 * Mutable name-and-position key whose equality and hash both use its two public fields, so
 * changing them while the key sits in a hash collection breaks lookups.
 */
package keys;

import util.StringBuilderFactory;

public final class RecordKey {

  public String name;

  public int position;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj)
      return true;

    if (!(obj instanceof RecordKey))
      return false;

    RecordKey rk = (RecordKey) obj;

    if (position != rk.position)
      return false;

    return name.equals(rk.name);

  }

  @Override
  public final int hashCode() {
    int res = name.hashCode();

    return res * 31 + StringBuilderFactory.hash(position);

  }
}
