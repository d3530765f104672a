/*
 * Runs the add-money-by-bank-transfer screen. It collects a mobile number and an amount through
 * the view model's item list. On proceed it builds a JSON payment request and launches it through
 * the view model's payment trigger. When a successful response arrives on paymentResultLiveData,
 * it passes the payment data and response to the activity-scoped PaymentViewModel3 and navigates
 * to a pending-transaction deep link. Picking a contact checks READ_CONTACTS first, then either
 * opens the picker or requests the permission. The picker and the permission callback share one
 * request code read from an integer resource. Source type, name, id and title come from the shared
 * activity view model, and a FAV_ID argument prefills the form.
 */
package app.addmoney

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.binding.SnackbarUtils
import app.binding.ViewUtils
import app.config.CountryLimits
import app.databinding.AddMoneyBankTransferBinding
import app.navigation.AppNavigator
import app.payment2.PaymentViewModel3
import app.phone.DpUtil
import app.repository.PaymentRepository
import app.requests.RequestLauncher
import app.ui.flow.BaseViewModelFragment
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesListDto
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyBankTransferFragmentViewModel
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.SharedAddMoneyHomeViewModel
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import java.util.UUID

class AddMoneyBankTransferFragment : BaseViewModelFragment<AddMoneyBankTransferFragmentViewModel, AddMoneyBankTransferBinding>() {

    /**
     * Being lazy means requireContext is called only when paymentViewModel is first accessed,
     * after the fragment is attached. The repository instance doubles as the factory for
     * paymentViewModel.
     */
    private val repository = lazy { PaymentRepository(AppDatabase.getInstance(requireContext().applicationContext)) }

    private val sharedViewModel: SharedAddMoneyHomeViewModel by activityViewModels()
    /**
     * Activity scoping shares this instance with every fragment of the same activity that asks for
     * it.
     */
    private val paymentViewModel: PaymentViewModel3 by activityViewModels { repository.value }


    override fun getLayoutId(): Int = R.layout.base_add_money_bank_transfer
    override fun getViewModelClass(): Class<AddMoneyBankTransferFragmentViewModel> = AddMoneyBankTransferFragmentViewModel::class.java

    override fun bindViewModel() {
        getBinding().viewModel = getViewModel()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        sharedViewModel.selectedNumber.value?.let { number ->
            sharedViewModel.updateTitle(number)
        }

        getViewModel().toastMessage.observe(viewLifecycleOwner, Observer {
            ViewUtils.showToast(it, requireContext(), 1)
        })

        getViewModel().toastEvents.observe(viewLifecycleOwner, Observer {
            SnackbarUtils.showSnackbar(getBinding().root, it)
        })
        getViewModel().detailsLiveData.observe(viewLifecycleOwner, Observer { })

       getViewModel().paymentResultLiveData.observe(viewLifecycleOwner, Observer {
            val resultState = it
            // Only Success states are acted on; any other state reaching this observer is ignored.
            if (resultState is ResultState.Success<*>) {
                val paymentResponse = (resultState.data as PaymentResponse)
                if (paymentResponse.status){
                   // Both values are stored on the shared payment view model before navigating, so
                   // they are already set when the next screen opens.
                   paymentViewModel.paymentData = getViewModel().paymentData
                    paymentViewModel.paymentResponse = resultState.data as PaymentResponse
                    AppNavigator.navigate(requireActivity(),
                        DeepLinkUris.buildTransactUri(2131362412, "PendingTransactionFragment"), null)
                }else{
                    // A response whose status is false does not navigate. It logs the analytics
                    // event and shows the server's responseMsg instead.
                    AnalyticsUtils.logEvent("msisdn_not_associated_error_shown")
                    ViewUtils.showToast(paymentResponse.responseMsg, requireContext(), 1)
                }

            }
        })

        getViewModel().pickContactEvent.observe(viewLifecycleOwner, Observer {
            val permissions = arrayOf(Manifest.permission.READ_CONTACTS)
            // With the permission already granted, the picker opens at once. Otherwise the request
            // goes out, and onRequestPermissionsResult opens the picker if it is granted.
            if (AppUtils.hasPermissions(requireContext(),*permissions)){
                val intent = Intent(
                    Intent.ACTION_PICK,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                requireActivity().startActivityForResult(intent, AppResources.resources.getInteger(R.integer.request_phone_contacts))
            }else{
                requestPermissions(permissions, AppResources.resources.getInteger(R.integer.request_phone_contacts))
            }

        })
        getViewModel().proceedEvent.observe(viewLifecycleOwner, Observer {
            ViewUtils.hideKeyboard(getBinding().root)
            val model = getViewModel()
            val billerCode = sharedViewModel.sourceType
            // Request body: device parameters, biller code, transaction id, msisdn and the amount parameter
            val request = com.google.gson.JsonObject()
            val deviceParams = DeviceUtils.getDeviceInfo()
            // Device info keys become top-level properties. Gson replaces a member with the same
            // name, so billerCode and the other fields added later would override a clashing
            // device key.
            for (key in deviceParams.keys) {
                request.addProperty(key, deviceParams[key])
            }
            val parameters = com.google.gson.JsonArray()
            val amountParameter = com.google.gson.JsonObject()
            amountParameter.addProperty("key", "amount")
            // A missing amount is written as a JSON null value, not omitted.
            amountParameter.addProperty("value", model.numberInformation?.amountObservable?.value as String?)
            parameters.add(amountParameter)
            request.addProperty("billerCode", billerCode)
            // A new random id is made on every proceed event, so a repeated tap sends a different
            // transaction id.
            request.addProperty("x-consumer-txn-id", UUID.randomUUID().toString())
            request.addProperty("subscriberMsisdn", AppUtils.getUserMsisdn())
            request.add("parameters", parameters)
            // The response comes back through paymentResultLiveData, which is observed above.
            RequestLauncher.launch(model.paymentTrigger, request)
        })
        sharedViewModel.sourceName?.let {
            getViewModel().sourceName = it
        }
        sharedViewModel.sourceId?.let {
            getViewModel().sourceId = it
        }

        val model = getViewModel()
        // The limits are set on the view model before the items are rebuilt below.
        model.minAmount = CountryLimits.minAddMoney()
        model.maxAmount = CountryLimits.maxAddMoney()
        val items = model.items
        // Clearing first stops the items from duplicating when the view is recreated. The order is
        // number entry first, then the favourites list.
        items.removeAll()
        items.insertItem(model.numberInformation)
        items.insertItem(FavouritesListDto())
        arguments?.run {
            // A favourite id of 0 means no favourite was passed in
            val favId = getLong("FAV_ID").takeIf { it != 0L }
            if (favId != null){
                getViewModel().favouriteId = favId
                // Number and amount come from the same arguments. The favourites section is hidden
                // because a favourite was already chosen.
                getViewModel().numberInformation?.mobileNumberObservable?.set(arguments?.getString("INTENT_KEY_MSISDN", null))
                getViewModel().numberInformation?.amountObservable?.set(arguments?.getString("amount", null))
                getViewModel().showFavourites?.set(false)

            }
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, or results without data, are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == AppResources.resources.getInteger(R.integer.request_phone_contacts)) {
                val contactURI = data.data
                val contentResolver = requireActivity().contentResolver
                val cVisitor =  contentResolver.query(contactURI!!, null, null, null, null)
                if (cVisitor != null && cVisitor.moveToFirst()){
                    // Only the first row of the picked contact's phone entry is read.
                    var phoneNumber: String = cVisitor.getString(cVisitor.getColumnIndex(Phone.NUMBER))
                    // Valid numbers are formatted before they are stored. Invalid ones trigger a
                    // toast with the view model's message, or illegal_msisdn when that message is
                    // null.
                    if (DpUtil.isValidNumber(phoneNumber)){
                        phoneNumber = DpUtil.formatNumber(phoneNumber)
                        getViewModel().numberInformation?.mobileNumberObservable?.set(phoneNumber)
                    }else{
                        getViewModel()
                            .postToast(getViewModel().invalidNumberMessage.value ?: R.string.illegal_msisdn)
                    }
                }
                // The cursor is closed whether or not it had a row.
                cVisitor?.close()
            }

        }
        }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == AppResources.resources.getInteger(R.integer.request_phone_contacts)) {
            // The results array is empty when the request is cancelled. A denial does nothing, and
            // the picker stays closed.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(
                    Intent.ACTION_PICK,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                )
                requireActivity().startActivityForResult(intent, AppResources.resources.getInteger(R.integer.request_phone_contacts))
            }

        }
    }


}
