/*
 * Holds two stateless composables: a date picker dialog and a title-over-value block. The dialog
 * keeps its selection in a remembered DatePickerState. It hands the chosen epoch millis to
 * onDateSelected only when the confirm button is tapped. The dismiss button and a dismiss request
 * both call onDismiss alone.
 */
package app.review.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import java.time.ZoneId

object ComposeSections {

    /**
     * Material 3 date picker dialog whose selectable dates are bounded by the start of today.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showDatePicker(
        selectedDate: Long? = null,
        onDateSelected: (Long?) -> Unit,
        onDismiss: () -> Unit
    ) {
        val today = remember { LocalDate.now() }
        // Gives local midnight of today in the device's zone, in epoch millis. At UTC+5:30 this is
        // 19,800,000 ms before UTC midnight of the same date, so the bound follows the local day
        // rather than the UTC day.
        val todayMillis = remember { today.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() }
        val nowState = rememberDatePickerState(
            initialSelectedDateMillis = selectedDate,
            selectableDates = TodayBoundSelectableDates(todayMillis)
        )
        DatePickerDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = {
                    onDateSelected(nowState.selectedDateMillis)
                    onDismiss()
                }) {
                    Text("ठीक है")
                }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text("रद्द करें")
                }
            },
            colors = DatePickerDefaults.colors(
                containerColor = Color.White,
                titleContentColor = Color.White,
                headlineContentColor = Color.Black,
                weekdayContentColor = Color.Black
            )
        ) {
            DatePicker(state = nowState)
        }
    }

    /**
     * modifier has a default but the two styles after it do not, so a caller that leaves out
     * modifier has to pass titleStyle and descStyle by name.
     */
    @Composable
    fun showTitleValue(
        title: String,
        value: String,
        modifier: Modifier = Modifier,
        titleStyle: TextStyle,
        descStyle: TextStyle
    ) {
        Column(modifier = modifier) {
            Text(
                text = title,
                style = titleStyle
            )
            // The value and the divider each sit 6 dp below the element above them. The result is
            // a stack of title, then value, then a 1 dp light grey rule.
            Text(
                text = value,
                modifier = Modifier.padding(top = 6.dp),
                style = descStyle
            )
            HorizontalDivider(
                modifier = Modifier.padding(top = 6.dp),
                thickness = 1.dp,
                color = Color.LightGray
            )
        }
    }
}
