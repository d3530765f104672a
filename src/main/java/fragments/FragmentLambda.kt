package fragments

import androidx.fragment.app.Fragment

/**
 * The producers of an activity-scoped view model (activityViewModels()) for [fragment]: kind 14
 * gives the activity's ViewModelStore, 15 its default CreationExtras and 16 (and any other kind)
 * its default ViewModelProvider.Factory. requireActivity() throws while the fragment is detached.
 */
class FragmentLambda(val kind: Int, val fragment: Fragment) : () -> Any {
    override fun invoke(): Any = when (kind) {
        14 -> fragment.requireActivity().viewModelStore
        15 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
