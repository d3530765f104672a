/*
 * Runs the home screen: a bottom navigation bar whose tabs are built at runtime from the app
 * config JSON stored in preferences, plus a container that holds the home and profile fragments.
 * onCreate must call initInjection first, then inflate the layout and build the tabs, and only
 * then attach the selection listener and restore the selected tab. selectedItemId holds the tab
 * whose fragment is shown at start, selectedTabId holds the tab whose icon is drawn selected, and
 * tabIconUrls holds the icon URLs that selectTab swaps between. Fragments are looked up by their
 * class-name tag first, so after recreation the restored instances are reused rather than added
 * again.
 */
package com.zalmevex.africa.selfcare.presentation.home.activity

import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.network3.BundleSelectionBinder
import androidx.databinding.DataBindingUtil
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.AppConfigResponse
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.NewHomeActivityViewModel
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging
import com.webengage.sdk.android.WebEngage
import dagger.hilt.internal.GeneratedComponentManager
import app.bundle.CaseConsumer
import app.databinding.HomeBindingBase
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import app.home.ui.FcmTokenListener
import app.home.ui.MenuIconTarget
import com.bumptech.glide.RequestManager
import app.notification.ActivityInjector
import com.google.gson.Gson
import app.fragment.ProfileFragment
import app.fragment.HomeFragment
import app.session2.BaseLogoutActivity
import app.notify.StringResolver
import app.payment.deeplink.TransferViewModel
import app.wellanor.ui.WalletCreationSuccessFragment

class NewHomeActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {
    lateinit var viewBinding: HomeBindingBase

    /**
     * Filled by initInjection and cleared in onDestroy; stays null when the application is not a
     * GeneratedComponentManager, so the clear is skipped.
     */
    var bundleSelectionBinding: SavedStateHandleHolder? = null

    /**
     * The component manager, created lazily under [lock].
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null

    /**
     * The lock for singleton creation of the [ActivityComponentManager].
     */
    val lock = Any()

    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityInjector(this, 13))
    }

    val viewModel: NewHomeActivityViewModel by viewModels()

    /**
     * A value of -1 means no tab has claimed the visible fragment yet; the first "home" or "more"
     * entry in the config sets it, and a back press returns the bar to it.
     */
    var selectedItemId: Int = -1

    /**
     * The lazy instance is built only when the homeFragment getter finds no fragment under the
     * HomeFragment tag.
     */
    val homeFragmentLazy =
        lazy { HomeFragment() }
    val moreFragmentLazy =
        lazy { ProfileFragment() }

    /**
     * Reads homeFragmentLazy through the getter, so that field must stay declared above this one.
     * This also builds HomeFragment when the activity is constructed.
     */
    var currentFragment: Fragment =
        homeFragment

    /**
     * Set only when the config's first entry is a known tab; otherwise it stays -1 until selectTab
     * runs.
     */
    var selectedTabId: Int = -1
    /**
     * Keys take the form "<id> selected" or "<id> unselected", for example "1003 unselected"; a
     * missing key yields a null URL.
     */
    val tabIconUrls = LinkedHashMap<String, String?>()

    val transferViewModel: TransferViewModel by viewModels()
    /** The bill-pay state shared with the home's fragments (the e-mail prompt hides its upgrade prompt). */
    val billPaySharedViewModel: com.zalmevex.africa.selfcare.presentation.home.viewmodel.BillPaySharedViewModel by viewModels()

    /**
     * After recreation the FragmentManager restores added fragments under their tags, so this
     * lookup returns that instance and the lazy one is never built. The tag matches the
     * javaClass.simpleName used when the fragment is added.
     */
    val homeFragment: Fragment
        get() = supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) ?: homeFragmentLazy.value

    /**
     * The cast is to a nullable type, so a missing tag falls back to the lazy instance, while a
     * fragment of another type under this tag would throw ClassCastException.
     */
    val moreFragment: ProfileFragment
        get() = supportFragmentManager.findFragmentByTag(ProfileFragment::class.java.simpleName) as ProfileFragment? ?: moreFragmentLazy.value

    fun componentManager(): ActivityComponentManager {
        if (this.componentManager == null) {
            synchronized(this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = ActivityComponentManager(this)
                }
            }
        }
        return this.componentManager!!
    }

    /**
     * Calls super.onCreate itself, so it must be the first step of onCreate. The holder's creation
     * extras are set only when it is invalid, and the holder is cleared again in onDestroy.
     */
    fun initInjection(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is set up only when the application supplies the component; otherwise
        // bundleSelectionBinding stays null.
        if (application is GeneratedComponentManager<*>) {
            val delegate = componentManager().savedStateHandleHolder
            bundleSelectionBinding = delegate
            if (delegate.isInvalid) {
                delegate.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Shows the wallet dialog only when the stored wallet type is non-blank and the application
     * status is none of the four listed values. For example, with a wallet type set and status
     * "REJECTED" nothing is shown, while any other status, including a missing one, shows the
     * dialog.
     */
    fun showWalletCreationIfNeeded() {
        val walletType = PrefUtils.getAppString("sc_wallet_type", "")
        if (walletType.isBlank()) return

        val appStatus = PrefUtils.getDefaultString("application_status", "")
        val shouldSkip = listOf(
            "CM_DATA_REVIEW",
            "CM_COMPLIANCE_REVIEW",
            "REJECTED",
            "ADDRESS_VERIFICATION_PENDING"
        ).contains(appStatus)

        if (!shouldSkip) {
            val walletFragment = WalletCreationSuccessFragment()
            walletFragment.show(supportFragmentManager, "WalletCreationSuccessFragment")
        }
    }

    fun restoreSelectedTab() {
        // When selectedItemId is -1 or has no menu item, findItem returns null and the bar is left
        // unchanged, for example when the config had neither a home nor a more tab.
        val item = viewBinding.bottomNavigation.menu.findItem(selectedItemId)

        if (item != null) {
            viewBinding.bottomNavigation.selectedItemId = selectedItemId
        }
    }

    /**
     * While loading, and on failure, the icon shows the given drawable, or ic_home_nav_dark when
     * none is given, as it is in selectTab.
     */
    fun MenuItem.loadTabIcon(url: String?, drawableResId: Int?) {
        // Passing the application context ties the Glide request to the application lifecycle
        // rather than to this activity.
        val glideRequests: RequestManager = Glide.with(App.appContext)
        val glideRequestBuilder = glideRequests.`as`(PictureDrawable::class.java)
            .load(url)
            .placeholder(drawableResId ?: R.drawable.ic_home_nav_dark)
            .error(drawableResId ?: R.drawable.ic_home_nav_dark)

        // Converts 80 dp to pixels: at density 2.0 both width and height are 160.
        val width = (resources.displayMetrics.density * 80).toInt()
        val height = (80 * resources.displayMetrics.density).toInt()
        glideRequestBuilder
            .into(MenuIconTarget(this, width, height))
    }

    fun selectTab(itemId: Int) {
        // When the tab changes, the previous tab's icon goes back to its unselected URL. Going
        // from 1001 to 1004 loads "1001 unselected" and then "1004 selected"; reselecting the same
        // tab only reloads its selected icon.
        if (selectedTabId != itemId) {
            val previousItem = viewBinding.bottomNavigation.menu.findItem(selectedTabId)
            if (previousItem != null) {
                previousItem.loadTabIcon(tabIconUrls["$selectedTabId unselected"], null)
            }
        }

        val item = viewBinding.bottomNavigation.menu.findItem(itemId)
        if (item != null) {
            item.loadTabIcon(tabIconUrls["${item.itemId} selected"], null)
        }

        // Stored after the icons are loaded, so the next call knows which tab to reset.
        selectedTabId = itemId
    }

    /**
     * Returns the generated component.
     */
    override fun generatedComponent(): Any? {
        return componentManager().generatedComponent()
    }

    /**
     * The viewModels() delegates read this property, so every view model here is created through
     * Hilt's activity factory, with the superclass factory passed in as the fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * If the bar shows a tab other than selectedItemId, back returns to that tab instead of
     * leaving, unless nothing is selected (-1). In every case isHomeEnabled is set to true
     * afterwards.
     */
    override fun onBackPressed() {
        val selectedNavigationId = viewBinding.bottomNavigation.selectedItemId
        if (selectedNavigationId != selectedItemId) {
            when (selectedNavigationId) {
                -1 -> super.onBackPressed()
                else -> restoreSelectedTab()
            }
        } else {
            super.onBackPressed()
        }
        viewModel.isHomeEnabled.set(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initInjection(savedInstanceState)
        PrefUtils.putLockScreenBoolean("preference_lock_screen_show", true)
        PrefUtils.putDefaultBoolean("preference_full_login", true, true)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        // Runs only on first creation, so recreation does not show the dialog again; with a null
        // intent the comparison is false.
        if (savedInstanceState == null && intent?.getBooleanExtra("showUpgradeDialog", false) == true) {
            showWalletCreationIfNeeded()
        }
        viewBinding.setViewModel(viewModel)
        AnalyticsUtils.logEvent("home_screen_opened")

        transferViewModel.pairEvents.observe(this, CaseConsumer(this, 6))

        // The error title and message are resolved once here from their current values, not
        // observed.
        BundleSelectionBinder.bind(
            this,
            viewModel,
            StringResolver.resolve(this, viewModel.errorTitle.get()),
            StringResolver.resolve(this, viewModel.errorMessage.get())
        )

        val bottomNavigationView = viewBinding.bottomNavigation
        val menu = bottomNavigationView.menu

        // Gson returns null for an empty stored string, so config is null, no tabs are added,
        // selectedItemId stays -1 and no fragment is committed.
        val config = Gson().fromJson(
            PrefUtils.getDefaultString("AppConfigData", ""),
            AppConfigResponse::class.java
        ) as AppConfigResponse?
        // Tab ids: 1001 home, 1002 scan & pay, 1003 transaction history, 1004 more
        config?.tabbar?.forEachIndexed { index, tabBar ->

            when (Uri.parse(tabBar.uri).authority) {
                "home" -> {
                    val homeTabMenuItem = 1001
                    tabIconUrls["$homeTabMenuItem selected"] = tabBar.svg_url_selected
                    tabIconUrls["$homeTabMenuItem unselected"] = tabBar.svg_url_non_selected
                    val homeMenuItem = menu.add(
                        Menu.NONE,
                        homeTabMenuItem,
                        Menu.NONE,
                        tabBar.title
                    )
                    // Only the entry at index 0 starts with the selected icon and sets
                    // selectedTabId; all other entries start unselected.
                    val iconUrl = if (index == 0) {
                        selectedTabId = homeMenuItem.itemId
                        tabBar.svg_url_selected
                    } else {
                        tabBar.svg_url_non_selected
                    }
                    homeMenuItem.loadTabIcon(iconUrl, R.drawable.ic_bottom_nav_home)
                    // The first of home or more to arrive takes the visible slot. With tabs [home,
                    // scanpay, more], home is added visible and more is added hidden.
                    if (selectedItemId == -1) {
                        selectedItemId = homeTabMenuItem
                        // Skipped after recreation because the FragmentManager restores the
                        // fragment itself.
                        if (savedInstanceState == null) supportFragmentManager.commit {
                            add(
                                R.id.home_container,
                                homeFragment,
                                homeFragment.javaClass.simpleName
                            )
                        }
                    } else {
                        if (savedInstanceState == null) supportFragmentManager.commit {
                            add(
                                R.id.home_container,
                                homeFragment,
                                homeFragment.javaClass.simpleName
                            )
                            // Hidden, so only one fragment in home_container is visible at start.
                            hide(homeFragment)
                        }
                    }
                }
                "scanpay" -> {
                    // This tab adds only a menu item and icons; no fragment is committed for it
                    // here.
                    val scanPayTabMenuItem = 1002
                    tabIconUrls["$scanPayTabMenuItem selected"] = tabBar.svg_url_selected
                    tabIconUrls["$scanPayTabMenuItem unselected"] = tabBar.svg_url_non_selected
                    val scanPayMenuItem = menu.add(
                        Menu.NONE,
                        scanPayTabMenuItem,
                        Menu.NONE,
                        tabBar.title
                    )
                    val iconUrl = if (index == 0) {
                        selectedTabId = scanPayMenuItem.itemId
                        tabBar.svg_url_selected
                    } else {
                        tabBar.svg_url_non_selected
                    }
                    scanPayMenuItem.loadTabIcon(iconUrl, R.drawable.ic_bottom_nav_scanpay)
                }
                "transactionHistory" -> {
                    // Like scanpay, this tab adds only a menu item and icons; no fragment is
                    // committed for it.
                    val transactionHistoryTabMenuItem = 1003
                    tabIconUrls["$transactionHistoryTabMenuItem selected"] = tabBar.svg_url_selected
                    tabIconUrls["$transactionHistoryTabMenuItem unselected"] = tabBar.svg_url_non_selected
                    val transactionHistoryMenuItem = menu.add(
                        Menu.NONE,
                        transactionHistoryTabMenuItem,
                        Menu.NONE,
                        tabBar.title
                    )
                    val iconUrl = if (index == 0) {
                        selectedTabId = transactionHistoryMenuItem.itemId
                        tabBar.svg_url_selected
                    } else {
                        tabBar.svg_url_non_selected
                    }
                    transactionHistoryMenuItem.loadTabIcon(iconUrl, R.drawable.ic_transaction_history)
                }
                "more" -> {
                    val moreTabMenuItem = 1004
                    tabIconUrls["$moreTabMenuItem selected"] = tabBar.svg_url_selected
                    tabIconUrls["$moreTabMenuItem unselected"] = tabBar.svg_url_non_selected
                    val moreMenuItem = menu.add(
                        Menu.NONE,
                        moreTabMenuItem,
                        Menu.NONE,
                        tabBar.title
                    )
                    val iconUrl = if (index == 0) {
                        selectedTabId = moreMenuItem.itemId
                        tabBar.svg_url_selected
                    } else {
                        tabBar.svg_url_non_selected
                    }
                    moreMenuItem.loadTabIcon(iconUrl, R.drawable.ic_bottom_nav_more)
                    // Uses the same rule as home. When more is the first of the two, the profile
                    // fragment is shown and the wallet dialog check also runs.
                    if (selectedItemId == -1) {
                        selectedItemId = moreTabMenuItem
                        if (savedInstanceState == null) supportFragmentManager.commit {
                            add(
                                R.id.home_container,
                                moreFragment,
                                moreFragment.javaClass.simpleName
                            )
                        }
                        if (savedInstanceState == null) showWalletCreationIfNeeded()
                    } else {
                        if (savedInstanceState == null) supportFragmentManager.commit {
                            add(
                                R.id.home_container,
                                moreFragment,
                                moreFragment.javaClass.simpleName
                            )
                            hide(moreFragment)
                        }
                    }
                }
            }
        }
        // Attached only after every item is added, and before restoreSelectedTab, so the restored
        // selection goes through this listener.
        viewBinding.bottomNavigation.setOnItemSelectedListener(FcmTokenListener(this))
        restoreSelectedTab()
        // The token arrives asynchronously and is handed to another FcmTokenListener for this
        // activity.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the holder filled in initInjection, so it no longer holds this activity's extras
        // after destroy.
        bundleSelectionBinding?.clear()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen from another activity reports the
        // navigation again.
        WebEngage.get().analytics().screenNavigated("HOME-SCREEN")
    }
}
