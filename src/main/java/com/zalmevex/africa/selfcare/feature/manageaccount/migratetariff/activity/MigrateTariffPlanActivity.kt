/*
 * Hosts the tariff-migration screen. onCreate inflates the layout, styles the toolbar, picks a
 * title, attaches four observers to the view model's event streams, and then asks the view model
 * to load the "migrateTariffPlan" page with the intent extras. The view model is created lazily on
 * first access, with a repository built on the app database used as its factory. The done menu
 * item clears the bank profile cache and navigates to the home deep link.
 */
package com.zalmevex.africa.selfcare.feature.manageaccount.migratetariff.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.util2.DeepLinkUris
import app.shared.core.main.databinding.ActivityMigrateTariffPlanBinding
import app.shared.core.main.feature.account.tariff.data.MigrateTariffRepository
import app.shared.core.main.feature.account.tariff.observer.MigrateTariffObserverA
import app.shared.core.main.feature.account.tariff.observer.MigrateTariffObserverC
import app.shared.core.main.feature.account.tariff.observer.MigrateTariffObserverD
import app.shared.core.main.feature.account.tariff.observer.MigrateTariffStateObserver
import app.navigation.AppNavigator
import app.session2.BaseLogoutActivity
import app.notify.StringResolver
import app.resources4.HomeViewModel

import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.data.provider.AirtelBankProvider

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class MigrateTariffPlanActivity : BaseLogoutActivity() {

    override fun getContainerViewId(): Int {
        // The lookup runs against the inflated layout, so this only works after onCreate has set
        // the content view.
        return findViewById<FrameLayout>(R.id.fragment_container).id
    }

    private val viewModelFactory by lazy {
        MigrateTariffRepository(AppDatabase.getInstance(applicationContext))
    }

    val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
    }

    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var activityMigrateTariffPlanBinding: ActivityMigrateTariffPlanBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityMigrateTariffPlanBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_migrate_tariff_plan
        )

        //toolbar
        activityMigrateTariffPlanBinding.toolbar.setTitleTextColor(Color.WHITE)
        activityMigrateTariffPlanBinding.toolbar.setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(activityMigrateTariffPlanBinding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.vector_back_arw_wht)
        }

        //set title
        var endPoint: String? = null
        // A "title" extra takes priority over the default title. It is URL-decoded first, so
        // "Change%20Plan" or "Change+Plan" both become "Change Plan".
        intent?.extras?.let {
            it.getString("title")?.let { str ->
                endPoint = try {
                    URLDecoder.decode(str, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    str
                } catch (e: IllegalArgumentException) {
                    str
                }
            }
        }
        // When no title extra exists, defaultTitle must already hold a value, or the !! throws
        // NullPointerException.
        val toolbarTitle = endPoint
            ?: StringResolver.resolveString(this@MigrateTariffPlanActivity, viewModel.defaultTitle.value!!.b)

        supportActionBar?.title = toolbarTitle

        // Each observer is bound to this activity's lifecycle and is attached before loadPage
        // runs.
        viewModel.screenEvent.observe(this, MigrateTariffObserverD(this))
        viewModel.stateEvent.observe(this, MigrateTariffStateObserver(this))
        viewModel.actionEvent.observe(this, MigrateTariffObserverC(this))
        viewModel.resultEvent.observe(this, MigrateTariffObserverA(this))

        viewModel.loadPage("migrateTariffPlan", intent.extras, false)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            // The cache is invalidated before navigating, so the home screen does not reuse bank
            // profile data from before the plan change.
            R.id.done -> {
                AirtelBankProvider.invalidateBankProfileCache(true)
                AppNavigator.navigate(
                    this@MigrateTariffPlanActivity,
                    DeepLinkUris.buildUri(
                        "home"
                    ), null
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
