/*
 * Maps a case number to a producer for ViewModelLazy. The cases return the host activity's
 * ViewModelStore, default creation extras or default factory in repeating store, extras, factory
 * triples. Case 9 returns the fragment itself. Any number not listed, including negatives and
 * values above 14, yields the factory.
 */
package app.otp

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Supplies the activity's view model store, creation extras and factory, or the fragment itself.
class ProfileOwnerProvider(val caseId: Int, val fragment: Fragment) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Every activity lookup goes through requireActivity, so calling this while the fragment is
     * detached throws IllegalStateException.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> fragment.requireActivity().viewModelStore
            4 -> fragment.requireActivity().defaultViewModelCreationExtras
            5 -> fragment.requireActivity().defaultViewModelProviderFactory
            6 -> fragment.requireActivity().viewModelStore
            7 -> fragment.requireActivity().defaultViewModelCreationExtras
            8 -> fragment.requireActivity().defaultViewModelProviderFactory
            9 -> fragment
            10 -> fragment.requireActivity().viewModelStore
            11 -> fragment.requireActivity().defaultViewModelCreationExtras
            12 -> fragment.requireActivity().defaultViewModelProviderFactory
            13 -> fragment.requireActivity().viewModelStore
            14 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
