/*
 * Shows the account balance screen. It builds a view model from the app database, binds it to the
 * layout and sets up the white toolbar. It then reads the launching intent to pick a tab, whose
 * fragment is navigated into the frame container. After the first tab is shown, the view model's
 * status, action and result events are given their observers. Activity results are passed on to
 * every attached fragment.
 */
package com.zalmevex.africa.selfcare.feature.manageaccount.balance.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.session2.BaseLogoutActivity
import app.core.platform.common.databinding.ActivityBalanceBinding
import app.core.platform.common.feature.manageaccount.balance.factory.BalanceViewModelFactory
import app.core.platform.common.feature.manageaccount.balance.observer.BalanceActionObserver
import app.core.platform.common.feature.manageaccount.balance.observer.BalanceResultObserver
import app.core.platform.common.feature.manageaccount.balance.observer.BalanceStatusObserver
import app.core.platform.common.feature.manageaccount.balance.viewmodel.BalanceViewModel
import app.navigation.AppNavigator
import app.core.platform.common.ui.screens.fragment.factory.FragmentFactory
import com.zalmevex.africa.selfcare.utils.AccountUtils
import com.zalmevex.africa.selfcare.utils.PreferenceUtils
import app.notify.StringResolver
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class BalanceActivity : BaseLogoutActivity() {
    /**
     * Built lazily, on the first use of viewModel, from the app-wide database instance got with
     * the application context.
     */
    private val viewModelFactory by lazy {
        BalanceViewModelFactory(
            AppDatabase.getInstance(
                applicationContext
            )
        )
    }
    /**
     * Created on first access, which in onCreate is the setVariable call, so it exists before the
     * intent extras are read.
     */
    val viewModel: BalanceViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(BalanceViewModel::class.java)
    }
    /**
     * Taken from the "title" extra. While it is null, showTab falls back to a localized title from
     * the view model.
     */
    private var title: String? = null
    private lateinit var activityBalanceBinding: ActivityBalanceBinding

    /**
     * Sets the toolbar title and the showDataBalance flag for the tag, then navigates the fragment
     * that FragmentFactory maps to the tag into R.id.frame, passing the intent extras on. Tags
     * other than "balance" and "dataBalance" still navigate but skip fetchBalance.
     */
    fun showTab(tag: String) {
        if (tag == "balance") {
            viewModel.fetchBalance()
            supportActionBar?.F(title ?: StringResolver.getLocalizedString(this, viewModel.balanceTitle.value.b))
            viewModel.showDataBalance.q(false)
        } else if (tag == "dataBalance") {
            viewModel.fetchBalance()
            supportActionBar?.F(title ?: StringResolver.getLocalizedString(this, viewModel.dataBalanceTitle.b))
            viewModel.showDataBalance.q(true)
        } else {
            // Any other tag, such as one passed through the "ft" extra, uses defaultTitle and
            // passes true, like the data tab does.
            supportActionBar?.F(title ?: StringResolver.getLocalizedString(this, viewModel.defaultTitle.value.b))
            viewModel.showDataBalance.q(true)
        }
        AppNavigator.navigate(
            this,
            FragmentFactory.getFragmentInfo(
                tag,
                R.id.frame
            ),
            intent.extras
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBalanceBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_balance
        )
        // binding variable id of the view model
        activityBalanceBinding.setVariable(63, viewModel)
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        activityBalanceBinding.toolbar.setTitleTextColor(
            -1
        )
        activityBalanceBinding.toolbar.setSubtitleTextColor(-1)
        setSupportActionBar(activityBalanceBinding.toolbar)
        supportActionBar?.x(R.drawable.vector_back_arw_wht)
        supportActionBar?.r(true)
        supportActionBar?.u(true)
        supportActionBar?.t(true)

        // With extras, the number comes from "n" (the registered number when absent) and the tab
        // from "ft" (defaulting to "balance"). Without extras, title stays null and
        // allowAddAccount keeps the view model's own value.
        intent?.extras?.let {
            title = it.getString("title")
            viewModel.siNumber = it.getString("n", AccountUtils.getRegisteredNumber())
            viewModel.allowAddAccount =
                PreferenceUtils.getBoolean(
                    "preference_allow_add_account",
                    false
                )
            showTab(it.getString("ft") ?: "balance")
        } ?: run {
            viewModel.siNumber = AccountUtils.getRegisteredNumber()
            showTab("balance")
        }

        // Registered only after the first showTab call, with this activity as the lifecycle owner.
        viewModel.statusEvent.f(
            this,
            BalanceStatusObserver
        )

        viewModel.actionEvent.f(
            this,
            BalanceActionObserver(
                this
            )
        )
        viewModel.resultEvent.f(
            this,
            BalanceResultObserver(
                this
            )
        )

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result goes to every fragment currently attached, so whichever fragment expects it
        // can handle it. Null entries are skipped.
        for (fragment in supportFragmentManager.fragments) {
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override
    fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow acts like the back button, and the event is reported as
            // handled.
            android.R.id.home -> {
                onBackPressed(); true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        // Assigned before super.onResume() so the value is already set when the base class's
        // onResume runs.
        screenName = "MyAccount Screen"
        super.onResume()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
