package app.wellanor.ui

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.databinding.ObservableField
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Writes the picked date into [field] as dd-MM-yyyy, the form the user details screen parses back
 * when it reopens the picker. [kind] 0 is the only kind its callers create.
 */
class DatePickerListener(private val field: ObservableField<*>, private val kind: Int) :
    DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)
        @Suppress("UNCHECKED_CAST")
        (field as ObservableField<Any?>).set(
            SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(calendar.time)
        )
    }
}
