/*
 * Handles two kinds of ask-a-friend callback: kind 0 passes a Boolean loading flag to the view
 * model, and any other kind adds the accounts to the shared homeItems, fills the account spinner
 * from accountsList and attaches a SpinnerSelectionListener of kind 0.
 */
package app.addmoney

import android.widget.ArrayAdapter
import com.zalmevex.africa.selfcare.R

class AddMoneyAskFriendHandler(private val fragment: AddMoneyAskFriendFragment, private val kind: Int) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> fragment.viewModel.setLoading(p1 as Boolean)
            else -> {
                fragment.sharedViewModel.homeItems.addAll(fragment.viewModel.accountsList)
                val list = ArrayList<String>()
                fragment.viewModel.accountsList.forEach {
                    // Labels read "accountType - accountNumber" and are built in accountsList
                    // order, so spinner position i maps to accountsList[i].
                    list.add("${it.accountType} - ${it.accountNumber}")
                }
                val adapter = ArrayAdapter(
                    fragment.requireContext(),
                    R.layout.smartcash_spinner_item_account, list
                )
                fragment.binding.spinner.adapter = adapter
                fragment.binding.spinner.onItemSelectedListener =
                    SpinnerSelectionListener(fragment, 0)
            }
        }
    }
}
