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
        // depend on the numbers; for example, index 0 always returns the activity's view model factory.
        when( index ) {
            0 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            1 -> {
                return fragment.requireActivity().viewModelStore
            }
            2 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            // Indices 0 to 23 repeat factory, store, extras in groups of three. From 24 the cycle
            // restarts at the store, so 24 gives the store and 26 the factory.
            3 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            4 -> {
                return fragment.requireActivity().viewModelStore
            }
            5 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            6 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            7 -> {
                return fragment.requireActivity().viewModelStore
            }
            8 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            9 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            10 -> {
                return fragment.requireActivity().viewModelStore
            }
            11 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            12 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            13 -> {
                return fragment.requireActivity().viewModelStore
            }
            14 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            15 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            16 -> {
                return fragment.requireActivity().viewModelStore
            }
            17 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            18 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            19 -> {
                return fragment.requireActivity().viewModelStore
            }
            20 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            21 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            22 -> {
                return fragment.requireActivity().viewModelStore
            }
            23 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            24 -> {
                return fragment.requireActivity().viewModelStore
            }
            25 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            26 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            27 -> {
                return fragment.requireActivity().viewModelStore
            }
            28 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                // Any index outside 0 to 28, including negative values, falls back to the factory.
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
    }


}
