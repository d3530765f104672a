/*
 * Turns each UI event of NinCaptureFragment into one action. The class is built with an action
 * number and then invoked as a function, and its argument means something different for each
 * action. It handles navigation after an ID type is chosen, camera capture and permission
 * requests, gallery picking, preview display and slip uploads. It reads and writes state on the
 * fragment's viewModel and sharedViewModel.
 */
package app.elrelia

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.viewModelScope
import app.binding.SnackbarUtils
import app.binding.TextFormat
import app.navigation.AppNavigator
import app.notify.StringResolver
import app.tasks.CallbackAdapter
import app.util2.DeepLinkUris
import binding.ObservableValue
import com.zalmevex.africa.selfcare.R
import kotlinx.coroutines.launch

class NinCaptureCallbacks(
        private val action: Int,
        private val fragment: NinCaptureFragment
) : (Any) -> Unit {

    /**
     * Only actions 0, 1 and 5 read p1, and the casts in 1 and 5 throw ClassCastException if a
     * caller passes another type.
     */
    override fun invoke(p1: Any) {

        when (action) {

            0 -> SnackbarUtils.showSnackbar(fragment.binding.root, p1)

            1 -> {
                val fieldValue = p1 as ObservableValue<Any?>
                // A null or whitespace-only type is ignored, so nothing is stored and no
                // navigation happens.
                val type = fieldValue.value as String?
                if (type != null && TextFormat.isNotEmpty(type.trim())) {
                    val sharedViewModel = fragment.sharedViewModel
                    sharedViewModel.walletData.primaryIdTypeResourceFront = type
                    // Address verification comes first only when it is required and not yet done;
                    // otherwise the flow goes to ElreLiaSourceIncomeFragment. Both calls pass the
                    // same R.id value and true flag and differ only in target and args.
                    if (sharedViewModel.requiresAddressVerification && !sharedViewModel.addressVerified) {
                        // The two journey flags are forwarded so the address screen receives the
                        // values currently held in sharedViewModel.
                        val args = Bundle()
                        args.putBoolean("isFromOnboarding", sharedViewModel.isFromOnboarding)
                        args.putBoolean("isTierThreeJourney", sharedViewModel.isTierThreeJourney)
                        AppNavigator.navigate(
                                fragment.requireActivity(),
                                DeepLinkUris.buildTransactUriWithExtras(
                                        "ElreLiaAddressVerificationInfoFragment",
                                        R.id.id_7f0a026c,
                                        args,
                                        true
                                ),
                                null
                        )
                    } else {
                        AppNavigator.navigate(
                                fragment.requireActivity(),
                                DeepLinkUris.buildTransactUriWithExtras(
                                        "ElreLiaSourceIncomeFragment",
                                        R.id.id_7f0a026c,
                                        null,
                                        true
                                ),
                                null
                        )
                    }
                }
            }

            2 -> {
                // Swaps the loading indicator for the content layout.
                fragment.binding.progressBar.visibility = View.GONE
                fragment.binding.contentLayout.visibility = View.VISIBLE
            }

            3 -> fragment.requireActivity().onBackPressed()

            4 -> {
                // Without permission only the request runs, and capture is not started here
                // afterwards.
                if (fragment.hasCameraPermission()) {
                    // The picture callback is set before capture so the result reaches
                    // the fragment's onPictureTaken.
                    fragment.binding.cameraView.setCallbackPicture { fragment.onPictureTaken(it) }
                    try {
                        fragment.binding.cameraView.capture()
                    } catch (e2: Exception) {
                        fragment.viewModel.showError(fragment.viewModel.genericErrorMessage())
                        e2.printStackTrace()
                    }
                } else {
                    fragment.requestCameraPermission()
                }
            }

            5 -> {
                val imageUri = p1 as Uri
                if (imageUri != null) {
                    // Storing the URI first lets action 7 upload it again and action 6 clear it.
                    fragment.viewModel.slipImageUri = imageUri
                    fragment.binding.previewContainer.visibility = View.VISIBLE
                    fragment.binding.slipImageView.setImageURI(imageUri)
                    val viewModel = fragment.viewModel
                    // The wallet token is read before launching, so the upload uses the value
                    // current at this moment.
                    val walletToken = fragment.sharedViewModel.walletData.walletToken
                    val slipUri = viewModel.slipImageUri
                    if (slipUri != null) {
                        // The upload runs in viewModelScope, so it is tied to the ViewModel's
                        // lifetime rather than the fragment's view.
                        viewModel.viewModelScope.launch {
                            viewModel.uploadSlipImage(slipUri, walletToken)
                        }
                    }
                }
            }

            6 -> {
                // With slipImageUri cleared, a later action 7 does nothing until a new image is
                // set.
                fragment.viewModel.slipImageUri = null
                fragment.resetCaptureUi()
            }

            7 -> {
                val viewModel = fragment.viewModel
                val walletToken = fragment.sharedViewModel.walletData.walletToken
                // Uploads the stored image again, and does nothing when none is stored.
                val u = viewModel.slipImageUri
                if (u != null) {
                    viewModel.viewModelScope.launch {
                        viewModel.uploadSlipImage(u, walletToken)
                    }
                }
            }

            // Actions 8 and 9 behave identically.
            8 -> fragment.resetCaptureUi()

            9 -> fragment.resetCaptureUi()

            else -> {
                // Any other action number opens a system chooser over an image picker. Its title
                // comes from resolving the current primaryIdType value, and the result returns to
                // the fragment under galleryRequestCode.
                fragment.startActivityForResult(
                        Intent.createChooser(
                                Intent(
                                        Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                ),
                                StringResolver.resolve(
                                        fragment,
                                        (fragment.viewModel.primaryIdType.value as ObservableValue<Any?>).value
                                )
                        ),
                        fragment.galleryRequestCode
                )
            }
        } // end when (action)
    }
}
