package app.reminder.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zalmevex.africa.selfcare.R

/** Icon slots of the reminder screen's top bar. */
internal object ReminderIcons {
    /** The back arrow, labelled "Back" like the reminder toolbar's back icon. */
    val navigationBack: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_back), contentDescription = "Back")
    }
}
