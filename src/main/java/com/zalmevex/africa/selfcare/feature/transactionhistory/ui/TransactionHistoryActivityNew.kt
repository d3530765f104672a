/*
 * Hosts the transaction history screen. A TransactionHistoryViewModel is built through a
 * database-backed factory and bound to the layout. Savings-account extras switch it to advanced
 * search, and on first creation it navigates to the all-transactions deep link in the frame
 * container. The toolbar title follows the view model's toolbarTitle LiveData, and the home button
 * walks back through the fragment stack before it closes the activity.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.ui

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.network3.BundleSelectionBinder
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.transactionhistory.expensemanager.viewmodel.ExpenseManagerViewModel
import app.databinding.ToolbarFrameBinding
import app.util2.DeepLinkUris
import app.transactionhistory2.TransactionHistoryViewModel
import app.transactionhistory.TransactionHistoryHost
import app.navigation.AppNavigator
import app.notify.StringResolver
import app.viewmodel2.ViewModelFactory
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

/**
 * Main activity of the Transaction History feature.
 * It sets up the Transaction History view, hosts its fragments and observes the view model.
 */
class TransactionHistoryActivityNew : TransactionHistoryHost() {

    /**
     * Lazy, so applicationContext and AppDatabase are touched only on first use in onCreate, after
     * the activity has a context.
     */
    val lazyHelper by lazy { ViewModelProvider(this, ViewModelFactory(AppDatabase.getInstance(applicationContext))) }
    val viewModel: TransactionHistoryViewModel by lazy { lazyHelper[TransactionHistoryViewModel::class.java] }
    private val expenseManagerViewModel: ExpenseManagerViewModel by viewModels()
    lateinit var binding: ToolbarFrameBinding

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_history)
        binding.setViewModel(viewModel)
        // With the savings flag set, the account number extra becomes the filter type. It is null
        // if that extra is absent.
        if (intent.getBooleanExtra("issavingsaccounthistory", false)) {
            viewModel.isAdvancedSearch = true
            viewModel?.selectedFilterType = intent.getStringExtra("savingsaccountnumber")
        }
        intent?.let {
            // The navigation runs only on first creation and puts the destination in frameLayout.
            // A restored instance keeps the fragments it already has.
            if (savedInstanceState == null) AppNavigator.navigate(
                this@TransactionHistoryActivityNew,
                DeepLinkUris.buildTransactUriWithExtras(
                    "myairtel://allTransactions", binding.frameLayout.getId(), it.getExtras(), false
                ),
                it.extras
            )
        }

        // Updates to toolbarTitle reach the toolbar only once the activity is at least started, so
        // the value set below appears then.
        viewModel.toolbarTitle.observe(this) { binding.toolbar.title = it }

        // Both strings are resolved once here. Later changes to errorMessage or errorTitle are not
        // reflected in what is passed.
        BundleSelectionBinder.bind(
            this, viewModel,
            StringResolver.resolve(this, viewModel.errorMessage.get()),
            StringResolver.resolve(this, viewModel.errorTitle.get())
        )
        // This is read after the intent handling above, so it already reflects the savings extra.
        val isAdvancedSearch = viewModel.isAdvancedSearch
        binding.toolbar.setTitleTextColor(Color.WHITE)
        binding.toolbar.setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // In advanced search the title is set straight on the toolbar. Otherwise it goes through
        // toolbarTitle and the observer.
        if (isAdvancedSearch) {
            binding.toolbar.title = "The Smart Saver Transactions"
        }else{
            viewModel.toolbarTitle.value = "Transaction History"
        }
        supportActionBar?.setHomeAsUpIndicator(R.drawable.arrow_forward)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            val backStackEntryCount = supportFragmentManager.backStackEntryCount
            // Each home press pops one fragment: with a count of 2 it pops to 1, then to 0, and
            // the next press finishes the activity. The press is always consumed.
            if (0 < backStackEntryCount) {
                supportFragmentManager.popBackStack()

            } else {
                finish()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
