/*
 * Supplies activity-scoped parts for ViewModelLazy, chosen by caseId. Every case except 14 calls
 * requireActivity(), so invoking it before the fragment is attached throws IllegalStateException.
 * From case 2 onward the cases repeat store, creation extras and default factory in groups of
 * three; cases 0 and 1 are store and extras, and case 14 breaks the pattern. The result is typed
 * Any?, and callers cast the supplier to a specific function type. A case that returns the wrong
 * kind of value for that cast fails with ClassCastException only when the value is used.
 */
package app.reminder.ui

import androidx.fragment.app.Fragment

class ViewModelStoreSupplier(
    val caseId: Int,
    val owner: Fragment
) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                // Cases 0 and 1 serve the payment view model in PaymentReminderFragment as its
                // store and extras.
                owner.requireActivity().viewModelStore
            }
            1 -> {
                owner.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                owner.requireActivity().viewModelStore
            }
            3 -> {
                owner.requireActivity().defaultViewModelCreationExtras
            }
            4 -> {
                owner.requireActivity().defaultViewModelProviderFactory
            }
            5 -> {
                owner.requireActivity().viewModelStore
            }
            6 -> {
                owner.requireActivity().defaultViewModelCreationExtras
            }
            7 -> {
                owner.requireActivity().defaultViewModelProviderFactory
            }
            8 -> {
                owner.requireActivity().viewModelStore
            }
            9 -> {
                owner.requireActivity().defaultViewModelCreationExtras
            }
            10 -> {
                owner.requireActivity().defaultViewModelProviderFactory
            }
            11 -> {
                owner.requireActivity().viewModelStore
            }
            12 -> {
                owner.requireActivity().defaultViewModelCreationExtras
            }
            13 -> {
                owner.requireActivity().defaultViewModelProviderFactory
            }
            14 -> {
                // Returns the fragment itself rather than an activity object, and it is the only
                // case that does not need an attached fragment.
                owner
            }
            15 -> {
                owner.requireActivity().viewModelStore
            }
            16 -> {
                owner.requireActivity().defaultViewModelCreationExtras
            }
            17 -> {
                owner.requireActivity().defaultViewModelProviderFactory
            }
            18 -> {
                owner.requireActivity().viewModelStore
            }
            19 -> {
                owner.requireActivity().defaultViewModelCreationExtras
            }
            20 -> {
                owner.requireActivity().defaultViewModelProviderFactory
            }
            21 -> {
                owner.requireActivity().viewModelStore
            }
            22 -> {
                owner.requireActivity().defaultViewModelCreationExtras
            }
            23 -> {
                owner.requireActivity().defaultViewModelProviderFactory
            }
            24 -> {
                owner.requireActivity().viewModelStore
            }
            25 -> {
                owner.requireActivity().defaultViewModelCreationExtras
            }
            26 -> {
                owner.requireActivity().defaultViewModelProviderFactory
            }
            27 -> {
                owner.requireActivity().viewModelStore
            }
            28 -> {
                owner.requireActivity().defaultViewModelCreationExtras
            }
            else -> {
                // Any caseId not listed, including negative values and values of 29 or more,
                // yields the activity's default factory.
                owner.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
