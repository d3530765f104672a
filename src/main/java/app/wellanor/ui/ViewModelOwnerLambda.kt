/*
 * Implements a no-argument producer that, chosen by index, gives a view model delegate either the
 * given fragment itself or its activity's ViewModelStore, default CreationExtras or default
 * ViewModelProvider.Factory. Index 0 gives the store, 1 the extras, 6 the factory and 2 the
 * fragment; any index above 28 or below 0 returns the store.
 */
package app.wellanor.ui

import androidx.fragment.app.Fragment

// Shared producer for view model delegates; the index selects what is returned.
class ViewModelOwnerLambda(
    private val index: Int,
    private val owner: Fragment
) : () -> Any? {
    /**
     * Every branch that reaches the activity calls requireActivity(), which throws
     * IllegalStateException while the fragment is not attached.
     */
    override fun invoke(): Any? = when (index) {
        0 -> owner.requireActivity().viewModelStore
        1 -> owner.requireActivity().defaultViewModelCreationExtras
        // Indices 2, 3, 7 and 28 return the fragment without touching the activity.
        2 -> owner
        3 -> owner
        4 -> owner.requireActivity().viewModelStore
        5 -> owner.requireActivity().defaultViewModelCreationExtras
        6 -> owner.requireActivity().defaultViewModelProviderFactory
        7 -> owner
        8 -> owner.requireActivity().viewModelStore
        9 -> owner.requireActivity().defaultViewModelCreationExtras
        10 -> owner.requireActivity().defaultViewModelProviderFactory
        11 -> owner.requireActivity().viewModelStore
        12 -> owner.requireActivity().defaultViewModelCreationExtras
        13 -> owner.requireActivity().defaultViewModelProviderFactory
        14 -> owner.requireActivity().viewModelStore
        15 -> owner.requireActivity().defaultViewModelCreationExtras
        16 -> owner.requireActivity().defaultViewModelProviderFactory
        17 -> owner.requireActivity().viewModelStore
        18 -> owner.requireActivity().defaultViewModelCreationExtras
        19 -> owner.requireActivity().defaultViewModelProviderFactory
        20 -> owner.requireActivity().viewModelStore
        21 -> owner.requireActivity().defaultViewModelCreationExtras
        22 -> owner.requireActivity().defaultViewModelProviderFactory
        23 -> owner.requireActivity().viewModelStore
        24 -> owner.requireActivity().defaultViewModelCreationExtras
        25 -> owner.requireActivity().viewModelStore
        26 -> owner.requireActivity().defaultViewModelCreationExtras
        27 -> owner.requireActivity().defaultViewModelProviderFactory
        28 -> owner
        else -> owner.requireActivity().viewModelStore
    }
}
