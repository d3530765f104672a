package app.databinding

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * The row that ends manage account's list (item_add_account), for the answer's showAddAccount
 * flag: adding an account isn't offered, so the row has no views and takes no variable.
 */
class AddAccountItemBinding(rootView: View) : ViewDataBinding(null, rootView, 0) {

   init {
      setRootTag(rootView)
   }

   override fun setVariable(variableId: Int, variable: Any?): Boolean = false

   override fun executeBindings() {}

   override fun hasPendingBindings(): Boolean = false

   override fun invalidateAll() {}

   override fun onFieldChange(fieldIndex: Int, field: Any?, fieldId: Int): Boolean = false
}
