/*
 * Shows a bottom sheet for choosing a transaction-history date filter, either a 30, 60 or 90 day
 * preset or a custom start–end range. onCreate restores the type, dates, callback and hide flag
 * from the arguments. onCreateView binds the layout to the activity-scoped view model, and
 * onViewCreated wires the listener classes and restores the selection. Those listeners read and
 * write startDate, endDate and filterType directly, keeping dates as epoch-millisecond strings in
 * which blank means unset.
 */
package statement.filter

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ContactFormBinding
import app.transactionhistory2.FilterDispatcher
import app.transactionhistory2.TransactionHistoryViewModel
import app.resources4.BaseBottomSheetDialogFragment
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.dynamicview.model.FilterType
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.FilterDto
import com.zalmevex.africa.selfcare.feature.transactionhistory.enums.DatePicker
import com.zalmevex.africa.selfcare.utils.DateUtils
import java.util.Calendar
import androidx.databinding.DataBindingUtil

class TransactionFilterFragment : BaseBottomSheetDialogFragment() {

	/**
	 * Assigned in onCreateView; the listeners reach every view through it, so none may run before
	 * then.
	 */
	lateinit var viewBinding: ContactFormBinding

	var callback: FilterDispatcher? = null

	var hideCustomDate = false
	var startDate = ""
	var endDate = ""
	var filterType = FilterType.NONE

	/**
	 * Each lazy runs FilterLazyProvider with its code, and viewModelLazy in turn reads
	 * factoryLazy.
	 */
	val initialFilter = lazy(FilterLazyProvider(this, 0))
	val factoryLazy = lazy(FilterLazyProvider(this, 1))
	val viewModelLazy = lazy(FilterLazyProvider(this, 2))

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val filterDto = arguments?.getParcelable<FilterDto>("INTENT_FILTER")
		filterDto?.run {
			this@TransactionFilterFragment.filterType = this.filterType
			// A zero or missing timestamp becomes blank, the unset marker the date checks rely on.
			this@TransactionFilterFragment.startDate = this.startDate?.let {
				if (it != 0L) "$it" else ""
			} ?: ""
			this@TransactionFilterFragment.endDate = this.endDate?.let {
				if (it != 0L) "$it" else ""
			} ?: ""
		}

		// Without a callback, apply reaches the view model only for NONE.
		callback = arguments?.getSerializable("INTENT_FILTER_CALLBACK") as FilterDispatcher?
		hideCustomDate = arguments?.getBoolean("INTENT_FILTER_HIDE_CUSTOM_DATE", false) ?: false

		setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {

		val layoutInflater = LayoutInflater.from(context)
		// 2131558615 is the filter layout resource
		viewBinding = DataBindingUtil.inflate(layoutInflater, 2131558615, null, false) as ContactFormBinding

		setProgressVisible(false)

		viewBinding.submitEnabled = hideCustomDate
		viewBinding.viewModel = viewModelLazy.value as TransactionHistoryViewModel
		// The sheet's texts: the labels of the activity's history view model, as its other screens fill theirs.
		viewBinding.viewModel.initialiseStaticDataListener()

		return viewBinding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		// These codes match FilterClickListener's own 0–2. ACTION_CLOSE falls to its default
		// branch, which only navigates back.
		viewBinding.startDateField.setOnClickListener(FilterClickListener(this, ACTION_START))
		viewBinding.endDateField.setOnClickListener(FilterClickListener(this, ACTION_END))
		viewBinding.applyButton.setOnClickListener(FilterClickListener(this, ACTION_APPLY))
		viewBinding.closeButton.setOnClickListener(FilterClickListener(this, ACTION_CLOSE))

		// The selection is restored before the checked-change listener is attached below, so these
		// check calls neither wipe the restored dates nor reset filterType.
		when (filterType) {
			FilterType.NONE -> {
				viewBinding.optionsGroup.check(R.id.optionFirst)
				// Set by hand because no listener is attached yet to map the first option to its
				// type.
				filterType = FilterType.LAST_30_DAYS
			}
			FilterType.CUSTOM_RANGE -> {
				viewBinding.startDateField.text =
					DateUtils.formatTimestamp(startDate.toLong(), "dd-MM-yyyy")
				viewBinding.endDateField.text = DateUtils.formatTimestamp(endDate.toLong(), "dd-MM-yyyy")
			}
			FilterType.LAST_30_DAYS -> viewBinding.optionsGroup.check(R.id.optionFirst)
			FilterType.LAST_60_DAYS -> viewBinding.optionsGroup.check(R.id.optionSecond)
			FilterType.LAST_90_DAYS -> viewBinding.optionsGroup.check(R.id.optionThird)
		}

		viewBinding.optionsGroup.setOnCheckedChangeListener(FilterCheckedChangeListener(this))
	}

	/**
	 * Opens a DatePickerDialog defaulting to today, with bounds set from whichever dates are
	 * already chosen. Nothing is shown without a context.
	 */
	fun showDatePicker(type: DatePicker) {

		val dateSetListener =
			DateSetListener(
				this,
				type
			)

		context?.let {
			val calendar = Calendar.getInstance()
			val dialog = DatePickerDialog(
				it, dateSetListener, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH)
			)

			when (type) {
				DatePicker.START_DATE -> {
					// For the start picker, with no dates the latest day is now. With both dates
					// the latest day is the end date and the start is preselected. With only an
					// end date the range runs from DateUtils.subtractNinetyDays of the end up to
					// the end. With only a start date the latest day is now and the start is
					// preselected.
					when {
						startDate.isNullOrBlank() and endDate.isNullOrBlank() -> dialog.datePicker.maxDate =
							System.currentTimeMillis()
						startDate.isNotBlank() and endDate.isNotBlank() -> {
							dialog.datePicker.maxDate = endDate.toLong()
							calendar.timeInMillis = startDate.toLong()
							dialog.datePicker.updateDate(
								calendar.get(Calendar.YEAR),
								calendar.get(Calendar.MONTH),
								calendar.get(Calendar.DAY_OF_MONTH)
							)
						}
						endDate.isNotBlank() -> {
							dialog.datePicker.minDate = DateUtils.subtractNinetyDays(endDate.toLong())
							dialog.datePicker.maxDate = endDate.toLong()
						}
						else -> {
							dialog.datePicker.maxDate = System.currentTimeMillis()
							calendar.timeInMillis = startDate.toLong()
							dialog.datePicker.updateDate(
								calendar.get(Calendar.YEAR),
								calendar.get(Calendar.MONTH),
								calendar.get(Calendar.DAY_OF_MONTH)
							)
						}
					}
					dialog.show()
				}

				DatePicker.END_DATE -> {
					// The end picker mirrors this. With a start, the earliest day is the start and
					// the latest is the earlier of now and DateUtils.addNinetyDays of the start,
					// and the end is preselected if set. With only an end date, the latest day is
					// now and the end is preselected.
					when {
						startDate.isNullOrBlank() and endDate.isNullOrBlank() -> dialog.datePicker.maxDate =
							System.currentTimeMillis()
						startDate.isNotBlank() and endDate.isNotBlank() -> {
							dialog.datePicker.minDate = startDate.toLong()
							val now = System.currentTimeMillis()
							val rangeEnd = DateUtils.addNinetyDays(startDate.toLong())

							// For example, if now is 5,000 and rangeEnd is 7,000, the cap is
							// 5,000; if rangeEnd is 3,000, the cap is 3,000.
							dialog.datePicker.maxDate = if (now >= rangeEnd) {
								rangeEnd
							} else {
								now
							}

							calendar.timeInMillis = endDate.toLong()
							dialog.datePicker.updateDate(
								calendar.get(Calendar.YEAR),
								calendar.get(Calendar.MONTH),
								calendar.get(Calendar.DAY_OF_MONTH)
							)
						}
						startDate.isNotBlank() -> {
							dialog.datePicker.minDate = startDate.toLong()
							val now = System.currentTimeMillis()
							val rangeEnd = DateUtils.addNinetyDays(startDate.toLong())

							dialog.datePicker.maxDate = if (now >= rangeEnd) {
								rangeEnd
							} else {
								now
							}
						}
						else -> {
							dialog.datePicker.maxDate = System.currentTimeMillis()
							calendar.timeInMillis = endDate.toLong()
							dialog.datePicker.updateDate(
								calendar.get(Calendar.YEAR),
								calendar.get(Calendar.MONTH),
								calendar.get(Calendar.DAY_OF_MONTH)
							)
						}
					}
					dialog.show()
				}
			}

		}

	}

	private companion object {
		const val ACTION_START = 0
		const val ACTION_END = 1
		const val ACTION_APPLY = 2
		const val ACTION_CLOSE = 3
	}


}
