/*
 * Sets up a tabbed pager of sub-categories for the "ask a friend" add-money screen. When the view
 * is created, it starts the accounts fetch, or shows a no-connection state when offline. It then
 * copies the sub-category list from the arguments into the view model and sets the shared title.
 * Next it builds the pager adapter and tab mediator over that same list. The list has to be filled
 * before the adapter and mediator are set up, because tab titles look up items by pager position.
 */
package app.addmoney

import app.ui.flow.BaseViewModelFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.addmoney.adapter.SubCategoryPagerAdapter
import app.databinding.BaseAddMoneyAskFriendBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.SubCategoryData
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyAskFriendViewModel
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.SharedAddMoneyHomeViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils

class AddMoneyAskFriendFragment : BaseViewModelFragment<AddMoneyAskFriendViewModel, BaseAddMoneyAskFriendBinding>() {

    val sharedViewModel: SharedAddMoneyHomeViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.base_add_money_ask_friend

    override fun getViewModelClass(): Class<AddMoneyAskFriendViewModel> = AddMoneyAskFriendViewModel::class.java


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only one branch runs: either the fetch starts, or loading is switched off and the
        // connection error is shown in its place.
        if (AppUtils.isNetworkAvailable(requireActivity())) {
            getViewModel().fetchAccounts()
        } else {
            getViewModel().setLoading(false)
            getViewModel().showNoConnectionError()
        }
        arguments?.run {
            // A missing argument leaves selectedAccount as it is; a present list, even an empty
            // one, replaces the contents.
            getParcelableArrayList<SubCategoryData>("INTENT_ADD_MONEY_SUBCATEGORIES")
                .let {
                    if (it != null) {
                        getViewModel().selectedAccount.clear()
                        getViewModel().selectedAccount.addAll(it)
                    }
                }
        }
        // The shared title changes only when askFriendOption holds a non-null value; otherwise the
        // previous title stays.
        getViewModel().askFriendOption.get()?.let {
            sharedViewModel.updateTitle(it)
        }
        val viewPager = getBinding().pager
        val categoryAdapter = SubCategoryPagerAdapter(
            childFragmentManager,
            lifecycle,
        )

        // The adapter reads the same selectedAccount the tabs are titled from, so page count and
        // tab titles stay aligned by position.
        categoryAdapter.subCategoryItems = getViewModel().selectedAccount
        viewPager.setAdapter(categoryAdapter)
        viewPager.setCurrentItem(0)
        val tabLayout = getBinding().tabLayout
        // Each tab is titled after its sub-category item
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = getViewModel().selectedAccount.get(position).name
        }.attach()
        // Child fragments are touched only when the posted home state is true.
        sharedViewModel.homeStateLiveData.observe(
            viewLifecycleOwner,
            Observer { homeData ->
                if (homeData == true){
                    val fragments = childFragmentManager.fragments
                    if (fragments.isNotEmpty()){
                        fragments.forEach { fragment ->
                            if (fragment.resources != null){
                                fragment.onDetach()
                            }
                        }
                    }
                }
        })
        // Registering an observer keeps accountsLiveData active while the view is started, even
        // though this callback ignores every value.
        getViewModel().accountsLiveData.observe(viewLifecycleOwner, Observer { })

    }

    override fun bindViewModel(){
        // Assigning the view model to the binding lets the layout's data-binding expressions read
        // from it.
        getBinding().viewModel = getViewModel()
    }



}
