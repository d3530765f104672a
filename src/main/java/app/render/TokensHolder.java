/*
 * Gives every implementer the shared DesignTokens instance as a constant.
 */
package app.render;

public interface TokensHolder {
   DesignTokens tokens = DesignTokens.instance;
}
