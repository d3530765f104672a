package datepicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The fixed composable contents of the date picker dialog. */
object DatePickerSingletons {
    /** Content of the date picker's confirm button: the label "OK". */
    @JvmStatic
    val confirmContent: @Composable RowScope.() -> Unit = { Text("OK") }
}
