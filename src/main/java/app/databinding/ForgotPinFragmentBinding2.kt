/*
 * Binds the forgot-PIN screen's views to a ForgotPinFragmentViewModel. Changes are recorded as
 * dirty bits, and executeBindings later pushes only the changed values into the views. Observable
 * changes arrive through onFieldChange, which sets one bit per field. setViewModel adds 0x80, and
 * invalidateAll resets the mask to 0x100. executeBindings takes and clears the mask under the
 * lock, then reloads and re-registers only the affected values. User input returns through a text
 * watcher, two click callbacks and a spinner selection callback: handle re-checks whether the
 * answer may be submitted, and onClick either fires a reset event or builds and sends the
 * security-question request. An included progress-layout binding is kept in step for lifecycle,
 * invalidation and execution.
 */
package app.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatSpinner
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.binding.adapters.BindingAdapters
import app.databinding.input.InputFieldState
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.di2.LiveDataUtils
import app.network.pin.PinApi
import app.network5.RetrofitProvider
import app.notify.BooleanUtils
import app.persistent.map.DateChangeListener
import app.util2.TextBindingAdapters
import androidx.databinding.ViewDataBinding
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.pinsettings.models.PINGenericData
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.SecurityQuestion
import com.zalmevex.africa.selfcare.presentation.pin_management.viewmodel.ForgotPinFragmentViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.views.TypefacedButton
import com.zalmevex.africa.selfcare.views.TypefacedEditText
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import handlers.ClickHandler
import callback.ClickListener
import callback.OnClickHandler
/**
 * Receives the 10 view slots found by mapBindings. Slots 1 to 8 go to the base binding's typed
 * view fields, slot 0 is the root layout, and slot 9 holds the included progress binding.
 */
class ForgotPinFragmentBinding2 private constructor(
    view: View,
    mappings: Array<Any?>
) : ForgotPinFragmentBinding(null, view, mappings[1] as CardView?, mappings[8] as TypefacedButton?, mappings[7] as TypefacedEditText?, mappings[5] as AppCompatSpinner?, mappings[6] as TypefacedTextView?, mappings[3] as TypefacedTextView?, mappings[4] as TypefacedTextView?, mappings[2] as TypefacedTextView?), OnClickHandler, ClickHandler {

    /**
     * Maps the view tree into 10 slots using sIncludes, so slot 9 comes back as the included
     * layout's binding rather than as a plain view.
     */
    constructor(
        view: View
    ) : this(view, ViewDataBinding.mapBindings(view, 10, sIncludes, null))

    /**
     * Attached to the answer field by setTextWatcher during a full rebind.
     */
    @JvmField
    val callbackArr =
        InputFieldState(this, 7)

    // Bits 0x1-0x40 track the observed fields, 0x80 the view model, 0x100 a full rebind.
    @JvmField
    var mDirtyFlags = -0x1L

    /**
     * The included progress layout's binding from slot 9. Later methods dereference it with !!, so
     * they rely on it being present.
     */
    @JvmField
    val progressLayout: BaseViewModelBinding? = mappings[9] as BaseViewModelBinding?

    init {
        // Each captured view's tag is cleared once the view has been mapped into its field.
        submitCard?.setTag(null)
        submitButton?.setTag(null)
        pinInput?.setTag(null)
        (mappings[0] as ConstraintLayout?)?.setTag(null)
        // Registers the included binding as a child of this one.
        if (progressLayout != null) {
            setContainedBinding(progressLayout)
        }
        pinSpinner?.setTag(null)
        titleText?.setTag(null)
        subtitleText?.setTag(null)
        errorText?.setTag(null)
        helpText?.setTag(null)
        setRootTag(view)
    }

    /**
     * Created with id 3, which onClick treats as submit. It is attached to the submit button
     * through the throttled click adapter.
     */
    @JvmField
    val mCallback9 =
        ClickListener(this, 3)

    /**
     * Created with id 1, which onClick treats as reset. It is attached to the submit card.
     */
    @JvmField
    val mCallback7 =
        ClickListener(this, 1)

    /**
     * Attached to the spinner as its selection listener during a full rebind.
     */
    @JvmField
    val mCallback8 =
        DateChangeListener(2, this, 10)

    /**
     * Placed after the callback fields are initialised, so the full rebind it requests finds them
     * already set.
     */
    init {
        invalidateAll()
    }

    /**
     * Reports pending work when any of this binding's own bits is set or when the included
     * progress binding still has bindings to run.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (progressLayout!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replaces the mask with only 0x100. Every section mask in executeBindings includes 0x100, so
     * the next pass refreshes everything; the included binding is invalidated as well.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
        }
        progressLayout!!.invalidateAll()
        requestRebind()
    }

    /**
     * Only variable id 23, the view model, is accepted; any other id returns false so the caller
     * knows it was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (23 == variableId) {
            setViewModel(variable as ForgotPinFragmentViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x80 is part of every value section's mask, so a new view model reloads and re-registers
     * all seven observed values.
     */
    override fun setViewModel(viewModel: ForgotPinFragmentViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(23)
        requestRebind()
    }

    /**
     * Forwards the owner so the included binding observes with the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        progressLayout!!.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Dispatches by the local field id given to updateRegistration. Ids 0 to 6 map to bits 0x1 to
     * 0x40; any other id marks nothing and returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelAnswerHintTextValue(`object` as ObservableValue<*>?, fieldId)
            1 -> return onChangeViewModelIsSubmittingValue(`object` as ObservableValue<*>?, fieldId)
            2 -> return onChangeViewModelAnswerInput(`object` as ObservableValue<*>?, fieldId)
            3 -> return onChangeViewModelGetInputState(`object` as ObservableValue<*>?, fieldId)
            4 -> return onChangeViewModelSubmitLabelValue(`object` as ObservableValue<*>?, fieldId)
            5 -> return onChangeViewModelHelpLabelValue(`object` as ObservableValue<*>?, fieldId)
            6 -> return onChangeViewModelInputErrorValue(`object` as ObservableValue<*>?, fieldId)
        }
        return false
    }

    /**
     * Sets its bit only for fieldId 0 and ignores other property ids. The six handlers below
     * follow the same pattern with bits 0x2, 0x4, 0x8, 0x10, 0x20 and 0x40.
     */
    private fun onChangeViewModelAnswerHintTextValue(
        Observable: ObservableValue<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsSubmittingValue(
        Observable: ObservableValue<*>?,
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

    private fun onChangeViewModelAnswerInput(
        Observable: ObservableValue<*>?,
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

    private fun onChangeViewModelGetInputState(
        Observable: ObservableValue<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelSubmitLabelValue(
        Observable: ObservableValue<*>?,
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

    private fun onChangeViewModelHelpLabelValue(
        Observable: ObservableValue<*>?,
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

    private fun onChangeViewModelInputErrorValue(
        Observable: ObservableValue<*>?,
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

    /**
     * The mask is snapshotted and zeroed under the lock, so a change that arrives during this pass
     * sets a fresh bit for the next pass instead of being lost.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = this.viewModel
        var viewModelIsSubmittingValue = false
        var viewModelAnswerHintTextValue: Any? = null
        var viewModelAnswerInputValue: String? = null
        var viewModelInputStateValue: Any? = null
        var viewModelSubmitLabelValue: Any? = null
        var viewModelHelpLabelValue: Any? = null
        var viewModelInputErrorValue: Any? = null
        // 0x1ff is the union of all bits, so with no bit set, no value is read.
        if (dirtyFlags and 0x1ffL != 0L) {

            // 0x181 is 0x100 | 0x80 | 0x1, so the hint text reloads on a full rebind, a new view
            // model or its own change. updateRegistration points slot 0 at the current observable
            // so later changes arrive as local field 0. Each block below repeats this with its own
            // bit.
            if (dirtyFlags and 0x181L != 0L) {
                val viewModelAnswerHintText = viewModel?.answerHintText?.value
                updateRegistration(0, viewModelAnswerHintText)
                viewModelAnswerHintTextValue = viewModelAnswerHintText?.value
            }

            if (dirtyFlags and 0x182L != 0L) {
                val viewModelIsSubmitting = viewModel?.isSubmitting
                updateRegistration(1, viewModelIsSubmitting)
                // safeUnbox turns a null Boolean into false, so a missing view model or value
                // leaves the submit button disabled.
                viewModelIsSubmittingValue =
                    ViewDataBinding.safeUnbox(viewModelIsSubmitting?.value as Boolean?)
            }
            if (dirtyFlags and 0x184L != 0L) {
                val viewModelAnswerInput = viewModel?.answerInput
                updateRegistration(2, viewModelAnswerInput)
                viewModelAnswerInputValue = viewModelAnswerInput?.value as String?
            }
            if (dirtyFlags and 0x188L != 0L) {
                // Slot 3 observes the object returned by continueText(), and its value becomes the
                // submit button's label.
                val viewModelGetInputState = viewModel?.continueText()
                updateRegistration(3, viewModelGetInputState)
                viewModelInputStateValue = viewModelGetInputState?.value
            }
            if (dirtyFlags and 0x190L != 0L) {
                val viewModelSubmitLabel = viewModel?.questionText?.value
                updateRegistration(4, viewModelSubmitLabel)
                viewModelSubmitLabelValue = viewModelSubmitLabel?.value
            }
            if (dirtyFlags and 0x1a0L != 0L) {
                val viewModelHelpLabel = viewModel?.enterAnswerText?.value
                updateRegistration(5, viewModelHelpLabel)
                viewModelHelpLabelValue = viewModelHelpLabel?.value
            }
            if (dirtyFlags and 0x1c0L != 0L) {
                val viewModelInputError = viewModel?.forgotPinText?.value
                updateRegistration(6, viewModelInputError)
                viewModelInputErrorValue = viewModelInputError?.value
            }
        }
        // Listeners are attached only on a full rebind, never on ordinary value changes.
        if (dirtyFlags and 0x100L != 0L) {

            submitCard?.setOnClickListener(mCallback7)
            BindingAdapters.setClickListenerThrottled(submitButton, mCallback9)
            TextBindingAdapters.setTextWatcher(pinInput, null, null, callbackArr)
            BindingAdapters.setSpinnerSelectionListener(
                pinSpinner,
                mCallback8
            )
        }
        if (dirtyFlags and 0x182L != 0L) {

            // The enabled state follows isSubmitting, which handle sets to the answer's
            // validity.
            submitButton?.isEnabled = viewModelIsSubmittingValue
        }
        if (dirtyFlags and 0x188L != 0L) {

            BindingAdapters.setTextWithRequiredMark(
                submitButton,
                viewModelInputStateValue,
                null
            )
        }
        if (dirtyFlags and 0x184L != 0L) {

            TextBindingAdapters.setText(pinInput, viewModelAnswerInputValue)
        }
        // 0x180 holds no field bit, so the progress layout receives the view model again only on a
        // full rebind or a view model change.
        if (dirtyFlags and 0x180L != 0L) {

            progressLayout!!.setViewModel(viewModel)
        }
        if (dirtyFlags and 0x1c0L != 0L) {

            BindingAdapters.setTextWithRequiredMark(
                titleText,
                viewModelInputErrorValue,
                null
            )
        }
        if (dirtyFlags and 0x181L != 0L) {

            BindingAdapters.setTextWithRequiredMark(
                subtitleText,
                viewModelAnswerHintTextValue,
                null
            )
        }
        if (dirtyFlags and 0x190L != 0L) {

            BindingAdapters.setTextWithRequiredMark(
                errorText,
                viewModelSubmitLabelValue,
                null
            )
        }
        if (dirtyFlags and 0x1a0L != 0L) {

            BindingAdapters.setTextWithRequiredMark(
                helpText,
                viewModelHelpLabelValue,
                null
            )
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(progressLayout!!)
    }

    /**
     * Re-checks whether submitting is allowed when a new position is reported. Comparing with
     * attemptCount skips repeat reports of the same position. Example: position 2 picks
     * pinRequestState[2] as the selected question. An answer of " 1984 " trims to "1984". If that
     * matches answerRegex, its length 4 is within maxAnswerLength, and the question text is
     * non-null, then isSubmitting becomes true and bit 0x2 enables the submit button.
     */
    override fun handle(parentId: Int, position: Int) {

        // localize variables for thread safety
        val viewModel = this.viewModel
        if (viewModel != null && viewModel.attemptCount != position) {
            viewModel.attemptCount = position
            viewModel.enabledFlag.set(true)
            val selectedQuestion = viewModel.selectedQuestion
            selectedQuestion.set(viewModel.pinRequestState[position])
            val isSubmitting = viewModel.isSubmitting
            val answerInput = viewModel.answerInput
            val answer = answerInput.value as String?
            val trimmedAnswer = answer?.trim()
            // A null answer skips the regex and yields null instead of a match result.
            val matches: Boolean? = if (trimmedAnswer != null) {
                Regex(viewModel.answerRegex ?: "").matches(trimmedAnswer)
            } else {
                null
            }
            // Submitting is allowed only for a well-formed answer to a chosen question.
            val isValid = if (BooleanUtils.isTrue(matches)) {
                val currentAnswer = (answerInput.value as String?)?.trim()
                if ((currentAnswer ?: "").length <= viewModel.maxAnswerLength) {
                    (selectedQuestion.value as SecurityQuestion?)?.question != null
                } else {
                    false
                }
            } else {
                false
            }
            isSubmitting.set(isValid)
        }
    }

    /**
     * Branches on the id each click callback was created with: 1 fires resetEvent, 3 submits the
     * answer, and any other id does nothing.
     */
    override fun onClick(sourceId: Int, callbackArg_0: View?) {

        // localize variables for thread safety
        if (sourceId != 1) {
            if (sourceId == 3) {

                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.onSubmitClicked()
                    val liveData = viewModel.answerTrigger
                    val question = viewModel.selectedQuestion.value as SecurityQuestion?
                    val answer = viewModel.answerInput.value as String?
                    val url = AppUtils.getString(2132019626)
                    // Loading is posted before the request is queued, so observers of
                    // answerTrigger see it first. The same LiveData is then handed to
                    // LiveDataUtils.enqueue with the call.
                    val data = PINGenericData()
                    liveData.postValue(ResultState.Loading(data))
                    // Request body: every device-info entry as a string property, plus msisdn and
                    // a qna array. The array holds one object with the selected question's id, its
                    // text, and the answer field's current value.
                    val params = JsonObject()
                    val deviceParams = DeviceUtils.getDeviceInfo()
                    for (key in deviceParams.keys as Set<String>) {
                        params.addProperty(key, deviceParams[key] as String?)
                    }
                    params.addProperty("msisdn", AppUtils.getMsisdn())
                    val qna = JsonArray()
                    val answerParams = JsonObject()
                    answerParams.addProperty("questionId", question?.questionId)
                    answerParams.addProperty("question", question?.question)
                    answerParams.addProperty("answer", answer)
                    qna.add(answerParams)
                    params.add("qna", qna)
                    // A new Retrofit instance is created on each submit.
                    val api: PinApi = RetrofitProvider.createRetrofit().create(PinApi::class.java)
                    LiveDataUtils.enqueue(liveData, api.validateSecurityQuestion(url!!, params))
                }
            }
        } else {

            val viewModel = this.viewModel
            if (viewModel != null) {
                viewModel.resetEvent.call()
            }
        }
    }

    companion object {
        @JvmField
        val sIncludes: IncludedLayouts = IncludedLayouts(
            10
        )

        /**
         * Declares slot 9 of the root, include index 0, as the included progress_layout, so
         * mapBindings creates a binding there instead of a plain view.
         */
        init {
            sIncludes.setIncludes(
                0,
                arrayOf("progress_layout"),
                intArrayOf(9),
                intArrayOf(2131558869)
            )
        }
    }

}
