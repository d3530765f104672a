/*
 * Collects the details for an add-money payment and hands them to the payment-details screen. The
 * amount and the show-my-number toggle are posted to a view model scoped to the activity, so other
 * fragments of the same activity can read them. The subcategory in the arguments sets the amount
 * limits, and a document picker limited to vCard types supplies the contact URI. A continue event
 * builds the bundle for the payment-details navigation, and an abort event shows a confirmation
 * dialog.
 */
package app.addmoney

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.databinding.AddMoneyEnterDetailsBinding
import app.navigation.AppNavigator
import app.ui.flow.BaseViewModelFragment
import app.payment.deeplink.TransferViewModel
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.SubCategoryData
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyEnterDetailsViewModel
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.SharedAddMoneyHomeViewModel

class AddMoneyEnterDetailsFragment :
    BaseViewModelFragment<AddMoneyEnterDetailsViewModel, AddMoneyEnterDetailsBinding>(){

    /**
     * Scoped to the activity, so AddMoneyFragment, which requests the same class with the same
     * owner, gets this same instance.
     */
    val sharedViewModel: SharedAddMoneyHomeViewModel by viewModels({ requireActivity() })
    /**
     * Scoped to this fragment. Its String events fill in the phone number.
     */
    private val fromViewModel: TransferViewModel by viewModels()

    /**
     * Registered while the fragment is constructed, as the result API requires. The callback gets
     * a null uri when the user cancels, and that leaves the view model unchanged.
     */
    private val ftServiceContactPick = registerForActivityResult(
        ActivityResultContracts.OpenDocument(),
    ) { uri ->
        if (uri !=null) getViewModel().uri = uri
    }

    override fun bindViewModel() {
        getBinding().setViewModel(getViewModel())
    }

    override fun getLayoutId(): Int {
        return R.layout.add_money_enter_details
    }

    override fun getViewModelClass(): Class<AddMoneyEnterDetailsViewModel> {
        return AddMoneyEnterDetailsViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a subcategory in the arguments, the minimum and maximum amounts keep the view
        // model's defaults.
        arguments?.getParcelable<SubCategoryData>("INTENT_ADD_MONEY_SUBCATEGORIES")?.let {
            getViewModel().minAmountValue = it.minAllowed
            getViewModel().maxAmountValue = it.maxAllowed
        }
        // Each contactLiveData emission opens the picker again, whatever value it carries.
        getViewModel().contactLiveData.observe(viewLifecycleOwner, Observer {
            ftServiceContactPick.launch(arrayOf("text/x-vcard", "text/vcard"))
        })
        // postValue delivers on the main thread. When several amounts are posted before delivery,
        // only the last one reaches observers.
        getViewModel().amountLiveData.observe(viewLifecycleOwner, Observer { amount->
            sharedViewModel.addMoneyAmountLiveData.postValue(amount)
        })
        // The toggle is mirrored both into the local checkbox state and into the shared view
        // model.
        getViewModel().eventLiveData.observe(viewLifecycleOwner, Observer { toggleState->
            getViewModel().isCheck.set(toggleState)
            sharedViewModel.isShowMyNumberLiveData.postValue(toggleState)
        })
        // An observer with an empty body still keeps this LiveData active for the view's lifetime.
        getViewModel().validateNubanResult.observe(viewLifecycleOwner, Observer { })

        sharedViewModel.homeTriggerLiveData.observe(viewLifecycleOwner, Observer { })
        fromViewModel.eventLiveData.observe(viewLifecycleOwner, Observer {
            // Only String events are handled. Any other type is ignored.
            when(it) {
                is String-> {
                    val contact = it
                    getViewModel().phoneNumberText.set(contact)
                }
            }

        })

        getViewModel().detailsNavigation.observe(viewLifecycleOwner, Observer {
            when(it) {
                is EnterDetailsNavigation.ShowAbortConfirmation -> {
                    AbortPaymentDialogFragment().show(getChildFragmentManager(), null)
                }
                is EnterDetailsNavigation.NavigateContinueButton -> {
                    val bundle = Bundle();
                    // Expects bankList to hold at least one bank, and always sends the first.
                    bundle.putParcelable("INTENT_ADD_MONEY_BANK", getViewModel().bankList.get(0));
                    // Prepends a zero to the entered number, so for example 8012345678 is sent as
                    // 08012345678.
                    bundle.putString("INTENT_KEY_MSISDN", "0${getViewModel().phoneNumberText.get()}");
                    bundle.putString("amount", getViewModel().amountText.get());
                    bundle.putLong("FAV_ID", getViewModel().favId.get())
                    // Copying the arguments last means an incoming key with the same name, such as
                    // amount or FAV_ID, overrides the value entered on this screen.
                    arguments?.let { bundle.putAll(it) };
                    AppNavigator.navigate(requireActivity(), DeepLinkUris.buildUriWithBundle(NAV_ADD_MONEY_PAYMENT_DETAILS, bundle), null)
                }
            }
        })
    }
}
