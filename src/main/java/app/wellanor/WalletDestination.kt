package app.wellanor

import android.os.Bundle

/**
 * A screen of the wallet flow to open: the fragment [name], whether the back stack is cleared
 * first ([clearStack]) and the arguments it gets ([data]).
 */
data class WalletDestination(
    val name: String,
    val clearStack: Boolean = false,
    val data: Bundle? = null
)
