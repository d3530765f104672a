/*
 * Runs one step of a pay-bill biller form: it reads the biller, lookup results and bundle flags
 * from a shared NetworkStatusViewModel and feeds them into its own PaybillBillerFormViewModel.
 * onViewCreated binds the form view model's LiveData to handlers, then picks what to load from the
 * argument key that is present. navigateToNextScreen writes the same keys ("bouquets", "bundles",
 * "nested_bundles", "processFields") into a Bundle and navigates, so the keys written there are
 * the ones onViewCreated checks. getFieldValue resolves a value from the built form fields or the
 * selected bundle.
 */
package app.di.fragment

import androidx.lifecycle.ViewModelLazy
import com.google.gson.Gson

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import app.databinding.PaybillBillerFormBinding
import app.deeplink.FragmentContextProvider
import app.navigation.AppNavigator
import app.paybill.form.NetworkStatusViewModel
import app.pay.merchant.FunctionObserver
import app.payment.ui.ActionLambda
import app.util2.DeepLinkUris

import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.Fields
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PayBillAmountFieldData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.paybill.PayBillInputFieldData
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerFormViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils

import paybill.BillerActions

import java.util.Locale

import org.json.JSONObject

class PaybillBillerFormFragment() : HiltFragmentBaseA<PaybillBillerFormViewModel, PaybillBillerFormBinding>() {
    /**
     * Built lazily by ViewModelLazy on the first read of paybillState. The factory producer calls
     * requireActivity(), so reading paybillState before the fragment is attached throws
     * IllegalStateException. The first read here is in onViewCreated.
     */
    val viewModelDelegate: ViewModelLazy<NetworkStatusViewModel>
    val paybillState: NetworkStatusViewModel
        get(){
            return viewModelDelegate.value
        }
    val paymentData: PaymentData

    init {
        // Activity-scoped shared state for the pay-bill flow.
        val storeProducer = FragmentContextProvider<androidx.lifecycle.ViewModelStore>(28, this)
        val extrasProducer = FragmentContextProvider<androidx.lifecycle.viewmodel.CreationExtras>(29, this)
        // Index 0 of ActivityLookupLambda returns the activity's defaultViewModelProviderFactory;
        // the cast only gives the lambda the type ViewModelLazy expects.
        val factoryProducer = ActivityLookupLambda(0, this) as () -> androidx.lifecycle.ViewModelProvider.Factory
        this.viewModelDelegate = ViewModelLazy(NetworkStatusViewModel::class, storeProducer, factoryProducer, extrasProducer)
        this.paymentData = PaymentData()
    }

    override fun getLayoutId(): Int {
        return 2131558572;
    }

    override fun setupViews() {
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the shared state has no biller; this code is later passed to loadBillerDetails
        // in the no-arguments branch.
        viewModel.billerCode = paybillState.biller?.code
        // isTV is only set in the bundle flow. Locale.ROOT keeps the lowercasing independent of
        // the device language, so "TV" becomes "tv" and gives true, while a null category gives
        // false.
        if (paybillState.isBundleFlow) {
            val categoryCode = paybillState.biller?.categoryCode?.lowercase(Locale.ROOT)
            viewModel.isTV.setValue(categoryCode == "tv")
        }

        paybillState.setMessage(paybillState.biller?.title ?: "")
        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed, and
        // re-registering on a recreated view does not stack them.
        viewModel.toastEvents.observe(viewLifecycleOwner, FunctionObserver(3, PaybillBillerFormHandler(this, 0)))
        viewModel.refreshEvents.observe(viewLifecycleOwner, FunctionObserver(3, PaybillBillerFormHandler(this, 7)))
        viewModel.bundleTypes.observe(viewLifecycleOwner, FunctionObserver(3, PaybillBillerFormHandler(this, 8)))
        viewModel.bundleTypeLive.observe(viewLifecycleOwner, FunctionObserver(3, ActionLambda(24)))
        viewModel.ratesLive.observe(viewLifecycleOwner, FunctionObserver(3, ActionLambda(25)))
        viewModel.packsLive.observe(viewLifecycleOwner, FunctionObserver(3, PaybillBillerFormHandler(this, 9)))
        viewModel.formFieldsState.observe(viewLifecycleOwner, FunctionObserver(3, PaybillBillerFormHandler(this, 10)))
        viewModel.submitState.observe(viewLifecycleOwner, FunctionObserver(3, PaybillBillerFormHandler(this, 1)))
        viewModel.fieldErrorsState.observe(viewLifecycleOwner, FunctionObserver(3, PaybillBillerFormHandler(this, 2)))
        viewModel.formUpdate.observe(viewLifecycleOwner, FunctionObserver(3, PaybillBillerFormHandler(this, 3)))
        viewModel.resultState.observe(viewLifecycleOwner, FunctionObserver(3, PaybillBillerFormHandler(this, 4)))
        viewModel.pairEvents.observe(viewLifecycleOwner, FunctionObserver(3, PaybillBillerFormHandler(this, 5)))
        viewModel.navigationEvents.observe(viewLifecycleOwner, FunctionObserver(3, PaybillBillerFormHandler(this, 6)))
        // The first matching key wins. The bundles and nested_bundles branches also read
        // "processFields", so the processFields-only branch must stay after them. For example,
        // arguments {bundles, processFields} take the second branch and add the fields to
        // hiddenFields. In every branch the lists themselves come from paybillState; the key only
        // chooses the branch.
        if (arguments?.containsKey("bouquets") == true) {
            viewModel.bouquetDetail = paybillState.bouquetDetail
            viewModel.loadBundles(viewModel.bouquetDetail?.bouquets)
        } else if (arguments?.containsKey("bundles") == true) {
            viewModel.lookUpResponse = paybillState.lookUpResponse
            viewModel.setBuyBundleItems(viewModel.lookUpResponse?.bundles)
            if (arguments?.containsKey("processFields") == true) {
                viewModel.hiddenFields.addAll(arguments?.getParcelableArrayList<Fields>("processFields") ?: emptyList())
            }
        } else if (arguments?.containsKey("nested_bundles") == true) {
            viewModel.lookUpResponse = paybillState.lookUpResponse
            viewModel.setBundlePackItems(viewModel.lookUpResponse?.nestedBundles)
            if (arguments?.containsKey("processFields") == true) {
                viewModel.hiddenFields.addAll(arguments?.getParcelableArrayList<Fields>("processFields") ?: emptyList())
            }
        } else if (arguments?.containsKey("processFields") == true) {
            viewModel.lookUpResponse = paybillState.lookUpResponse
            viewModel.billerDetails = paybillState.billerDetailsResponse
            viewModel.selectedBundle = paybillState.buyBundle
            // The key can be present with a null value, because navigateToNextScreen may store a
            // null list, so bundleList can be null here.
            viewModel.bundleList = arguments?.getParcelableArrayList<Fields>("processFields")
            viewModel.buildFormFields(viewModel.bundleList)
        } else {
            // No known key means the first screen of the flow.
            paybillState.statusText = ""
            if (AppUtils.isNetworkAvailable(requireActivity())) {
                // When packOptions already has entries nothing is reset or reloaded, so data held
                // by the view model is kept across view recreation.
                if (viewModel.packOptions.isEmpty()) {
                    viewModel.resetState()
                    BillerActions.loadBillerDetails(viewModel.bundleTypeTrigger, viewModel.billerCode)
                }
            } else {
                viewModel.setLoading(false)
                viewModel.showNoConnectionError()
            }
        }
    }

    fun navigateToNextScreen() {
        val bundle = Bundle()
        // Checked in the same priority as onViewCreated reads the keys. For example, a lookup
        // response with non-empty bundles writes "bundles" plus the current processFields.
        if (viewModel.bundleTypeLive.value?.showRetrieveBouquetsFields == true) {
            bundle.putParcelableArrayList("bouquets", viewModel.bouquetDetail?.bouquets)
        } else if (viewModel.lookUpResponse?.bundles.isNullOrEmpty().not()) {
            bundle.putParcelableArrayList("bundles", viewModel.lookUpResponse?.bundles)
            bundle.putParcelableArrayList(
                "processFields",
                viewModel.bundleTypeLive.value?.processFields
            )
        } else if (viewModel.lookUpResponse?.nestedBundles.isNullOrEmpty().not())
            run {
                bundle.putParcelableArrayList(
                    "nested_bundles",
                    viewModel.lookUpResponse?.nestedBundles
                )
                bundle.putParcelableArrayList(
                    "processFields",
                    viewModel.bundleTypeLive.value?.processFields
                )
            }
        else if (viewModel.bundleTypeLive.value?.bouquets.isNullOrEmpty().not() ||
            (viewModel.bundleTypeLive.value?.showLookupFields == true && viewModel.bundleTypeLive.value?.showProcessFields == false)
        ) {
            // The lookup fields come first, then the process fields: lookupFields [a] and
            // processFields [b] give [a, b].
            bundle.putParcelableArrayList(
                "processFields",
                arrayListOf<Parcelable?>().apply {
                    addAll(viewModel.bundleTypeLive.value?.lookupFields ?: arrayListOf())
                    addAll(viewModel.bundleTypeLive.value?.processFields ?: arrayListOf())
                }
            )
        } else {
            // May store null when bundleTypeLive has no value, which gives the key-present,
            // null-list case handled in onViewCreated.
            bundle.putParcelableArrayList(
                "processFields",
                viewModel.bundleTypeLive.value?.processFields
            )
        }
        // Cleared on the shared state before navigating, so later readers of paybillState see
        // false and skip the TV check.
        paybillState.isBundleFlow = false
        AppNavigator.navigate(requireActivity(), DeepLinkUris.buildTransactUriWithExtras("PaybillBillerFormFragment", 2131362412, null, true), bundle)
    }

    // Looks up a form field value by key, falling back to the selected bundle's JSON.
    fun getFieldValue(key: String?): String? {
        // The first matching field in fieldItems order wins. Only input and amount fields are
        // checked. The nullable equals treats two nulls as equal, so a null key matches a field
        // whose fieldsInfo or key is null. The cast assumes the value is a String or null.
        viewModel.fieldItems.forEach {
            when (it) {
                is PayBillInputFieldData -> {
                    if (it.fieldsInfo?.key.equals(key)) {
                        return it.value.value as String?
                    }
                }

                is PayBillAmountFieldData -> {
                    if (it.fieldsInfo?.key.equals(key)) {
                        return it.value.value as String?
                    }
                }
            }
        }
        val buyBundle = paybillState.buyBundle
        if (buyBundle != null) {
            // Gson leaves out null properties by default, so a null bundle property is missing
            // here and the method returns null. getString turns numbers into text, so an amount of
            // 50 comes back as "50".
            val jsonObject = JSONObject(Gson().toJson(buyBundle))
            if (jsonObject.has(key)) {
                return jsonObject.getString(key)
            }
        }
        return null
    }

    override fun getViewModelClass(): Class<PaybillBillerFormViewModel> {
        return PaybillBillerFormViewModel::class.java
    }
}
