package effects

import android.os.Bundle

/** The savings account was closed; [args] carry the success screen's "INTENT_SUCCESS" data. */
data class NavigateSuccessEffect(val args: Bundle)
