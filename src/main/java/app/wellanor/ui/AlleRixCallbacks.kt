/*
 * Handles one SCCameraFragment event per instance, with the integer type fixed at construction
 * choosing the branch and the payload p1 cast to whatever that branch expects. The branches cover
 * messages and an HTML popup, camera permission and preview binding, taking, showing and uploading
 * a picture, retrying capture, storing wallet requests, routing after create or update responses,
 * and deep-link exits. State passes through the fragment's camera view model (imageUri,
 * captureTypeEvent, pairEvents, bvnFlowType) and its shared view model. A payload of the wrong
 * type for a given type throws at the cast.
 */
package app.wellanor.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.transition.Fade
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import app.binding.SnackbarUtils
import androidx.core.os.bundleOf
import app.camera.CameraSource
import app.camera2.UploadImageCoroutine
import app.html.HtmlImageGetter
import app.navigation.AppNavigator
import app.notify.PermissionRequester
import app.binding.adapters.BindingAdapters
import app.util2.DeepLinkUris

import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.presentation.image_upload.enums.CameraCaptureType
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.BVNWalletFlowType
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.WellaNorType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Types 0 to 17 have their own branches, and any other value falls into the deep-link branch,
 * which also finishes the activity.
 */
class AlleRixCallbacks(private val fragment: SCCameraFragment, private val type: Int): (Any) -> Unit {
    override fun invoke(p1: Any) {

        when(type){

            0 -> {
                SnackbarUtils.showSnackbar(fragment.viewBinding.root, p1)
            }

            1 -> {
                fragment.requireActivity().onBackPressed()
            }

            2 -> {
                // Type 2 expects an Int request code, and any code other than CAMERA_REQUEST_CODE
                // is ignored.
                val requestCode = p1 as Int
                if (requestCode == fragment.CAMERA_REQUEST_CODE) {
                    if (fragment.hasCameraPermission()) {
                        // The CameraSource is created only when no controller exists, so repeated
                        // results reuse it before the preview is bound again.
                        if (fragment.cameraController == null) {
                            val cameraSource = CameraSource(fragment.requireActivity(), null)
                            fragment.cameraController = cameraSource
                        }
                        fragment.bindCameraPreview()
                    } else {
                        fragment.requestCameraPermission()
                    }
                }
            }

            3 -> {
                if (fragment.hasCameraPermission()) {

                    // The picture callback is registered before takePicture, so the capture result
                    // has a receiver when it arrives.
                    fragment.viewBinding.cameraPreview.setCallbackPicture(HtmlImageGetter(fragment, 1));
                    try {
                        fragment.viewBinding.cameraPreview.takePicture();
                    } catch (e: java.lang.Exception) {
                        fragment.getCameraViewModel()
                            .postMessage(fragment.getCameraViewModel().messageValue)
                        e.printStackTrace();
                    }
                } else {
                    fragment.requestCameraPermission();
                }
            }

            4 -> {
                // Type 4 ignores a null Uri. Otherwise it stores the Uri, shows it in the zoom
                // view and starts the upload in viewModelScope, so the upload is tied to the view
                // model rather than to the fragment.
                val imageUri = p1 as Uri?

                imageUri?.let { uri ->
                    fragment.getCameraViewModel().imageUri = uri
                    fragment.viewBinding.cameraLayout.visibility = View.VISIBLE
                    fragment.viewBinding.zoomImage.setImageURI(uri)
                    val model = fragment.getCameraViewModel()
                    model.imageUri?.let {
                        model.viewModelScope.launch(block = UploadImageCoroutine(model, it))
                    }
                }
            }

            5 -> {
                // Type 5 clears the stored image before retrying. Type 7 retries the same way but
                // keeps imageUri.
                fragment.getCameraViewModel().imageUri = null
                if (fragment.getCameraViewModel().captureTypeEvent.value == CameraCaptureType.FACE_PHOTO) {
                    PermissionRequester.request(FaceCaptureAction(0, fragment), fragment.requireActivity())
                } else {
                    fragment.resetCapture()
                }
            }

            // Type 6 re-uploads the stored image and does nothing when imageUri is null.
            6 -> {
                val model = fragment.getCameraViewModel()
                model.imageUri?.let {
                    model.viewModelScope.launch(block = UploadImageCoroutine(model, it))
                }
            }

            7 -> {
                if (fragment.getCameraViewModel().captureTypeEvent.value == CameraCaptureType.FACE_PHOTO) {
                    PermissionRequester.request(FaceCaptureAction(0, fragment), fragment.requireActivity())
                } else {
                    fragment.resetCapture()
                }
            }

            8 -> {
                // An Int payload is treated as a string resource id, and anything else goes
                // through toString before it is set as HTML text.
                val message = if (p1 is Int)
                    fragment.getString(p1)
                else
                    p1.toString()
                val popupView: View =
                    LayoutInflater.from(fragment.requireContext()).inflate(2131558636, null)
                // -2 is WRAP_CONTENT for both width and height.
                val popupWindow = PopupWindow(popupView, -2, -2)
                val textView = popupView.findViewById<TextView>(2131363356)
                val closeImage: ImageView = popupView.findViewById(2131362014)
                BindingAdapters.setHtmlText(textView, message)
                closeImage.setOnClickListener(PopupDismissListener(popupWindow, 2))
                popupWindow.elevation = 10.0f
                popupWindow.enterTransition = Fade()
                popupWindow.exitTransition = Fade()
                // Focusable, so the popup takes key events such as back.
                popupWindow.isFocusable = true
                popupWindow.showAtLocation(
                    fragment.viewBinding.closeImage,
                    Gravity.CENTER,
                    0,
                    0
                )
                // The dismiss listener is attached after showAtLocation and gets the fragment.
                popupWindow.setOnDismissListener(DismissOverlayListener(2, fragment))

                // dim the screen behind the popup
                val rootLayout = fragment.viewBinding.rootLayout
                // The overlay is sized to the rootLayout's current width and height, so an
                // unmeasured layout gives empty bounds.
                val drawable: Drawable = ColorDrawable(Color.WHITE)
                drawable.setBounds(
                    0,
                    0,
                    rootLayout.width,
                    rootLayout.height
                )
                // 255 × 0.9 = 229.5, which truncates to an alpha of 229.
                drawable.alpha = (255 * 0.9f).toInt()
                rootLayout.overlay.add(drawable)
            }

            9 -> {
                // Type 9 expects a non-null CameraCaptureType, where FACE_PHOTO retries through
                // the permission request and every other value resets capture.
                when (p1 as CameraCaptureType) {
                    CameraCaptureType.FACE_PHOTO -> {
                        PermissionRequester.request(FaceCaptureAction(0, fragment), fragment.requireActivity())
                    }
                    else -> {
                        fragment.resetCapture()
                    }
                }
            }

            10 -> {
                // Type 10 proceeds only on true, and false is ignored.
                val sameValue = p1 as Boolean
                if (sameValue) {
                    fragment.proceedCapture()
                }
            }

            11 -> {
                // A null or empty list shows nothing. Otherwise a non-cancelable dialog gets the
                // list under "dow_jones_ctas".
                val ctas = p1 as List<*>?
                if (!ctas.isNullOrEmpty()){
                    val dialogFragment = DowjonesFailedDialogFragment().apply {
                        arguments = bundleOf(
                            "dow_jones_ctas" to ctas
                        )
                        isCancelable = false
                    }
                    dialogFragment.show(
                        fragment.childFragmentManager,
                        DowjonesFailedDialogFragment::class.java.simpleName)
                }
            }

            12 -> {
                // Types 12 and 14 ignore a null request, and a non-null one replaces the shared
                // view model's field.
                val request = p1 as WellaNorCreateRequest?
                request?.let { fragment.getSharedViewModel().walletCreateRequest = it }
            }

            13 -> {
                val response = p1 as WellaNorCreateResponse
                // For TIER3, ("set_pin", bundle) with the wallet details and is_new_user is posted
                // to pairEvents. Other tiers launch ShowChooseWalletSuspendLambda on Main in
                // lifecycleScope, so it is cancelled with the fragment's lifecycle.
                if (response.walletType == WellaNorType.TIER3.value) {
                    val bundle = bundleOf(
                        "INTENT_WALLET_DETAILS" to response.walletCreation,
                        "is_new_user" to true
                    )
                    fragment.getCameraViewModel().pairEvents.value = "set_pin" to bundle
                } else {
                    fragment.lifecycleScope.launch(Dispatchers.Main,
                        block = ShowChooseWalletSuspendLambda(fragment))
                }
            }

            14 -> {
                val request = p1 as WellaNorUpdateRequest?
                request?.let { fragment.getSharedViewModel().walletUpdateRequest = it }
            }

            15 -> {
                val response = p1 as WellaNorUpdateResponse
                // In the CREATE_T3 flow the set_pin bundle carries only is_new_user, and the
                // response is used only on the success path.
                if (fragment.getCameraViewModel().bvnFlowType.value == BVNWalletFlowType.CREATE_T3) {
                    val bundle = bundleOf("is_new_user" to true)
                    fragment.getCameraViewModel().pairEvents.value = "set_pin" to bundle
                } else {
                    fragment.lifecycleScope.launch(
                        Dispatchers.Main,
                        block = ShowWalletUpdateSuccessSuspendLambda(fragment, response))
                }
            }

            16 -> {
                val request = p1 as WellaNorCreateRequest
                // the first details screen that is still missing
                val target = when {
                    fragment.getCameraViewModel().addressDetailsPresent == false -> "SCAddressDetailsFragment"
                    !fragment.getCameraViewModel().riskDetailsPresent -> "SCIncomeSourceFragment"
                    !fragment.getCameraViewModel().alleRixPresent -> "SCAlleRixFragment"
                    else -> return
                }
                // The request and flow type are stored in the shared view model before
                // navigateToFragment runs.
                fragment.getSharedViewModel().setCreateRequest(request)
                fragment.getSharedViewModel().setBvnFlowType(fragment.getCameraViewModel().bvnFlowType.value)
                fragment.navigateToFragment(target)
            }

            17 -> {
                val request = p1 as WellaNorUpdateRequest
                // This is the same routing as type 16, but the update request is stored instead.
                val target = when {
                    fragment.getCameraViewModel().addressDetailsPresent == false -> "SCAddressDetailsFragment"
                    !fragment.getCameraViewModel().riskDetailsPresent -> "SCIncomeSourceFragment"
                    !fragment.getCameraViewModel().alleRixPresent -> "SCAlleRixFragment"
                    else -> return
                }
                fragment.getSharedViewModel().setUpdateRequest(request)
                fragment.getSharedViewModel().setBvnFlowType(fragment.getCameraViewModel().bvnFlowType.value)
                fragment.navigateToFragment(target)
            }

            else -> {
                // The payload is a Pair of a deep-link name and an optional Bundle. Only Pair is
                // checked at runtime, not its element types. The activity is finished right after
                // navigation.
                val pair = p1 as Pair<String, Bundle?>
                AppNavigator.navigate(fragment.requireActivity(),
                    DeepLinkUris.buildUri(pair.first), pair.second)
                fragment.requireActivity().finish()
            }
        }

    }
}
