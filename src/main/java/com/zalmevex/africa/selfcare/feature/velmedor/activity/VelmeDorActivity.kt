/*
 * Hosts a data-bound pager of category tabs, all driven by one lazily created view model. onCreate
 * copies intent extras into that view model and picks the best-plans text by the stored country
 * code. It then submits an order and registers observers for the view model's states. After that
 * it sets up the toolbar and the tab pager. onReady reveals the content and submits again. The
 * activity is the progress bar's refresh listener only between onResume and onPause.
 */
package com.zalmevex.africa.selfcare.feature.velmedor.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.avatar.TypefaceCallback
import app.notify.StringResolver
import app.resources.VelmeDorViewModel
import app.databinding.PagerTabsBinding
import app.network3.BundleSelectionBinder
import app.velmedor.ui.BaseAppActivity
import app.velmedor.ui.VelmeDorObserver
import app.velmedor.ui.VelmeDorViewModelProvider
import androidx.databinding.DataBindingUtil
import binding.ObservableValue
import dynamicview.ViewStateObserver
import resources.ColorResolver
import velmedor.adapter.CategoryPagerAdapter
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.SubscriptionType
import com.zalmevex.africa.selfcare.utils.PaymentDataBundles
import java.util.Locale

class VelmeDorActivity: BaseAppActivity(), TypefaceCallback {

    lateinit var viewBinding: PagerTabsBinding
    lateinit var tabsAdapter: CategoryPagerAdapter
    /**
     * Provider index 1 yields the factory (with the app's database) that index 0, the view model
     * reached through getViewModel(), is created by.
     */
    val viewModelFactory by lazy(VelmeDorViewModelProvider(this, 1))
    /**
     * Every use in this class goes through the cast in getViewModel(), never through this field
     * directly.
     */
    private val velmeDorViewModel by lazy(VelmeDorViewModelProvider(this, 0))
    /**
     * Up navigation behaves like the back button and always reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Lazy delegation means each call returns the same instance, so the many calls in onCreate all
     * act on one view model.
     */
    fun getViewModel(): VelmeDorViewModel {
        return velmeDorViewModel as VelmeDorViewModel
    }

    /**
     * The visibility switch is skipped when the binding has no content layout, but the order is
     * still submitted again.
     */
    override fun onReady() {
        val progressBar = viewBinding.progressBar
        val contentLayout = viewBinding.contentLayout
        if (contentLayout != null) {
            contentLayout.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
        getViewModel().submitOrder()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before any viewBinding use below, and before onReady,
        // onPause or onResume read it.
        viewBinding = DataBindingUtil.setContentView(this, R.layout.pager_tabs)
        viewBinding.viewModel = getViewModel()
        // Throws if the value of prepaidRechargeOfText is null or is not an ObservableValue.
        getViewModel().noMsisdnLabel =
            StringResolver.getString(this, (getViewModel().prepaidRechargeOfText.value as ObservableValue<*>).get())
        // Extras are optional. Without them these view-model fields are not set here, and each
        // getString default applies when its key is missing or maps to null.
        intent.extras?.let {
            // Uppercasing with Locale.US turns "ng" into "NG" whatever the device locale is.
            getViewModel().circleCode = it.getString("scat", "")?.uppercase(Locale.US)
            getViewModel().packId = it.getString("p", "")
            getViewModel().bundleId = it.getString("n", AppUtils.getRegisteredNumber())
            getViewModel().subscriberMsisdn = it.getString("phnumber", "")
            getViewModel().biller = it.getParcelable<Biller>("billerData")
            // -1 stands for no favourite when the extra is absent.
            getViewModel().favouriteId = it.getLong("FAVOURITE_ID", -1L)
            val paymentModel = PaymentDataBundles.toPaymentData(it)
            getViewModel().paymentData = paymentModel

        }
        val countryCode = PrefUtils.getDefaultPreference("CountryCodeIso", "")
        // "mw" also matches because case is ignored; any other code, including an empty stored
        // one, gets the generic best-plans text.
        val isMalawi = countryCode.equals("MW", ignoreCase = true)
        if (isMalawi) {
            getViewModel().bestPlansEvent.value = (getViewModel().bestPlansMwText.value as ObservableValue<*>).get()
        } else {
            getViewModel().bestPlansEvent.value = (getViewModel().bestPlansText.value as ObservableValue<*>).get()
        }

        // This runs once at creation, and onReady runs it again.
        getViewModel().submitOrder()

        // These seven states share VelmeDorObserver and are told apart only by the index argument,
        // 0 to 6, in registration order.
        getViewModel().dialogState.observe(this, VelmeDorObserver(this, 0))
        getViewModel().autoRenewState.observe(this, VelmeDorObserver(this, 1))
        getViewModel().navigationState.observe(this, VelmeDorObserver(this, 2))
        getViewModel().bestPlansEvent.observe(this, VelmeDorObserver(this, 3))
        getViewModel().purchaseState.observe(this, VelmeDorObserver(this, 4))
        getViewModel().messageState.observe(this, VelmeDorObserver(this, 5))
        getViewModel().errorState.observe(this, VelmeDorObserver(this, 6))
        // The last two states use ViewStateObserver with indices 8 and 9; no index 7 is registered
        // in this method.
        getViewModel().resultStateLive.observe(this, ViewStateObserver(8))
        getViewModel().packSelectedLive.observe(this, ViewStateObserver(9))

        // The dialog title and message are resolved to plain strings here, before they are passed
        // with the view model.
        BundleSelectionBinder.bind(
            this,
            getViewModel(),
            StringResolver.getString(this, getViewModel().getDialogTitleText().get()),
            StringResolver.getString(this, getViewModel().getDialogMessageText().get())
        )

        viewBinding.toolbar.setTitleTextColor(Color.WHITE)
        viewBinding.toolbar.setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // The title is hidden and cleared, and the up button gets no content description, so the
        // back arrow is the only toolbar content set here.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setTitle("")
        supportActionBar?.setHomeActionContentDescription(null as CharSequence?)
        // The adapter starts with an empty page list, so the tab strip has no tabs until that list
        // is filled.
        tabsAdapter =
            CategoryPagerAdapter(
                supportFragmentManager,
                SubscriptionType.PREPAID.getLobDisplayName(),
                ArrayList()
            )
        viewBinding.tabLayout.setBackgroundColor(ColorResolver.getColor(this, R.color.blue1_color))
        viewBinding.viewPager.setAdapter(tabsAdapter)
        // This must follow setAdapter so that the tab layout builds its tabs from this adapter.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.viewPager)
        // The screen-view event is logged on every onCreate, recreations included.
        AnalyticsUtils.logEvents(
            "buy_bundles_selection_screen_view",
            "FIREBASE"
        )

    }

    override fun onPause() {
        super.onPause()
        // Clearing the listener here and setting it in onResume keeps the progress bar from
        // calling back into a paused activity.
        viewBinding.progressBar.setRefreshListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewBinding.progressBar.setRefreshListener(this)
    }
    companion object{
        const val INITIAL_TAB_POSITION = 0
    }
}
