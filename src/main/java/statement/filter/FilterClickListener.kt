/*
 * Routes clicks from the filter sheet by an action code. Codes 0 and 1 open the start or end date
 * picker. Code 2 applies the fragment's current filter and closes the sheet, and any other code
 * only closes it. For any type other than NONE, apply first logs an analytics event naming custom
 * or preset ranges, then passes the type and date strings to the callback.
 */
package statement.filter

import android.os.Bundle
import android.view.View
import app.transactionhistory2.FilterViewModelBase.Companion.applyFilter
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.feature.dynamicview.model.FilterType
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.FilterDto
import com.zalmevex.africa.selfcare.feature.transactionhistory.enums.DatePicker

class FilterClickListener(
	val fragment: TransactionFilterFragment,
	val action: Int
) : View.OnClickListener {

	override fun onClick(v: View?) {
		when (action) {
			ACTION_START -> fragment.showDatePicker(DatePicker.START_DATE)
			ACTION_END -> fragment.showDatePicker(DatePicker.END_DATE)
			ACTION_APPLY -> {
				when (fragment.filterType) {
					// NONE goes straight to the view model with zero dates, logs no event and
					// skips the callback.
					FilterType.NONE -> fragment.callback?.viewModel?.applyFilter(FilterDto(FilterType.NONE, 0L, 0L))
					FilterType.CUSTOM_RANGE -> {
						val bundle = Bundle()
						bundle.putString("date_filter_type", "custom_range")
						AnalyticsUtils.logEvents("am_statement_date_filter_selection", bundle, "FIREBASE")

						// If callback is null nothing is applied, yet the sheet still closes
						// below.
						fragment.callback?.applyFilter(fragment.filterType, fragment.startDate, fragment.endDate)
					}
					else -> {
						val bundle = Bundle()
						bundle.putString("date_filter_type", "pre_defind")
						AnalyticsUtils.logEvents("am_statement_date_filter_selection", bundle, "FIREBASE")

						fragment.callback?.applyFilter(fragment.filterType, fragment.startDate, fragment.endDate)
					}
				}

				fragment.navigateBack()
			}
			else -> fragment.navigateBack()
		}
	}

	private companion object {
		const val ACTION_START = 0
		const val ACTION_END = 1
		const val ACTION_APPLY = 2
	}
}
