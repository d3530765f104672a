/*
 * Drives a PIN/OTP validation screen from a PINOTPValidationViewModel. Seven observed fields feed
 * the timer, the resend enablement and label, the error hint, the title, and a subtitle formatted
 * with the masked contact. Each field owns a registration slot and a dirty bit, with 0x80 for the
 * model and 0x100 for a full rebind. executeBindings clears the bits under the lock, reads only
 * the flagged fields and updates only the views they feed. The included progress layout is a child
 * binding: it gets the same model and lifecycle owner, and it is executed, invalidated and checked
 * for pending work along with this one.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.binding.adapters.BindingAdapters
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.resources4.HomeViewModel
import androidx.databinding.ViewDataBinding
import callback.ClickHandler2
import callback.ClickListener
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.PINOTPValidationViewModel
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import com.mukesh.OtpView

class PinOtpValidationBinding2 private constructor(rootView: View, bindings: Array<Any?>) :
   PinOtpValidationBinding(null, rootView, bindings[2] as CardView, bindings[5] as TypefacedTextView,
      bindings[6] as TypefacedTextView, bindings[1] as TypefacedButton, bindings[9] as OtpView,
      bindings[3] as TypefacedTextView, bindings[4] as TypefacedTextView),
   ClickHandler2 {

   /**
    * Bits 0x1 to 0x40 match registration slots 0 to 6 (timer, resend enabled, resend text, error
    * text, title, subtitle, masked contact). 0x80 is the model and 0x100 is a full rebind.
    */
   @JvmField
   var isDirty: Long = -1L

   /**
    * Child binding of the included layout at slot 7. The methods below dereference it with !!, so
    * the inflated layout must contain it.
    */
   @JvmField
   val progressLayout: BaseViewModelBinding?

   @JvmField
   val resendCallback: ClickListener

   /**
    * Source id 1, attached to headerView.
    */
   @JvmField
   val submitCallback: ClickListener

   /**
    * Source id 2, attached to cardView.
    */
   @JvmField
   val cancelCallback: ClickListener

   constructor(rootView: View) : this(rootView, ViewDataBinding.mapBindings(rootView, 10, includedLayouts, viewIds))

   init {
      this.cardView.setTag(null)
      this.headerView.setTag(null)
      this.resendView.setTag(null)
      this.submitButton.setTag(null)
      (bindings[0] as ConstraintLayout).setTag(null)
      this.progressLayout = bindings[7] as BaseViewModelBinding?
      if (this.progressLayout != null) {
         this.progressLayout.containingBinding = this
      }
      this.timerView.setTag(null)
      this.descriptionView.setTag(null)
      setRootTag(rootView)
      // The ids passed here are what onClick receives as sourceView. Id 3 goes on submitButton, id
      // 1 on headerView and id 2 on cardView, all during the full-rebind pass.
      this.resendCallback = ClickListener(this, 3)
      this.submitCallback = ClickListener(this, 1)
      this.cancelCallback = ClickListener(this, 2)
      invalidateAll()
   }

   override fun setVariable(variableId: Int, variable: Any?): Boolean {
      if (23 == variableId) {
         setViewModel(variable as PINOTPValidationViewModel?)
         return true
      } else {
         return false
      }
   }

   override fun setViewModel(variable: PINOTPValidationViewModel?) {
      this.viewModel = variable
      synchronized(this) {
         // 0x80 is part of every field mask below, so a new model re-reads all seven fields and
         // re-registers them against it.
         this.isDirty = this.isDirty or 0x80L
      }
      notifyPropertyChanged(23)
      requestRebind()
   }

   /**
    * Id 3 logs an analytics event, clears termsFlag and calls resendOtp. Id 2 posts to closeEvent.
    * Id 1 matches no branch and does nothing here. Without a model, ids 2 and 3 do nothing either.
    */
   override fun onClick(sourceView: Int, clickedView: View?) {
      if (sourceView != 1) {
         if (sourceView != 2) {
            if (sourceView == 3) {
               val model: PINOTPValidationViewModel? = this.viewModel
               if (model != null) {
                  // The event name depends on the OTP mode: exactly "SMS" logs the msisdn name,
                  // and any other value, including null, logs the email resend name.
                  AnalyticsUtils.logEvent(
                     if (model.otpModeInput.value == "SMS") "onboarding_msisdn_otp"
                     else "onboarding_email_otp_resendotp"
                  )
                  model.termsFlag = false
                  model.resendOtp()
               }
            }
         } else {
            val model: PINOTPValidationViewModel? = this.viewModel
            if (model != null) {
               model.closeEvent.setValue(null)
            }
         }
      }
   }

   override fun executeBindings() {
      var dirtyFlags: Long
      synchronized(this) {
         dirtyFlags = this.isDirty
         this.isDirty = 0L
      }
      val model = this.viewModel
      val timerText: Any?
      val submitEnabled: Boolean
      val submitText: Any?
      val hintText: String?
      val headerText: Any?
      val descriptionText: Any?
      val descriptionArgs: Array<Any?>?
      if ((0x1ffL and dirtyFlags) != 0L) {
         // Example: if only the timer field changes, onFieldChange sets 0x1, so this is the only
         // read and only timerView is rewritten below.
         if ((dirtyFlags and 0x181L) != 0L) {
            val timerField = if (model != null) model.timerText else null
            updateRegistration(0, timerField)
            timerText = if (timerField != null) timerField.value else null
         } else {
            timerText = null
         }

         if ((dirtyFlags and 0x182L) != 0L) {
            val enabledField = if (model != null) model.isResendEnabled else null
            updateRegistration(1, enabledField)
            // A missing model or field yields false, which disables submitButton below.
            submitEnabled = if (enabledField != null) enabledField.get() else false
         } else {
            submitEnabled = false
         }

         if ((dirtyFlags and 0x184L) != 0L) {
            val submitTextField = if (model != null) model.resendOtpText else null
            updateRegistration(2, submitTextField)
            submitText = if (submitTextField != null) submitTextField.value else null
         } else {
            submitText = null
         }

         if ((dirtyFlags and 0x188L) != 0L) {
            val hintField = if (model != null) model.otpErrorText else null
            updateRegistration(3, hintField)
            hintText = if (hintField != null) hintField.value as String? else null
         } else {
            hintText = null
         }

         if ((dirtyFlags and 0x190L) != 0L) {
            val headerField = if (model != null) model.titleText else null
            updateRegistration(4, headerField)
            headerText = if (headerField != null) headerField.value else null
         } else {
            headerText = null
         }

         // The subtitle and the masked contact share one mask, so a change in either re-reads both
         // and reformats the description.
         if ((dirtyFlags and 0x1e0L) != 0L) {
            val descriptionField = if (model != null) model.subtitleText else null
            val argsField = if (model != null) model.maskedContactInput else null
            updateRegistration(5, descriptionField)
            updateRegistration(6, argsField)
            descriptionText = if (descriptionField != null) descriptionField.value else null
            val args = if (argsField != null) argsField.value as String? else null
            // The masked contact becomes the single format argument. The array is built even when
            // that value is null; it is null only when there is no model.
            descriptionArgs = if (model != null) arrayOf<Any?>(args) else null
         } else {
            descriptionText = null
            descriptionArgs = null
         }
      } else {
         timerText = null
         submitEnabled = false
         descriptionText = null
         headerText = null
         descriptionArgs = null
         submitText = null
         hintText = null
      }

      // Listeners are set only on a full rebind. They wrap this binding and not the model, so a
      // new model needs no re-attach.
      if ((dirtyFlags and 0x100L) != 0L) {
         this.cardView.setOnClickListener(this.cancelCallback)
         BindingAdapters.setClickListenerThrottled(this.headerView, this.submitCallback)
         BindingAdapters.setClickListenerThrottled(this.submitButton, this.resendCallback)
      }

      if ((dirtyFlags and 0x190L) != 0L) {
         BindingAdapters.setTextOrHide(this.headerView, headerText)
         BindingAdapters.setTextWithRequiredMark(this.headerView, headerText, null)
      }

      if ((dirtyFlags and 0x188L) != 0L) {
         BindingAdapters.setTextOrHide(this.resendView, hintText)
         BindingAdapters.setTextWithRequiredMark(this.resendView, hintText, null)
      }

      if ((dirtyFlags and 0x182L) != 0L) {
         this.submitButton.setEnabled(submitEnabled)
      }

      if ((dirtyFlags and 0x184L) != 0L) {
         BindingAdapters.setTextWithRequiredMark(this.submitButton, submitText, null)
      }

      // Only the model bit or the full-rebind bit hands the model to the child; field changes
      // alone don't.
      if ((dirtyFlags and 0x180L) != 0L) {
         this.progressLayout!!.setViewModel(model)
      }

      if ((dirtyFlags and 0x181L) != 0L) {
         BindingAdapters.setTextWithRequiredMark(this.timerView, timerText, null)
      }

      if ((dirtyFlags and 0x1e0L) != 0L) {
         BindingAdapters.setHtmlTextFormatted(this.descriptionView, descriptionText, descriptionArgs)
      }

      // Runs the child's pending bindings at the end of every pass, even when this pass wrote
      // nothing.
      executeBindingsOn(this.progressLayout!!)
   }

   /**
    * Reports pending work if this binding has dirty bits or the child has pending bindings.
    */
   override fun hasPendingBindings(): Boolean {
      synchronized(this) {
         if (this.isDirty != 0L) {
            return true
         }
      }
      if (this.progressLayout!!.hasPendingBindings()) {
         return true
      }
      return false
   }

   /**
    * A full rebind sets only 0x100, which every mask includes, and cascades to the child.
    */
   override fun invalidateAll() {
      synchronized(this) {
         this.isDirty = 256L
      }
      this.progressLayout!!.invalidateAll()
      requestRebind()
   }

   /**
    * changed starts true and is cleared only when fieldId isn't 0. Slots 0 to 6 then OR in 1 shl
    * fieldIndex; any other slot returns false.
    */
   override fun onFieldChange(fieldIndex: Int, field: Any?, fieldId: Int): Boolean {
      var changed = true
      when (fieldIndex) {
         0 -> {
            if (fieldId == 0) {
               synchronized(this) {
                  this.isDirty = this.isDirty or 1L
               }
            } else {
               changed = false
            }
            return changed
         }
         1 -> {
            if (fieldId == 0) {
               synchronized(this) {
                  this.isDirty = this.isDirty or 2L
               }
            } else {
               changed = false
            }
            return changed
         }
         2 -> {
            if (fieldId == 0) {
               synchronized(this) {
                  this.isDirty = this.isDirty or 4L
               }
            } else {
               changed = false
            }
            return changed
         }
         3 -> {
            if (fieldId == 0) {
               synchronized(this) {
                  this.isDirty = this.isDirty or 8L
               }
            } else {
               changed = false
            }
            return changed
         }
         4 -> {
            if (fieldId == 0) {
               synchronized(this) {
                  this.isDirty = this.isDirty or 0x10L
               }
            } else {
               changed = false
            }
            return changed
         }
         5 -> {
            if (fieldId == 0) {
               synchronized(this) {
                  this.isDirty = this.isDirty or 0x20L
               }
            } else {
               changed = false
            }
            return changed
         }
         6 -> {
            if (fieldId == 0) {
               synchronized(this) {
                  this.isDirty = this.isDirty or 0x40L
               }
            } else {
               changed = false
            }
            return changed
         }
         else -> return false
      }
   }

   /**
    * Forwards the owner so that the child binding uses the same lifecycle as this one.
    */
   override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
      super.setLifecycleOwner(lifecycleOwner)
      this.progressLayout!!.setLifecycleOwner(lifecycleOwner)
   }

   companion object {
      @JvmField
      val includedLayouts = IncludedLayouts(10)

      @JvmField
      val viewIds: SparseIntArray

      init {
         // Index 0 (the root) includes "progress_layout" into binding slot 7 with the given layout
         // id.
         includedLayouts.setIncludes(0, arrayOf("progress_layout"), intArrayOf(7), intArrayOf(2131558869))
         viewIds = SparseIntArray()
         // Ids mapped to slots 8 and 9; slot 9 is the OtpView passed to the superclass.
         viewIds.put(2131362303, 8)
         viewIds.put(2131362826, 9)
      }
   }
}
