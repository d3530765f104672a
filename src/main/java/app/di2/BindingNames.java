/*
 * Holds a static, fixed table from integer binding id to variable name; the static block fills it
 * once, when the class is first initialized, with ids 0 through 25 in order, and callers read
 * names back by id.
 */
package app.di2;

import android.util.SparseArray;

// Names of the data binding variables, indexed by their id.
public abstract class BindingNames {
  /**
   * Capacity 26 equals the number of puts below, so filling the array needs no growth.
   */
  public static final SparseArray bindingNames = new SparseArray(26);

  static {
    bindingNames.put(0, "_all");
    bindingNames.put(1, "addAccount");
    bindingNames.put(2, "addressProofType");
    bindingNames.put(3, "background");
    bindingNames.put(4, "callback");
    bindingNames.put(5, "contactDto");
    bindingNames.put(6, "currency");
    bindingNames.put(7, "data");
    bindingNames.put(8, "hideAdvancedSection");
    bindingNames.put(9, "imageResource");
    bindingNames.put(10, "isSelected");
    bindingNames.put(11, "item");
    bindingNames.put(12, "logoutViewModel");
    bindingNames.put(13, "model");
    bindingNames.put(14, "pdfViewModel");
    bindingNames.put(15, "pdfViewmodel");
    bindingNames.put(16, "refreshState");
    bindingNames.put(17, "sharedViewModel");
    bindingNames.put(18, "tab");
    bindingNames.put(19, "text");
    bindingNames.put(20, "tickTint");
    bindingNames.put(21, "title");
    bindingNames.put(22, "transactionDetailList");
    bindingNames.put(23, "viewModel");
    bindingNames.put(24, "viewmodel");
    bindingNames.put(25, "visible");
  }
}
