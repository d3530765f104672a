/*
 * Supplies one ViewModel-related value, chosen by kind, as a no-argument function so it can be
 * passed where a lazy producer is expected. Every kind except 28 reads the host activity through
 * requireActivity, which throws when the fragment is not attached to an activity.
 */
package app.fragment

import androidx.fragment.app.Fragment

class FragmentValueSupplier(private val kind: Int, private val fragment: Fragment) :
    () -> Any? {
    /**
     * From kind 2 upward the three values repeat in a cycle of three. A (kind - 2) % 3 of 0 gives
     * creation extras, 1 gives the factory and 2 gives the store; for example, kind 17 gives
     * extras, 18 the factory and 19 the store. Kind 0 gives extras and kind 1 the store.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.requireActivity().defaultViewModelCreationExtras
            1 -> fragment.requireActivity().viewModelStore
            2 -> fragment.requireActivity().defaultViewModelCreationExtras
            3 -> fragment.requireActivity().defaultViewModelProviderFactory
            4 -> fragment.requireActivity().viewModelStore
            5 -> fragment.requireActivity().defaultViewModelCreationExtras
            6 -> fragment.requireActivity().defaultViewModelProviderFactory
            7 -> fragment.requireActivity().viewModelStore
            8 -> fragment.requireActivity().defaultViewModelCreationExtras
            9 -> fragment.requireActivity().defaultViewModelProviderFactory
            10 -> fragment.requireActivity().viewModelStore
            11 -> fragment.requireActivity().defaultViewModelCreationExtras
            12 -> fragment.requireActivity().defaultViewModelProviderFactory
            13 -> fragment.requireActivity().viewModelStore
            14 -> fragment.requireActivity().defaultViewModelCreationExtras
            15 -> fragment.requireActivity().defaultViewModelProviderFactory
            16 -> fragment.requireActivity().viewModelStore
            17 -> fragment.requireActivity().defaultViewModelCreationExtras
            18 -> fragment.requireActivity().defaultViewModelProviderFactory
            19 -> fragment.requireActivity().viewModelStore
            20 -> fragment.requireActivity().defaultViewModelCreationExtras
            21 -> fragment.requireActivity().defaultViewModelProviderFactory
            22 -> fragment.requireActivity().viewModelStore
            23 -> fragment.requireActivity().defaultViewModelCreationExtras
            24 -> fragment.requireActivity().defaultViewModelProviderFactory
            25 -> fragment.requireActivity().viewModelStore
            26 -> fragment.requireActivity().defaultViewModelCreationExtras
            27 -> fragment.requireActivity().defaultViewModelProviderFactory
            // Kind 28 returns the fragment's own arguments instead of an activity value and throws
            // IllegalStateException when none were set.
            28 -> {
                val arguments = fragment.arguments
                arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> fragment.requireActivity().viewModelStore
        }
    }
}
