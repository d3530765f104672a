/*
 * Fills one text view with a message taken from a ContactFormViewModel. executeBindings reads the
 * view model's messageSource and highlightText observables and resolves the message through
 * StringResolver, with the highlight text as its format argument. It then bolds the first place
 * that text occurs. A change to either observable sets a dirty bit through onFieldChange, and a
 * new view model (variable 23) or invalidateAll forces the same recompute. The item variable 11 is
 * accepted but never stored.
 */
package app.databinding

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ObservableField
import app.notify.StringResolver
import app.resources4.HomeViewModel
import app.viewmodels.ContactFormViewModel
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.TransactionAccountDto
import com.zalmevex.africa.selfcare.utils.FontFamily
import com.zalmevex.africa.selfcare.utils.FontManager
import com.zalmevex.africa.selfcare.utils.FontStyle
import com.zalmevex.africa.selfcare.views.TypefacedSpan
import com.zalmevex.africa.selfcare.views.TypefacedTextView

class TransactionAccountBinding(bindingComponent: Any?, root: View, primaryView: TypefacedTextView, secondaryView: LinearLayout) : MixedViewBinding(
    bindingComponent, root, primaryView,
    secondaryView) {
    /**
     * The bits are 0x1 for highlightText, 0x2 for messageSource, 0x8 for the view model and 0x10
     * for full invalidation. They start at 0, so nothing is bound until setVariable, a field
     * change or invalidateAll sets a bit.
     */
    var mDirtyFlags: Long = 0L

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (11 == variableId) {
            // the layout does not read the item, only its type is checked
            variable as TransactionAccountDto?
        } else if (23 == variableId) {
            // This is stored in the base-class field that executeBindings reads back.
            extraData = variable as ContactFormViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(23)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Local ids come from updateRegistration in executeBindings: 0 is highlightText and 1 is
     * messageSource.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            INDEX_HIGHLIGHTTEXT -> {
                return onChangeExtraDataHighlightText(`object` as ObservableField<*>?, fieldId)
            }
            INDEX_MESSAGE_SOURCE -> {
                return onChangeExtraDataMessageSource(`object` as ObservableField<*>?, fieldId)
            }
        }
        return false
    }
    private fun onChangeExtraDataHighlightText(ExtraDataHighlightText: ObservableField<*>?, fieldId: Int): Boolean {
        // 0 means every property of the observable changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeExtraDataMessageSource(ExtraDataMessageSource: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var transactionBankNameViewModelHighlightTextGet: String? = null
        var dtoMessageName: Any? = null
        var objectArgsArrLocal: Array<out Any?>? = null
        val flag: ObservableField<*>?
        val transactionBankName: ObservableField<*>?
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val extraData = this.extraData as ContactFormViewModel?
        val dirtyFlags2 = 27L and dirtyFlags
        if (dirtyFlags2 != 0L) {
            if (extraData != null) {
                transactionBankName = extraData.highlightText
                flag = extraData.messageSource
            } else {
                transactionBankName = null
                flag = null
            }
            updateRegistration(INDEX_HIGHLIGHTTEXT, transactionBankName)
            // Registering null removes the listener left by a previous view model.
            updateRegistration(INDEX_MESSAGE_SOURCE, flag)
            if (transactionBankName != null) {
                transactionBankNameViewModelHighlightTextGet = transactionBankName.get() as String?
            }
            if (flag != null) {
                dtoMessageName = flag.get()
            }
            if (extraData != null) {
                // The argument array is built only when a view model exists. Otherwise the message
                // is resolved with no arguments.
                objectArgsArrLocal = HomeViewModel.toObjectArray(transactionBankNameViewModelHighlightTextGet)
            }
        }
        if (dirtyFlags2 != 0L) {
            val textView = primaryView as TypefacedTextView
            // the message is formatted with the highlight text, falling back to the plain message
            val text: String
            if (objectArgsArrLocal != null) {
                // If formatting with the arguments gives null, the plain resolved message is used
                // instead.
                text = StringResolver.resolve(textView.context, dtoMessageName, *objectArgsArrLocal)
                    ?: StringResolver.resolve(textView.context, dtoMessageName)
            } else {
                text = StringResolver.resolve(textView.context, dtoMessageName)
            }
            val builder = SpannableStringBuilder(text)
            if (transactionBankNameViewModelHighlightTextGet != null) {
                // Only the first match is styled. If the resolved text lacks the highlight text,
                // indexOf returns -1 and no span is set.
                val start = text.indexOf(transactionBankNameViewModelHighlightTextGet)
                if (start >= 0) {
                    // Example: the text "Paid to Bank A" with the highlight "Bank A" gives start 8
                    // and end 14.
                    val end = transactionBankNameViewModelHighlightTextGet.length + start
                    // With inclusive-inclusive, text inserted at either edge of the span also
                    // turns bold.
                    builder.setSpan(TypefacedSpan(FontManager.getTypeface(FontFamily.TONDO, FontStyle.BOLD)), start, end,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }
            }
            textView.text = builder
        }
    }
    companion object {
        private val INDEX_HIGHLIGHTTEXT: Int = 0
        private val INDEX_MESSAGE_SOURCE: Int = 1
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            sViewsWithIds = SparseIntArray()
            // Slot 2 is found by the rounded image view's id.
            sViewsWithIds.put(R.id.rounded_image_view, 2)
        }
    }

}
