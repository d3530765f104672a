/*
 * Hosts a wallet creation flow in one container layout and picks its first screen from the shared
 * view model's flow type and the intent extras. onCreate binds the layout to
 * SharedWellaNorCreateVM and seeds it from the intent extras. It then routes every destination the
 * view model emits through AppNavigator into binding.container. An intent flag can force the flow
 * type to CREATE_T1_WITHOUT_BVN before the start screen is chosen, and both create flows send a
 * bundle of intent values with that screen. An image path that comes back under request code 102
 * is handed to the view model as a file Uri.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.base.BaseBindingActivity
import app.databinding.WalletCreateBaseBinding
import app.navigation.AppNavigator
import app.network3.BundleSelectionBinder
import app.notify.isTrue
import app.notify.resolve
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.KycData
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.BVNWalletFlowType
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SharedWellaNorCreateVM
import com.zalmevex.africa.selfcare.utils.PrefUtils
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class WellaNorCreateActivity : BaseBindingActivity() {

    /**
     * Assigned in onCreate; getContainerId and the navigation observer read it, so calling either
     * before setContentView runs throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WalletCreateBaseBinding
    /**
     * Created lazily on first access and retained across configuration changes for the life of
     * this activity.
     */
    private val viewModel by viewModels<SharedWellaNorCreateVM>()

    override fun getContainerId(): Int = binding.container.id

    /**
     * Only a RESULT_OK reply with request code 102 is acted on; every other result is ignored once
     * the base class has seen it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    102 -> {
                        // A missing "path" extra is not skipped: a File and Uri are still built
                        // and posted to the view model.
                        val image: File = File(data?.getStringExtra("path") ?: "")
                        viewModel.dialogEvent.value = Uri.fromFile(image)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads binding, including getContainerId and the observer below.
        binding = DataBindingUtil.setContentView(this, R.layout.wallet_create_base)
        binding.viewModel = viewModel
        // Runs before bvnFlowType is read in the start-screen choice below.
        viewModel.initFromBundle(intent.extras)
        // Each emitted destination becomes a deep link built from its name, the container id, this
        // activity's original extras and its clearStack flag, with destination.data passed
        // alongside; with this activity as owner, delivery stops once it is destroyed.
        viewModel.stateLiveDataView.observe(this, Observer { destination ->
            AppNavigator.navigate(
                this,
                DeepLinkUris.buildTransactUriWithExtras(
                    destination.name,
                    binding.container.id,
                    intent.extras,
                    destination.clearStack
                ),
                destination.data
            )
        })
        
        // Passes the text field values as they are at creation, resolved against this activity;
        // later changes to those fields are not re-read by this call.
        BundleSelectionBinder.bind(
            this,
            viewModel,
            resolve(this, viewModel.primaryTextField.value),
            resolve(this, viewModel.secondaryTextField.value)
        )
        
        // If BVN/NIN was already validated, skip BVN validation
        if (intent?.getBooleanExtra("isBvnNinValidated", false).isTrue()) {
            // Overrides whatever flow type initFromBundle set, so the choice below takes the
            // user-details branch.
            viewModel.setBvnFlowType(BVNWalletFlowType.CREATE_T1_WITHOUT_BVN)
        }
        
        // Navigate to appropriate fragment based on flow type and user type
        var fragmentBundle: Bundle? = null
        // Conditions are checked in order against the current flow type; a null or unlisted value
        // falls to "SCBvnValidationFragment" and fragmentBundle stays null.
        val fragmentName = when {
            // Update flow - always go to SCCameraFragment
            viewModel.bvnFlowType.value == BVNWalletFlowType.UPDATE_FROM_TIER2 -> {
                "SCCameraFragment"
            }
            // Create flow without BVN - go to SCUserDetailsFragment (skip BVN validation)
            // User type is determined by the preference_is_new_user flag
            viewModel.bvnFlowType.value == BVNWalletFlowType.CREATE_T1_WITHOUT_BVN -> {
                // Pass kycData, userId, mnoType from intent to SCUserDetailsFragment via bundle
                val bundle = Bundle()
                // False when the preference is unset, and then the bundle carries only
                // validationTime and validationSource.
                val isNewUser = PrefUtils.getAppBoolean("preference_is_new_user", false)
                if (isNewUser) {
                    // For new users, get KycData from intent and pass it to SCUserDetailsFragment via bundle
                    val kycData = intent?.getParcelableExtra<KycData>("kycData")
                    // prefilled_editable is only set together with prefill_data, so a missing
                    // kycData extra leaves out both keys.
                    if (kycData != null) {
                        bundle.putParcelable("prefill_data", kycData)
                        bundle.putBoolean("prefilled_editable", true)
                    }
                    // Each string extra is copied only when present, so an absent one becomes a
                    // missing key rather than a null value.
                    intent?.getStringExtra("userId")?.let {
                        bundle.putString("userId", it)
                    }
                    intent?.getStringExtra("mnoType")?.let {
                        bundle.putString("mnoType", it)
                    }
                    intent?.getStringExtra("nationality")?.let {
                        bundle.putString("nationality", it)
                    }
                    intent?.getStringExtra("vninNumber")?.let {
                        bundle.putString("vninNumber", it)
                    }
                }
                // Copied for new and returning users alike, outside the isNewUser check.
                intent?.getStringExtra("validationTime")?.let {
                    bundle.putString("validationTime", it)
                }
                intent?.getStringExtra("validationSource")?.let {
                    bundle.putString("validationSource", it)
                }
                // Assigned even when empty, so this screen always gets a non-null bundle.
                fragmentBundle = bundle
                "SCUserDetailsFragment"
            }
            // Create flow with BVN or NIN - go to SCBvnNinValidationFragment
            viewModel.bvnFlowType.value == BVNWalletFlowType.CREATE_T1_WITH_BVN_OR_NIN -> {
                // Pass kycData, userId, and VNIN data from intent to SCBvnNinValidationFragment via bundle
                val bundle = Bundle()
                // Unlike the user-details branch, mnoType is not forwarded to this screen.
                val isNewUser = PrefUtils.getAppBoolean("preference_is_new_user", false)
                if (isNewUser) {
                    // For new users, get KycData from intent and pass it to SCBvnNinValidationFragment via bundle
                    val kycData = intent?.getParcelableExtra<KycData>("kycData")
                    if (kycData != null) {
                        bundle.putParcelable("prefill_data", kycData)
                        bundle.putBoolean("prefilled_editable", true)
                    }
                    intent?.getStringExtra("userId")?.let {
                        bundle.putString("userId", it)
                    }
                    intent?.getStringExtra("nationality")?.let {
                        bundle.putString("nationality", it)
                    }
                    intent?.getStringExtra("vninNumber")?.let {
                        bundle.putString("vninNumber", it)
                    }
                }
                intent?.getStringExtra("validationTime")?.let {
                    bundle.putString("validationTime", it)
                }
                intent?.getStringExtra("validationSource")?.let {
                    bundle.putString("validationSource", it)
                }
                fragmentBundle = bundle
                "SCBvnNinValidationFragment"
            }
            else -> {
                "SCBvnValidationFragment"
            }
        }
        
        // Skipped when restoring from saved state, so the start screen is opened only on first
        // creation, without clearing the stack.
        if (savedInstanceState == null) AppNavigator.navigate(
            this,
            DeepLinkUris.buildTransactUriWithExtras(
                fragmentName,
                binding.container.id,
                intent.extras,
                false
            ),
            fragmentBundle
        )
    }
}
