/*
 * Handles a date picked in a custom-range DatePickerDialog. It clears the preset options, shows
 * the date as dd-MM-yyyy in the start or end field, and stores it on the fragment as an
 * epoch-millisecond string. Apply is enabled only once both dates are set.
 */
package statement.filter

import android.app.DatePickerDialog
import com.zalmevex.africa.selfcare.feature.transactionhistory.enums.DatePicker
import com.zalmevex.africa.selfcare.utils.DateUtils
import java.util.Calendar

class DateSetListener(
	val fragment: TransactionFilterFragment,
	val type: DatePicker
) : DatePickerDialog.OnDateSetListener {

	override fun onDateSet(view: android.widget.DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
		fragment.viewBinding.optionsGroup.clearCheck()
		fragment.viewBinding.applyButton.isEnabled = false

		// Only year, zero-based month and day are replaced, so the stored timestamp keeps the
		// current time of day.
		val instance = Calendar.getInstance()

		instance.set(Calendar.YEAR, year)
		instance.set(Calendar.MONTH, month)
		instance.set(Calendar.DAY_OF_MONTH, dayOfMonth)

		when (type) {
			DatePicker.START_DATE -> {
				fragment.viewBinding.startDateField.text = DateUtils.formatTimestamp(instance.timeInMillis, "dd-MM-yyyy")

				// A new start date drops an end date picked before it
				if (fragment.endDate.isNotBlank()) {
					fragment.endDate = ""
					fragment.viewBinding.endDateField.text = ""
				}

				fragment.startDate = instance.timeInMillis.toString()
			}
			DatePicker.END_DATE -> {
				fragment.viewBinding.endDateField.text = DateUtils.formatTimestamp(instance.timeInMillis, "dd-MM-yyyy")
				fragment.endDate = instance.timeInMillis.toString()
			}
		}

		// After a new start date the end date is blank, so apply stays disabled until an end date
		// follows.
		if (fragment.startDate.isNotBlank() and fragment.endDate.isNotBlank()) {
			fragment.viewBinding.applyButton.isEnabled = true
		} else fragment.viewBinding.applyButton.isEnabled = false
	}
}
