package app.payment.deeplink

import android.net.Uri
import android.os.Bundle

/** A screen for the payment result screen to open (AppNavigator.navigate): its link and arguments. */
data class NavigationData(
    val action: Uri?,
    val extra: Bundle? = null
)
