/*
 * Dispatches the Scan-and-Pay screen's callbacks. Each instance is bound to one caseId; when
 * invoked, it casts its argument to the type that case expects and acts on the fragment's binding,
 * view models or navigation. The cases cover messages, sharing or saving the QR card image, info
 * dialogs, the account spinner, drawing a generated QR code, deep-link navigation, starting the
 * scanned-code lookup, toggling the camera preview and routing a received PaymentData by flow
 * type. Case 8 pauses the preview before a lookup, and the info dialog from case 3 resumes it
 * through ScanAndPayDialogClickListener case 2. An argument of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.qrcode.ui

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.widget.ArrayAdapter
import app.addmoney.SpinnerSelectionListener
import app.binding.ViewUtils
import app.binding.recycler.BitmapRecycler
import androidx.core.os.bundleOf
import app.common.MediaSaver
import app.navigation.AppNavigator
import app.network2.BaseNetworkTask
import app.notify.StringResolver
import app.response.LiveDataTaskListener
import app.selfcare.task.SelfcareApiTask
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.merchantpayment.dto.remote.MerchantDetailsResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.DialogUtils
import app.request.FormDataBuilder
import permissions.dispatcher.PermissionUtils
import app.qrcode.QrCodeGenerator

/**
 * caseId picks the branch once, at construction; any value outside 0 to 9 falls to the PaymentData
 * branch.
 */
class ScanAndPayAction(
    val fragment: ScanAndPayFragment,
    val caseId: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val data = p1
                // The argument is passed to showMessage without a cast, so whatever type the
                // caller emits reaches it.
                ViewUtils.showMessage(data, fragment.requireContext(), 1)
            }
            1 -> {
                val unit = p1 as Unit
                val binding = fragment.binding
                val bottomBind = binding.bottomLayout
                val myQrView = bottomBind.cardView
                // Captures the QR card view as a bitmap; if the capture gives null, nothing is
                // shared.
                val bitmap: Bitmap? = ViewUtils.captureView(myQrView)
                bitmap?.let { bmp: Bitmap ->
                    val fileName = "smartcash_" + System.currentTimeMillis()
                    ViewUtils.shareBitmap(fragment.requireContext(), bmp, fileName)
                    // Recycled only after shareBitmap returns, because the save still reads the
                    // pixels. The bitmap is unusable afterwards.
                    BitmapRecycler.recycle(bmp)
                }
            }
            2 -> {
                val unit = p1 as Unit
                val sdkInt = Build.VERSION.SDK_INT
                // Android 10+ saves to the gallery without a storage permission
                if (sdkInt >= 29) {
                    val binding = fragment.binding
                    val bottomBind = binding.bottomLayout
                    val myQrView = bottomBind.cardView
                    // Same capture, save and message sequence as the pre-29 branch below: the
                    // confirmation text comes from qrSavedText, and the bitmap is recycled only
                    // after the save.
                    val bitmap: Bitmap? = ViewUtils.captureView(myQrView)
                    bitmap?.let { bmp: Bitmap ->
                        MediaSaver.saveBitmapToGallery(fragment.requireContext(), bmp)
                        val viewModel = fragment.viewModel
                        val observable = viewModel.qrSavedText
                        val data = observable.get()
                        ViewUtils.showMessage(data, fragment.requireContext(), 1)
                        BitmapRecycler.recycle(bmp)
                    }
                } else {
                    val requireContext = fragment.requireContext()
                    val permissions = fragment.storagePermissions
                    // Below API 29, every entry in storagePermissions must be granted; otherwise
                    // they are requested under STORAGE_PERMISSION_REQUEST_CODE and nothing is
                    // saved in this call.
                    if (PermissionUtils.hasSelfPermissions(requireContext, *permissions)) {
                        val binding = fragment.binding
                        val bottomBind = binding.bottomLayout
                        val myQrView = bottomBind.cardView
                        val bitmap: Bitmap? = ViewUtils.captureView(myQrView)
                        bitmap?.let { bmp: Bitmap ->
                            MediaSaver.saveBitmapToGallery(fragment.requireContext(), bmp)
                            val viewModel = fragment.viewModel
                            val observable = viewModel.qrSavedText
                            val data = observable.get()
                            ViewUtils.showMessage(data, fragment.requireContext(), 1)
                            BitmapRecycler.recycle(bmp)
                        }
                    } else {
                        fragment.requestPermissions(permissions, fragment.STORAGE_PERMISSION_REQUEST_CODE)
                    }
                }
            }
            3 -> {
                val unit = p1 as Unit
                val context = fragment.requireContext()
                val viewModel = fragment.viewModel
                val titleObs = viewModel.dialogTitle
                // Title and message are read from the view model's nested value holders and
                // resolved through StringResolver before display.
                val title = titleObs.value.value
                val resolvedTitle = StringResolver.resolve(fragment, title)
                val viewModel2 = fragment.viewModel
                val messageObs = viewModel2.dialogMessage
                val message = messageObs.value.value
                val resolvedMessage = StringResolver.resolve(fragment, message)
                // Listener case 2 turns the camera preview back on and dismisses the dialog when a
                // button is pressed.
                val listener = ScanAndPayDialogClickListener(fragment, 2)
                DialogUtils.showInfoDialog(context, resolvedTitle, resolvedMessage, null, listener)
            }
            4 -> {
                val state = p1 as ResultState<*>?
                val viewModel = fragment.viewModel
                val accounts = viewModel.accounts
                // Spinner items are each account's number as text, in the order of
                // viewModel.accounts; two accounts give two rows, and an empty list gives an empty
                // spinner.
                val paymentAccounts = java.util.ArrayList<String>()
                for (it in accounts) {
                    paymentAccounts.add(it.accountNumber.toString())
                }
                val requireContext = fragment.requireContext()
                val adapter = ArrayAdapter(requireContext, 2131558719, paymentAccounts)
                val bottomBind = fragment.binding.bottomLayout
                val accountSpinner = bottomBind.spinner
                accountSpinner.setAdapter(adapter)
                val bottomBind2 = fragment.binding.bottomLayout
                val accountSpinner2 = bottomBind2.spinner
                // Selection goes to SpinnerSelectionListener case 4, attached after the adapter is
                // set.
                val listener = SpinnerSelectionListener(fragment, 4)
                accountSpinner2.setOnItemSelectedListener(listener)
            }
            5 -> {
                val data = p1 as String?
                data?.let { data2: String ->
                    val bitmap: Bitmap? = QrCodeGenerator.generate(data2)
                    val bottomBind = fragment.binding.bottomLayout
                    val qrImage = bottomBind.logoImage
                    qrImage.setImageBitmap(bitmap)
                }
            }
            6 -> {
                // The pair holds a route, passed to DeepLinkUris.buildUri, and an optional Bundle
                // of extras handed to the navigator.
                val data = p1 as Pair<String, Bundle?>
                val requireActivity = fragment.requireActivity()
                val first: String = data.first
                val pathUri = DeepLinkUris.buildUri(first)
                val second: Bundle? = data.second
                AppNavigator.navigate(requireActivity, pathUri, second)
            }
            7 -> {
                val unit = p1 as Unit
                val requireActivity = fragment.requireActivity()
                requireActivity.onBackPressed()
            }
            8 -> {
                val unit = p1 as Unit
                // Pauses the preview, marks the flow active and shows loading before the scanned
                // code is sent for validation.
                fragment.setPreviewEnabled(false)
                val viewModel = fragment.viewModel
                viewModel.isFlowActive = true
                viewModel.setLoading(true)
                // merchantNumber is sent as the qrCode form field; null becomes an empty string.
                val mobileNumber = viewModel.merchantNumber ?: ""
                val liveData = viewModel.validateQrCode
                // Listener and task share id 8, and the listener writes into validateQrCode, the
                // same LiveData MerchantIdEditorListener uses.
                val listener = LiveDataTaskListener(8, liveData)
                val task: BaseNetworkTask = SelfcareApiTask(listener, 8)
                // The density name goes into the task's cache map under the key density.
                task.cache = mapOf("density" to DeviceUtils.getDensityName())
                val deviceInfo = DeviceUtils.getDeviceInfo()
                val formData = FormDataBuilder()
                val keys = deviceInfo.keys
                for (key in keys) {
                    // Every device-info entry becomes a form field; add takes the value first and
                    // the key second, as the qrCode line below shows.
                    formData.add(deviceInfo.get(key), key)
                }
                formData.add(mobileNumber, "qrCode")
                task.formData = formData
                val initialState = MerchantDetailsResponse()
                // A Loading state wrapping an empty MerchantDetailsResponse is posted before the
                // task starts.
                liveData.postValue(ResultState.Loading(initialState))
                task.start()
            }
            9 -> {
                val active = p1 as Boolean?
                fragment.setPreviewEnabled(active!!)
            }
            else -> {
                val data = p1 as PaymentData?
                data?.let { data2: PaymentData ->
                    val sharedViewModel = fragment.sharedViewModel
                    // The incoming PaymentData replaces the shared one, so the following steps and
                    // screens read it from sharedViewModel.
                    sharedViewModel.paymentData = data2
                    val paymentFlow = fragment.sharedViewModel.paymentData
                    val method = paymentFlow.flowType
                    // An UNKNOWN flow type is replaced by the shared view model's flowType, or by
                    // an empty string if that is null. For example, UNKNOWN with a shared
                    // SC_WALLET routes to ScanTransferMoneyFragment, while null leaves no branch
                    // to match.
                    if (method == "UNKNOWN") {
                        val defaultType = fragment.sharedViewModel.flowType
                        val validType: String = defaultType ?: ""
                        paymentFlow.flowType = validType
                    }
                    val flowType = paymentFlow.flowType
                    when (flowType) {
                        "MERCHPAY" -> {
                            val recipientName = fragment.sharedViewModel.paymentData.recipientName
                            val symbol = "paymerchant_"
                            val expected: String = "_select"
                            // The analytics event name is built from the recipient name with the
                            // paymerchant_ prefix and the _select suffix.
                            val eventName = AnalyticsUtils.getEventNameFromTitle(recipientName, symbol, expected)
                            AnalyticsUtils.logEvent(eventName)
                            // Clears merchantInput before moving on to the pay-merchant screen.
                            fragment.viewModel.merchantInput?.set("")
                            val viewModel2 = fragment.viewModel
                            val action = viewModel2.payMerchantText
                            val actionValue = action.value.get()
                            val navPrefix = StringResolver.resolve(fragment, actionValue)
                            val navEvent = fragment.sharedViewModel.toolbarTitle
                            navEvent.setValue(navPrefix)
                            val args = Pair("FLOW_TYPE", "MERCHPAY")
                            val bundle = bundleOf(args)
                            // The pay-merchant destination gets FLOW_TYPE=MERCHPAY in its bundle;
                            // the transfer branches pass no bundle.
                            val uri = DeepLinkUris.buildTransactUriWithExtras("PayMerchantFragment", 2131362412, bundle, true)
                            AppNavigator.navigate(fragment.requireActivity(), uri, null)
                        }
                        "SC_BANK" -> {
                            val viewModel2 = fragment.viewModel
                            val action = viewModel2.transferMoneyText
                            val actionValue = action.value.get()
                            val navPrefix = StringResolver.resolve(fragment, actionValue)
                            val navEvent = fragment.sharedViewModel.toolbarTitle
                            navEvent.setValue(navPrefix)
                            // SC_BANK and SC_WALLET take identical steps: they put the transfer
                            // title on the toolbar, then open ScanTransferMoneyFragment.
                            val path = DeepLinkUris.buildTransactUriWithExtras("ScanTransferMoneyFragment", 2131362412, null, true)
                            AppNavigator.navigate(fragment.requireActivity(), path, null)
                        }
                        "SC_WALLET" -> {
                            val viewModel2 = fragment.viewModel
                            val action = viewModel2.transferMoneyText
                            val actionValue = action.value.get()
                            val navPrefix = StringResolver.resolve(fragment, actionValue)
                            val navEvent = fragment.sharedViewModel.toolbarTitle
                            navEvent.setValue(navPrefix)
                            val path = DeepLinkUris.buildTransactUriWithExtras("ScanTransferMoneyFragment", 2131362412, null, true)
                            AppNavigator.navigate(fragment.requireActivity(), path, null)
                        }
                        else -> {}
                    }
                    // flowCompleted is set to true for every non-null PaymentData, including flow
                    // types that navigate nowhere.
                    val flowCompleted = fragment.sharedViewModel.flowCompleted
                    flowCompleted.setValue(true)
                }
            }
        }
    }
}
