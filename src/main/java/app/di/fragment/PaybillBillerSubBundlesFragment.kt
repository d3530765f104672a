/*
 * Shows the sub-bundles of the biller held in the activity-scoped NetworkStatusViewModel. When the
 * view is created, it posts the biller's title to that shared model and observes the screen view
 * model's event channel. It then fills the view model's bundleSelection list from the "bundles"
 * fragment argument. getBundleFieldValue reads one named field of the shared model's selected
 * bundle by turning the bundle into JSON with Gson.
 */
package app.di.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding.PaybillSubBundlesBinding
import app.pay.merchant.FunctionObserver
import app.paybill.form.NetworkStatusViewModel
import app.ui.callbacks2.SwitchedCallback
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.presentation.paybill.viewmodel.PaybillBillerSubBundlesViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint
class PaybillBillerSubBundlesFragment : HiltFragmentBaseB<PaybillBillerSubBundlesViewModel, PaybillSubBundlesBinding>() {

    override fun getViewModelClass(): Class<PaybillBillerSubBundlesViewModel> =
        PaybillBillerSubBundlesViewModel::class.java

    /**
     * Scoped to the activity, so within one activity this is the same instance that
     * PaybillBillersListHandler writes the chosen biller into.
     */
    val sharedViewModel: NetworkStatusViewModel by activityViewModels()

    val paymentData = PaymentData()

    override fun getLayoutId(): Int = R.layout.paybill_sub_bundles

    override fun setupViews() {
        binding.setViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val biller: Biller? = sharedViewModel.biller
        // A missing biller or title still posts an empty string; the other paybill fragments skip
        // posting when their title is null.
        val title = biller?.title ?: ""
        sharedViewModel.postAny(title)
        // A tapped sub-bundle (PaybillSubBundleItemBinding) goes on to the form or the payment.
        viewModel.eventChannel.observe(viewLifecycleOwner, FunctionObserver(SwitchedCallback(this, 19)))
        // A missing key or a null list becomes an empty list, and an empty list leaves
        // bundleSelection as it already was.
        if (arguments?.containsKey("bundles") == true) {
            val bundles = arguments?.getParcelableArrayList<Parcelable>("bundles") ?: emptyList()
            if (bundles.isNotEmpty()) {
                // The header row goes first, followed by the passed bundles: the heading's string
                // id, the row that ItemBindingMapper 19 lays out as the heading
                val items = viewModel.bundleSelection
                // Clearing first keeps a re-created view from adding the header and bundles a
                // second time to the same view model list.
                items.clear()
                items.add(R.string.buy_bundles)
                items.addAll(bundles)
            }
        }
    }

    // Looks the field up in the JSON form of the selected bundle
    fun getBundleFieldValue(fieldName: String): String? {
        val bp = sharedViewModel.bundle
        if (bp != null) {
            // Gson leaves out null fields by default, so a null field fails the has check and the
            // method returns null. Only top-level keys are found.
            val jsonObject = JSONObject(Gson().toJson(bp))
            if (jsonObject.has(fieldName)) {
                // Non-string values come back as text: a numeric field holding 100 returns "100".
                return jsonObject.getString(fieldName)
            }
        }
        return null
    }
}
