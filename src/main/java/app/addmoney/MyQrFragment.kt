/*
 * Shows a QR code for one of the user's accounts. Accounts passed under "INTENT_USER_ACCOUNTS"
 * fill myQrList and a spinner. Choosing an account (SpinnerSelectionListener kind 1) sets the view
 * model's account and fetches its QR payload. Three LiveData are routed to MyQrResultHandler kinds
 * 0, 1 and 2, which draw the payload, share the code or save it. The share and save handlers take
 * the QR bitmap through captureQrCode.
 */
package app.addmoney

import app.ui.flow.BaseViewModelFragment
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import app.binding.ViewUtils
import app.databinding.MyQrBinding
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.qr_code.Account
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.MyQrViewModel
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.SharedAddMoneyHomeViewModel

class MyQrFragment : BaseViewModelFragment<MyQrViewModel, MyQrBinding>() {
    private val sharedViewModel by activityViewModels<SharedAddMoneyHomeViewModel>()


    override fun getViewModelClass() = MyQrViewModel::class.java

    override fun getLayoutId() = R.layout.my_qr

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            val accounts = it.getParcelableArrayList<Account>("INTENT_USER_ACCOUNTS")
            accounts?.let {
                // Cleared first because the view model outlives the view, so a recreated view
                // would otherwise append the same accounts again.
                viewModel.myQrList.clear()
                viewModel.myQrList.addAll(it)
                // Labels are built in myQrList order, so spinner position i selects
                // myQrList[i].
                val list = ArrayList<String>()
                viewModel.myQrList.forEach{item->
                    list.add("${item.accountNumber}")
                }
                val adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.smartcash_spinner_item,list
                )
                binding.spinner?.adapter = adapter
                binding.spinner?.onItemSelectedListener = SpinnerSelectionListener(this@MyQrFragment, 1)
            }
        }

        // The title is updated only when the label is non-null.
        viewModel.transferDetailsLabel.get()?.let(sharedViewModel::updateTitle)

        viewModel.fetchAccountsState.observe(viewLifecycleOwner, MyQrResultHandler(this, 0))
        viewModel.accountsLiveDataAlias.observe(viewLifecycleOwner, MyQrResultHandler(this, 1))
        viewModel.qrLiveDataAlias.observe(viewLifecycleOwner, MyQrResultHandler(this, 2))
    }

    // Hides the amount and description while the QR layout is captured as a bitmap
    fun captureQrCode(action: (Bitmap) -> Unit) {
        binding.amountText?.visibility = View.GONE
        binding.descriptionText?.visibility = View.GONE
        // If captureView returns null, the amount and description stay hidden and action is not
        // called.
        ViewUtils.captureView(binding.rootLayout)?.let {
            binding.amountText?.visibility = View.VISIBLE
            binding.descriptionText?.visibility = View.VISIBLE
            action.invoke(it)
            // The bitmap is recycled as soon as action returns, so action must finish with it
            // synchronously and not keep it.
            it.recycle()
        }
    }
}
