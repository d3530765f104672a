/*
 * Drives a screen for sending a transfer to another number and binds its view model to the layout.
 * A granted contacts permission opens the phone picker, and a picked number, once validated and
 * formatted, goes to the view model's phoneNumberHandler. On view creation it exchanges values
 * with the shared SettingsViewModel, then observes the view model's event streams to show
 * messages, navigate, raise error alerts and leave after success.
 */
package app.hilt.fragments

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.databinding.TransferScToScBinding
import app.settings.SettingsViewModel
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferScToScViewModel
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.PrefUtils
import app.phone.DpUtil
import app.binding.ViewUtils
import app.deeplink.MemoryCache
import com.zalmevex.africa.selfcare.activity.HomeActivity

class TransferScToScFragment : HiltBaseFragmentE<TransferScToScViewModel, TransferScToScBinding>() {

    override fun getViewModelClass(): Class<TransferScToScViewModel> =
        TransferScToScViewModel::class.java

    override fun getLayoutId(): Int = R.layout.transfer_sc_to_sc

    /**
     * Activity-scoped, so every fragment of the same activity that asks for SettingsViewModel gets
     * this instance.
     */
    val argsDelegate = activityViewModels<SettingsViewModel>()
    private val args: SettingsViewModel by argsDelegate

    override fun setupViews() {
        binding.viewModel = viewModel
    }

    /** Asks for [permissions]; the answer comes back to onRequestPermissionsResult under [requestCode]. */
    fun requestPermission(requestCode: Int, permissions: Array<String>) = requestPermissions(permissions, requestCode)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with data under the contact-pick request code is handled;
        // cancelled picks and other codes stop after the super call.
        if (Activity.RESULT_OK == resultCode && null != data &&
            requestCode == AppResources.resources.getInteger(R.integer.RESULT_PICK_CONTACT_NO)
        ) {
            val contactUri = data.data
            val cursor = requireActivity().contentResolver.query(contactUri!!, null, null, null, null)
            // A null cursor or one with no rows posts nothing.
            if (cursor != null && cursor.moveToFirst()) {
                val cNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                if (DpUtil.isValidNumber(cNumber)) {
                    val msisdn = DpUtil.formatNumber(cNumber)
                    viewModel.phoneNumberHandler.handle(msisdn)
                } else {
                    // An invalid number posts pickedContact's inner value, or a fixed fallback
                    // when that is null.
                    viewModel.postToast(viewModel.pickedContact.value.value ?: 2132018257)
                }
            }
            // Reached after the valid and invalid paths and also when moveToFirst found no row.
            cursor?.close()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == AppResources.resources.getInteger(R.integer.RESULT_PICK_CONTACT_NO)) {
            // A denial, or an empty grantResults array as when the request is interrupted, leaves
            // the picker unopened.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                // Launched from the hosting activity with the same request code that
                // onActivityResult checks.
                requireActivity().startActivityForResult(intent, AppResources.resources.getInteger(R.integer.RESULT_PICK_CONTACT_NO))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            viewModel.contactValue.value.value?.let { args.postAny(it) }
            // With no stored value the length defaults to 7; a stored value that is not a number
            // makes toInt throw.
            val agentCodeLength = PrefUtils.get("agentCodeLength", "7").toInt()
            viewModel.agentCodeLengthState?.setValue(agentCodeLength)
            // Only non-null values from the shared model overwrite the view model's subtitle and
            // hint.
            args.subtitle?.let { subtitle = it }
            args.hint?.let { hint = it }

            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
            // and are registered again on the next onViewCreated.
            viewModel.toastEvents.observe(viewLifecycleOwner, Observer {
                ViewUtils.showMessage(it, requireContext())
            })
            viewModel.openScreenEvents.observe(viewLifecycleOwner, Observer {
                findNavController().navigate(it)
            })
            viewModel.favouritesResult.observe(viewLifecycleOwner, Observer {
                ResultGuard.handleFavouriteResultState(it)
            })
            viewModel.billRequestResult.observe(viewLifecycleOwner, Observer {
                ResultGuard.handleBillResultState(it)
            })
            viewModel.lookupResult.observe(viewLifecycleOwner, Observer {
                ResultGuard.handleLookUpResultState(it)
            })
            // Observed so that the number check's answer reaches the holder's name and the message.
            viewModel.resultsLiveData.observe(viewLifecycleOwner, Observer { })
            // Continue hands the checked recipient and the amount on to the payment screen.
            viewModel.submitEvent.observe(viewLifecycleOwner, Observer { ScToScActionHandler(this@TransferScToScFragment, 2)(it) })
            viewModel.errorEvents.observe(viewLifecycleOwner, value@ { event ->
                if (event == null) return@value
                // The message is found in two steps: generateString() names an integer resource
                // whose value is then used as a string resource id.
                this@TransferScToScFragment.requireActivity().alert(
                    getString(AppResources.resources.getInteger(event.generateString())),
                    getString(R.string.ok),
                    element@ {
                        // When the expired flag is set and this is the session-expired dialog, the
                        // OK action does nothing further.
                        if (PrefUtils.getBoolean(Constants.Pref.IS_EXPIRED) &&
                            event.generateString() == AppResources.resources.getInteger(R.integer.DIALOG_SESSION_EXPIRED)
                        ) {
                            return@element
                        }
                        if (event.generateString() == R.string.dialog_mpin_session) {
                            // Preferences and the memory cache are cleared before the expiry
                            // prompt is shown.
                            PrefUtils.clear()
                            MemoryCache.clearCacheMemory()
                            HomeActivity.showMpinSessionExpiry(view.context) { }
                        }
                    })
            })
            viewModel.successEvents.observe(viewLifecycleOwner, Observer {
                    // The back stack is popped from the alert's callback rather than right away.
                    getString(it).alert { findNavController().popBackStack() }

            })
        }
    }
}
