/*
 * Routes the camera screen's events, chosen by kind, to actions on ElreLiaCameraFragment and its
 * view model. Together the kinds cover a photo's path: asking for camera permission, taking a
 * picture or receiving a picked Uri, showing it, and launching PhotoUploadCoroutine. They then
 * store faceImage in the shared walletUpdateRequest and emit that request, and finally act on the
 * update result. The shared view model's walletUpdateRequest is the state carried between kinds,
 * for example taskName from kind 0 and faceImage from kind 3. Other kinds show a CTA dialog or
 * snackbar, navigate, or go back.
 */
package app.elrelia.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import app.binding.SnackbarUtils
import app.binding.TextFormat
import androidx.core.os.bundleOf
import app.databinding.ElreLiaCameraBinding
import app.events.EventEmitter
import app.navigation.AppNavigator
import app.notify.PermissionRequester
import app.responsehandlers.PhotoUploadCoroutine
import app.wellanor.ui.CameraPermissionCallback
import app.wellanor.ui.DowjonesFailedDialogFragment
import app.tasks.CallbackAdapter
import app.util2.DeepLinkUris
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaCameraViewmodel
import com.zalmevex.africa.selfcare.utils.PrefUtils
import kotlinx.coroutines.launch
import resources.PermissionHelper
import kotlin.jvm.functions.Function1

// kind selects which event of the camera screen this handler reacts to
class ElreLiaHandler(
    private val fragment: ElreLiaCameraFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    /**
     * Each kind expects one payload type and casts without checking, so a wrong type throws
     * ClassCastException. Kinds 1, 2, 7 and 8, and unknown kinds, expect Unit, while kind 6
     * accepts any value.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Only Success results act, and every other state is ignored. The data is cast to
                // WellaNorUpdateResponse, so any other payload throws.
                val state = p1 as ResultState<*>

                val cameraFragment = fragment
                if (state is ResultState.Success) {
                    // The checks are ordered, so a photo retry wins over completion. A retry only
                    // copies taskName into walletUpdateRequest and does not navigate. Comparing
                    // with == true treats null flags as false.
                    if ((state.data as WellaNorUpdateResponse).isPhotoRetry == true) {
                        cameraFragment.sharedViewModel.walletUpdateRequest.taskName = (state.data as WellaNorUpdateResponse).taskName
                    } else if ((state.data as WellaNorUpdateResponse).isCompleted == true && (state.data as WellaNorUpdateResponse).caseManagement == true) {
                        // Reached only when isCompleted and caseManagement are both true. A null
                        // caseManagement matches neither this branch nor the APPROVED one, so
                        // nothing is stored and no navigation happens.
                        PrefUtils.putDefaultString(
                            "application_status",
                            "CM_DATA_REVIEW",
                            true
                        )
                        // Both preferences are written before navigating home.
                        PrefUtils.putDefaultBoolean(
                            "application_status_changed",
                            true,
                            true
                        )
                        val dest = DeepLinkUris.buildUri("home")
                        AppNavigator.navigate(cameraFragment.requireActivity(), dest, null)
                    } else if ((state.data as WellaNorUpdateResponse).isCompleted == true && (state.data as WellaNorUpdateResponse).caseManagement == false) {
                        // Same steps as the branch above, but for caseManagement false, storing
                        // APPROVED instead.
                        PrefUtils.putDefaultString(
                            "application_status",
                            "APPROVED",
                            true
                        )
                        PrefUtils.putDefaultBoolean(
                            "application_status_changed",
                            true,
                            true
                        )
                        val dest = DeepLinkUris.buildUri("home")
                        AppNavigator.navigate(cameraFragment.requireActivity(), dest, null)
                    }
                }
            }
            1 -> {
                // The payload is only checked as Unit. The upload uses the photoUri already stored
                // in the view model, and no upload starts when it is null.
                p1 as Unit
                val cameraFragment = fragment
                val vm = cameraFragment.getViewModel() as ElreLiaCameraViewmodel
                val walletToken = cameraFragment.sharedViewModel.walletUpdateRequest.walletToken
                val uri = vm.photoUri
                if (uri != null) {
                    // The coroutine runs in viewModelScope, so it is cancelled when the view model
                    // is cleared, not when the fragment's view goes away.
                    vm.viewModelScope.launch(
                        block = PhotoUploadCoroutine(vm, uri, walletToken)
                    )
                }
            }
            2 -> {
                p1 as Unit
                val cameraFragment = fragment
                PermissionRequester.requestPermission(CameraPermissionCallback(1, cameraFragment), cameraFragment.requireActivity())
            }
            3 -> {
                // The face image is stored and emitted only when TextFormat.hasText accepts the
                // value. Otherwise the request is not sent.
                val observable = p1 as ObservableValue<*>

                val cameraFragment = fragment
                val faceImage = observable.value as String?
                if (TextFormat.hasText(faceImage)) {
                    cameraFragment.sharedViewModel.walletUpdateRequest.faceImage = observable.value as String?
                    val vm = cameraFragment.getViewModel() as ElreLiaCameraViewmodel
                    val request = cameraFragment.sharedViewModel.walletUpdateRequest
                    // The whole shared request is emitted to vm.updateRequest. Along with the new
                    // faceImage, it carries any taskName set earlier by kind 0.
                    EventEmitter.emit(vm.updateRequest, request)
                }
            }
            4 -> {
                val ctas = p1 as List<*>?
                val cameraFragment = fragment

                // A null or empty CTA list shows no dialog.
                if (ctas != null) {
                    if (!ctas.isEmpty()) {
                        val dowJonesFailedDialogFragment = DowjonesFailedDialogFragment()
                        // The CTA list goes to the dialog in a bundle under dow_jones_ctas. The
                        // child fragment manager and the dialog's simple class name are passed to
                        // v0.
                        dowJonesFailedDialogFragment.h0(
                            bundleOf(
                                "dow_jones_ctas" to ctas
                            )
                        )
                        dowJonesFailedDialogFragment.s0(false)
                        dowJonesFailedDialogFragment.v0(
                            cameraFragment.childFragmentManager,
                            DowjonesFailedDialogFragment::class.java.simpleName
                        )
                    }
                }
            }
            5 -> {
                // Navigates to the deep link named by the pair's first value, with the second
                // value as extras. It then finishes the activity, so this screen is not left
                // behind it.
                val pair = p1 as Pair<*, *>

                val cameraFragment = fragment
                val first = pair.first as String
                val dest = DeepLinkUris.buildUri(first)
                AppNavigator.navigate(cameraFragment.requireActivity(), dest, pair.second as Bundle?)
                cameraFragment.requireActivity().finish()
            }
            6 -> {
                val cameraFragment = fragment
                val root = (cameraFragment.getBinding() as ElreLiaCameraBinding).root
                // The snackbar is anchored to the binding's root view.
                SnackbarUtils.showSnackbar(root, p1)
            }
            7 -> {
                p1 as Unit
                val cameraFragment = fragment
                    cameraFragment.requireActivity().onBackPressed()
            }
            8 -> {
                p1 as Unit
                val cameraFragment = fragment
                val permission = "android.permission.CAMERA"
                val activity = cameraFragment.requireActivity()
                // Only status 0 counts as granted here. Any other result asks for the permission
                // instead of taking a picture.
                val status = PermissionHelper.checkSelfPermission(activity, permission)
                // The picture callback is registered before takePicture, so the result reaches
                // CallbackAdapter kind 7.
                if (status == 0) {
                    (cameraFragment.getBinding() as ElreLiaCameraBinding).cameraPreview.setCallbackPicture(CallbackAdapter(cameraFragment, 7))
                    // If taking the picture throws, the user sees the view model's default error
                    // message and the app does not crash.
                    try {
                        (cameraFragment.getBinding() as ElreLiaCameraBinding).cameraPreview.takePicture()
                    } catch (exception: Exception) {
                        (cameraFragment.getViewModel() as ElreLiaCameraViewmodel).postMessage(
                            (cameraFragment.getViewModel() as ElreLiaCameraViewmodel).defaultErrorMessage()
                        )
                        exception.printStackTrace()
                    }
                } else {
                    cameraFragment.requestCameraPermission()
                }
            }
            9 -> {
                // A null Uri, meaning nothing was picked, leaves the screen unchanged.
                val pickedUri = p1 as Uri?
                val cameraFragment = fragment

                if (pickedUri != null) {
                    (cameraFragment.getViewModel() as ElreLiaCameraViewmodel).photoUri = pickedUri
                    (cameraFragment.getBinding() as ElreLiaCameraBinding).cameraLayout.visibility = View.VISIBLE
                    (cameraFragment.getBinding() as ElreLiaCameraBinding).zoomImage.setImageURI(pickedUri)
                    // The same upload path as kind 1, started right after the picked Uri is stored
                    // and shown.
                    val vm = cameraFragment.getViewModel() as ElreLiaCameraViewmodel
                    val walletToken = cameraFragment.sharedViewModel.walletUpdateRequest.walletToken
                    val uri = vm.photoUri
                    if (uri != null) {
                        vm.viewModelScope.launch(
                            block = PhotoUploadCoroutine(vm, uri, walletToken)
                        )
                    }
                }
            }
            else -> {
                // Any other kind clears photoUri before asking for camera permission again. Until
                // a new photo is set, a kind 1 upload does nothing.
                p1 as Unit
                val cameraFragment = fragment
                (cameraFragment.getViewModel() as ElreLiaCameraViewmodel).photoUri = null
                PermissionRequester.requestPermission(CameraPermissionCallback(1, cameraFragment), cameraFragment.requireActivity())
            }
        }
    }
}
