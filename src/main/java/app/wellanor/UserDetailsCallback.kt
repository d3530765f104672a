package app.wellanor

import binding.ObservableValue
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCUserDetailsViewModel
import com.zalmevex.africa.selfcare.utils.StringUtils

/**
 * Routes a change on one field, picked by caseIndex, to its check: 0 is the first name, 1 the last
 * name and 3 the mother's maiden name (its error shows in dobError). Index 2 (DOB) and any other
 * index (email) go straight to updateSubmitState with no field check.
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
                    viewModel.isLoadingVisible.set(false)
                    viewModel.firstNameError.set(viewModel.xIsRequired.value)
                } else if (
                    // The first name is always shown, so its check always applies.
                    !StringUtils.isValidName(observable.value as String)
                ) {
                    viewModel.isLoadingVisible.set(false)
                    viewModel.firstNameError.set(viewModel.pleaseEnterValidX.value)
                } else {
                    // The error is cleared first, and updateSubmitState runs only when the field
                    // passes.
                    viewModel.firstNameError.set(null)
                    viewModel.updateSubmitState()
                }
            }

            1 -> {
                if ((observable.value as CharSequence?).isNullOrBlank()) {
                    viewModel.isLoadingVisible.set(false)
                    viewModel.lastNameError.set(viewModel.xIsRequired.value)
                } else if (viewModel.isLastNameVisible.get() &&
                    !StringUtils.isValidName(observable.value as String)
                ) {
                    viewModel.isLoadingVisible.set(false)
                    viewModel.lastNameError.set(viewModel.pleaseEnterValidX.value)
                } else {
                    viewModel.lastNameError.set(null)
                    viewModel.updateSubmitState()
                }
            }

            2 -> {
                viewModel.updateSubmitState()
            }

            3 -> {
                if ((observable.value as CharSequence?).isNullOrBlank()) {
                    viewModel.isLoadingVisible.set(false)
                    viewModel.dobError.set(viewModel.xIsRequired.value)
                } else if (viewModel.isMotherVisible.get() &&
                    !StringUtils.isValidName(observable.value as String)
                ) {
                    viewModel.isLoadingVisible.set(false)
                    viewModel.dobError.set(viewModel.pleaseEnterValidX.value)
                } else {
                    viewModel.dobError.set(null)
                    viewModel.updateSubmitState()
                }
            }

            else -> {
                // Any index other than 0 to 3 also hides the loader before validating.
                viewModel.loaderLiveData.value = false
                viewModel.updateSubmitState()
            }
        }
    }
}
