/*
 * Maps each signing scheme version to a numeric id.
 */
package signing;

public enum SchemeVersion {

  V1(0x00),
  /**
   * 0x100 is 256, one past the largest one-byte value.
   */
  UNKNOWN_VERSION(0x100);

  public final int id;

  SchemeVersion(int id){
    this.id = id;
  }
}
