/*
 * Maps the selected preset radio button to the fragment's filter type. A checked button wipes any
 * custom dates and enables apply. Positions 0, 1 and 2 give 30, 60 and 90 days, and any other
 * position gives NONE. A cleared group means CUSTOM_RANGE.
 */
package statement.filter

import android.view.View
import android.widget.RadioGroup
import com.zalmevex.africa.selfcare.feature.dynamicview.model.FilterType

class FilterCheckedChangeListener(
	val fragment: TransactionFilterFragment
) : RadioGroup.OnCheckedChangeListener {

	override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
		val checkedRadioButtonId = group.checkedRadioButtonId
		val filterType = if (checkedRadioButtonId != -1) {
			fragment.viewBinding.applyButton.isEnabled = true

			fragment.endDate = ""
			fragment.startDate = ""

			fragment.viewBinding.startDateField.text = ""
			fragment.viewBinding.endDateField.text = ""

			val radioButton = group.findViewById<View>(checkedRadioButtonId)
			// The button's position in the group picks the type, not its view id.
			val indexOfChild = group.indexOfChild(radioButton)

			when (indexOfChild) {
				0 -> FilterType.LAST_30_DAYS
				1 -> FilterType.LAST_60_DAYS
				2 -> FilterType.LAST_90_DAYS
				else -> FilterType.NONE
			}

		} else FilterType.CUSTOM_RANGE

		fragment.filterType = filterType
	}
}
