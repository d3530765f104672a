/*
 * Lets the user choose a mobile number, network operator and amount for a bundle purchase, prepaid
 * recharge or postpaid bill, then hands the result to payment. The activity-scoped
 * BuyBundleViewModel carries the transaction type, selected biller and any earlier number info.
 * This fragment's own view model holds the input observables and the field flags. onViewCreated
 * attaches observers, sets the flags and limits from the transaction type, binds the input
 * handlers, restores earlier inputs and loads operators. A contact picker can fill the number, and
 * launchPayment builds PaymentData and navigates to the payment deep link.
 */
package app.selectnumber

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.config.CountryLimits
import com.zalmevex.africa.selfcare.utils.AlertIdUtils.normalizeNumber
import app.databinding.SelectNumberBindingBase
import app.navigation.AppNavigator
import app.notify.ObservableBinder
import app.purchase.BuyBundleViewModel
import app.purchase.RechargeInputHandler
import app.extensions.isNotEmpty
import app.transaction.TransactionType2
import app.ui.flow.BaseViewModelFragment
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.payment.dto.local.Receiver
import com.zalmevex.africa.selfcare.presentation.buybundle.viewmodel.SelectNumberFragmentViewModel
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import java.util.UUID

class SelectNumberFragment :
    BaseViewModelFragment<SelectNumberFragmentViewModel, SelectNumberBindingBase>() {

    /**
     * Scoped to the activity, so the number, biller, transaction type and deep-link flow are
     * shared with other screens under the same activity.
     */
    val buyBundleViewModel: BuyBundleViewModel by activityViewModels()

    override fun getLayoutId(): Int = 2131558607

    override fun getViewModelClass(): Class<SelectNumberFragmentViewModel> =
        SelectNumberFragmentViewModel::class.java

    override fun bindViewModel() {
        // Gives the layout this fragment's view model so its binding expressions can read the
        // observables.
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initialiseStaticDataListener()

        // A number already held by the shared view model is passed back through setMobileNumber
        // before any observer is attached.
        buyBundleViewModel.numberObservable.value?.let {
            buyBundleViewModel.setMobileNumber(it)
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner) { viewId ->
            println("Navigation event: $viewId")
        }

        // Observers that act do so through SelectNumberEventHandler, each with its own integer
        // code selecting the handling; the observers that only print change no state.
        viewModel.billerListResult.observe(viewLifecycleOwner) { bills ->
            SelectNumberEventHandler(this, 9)(bills)
        }

        viewModel.billRequestResult.observe(viewLifecycleOwner) { bills ->
            println("âœ… $bills")
        }

        viewModel.operatorsLiveData.observe(viewLifecycleOwner) { operators ->
            println("Operators received: $operators")
        }

        viewModel.operatorsList.observe(viewLifecycleOwner) { operators ->
            println("Mapped operators: $operators")
        }

        viewModel.formattedAmount.observe(viewLifecycleOwner) { amount ->
            println("Formatted amount: $amount")
        }

        // A null biller is skipped, so clearing the selection never reaches the handler.
        buyBundleViewModel.selectedBiller.observe(viewLifecycleOwner) { biller ->
            if (biller != null) SelectNumberEventHandler(this, 1)(biller)
        }

        viewModel.bundleOptions.observe(viewLifecycleOwner) { bundles ->
            println("ðŸ“¦ Loaded bundle items: $bundles")
        }

        viewModel.amountOptions.observe(viewLifecycleOwner) { amounts ->
            println("ðŸ’° Loaded amounts: $amounts")
        }

        // Bound through ObservableBinder rather than a LiveData observer, so it is not tied to
        // viewLifecycleOwner.
        ObservableBinder.bind(viewModel.selectedPosition) { position ->
            SelectNumberEventHandler(this, 4)(position)
        }

        viewModel.navigationEvent.observe(viewLifecycleOwner) { event ->
            SelectNumberEventHandler(this, 6)(event)
        }

        viewModel.toastEvents.observe(viewLifecycleOwner) { event ->
            SelectNumberEventHandler(this, 0)(event)
        }

        viewModel.refillNotFoundEvent.observe(viewLifecycleOwner) { event ->
            println("Error Message: $event")
        }

        viewModel.redirectEvent.observe(viewLifecycleOwner) { event ->
            SelectNumberEventHandler(this, 5)(event)
        }

        // currencySymbol receives the transaction type code, and launchPayment later copies it
        // into flowType and categoryCode. If it is null, the block below is skipped and the flags
        // and filterKey keep their previous values.
        viewModel.currencySymbol = buyBundleViewModel.transactionType
        viewModel.networkText.set(buyBundleViewModel.networkName)
        viewModel.currencySymbol?.let { countryCode ->
            val isAmountSelected = viewModel.isAmountSelected
            val isNetworkSelected = viewModel.isNetworkSelected
            val isMobileNumberSelected = viewModel.isMobileNumberEnabled

            // All three known codes enable the number and network fields. Only MPRE enables the
            // amount and takes both min and max from CountryLimits. MPOST sets a fixed max of
            // 100000.00, and MBUN sets no limits. Any other code changes nothing.
            when (countryCode) {
                "MBUN" -> {
                    isMobileNumberSelected.set(true)
                    isNetworkSelected.set(true)
                    isAmountSelected.set(false)
                    viewModel.filterKey = TransactionType2.PREPAID_BUY_BUNDLES.value
                }

                "MPRE" -> {
                    isMobileNumberSelected.set(true)
                    isNetworkSelected.set(true)
                    isAmountSelected.set(true)
                    viewModel.filterKey = TransactionType2.PREPAID_RECHARGE.value
                    viewModel.minAmount = CountryLimits.minRecharge()
                    viewModel.maxAmount = CountryLimits.maxRecharge()
                }

                "MPOST" -> {
                    isMobileNumberSelected.set(true)
                    isNetworkSelected.set(true)
                    isAmountSelected.set(false)
                    viewModel.filterKey = TransactionType2.POSTPAID_BILL.value
                    viewModel.maxAmount = 100000.00
                }
            }
        }

        // The number, operator and amount checks of the service set above.
        ObservableBinder.bind(viewModel.numberInformation.mobileNumberObservable, RechargeInputHandler(0, viewModel))
        ObservableBinder.bind(viewModel.numberInformation.networkOperatorObservable, RechargeInputHandler(1, viewModel))
        ObservableBinder.bind(viewModel.numberInformation.amountObservable, RechargeInputHandler(2, viewModel))

        val nInfo = buyBundleViewModel.selectedNumberInfo
        // Earlier inputs are restored only when the shared number info has a non-empty number
        // without prefix. They are copied into the observables bound above, so the handlers run on
        // them.
        if (isNotEmpty(nInfo?.numberWithoutPrefix)) {
            viewModel.numberInformation?.apply {
                mobileNumberObservable?.set(nInfo?.mobileNumberObservable?.value as String?)
                networkOperatorObservable?.set(nInfo?.networkOperatorObservable?.value as Biller?)
                amountObservable?.set(nInfo?.amountObservable?.value as String?)
            }
            // The flag is true only when the restored number equals the registered number; any
            // other number sets it false.
            if (viewModel.numberInformation?.numberWithoutPrefix.equals(AppUtils.getRegisteredNumber())) {
                viewModel.isMobileNumberSelected.set(true)
            } else {
                viewModel.isMobileNumberSelected.set(false)
            }
        }

        // With no network, loading stops. The no-connection error appears only if itemList is
        // empty, so a list that is already loaded stays in use.
        if (AppUtils.isNetworkAvailable(requireActivity()))
            viewModel.loadOperators()
        else {
            viewModel.setLoading(false)
            if (viewModel.itemList.isEmpty()) {
                viewModel.showNoConnectionError()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The contact pick is handled only on success, with data, for the read-contacts request
        // code; any other result reaches only super.
        if (resultCode == Activity.RESULT_OK && data != null &&
            requestCode == AppResources.resources.getInteger(com.zalmevex.africa.selfcare.R.integer.request_code_read_contacts)
        ) {
            val contactData = data.data
            val contentResolver = requireActivity().contentResolver
            // data.data is asserted non-null, so a result without a uri throws here.
            val cursor = contentResolver.query(contactData!!, null, null, null, null)
            try {
                // Only the first row is read; a null or empty cursor leaves the number unchanged.
                if (cursor != null && cursor.moveToFirst()) {
                    val phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)
                    val phoneNumber = cursor.getString(phoneIndex)
                    // The raw contact number is normalised before it is set, and setting it runs
                    // the mobile-number handler bound in onViewCreated.
                    val num = normalizeNumber(phoneNumber)

                    viewModel.numberInformation?.mobileNumberObservable?.set(num)
                }
            } finally {
                // The cursor is closed in finally even if reading throws.
                cursor?.close()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == AppResources.resources.getInteger(com.zalmevex.africa.selfcare.R.integer.request_code_read_contacts)) {
            // The phone picker opens only when the first grant result is granted; an empty array
            // or a denial does nothing. It is started with the same request code that
            // onActivityResult checks.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val cursorIntent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                requireActivity().startActivityForResult(cursorIntent, AppResources.resources.getInteger(com.zalmevex.africa.selfcare.R.integer.request_code_read_contacts))
            }
        }
    }

    fun launchPayment() {
        val biller = buyBundleViewModel.selectedBiller.value
        val paymentData = PaymentData().apply {
            operatorName = biller?.title
            amount = viewModel.numberInformation?.amountObservable?.value?.toDouble() ?: 0.0
            siNumber = viewModel.numberInformation?.numberWithoutPrefix
            currency = PrefUtils.getCurrency2()
            countryCode = PrefUtils.getCountryCode()
            msisdn = AppUtils.getRegisteredNumber()
            // A new random UUID is made on each call, so every launch gets a distinct external id.
            externalId = UUID.randomUUID().toString()
            billerCode = biller?.code
            partnerName = biller?.title
            partnerIcon = biller?.iconUrl
            td = biller?.td
            tenantId = biller?.tenantId
            subscriberMsisdn = buyBundleViewModel.subscriberMsisdn
            // Null flow values are stored as empty strings.
            deeplinkFlowType = buyBundleViewModel.deeplinkFlow ?: ""
            flowType = viewModel.currencySymbol ?: ""
            categoryCode = viewModel.currencySymbol

            // This local hides the categoryCode property set just above, so the when reads the
            // shared view model's transaction type instead of currencySymbol.
            val categoryCode = buyBundleViewModel.transactionType

            // MPRE and MPOST both set partnerCode, routeId and a receiver with the subscriber
            // msisdn and biller code, and MPOST also sets referenceNumber from the entered number.
            // MBUN and any other code leave these unset.
            when (categoryCode) {

                "MPRE" -> {
                    partnerCode = biller?.code
                    routeId = biller?.routeId

                    receiver = Receiver().apply {
                        msisdn = buyBundleViewModel.subscriberMsisdn
                        code = biller?.code
                    }
                }

                "MPOST" -> {
                    partnerCode = biller?.code
                    referenceNumber = viewModel.enteredNumber

                    routeId = biller?.routeId

                    receiver = Receiver().apply {
                        msisdn = buyBundleViewModel.subscriberMsisdn
                        code = biller?.code
                    }
                }
            }
        }

        // PaymentData reaches the payment screen as a fragment argument under
        // INTENT_KEY_PAYMENT_DATA.
        AppNavigator.navigate(
            activity = requireActivity(),
            uri = DeepLinkUris.buildUri("payment"),
            fragmentArguments = bundleOf("INTENT_KEY_PAYMENT_DATA" to paymentData)
        )
    }

}
