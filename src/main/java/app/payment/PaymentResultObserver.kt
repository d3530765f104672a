/*
 * Turns values emitted for the payment activity into UI actions. The type passed to the
 * constructor picks one branch for every onChanged call, so each instance handles one kind of
 * value: messages, toasts, snackbars, navigation pairs, error-dialog triples, loader flags or
 * payment responses. A payment response can be handed to the activity, can open a web fragment, or
 * can be turned into a SuccessDto result that finishes the activity. An analytics event is
 * dispatched only when a DPO web view is opened.
 */
package app.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import app.analytics3.AnalyticsEvent
import app.analytics3.EventDispatcher
import app.binding.SnackbarUtils
import app.binding.ViewUtils
import app.deeplink.PaymentWebFragment
import app.navigation.AppNavigator
import app.notify.StringResolver
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.payment.activity.PaymentActivity
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import com.zalmevex.africa.selfcare.feature.payment.utils.PaymentModeEnum
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.TransactionDetail
import com.zalmevex.africa.selfcare.utils.StringUtils
import kotlin.Pair
import kotlin.Triple
import java.util.ArrayList
import java.util.HashMap

    // The type selects which of the activity's observers this instance acts as.
    class PaymentResultObserver(private val activity: PaymentActivity, private val type: Int) : Observer<Any?> {
    /**
     * Each branch casts result to the kind it expects, so a value of the wrong kind throws
     * ClassCastException. Branches 0, 3 and 6 also throw on null because of the !!.
     */
    override fun onChanged(result: Any?) {
        when (type) {
            0 -> {
                ViewUtils.showMessage(result!!, binding.root, null)
            }

            1 -> {
                // Non-success states are ignored. A CASHOUT flowType finishes without setting a
                // result, CARD_TO_WALLET builds the success result here, and any other or null
                // flowType is handed to the activity.
                if (result is ResultState.Success<*>) {
                    Bundle().putString("status", "SUCCESS")
                    val flowType = (result.data as PaymentResponse).paymentData?.flowType
                    if (flowType == "CASHOUT") {
                        activity.finish()
                    } else if (flowType == "CARD_TO_WALLET") {
                        handlePaymentResponse(result.data as PaymentResponse)
                    } else {
                        activity.handlePaymentResponse(result.data as PaymentResponse)
                    }
                }
            }

            2 -> {
                activity.handlePaymentResponse(result as PaymentResponse)
            }

            3 -> {
                ViewUtils.showToast(result!!, activity, 1)
            }

            4 -> {
                // Expects a Pair of a deep-link name and an optional Bundle; for example,
                // Pair("home", null) navigates to the URI built from "home" with no extras.
                val pair = result as Pair<*, *>
                AppNavigator.navigate(activity, DeepLinkUris.buildUri(pair.first as String?), pair.second as Bundle?)
            }

            5 -> {
                // Expects a Triple of message, title and close flag. The title is passed through
                // StringResolver, while the message is used as it is.
                val triple = result as Triple<*, *, *>
                val message = triple.first
                val title = StringResolver.resolve(activity, triple.second)
                // A null flag counts as false because of the == true comparison.
                val close = triple.third as Boolean?
                activity.showErrorDialog(title, message, close == true)
            }

            6 -> {
                SnackbarUtils.showSnackbar(binding.root, result!!)
            }

            7 -> {
                activity.popFragmentOrFinish()
            }

            8 -> {
                // Only a Success whose response status is true is forwarded; failed responses do
                // nothing in this branch.
                if (result is ResultState.Success<*>) {
                    val data = result.data as PaymentResponse
                    if (data.status) {
                        activity.handlePaymentResponse(data)
                    }
                }
            }

            9 -> {
                // Expects a non-null Boolean, so a null emission throws.
                activity.toggleLoader(result as Boolean)
            }

            else -> {
                // This stays null except in the DPO path, so analytics are sent only after a web
                // fragment is opened.
                var event: AnalyticsEvent? = null
                if (result is ResultState.Success<*>) {
                    val responsepayment = result.data as PaymentResponse
                    if (responsepayment.status) {
                        Bundle().putString("status", "SUCCESS")
                        // In UNKNOWN mode the dialog text comes from the view model's fields, not
                        // from the response, and the dialog is shown with close set to false.
                        if (responsepayment.paymentMode == PaymentModeEnum.UNKNOWN) {
                            val message = StringResolver.resolve(activity, viewModel.getFieldValue().get())
                            activity.showErrorDialog(
                                StringResolver.resolve(
                                    activity,
                                    viewModel.errorTitle.get()
                                ),
                                message,
                                false
                            )
                        } else if (responsepayment.paymentMode == PaymentModeEnum.DPO) {
                            val redirectUrl = responsepayment.redirectUrl
                            val postData = responsepayment.postData
                            // A missing URL shows the snackbar and stops the flow before the
                            // web fragment below is opened.
                            if (TextUtils.isEmpty(redirectUrl)) {
                                val message = StringResolver.resolve(activity, viewModel.airtimeOption.get())
                                SnackbarUtils.showSnackbar(
                                    binding.root,
                                    message
                                )
                                return
                            }
                            // Post data is passed only when it is non-blank; otherwise the
                            // fragment gets the URL alone.
                            if (StringUtils.isBlankOrNull(postData)) {
                                activity.showWebViewFragment(PaymentWebFragment().apply {
                                    arguments = Bundle().apply { putString("ARG_URL", redirectUrl) }
                                })
                            } else {
                                activity.showWebViewFragment(PaymentWebFragment().apply {
                                    arguments = Bundle().apply {
                                        putString("ARG_URL", redirectUrl)
                                        putString("ARG_POST_DATA", postData)
                                    }
                                })
                            }
                            event = AnalyticsEvent.PAYMENT_WEBVIEW_OPEN
                        } else if (responsepayment.paymentData?.flowType == "CASHOUT") {
                            activity.finish()
                        } else {
                            activity.handlePaymentResponse(responsepayment)
                        }
                    }
                }
                if (event != null) {
                    val map = HashMap<String, String>()
                    map["lob"] = viewModel.paymentData.lob.toString()
                    EventDispatcher.dispatchWithParams(event, map)
                }
            }
        }
    }

    /**
     * Builds the success screen data: each key/value pair is copied into a new TransactionDetail,
     * and a null list gives an empty one. The message falls back to responseMsg when the
     * transaction detail has none.
     */
    private fun handlePaymentResponse(paymentResponse: PaymentResponse) {
        val transactionDetails = ArrayList<TransactionDetail>()
        val transactionDetailList = paymentResponse.transactionDetail.transactionDetailList
        if (transactionDetailList != null) {
            for (detail in transactionDetailList) {
                transactionDetails.add(TransactionDetail(detail.key, detail.value))
            }
        }
        val status = paymentResponse.transactionDetail.status
        val message = paymentResponse.transactionDetail.message ?: paymentResponse.responseMsg
        val successDto = SuccessDto(
            paymentResponse.statusCode.toString(),
            status,
            message,
            transactionDetail = transactionDetails,
            showMarkAsFavourite = paymentResponse.showMarkAsFavourite,
            showRateUs = paymentResponse.showRateUs,
            showGame = paymentResponse.showGame,
            gameType = paymentResponse.gameType,
            gameCode = paymentResponse.gameCode,
            numberOfSpins = paymentResponse.numberOfSpins,
            txnId = paymentResponse.txnId,
            secretCode = paymentResponse.secretCode,
            secretCodeMessage = paymentResponse.secretCodeMessage
        )
        val intent = Intent()
        intent.putExtra("INTENT_SUCCESS", successDto)
        // The only caller passes CARD_TO_WALLET responses, so this sets true in practice.
        if ("CARD_TO_WALLET" == paymentResponse.paymentData?.flowType) {
            intent.putExtra("INTENT_HIDE_TOOLBAR_HOME_BUTTON", true)
        } else {
            intent.putExtra("INTENT_HIDE_TOOLBAR_HOME_BUTTON", false)
        }
        // The result is set before finish so that the caller receives RESULT_OK with
        // INTENT_SUCCESS.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    private val binding get() = activity.paymentBinding
    /**
     * Like binding, this is re-read from the activity on each access.
     */
    private val viewModel get() = activity.viewModel
    }
