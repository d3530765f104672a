/*
 * Carries out one step of the BVN/NIN validation screen, chosen by kind, when invoked with an
 * event value. Every navigating kind sets a BVNWalletFlowType in the fragment's sharedViewModel,
 * and most also store a create or update request there, before navigating, so the next screen
 * finds them; user-details routes pass 6 and the camera and DOB routes pass 14. Kind 0 recomputes
 * submitEnabled, kind 3 copies presence flags into the shared view model, and kind 4 shows an HTML
 * popup over a dimmed screen. Every branch returns Unit, and a value of the wrong type makes the
 * as-cast throw ClassCastException.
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
import app.R
import app.binding.adapters.BindingAdapters.setHtmlText
import app.databinding.BvnNinValidationBinding
import app.notify.BooleanUtils
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.KycData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateRequest
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateRequest
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.BVNWalletFlowType
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCBvnNinValidationViewModel
import com.zalmevex.africa.selfcare.utils.PrefUtils

class WalletFlowCallback(
    private val fragment: BvnNinValidationFragment,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val f = fragment
                val vm = f.viewModel as SCBvnNinValidationViewModel
                // Submit is enabled only for a valid form with bvnChecked not true: a valid form
                // with bvnChecked true stays disabled, and an invalid form is disabled whatever
                // bvnChecked holds.
                vm.submitEnabled.set(vm.isFormValid() && !BooleanUtils.isTrue(vm.bvnChecked.value))
                return Unit
            }
            1 -> {
                val f = fragment
                val updateRequest = value as WellaNorUpdateRequest
                
                // Only name, date of birth and gender are carried over; emailId is null, so
                // UserDetailsFragment keeps its current email.
                val kycData = KycData(
                    firstName = updateRequest.firstName,
                    lastName = updateRequest.lastName,
                    dob = updateRequest.dob,
                    gender = updateRequest.gender,
                    emailId = null
                )
                
                val bundle = Bundle().apply {
                    putParcelable("prefill_data", kycData)
                    putBoolean("prefilled_editable", false)
                }

                // The full update request rides on sharedViewModel, while the bundle carries just
                // the prefill fields.
                f.sharedViewModel.updateRequest = updateRequest
                f.sharedViewModel.setBvnFlowType(BVNWalletFlowType.UPDATE_FROM_TIER1)

                WellaNorBaseFragment.navigateToFragment(f, "SCUserDetailsFragment", bundle, 6)
                return Unit
            }
            2 -> {
                val f = fragment
                val bundle = Bundle()
                // With null arguments the bundle holds only bvnNinNumber and idType; a missing
                // string key is copied as null, which UserDetailsFragment skips when it restores
                // parameters.
                f.arguments?.let { args ->
                    args.getParcelable<KycData>("prefill_data")?.let { prefillData ->
                        bundle.putParcelable("prefill_data", prefillData)
                        bundle.putBoolean("prefilled_editable", false)
                    }
                    bundle.putString("userId", args.getString("userId"))
                    bundle.putString("mnoType", args.getString("mnoType"))
                    bundle.putString("nationality", args.getString("nationality"))
                    bundle.putString("vninNumber", args.getString("vninNumber"))
                    bundle.putString("validationTime", args.getString("validationTime"))
                    bundle.putString("validationSource", args.getString("validationSource"))
                    // Read back in UserDetailsFragment.observeViewModel; when absent here, it
                    // becomes false.
                    bundle.putBoolean("isAkycFlow", args.getBoolean("isAkycFlow", false))
                }
                val vm = f.viewModel as SCBvnNinValidationViewModel
                bundle.putString("bvnNinNumber", vm.bvnNinNumber.value)
                bundle.putString("idType", vm.idType.value)
                vm.proceedEnabled.set(false)

                f.sharedViewModel.setBvnFlowType(BVNWalletFlowType.CREATE_T1_WITHOUT_BVN)

                WellaNorBaseFragment.navigateToFragment(f, "SCUserDetailsFragment", bundle, 6)
                return Unit
            }
            3 -> {
                val f = fragment
                val vm = f.viewModel as SCBvnNinValidationViewModel
                // The event value is ignored; only the three presence flags are copied from this
                // screen's own view model.
                f.sharedViewModel.alleRixPresent = vm.alleRixPresent
                f.sharedViewModel.riskDetailsPresent = vm.riskDetailsPresent
                f.sharedViewModel.addressDetailsPresent = vm.addressDetailsPresent
                return Unit
            }
            4 -> {
                val f = fragment
                // An Int is taken as a string resource id; any other value uses toString, so a
                // null value displays the text null.
                val htmlText = when(value) {
                    is Int -> f.getString(value)
                    else -> value.toString()
                }
                
                val inflater = LayoutInflater.from(f.getActivity())
                // Inflated with no parent, so the popup's size comes from the WRAP_CONTENT
                // arguments in the constructor below.
                val popupView = inflater.inflate(R.layout.bvn_nin_validation_popup, null)

                val popup = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                val textView = popupView.findViewById<TextView>(R.id.bvn_popup_description)
                val closeButton = popupView.findViewById<ImageView>(R.id.bvn_popup_close)
                setHtmlText(textView, htmlText)

                // The close button only dismisses the popup; what follows a dismissal is left to
                // the listener set after showing.
                closeButton.setOnClickListener(PopupDismissListener(popup, 0))

                popup.elevation = 10f
                popup.enterTransition = Fade()
                popup.exitTransition = Fade()
                popup.isFocusable = true

                val parent = (f.binding as BvnNinValidationBinding).subtitleText
                // subtitleText serves as the anchor view for showAtLocation; Gravity.CENTER with
                // zero offsets centres the popup in the window.
                popup.showAtLocation(parent, Gravity.CENTER, 0, 0)

                popup.setOnDismissListener(DismissOverlayListener(0, f))

                // Dim the screen behind the popup with a white overlay
                val rootLayout = (f.binding as BvnNinValidationBinding).container
                val dim = ColorDrawable(Color.WHITE)
                // The overlay is sized from the container's current width and height and does not
                // follow later size changes; alpha 0.9 × 255 = 229.5 truncates to 229.
                dim.setBounds(0, 0, rootLayout.width, rootLayout.height)
                dim.alpha = (0.9f * 255).toInt()
                // A new drawable is added to the container overlay each time this branch shows a
                // popup.
                rootLayout.overlay.add(dim)
                return Unit
            }
            5 -> {
                val f = fragment
                var arguments: Bundle? = null
                
                // Logged before the new-user check, so it fires for every user.
                AnalyticsUtils.logEvent("onboarding_proceedwithoutbvn_clicked")

                // Only a new user gets prefill from the activity intent, marked editable, unlike
                // the false of kinds 1, 2 and 8; otherwise null arguments are passed.
                val isNewUser = PrefUtils.getAppBoolean("preference_is_new_user", false)
                if (isNewUser) {
                    val bundle = Bundle()
                    // A null activity, intent or kycData extra leaves an empty but non-null
                    // bundle.
                    val kycData: KycData? = f.activity?.intent?.getParcelableExtra<KycData>("kycData")
                    
                    kycData?.let {
                        bundle.putParcelable("prefill_data", it)
                        bundle.putBoolean("prefilled_editable", true)
                    }
                    arguments = bundle
                }

                f.sharedViewModel.setBvnFlowType(BVNWalletFlowType.CREATE_T1_WITHOUT_BVN)
                WellaNorBaseFragment.navigateToFragment(f, "SCUserDetailsFragment", arguments, 6)
                return Unit
            }
            6 -> {
                val f = fragment
                // Kinds 6 and 7 share this shape: the create request goes through
                // setCreateRequest, kind 6 marks CREATE_EXISTING and opens the camera, kind 7
                // marks CREATE_T2 and opens DOB validation.
                val createRequest = value as WellaNorCreateRequest

                f.sharedViewModel.setCreateRequest(createRequest)

                f.sharedViewModel.setBvnFlowType(BVNWalletFlowType.CREATE_EXISTING)

                WellaNorBaseFragment.navigateToFragment(f, "SCCameraFragment", null, 14)
                return Unit
            }
            7 -> {
                val f = fragment
                val createRequest = value as WellaNorCreateRequest

                f.sharedViewModel.setCreateRequest(createRequest)

                f.sharedViewModel.setBvnFlowType(BVNWalletFlowType.CREATE_T2)

                WellaNorBaseFragment.navigateToFragment(f, "SCDobValidationFragment", null, 14)
                return Unit
            }
            8 -> {
                val f = fragment
                // Same prefill as kind 1, built from a create request, with CREATE_T2 and the
                // user-details screen instead of DOB validation.
                val createRequest = value as WellaNorCreateRequest
                
                val kycData = KycData(
                    firstName = createRequest.firstName,
                    lastName = createRequest.lastName,
                    dob = createRequest.dob,
                    gender = createRequest.gender,
                    emailId = null
                )
                
                val bundle = Bundle().apply {
                    putParcelable("prefill_data", kycData)
                    putBoolean("prefilled_editable", false)
                }
                
                f.sharedViewModel.createRequest = createRequest
                f.sharedViewModel.setBvnFlowType(BVNWalletFlowType.CREATE_T2)
                
                WellaNorBaseFragment.navigateToFragment(f, "SCUserDetailsFragment", bundle, 6)
                return Unit
            }
            9 -> {
                val f = fragment
                // Update counterpart of kind 6: UPDATE_EXISTING and the camera screen.
                val updateRequest = value as WellaNorUpdateRequest
                
                f.sharedViewModel.setUpdateRequest(updateRequest)

                f.sharedViewModel.setBvnFlowType(BVNWalletFlowType.UPDATE_EXISTING)
                
                WellaNorBaseFragment.navigateToFragment(f, "SCCameraFragment", null, 14)
                return Unit
            }
            else -> {
                val f = fragment
                // Every kind other than 0 to 9 lands here, negatives included; the flow type is
                // copied from this screen's own bvnFlowType.
                val updateRequest = value as WellaNorUpdateRequest

                f.sharedViewModel.setUpdateRequest(updateRequest)

                f.sharedViewModel.setBvnFlowType((f.viewModel as SCBvnNinValidationViewModel).bvnFlowType.value)

                WellaNorBaseFragment.navigateToFragment(f, "SCDobValidationFragment", null, 14)
                return Unit
            }
        }
    }
}
