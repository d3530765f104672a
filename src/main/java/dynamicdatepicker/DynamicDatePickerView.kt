/*
 * Builds one date field of a dynamic form from dynamic_date_picker_layout, bound to its own
 * DynamicDatePickerViewModel. setDynamicView must run before viewBinding is used; it sets the
 * label, the enabled state and a callback on dateSelected. When dateSelected becomes non-null, a
 * DatePickerDialog opens whose latest selectable day is today minus minAge years, and the chosen
 * date and the age it gives today go to onDateChosen.
 */
package dynamicdatepicker

import android.app.DatePickerDialog
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.databinding.InputBindingBase
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import views.MvvmLinearLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Hosts one date field of a dynamic form. Tapping the field opens a date picker limited to dates
 * that give at least the view's minAge; the chosen date goes into viewQueryParams under the key.
 */
class DynamicDatePickerView(context: FragmentActivity) : MvvmLinearLayout(context) {

    private val inflater = LayoutInflater.from(context)

    override val viewModel = DynamicDatePickerViewModel()

    /** Set by setDynamicView. */
    lateinit var viewBinding: InputBindingBase

    val viewQueryParams: HashMap<String, String>
        get() = viewModel.queryParams

    override fun bindLifecycleOwner(lifecycleOwner: LifecycleOwner) {}

    fun setDynamicView(dynamicView: DynamicView) {
        viewModel.dynamicView = dynamicView
        orientation = VERTICAL
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.dynamic_date_picker_layout, null, false)
        viewBinding.setViewModel(viewModel)
        // The label uses displayText, falling back to hint when displayText is null.
        viewBinding.labelView.hint = dynamicView.displayText ?: dynamicView.hint
        // showDatePicker checks this flag, so a field that is not editable, or is disabled, opens
        // no dialog.
        viewModel.enabled.set(dynamicView.isEditable && !dynamicView.disabled)
        viewModel.dateSelected.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Cleared after each tap so that the next tap is reported again.
                if (viewModel.dateSelected.get() != null) {
                    // Setting null fires this callback again, but the null check above stops it
                    // there.
                    viewModel.dateSelected.set(null)
                    showDatePicker()
                }
            }
        })
        val params = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // 20dp to pixels, rounded
        params.topMargin = (20 * resources.displayMetrics.density + 0.5f).toInt()
        viewBinding.root.layoutParams = params
        addView(viewBinding.root)
    }

    private fun showDatePicker() {
        if (viewModel.enabled.get() != true) return
        // A missing view or minAge gives 0, so the latest selectable day is today.
        val minAge = viewModel.dynamicView?.minAge ?: 0
        // Example: minAge 18 makes the newest selectable date exactly 18 years before today, and
        // the dialog opens on that day.
        val latest = Calendar.getInstance().apply { add(Calendar.YEAR, -minAge) }
        val dialog = DatePickerDialog(context, { _, year, month, day ->
            val chosen = Calendar.getInstance().apply { set(year, month, day) }
            val today = Calendar.getInstance()
            var age = today.get(Calendar.YEAR) - year
            // Counts full years only. Month is 0-based from both the picker and Calendar, so the
            // two compare directly: born 15 June, checked on 10 June thirty years later, the day
            // 10 < 15 turns 30 into 29.
            if (today.get(Calendar.MONTH) < month || (today.get(Calendar.MONTH) == month && today.get(Calendar.DAY_OF_MONTH) < day)) age--
            viewModel.onDateChosen(SimpleDateFormat(DATE_FORMAT, Locale.US).format(chosen.time), age)
        }, latest.get(Calendar.YEAR), latest.get(Calendar.MONTH), latest.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.maxDate = latest.timeInMillis
        dialog.show()
    }

    override fun setViewVisible(visible: Boolean) {
        visibility = if (visible) VISIBLE else GONE
    }

    override fun setViewEnabled(enabled: Boolean) {
        viewModel.enabled.set(enabled)
    }

    override fun setViewChecked(checked: Boolean) = Unit

    override fun setViewMandatory(mandatory: Boolean) {
        // Does nothing before setDynamicView, while dynamicView is still null.
        viewModel.dynamicView?.mandatory = mandatory
    }

    companion object {
        /**
         * Used with Locale.US, e.g. 5 March 1990 becomes "05/03/1990".
         */
        const val DATE_FORMAT = "dd/MM/yyyy"
    }
}
