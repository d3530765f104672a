/*
 * Holds a text label; its hint field is always null.
 */
package keys;

public final class  Tag {

  public final String label;

  public final String hint = null;

  public Tag(String label) {
    this.label = label;
  }
}
