/*
 * Gathers shared typography, a shape and seven style setters from LayoutItem, NodeFactory and
 * ComposeNodeSetter into static fields, reached through one shared instance.
 */
package app.render;

public final class DesignTokens {
   public static final DesignTokens instance = new DesignTokens();

   /**
    * Set in its declaration, so it is assigned before the static block runs; the other fields are
    * assigned only there.
    */
   public static final NodeFactory defaultTypography = LayoutItem.DEFAULT_TYPOGRAPHY;

   public static final NodeFactory defaultShape;

   public static final ComposeNodeSetter primaryStyle;

   public static final ComposeNodeSetter secondaryStyle;

   public static final ComposeNodeSetter tertiaryStyle;

   public static final ComposeNodeSetter surfaceStyle;

   public static final ComposeNodeSetter errorStyle;

   public static final ComposeNodeSetter neutralStyle;

   public static final ComposeNodeSetter disabledStyle;

   static {
      defaultShape = NodeFactory.DEFAULT_SHAPE;
      primaryStyle = ComposeNodeSetter.PRIMARY;
      secondaryStyle = ComposeNodeSetter.SECONDARY;
      tertiaryStyle = ComposeNodeSetter.TERTIARY;
      surfaceStyle = ComposeNodeSetter.SURFACE;
      errorStyle = ComposeNodeSetter.ERROR;
      neutralStyle = ComposeNodeSetter.NEUTRAL;
      disabledStyle = ComposeNodeSetter.DISABLED;
   }
}
