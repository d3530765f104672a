/*
 * Returns, as a no-argument function, either the fragment or one of its activity's view-model
 * store, default creation extras or default factory, picked by the index fixed at construction.
 * The result is cast to T without a check, so a caller whose T does not match its index gets a
 * ClassCastException only when it uses the value. All branches but the fragment ones call
 * requireActivity, which throws IllegalStateException if the fragment is not attached to an
 * activity.
 */
package app.payment.ui

import androidx.fragment.app.Fragment

/**
 * Segun [index], devuelve el fragmento o un valor de su actividad (store, extras o factory).
 */
class ViewModelProviderLambda<T>(
    private val index: Int,
    private val fragment: Fragment
) : () -> T {
    /**
     * Indexes 12 and 17 return the fragment itself. Every other index, including unlisted ones,
     * returns the activity's creation extras, view-model store or factory.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (index) {
        0 -> fragment.requireActivity().defaultViewModelCreationExtras
        1 -> fragment.requireActivity().viewModelStore
        2 -> fragment.requireActivity().defaultViewModelCreationExtras
        3 -> fragment.requireActivity().viewModelStore
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        // Only indexes 5, 22, 25 and 28 return the factory; the other activity branches alternate
        // between extras and store with no fixed pattern.
        5 -> fragment.requireActivity().defaultViewModelProviderFactory
        6 -> fragment.requireActivity().viewModelStore
        7 -> fragment.requireActivity().defaultViewModelCreationExtras
        8 -> fragment.requireActivity().viewModelStore
        9 -> fragment.requireActivity().defaultViewModelCreationExtras
        10 -> fragment.requireActivity().viewModelStore
        11 -> fragment.requireActivity().defaultViewModelCreationExtras
        // This branch never touches the activity, so it works even while the fragment is detached.
        12 -> fragment
        13 -> fragment.requireActivity().viewModelStore
        14 -> fragment.requireActivity().defaultViewModelCreationExtras
        15 -> fragment.requireActivity().viewModelStore
        16 -> fragment.requireActivity().defaultViewModelCreationExtras
        17 -> fragment
        18 -> fragment.requireActivity().viewModelStore
        19 -> fragment.requireActivity().defaultViewModelCreationExtras
        20 -> fragment.requireActivity().viewModelStore
        21 -> fragment.requireActivity().defaultViewModelCreationExtras
        22 -> fragment.requireActivity().defaultViewModelProviderFactory
        23 -> fragment.requireActivity().viewModelStore
        24 -> fragment.requireActivity().defaultViewModelCreationExtras
        // Example: index 25 with T set to ViewModelProvider.Factory yields the activity's default
        // factory, while index 26 yields its store.
        25 -> fragment.requireActivity().defaultViewModelProviderFactory
        26 -> fragment.requireActivity().viewModelStore
        27 -> fragment.requireActivity().defaultViewModelCreationExtras
        28 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment.requireActivity().viewModelStore
    } as T
}
