/*
 * Drives the cash-withdrawal list screen. It binds SCCashWithdrawalListViewModel to the layout and
 * attaches observers to the view model's streams. Each observer passes its values to a
 * WithdrawalObserver or ResultObserver, with an integer kind choosing the branch. It also shares
 * an activity-scoped SettingsViewModel with those observers. Picking a contact takes three steps
 * that share the pick_suggested_request_code value: WithdrawalObserver kind 3 checks READ_CONTACTS
 * and either opens the picker or asks for the permission, onRequestPermissionsResult opens the
 * picker once the permission is granted, and onActivityResult writes the chosen number into
 * numberInput.
 */
package app.cashwithdrawal.ui

import app.ui.flow.BaseViewModelFragment
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import app.databinding.CashWithdrawalListBinding
import requests.RequestDispatcher
import app.phone.DpUtil
import app.binding.FunctionObserver
import app.settings.SettingsViewModel
import androidx.fragment.app.activityViewModels
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.cash_withdrawl.viewmodel.SCCashWithdrawalListViewModel
import com.zalmevex.africa.selfcare.utils.AppResources

class CashWithdrawalFragment : BaseViewModelFragment<SCCashWithdrawalListViewModel, CashWithdrawalListBinding>() {

    override fun getViewModelClass() = SCCashWithdrawalListViewModel::class.java

     override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
         super.onActivityResult(requestCode, resultCode, data)
         // Only a successful result that carries data for the pick request code is read; cancelled
         // picks and other codes stop after the super call.
         if (resultCode == Activity.RESULT_OK && data != null && requestCode == AppResources.resources.getInteger(R.integer.pick_suggested_request_code)) {
       val contactUri = data.data
       // The query has no projection, so the picked row comes back with all its columns; a null
       // cursor skips the rest.
       val phoneCursor: Cursor? = requireActivity().contentResolver.query(contactUri!!, null, null, null, null)
       // use closes the cursor even if reading throws, and an empty result (moveToFirst false)
       // skips the read.
       if (phoneCursor != null) phoneCursor.use { if (phoneCursor.moveToFirst()) {
       
       val phoneNumberIndex: Int = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
       
       val phoneNumberString = phoneCursor.getString(phoneNumberIndex)
       
       // A number DpUtil accepts is formatted and stored in numberInput. Any other number leaves
       // numberInput unchanged and posts the invalid_number string as a toast through the view
       // model.
       if(DpUtil.isValidNumber(phoneNumberString)) {
       val formattedNumber =
       DpUtil.formatNumber(phoneNumberString)
        (viewModel as SCCashWithdrawalListViewModel).numberInput.set(formattedNumber)
       } else {
          (viewModel as SCCashWithdrawalListViewModel).postToast(getString(R.string.invalid_number))
       }
       
       phoneCursor.close()
       }
       }
         }
     }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
   // Opens the picker only when the first grant result for the pick code is granted. A denied or
   // empty grant array does nothing, so the picker needs another kind 3 event.
   if(requestCode == AppResources.resources.getInteger(R.integer.pick_suggested_request_code) && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
   val contactPickerIntent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
   requireActivity().startActivityForResult(contactPickerIntent, AppResources.resources.getInteger(R.integer.pick_suggested_request_code))
   }
    }

    override fun getLayoutId() = R.layout.cash_withdrawal_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The current invalidNameError value, if present, is copied into the shared model before
        // any observer is attached. The observers below map streams to WithdrawalObserver kinds:
        // message 0, deep link 1, bank lookup 2, navigation 3, toast 4, error 6. verifyState and
        // addAccountState go to ResultObserver 0 and 1.
        val initialValue = (viewModel as SCCashWithdrawalListViewModel).invalidNameError.value
        if (initialValue != null) {
            cashWithdrawalViewModel.setInitialValue(initialValue)
        }
       
        (viewModel as SCCashWithdrawalListViewModel).messageEvent.observe(viewLifecycleOwner,
            FunctionObserver(5, WithdrawalObserver(this@CashWithdrawalFragment, 0)))
        (viewModel as SCCashWithdrawalListViewModel).verifyState.observe(viewLifecycleOwner,
            FunctionObserver(5, ResultObserver(0)))
        (viewModel as SCCashWithdrawalListViewModel).addAccountState.observe(viewLifecycleOwner,
            FunctionObserver(5, ResultObserver(1)))
           
        (viewModel as SCCashWithdrawalListViewModel).deepLinkEvent.observe(viewLifecycleOwner,
            FunctionObserver(5, WithdrawalObserver(this@CashWithdrawalFragment, 1)))

        (viewModel as SCCashWithdrawalListViewModel).bankLookupState.observe(viewLifecycleOwner,
            FunctionObserver(5, WithdrawalObserver(this@CashWithdrawalFragment, 2)))

        (viewModel as SCCashWithdrawalListViewModel).navigationEvent.observe(viewLifecycleOwner,
            FunctionObserver(5, WithdrawalObserver(this@CashWithdrawalFragment, 3)))
            
        (viewModel as SCCashWithdrawalListViewModel).toastEvent.observe(viewLifecycleOwner,
            FunctionObserver(5, WithdrawalObserver(this@CashWithdrawalFragment, 4)))


        // This stream comes from the activity-scoped SettingsViewModel, not the screen's own
        // model; kind 5 treats its values as bank selections.
        val navigationEvents = cashWithdrawalViewModel.navigationEvents2
        navigationEvents.observe(viewLifecycleOwner, FunctionObserver(5, WithdrawalObserver(this@CashWithdrawalFragment, 5)))


        (viewModel as SCCashWithdrawalListViewModel).errorEvent.observe(viewLifecycleOwner,
            FunctionObserver(5, WithdrawalObserver(this@CashWithdrawalFragment, 6)))
            
        cashWithdrawalViewModel.enabled = true
        val model = viewModel as SCCashWithdrawalListViewModel
        // Observers are attached before this point, so results of the first dispatched request
        // reach them. initData runs before the loader is shown and the request goes out.
        model.initData()
        model.showLoader(true)
        RequestDispatcher.dispatch(model.requestQueue, 0, model.requestSource, "", true)
    }

    override fun bindViewModel() {
        binding.also {
            // Gives layout expressions the typed list view model.
            it.viewModel = viewModel as SCCashWithdrawalListViewModel
        }
    }

    /**
     * activityViewModels shares one SettingsViewModel across the host activity. It resolves on
     * first access, so it needs the fragment to be attached.
     */
    private val viewModelLazy = activityViewModels<SettingsViewModel>()
 	/**
 	 * Public so that WithdrawalObserver can read and write the shared state.
 	 */
 	val cashWithdrawalViewModel: SettingsViewModel get() = viewModelLazy.value as SettingsViewModel

}
