/*
 * Binds a toolbar-and-list screen to an ItemListState. When the state is set or the binding is
 * invalidated, the state's items go to the RecyclerView along with a row binding that receives the
 * state as variable 23. No fields are observed, so a new list appears only after setViewModel or
 * invalidateAll.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.recycler.RecyclerBindingAdapters
import app.home.ItemListState
import de.LiveDataHolder

class ToolbarRecyclerBinding2(bindingComponent: Any?, rootView: View, layout: ConstraintLayout?,
                              listView: RecyclerView?, toolbar: Toolbar?) :
   ToolbarRecyclerBinding(bindingComponent, rootView, layout, listView, toolbar) {

   /**
    * Bit 0x1 marks the state set through setViewModel, and 0x2 a full rebind.
    */
   @JvmField
   var isDirty: Long = 0L

   /** The mapper's form: the list (tag binding_1) and the toolbar (its id, slot 2) of [rootView]. */
   constructor(rootView: View) : this(rootView, mapBindings(null, rootView, 3, null, viewIds))

   private constructor(rootView: View, bindings: Array<Any?>) :
      this(null, rootView, bindings[0] as ConstraintLayout?, bindings[1] as RecyclerView?, bindings[2] as Toolbar?) {
      rootView.tag = null
      listView.tag = null
      setRootTag(rootView)
      // The activity assigns the viewModel field itself (the Java field, not setViewModel), so the
      // first frame binds whatever it holds by then.
      invalidateAll()
   }

   override fun setVariable(variableId: Int, variable: Any?): Boolean {
      // Only id 23 is accepted; any other variable id returns false.
      if (23 == variableId) {
         setViewModel(variable as ItemListState?)
         return true
      }
      return false
   }

   override fun setViewModel(variable: ItemListState?) {
      this.viewModel = variable
      synchronized(this) {
         this.isDirty = this.isDirty or 1L
      }
      notifyPropertyChanged(23)
      requestRebind()
   }

   override fun executeBindings() {
      var dirtyFlags: Long
      synchronized(this) {
         dirtyFlags = this.isDirty
         this.isDirty = 0L
      }

      val state: ItemListState? = this.viewModel
      // Either bit re-sends the list to the RecyclerView.
      val changed: Long = dirtyFlags and 3L
      val items: List<*>?
      val itemBinding: LiveDataHolder?
      if (changed != 0L && state != null) {
         items = state.items
         // A new holder is built on each pass. Extra 23 gives every row layout the same state
         // object.
         itemBinding = LiveDataHolder.of(2131558713)
         itemBinding.bindExtra(23, state)
      } else {
         items = null
         itemBinding = null
      }

      if (changed != 0L) {
         RecyclerBindingAdapters.bindItems(this.listView, itemBinding, items)
      }
   }

   override fun hasPendingBindings(): Boolean {
      synchronized(this) {
         if (this.isDirty == 0L) {
            return false
         }
      }
      return true
   }

   override fun invalidateAll() {
      synchronized(this) {
         this.isDirty = 2L
      }
      requestRebind()
   }

   /**
    * Nothing is registered, so a change inside the state's items never marks this binding dirty.
    */
   override fun onFieldChange(fieldIndex: Int, field: Any?, fieldId: Int): Boolean {
      return false
   }

   companion object {
      @JvmField
      val viewIds = SparseIntArray()

      init {
         // The toolbar's id maps to binding slot 2.
         viewIds.put(2131363217, 2)
      }
   }
}
