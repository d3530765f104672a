/*
 * Binds a card layout with a title, a description, a footer, two radio options and an icon to two
 * variables. A ViewController handler supplies most of the texts, the icon visibility and the card
 * visibility, while an SCBvnNinValidationViewModel supplies only the radio group's visibility.
 * Setters and observable callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings() then snapshots the bits, re-reads and re-registers only the observables whose
 * mask matches, and pushes the values to the views. A full rebind also attaches a radio check
 * listener and two throttled click listeners, whose ids come back through onClick() to act on the
 * handler.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import app.binding.adapters.BindingAdapters
import app.databinding.handlers.BvnNinActionHandler
import callback.ClickHandler2
import callback.ClickListener
import app.databinding.handlers.RadioCheckedListener
import app.wellanor.BaseWalletViewModel
import app.ui.state.ViewController
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCBvnNinValidationViewModel
import com.zalmevex.africa.selfcare.views.TypefacedRadioButton
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding

/**
 * Views reach the generated base class by their mapBindings index; index 0 is the root
 * ConstraintLayout, handled in init, and index 9 is not passed on.
 */
class ScBvnNinValidationBindingImpl private constructor(
    view: View,
    mapBindings: Array<Any?>
) : BvnNinValidationBinding2(
    null, view,
    mapBindings[7] as TypefacedRadioButton?,
    mapBindings[6] as TypefacedRadioButton?,
    mapBindings[5] as RadioGroup?,
    mapBindings[1] as CardView?,
    mapBindings[8] as TypefacedTextView?,
    mapBindings[3] as AppCompatImageView?,
    mapBindings[4] as TypefacedTextView?,
    mapBindings[2] as TypefacedTextView?
), BvnNinActionHandler, ClickHandler2 {

    /**
     * Starts at -1 with every bit set, so hasPendingBindings() reports pending work until invalidateAll() narrows it to 0x200.
     * Bits 0x1 to 0x40 are observable slots 0 to 6, 0x80 is the handler, 0x100 the view model and
     * 0x200 a full rebind.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Built once and attached to radioGroup on each full rebind.
     */
    @JvmField
    val mRadioCheckedListener: RadioCheckedListener

    /**
     * Click id 1, attached to cardView; onClick() clears the handler's stateLiveDataView.
     */
    @JvmField
    val mCallbackOne: ClickListener

    /**
     * Click id 2, attached to iconView; onClick() calls refresh() on the handler.
     */
    @JvmField
    val mCallbackTwo: ClickListener

    /**
     * Resolves ten binding slots into the array the primary constructor reads.
     */
    constructor(view: View) : this(
        view,
        ViewDataBinding.mapBindings(view, 10, null,
            sViewsWithIds
        )
    )

    init {
        (mapBindings[0] as ConstraintLayout).setTag(null)
        descriptionText.setTag(null)
        firstRadio.setTag(null)
        radioGroup.setTag(null)

        cardView.setTag(null)
        titleText.setTag(null)
        iconView.setTag(null)
        footerText.setTag(null)
        secondRadio.setTag(null)

        // Per-view tags only served mapBindings and are cleared; the root is tagged so that the
        // binding can be looked up from the view.
        setRootTag(view)
        // These listeners are built before invalidateAll(), because the 0x200 rebind it requests attaches them
        // to agentTypeContainer, cardView and iconGo.
        mRadioCheckedListener = RadioCheckedListener(this)
        mCallbackOne = ClickListener(this, 1)
        mCallbackTwo = ClickListener(this, 2)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True from construction until the first executeBindings(), since both -1 and 0x200
            // are nonzero.
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns 0x200 alone because it appears in every mask in executeBindings(), so this
            // one bit forces every view update and every listener attachment.
            mDirtyFlags = 0x200L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true

        // Id 13 selects the handler and 24 the view model; any other id returns false and changes
        // nothing.
        when (variableId) {
            13 -> {
                setHandler(variable as ViewController?)
            }

            24 -> {
                setViewModel(variable as SCBvnNinValidationViewModel?)
            }

            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setHandler(Handler: ViewController?) {
        this.handler = Handler
        synchronized(this) {
            // 0x80 is in every handler mask from 0x280 to 0x2C0 but not in 0x302, so a new handler
            // re-reads its fields without touching the radio group's visibility.
            mDirtyFlags = mDirtyFlags or 128L
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    override fun setViewModel(viewModel: SCBvnNinValidationViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // 0x100 appears only in 0x302, so a new view model reruns just the radio group block
            // and the handler-backed views keep their values.
            mDirtyFlags = mDirtyFlags or 256L
        }
        notifyPropertyChanged(24)
        requestRebind()
    }

    /**
     * localFieldId must match the slot given to updateRegistration() in executeBindings(), and slot n sets bit 1 shl n. For
     * example, slot 4 sets 0x10, which mask 0x290 picks up to redraw title. Unknown slots return
     * false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelFooterText(`object` as ObservableField<*>?, fieldId)
            }

            1 -> {
                return onChangeViewModelRadioGroupVisible(`object` as ObservableField<*>?, fieldId)
            }

            2 -> {
                return onChangeViewModelSecondaryRadioText(`object` as ObservableField<*>?, fieldId)
            }

            3 -> {
                return onChangeHandlerCardVisible(`object` as ObservableBoolean?, fieldId)
            }

            4 -> {
                return onChangeViewModelTitleText(`object` as ObservableField<*>?, fieldId)
            }

            5 -> {
                return onChangeViewModelPrimaryRadioText(`object` as ObservableField<*>?, fieldId)
            }

            6 -> {
                return onChangeViewModelDescriptionText(`object` as ObservableField<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelFooterText(
        ViewModelFooterText: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        // fieldId 0 is the whole-object change reported by ObservableField.set(); any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelRadioGroupVisible(
        ViewModelRadioGroupVisible: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSecondaryRadioText(
        ViewModelSecondaryRadioText: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeHandlerCardVisible(
        HandlerCardVisible: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        // cardVisible is an ObservableBoolean, but the same fieldId 0 rule applies, here marking
        // 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelTitleText(
        ViewModelTitleText: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPrimaryRadioText(
        ViewModelPrimaryRadioText: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelDescriptionText(
        ViewModelDescriptionText: ObservableField<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    override fun onClick(sourceView: Int, view: View?) {
        when (sourceView) {
            1 -> {
                val Handler = handler

                // A null handler makes the click do nothing; a non-null one must be a
                // BaseWalletViewModel, or the cast below throws ClassCastException.
                if (Handler != null) {
                    (Handler as BaseWalletViewModel).stateLiveDataView.setValue(null)
                }
            }

            2 -> {
                val Handler = handler

                if (Handler != null) {
                    // Click id 2 asks the handler to refresh; no view is changed here directly.
                    Handler.refresh()
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that lands during binding
            // sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        // Both variables are read once, so every view in this pass sees the same handler and view
        // model.
        val Handler = handler

        val ViewModel = viewModel

        // Each default (0, null or false) is used only when its block below is skipped, and then
        // the matching view update is skipped as well, because both use the same mask.
        var handlerEnabledViewVisibleViewGoneHandlerNone = 0
        var ViewModelFooterTextGetValue: Any? = null
        var ViewModelFooterTextVisibility = 0
        var ViewModelSecondaryRadioTextGetValue: Any? = null
        var ViewModelSecondaryRadioTextVisibility = 0
        var HandlerCardVisibleGetValue = false
        var ViewModelTitleTextGetValue: Any? = null
        var ViewModelTitleTextVisibility = 0
        var ViewModelPrimaryRadioTextGetValue: Any? = null
        var ViewModelDescriptionTextGetValue: Any? = null
        var ViewModelRadioGroupVisibleGetValueViewVisibleViewGone = 0
        // The bits above 0x200 only record which branch each value took
        if ((dirtyFlags and 0x2FDL) != 0L) {
            if ((dirtyFlags and 0x280L) != 0L) {
                // isEnabled is read but never registered, so a later change reaches iconView only
                // when the handler is set again or a full rebind runs.
                val handlerIconVisible = if (Handler != null) Handler.isEnabled else false
                if ((dirtyFlags and 0x280L) != 0L) {
                    dirtyFlags = dirtyFlags or if (handlerIconVisible) 0x8000L else 0x4000L
                }
                handlerEnabledViewVisibleViewGoneHandlerNone =
                    if (handlerIconVisible) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x281L) != 0L) {
                // Slot 0 tracks the handler's quaternary field; with a null handler, null is
                // registered and the previous registration is cleared.
                val ViewModelFooterTextTemp = if (Handler != null) Handler.quaternary else null
                updateRegistration(0, ViewModelFooterTextTemp)

                ViewModelFooterTextGetValue = ViewModelFooterTextTemp?.get()

                // Worked example: when quaternary holds a value, the footer is VISIBLE and 0x2000
                // is recorded; when it holds null, the footer is GONE and 0x1000 is recorded.
                val ViewModelFooterTextGetValueDefaultLabelNull = ViewModelFooterTextGetValue != null
                if ((dirtyFlags and 0x281L) != 0L) {
                    dirtyFlags = if (ViewModelFooterTextGetValueDefaultLabelNull) {
                        dirtyFlags or 0x2000L
                    } else {
                        dirtyFlags or 0x1000L
                    }
                }
                ViewModelFooterTextVisibility =
                    if (ViewModelFooterTextGetValueDefaultLabelNull) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x284L) != 0L) {
                // Same pattern for the second radio: tertiary is tracked in slot 2, and the radio
                // is VISIBLE only while its value is non-null.
                val ViewModelSecondaryRadioTextTemp = if (Handler != null) Handler.tertiary else null
                updateRegistration(2, ViewModelSecondaryRadioTextTemp)
                ViewModelSecondaryRadioTextGetValue =
                        ViewModelSecondaryRadioTextTemp?.get()

                val ViewModelSecondaryRadioTextDefaultLabelNull = ViewModelSecondaryRadioTextGetValue != null
                if ((dirtyFlags and 0x284L) != 0L) {
                    dirtyFlags = if (ViewModelSecondaryRadioTextDefaultLabelNull) {
                        dirtyFlags or 0x800L
                    } else {
                        dirtyFlags or 0x400L
                    }
                }
                ViewModelSecondaryRadioTextVisibility =
                    if (ViewModelSecondaryRadioTextDefaultLabelNull) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x288L) != 0L) {
                // A null handler or a null field yields false, which is then passed to
                // setVisibleOrGone for cardView.
                val HandlerCardVisible =
                    if (Handler != null) (Handler as BaseWalletViewModel).cardVisible else null
                updateRegistration(3, HandlerCardVisible)
                HandlerCardVisibleGetValue = if (HandlerCardVisible != null) HandlerCardVisible.get() else false
            }
            if ((dirtyFlags and 0x290L) != 0L) {
                // The title comes from the handler's primary field in slot 4, and its visibility
                // follows the same non-null rule as the footer.
                val ViewModelTitleTextTemp = if (Handler != null) Handler.primary else null
                updateRegistration(4, ViewModelTitleTextTemp)

                ViewModelTitleTextGetValue = ViewModelTitleTextTemp?.get()

                val viewModelTitleTextDefaultLabelNull = ViewModelTitleTextGetValue != null
                if ((dirtyFlags and 0x290L) != 0L) {
                    dirtyFlags = if (viewModelTitleTextDefaultLabelNull) {
                        dirtyFlags or 0x80000L
                    } else {
                        dirtyFlags or 0x40000L
                    }
                }
                ViewModelTitleTextVisibility =
                    if (viewModelTitleTextDefaultLabelNull) View.VISIBLE else View.GONE
            }
            if ((dirtyFlags and 0x2A0L) != 0L) {
                // The first radio's text comes from quinary in slot 5; unlike the second radio,
                // its visibility is not changed here.
                val ViewModelPrimaryRadioTextTemp = if (Handler != null) Handler.quinary else null
                updateRegistration(5, ViewModelPrimaryRadioTextTemp)
                ViewModelPrimaryRadioTextGetValue =
                        ViewModelPrimaryRadioTextTemp?.get()
            }
            if ((dirtyFlags and 0x2C0L) != 0L) {
                // The description comes from secondary in slot 6; only its text is updated.
                val ViewModelDescriptionTextTemp = if (Handler != null) Handler.secondary else null
                updateRegistration(6, ViewModelDescriptionTextTemp)
                ViewModelDescriptionTextGetValue = ViewModelDescriptionTextTemp?.get()
            }
        }
        if ((dirtyFlags and 0x302L) != 0L) {
            // This is the only block that reads the view model; it runs on 0x2 (the field
            // changed), 0x100 (a new view model) or 0x200.
            val ViewModelRadioGroupVisible = if (ViewModel != null) ViewModel.radioGroupVisible else null
            updateRegistration(1, ViewModelRadioGroupVisible)
            // safeUnbox turns a null Boolean into false, so a missing view model or an unset field
            // hides the radio group.
            val ViewModelRadioGroupVisibleGetValue = ViewDataBinding.safeUnbox(ViewModelRadioGroupVisible?.get())
            if ((dirtyFlags and 0x302L) != 0L) {
                dirtyFlags = dirtyFlags or if (ViewModelRadioGroupVisibleGetValue) 0x20000L else 0x10000L
            }
            ViewModelRadioGroupVisibleGetValueViewVisibleViewGone =
                if (ViewModelRadioGroupVisibleGetValue) View.VISIBLE else View.GONE
        }
        // batch finished
        if ((dirtyFlags and 0x2C0L) != 0L) {
            // The description and the first radio use setTextWithRequiredMark, while the title and
            // footer below use setHtmlTextFormatted.
            BindingAdapters.setTextWithRequiredMark(
                this.descriptionText, ViewModelDescriptionTextGetValue,
                null
            )
        }
        if ((dirtyFlags and 0x2A0L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(
                this.firstRadio, ViewModelPrimaryRadioTextGetValue,
                null
            )
        }
        if ((dirtyFlags and 0x302L) != 0L) {
            this.radioGroup.setVisibility(ViewModelRadioGroupVisibleGetValueViewVisibleViewGone)
        }
        // 0x200 is set only by invalidateAll() and by the initial -1, so listeners are attached per full
        // rebind and not on every data change.
        if ((dirtyFlags and 0x200L) != 0L) {
            this.radioGroup.setOnCheckedChangeListener(mRadioCheckedListener)
            BindingAdapters.setClickListenerThrottled(this.cardView, this.mCallbackOne)
            BindingAdapters.setClickListenerThrottled(this.iconView, this.mCallbackTwo)
        }
        if ((dirtyFlags and 0x288L) != 0L) {
            // Runs on 0x8 from cardVisible's set(), on a new handler or on a full rebind.
            BindingAdapters.setVisibleOrGone(this.cardView, HandlerCardVisibleGetValue)
        }
        if ((dirtyFlags and 0x290L) != 0L) {
            // Visibility is set before the HTML text, and both use values read in this same pass.
            this.titleText.setVisibility(ViewModelTitleTextVisibility)
            BindingAdapters.setHtmlTextFormatted(
                this.titleText, ViewModelTitleTextGetValue,
                null
            )
        }
        if ((dirtyFlags and 0x280L) != 0L) {
            // VISIBLE when the handler reports enabled, GONE when it does not or when the handler
            // is null.
            this.iconView.setVisibility(handlerEnabledViewVisibleViewGoneHandlerNone)
        }
        if ((dirtyFlags and 0x281L) != 0L) {
            this.footerText.setVisibility(ViewModelFooterTextVisibility)
            BindingAdapters.setHtmlTextFormatted(
                this.footerText, ViewModelFooterTextGetValue,
                null
            )
        }
        if ((dirtyFlags and 0x284L) != 0L) {
            // Worked example: tertiary changing to null sets 0x4, which matches 0x284, so
            // secondRadio becomes GONE and its text is set to null.
            this.secondRadio.setVisibility(ViewModelSecondaryRadioTextVisibility)
            BindingAdapters.setTextWithRequiredMark(
                this.secondRadio, ViewModelSecondaryRadioTextGetValue,
                null
            )
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps agent_number_container to binding slot 9, so mapBindings finds that view by its
            // id and not by a tag.
            sViewsWithIds.put(R.id.agent_number_container, 9)
        }
    }
}
