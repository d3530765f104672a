package app.wrapper

import com.zalmevex.africa.selfcare.utils.AirtelProduct
import java.util.Date

/**
 * Process-wide holder of the app's shared state delegates; [delegate] is the product the user is
 * working in (screens that switch product write it).
 */
class MultiDelegate constructor() {

    @JvmField
    val delegate = ProductSelection()

    companion object {
        private val INSTANCE = MultiDelegate()

        @JvmStatic
        fun getInstance(): MultiDelegate = INSTANCE
    }
}

/**
 * The active product ([b]) and when it was chosen ([c]). Writers set both, then call [p]: true
 * means the pair is not consistent (one of the two is missing) and must be written again.
 */
class ProductSelection {
    @JvmField
    var b: AirtelProduct? = null

    @JvmField
    var c: Date? = null

    fun p(): Boolean = (b == null) != (c == null)
}
