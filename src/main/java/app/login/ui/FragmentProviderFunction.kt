/*
 * Supplies, on demand, one of the objects a ViewModelLazy needs, chosen by a numeric selector: the
 * host activity's ViewModelStore, its default factory, its default creation extras, or the
 * fragment's own arguments. Every store, factory and extras branch reads from requireActivity(),
 * so view models built with them live in the activity's scope and are shared by its fragments. The
 * result is cast unchecked to T, so a selector that does not match the expected type fails only
 * where the caller uses the value.
 */
package app.login.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

@Suppress("UNCHECKED_CAST")
class FragmentProviderFunction<T>(
    val selector: Int,
    val fragment: Fragment
) : Lambda<T>(0), Function0<T> {
    /**
     * Evaluated only when invoked, so requireActivity() is reached after the fragment is attached;
     * called earlier, it throws IllegalStateException.
     */
    override fun invoke(): T = when (selector) {
        9 -> fragment.requireActivity().defaultViewModelCreationExtras
        5 -> fragment.requireActivity().viewModelStore
        // Selector 26 is the only branch that reads the fragment itself rather than its activity,
        // and it throws rather than return null.
        26 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        3 -> fragment.requireActivity().defaultViewModelCreationExtras
        10 -> fragment.requireActivity().defaultViewModelProviderFactory
        22 -> fragment.requireActivity().defaultViewModelProviderFactory
        12 -> fragment.requireActivity().defaultViewModelCreationExtras
        1 -> fragment.requireActivity().defaultViewModelProviderFactory
        14 -> fragment.requireActivity().viewModelStore
        20 -> fragment.requireActivity().viewModelStore
        7 -> fragment.requireActivity().defaultViewModelProviderFactory
        18 -> fragment.requireActivity().defaultViewModelCreationExtras
        13 -> fragment.requireActivity().defaultViewModelProviderFactory
        6 -> fragment.requireActivity().defaultViewModelCreationExtras
        19 -> fragment.requireActivity().defaultViewModelProviderFactory
        11 -> fragment.requireActivity().viewModelStore
        23 -> fragment.requireActivity().viewModelStore
        16 -> fragment.requireActivity().defaultViewModelProviderFactory
        17 -> fragment.requireActivity().viewModelStore
        15 -> fragment.requireActivity().defaultViewModelCreationExtras
        28 -> fragment.requireActivity().defaultViewModelCreationExtras
        4 -> fragment.requireActivity().defaultViewModelProviderFactory
        2 -> fragment.requireActivity().viewModelStore
        24 -> fragment.requireActivity().defaultViewModelCreationExtras
        0 -> fragment.requireActivity().defaultViewModelCreationExtras
        25 -> fragment.requireActivity().defaultViewModelProviderFactory
        8 -> fragment.requireActivity().viewModelStore
        21 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().viewModelStore
    } as T
}
