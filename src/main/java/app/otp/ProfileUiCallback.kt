/*
 * Carries out the profile screen's reactions to view-model events: each instance holds the
 * fragment and a case number, and invoke runs that case's branch on the event value p1.
 * ProfileFragment registers most cases as observers. Cases 8 and 10 are instead handed to
 * withQrBitmap by cases 6 and 7, so they receive the captured QR bitmap. The branches read and
 * write the fragment's view models and binding, show sheets, snackbars and toasts, navigate, copy
 * to the clipboard and start the profile image upload.
 */
package app.otp

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import app.network.profile.ProfileApi
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.profile.AccountDataResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.profile.UpdateEmailResponse
import com.zalmevex.africa.selfcare.feature.transfermoney.enums.VerifyPinFlowType
import com.zalmevex.africa.selfcare.presentation.login.enums.EmailOrPhoneOTPFlowType
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import com.zalmevex.africa.selfcare.utils.ImageUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import app.databinding.ProfileFragmentBinding
import app.util2.DeepLinkUris
import app.common.MediaSaver
import app.navigation.AppNavigator
import app.network5.LiveDataCallback
import app.network5.RetrofitProvider
import permissions.dispatcher.PermissionUtils
import app.qrcode.QrCodeGenerator
import com.google.gson.JsonObject
import app.binding.SnackbarUtils
import app.binding.ViewUtils
import app.payment.ui.VerifyPinBottomSheet

// Handles the events observed by the profile screen; caseId selects the action.
class ProfileUiCallback(val fragment: ProfileFragment, val caseId: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseId) {
            // The safe cast ignores any value that is not a Bitmap.
            0 -> {
               (p1 as? Bitmap)?.let { (fragment.binding as ProfileFragmentBinding).logoutIcon.setImageBitmap(it) }
            }

            1 -> {
               // Any profileEventAlias value leaves the screen through the activity's back
               // handling.
               fragment.requireActivity().onBackPressed()
            }

            // The refreshLiveData string is turned into a QR bitmap for ivQrCode; a null or
            // non-string value leaves the current image in place.
            2 -> {
               (p1 as? String)?.let {
                    val qrBitmap = QrCodeGenerator.generate(it)
                   (fragment.binding as ProfileFragmentBinding).ivQrCode.setImageBitmap(qrBitmap)
                }
            }

            3 -> {
                // Expects a String ID type, and any other value fails the cast. The PIN sheet
                // receives the profile-detail flow id and this ID type as arguments.
                val type = p1 as String
                VerifyPinBottomSheet().apply {
                    arguments = Bundle().apply {
                        putInt("INTENT_VERIFY_PIN_FLOW_TYPE", VerifyPinFlowType.VIEW_PROFILE_DETAIL.id)
                        putString("INTENT_ID_TYPE", type)
                    }
                    show(fragment.requireActivity().supportFragmentManager, tag)
                }
            }

            4 -> {
                fragment.customerViewModel.value.also {
                    // customerId and emailId come from the current wallet data; both become null
                    // when walletLiveData does not hold an AccountDataResponse.
                    it.customerId = (fragment.viewModel.walletLiveData.value as? AccountDataResponse)?.customerId
                    it.emailId = (fragment.viewModel.walletLiveData.value as? AccountDataResponse)?.emailId
                }
               // The activity-scoped OTP view model is filled before navigating, so the flow type,
               // the stored registered number and the EMAIL marker are already in place when the
               // next screen starts.
               fragment.emailOtpViewModel.value.run {
                    flowType = EmailOrPhoneOTPFlowType.PROFILE_ADD_UPDATE
                    otpCode = PrefUtils.getAppString("airtelappregisterednumber", "")
                    phoneNumber = "EMAIL"
                }
                AppNavigator.navigate(
                    fragment.requireActivity(),
                    DeepLinkUris.buildTransactUriWithExtras("EnterEmailOrPhoneForOtpFragment",
                        R.id.enterEmailOrPhoneForOtpFragment, null, true
                    ), null)
            }

            // Expects Triple(success, value, ...). On success, value is compared first with the ID
            // type and then with the passport value, and the matching row is hidden. For example,
            // Triple(true, x, _), where x equals idTypeLiveData's value, hides the mobile row. If
            // value matches both, only the first branch runs; if it matches neither, nothing
            // changes. On failure, value is shown as a snackbar.
            5 -> {
               (p1 as Triple<*, *, *>).let {
                    if (it.first as Boolean) {
                        when (it.second) {
                            fragment.viewModel.idTypeLiveData.value -> {
                                fragment.viewModel.isMobileVisibleLiveData.set(false)
                            }

                            fragment.viewModel.passportLiveData.value -> {
                                fragment.viewModel.isIdVisibleLiveData.set(false)
                            }
                        }
                    } else {
                        val message = it.second
                        SnackbarUtils.showSnackbar(fragment.binding.root, message)
                    }
                }
            }

            6 -> {
                // From API 29 the QR image is saved without a storage permission check; older
                // versions need the storage permissions first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    fragment.withQrBitmap(ProfileUiCallback(fragment, 8))
                } else {
                    if (PermissionUtils.hasSelfPermissions(
                            fragment.requireActivity(),
                            *PhotoPermissions.storagePermissions
                        )
                    ) {
                        fragment.withQrBitmap(ProfileUiCallback(fragment, 8))
                    } else {
                        // When the permissions are missing, they are requested with code 2 and
                        // nothing is saved on this call.
                        fragment.askPermissions(
                            2,
                            PhotoPermissions.storagePermissions
                        )
                    }
                }
            }

            7 -> {
               // Shares the captured QR image through case 10.
               fragment.withQrBitmap(ProfileUiCallback(fragment, 10))
            }

            8 -> {
                val qrBitmap = p1 as Bitmap
               (fragment.requireActivity()).let {
                    MediaSaver.saveBitmapToGallery(it, qrBitmap)
                    // The savedMessage toast is shown right after the save call returns.
                    ViewUtils.showToast(fragment.viewModel.savedMessage.value.value, fragment.requireActivity(), 1)
                }
            }

            9 -> {
                fragment.binding.root.let {
                    SnackbarUtils.showSnackbar(it, p1)
                }
            }

            10 -> {
                val qrBitmap = p1 as Bitmap
                // The name ends with the current time in milliseconds, so each share gets a
                // different name.
                ViewUtils.shareBitmap(
                    fragment.requireContext(),
                    qrBitmap,
                    "examplepay_" + System.currentTimeMillis()
                )
            }

            11 -> {
                // Every loadingEvent emission opens the ProfilePhotoFragment sheet.
                ProfilePhotoFragment().apply {
                    show(fragment.requireActivity().supportFragmentManager, tag)
                }
            }

            12 -> {
                val imagePath = p1 as String
                // decodeFile returns null for a path it cannot decode, which clears the icon
                // instead of failing.
                val bitmap = BitmapFactory.decodeFile(imagePath)
                fragment.binding.logoutIcon.setImageBitmap(bitmap)
                val model = fragment.viewModel
                val imageUri = Uri.parse(imagePath)
                // Upload the picked image together with the common request parameters
                try {
                    // Loading is switched on before the work, so an exception while encoding,
                    // building or enqueueing switches it off again in the catch block.
                    model.setLoading(true)
                    val document = ImageUtils.encodeToBase64(imageUri)
                    val payload = JsonObject()
                    val commonParams = DeviceUtils.getDeviceInfo()
                    // Device info entries are added first, so a fixed key added below replaces any
                    // entry with the same name.
                    for (key in commonParams.keys) {
                        payload.addProperty(key, commonParams[key])
                    }
                    payload.addProperty("fileName", "test")
                    payload.addProperty("doc", document)
                    payload.addProperty("bn", "kyc2")
                    payload.addProperty("dc", "physicalform")
                    payload.addProperty("customerId", (model.walletLiveData.value as? AccountDataResponse)?.customerId)
                    val liveData = model.imageUploadLiveData
                    val url = AppUtils.getString(2132019615)
                    // imageUploadLiveData is set to Loading before enqueue, so its observers see
                    // the loading state ahead of the result, which arrives asynchronously through
                    // Retrofit.
                    liveData.value = ResultState.Loading(UpdateEmailResponse())
                    val api = RetrofitProvider.createRetrofit().create(ProfileApi::class.java)
                    api.uploadDocument(url, payload).enqueue(LiveDataCallback(liveData) as retrofit2.Callback<com.zalmevex.africa.selfcare.network.response.BaseResponse<UpdateEmailResponse>>)
                } catch (e: Exception) {
                    model.setLoading(false)
                    model.handleError(model)
                }
            }

            13 -> {
                // Marks the profile as updated and loads it again so the screen shows the change.
                fragment.viewModel.profileUpdated = true
                fragment.viewModel.refreshProfile()
            }

            14 -> {
                ViewUtils.showToast(
                    p1,
                    fragment.requireContext(),
                    1
                )
            }

            // Copies the shared string to the clipboard as plain text; a non-string value copies
            // nothing.
            15 -> {
               (p1 as? String)?.let {
                    fragment.requireActivity().run {
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("text", it)
                        clipboard.setPrimaryClip(clip)
                    }
                }
            }

            else -> {
                // Covers every other case, including 16 from navigationEvent, and expects
                // Pair(route, extras). The two wallet upgrade keys are turned into URIs by
                // DeepLinkUris.buildUri. Any other route must already be a full URI string and is
                // parsed as it is. The bundle is passed on as navigation extras.
                val param = p1 as Pair<String, Bundle?>
                if (param.first ==  "wallet_upgrade_t2" ||  param.first ==  "wallet_upgrade_t3") {
                    fragment.requireActivity().run {
                        AppNavigator.navigate(this, DeepLinkUris.buildUri(param.first),  param.second)
                    }
                }
                else {
                    fragment.requireActivity().run {
                        AppNavigator.navigate(this,  Uri.parse(param.first),  param.second)
                    }
                }
            }
        }
    }
}
