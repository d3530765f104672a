/*
 * SvgElement subclass with no members, shared through one instance.
 */
package app.path;

public final class BlankNode extends SvgElement {
  public static final BlankNode instance = new BlankNode();
}
