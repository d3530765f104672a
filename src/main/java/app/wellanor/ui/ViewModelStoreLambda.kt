package app.wellanor.ui

import androidx.lifecycle.ViewModelStoreOwner
import javax.net.ssl.SSLPeerUnverifiedException

// Wraps another producer; the index selects how its result is returned.
class ViewModelStoreLambda(
    private val function: () -> Any?,
    private val index: Int
) : () -> Any? {
    /**
     * Every index except 8 and 11 casts the result to ViewModelStoreOwner. Any other type, or
     * null, throws.
     */
    override fun invoke(): Any? = when (index) {
        0 -> function() as ViewModelStoreOwner
        1 -> function() as ViewModelStoreOwner
        2 -> function() as ViewModelStoreOwner
        3 -> function() as ViewModelStoreOwner
        4 -> function() as ViewModelStoreOwner
        5 -> function() as ViewModelStoreOwner
        6 -> function() as ViewModelStoreOwner
        7 -> function() as ViewModelStoreOwner
        // An unverified peer yields an empty list instead of failing
        8 -> try {
            // Only the List type is checked, not its elements. A result that is not a List still
            // throws ClassCastException, which is not caught.
            function() as List<*>
        } catch (e: SSLPeerUnverifiedException) {
            emptyList<Any>()
        }
        9 -> function() as ViewModelStoreOwner
        10 -> function() as ViewModelStoreOwner
        // Index 11 returns the result unchanged, including null.
        11 -> function()
        12 -> function() as ViewModelStoreOwner
        else -> function() as ViewModelStoreOwner
    }
}
