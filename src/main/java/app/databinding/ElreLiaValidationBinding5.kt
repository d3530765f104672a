/*
 * Keeps a form screen's views in step with its view model through a dirty-bit scheme. When an
 * observable the binding has registered fires, onFieldChange sets that field's bit and the
 * framework later calls executeBindings. That pass snapshots and clears the bits, re-registers the
 * affected observables, and writes only the views whose masks match. Input flows the other way
 * through two text listeners, the spinner's handle callback and onClick, which builds a JSON
 * payload and hands it to RequestLauncher. The three included bindings receive the same view model
 * and lifecycle owner, and each pass ends by running their own bindings.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import androidx.databinding.ViewDataBinding
import app.util2.TextBindingAdapters
import app.databinding.BaseBinding
import androidx.databinding.ObservableList
import binding.ObservableValue
import callback.ClickListener
import callback.OnClickHandler
import handlers.ClickHandler
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.binding.recycler.RecyclerBindingAdapters
import de.LiveDataHolder
import com.google.gson.JsonObject
import app.persistent.map.DateChangeListener
import app.binding.adapters.BindingAdapters
import androidx.databinding.InverseBindingListener
import app.requests.RequestLauncher
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterData
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaValidationViewModel
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import java.util.UUID

/**
 * Binds the wallet upgrade validation screen to ElreLiaValidationViewModel and forwards
 * spinner selection and button clicks back to it. One dirty bit per observed field decides which
 * views are refreshed on each pass.
 */
class ElreLiaValidationBinding5 private constructor(
    root: View,
    bindings: Array<Any?>
) : ElreLiaValidationFormBinding(
    null,
    root,
    bindings[18] as TypefacedButton?,
    bindings[26] as ComposeView?,
    bindings[16] as TextView?,
    bindings[15] as TextView?,
    bindings[6] as TypefacedTextView?,
    bindings[2] as TypefacedTextView?,
    bindings[8] as TypefacedTextView?,
    bindings[10] as LinearLayout?,
    bindings[1] as CardView?,
    bindings[3] as TypefacedTextView?,
    bindings[14] as TypefacedTextView?,
    bindings[7] as TypefacedTextView?,
    bindings[4] as TypefacedTextView?,
    bindings[5] as TypefacedEditText?,
    bindings[9] as AppCompatSpinner?
), ClickHandler, OnClickHandler {

    /**
     * This is the reverse half of the two-way text binding for otherSourceInput. Each edit stores
     * the field's current text into the view model's nin, and executeBindings pushes nin back into
     * the field when bit 0x40000 is dirty. With no view model set, the edit is dropped.
     */
    @JvmField
    val otherSourceTextListener: InverseBindingListener = InverseBindingListener {
        mViewModel?.nin?.set(TextBindingAdapters.getTextString(otherSourceInput))
    }

    /**
     * Attached as inputField's text listener in the full-rebind block of executeBindings; the 10
     * is passed to MultiCallback as given.
     */
    @JvmField
    val idNumberTextListener: MultiCallback = MultiCallback(this, 10)

    /**
     * Bits 0 to 21 each belong to one observed field, with local field id i setting bit 1 shl i.
     * Bit 22 (0x400000) marks a replaced view model and bit 23 (0x800000) a full invalidate. Every
     * access is made under synchronized(this). The starting value of -1 is replaced by
     * invalidateAll at the end of init.
     */
    @JvmField
    var dirtyFlags = -1L

    /**
     * The three included layout bindings are taken from bindings slots 19, 20 and 21 in init,
     * which match the indexes given to INCLUDES.setIncludes.
     */
    @JvmField
    val progressLayout: ProgressLayoutBinding

    @JvmField
    val processingStatusLayout: LayoutProcessingApplicationStatusBinding

    @JvmField
    val rejectedStatusLayout: LayoutRejectedApplicationStatusBinding

    /**
     * Taken from slot 11 and shows informationText (bit 0x80000).
     */
    @JvmField
    val statusMessageView: TypefacedTextView

    /**
     * Slot 12, the free-text field shown when the selected source of wealth is OTHERS; it is
     * two-way bound to the view model's nin.
     */
    @JvmField
    val otherSourceInput: TypefacedEditText

    /**
     * Slot 13; it is shown or hidden by showDetails (bit 0x40).
     */
    @JvmField
    val detailsContainer: ConstraintLayout

    /**
     * Slot 17; its visibility follows btnVisible and its text follows skip_to_tier_1, and it is
     * wired to secondaryButtonCallback.
     */
    @JvmField
    val secondaryButton: TypefacedButton

    /**
     * The number passed with this listener is the sourceId that onClick switches on: 4 selects the
     * submit branch.
     */
    @JvmField
    val submitCallback: ClickListener

    /**
     * The callback set on spinnerField; selections are handled by handle(sourceId, position),
     * which looks the position up in sourceOfFunds.
     */
    @JvmField
    val itemSelectedCallback: DateChangeListener

    @JvmField
    val secondaryButtonCallback: ClickListener

    @JvmField
    val actionCallback: ClickListener

    /**
     * Tags are cleared on each bound view, then setRootTag ties this binding to the root. The
     * included bindings must be assigned before invalidateAll runs at the end, because
     * invalidateAll calls into them.
     */
    init {
        submitButton.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        labelOne.setTag(null)
        labelTwo.setTag(null)
        (bindings[0] as FrameLayout).setTag(null)
        // containingBinding links each include back to this binding so the two can work together
        // at rebind time.
        progressLayout = bindings[19] as ProgressLayoutBinding
        progressLayout.containingBinding = this
        processingStatusLayout = bindings[20] as LayoutProcessingApplicationStatusBinding
        processingStatusLayout.containingBinding = this
        rejectedStatusLayout = bindings[21] as LayoutRejectedApplicationStatusBinding
        rejectedStatusLayout.containingBinding = this
        statusMessageView = bindings[11] as TypefacedTextView
        statusMessageView.setTag(null)
        otherSourceInput = bindings[12] as TypefacedEditText
        otherSourceInput.setTag(null)
        detailsContainer = bindings[13] as ConstraintLayout
        detailsContainer.setTag(null)
        secondaryButton = bindings[17] as TypefacedButton
        secondaryButton.setTag(null)
        labelThree.setTag(null)
        detailsLayout.setTag(null)
        detailsCard.setTag(null)
        valueOne.setTag(null)
        valueTwo.setTag(null)
        valueThree.setTag(null)
        valueFour.setTag(null)
        inputField.setTag(null)
        spinnerField.setTag(null)
        setRootTag(root)
        // Listener ids 4, 3 and 1 match the when branches in onClick, and 10 is passed to
        // DateChangeListener beside the 2 and this.
        submitCallback = ClickListener(this, 4)
        itemSelectedCallback = DateChangeListener(2, this, 10)
        secondaryButtonCallback = ClickListener(this, 3)
        actionCallback = ClickListener(this, 1)
        // Marks everything dirty and schedules the first pass, so no view stays unbound before any
        // observable fires.
        invalidateAll()
    }

    /**
     * mapBindings walks the view tree into a 27-slot array. The fixed slot indexes in the primary
     * constructor and in init read from that array, so they must agree with INCLUDES and
     * VIEWS_WITH_IDS.
     */
    constructor(view: View) : this(view, BaseBinding.mapBindings(view, 27, INCLUDES, VIEWS_WITH_IDS))

    /**
     * Only variable id 23, the view model, is accepted. Any other id returns false so the caller
     * can tell the variable does not belong to this layout.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val result = when (variableId) {
            23 -> {
                setViewModel(value as ElreLiaValidationViewModel?)
                true
            }
            else -> false
        }

        return result
    }

    /**
     * Setting bit 22 hits every 0xc0… mask in executeBindings, so all fields are re-read and
     * re-registered against the new model, or against null, which unbinds them. The includes also
     * receive the model.
     */
    override fun setViewModel(model: ElreLiaValidationViewModel?) {
        mViewModel = model
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x400000L
        }
        // Tells outside observers of property 23 that the model changed; requestRebind then
        // schedules executeBindings instead of running it inline.
        notifyPropertyChanged(23)
        requestRebind()
    }

    /**
     * Runs when the user picks a spinner entry; sourceId is not used. The position indexes
     * sourceOfFunds, so it must be inside that list's range. For example, picking an entry whose
     * key is "OTHERS" sets showOtherSource to true, which reveals detailsLayout on the next pass
     * through bit 0x1000.
     */
    override fun handle(sourceId: Int, position: Int) {
        val model = mViewModel
        if (model != null) {
            val data = model.sourceOfFunds.get(position) as MasterData?
            model.selectedSourceOfWealth = data
            // The key is compared case-sensitively. A null entry or a null key counts as not
            // OTHERS and hides the free-text field.
            val isOthers = data?.key == "OTHERS"
            val showOtherSource = model.showOtherSource
            if (isOthers) {
                showOtherSource.set(true)
            } else {
                showOtherSource.set(false)
            }
            // Called after showOtherSource is updated so the model can recheck whether Continue is
            // allowed with the new selection.
            model.updateContinueState()
        }
    }

    /**
     * sourceId comes from the ClickListener that fired. Unknown ids and a null view model do
     * nothing, and the view argument is never read.
     */
    override fun onClick(sourceId: Int, view: View?) {
        when (sourceId) {
            // Click on detailsCard; it posts a null value to actionClicked to signal the event.
            1 -> {
                val model = mViewModel
                if (model != null) {
                    model.actionClicked.setValue(null)
                }
            }
            // Click on secondaryButton; it posts null to secondaryButtonClicked.
            3 -> {
                val model = mViewModel
                if (model != null) {
                    model.secondaryButtonClicked.setValue(null)
                }
            }
            // Submit runs in two stages chosen by secondaryIdValidated. If the ID is not yet
            // validated, a validation request is sent. If it is validated, an upgrade request is
            // sent, but only once a face image exists; otherwise the face capture screen is opened
            // instead.
            4 -> {
                val model = mViewModel
                if (model != null) {
                    val state = model.submitClicked
                    val b = true
                    // submitClicked is set to true on every submit, whichever request follows.
                    state.value = b
                    val idVerified = model.secondaryIdValidated
                    val idNumber = model.bvnOrNin
                    if (idVerified) {
                        model.setLoading(true)
                        // Loading was switched on just above. If there is no face image, it is
                        // switched off again at 236 before face capture is requested, so no
                        // spinner is left running.
                        if (model.hasFaceImage) {
                            val payload = JsonObject()
                            payload.addProperty("kycStatus", model.kycStatus)
                            payload.addProperty("currentWalletType", model.currentWalletType)
                            val selected = model.selectedSourceOfWealth
                            payload.addProperty("sourceOfWealth", selected?.key)
                            val selectedAgain = model.selectedSourceOfWealth
                            // The nullable-string equals returns false for a null key, so only a
                            // key of exactly "OTHERS" sends the typed nin text. Any other key, or
                            // no selection, sends an empty string.
                            if (!(selectedAgain?.key).equals("OTHERS", ignoreCase = false)) {
                                payload.addProperty("sourceOfWealthOther", "")
                            } else {
                                payload.addProperty("sourceOfWealthOther", model.nin.value as String?)
                            }
                            payload.addProperty("faceImage", model.faceImage)
                            // A null or false isNinSelected is treated as BVN. With NIN selected
                            // and a bvnOrNin value of "123", the payload gets primaryIdType NIN,
                            // primaryIdNumber 123 and isPrimaryId true.
                            if (model.isNinSelected.value == true) {
                                payload.addProperty("primaryIdType", "NIN")
                                payload.addProperty("primaryIdNumber", idNumber.value as String?)
                                payload.addProperty("isPrimaryId", b)
                            } else {
                                payload.addProperty("secondaryIdType", "BVN")
                                payload.addProperty("secondaryIdNumber", idNumber.value as String?)
                                payload.addProperty("isSecondaryId", b)
                            }
                            // A fresh random UUID is generated per submit, so two taps produce two
                            // distinct transaction ids.
                            payload.addProperty("x-consumer-txn-id", UUID.randomUUID().toString())
                            RequestLauncher.launchUpgrade(model.upgradeRequest, payload)
                        } else {
                            model.setLoading(false)
                            model.openFaceCapture.setValue(b)
                        }
                    } else {
                        // The validation payload carries only wallet type, KYC status and the ID
                        // fields. The loading state is not changed on this path.
                        val payload = JsonObject()
                        payload.addProperty("currentWalletType", model.currentWalletType)
                        payload.addProperty("kycStatus", model.kycStatus)
                        if (model.isNinSelected.value == true) {
                            payload.addProperty("primaryIdType", "NIN")
                            payload.addProperty("primaryIdNumber", idNumber.value as String?)
                            payload.addProperty("isPrimaryId", b)
                        } else {
                            payload.addProperty("secondaryIdType", "BVN")
                            payload.addProperty("secondaryIdNumber", idNumber.value as String?)
                            payload.addProperty("isSecondaryId", b)
                        }
                        payload.addProperty("x-consumer-txn-id", UUID.randomUUID().toString())
                        RequestLauncher.launchValidation(model.validationRequest, payload)
                    }
                }
            }
        }
    }

    /**
     * Reads and clears the dirty bits under the lock. A change that arrives during the pass sets
     * new bits and leads to another pass instead of being lost. The locals keep their defaults
     * (null, 0, false) when the model is null, so views are cleared rather than left stale.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val model = mViewModel
        var showRejectedStatus: Boolean? = null
        var headerText: Any? = null
        var showProcessingStatus: Boolean? = null
        var idTypeText: String? = null
        var spinnerVisibility = 0
        var subtitle: String? = null
        var sourceOfWealthItems: LiveDataHolder? = null
        var submitButtonText: Any? = null
        var idNumberHint: String? = null
        var idNumberLabel: Any? = null
        var idNumber: String? = null
        var sourceOfWealthList: ObservableList<*>? = null
        var title: String? = null
        var submitEnabled = false
        var otherSourceVisibility = 0
        var otherSourceLabel: String? = null
        var statusMessage: Any? = null
        var secondaryButtonText: Any? = null
        var otherSourceOfWealth: String? = null
        var sourceOfWealthLabel: Any? = null
        var description: String? = null
        var secondaryButtonVisibility = 0
        var detailsVisibility = 0

        // 0xffffff covers bits 0 to 23. Each inner mask is one field bit plus 0xc00000, so a field
        // is re-read when it changed itself, when the model was replaced, or on a full rebind.
        if ((dirtyFlags and 0xffffffL) != 0L) {
            if ((dirtyFlags and 0xc00001L) != 0L) {
                // updateRegistration(i, x) moves local field slot i onto the current observable; a
                // later change to it calls onFieldChange with i, which sets bit 1 shl i.
                val observable: ObservableValue<*>? = if (model != null) model.skip_to_tier_1 else null
                updateRegistration(0, observable)
                secondaryButtonText = observable?.value
            }
            if ((dirtyFlags and 0xc00002L) != 0L) {
                val observable: ObservableValue<*>? = if (model != null) model.sourceOfWealthLabel else null
                updateRegistration(1, observable)
                sourceOfWealthLabel = observable?.value
            }
            if ((dirtyFlags and 0xc00004L) != 0L) {
                val observable: ObservableValue<*>? = if (model != null) model.otherSourceLabel else null
                updateRegistration(2, observable)
                otherSourceLabel = observable?.value as String?
            }
            // The mask is kept in a local because dirtyFlags is changed inside this branch. A
            // false or null value unboxes to false and gives visibility 8 (GONE); true gives 0
            // (VISIBLE). The same pattern appears at 334, 364 and 384.
            val spinnerFlag = dirtyFlags and 0xc00008L
            if (spinnerFlag != 0L) {
                val observable: ObservableValue<*>? = if (model != null) model.isSourceOfWealthApplicable else null
                updateRegistration(3, observable)
                val visible = BaseBinding.safeUnbox(observable?.value as Boolean?)
                if (spinnerFlag != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 536870912L else 268435456L)
                }
                spinnerVisibility = if (!visible) 8 else 0
            }
            if ((dirtyFlags and 0xc00010L) != 0L) {
                val observable: ObservableValue<*>? = if (model != null) model.inputTypeText else null
                updateRegistration(4, observable)
                idTypeText = observable?.value as String?
            }
            if ((dirtyFlags and 0xc00020L) != 0L) {
                val observable: ObservableValue<*>? = if (model != null) model.inputHint else null
                updateRegistration(5, observable)
                idNumberHint = observable?.value as String?
            }
            // Field slot 10 watches the sourceOfFunds list itself, so any change to the list's
            // contents sets 0x400 and rebinds the spinner items.
            if ((dirtyFlags and 0xc00400L) != 0L) {
                if (model != null) {
                    sourceOfWealthItems = model.countryDetailsLayout
                    sourceOfWealthList = model.sourceOfFunds
                }
                updateRegistration(10, sourceOfWealthList)
            }
            val detailsFlag = dirtyFlags and 0xc00040L
            if (detailsFlag != 0L) {
                val observable: ObservableValue<*>? = if (model != null) model.showDetails else null
                updateRegistration(6, observable)
                val visible = BaseBinding.safeUnbox(observable?.value as Boolean?)
                if (detailsFlag != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 33554432L else 16777216L)
                }
                detailsVisibility = if (!visible) 8 else 0
            }
            if ((dirtyFlags and 0xc00080L) != 0L) {
                val observable: ObservableValue<*>? = if (model != null) model.continueText() else null
                updateRegistration(7, observable)
                submitButtonText = observable?.value
            }
            if ((dirtyFlags and 0xc00100L) != 0L) {
                val observable: ObservableValue<*>? = if (model != null) model.showRejectedState else null
                updateRegistration(8, observable)
                showRejectedStatus = observable?.value as Boolean?
            }
            if ((dirtyFlags and 0xc00200L) != 0L) {
                val observable: ObservableValue<*>? = if (model != null) model.headerText else null
                updateRegistration(9, observable)
                headerText = observable?.value
            }
            if ((dirtyFlags and 0xc00800L) != 0L) {
                val observable: ObservableValue<*>? = if (model != null) model.enterNumberLabel else null
                updateRegistration(11, observable)
                idNumberLabel = observable?.value
            }
            val otherSourceFlag = dirtyFlags and 0xc01000L
            if (otherSourceFlag != 0L) {
                val observable: ObservableValue<*>? = if (model != null) model.showOtherSource else null
                updateRegistration(12, observable)
                val visible = BaseBinding.safeUnbox(observable?.value as Boolean?)
                if (otherSourceFlag != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 2147483648L else 1073741824L)
                }
                otherSourceVisibility = if (!visible) 8 else 0
            }
            if ((dirtyFlags and 0xc02000L) != 0L) {
                val observable: ObservableValue<*>? = if (model != null) model.showProcessingStatus else null
                updateRegistration(13, observable)
                showProcessingStatus = observable?.value as Boolean?
            }
            if ((dirtyFlags and 0xc04000L) != 0L) {
                val observable: ObservableValue<*>? = if (model != null) model.description else null
                updateRegistration(14, observable)
                description = observable?.value as String?
            }
            val secondaryButtonFlag = dirtyFlags and 0xc08000L
            if (secondaryButtonFlag != 0L) {
                val observable: ObservableValue<*>? = if (model != null) model.btnVisible else null
                updateRegistration(15, observable)
                val visible = BaseBinding.safeUnbox(observable?.value as Boolean?)
                if (secondaryButtonFlag != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 134217728L else 67108864L)
                }
                secondaryButtonVisibility = if (!visible) 8 else 0
            }
            if ((dirtyFlags and 0xc10000L) != 0L) {
                // The only field read as an ObservableBoolean; a null model leaves submitEnabled
                // false, which disables submitButton.
                val observable: ObservableBoolean? = if (model != null) model.isContinueEnabled else null
                updateRegistration(16, observable)
                submitEnabled = observable?.get() ?: false
            }
            if ((dirtyFlags and 0xc20000L) != 0L) {
                val observable: ObservableValue<*>? = if (model != null) model.bvnOrNin else null
                updateRegistration(17, observable)
                idNumber = observable?.value as String?
            }
            if ((dirtyFlags and 0xc40000L) != 0L) {
                val observable: ObservableValue<*>? = if (model != null) model.nin else null
                updateRegistration(18, observable)
                otherSourceOfWealth = observable?.value as String?
            }
            if ((dirtyFlags and 0xc80000L) != 0L) {
                val observable: ObservableValue<*>? = if (model != null) model.informationText else null
                updateRegistration(19, observable)
                statusMessage = observable?.value
            }
            // The masks 0xd00000 and 0xe00000 are the field bits 0x100000 and 0x200000 combined
            // with 0xc00000.
            if ((dirtyFlags and 0xd00000L) != 0L) {
                val observable: ObservableValue<*>? = if (model != null) model.headerElreLiaKyc else null
                updateRegistration(20, observable)
                title = observable?.value as String?
            }
            if ((dirtyFlags and 0xe00000L) != 0L) {
                val observable: ObservableValue<*>? = if (model != null) model.subtitleText else null
                updateRegistration(21, observable)
                subtitle = observable?.value as String?
            }
        }
        // View writes follow the reads and use the same masks, so each view is written only in a
        // pass where its value was computed.
        if ((dirtyFlags and 0xc10000L) != 0L) {
            submitButton.isEnabled = submitEnabled
        }
        // Listeners and input settings are only applied on a full rebind
        if ((dirtyFlags and 0x800000L) != 0L) {
            BindingAdapters.setClickListenerThrottled(submitButton, submitCallback)
            TextBindingAdapters.setTextWatcher(otherSourceInput, null, null, otherSourceTextListener)
            BindingAdapters.setClickListenerThrottled(secondaryButton, secondaryButtonCallback)
            BindingAdapters.setClickListenerThrottled(detailsCard, actionCallback)
            TextBindingAdapters.setTextWatcher(inputField, null, null, idNumberTextListener)
            BindingAdapters.setSpinnerSelectionListener(spinnerField, itemSelectedCallback)
            // Checked against BaseBinding.SDK_INT; the ID field takes digits only while the
            // other-source field takes plain text, and both show a Done action.
            if (BaseBinding.SDK_INT >= 3) {
                otherSourceInput.imeOptions = android.view.inputmethod.EditorInfo.IME_ACTION_DONE
                otherSourceInput.inputType = android.text.InputType.TYPE_CLASS_TEXT
                inputField.imeOptions = android.view.inputmethod.EditorInfo.IME_ACTION_DONE
                inputField.inputType = android.text.InputType.TYPE_CLASS_NUMBER
            }
        }
        if ((dirtyFlags and 0xc00080L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(submitButton, submitButtonText, null)
        }
        if ((dirtyFlags and 0xd00000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(titleText, title, null)
        }
        if ((dirtyFlags and 0xe00000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(subtitleText, subtitle, null)
        }
        if ((dirtyFlags and 0xc04000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(labelOne, description, null)
        }
        if ((dirtyFlags and 0xc00800L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(labelTwo, idNumberLabel, null)
        }
        // Included bindings get the model only on a model change or a full rebind. Their own field
        // changes are handled inside them.
        if ((dirtyFlags and 0xc00000L) != 0L) {
            progressLayout.setViewModel(model)
            processingStatusLayout.setViewModel(model)
            rejectedStatusLayout.setViewModel(model)
        }
        if ((dirtyFlags and 0xc02000L) != 0L) {
            BindingAdapters.setVisibleOrGone(processingStatusLayout.root, showProcessingStatus)
        }
        if ((dirtyFlags and 0xc00100L) != 0L) {
            BindingAdapters.setVisibleOrGone(rejectedStatusLayout.root, showRejectedStatus)
        }
        if ((dirtyFlags and 0xc80000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(statusMessageView, statusMessage, null)
        }
        // Pushes nin into otherSourceInput. Together with otherSourceTextListener this closes the
        // two-way loop for that field.
        if ((dirtyFlags and 0xc40000L) != 0L) {
            TextBindingAdapters.setText(otherSourceInput, otherSourceOfWealth)
        }
        if ((dirtyFlags and 0xc00040L) != 0L) {
            detailsContainer.visibility = detailsVisibility
        }
        if ((dirtyFlags and 0xc08000L) != 0L) {
            secondaryButton.visibility = secondaryButtonVisibility
        }
        if ((dirtyFlags and 0xc00001L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(secondaryButton, secondaryButtonText, null)
        }
        if ((dirtyFlags and 0xc00200L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(labelThree, headerText, null)
        }
        if ((dirtyFlags and 0xc01000L) != 0L) {
            detailsLayout.visibility = otherSourceVisibility
        }
        if ((dirtyFlags and 0xc00010L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(valueOne, idTypeText, null)
        }
        if ((dirtyFlags and 0xc00002L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(valueTwo, sourceOfWealthLabel, null)
        }
        if ((dirtyFlags and 0xc00004L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(valueThree, otherSourceLabel, null)
        }
        if ((dirtyFlags and 0xc00020L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(valueFour, idNumberHint, null)
        }
        // Pushes bvnOrNin into the ID field on changes to bit 0x20000.
        if ((dirtyFlags and 0xc20000L) != 0L) {
            TextBindingAdapters.setText(inputField, idNumber)
        }
        if ((dirtyFlags and 0xc00008L) != 0L) {
            spinnerField.visibility = spinnerVisibility
        }
        // The spinner is fed both countryDetailsLayout and the sourceOfFunds list; handle reads
        // the same list by position, so the two must stay in the same order.
        if ((dirtyFlags and 0xc00400L) != 0L) {
            RecyclerBindingAdapters.bindItems(spinnerField, sourceOfWealthItems, sourceOfWealthList)
        }
        // Runs every pass, even when no bit of this binding was dirty, so pending changes inside
        // the includes are flushed here too.
        executeBindingsOn(progressLayout)
        executeBindingsOn(processingStatusLayout)
        executeBindingsOn(rejectedStatusLayout)
    }

    /**
     * Reports pending work when any own bit is set or any included binding has pending bindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // The includes are checked outside the lock, so only this binding's own flags are read
        // under synchronized.
        if (progressLayout.hasPendingBindings()) {
            return true
        }
        if (processingStatusLayout.hasPendingBindings()) {
            return true
        }
        if (rejectedStatusLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Marks everything for the next pass and asks the includes to do the same before scheduling
     * the rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x800000 alone is enough because it sits inside every mask,
            // including the listener block, which no other bit reaches.
            dirtyFlags = 8388608L
        }
        progressLayout.invalidateAll()
        processingStatusLayout.invalidateAll()
        rejectedStatusLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Maps a notification from registered slot localFieldId to its dirty bit 1 shl localFieldId;
     * for example, slot 12 (showOtherSource) sets 0x1000. Only fieldId 0 marks anything. Any other
     * property id, or an unknown slot, returns false and leaves the flags unchanged.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // Returning true reports that the change was recorded, so the caller goes on to
                // schedule a rebind.
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 1L }
                    return true
                }
                return false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 2L }
                    return true
                }
                return false
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 4L }
                    return true
                }
                return false
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 8L }
                    return true
                }
                return false
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x10L }
                    return true
                }
                return false
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x20L }
                    return true
                }
                return false
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x40L }
                    return true
                }
                return false
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x80L }
                    return true
                }
                return false
            }
            8 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x100L }
                    return true
                }
                return false
            }
            9 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x200L }
                    return true
                }
                return false
            }
            10 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x400L }
                    return true
                }
                return false
            }
            11 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x800L }
                    return true
                }
                return false
            }
            12 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x1000L }
                    return true
                }
                return false
            }
            13 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x2000L }
                    return true
                }
                return false
            }
            14 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x4000L }
                    return true
                }
                return false
            }
            15 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x8000L }
                    return true
                }
                return false
            }
            16 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x10000L }
                    return true
                }
                return false
            }
            17 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x20000L }
                    return true
                }
                return false
            }
            18 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x40000L }
                    return true
                }
                return false
            }
            19 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x80000L }
                    return true
                }
                return false
            }
            20 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x100000L }
                    return true
                }
                return false
            }
            21 -> {
                if (fieldId == 0) {
                    synchronized(this) { dirtyFlags = dirtyFlags or 0x200000L }
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    /**
     * The owner is passed to the includes as well, so their observers follow the same lifecycle as
     * this binding.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        progressLayout.setLifecycleOwner(owner)
        processingStatusLayout.setLifecycleOwner(owner)
        rejectedStatusLayout.setLifecycleOwner(owner)
    }

    companion object {
        // Included layouts and the view ids that map into the bindings array
        @JvmField
        val INCLUDES: IncludedLayouts = IncludedLayouts(27)

        /**
         * Maps view ids to array slots 22 to 26. Only slot 26 is read here, as the ComposeView
         * passed to the parent constructor.
         */
        @JvmField
        val VIEWS_WITH_IDS: SparseIntArray

        /**
         * The companion init fills INCLUDES and VIEWS_WITH_IDS before the secondary constructor
         * hands them to mapBindings.
         */
        init {
            // The includes sit under slot 0, the root FrameLayout. Their names, target slots 19 to
            // 21 and layout ids are listed in matching order, and that order must match the casts
            // in init.
            INCLUDES.setIncludes(
                0,
                arrayOf("progress_layout", "layout_processing_application_status", "layout_rejected_application_status"),
                intArrayOf(19, 20, 21),
                intArrayOf(2131558869, 2131558761, 2131558765)
            )
            // Each put pairs a view id with its slot in the 27-entry array that mapBindings
            // returns.
            VIEWS_WITH_IDS = SparseIntArray()
            VIEWS_WITH_IDS.put(2131362978, 22)
            VIEWS_WITH_IDS.put(2131362117, 23)
            VIEWS_WITH_IDS.put(2131362447, 24)
            VIEWS_WITH_IDS.put(2131363542, 25)
            VIEWS_WITH_IDS.put(2131362137, 26)
        }
    }
}
