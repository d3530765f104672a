/*
 * Builds a form at runtime inside a dialog from DynamicView descriptions that arrive through the
 * activity-scoped FormViewModel. Each description becomes an input, dropdown, date picker, switch
 * or call-to-action widget, appended to one LinearLayout. renderDynamicView picks the widget by
 * viewType, recursing into nested views for other types, and connects each widget's view-model
 * events to FormViewModel and ActionMapper. Required fields are tracked in
 * formViewModel.mandatoryValues through putMandatoryValue. On a submit event, validateChildViews
 * walks the rendered children in order and stops at the first invalid one; if all pass, their
 * parameters are posted from queryParams.
 */
package dynamicview

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import app.databinding.FragmentDynamicViewBinding
import dynamicdatepicker.DynamicDatePickerView
import app.ui.dynamicfield.DynamicFieldView
import app.dynamicinput.DynamicInputView
import app.dynamicview.DynamicSpinnerView
import dynamicview.ui.DynamicViewHolder
import mapper.ActionMapper
import mapper.FormViewModel
import ui.BaseDialogFragment
import views.MvvmLinearLayout
import java.util.regex.Pattern
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

open class DynamicViewFragment : BaseDialogFragment() {

    /**
     * Gathers the additionalParams of every rendered view plus each child widget's own params
     * during validation. A later put overwrites an earlier one with the same key, and this class
     * never clears the map.
     */
    val queryParams = hashMapOf<String, String?>()
    /**
     * Both view models are scoped to the activity, so they are shared with that activity's other
     * fragments and outlive this dialog.
     */
    val pageViewModel by lazy { ViewModelProvider(requireActivity())[ActionMapper::class.java] }
    val formViewModel by lazy { ViewModelProvider(requireActivity())[FormViewModel::class.java] }
    private lateinit var viewBinding: FragmentDynamicViewBinding
    /**
     * Set in onCreateView; addDynamicView uses it, so rendering before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dynamicViewGroup : LinearLayout
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dynamic_view, container, false)
        // Lets LiveData expressions in the bound layout update while this fragment is alive.
        viewBinding.lifecycleOwner = this
        viewBinding.viewModel = formViewModel
        dynamicViewGroup = viewBinding.dynamicViewGroup
        return viewBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The payload of the submit event is ignored here; validation always covers the whole
        // rendered group, and submitViewEvent receives queryParams only when every child passes.
        formViewModel.submitDynamicViewEvent.observe(viewLifecycleOwner){
            val invalidView: LinearLayout? = viewBinding.dynamicViewGroup
            val isValid = validateChildViews(invalidView ?: return@observe)
            if (isValid) formViewModel.submitViewEvent.postValue(queryParams)
        }
        // A null wrapper or null list renders nothing; otherwise views render in list order.
        formViewModel.showDynamicViewsEvent.observe(viewLifecycleOwner){
            it?.views?.forEach {
                renderDynamicView(it)
            }
        }
        formViewModel.showDynamicViewEvent.observe(viewLifecycleOwner){
            renderDynamicView(it)
        }

    }

    /**
     * Every render branch adds its widget through this one call, so a subclass can override it to
     * place widgets elsewhere.
     */
    open fun addDynamicView(dynamicViewLayout: MvvmLinearLayout){
        dynamicViewGroup.addView(dynamicViewLayout)
    }
    /**
     * Additional params are copied before the show checks, so a hidden view still adds its params;
     * null entries and entries with empty keys are skipped, while null values are kept.
     */
    fun renderDynamicView(dynamicView: DynamicView){
        val additionalParams = dynamicView.additionalParams
        additionalParams?.forEach {
            if (it == null) return@forEach
            if (it.key.isNotEmpty())  queryParams[it.key] = it.value
        }
         when(dynamicView.viewType){
             AppComponent.INPUT.viewtype -> {
                 // The return leaves the whole call, so a hidden child inside a container skips
                 // only that child, because each child is its own recursive call.
                 if (!dynamicView.show) return
                 val viewHolder = DynamicInputView(requireActivity())
                 viewHolder.viewModel.dynamicView = dynamicView
                 // A null isEditable counts as not editable.
                 viewHolder.viewModel.editable.set(viewHolder.viewModel.dynamicView?.isEditable == true)
                 // postValue delivers later on the main thread, so observers see the focus flag
                 // after this method returns.
                 viewHolder.viewModel.focusEvent.postValue(!dynamicView.isPostpaid)
                 // Set synchronously. validateChildViews treats a false value as a field that
                 // still needs validating, so mandatory fields start on that path.
                 viewHolder.viewModel.clearEvent.setValue(!dynamicView.mandatory)
                 viewHolder.orientation = LinearLayout.VERTICAL
                 // Inflated without a parent; it is attached below with explicit layout params.
                 viewHolder.viewBindingTIL = DataBindingUtil.inflate(viewHolder.inflater, R.layout.text_input, null, false)
                 viewHolder.viewBindingTIL.setState(viewHolder.viewModel)
                 val editText = viewHolder.viewBindingTIL.inputEditText
                 // Fails early when the configured pattern is invalid
                 Pattern.compile(dynamicView.regex)
                 var lengthFilter: InputFilter.LengthFilter? = null
                 // Example: length 10 gives a 10-character filter and maxLength 10; length 0
                 // leaves maxLength unchanged.
                 if (dynamicView.length != 0) {
                     lengthFilter = InputFilter.LengthFilter(dynamicView.length)
                     viewHolder.viewModel.maxLength.set(dynamicView.length)
                 }
                 // A length of 0 means no limit, so no filter is set
                 editText.filters = if (lengthFilter != null) arrayOf<InputFilter>(lengthFilter) else arrayOf<InputFilter>()
                 // The password flag overrides inputType; a null or unlisted inputType falls back
                 // to plain text.
                 editText.inputType = if (dynamicView.password) {
                     InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                 } else {
                     when (dynamicView.inputType ?: "") {
                         "textPostalAddress" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                         "number" -> InputType.TYPE_CLASS_NUMBER
                         "textMultiLine" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                         "text" -> InputType.TYPE_CLASS_TEXT
                         "phone" -> InputType.TYPE_CLASS_PHONE
                         "textPersonName" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                         "textPassword" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                         "textEmailAddress" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                         else -> InputType.TYPE_CLASS_TEXT
                     }
                 }
                 viewHolder.viewBindingTIL.inputEditText.hint = dynamicView.displayText
                 val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                 params.gravity = 0
                 // Converts 20dp to pixels, rounding to nearest: at density 2.0, 20 * 2.0 + 0.5 =
                 // 40.5, which truncates to 40 px.
                 params.topMargin = (20 * viewHolder.resources.displayMetrics.density + 0.5f).toInt()
                 viewHolder.viewBindingTIL.root.layoutParams = params
                 viewHolder.addView(viewHolder.viewBindingTIL.root)
                 // Schedules a second layout pass 200 ms later on the current thread's looper.
                 Handler().postDelayed({ viewHolder.requestLayout() }, 200L)
                 val viewModel = viewHolder.viewModel
                 addDynamicView(viewHolder)
                 // Records a mandatory field as unfilled (false) until something reports
                 // otherwise.
                 putMandatoryValue(viewModel.dynamicView,null)
                 viewModel.submitEvent.observe(viewLifecycleOwner) { }
                 viewModel.navigateEvent.observe(viewLifecycleOwner) { }
                 viewModel.focusEvent.observe(viewLifecycleOwner) { }
                 viewModel.refreshEvent.observe(viewLifecycleOwner) { }
                 // Forwarded only when the field handles its own errors; isWarning routes the
                 // payload to warningEvent rather than toastEvent, unchanged.
                 viewModel.toastEvent.observe(viewLifecycleOwner) { isInClear ->
                     val inputModel = viewModel.dynamicView ?: return@observe
                     if (!inputModel.processIndividualErrors) return@observe
                     if (inputModel.isWarning)
                     {
                         formViewModel.warningEvent.postValue(isInClear)
                     }
                     else {
                         formViewModel.toastEvent.postValue(isInClear)
                     }
                 }
                 viewModel.clearEvent.observe(viewLifecycleOwner) { }
                 // fieldErrorEvent is shared, so each rendered input adds its own observer. A pair
                 // whose first value is the input view type and whose second is non-null has that
                 // second value cast to String and passed to validate; a non-String value throws
                 // ClassCastException.
                 pageViewModel.fieldErrorEvent.observe(viewLifecycleOwner) { pair : Pair<*, Any?> ->
                     if (pair.first == AppComponent.INPUT.viewtype
                         && pair.second != null
                         && viewHolder.viewModel.dynamicView?.viewType == viewModel.dynamicView?.viewType
                         && viewHolder.viewModel.dynamicView?.key == viewModel.dynamicView?.key) {
                         viewModel.validate((pair.second ?: return@observe) as String, true)
                     }
                 }
             }
             AppComponent.DROPDOWNLIST.viewtype -> {
                 if (!dynamicView.show)return
                 val dynamicViewSpinner = DynamicSpinnerView(requireContext())
                 // setupView runs before the widget is added, so its view model already holds the
                 // dropdown model read below.
                 dynamicViewSpinner.setupView(dynamicView)
                 addDynamicView(dynamicViewSpinner)
                 val viewModel = dynamicViewSpinner.viewModel
                 putMandatoryValue(viewModel.dropdownModel, null)
                 viewModel.selectionEvent.observe(viewLifecycleOwner) {
                     // Index 0 means nothing chosen: choosing index 2 stores true, and returning
                     // to 0 stores false.
                     putMandatoryValue(dynamicView, viewModel.selectedIndex != 0)
                 }
                 viewModel.selectionClearedEvent.observe(viewLifecycleOwner) {
                     putMandatoryValue(dynamicView, false)
                 }
                 viewModel.mandatoryEvent.observe(viewLifecycleOwner) { valu ->
                     putMandatoryValue(dynamicView, (valu ?: return@observe) as Boolean)
                 }
                 pageViewModel.optionsEvent.observe(viewLifecycleOwner)
                 {
                     // Takes the first option whose type is a substring of this dropdown's key, so
                     // a key "regionList" matches type "region"; null entries and null types never
                     // match.
                     options -> options.find {
                       dynamicView.key.contains(it?.type ?: return@find false)
                     }.run {
                         // Options apply only with status true, so the mandatory value recorded
                         // here is always true.
                         if (this != null && status == true) {
                             viewModel.setOptions(this)
                             putMandatoryValue(dynamicView, status)
                         }
                     }
                 }
             }
             AppComponent.DATETIME.viewtype -> {
                 if (!dynamicView.show)return
                 val dynamicViewModel = DynamicDatePickerView(requireActivity())
                 dynamicViewModel.setDynamicView(dynamicView)
                 val vieModel = dynamicViewModel.viewModel
                 addDynamicView(dynamicViewModel)
                 // A mandatory date field starts as unfilled.
                 putMandatoryValue(vieModel.dynamicView, null)
                 vieModel.submitEvent.observe(viewLifecycleOwner) { }
                 vieModel.dismissEvent.observe(viewLifecycleOwner) { }
                 vieModel.clearRequest.observe(viewLifecycleOwner) {
                     // A non-Boolean payload becomes null through the safe cast, which
                     // putMandatoryValue stores as false.
                     putMandatoryValue(vieModel.dynamicView, it as? Boolean)
                 }
                 vieModel.resetEvent.observe(viewLifecycleOwner) { }
             }
             AppComponent.SWITCH.viewtype -> {
                 if (!dynamicView.show) return
                 // The switch gets no mandatoryValues entry; a mandatory switch is checked only in
                 // validateChildViews.
                 val switch = DynamicViewHolder(requireActivity())
                 switch.setupView(dynamicView)
                 addDynamicView(switch)
                 switch.viewModel.checkedEvent.observe(viewLifecycleOwner) { }
             }
             AppComponent.CTA.viewtype -> {
                 if (!dynamicView.show) return
                 // An auto-click CTA renders nothing. It enables submit and posts a submit event,
                 // and the posted event is delivered later, so validation covers the widgets
                 // rendered by then.
                 if (dynamicView.autoClick)
                 {
                     formViewModel.enableSubmitBtn(true)
                     formViewModel.submitDynamicViewEvent.postValue(dynamicView)
                     return
                 }
                 val ctaView = DynamicFieldView(requireActivity())
                 ctaView.setupView(dynamicView)
                 addDynamicView(ctaView)
                 val ctaViewModel = ctaView.viewModel
                 // A click posts the CTA's description to submitDynamicViewEvent, which runs the
                 // validate-and-submit observer.
                 ctaViewModel.clickEvent.observe(viewLifecycleOwner) { view : DynamicView? ->
                      formViewModel.submitDynamicViewEvent.postValue(view)
                 }
                 // Every rendered CTA adds an observer, so each one receives every response.
                 pageViewModel.ctaResponseEvent.observe(viewLifecycleOwner) {
                     ctaViewModel.responseEvent.postValue(it)
                 }
             }
             else -> {
                 (dynamicView.views.ifEmpty { dynamicView.viewDetail?.views })?.forEach {
                    // Any other type acts as a container with no show check: its own views, or
                    // viewDetail.views when that list is empty, render recursively in order.
                    renderDynamicView(it)
                 }
             }
         }
    }

    /**
     * Only direct children are inspected, and widgets of unlisted types are ignored. Params are
     * merged only for children before the first failure, so a failed run can leave part of them in
     * queryParams.
     */
    fun validateChildViews(viewToBeChecked : LinearLayout)
    :Boolean{
        val size = viewToBeChecked.childCount
        for (i in 0 until size){
            val view = viewToBeChecked.getChildAt(i)
            if (view is DynamicInputView){
                val dynamicViewModel = view.viewModel
                val dynamicView = dynamicViewModel.dynamicView
                val liveEvent = dynamicViewModel.errorShown
                // The generic message is formatted with the field key, which may be null.
                val errorMessage = getString(R.string.field_is_required, dynamicView?.key)
                when {
                    dynamicView?.mandatory == true && dynamicViewModel.emptyState.get() == true -> {
                        // A blank emptyMessage such as "  " becomes null, so the generic message
                        // is used.
                        val emptyErrorMessage = dynamicView.emptyMessage?.ifBlank { null } ?: errorMessage
                        dynamicViewModel.setError(emptyErrorMessage)
                        liveEvent.postValue(true)
                        return false
                    }
                    // Reached by non-empty or optional fields. A false clearEvent makes the view
                    // model validate with the generic message, and the field fails.
                    dynamicViewModel.clearEvent.value == false -> {
                        dynamicViewModel.validate(errorMessage, true)
                        liveEvent.postValue(true)
                        return false
                    }

                    else -> queryParams.putAll(view.getViewQueryParams())
                }
            }
            else if (view is DynamicSpinnerView)
            {
                val dropDownViewModel = view.viewModel
                val dynamicView = dropDownViewModel.dropdownModel
                when {
                    // Index 0 counts as no choice, so only a mandatory dropdown still at 0 fails.
                    dropDownViewModel.selectedIndex == 0 &&
                    dynamicView?.mandatory == true -> {
                        // A null errorMessage shows as an empty string.
                        dropDownViewModel.errorText.setValue(dynamicView.errorMessage ?: "")
                        return false
                    }
                    else -> queryParams.putAll(view.viewQueryParams)
                }
            }
            else if (view is DynamicDatePickerView)
            {
                val dateTimeViewModel = view.viewModel
                when {
                    // Only an explicit false fails; a null dateValid passes and adds the picker's
                    // params.
                    dateTimeViewModel.dateValid.value == false  -> {
                        dateTimeViewModel.setError(dateTimeViewModel.dynamicView?.errorMessage ?: "")
                        return false
                    }
                    else -> queryParams.putAll(view.viewQueryParams)
                }
            }
            else if (view is DynamicViewHolder) //Its the switch
            {
                val switchViewModel = view.viewModel
                when {
                    // A mandatory switch fails only when checked is explicitly false; null passes.
                    switchViewModel.dynamicView?.mandatory == true &&
                            switchViewModel.checked.get() == false -> {
                        switchViewModel.errorEvent.postValue(true)
                        return false
                    }
                    else -> queryParams.putAll(view.getViewQueryParams())
                }
            }

        }
        // Reached only when no checked child failed, including when the group is empty.
        return true
    }

    /**
     * Does nothing for a null view or a non-mandatory one. A null mandatory flag is not false, so
     * that view is still recorded. A null value is stored as false: putMandatoryValue(v, null)
     * sets mandatoryValues[v.key] = false, and putMandatoryValue(v, true) sets it to true.
     */
    fun putMandatoryValue (dynamicView : DynamicView? ,value : Boolean?){
        if (dynamicView?.mandatory == false) return
        dynamicView?.let {
            if (value != null){
                formViewModel.mandatoryValues[it.key] = value
            }
            else{
                formViewModel.mandatoryValues[it.key] = false
            }
        }
    }
}
