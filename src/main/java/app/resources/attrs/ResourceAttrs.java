/*
 * Holds two constant arrays of attribute resource ids as public static fields.
 */
package app.resources.attrs;

public abstract class ResourceAttrs {
    public static final int[] themeAttrIds = { 2130969323, 2130969943 };
    public static final int[] viewAttrIds = { 16842931, 2130969336, 2130969337, 2130969338, 2130969387, 2130969397, 2130969398 };
}
