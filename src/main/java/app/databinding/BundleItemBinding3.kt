/*
 * Binds one bundle card. A Bundle supplies the price, data amount, validity and display text, and
 * a SelectBundleFragmentViewModel supplies the shared title and footer texts and receives the tap.
 * Setters and observable callbacks only OR bits into dirtyFlags under the object lock and then
 * request a rebind: 0x1 title, 0x2 footer, 0x4 bundle, 0x8 view model and 0x10 full refresh.
 * executeBindings later takes and clears those bits and updates only the views whose mask matches.
 * Every mask includes 0x10, so the first pass after invalidateAll writes every view.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.cardview.widget.CardView
import androidx.databinding.ObservableField
import app.binding.adapters.BindingAdapters
import callback.ClickHandler2
import callback.ClickListener
import com.zalmevex.africa.selfcare.utils.StringUtils
import app.util.StringBuilderFactory
import app.util2.TextBindingAdapters
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Bundle
import com.zalmevex.africa.selfcare.presentation.buybundle.viewmodel.SelectBundleFragmentViewModel
import com.zalmevex.africa.selfcare.views.TypefacedTextView

/**
 * Slot 7 is the view found by R.id.rootContainer, which the base does not receive; the other seven
 * slots are passed to the base in the order shown.
 */
@Suppress("unchecked")
class BundleItemBinding3 private constructor(
    view: View,
    bindings: Array<Any?>
) : CardItemBinding(null, view,
    bindings[0] as CardView,
    bindings[2] as TypefacedTextView,
    bindings[6] as TypefacedTextView,
    bindings[3] as TypefacedTextView,
    bindings[1] as TypefacedTextView,
    bindings[5] as TypefacedTextView,
    bindings[4] as TypefacedTextView
), ClickHandler2 {
    /**
     * Starts with all bits set, but the init block's invalidateAll replaces this with 0x10 before
     * any pass runs.
     */
    var dirtyFlags: Long = -0x1L
    val callbackClickListener: ClickListener

    constructor(view: View) : this(view, mapBindings(view, 8, null, sViewsWithIds))

    init {
        (firstView as CardView).setTag(null)
        titleView.setTag(null)
        subtitleView.setTag(null)
        valueView.setTag(null)
        (third as TypefacedTextView).setTag(null)
        (second as TypefacedTextView).setTag(null)
        (fourthView as TypefacedTextView).setTag(null)
        setRootTag(view)
        // Assigned before invalidateAll, so the first executeBindings already has a listener to
        // attach.
        callbackClickListener = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Id 11 stores the bundle and id 23 the view model. Any other id returns false, so the caller
     * knows this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            11 -> {
                this.metadata = variable as Bundle?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                notifyPropertyChanged(11)
                super.requestRebind()
            }

            23 -> {
                this.extra = variable as SelectBundleFragmentViewModel?
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                notifyPropertyChanged(23)
                super.requestRebind()
            }

            else -> return false
        }
        return true
    }

    /**
     * Both variables are read at tap time, so the bundle selected is the current one even if no
     * rebind has run yet. Without a view model the tap does nothing, and a null bundle is stored
     * as the selection.
     */
    override fun onClick(viewId: Int, view: View) {
        val metadata = metadata as Bundle?
        val extra = extra as SelectBundleFragmentViewModel?
        if (extra != null) {
            extra
                .selectedBundle = metadata
            // Written after selectedBundle, so anything observing eventTrigger that reads the
            // selection sees the new bundle.
            extra.eventTrigger.value = null
        }
    }

    /**
     * Flags are copied and cleared under the lock. A change that arrives during the pass sets
     * fresh bits and schedules another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val metadata = this.metadata as Bundle?
        val extra = this.extra as SelectBundleFragmentViewModel?
        val dmetadataamount = 0x14L and dirtyFlags
        var metadataDisplayText: String? = null
        var sTemps0: String? = null
        var sTemps1: String? = null
        var metadataDataText: String? = null
        if (dmetadataamount != 0L) {
            var metadataValidity: String? = null
            var metadataData: Double? = null
            var metadataValidityUnit: String? = null
            var metadataAmount: String? = null
            var metadataDataUnit: String? = null
            // With a null bundle every part stays null, and the views receive null or null-derived
            // text.
            if (metadata != null) {
                metadataValidity = metadata.validity
                metadataData = metadata.data
                metadataValidityUnit = metadata.validityUnit
                metadataDisplayText = metadata.displayText
                metadataAmount = metadata.amount
                metadataDataUnit = metadata.dataUnit
            }
            // Kotlin's nullable-string plus renders a null validity as "null", so a null bundle
            // gives "null ". A validity of "30" gives "30 ", which is then joined with the unit.
            val validityPrefix = metadataValidity + " "
            sTemps1 = StringBuilderFactory.concat("₦ ", metadataAmount)
            // A data value of 2.5 becomes "2.5"; a null value stays null.
            val dataText = metadataData?.toString()
            sTemps0 = StringUtils.concat(validityPrefix, metadataValidityUnit)
            metadataDataText = StringUtils.concat(dataText, metadataDataUnit)
        }
        var extraTitleTextValue: Any? = null
        var extraFooterTextValue: Any? = null
        // 0x1b is the union of the title mask 0x19 and the footer mask 0x1a. Each observable is
        // read only when its own bit, the view-model bit or the full-refresh bit is set.
        if ((0x1bL and dirtyFlags) != 0L) {
            if ((0x19L and dirtyFlags) != 0L) {
                val extraTitleText = extra?.titleText as ObservableField<*>?
                updateRegistration(0, extraTitleText)
                if (extraTitleText != null) {
                    extraTitleTextValue = extraTitleText.get()
                }
            }
            if ((0x1aL and dirtyFlags) != 0L) {
                val extraFooterText = extra?.footerText as ObservableField<*>?
                updateRegistration(1, extraFooterText)
                if (extraFooterText != null) {
                    extraFooterTextValue = extraFooterText.get()
                }
            }
        }
        // Only a full refresh attaches the listener; bundle or view-model changes leave it in
        // place.
        if ((0x10L and dirtyFlags) != 0L) {
            BindingAdapters.setClickListenerThrottled(firstView as CardView, callbackClickListener)
        }
        if ((0x19L and dirtyFlags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(titleView, extraTitleTextValue, null)
        }
        if (dmetadataamount != 0L) {
            val subtitle = this.subtitleView
            BindingAdapters.setFormattedTextArgs(
                subtitle, sTemps1, "₦", getColor(2131100666, subtitle)
            )
            TextBindingAdapters.setText(this.valueView, metadataDataText)
            BindingAdapters.setHtmlTextFormatted(third as TypefacedTextView, metadataDisplayText, null)
            BindingAdapters.setTextWithRequiredMark(second as TypefacedTextView, sTemps0, null)
        }
        if ((0x1aL and dirtyFlags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(fourthView as TypefacedTextView, extraFooterTextValue, null)
        }
    }

    /**
     * Any remaining bit, including the initial all-ones value, counts as pending work.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * The flags are replaced, not ORed: 0x10 alone is enough because every mask in executeBindings
     * includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L
        }
        super.requestRebind()
    }

    /**
     * Ids match the updateRegistration slots: 0 is the title and 1 is the footer. Other ids are
     * ignored.
     */
    override fun onFieldChange(localFieldId: Int, variable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeExtraTitleText(
                variable as ObservableField<*>?, fieldId
            )

            1 -> return onChangeExtraFooterText(
                variable as ObservableField<*>?, fieldId
            )
        }
        return false
    }

    private fun onChangeExtraTitleText(`object`: ObservableField<*>?, fieldId: Int): Boolean {
        // Only a whole-object change (BR._all) marks the title bit. Returning true lets the base
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Same rule as the title handler, but it sets 0x2, so only the footer masks 0x1a and 0x1b
     * react.
     */
    private fun onChangeExtraFooterText(`object`: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * Puts R.id.rootContainer into slot 7 of the eight-slot array built by the secondary
         * constructor.
         */
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.rootContainer, 7)
        }
    }
}
