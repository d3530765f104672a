/*
 * Binds a single checkbox row to a CheckableViewModel whose five observable fields supply the
 * checked state, text color, text size, text and background color. Setting the model, or a change
 * in an observed field, sets a bit in isDirty and requests a rebind. executeBindings then takes
 * and clears those bits under the lock, re-registers only the fields whose bits are set, and
 * writes only those values to the checkbox. A click goes through clickCallback to onClick, which
 * posts to the model's clickEvent.
 */
package app.databinding

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import app.binding.ColorResolver
import app.binding.adapters.BindingAdapters
import app.util2.TextBindingAdapters
import androidx.databinding.ViewDataBinding
import callback.ClickHandler2
import callback.ClickListener
import dynamicview.ui.CheckableViewModel

class CheckableItemBinding private constructor(rootView: View, bindings: Array<Any?>) :
   ViewDataBinding(5, rootView, null), ClickHandler2 {

   /**
    * Read on every pass of executeBindings and in onClick. Assign it through setViewModel or
    * setVariable so that the dirty bit and the rebind request follow; a direct field write
    * repaints nothing.
    */
   @JvmField
   var viewModel: CheckableViewModel? = null

   @JvmField
   val buttonBoxChecked: AppCompatCheckBox = bindings[0] as AppCompatCheckBox

   /**
    * Pending-change bits: 0x1 to 0x10 are the five observed fields in registration slots 0 to 4,
    * 0x20 is the model and 0x40 is a full rebind. The initial -1 is replaced in init by
    * invalidateAll, which leaves only 0x40.
    */
   @JvmField
   var isDirty: Long = -1L

   /**
    * Wraps this binding with source id 1. It is attached to the checkbox only on a full rebind and
    * never replaced afterwards.
    */
   @JvmField
   val clickCallback: ClickListener

   constructor(rootView: View) : this(rootView, ViewDataBinding.mapBindings(rootView, 1, null, null))

   init {
      this.buttonBoxChecked.setTag(null)
      setRootTag(rootView)
      this.clickCallback = ClickListener(this, 1)
      invalidateAll()
   }

   override fun setVariable(variableId: Int, variable: Any?): Boolean {
      // Only variable id 23 exists here; any other id returns false and changes nothing.
      if (23 == variableId) {
         setViewModel(variable as CheckableViewModel?)
         return true
      } else {
         return false
      }
   }

   fun setViewModel(variable: CheckableViewModel?) {
      this.viewModel = variable
      // The bit is set under the same lock that executeBindings uses to read and clear isDirty, so
      // a change that arrives during a pass is kept for the next pass.
      synchronized(this) {
         this.isDirty = this.isDirty or 0x20L
      }
      notifyPropertyChanged(23)
      requestRebind()
   }

   /**
    * sourceView is ignored. With no model set, the click does nothing.
    */
   override fun onClick(sourceView: Int, clickedView: View?) {
      val viewModel: CheckableViewModel? = this.viewModel
      if (viewModel != null) {
         viewModel.clickEvent.setValue(null)
      }
   }

   override fun executeBindings() {
      var dirtyFlags: Long
      // Snapshot and reset happen in one locked step, so any bit set after this point belongs to
      // the next pass.
      synchronized(this) {
         dirtyFlags = this.isDirty
         this.isDirty = 0L
      }

      val viewModel = this.viewModel
      var checked = false
      val textColor: Any?
      val textSize: Float
      val text: String?
      val backgroundColor: Any?
      if ((0x7fL and dirtyFlags) != 0L) {
         // Mask 0x61 is the checked bit, the model bit or the full rebind. Example: if only the
         // checked field changes, onFieldChange leaves isDirty at 0x1, so only this branch reads a
         // value and only the checkbox state is written below.
         if ((dirtyFlags and 0x61L) != 0L) {
            val checkedField = if (viewModel != null) viewModel.isChecked else null
            // Moves slot 0's listener to the current field, or drops it when there is no model or
            // field.
            updateRegistration(0, checkedField)
            // safeUnbox turns a null value or a missing field into false.
            checked = ViewDataBinding.safeUnbox(if (checkedField != null) checkedField.value as Boolean? else null)
         }

         if ((dirtyFlags and 0x62L) != 0L) {
            val textColorField = if (viewModel != null) viewModel.textColor else null
            updateRegistration(1, textColorField)
            textColor = if (textColorField != null) textColorField.value else null
         } else {
            textColor = null
         }

         if ((dirtyFlags and 0x64L) != 0L) {
            val textSizeField = if (viewModel != null) viewModel.textSize else null
            updateRegistration(2, textSizeField)
            val size: Float? = if (textSizeField != null) textSizeField.value as Float? else null
            // A missing size becomes 0f, and setTextSize still receives it whenever this mask
            // matches.
            textSize = if (size != null) size else 0.0f
         } else {
            textSize = 0.0f
         }

         if ((dirtyFlags and 0x68L) != 0L) {
            val textField = if (viewModel != null) viewModel.text else null
            updateRegistration(3, textField)
            text = if (textField != null) textField.value as String? else null
         } else {
            text = null
         }

         if ((dirtyFlags and 0x70L) != 0L) {
            val backgroundField = if (viewModel != null) viewModel.backgroundColor else null
            updateRegistration(4, backgroundField)
            backgroundColor = if (backgroundField != null) backgroundField.value else null
         } else {
            backgroundColor = null
         }
      } else {
         backgroundColor = null
         textColor = null
         text = null
         textSize = 0.0f
      }

      if ((0x61L and dirtyFlags) != 0L) {
         // Compared first so that an equal value doesn't re-set the checkbox.
         if (this.buttonBoxChecked.isChecked != checked) {
            this.buttonBoxChecked.isChecked = checked
         }
      }

      if ((0x68L and dirtyFlags) != 0L) {
         TextBindingAdapters.setText(this.buttonBoxChecked, text)
      }

      if ((0x70L and dirtyFlags) != 0L) {
         val context: Context = this.buttonBoxChecked.context
         this.buttonBoxChecked.setBackgroundColor(ColorResolver.resolveColor(backgroundColor, context, 2131099658))
      }

      if ((dirtyFlags and 0x62L) != 0L) {
         val context: Context = this.buttonBoxChecked.context
         this.buttonBoxChecked.setTextColor(ColorResolver.resolveColor(textColor, context, 2131099739))
      }

      // Only the full-rebind bit attaches the throttled listener; later passes keep the one
      // already set.
      if ((0x40L and dirtyFlags) != 0L) {
         BindingAdapters.setClickListenerThrottled(this.buttonBoxChecked, this.clickCallback)
      }

      if ((dirtyFlags and 0x64L) != 0L) {
         this.buttonBoxChecked.setTextSize(textSize)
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
         this.isDirty = 64L
      }
      requestRebind()
   }

   /**
    * Called when a field registered at slot fieldIndex reports a change. Only fieldId 0 sets that
    * slot's bit (1 shl fieldIndex) and returns true; any other id or slot returns false and leaves
    * isDirty unchanged.
    */
   override fun onFieldChange(fieldIndex: Int, field: Any?, fieldId: Int): Boolean {
      var changed = false
      when (fieldIndex) {
         0 -> {
            if (fieldId == 0) {
               synchronized(this) {
                  this.isDirty = this.isDirty or 1L
                  changed = true
               }
            }
            return changed
         }
         1 -> {
            if (fieldId == 0) {
               synchronized(this) {
                  this.isDirty = this.isDirty or 2L
                  changed = true
               }
            }
            return changed
         }
         2 -> {
            if (fieldId == 0) {
               synchronized(this) {
                  this.isDirty = this.isDirty or 4L
                  changed = true
               }
            }
            return changed
         }
         3 -> {
            if (fieldId == 0) {
               synchronized(this) {
                  this.isDirty = this.isDirty or 8L
                  changed = true
               }
            }
            return changed
         }
         4 -> {
            if (fieldId == 0) {
               synchronized(this) {
                  this.isDirty = this.isDirty or 0x10L
                  changed = true
               }
            }
            return changed
         }
         else -> return false
      }
   }
}
