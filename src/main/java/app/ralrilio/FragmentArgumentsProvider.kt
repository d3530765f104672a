/*
 * Returns, for a fixed case index, the host activity's ViewModelStore, its default creation
 * extras, its default ViewModelProvider factory, or this fragment's arguments; any unlisted index
 * falls back to the ViewModelStore.
 */
package app.ralrilio

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val caseIndex: Int,
    private val fragment: Fragment
) : Function0<Any> {

    override fun invoke(): Any {
        return when (caseIndex) {
            0, 4 -> fragment.requireActivity().viewModelStore
            // requireActivity throws IllegalStateException when the fragment is not attached, in
            // every branch except the two that read arguments.
            1, 5, 8, 12, 15, 18, 24, 27 -> fragment.requireActivity().defaultViewModelCreationExtras
            21 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> {
                // Indices 2 and 9 return the arguments Bundle and throw IllegalStateException
                // naming the fragment when it has none.
                val bundle: Bundle? = fragment.arguments
                if (bundle != null) {
                    bundle
                } else {
                    throw IllegalStateException("Fragment " + fragment + " has null arguments")
                }
            }
            3, 6, 10, 13, 16, 19, 22, 25, 28 -> fragment.requireActivity().defaultViewModelProviderFactory
            9 -> {
                val bundle2: Bundle? = fragment.arguments
                if (bundle2 != null) {
                    bundle2
                } else {
                    throw IllegalStateException("Fragment " + fragment + " has null arguments")
                }
            }
            else -> {
                fragment.requireActivity().viewModelStore
            }
        }
    }
}
