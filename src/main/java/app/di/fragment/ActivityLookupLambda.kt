package app.di.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Shared producer lambda; the index selects which value of the fragment's activity is returned.
class ActivityLookupLambda(
    val index: Int,
    val fragment: Fragment
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        // Every branch calls requireActivity() again, so invoking this while the fragment is
        // detached throws IllegalStateException. The index-to-method mapping is fixed and callers
        // depend on the numbers; for example, index 0 always returns the activity's e().
        when( index ) {
            0 -> {
                return fragment.requireActivity().e()
            }
            1 -> {
                return fragment.requireActivity().h()
            }
            2 -> {
                return fragment.requireActivity().f()
            }
            // Indices 0 to 23 repeat e, h, f in groups of three. From 24 the cycle restarts at h,
            // so 24 gives h and 26 gives e.
            3 -> {
                return fragment.requireActivity().e()
            }
            4 -> {
                return fragment.requireActivity().h()
            }
            5 -> {
                return fragment.requireActivity().f()
            }
            6 -> {
                return fragment.requireActivity().e()
            }
            7 -> {
                return fragment.requireActivity().h()
            }
            8 -> {
                return fragment.requireActivity().f()
            }
            9 -> {
                return fragment.requireActivity().e()
            }
            10 -> {
                return fragment.requireActivity().h()
            }
            11 -> {
                return fragment.requireActivity().f()
            }
            12 -> {
                return fragment.requireActivity().e()
            }
            13 -> {
                return fragment.requireActivity().h()
            }
            14 -> {
                return fragment.requireActivity().f()
            }
            15 -> {
                return fragment.requireActivity().e()
            }
            16 -> {
                return fragment.requireActivity().h()
            }
            17 -> {
                return fragment.requireActivity().f()
            }
            18 -> {
                return fragment.requireActivity().e()
            }
            19 -> {
                return fragment.requireActivity().h()
            }
            20 -> {
                return fragment.requireActivity().f()
            }
            21 -> {
                return fragment.requireActivity().e()
            }
            22 -> {
                return fragment.requireActivity().h()
            }
            23 -> {
                return fragment.requireActivity().f()
            }
            24 -> {
                return fragment.requireActivity().h()
            }
            25 -> {
                return fragment.requireActivity().f()
            }
            26 -> {
                return fragment.requireActivity().e()
            }
            27 -> {
                return fragment.requireActivity().h()
            }
            28 -> {
                return fragment.requireActivity().f()
            }
            else -> {
                // Any index outside 0 to 28, including negative values, falls back to e().
                return fragment.requireActivity().e()
            }
        }
    }


}
