/*
 * Returns one of three activity-scoped objects, chosen by caseIndex. From 0 to 28 the choice
 * repeats every three cases: remainder 0 gives the view model store, remainder 1 the creation
 * extras and remainder 2 the provider factory, so case 7 gives the extras. Any other value,
 * including 29, 30 and negative numbers, gives the factory.
 */
package app.addmoney

import androidx.fragment.app.Fragment

// Supplies the host activity's store, creation extras and factory for activity-scoped view models.
class FragmentOwnerLambda(val caseIndex: Int, val fragment: Fragment) :
    Function0<Any?> {
    /**
     * Each call goes through requireActivity, so calling this while the fragment is not attached
     * throws IllegalStateException, and the object is looked up again on every call rather than
     * cached.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            5 -> fragment.requireActivity().defaultViewModelProviderFactory
            6 -> fragment.requireActivity().viewModelStore
            7 -> fragment.requireActivity().defaultViewModelCreationExtras
            8 -> fragment.requireActivity().defaultViewModelProviderFactory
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
            20 -> fragment.requireActivity().defaultViewModelProviderFactory
            21 -> fragment.requireActivity().viewModelStore
            22 -> fragment.requireActivity().defaultViewModelCreationExtras
            23 -> fragment.requireActivity().defaultViewModelProviderFactory
            24 -> fragment.requireActivity().viewModelStore
            25 -> fragment.requireActivity().defaultViewModelCreationExtras
            26 -> fragment.requireActivity().defaultViewModelProviderFactory
            27 -> fragment.requireActivity().viewModelStore
            28 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }

    }
}
