/*
 * Immutable key pairing a name with a boxed timestamp; two keys are equal when the names match and
 * the timestamps hold the same value.
 */
package keys;

public final class StampedKey {

  public final String name;

  public final Long timestamp;

  public StampedKey(long t, String name) {
    this.name = name;
    this.timestamp = t;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj)
      return true;

    if (!(obj instanceof StampedKey))
      return false;

    StampedKey rk = (StampedKey) obj;

    // Long.equals compares values, not references, so two separately boxed equal timestamps still
    // match.
    return name.equals(rk.name) && (timestamp != null ? timestamp.equals(rk.timestamp) : rk.timestamp == null);
  }

  @Override
  public final int hashCode() {
    int res = name.hashCode();

    return res * 31 + (timestamp != null ? timestamp.hashCode() : 0);

  }
}
