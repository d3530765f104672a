@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package lambdas

import androidx.compose.material3.DatePickerState

/**
 * The date picker's confirm click: hands the selected date (epoch millis, null when none is
 * selected) to [onDateSelected], then closes the picker through [onBackClick]. [kind] is the
 * call site's index (3 for the picker dialog).
 */
class DateConfirmLambda(
    val kind: Int,
    val onDateSelected: Function1<Long?, Unit>,
    val pickerState: DatePickerState,
    val onBackClick: Function0<Unit>
) : () -> Unit {
    override fun invoke() {
        onDateSelected.invoke(pickerState.selectedDateMillis)
        onBackClick.invoke()
    }
}
