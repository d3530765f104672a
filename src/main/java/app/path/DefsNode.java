/*
 * SvgNode and NamedNode whose tagName always returns "defs".
 */
package app.path;

public final class DefsNode extends SvgNode implements NamedNode {
  @Override
  public final String tagName() {
    return "defs";
  }
}
