/*
 * Shows a bottom sheet that confirms add-money charges. It inflates a data-bound layout, connects
 * three view model streams to observers, and then copies the launch arguments into the view model
 * and its observable display fields. Events go to ChargesConfirmCallback case 0, which starts
 * payment, and state goes to case 1, which dismisses the sheet.
 */
package app.addmoney

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.resources4.BaseBottomSheetDialogFragment
import app.databinding.AddMoneyChargesConfirmBinding
import app.wellanor.ui.CallbackDispatcher
import app.pay.merchant.FunctionObserver
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.PGDetailsResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.TransactionChargesResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.AccountsData
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyChargesConfirmViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChargesConfirmFragment : BaseBottomSheetDialogFragment() {
    val viewModel: AddMoneyChargesConfirmViewModel by viewModels()
    lateinit var viewBinding: AddMoneyChargesConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied in onCreate, before the dialog is built, so that the sheet picks it
        // up.
        setStyle(STYLE_NORMAL, R.style.SimpleBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.add_money_charges_confirm, container, false
        )
        // Binding the view model here lets the layout show the account and amount fields that
        // onViewCreated fills in later.
        viewBinding.viewModel = viewModel
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.processTransactionResult.observe(viewLifecycleOwner, FunctionObserver(3, CallbackDispatcher(11)))
        viewModel.eventLiveData.observe(viewLifecycleOwner, ChargesConfirmCallback(this, 0))
        viewModel.stateLiveData.observe(viewLifecycleOwner, ChargesConfirmCallback(this, 1))

        // Observers are registered before this point, so they still run when no arguments were
        // passed, but the view model's inputs and display fields then stay unset.
        val arguments: Bundle = getArguments() ?: return


        val chargesResponse =
            arguments.getParcelable<TransactionChargesResponse>("TRANS_CHARGE_RES")

        val accountsData = arguments.getParcelable<AccountsData>("ACCOUNT_DATA_DTO")

        val pgDetails = arguments.getParcelable<PGDetailsResponse>("PG_DETAILS_DTO")

        // A missing string argument becomes an empty string, so these view model fields get "" and
        // never null.
        val emailID = arguments.getString("email_id", "")
        val flowType: String = arguments.getString("FLOW_TYPE", "")

        val walletTransactionType =
            arguments.getString("wTransactionType", "")
        val bankTransactionType =
            arguments.getString("aTransactionType", "")
        val paymentMode = arguments.getString("paymentMode", "")

        viewModel.emailId = emailID
        viewModel.flowType = flowType
        viewModel.bankTransactionType = bankTransactionType
        viewModel.walletTransactionType = walletTransactionType
        viewModel.paymentMode = paymentMode
        viewModel.chargesResponse = chargesResponse
        viewModel.accountsData = accountsData
        viewModel.pgDetails = pgDetails
        // The account number is copied only when the account exists and its number is neither null
        // nor empty; otherwise the field keeps its earlier value.
        if (accountsData != null && !TextUtils.isEmpty(accountsData.accountNumber)) {
            viewModel.accountNumber.set(accountsData.accountNumber)
        }
        // The stored response is read back so that all three amount fields are filled only when
        // charges data was passed.
        val response = viewModel.chargesResponse
        if (response != null) {
            viewModel.transactionAmount.set(response.transactionAmount)
            viewModel.transactionCharge.set(response.finalTransactionCharge)
            viewModel.finalAmount.set(response.finalAmount)
        }

    }


}
