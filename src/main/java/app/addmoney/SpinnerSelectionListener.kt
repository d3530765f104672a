/*
 * One spinner listener serves five screens, chosen by kind, and casts target to the matching type.
 * Kind 0 posts the chosen ask-friend account to the shared view model. Kind 1 selects a MyQr
 * account and fetches its payload. Kind 2 drives a dynamic form spinner. Kind 3 requests a QR
 * format in MyQRActivity, and any other kind fetches one in ScanAndPayFragment. Each branch
 * indexes its list by position, so that list must match the adapter's item order.
 */
package app.addmoney

import android.view.View
import android.widget.AdapterView
import app.dynamicview.DynamicSpinnerView
import app.qrcode.ui.ScanAndPayFragment
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicLinkedViewAction
import com.zalmevex.africa.selfcare.feature.dynamicview.model.ViewStateData
import com.zalmevex.africa.selfcare.presentation.my_qr.activity.MyQRActivity

class SpinnerSelectionListener(private val target: Any, private val kind: Int) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        when (kind) {
            0 -> {
                val fragment = target as AddMoneyAskFriendFragment
                // postValue delivers the account to observers on a later main-thread pass, not
                // during this callback.
                fragment.sharedViewModel.homeTriggerLiveData.postValue(fragment.getViewModel().accountsList.get(position))
            }

            1 -> {
                val fragment = target as MyQrFragment
                fragment.viewModel.account = fragment.viewModel.myQrList.get(position)
                fragment.viewModel.fetchQrPayload()
            }

            2 -> {
                val spinnerView = target as DynamicSpinnerView
                spinnerView.selectItem(position)
                val selectedView = spinnerView.viewModel.dynamicView?.views?.get(position)
                // Keep the linked actions that have no values or whose values include the selected one
                val actions = ArrayList<DynamicLinkedViewAction>()
                spinnerView.viewModel.dynamicView?.linkedViewActions?.forEach { action ->
                    val value = selectedView?.value ?: ""
                    // For example, an action with values ["A","B"] is kept when "B" is selected,
                    // and an action with null or empty values is kept for any selection.
                    if (action.values.isNullOrEmpty() || action.values?.contains(value) == true) {
                        actions.add(action)
                    }
                }
                val data = ViewStateData().apply {
                    this.dynamicView = spinnerView.viewModel.dynamicView
                    this.actions = actions
                }
                // Nothing is published when no action matches, so observers keep their previous
                // state.
                if (actions.isNotEmpty()) {
                    spinnerView.viewModel.viewStateLiveData.setValue(data)
                }
            }

            3 -> {
                val selectedAccount =
                    (target as MyQRActivity).viewModel.accountList[position]
                target.viewModel.requestQrFormat(selectedAccount)
            }

            else -> {
                val fragment = target as ScanAndPayFragment
                fragment.viewModel.fetchQrFormat(fragment.viewModel.accounts[position])
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
