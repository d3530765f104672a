package app.wellanor

import binding.ObservableValue
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCUserDetailsViewModel
import com.zalmevex.africa.selfcare.utils.StringUtils

/**
 * Routes a change on one field, picked by caseIndex, to its check: 0 is BVN, 1 is NIN and 3 is
 * DOB. Index 2 and any other index go straight to onFieldValidated with no field check.
 */
class UserDetailsCallback(
    private val viewModel: SCUserDetailsViewModel,
    private val caseIndex: Int
) : Function1<ObservableValue<*>, Unit> {

    override fun invoke(observable: ObservableValue<*>) {
        when (caseIndex) {
            0 -> {
                // A null or blank value always fails, whether or not the field is required.
                // Loading is turned off so the error is not hidden behind a loader.
                if ((observable.value as CharSequence?).isNullOrBlank()) {
                    viewModel.isLoading.set(false)
                    viewModel.bvnError.set(viewModel.emptyState.value.value)
                } else if (viewModel.bvnRequired.value &&
                    !StringUtils.isValidInput(observable.value as String)
                ) {
                    viewModel.isLoading.set(false)
                    viewModel.bvnError.set(viewModel.bvnState.value.value)
                } else {
                    // The error is cleared first, and onFieldValidated runs only when the field
                    // passes.
                    viewModel.bvnError.set(null)
                    viewModel.onFieldValidated()
                }
            }

            1 -> {
                if ((observable.value as CharSequence?).isNullOrBlank()) {
                    viewModel.isLoading.set(false)
                    viewModel.ninError.set(viewModel.emptyState.value.value)
                } else if (viewModel.ninRequired.value &&
                    !StringUtils.isValidInput(observable.value as String)
                ) {
                    viewModel.isLoading.set(false)
                    viewModel.ninError.set(viewModel.bvnState.value.value)
                } else {
                    viewModel.ninError.set(null)
                    viewModel.onFieldValidated()
                }
            }

            2 -> {
                viewModel.onFieldValidated()
            }

            3 -> {
                if ((observable.value as CharSequence?).isNullOrBlank()) {
                    viewModel.isLoading.set(false)
                    viewModel.dobError.set(viewModel.emptyState.value.value)
                } else if (viewModel.dobRequired.value &&
                    !StringUtils.isValidInput(observable.value as String)
                ) {
                    viewModel.isLoading.set(false)
                    viewModel.dobError.set(viewModel.bvnState.value.value)
                } else {
                    viewModel.dobError.set(null)
                    viewModel.onFieldValidated()
                }
            }

            else -> {
                // Any index other than 0 to 3 also hides the loader before validating.
                viewModel.loaderLiveData.value = false
                viewModel.onFieldValidated()
            }
        }
    }
}
