package verifyidentity

import android.os.Bundle
import androidx.navigation.NavArgs

/** Navigation arguments of VerifyIdentityFragment; isSimCardAdded defaults to false. */
data class VerifyIdentityFragmentArgs(
    val isSimCardAdded: Boolean = false
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putBoolean("isSimCardAdded", isSimCardAdded) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyIdentityFragmentArgs {
            bundle.classLoader = VerifyIdentityFragmentArgs::class.java.classLoader
            return VerifyIdentityFragmentArgs(
                isSimCardAdded = if (bundle.containsKey("isSimCardAdded")) bundle.getBoolean("isSimCardAdded") else false
            )
        }
    }
}
