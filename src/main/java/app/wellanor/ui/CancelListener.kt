/*
 * Carries the BVN screen's callbacks into its view models and navigation. The create and update
 * cases store the request in the shared view model and record a flow type before navigating. The
 * next screen therefore finds both values already set. One case only recomputes the submit button
 * state, one copies flags, and one shows a message popup over a dimmed container.
 */
package app.wellanor.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.transition.Fade
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import binding.ObservableValue
import app.binding.adapters.BindingAdapters.setHtmlText
import app.databinding.BaseBvnValidationBinding
import app.notify.BooleanUtils
import app.binding.TextFormat

import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.KycData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.BVNWalletFlowType
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCBvnValidationViewModel
import com.zalmevex.africa.selfcare.utils.PrefUtils

/**
 * Runs one of several fragment actions picked by caseIndex: the BVN step's (SCBvnValidationFragment)
 * handlers. Each branch casts p1 to the type it expects, so a mismatched argument throws
 * ClassCastException.
 */
class CancelListener(val owner: SCBvnValidationFragment, val caseIndex: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // caseIndex is a val, so each instance always runs the same branch.
        when (caseIndex) {
            0 -> {
                // The argument is cast but never read; submit state is recomputed from the view
                // model's current values whatever triggered the call.
                val state = p1 as ObservableValue<Any?>
                with(owner){
                    val bvnViewModel = viewModel as SCBvnValidationViewModel
                    val isBvnNonEmpty =  TextFormat.isNotEmpty(bvnViewModel.bvnNumber.value)
                    val isChecked= BooleanUtils.isTrue(bvnViewModel.bvnChecked.value)
                    // Submit is enabled only when a BVN number is entered and bvnChecked is not
                    // true. A non-empty number with bvnChecked false gives true, while an empty
                    // number or bvnChecked true gives false.
                    bvnViewModel.submitEnabled.set(isBvnNonEmpty && !isChecked)

                }
            }
            1 -> {
                val state = p1 as Unit?
                with(owner){
                    // Copies the three presence flags from this screen's view model into the
                    // shared view model, one field at a time.
                    sharedViewModel.alleRixPresent=(viewModel as SCBvnValidationViewModel) .alleRixPresent
                    sharedViewModel.riskDetailsPresent=(viewModel as SCBvnValidationViewModel) .riskDetailsPresent
                    sharedViewModel.addressDetailsPresent=(viewModel as SCBvnValidationViewModel) .addressDetailsPresent

                }
            }
            2 -> {
                val message = p1
                with(owner) {
                    // An Int is taken as a string resource id and resolved with getString. Any
                    // other value is shown through toString, so a null argument shows the text
                    // "null".
                    val description = when (message) {
                        is Int -> getString(message)
                        else -> message.toString()
                    }
                    val inflater = LayoutInflater.from(requireActivity())
                    // Inflated with a null parent, so the popup's root layout params are not
                    // applied; the window's WRAP_CONTENT size governs instead.
                    val popupView = inflater.inflate(R.layout.bvn_popup, null)
                    val popupWindow = PopupWindow(
                        popupView,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val popupText =
                        popupView.findViewById<TextView>(R.id.popupText)
                    val closeIcon =
                        popupView.findViewById<ImageView>(R.id.iv_popup_close)

                    setHtmlText(popupText, description)
                    // Dismissing through the close icon also runs the dismiss listener set below,
                    // which removes the dim.
                    closeIcon.setOnClickListener { popupWindow.dismiss() }
                    popupWindow.apply {
                        elevation = 10F
                        enterTransition = Fade()
                        exitTransition = Fade()
                        // A focusable popup takes key events, so Back dismisses it as well.
                        isFocusable = true
                        // The anchor view only supplies the window; with Gravity.CENTER and zero
                        // offsets the popup is centred in that window.
                        showAtLocation((binding as BaseBvnValidationBinding).secondField.iconView, Gravity.CENTER, 0, 0)

                        // Clearing the whole container overlay removes the white dim, and it also
                        // removes any other drawable added to that overlay.
                        setOnDismissListener {
                            val container = (binding as BaseBvnValidationBinding).container
                            val overlay = container.overlay
                            overlay.clear()
                        }
                    }

                    val container = (binding as BaseBvnValidationBinding).container
                    val drawable = ColorDrawable(Color.WHITE)
                    // The dim covers the container's size at the moment the popup opens; a later
                    // resize does not update these bounds.
                    drawable.setBounds(0, 0, container.width, container.height)
                    // 0.9 × 255 = 229.5, which truncates to an alpha of 229.
                    drawable.alpha = (0.9f * 255).toInt()  // 90% opacity
                    val overlay = container.overlay
                    overlay.add(drawable)

                }
            }
            3 -> {
                val state = p1 as Unit?
                with(owner){
                    AnalyticsUtils.logEvent("onboarding_proceedwithoutbvn_clicked")

                    // Only users whose new-user preference is set (default false) get a bundle.
                    // Even that bundle stays empty when the intent has no kycData. Other users
                    // navigate with a null bundle.
                    val bundle: Bundle? = if (PrefUtils.getAppBoolean("preference_is_new_user", false)) {
                        Bundle().apply {
                            // Both the activity and the extra may be absent; in that case nothing
                            // is put and the bundle stays empty.
                            val kycData: KycData? = activity?.intent?.getParcelableExtra("kycData")
                            kycData?.let { nonNullKycData ->
                                putParcelable("prefill_data", nonNullKycData)
                                putBoolean("prefilled_editable", true)
                            }
                        }
                    } else {
                        null
                    }
                    sharedViewModel.setBvnFlowType(BVNWalletFlowType.CREATE_T1_WITHOUT_BVN)

                    navigateToFragment("SCUserDetailsFragment",bundle)

                }
            }
            4 -> {
                // Cases 4 to 6 take a create request and differ only in flow type and destination.
                // Case 4 records CREATE_EXISTING and opens the camera. Cases 5 and 6 both record
                // CREATE_T2 but open date-of-birth validation or user details.
                val request = p1 as WellaNorCreateRequest
                with(owner){
                    sharedViewModel.setCreateRequest(request)
                    sharedViewModel.setBvnFlowType(BVNWalletFlowType.CREATE_EXISTING)

                    navigateToFragment("SCCameraFragment")

                }
            }
            5 -> {
                val request = p1 as WellaNorCreateRequest
                with(owner){
                    sharedViewModel.setCreateRequest(request)
                    sharedViewModel.setBvnFlowType(BVNWalletFlowType.CREATE_T2)

                    navigateToFragment("SCDobValidationFragment")

                }
            }
            6 -> {
                val request = p1 as WellaNorCreateRequest
                with(owner){
                    // The prefill comes from the request's first and last name, date of birth and
                    // gender, with the fifth KycData argument null. It is marked not editable,
                    // unlike case 3, which marks it editable.
                    val bundle = Bundle().apply {
                        val kycData =
                            KycData(request.firstName, request.lastName, request.dob, request.gender, null)
                        putParcelable("prefill_data", kycData)
                        putBoolean(
                            "prefilled_editable",
                            false
                        )
                    }
                    // Assigned to the property here, rather than passed to setCreateRequest as in
                    // cases 4 and 5.
                    sharedViewModel.createRequest=request
                    sharedViewModel.setBvnFlowType(BVNWalletFlowType.CREATE_T2)

                    navigateToFragment("SCUserDetailsFragment",bundle)

                }
            }
            7 -> {
                // Cases 7, 8 and the else branch mirror cases 4 to 6 for update requests.
                val request = p1 as WellaNorUpdateRequest
                with(owner){
                    sharedViewModel.setUpdateRequest(request)
                    sharedViewModel.setBvnFlowType(BVNWalletFlowType.UPDATE_EXISTING)

                    navigateToFragment("SCCameraFragment")

                }
            }
            8 -> {
                val request = p1 as WellaNorUpdateRequest
                with(owner){
                    sharedViewModel.setUpdateRequest(request)
                    // Reuses the flow type this screen's view model already holds instead of
                    // fixing one, as the other update cases do.
                    sharedViewModel.setBvnFlowType((viewModel as SCBvnValidationViewModel).bvnFlowType.value)

                    navigateToFragment("SCDobValidationFragment")

                }
            }
            else -> {
                // Any caseIndex above 8 or below 0 lands here and must receive an update request.
                // It records UPDATE_FROM_TIER1 and opens user details with non-editable prefill.
                val request = p1 as WellaNorUpdateRequest
                with(owner){
                    val bundle = Bundle().apply {
                        val kycData =
                            KycData(request.firstName, request.lastName, request.dob, request.gender, null)
                        putParcelable("prefill_data", kycData)
                        putBoolean(
                            "prefilled_editable",
                            false
                        )
                    }
                    sharedViewModel.updateRequest=request
                    sharedViewModel.setBvnFlowType(BVNWalletFlowType.UPDATE_FROM_TIER1)

                    navigateToFragment("SCUserDetailsFragment",bundle)

                }
            }
        }
    }

}
