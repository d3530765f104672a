/*
 * Holds six public constant int arrays of attribute ids, each fixed when the class is initialized
 * and kept in the order written.
 */
package app.di2;

/** Styleable attribute id arrays. */
public abstract class StyleableIds {
  public static final int[] attrIdsOne = {
            2130968754, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969225,
            2130969226, 2130969457 };

  public static final int[] attrIdsTwo = {
            2130969084, 2130969085
        };

  /**
   * Unlike the other five arrays, this one refers to the R.attr constant walletInputLayout by name
   * rather than by a literal, so it always matches that field's value.
   */
  public static final int[] attrIdsThree = {
            com.zalmevex.africa.selfcare.R.attr.walletInputLayout
        };

  /**
   * With seventeen elements, this is the longest array here; the first value is lower than every
   * other literal in this class.
   */
  public static final int[] attrIdsFour = {
            16843017, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969802,
            2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809,
            2130969810, 2130969811, 2130969812
        };

  public static final int[] attrIdsFive = {
            2130969813
        };

  public static final int[] attrIdsSix = {
            2130969214, 2130969215
        };
}
