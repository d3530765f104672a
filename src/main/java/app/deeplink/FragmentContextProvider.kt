/*
 * Returns, for a case index fixed at construction, either the fragment itself or one of three
 * values read from its host activity: the view model store, the default creation extras or the
 * default view model factory. The activity is looked up on every call through requireActivity,
 * which throws when the fragment has no activity, so every index except 8, 20 and 27 needs an
 * attached fragment.
 */
package app.deeplink

import androidx.fragment.app.Fragment

/**
 * Supplies values taken from the host activity, or the fragment itself, by [caseIndex].
 */
class FragmentContextProvider<T>(
    private val caseIndex: Int,
    private val fragment: Fragment
) : () -> T {

    /**
     * The cast to T is unchecked and erased at runtime, so an index that yields a store where a
     * factory was expected fails at the caller's first use of the result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): T = when (caseIndex) {
        0 -> fragment.requireActivity().defaultViewModelCreationExtras
        1 -> fragment.requireActivity().viewModelStore
        2 -> fragment.requireActivity().defaultViewModelCreationExtras
        3 -> fragment.requireActivity().defaultViewModelProviderFactory
        4 -> fragment.requireActivity().viewModelStore
        5 -> fragment.requireActivity().defaultViewModelCreationExtras
        6 -> fragment.requireActivity().viewModelStore
        7 -> fragment.requireActivity().defaultViewModelCreationExtras
        // Indices 8, 20 and 27 return the fragment. Any index above 28 or below 0 falls to the
        // else branch and yields the creation extras.
        8 -> fragment
        9 -> fragment.requireActivity().viewModelStore
        10 -> fragment.requireActivity().defaultViewModelCreationExtras
        11 -> fragment.requireActivity().defaultViewModelProviderFactory
        12 -> fragment.requireActivity().viewModelStore
        13 -> fragment.requireActivity().defaultViewModelCreationExtras
        14 -> fragment.requireActivity().defaultViewModelProviderFactory
        15 -> fragment.requireActivity().viewModelStore
        16 -> fragment.requireActivity().defaultViewModelCreationExtras
        17 -> fragment.requireActivity().defaultViewModelProviderFactory
        18 -> fragment.requireActivity().viewModelStore
        19 -> fragment.requireActivity().defaultViewModelCreationExtras
        20 -> fragment
        21 -> fragment.requireActivity().viewModelStore
        22 -> fragment.requireActivity().defaultViewModelCreationExtras
        23 -> fragment.requireActivity().defaultViewModelProviderFactory
        24 -> fragment.requireActivity().viewModelStore
        25 -> fragment.requireActivity().defaultViewModelCreationExtras
        26 -> fragment.requireActivity().defaultViewModelProviderFactory
        27 -> fragment
        28 -> fragment.requireActivity().viewModelStore
        else -> fragment.requireActivity().defaultViewModelCreationExtras
    } as T
}
