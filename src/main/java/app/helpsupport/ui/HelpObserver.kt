/*
 * One Observer type serves every LiveData stream of SupportFragment. The kind number given at
 * registration decides how each value is cast and handled. Kind 0 follows a request result: it
 * shows or dismisses the progress dialog and, on success, posts a "thank_you" event that carries
 * the request details. Kinds 1 and 2 navigate through deep links, 3 leaves the screen, and 4 shows
 * a snackbar. Kind 5 renders a dynamic view, and any other kind validates the form and prepares
 * the request. The casts are unchecked, so a value of the wrong type for its kind throws
 * ClassCastException.
 */
package app.helpsupport.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.binding.ViewUtils
import app.navigation.AppNavigator
import app.notify.StringResolver
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRSubmitResponse
import com.zalmevex.africa.selfcare.feature.payment.utils.PaymentFlowType
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.TransactionDetail
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DateUtils
import helpandsupport.viewmodel.SrFormPreparer
import kotlinx.coroutines.launch

/** Observer for the live data of [SupportFragment]; [kind] selects which stream it handles. */
class HelpObserver(
    val owner: SupportFragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val resource = value as ResultState<*>
                val fragment = owner
                when (resource) {
                    is ResultState.Loading<*> -> {
                        fragment.progressDialog?.show()
                    }

                    is ResultState.Success<*> -> {
                        fragment.progressDialog?.dismiss()

                        // Assumes that a success for this stream always carries an
                        // SRSubmitResponse.
                        val data = resource.data as SRSubmitResponse

                        val details = mutableListOf<TransactionDetail>()
                        // The registered-number row is always added. The rows that follow appear
                        // only when their response field is non-null, so the success screen shows
                        // between one and four rows.
                        details.add(
                            TransactionDetail(
                                StringResolver.getString(owner, owner.viewModel.mobileNumber().get()),
                                AppUtils.getRegisteredNumber()
                            )
                        )
                        data.srNumber?.toLong()?.let { srNumber ->
                            details.add(
                                TransactionDetail(
                                    StringResolver.getString(owner, owner.viewModel.faqSrNoKey.get()),
                                    srNumber.toString()
                                )
                            )
                        }

                        // The creation date is read as a numeric timestamp and formatted with the
                        // pattern resolved from the dateFormat2 key.
                        data.createdDate?.toLong()?.let { createdDate ->
                            details.add(
                                TransactionDetail(
                                    StringResolver.getString(owner, owner.viewModel.dateCreated.get()),
                                    DateUtils.formatTimestamp(
                                        createdDate,
                                        StringResolver.getString(owner, owner.viewModel.dateFormat2.get())
                                    )
                                )
                            )
                        }

                        data.srStatus?.let { srStatus ->
                            details.add(
                                TransactionDetail(
                                    StringResolver.getString(owner, owner.viewModel.faqStatusKey.get()),
                                    srStatus
                                )
                            )
                        }

                        val successDto = SuccessDto(
                            transactionDetail = details.toList(),
                            status = data.isStatus ?: false,
                            message = data.message
                        )
                        val formViewModel = owner.viewModel
                        // postValue can be called from any thread and delivers on the main thread.
                        // SupportFragment observes pairEvents with kind 2, which adds the "title"
                        // argument and navigates to the "thank_you" deep link with this bundle.
                        formViewModel.pairEvents.postValue(
                            Pair(
                                "thank_you",
                                bundleOf(
                                    "INTENT_PAYMENT_FLOW_TYPE" to PaymentFlowType.FAQ_SR_SUBMIT.value,
                                    "INTENT_HIDE_TOOLBAR_HOME_BUTTON" to false,
                                    "INTENT_SUCCESS" to successDto
                                )
                            )
                        )
                    }

                    is ResultState.Error<*> -> {
                        // An error only hides the dialog. No message is shown from this branch.
                        fragment.progressDialog?.dismiss()
                    }
                }
            }

            1 -> {
                // The Triple holds the destination, its arguments and a flag. A null flag counts
                // as false because of the == true check.
                val navData = value as Triple<String, Bundle?, Boolean?>
                val fragment = owner
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildTransactUriWithFlags(
                        navData.first,
                        R.id.graph_mnav,
                        navData.second,
                        navData.third == true
                    ),
                    navData.second
                )
            }

            2 -> {
                val navData = value as Pair<String, Bundle?>
                val fragment = owner
                // The fragment's own "title" argument is copied into the bundle. If there is no
                // bundle, nothing is copied and the navigation still runs without arguments.
                navData.second?.putString(
                    "title",
                    fragment.arguments?.getString("title")
                )
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildUri(navData.first),
                    navData.second
                )
            }

            3 -> {
                val fragment = owner
                // Pops the activity's back stack, not the child fragment manager's, so the user
                // leaves this screen.
                fragment.requireActivity().supportFragmentManager.popBackStack()
            }

            4 -> {
                val message = value

                val fragment = owner
                // The value is passed on without a cast, so any message type this stream carries
                // reaches the snackbar.
                ViewUtils.showSnackbar(fragment.viewBinding.root, message)
            }

            5 -> {
                val dynamicView = value as DynamicView?
                val fragment = owner
                if (dynamicView != null) {
                    fragment.renderDynamicView(dynamicView)
                } else {
                    val formViewModel = fragment.viewModel
                    // The error text goes through toastEvents, which kind 4 shows as a snackbar.
                    formViewModel.toastEvents.postValue(fragment.getString(R.string.error_message_no_view))
                }
            }

            else -> {
                val fragment = owner
                // The request is prepared only when every child view in the form container passes
                // validation. Otherwise nothing happens here.
                if (fragment.validateChildViews(fragment.viewContainer)) {
                    SrFormPreparer(fragment.viewModel, fragment.queryParams).prepare()
                }
            }
        }
    }

}
