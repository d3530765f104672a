/*
 * Lists packs for the number held in a PaymentData in a tabbed pager and turns the chosen pack
 * into a payment request. onCreate reads the intent extras and styles the toolbar and tabs. It
 * then picks PackPagerAdapter or PostpaidPagerAdapter by line of business and calls
 * bindPaymentData with saved or intent-built data. bindPaymentData sends two prepaid requests,
 * whose replies come back to this class's onSuccess and onError, or one postpaid request with its
 * own callback. pendingRequests counts outstanding replies so that the empty dialog and error
 * views wait for the last one.
 */
package com.zalmevex.africa.selfcare.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.zalmevex.africa.selfcare.utils.ValidationUtils
import lib.app.core.common.ui.metrics.BalanceUtils
import app.navigation.AppNavigator
import com.zalmevex.africa.selfcare.payments.constants.Lob
import app.session2.BaseLogoutActivity
import lib.app.core.common.activity.NoPlansClickListener
import lib.app.core.common.activity.NoPlansDismissListener
import lib.app.core.common.activity.PageChangeListener
import lib.app.core.common.adapter.PackPagerAdapter
import lib.app.core.common.adapter.PostpaidPagerAdapter
import lib.app.core.common.util.AmountUtils
import lib.app.core.common.util.DialogUtils
import com.zalmevex.africa.selfcare.utils.PreferenceUtils
import com.zalmevex.africa.selfcare.utils.ResourceUtils
import com.zalmevex.africa.selfcare.utils.SessionUtils
import app.analytics.AnalyticsTracker
import app.util2.DeepLinkUris
import lib.outline.support.generated.CommonHelpers
import butterknife.BindView
import com.zalmevex.africa.selfcare.data.dto.AllPacksDto
import com.zalmevex.africa.selfcare.data.dto.CategorizedPacksDto
import com.zalmevex.africa.selfcare.data.listener.IViewCallback
import com.zalmevex.africa.selfcare.data.provider.AirtelBankProvider
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData
import com.zalmevex.africa.selfcare.feature.roaming.model.BundleDto
import com.zalmevex.africa.selfcare.feature.velmedor.dto.PackDto
import com.zalmevex.africa.selfcare.network.response.ResponseConfig
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar
import com.zalmevex.africa.selfcare.views.misc.PagerSlidingTabStrip
import com.zalmevex.africa.selfcare.views.pager.AirtelPager
import com.fentedex.smartcash.R
import java.util.Locale

open class BrowsePlanActivity : BaseLogoutActivity(), IViewCallback<Any?>, PackPagerAdapter.PackSelectionListener,
    SearchView.OnQueryTextListener, RefreshErrorProgressBar.RefreshListener {

    /**
     * Holds the number, promo and payment fields. The selection handlers fill it in, and
     * onSaveInstanceState stores it so that a recreated activity can rebind it.
     */
    var paymentData: PaymentData? = null

    /**
     * Read from the "p" extra only when no "ft" extra is present; on a first load it is compared
     * with the adapter's entries to choose a tab.
     */
    var preferredPack: String? = null

    /**
     * Set when "ft" equals "Roaming". The postpaid load then jumps to the first roaming bundle,
     * and a postpaid selection takes the pack's msisdn as the number.
     */
    var isRoaming: Boolean = false

    /**
     * Copied into paymentData on selection unless it is null or -1, the default used when reading
     * the extra.
     */
    var favouriteId: Long? = null

    /**
     * Replies still expected, set to 2 for prepaid or 1 for postpaid in bindPaymentData and
     * lowered as replies arrive.
     */
    var pendingRequests: Int = 0

    /**
     * Upper-cased from the "scat" extra; its presence without a "lob" extra makes the line of
     * business prepaid.
     */
    var searchCategory: String? = null

    /**
     * Any non-empty value other than "Postpaid" (case ignored) selects the prepaid adapter and the
     * prepaid requests.
     */
    var lob: String? = null

    var airtelBankProvider = AirtelBankProvider()

    /**
     * Given the SEARCH id and name in onCreate.
     */
    var searchPack: CategorizedPacksDto? = CategorizedPacksDto()

    /**
     * True only on a launch without saved state; it gates the automatic tab selection once packs
     * arrive.
     */
    var firstLoad: Boolean = false


    @BindView
    lateinit var lytPager: LinearLayout

    @BindView
    lateinit var mOffersPager: AirtelPager

    @BindView
    lateinit var mTabs: PagerSlidingTabStrip

    @BindView
    lateinit var mToolbar: Toolbar

    @BindView
    lateinit var mProgress: ProgressBar

    @BindView
    lateinit var mErrorMessage: TextView

    @BindView
    lateinit var refreshErrorView: RefreshErrorProgressBar

    /**
     * Sends two requests with this activity as callback. When paymentData has a promo, it asks for
     * promo packs and promo MAMO; otherwise it asks for the V2 prepaid and MAMO packs. It needs a
     * non-null paymentData.
     */
    fun fetchPacks() {
        if (!TextUtils.isEmpty(paymentData!!.promo)) {
            airtelBankProvider.getPromoPacks(paymentData!!.number, paymentData!!.promo, this)
            airtelBankProvider.getPromoMamo(paymentData!!.number, paymentData!!.promo, this)
            pendingRequests = 2
        } else {
            airtelBankProvider.getPrepaidV2Packs(paymentData!!.number, this)
            airtelBankProvider.getMAMOV2Packs(paymentData!!.number, this)
            pendingRequests = 2
        }
    }

    /**
     * Stores the data, attaches the provider and picks the request type. Prepaid packs are
     * requested when lob is non-empty and not Postpaid. They are also requested when lob is empty
     * or Postpaid but the stored registered number type is not Postpaid. Otherwise postpaid
     * bundles are requested. onCreate applies the same test to pick the adapter, so each reply
     * type meets the matching adapter.
     */
    open fun bindPaymentData(paymentData: PaymentData?) {
        this.paymentData = paymentData
        airtelBankProvider.attach()
        if (!TextUtils.isEmpty(lob) && !lob.equals("Postpaid", true)) {
            fetchPacks()
        } else if (isNotPostpaid()) {
            fetchPacks()
        } else {
            // This request has its own anonymous callback, so its replies never reach the
            // activity's onSuccess or onError.
            airtelBankProvider.getPostpaidPacks(object : IViewCallback<Any?> {
                override fun onSuccess(data: Any?) {
                    // The reply is cast to a list of BundleDto; any other type throws here.
                    val bundles = data as ArrayList<BundleDto>
                    mProgress.visibility = View.GONE
                    mOffersPager.visibility = View.VISIBLE

                    if (refreshErrorView != null) {
                        refreshErrorView!!.visibility = View.GONE
                        refreshErrorView!!.visibility = View.GONE
                    }

                    // An empty list shows the no-plans dialog. Here NoPlansClickListener receives
                    // this anonymous callback, not the activity.
                    if (ValidationUtils.isListEmpty(bundles)) {
                        DialogUtils.showDialog(
                            this@BrowsePlanActivity,
                            ResourceUtils.getString(R.string.no_rel_plans_available),
                            NoPlansClickListener(this)
                        )
                    } else {
                        // New bundles are added to what the adapter already holds, then the pager
                        // and the tab strip are refreshed.
                        if (mOffersPager.adapter is PostpaidPagerAdapter) {
                            val adapter = mOffersPager.adapter as PostpaidPagerAdapter
                            adapter.bundles.addAll(bundles)
                            adapter.notifyDataSetChanged()

                            mTabs.notifyDataSetChanged()
                        }

                        if (firstLoad) {
                            if (mOffersPager.adapter is PostpaidPagerAdapter) {
                                val adapter = mOffersPager.adapter as PostpaidPagerAdapter
                                var position = -1
                                // Only roaming launches choose a tab. For example, with bundle
                                // types Local, Roaming, Roaming the scan stops at index 1. With no
                                // roaming bundle, position stays -1 and the current tab is kept.
                                if (isRoaming) {
                                    // select the first roaming bundle tab
                                    var i = 0
                                    val count = adapter!!.bundles.size - 1
                                    while (i <= count) {
                                        val dto = adapter.bundles[i] as BundleDto
                                        if (dto.bundleType.equals("Roaming", ignoreCase = true)) {
                                            position = i
                                            break
                                        }
                                        ++i
                                    }
                                }
                                if (position != -1) {
                                    mOffersPager.currentItem = position
                                }
                            }
                        }



                    }
                }

                override fun onError(message: String?, errorCode: Int, response: Any?) {
                    val bundles = response as ArrayList<BundleDto>?

                    mProgress.visibility = View.GONE
                    // Code 2 shows the network error view; any other code shows the server
                    // message.
                    if (errorCode == 2) {
                        showNetworkError()
                    } else {
                        showServerError(message)
                    }
                }
            })
            pendingRequests = 1
        }
    }

    /**
     * Compares the stored registered number type with Postpaid, ignoring case. A missing value
     * defaults to an empty string and therefore counts as not postpaid.
     */
    fun isNotPostpaid(): Boolean {
        val lobType = PreferenceUtils.getString("airtelappregisterednumbertypekey", "")
        return !lobType.equals("Postpaid", true)
    }

    /**
     * Lowers the count, and only when it reaches zero with an empty pager shows an error chosen by
     * the last reply's code. For example, with two requests the first failure only brings the
     * count down to 1.
     */
    open fun onRequestDone(message: String?, errorCode: Int) {
        if (--pendingRequests == 0) {
            if (!(mOffersPager.adapter != null && mOffersPager.adapter!!.count != 0)) {
                if (errorCode == 2) {
                    showNetworkError()
                } else {
                    showServerError(message)
                }
            }
        }
    }

    /**
     * Both error views make the refresh view visible; its retry reaches onRetry only while the
     * activity is resumed.
     */
    open fun showNetworkError() {
        refreshErrorView!!.setErrorImage(R.drawable.vector_network_error_icon)
        refreshErrorView!!.setErrorText(ResponseConfig.ResponseError.NO_CONNECTION_ERROR.message)
        refreshErrorView!!.showError()
        refreshErrorView!!.visibility = View.VISIBLE
    }

    /**
     * Unlike the network view, this one also turns off the refresh view's progress before showing
     * the error.
     */
    open fun showServerError(mssg: String?) {
        refreshErrorView!!.setErrorImage(R.drawable.vector_error_icon_server)
        refreshErrorView!!.setErrorText(mssg)
        refreshErrorView!!.showProgress(false)
        refreshErrorView!!.showError()
        refreshErrorView!!.visibility = View.VISIBLE
    }

    /**
     * Fills paymentData for a postpaid bundle purchase: fixed biller code, lob and flow type, plus
     * the pack's display type, price and currency. It then passes paymentData in a Bundle under
     * INTENT_KEY_PAYMENT_DATA to the payment screen. paymentData must be non-null.
     */
    override fun onPostpaidPackSelected(packDto: PackDto) {
        paymentData!!.billerCode = "AIRTELPOSTPAID"
        paymentData!!.lob = Lob.postpaid
        paymentData!!.displayType = packDto.displayType
        paymentData!!.packDto = packDto

        // The pack's price is converted by AmountUtils.toAmount before it is stored as the amount
        // to pay.
        paymentData!!.amount = AmountUtils.toAmount(packDto.price)

        paymentData!!.currency = packDto.currency
        paymentData!!.flowType = "POSTPAID_BUNDLES"
        // The pack's msisdn replaces the number when none is set or when roaming bundles are being
        // browsed.
        if (TextUtils.isEmpty(paymentData!!.number) || isRoaming) {
            paymentData!!.number = packDto.msisdn
        }
        if (favouriteId != null && favouriteId != -1L) {
            paymentData!!.favouriteId = favouriteId
        }

        val bundle = Bundle()
        bundle.putParcelable("INTENT_KEY_PAYMENT_DATA", paymentData)

        // The new payment flow opens the pay_amount deep link. Otherwise a payment module URI is
        // built with addFragment parameters, the slide-in and slide-out animators and the
        // remaining keys set to null. That URI goes through AnalyticsTracker.appendParams before
        // navigating.
        if (SessionUtils.isNewPaymentFlow()) {
            AppNavigator.navigate(this, DeepLinkUris.buildUri("pay_amount"), bundle)
        } else {
            if (TextUtils.isEmpty("payment")) {
                throw IllegalArgumentException("moduleType is null or empty")
            }
            // The animator resource ids are passed as their decimal string form.
            val enterAnimation = R.animator.enter_from_right.toString()
            val exitAnimation = R.animator.exit_to_left.toString()
            val builder = CommonHelpers.newUriBuilder("smartcash", "payment")
            val navigationParams = CommonHelpers.newNavigationBundle("addFragment", null, "atBs", null)
            navigationParams.putString("enA1", enterAnimation)
            navigationParams.putString("exA1", exitAnimation)
            navigationParams.putString("enA2", null)
            navigationParams.putString("exA2", null)
            navigationParams.putString("fc", null)
            navigationParams.putString("ft", null)
            navigationParams.putString("res", null)
            navigationParams.putString("reqc", null)
            navigationParams.putString("resc", null)
            navigationParams.putString("INTENT_KEY_ANIMATE", null)
            navigationParams.putString("INTENT_KEY_MODE", null)
            AnalyticsTracker.appendParams(builder, navigationParams)
            AppNavigator.navigate(this, builder.build(), bundle)
        }
    }

    /**
     * Prepares paymentData from a prepaid pack much like the postpaid path. Unlike that path, it
     * keeps the existing number and lob, saves the pack's currency in preferences under
     * Selectedcurrency and converts the pack with ValidationUtils.convertPack.
     */
    override fun onPrepaidPackSelected(pack: com.zalmevex.africa.selfcare.data.dto.PackDto) {

        PreferenceUtils.putString("Selectedcurrency", pack.currency)
        // Packs reached through search get a readable category name in place of SEARCH before
        // conversion.
        if (pack.categoryName.equals("SEARCH",true))
            pack.categoryName = ResourceUtils.getString(R.string.prepaid_recharge_of)

        paymentData!!.amount = AmountUtils.toAmount(pack.price)
        paymentData!!.packDto = ValidationUtils.convertPack(pack)
        paymentData!!.currency = pack.currency
        paymentData!!.displayType = pack.displayType

        // A Talktime category is a plain recharge; any other category is a bundle purchase.
        if (pack.categoryId.equals("Talktime", ignoreCase = true)) {
            paymentData!!.flowType = "PREPAID_RECHARGE"
        } else {
            paymentData!!.flowType = "PREPAID_BUY_BUNDLES"
        }
        if (favouriteId != null && favouriteId != -1L) {
            paymentData!!.favouriteId = favouriteId
        }

        val bundle = Bundle()
        bundle.putParcelable("INTENT_KEY_PAYMENT_DATA", paymentData)

        if (SessionUtils.isNewPaymentFlow()) {
            bundle.putParcelable("INTENT_KEY_PAYMENT_DATA", paymentData)
            AppNavigator.navigate(this, DeepLinkUris.buildUri("pay_amount"), bundle)
        } else {
            if (TextUtils.isEmpty("payment")) {
                throw IllegalArgumentException("moduleType is null or empty")
            }
            val enterAnimation = R.animator.enter_from_right.toString()
            val exitAnimation = R.animator.exit_to_left.toString()
            val builder = CommonHelpers.newUriBuilder("smartcash", "payment")
            val navigationParams = CommonHelpers.newNavigationBundle("addFragment", null, "atBs", null)
            navigationParams.putString("enA1", enterAnimation)
            navigationParams.putString("exA1", exitAnimation)
            navigationParams.putString("enA2", null)
            navigationParams.putString("exA2", null)
            navigationParams.putString("fc", null)
            navigationParams.putString("ft", null)
            navigationParams.putString("res", null)
            navigationParams.putString("reqc", null)
            navigationParams.putString("resc", null)
            navigationParams.putString("INTENT_KEY_ANIMATE", null)
            navigationParams.putString("INTENT_KEY_MODE", null)
            AnalyticsTracker.appendParams(builder, navigationParams)
            AppNavigator.navigate(this, builder.build(), bundle)
        }
    }

    /**
     * Each text change is forwarded to onQueryTextSubmit. Returning false leaves the search view's
     * default handling in place.
     */
    override fun onQueryTextChange(newText: String): Boolean {
        onQueryTextSubmit(newText)
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    /**
     * Called from the refresh view; rebinding the current data sends the requests again.
     */
    override fun onRetry() {
        if (paymentData != null) {
            bindPaymentData(paymentData!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_fragment_best_offers)

        if (intent.hasExtra("mcrcl")) {
            intent.getStringExtra("mcrcl")
        }

        if (intent.hasExtra("scat")) {
            searchCategory = intent.getStringExtra("scat")!!.toUpperCase(Locale.US)
        }

        // A flow type extra takes priority; the preferred pack extra is read only when "ft" is
        // absent.
        if (intent.hasExtra("ft")) {
            val flowType = intent.getStringExtra("ft")
            if (flowType.equals("Roaming", ignoreCase = true)) {
                this.isRoaming = true
            }
        } else if (intent.hasExtra("p")) {
            preferredPack = intent.getStringExtra("p")
        }

        // A search launch without lob is treated as prepaid. The lob is also written back into the
        // intent, so later reads of the extras see it.
        if (!intent.hasExtra("lob") && !TextUtils.isEmpty(searchCategory)) {
            val prepaid = Lob.prepaid
            intent.putExtra("lob", prepaid.name)
            lob = prepaid.name
        } else {
            lob = intent.getStringExtra("lob")
        }

        if (intent.hasExtra("FAVOURITE_ID")) {
            // -1 marks a missing value, which the selection handlers ignore.
            favouriteId = intent.getLongExtra("FAVOURITE_ID", -1L)
        }

        mToolbar!!.setTitleTextColor(Color.WHITE)
        mToolbar!!.setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(mToolbar)
        supportActionBar!!.r(true)
        supportActionBar!!.x(R.drawable.vector_back_arw_wht)

        mTabs!!.setBackgroundResource(R.color.White)
        mTabs!!.setTabSelectedTextColor(resources.getColor(R.color.tv_color_grey1))
        mTabs!!.setTabUnselectedTextColor(resources.getColor(R.color.tv_color_grey3))
        mTabs!!.setUnderlineHeight(BalanceUtils.toPixels(applicationContext, 1f))
        mTabs!!.setIndicatorColorResource(R.color.Black)
        mTabs!!.setIndicatorHeight(BalanceUtils.toPixels(applicationContext, 4f))
        mTabs!!.setTextSize(12)
        mTabs!!.setAllCaps(false)
        mTabs!!.setSingleLineTabs(true)

        // The pager stays hidden until the first successful reply makes it visible.
        mOffersPager!!.visibility = View.GONE
        mErrorMessage!!.visibility = View.GONE

        searchPack!!.setmCategoryId("SEARCH")
        searchPack!!.setmCategoryName("SEARCH")

        // Same choice as in bindPaymentData, so PackPagerAdapter receives prepaid replies and
        // PostpaidPagerAdapter receives postpaid bundles.
        if (!TextUtils.isEmpty(lob) && !lob.equals("Postpaid", true)) {
            mOffersPager!!.adapter = PackPagerAdapter(
                this,
                supportFragmentManager
            )
        } else if (isNotPostpaid()) {
            mOffersPager!!.adapter = PackPagerAdapter(
                this,
                supportFragmentManager
            )
        } else {
            mOffersPager!!.adapter = PostpaidPagerAdapter(
                this,
                supportFragmentManager
            )
        }

        // The tab strip gets the page listener before it is bound to the pager.
        mTabs!!.setOnPageChangeListener(PageChangeListener(this))
        mTabs!!.setViewPager(mOffersPager)

        // A recreated activity rebinds its saved data and skips the automatic tab selection.
        if (savedInstanceState != null) {
            firstLoad = false
            paymentData = savedInstanceState.getParcelable("INTENT_KEY_PAYMENT_DATA")
            if (paymentData != null) {
                bindPaymentData(paymentData!!)
            }
        } else {
            firstLoad = true
        }

        // With no saved data, the data is built from the intent extras and bound even if the
        // result is null.
        if (paymentData == null) {
            paymentData = ValidationUtils.paymentDataFrom(intent.extras)

            bindPaymentData(paymentData)
        }
    }

    /**
     * Clears the menu and passes the action bar a string based on the line of business. When not
     * postpaid, the MW country code gets its own best-plans string; postpaid gets the add-on packs
     * string. Returning true keeps the cleared menu shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        val actionBar = supportActionBar
        if(isNotPostpaid()) {
            val countryISo = PreferenceUtils.getPreference("CountryCodeIso", "")
            if(countryISo.equals("MW",true))
                actionBar!!.F(getString(R.string.best_plans_mw))
            else
                actionBar!!.F(getString(R.string.best_plans))
        }
        else {
            actionBar!!.F(getString(R.string.add_on_packs))
        }
        actionBar!!.v(false)
        actionBar!!.u(true)
        return true
    }
    override fun onDestroy() {
        super.onDestroy()
        // Detaches the provider that bindPaymentData attached.
        airtelBankProvider.detach()
    }

    /**
     * A failed prepaid request only goes through onRequestDone, which shows an error once no
     * replies remain and the pager is empty.
     */
    override fun onError(message: String?, errorCode: Int, response: Any?) {
        val dto = response as AllPacksDto?
        onRequestDone(message, errorCode)
    }

    override fun onPause() {
        super.onPause()
        // The refresh listener exists only between onResume and onPause, so a retry from the error
        // view reaches onRetry only while resumed.
        refreshErrorView!!.setRefreshListener(null)
    }

    override fun onResume() {
        screenName = "Browse Plan Activity"
        super.onResume()
        refreshErrorView!!.setRefreshListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so that onCreate can rebind it and skip rebuilding it from the extras.
        outState.putParcelable("INTENT_KEY_PAYMENT_DATA", paymentData)
    }

    /**
     * Handles each prepaid reply. It lowers pendingRequests, reveals the pager and merges the
     * categories into the PackPagerAdapter according to packType. A null or empty reply shows the
     * no-plans dialog only when it is the last one and the pager still has no pages.
     */
    override fun onSuccess(data: Any?) {
        val dto = data as AllPacksDto?
        pendingRequests--
        mProgress!!.visibility = View.GONE
        mOffersPager!!.visibility = View.VISIBLE

        if (refreshErrorView != null) {
            refreshErrorView!!.visibility = View.GONE
            refreshErrorView!!.visibility = View.GONE
        }

        if (dto == null || ValidationUtils.isListEmpty(dto.categorizedPackList)) {
            if (pendingRequests == 0 && (mOffersPager!!.adapter == null || mOffersPager!!.adapter!!.count == 0)) {
                DialogUtils.showDialog(
                    this@BrowsePlanActivity,
                    ResourceUtils.getString(R.string.no_rel_plans_available),
                    NoPlansDismissListener(this)
                )
            }
            return
        }

        if (mOffersPager!!.adapter != null) {
            val adapter = mOffersPager!!.adapter as PackPagerAdapter
            val packType = dto.packType
            val categorizedPackList = dto.categorizedPackList

            var handled = false
            when (packType) {
                // For types 1 and 5, each category that has packs is inserted at index 0, so their
                // order ends up reversed. For example, categories A, B and C with packs end up as
                // C, B, A ahead of earlier entries. startPosition is then set to -2.
                1, 5 -> {
                    // categories that have packs are put in front
                    var i = 0
                    val categorizedPackListSize = categorizedPackList!!.size
                    while (i < categorizedPackListSize) {
                        val category = categorizedPackList[i]
                        if (category.havePack()) {
                            adapter.bundles.add(0, category)
                        }
                        i++
                    }

                    adapter.startPosition = -2
                    handled = true
                }
                // Types 2 and 4 go through addPacks without clearing; any other type replaces all
                // bundles.
                2, 4 -> {
                    adapter.addPacks(categorizedPackList)
                    handled = true
                }
            }
            if (!handled) {
                adapter.bundles.clear()
                adapter.addPacks(categorizedPackList)
            }

            // The adapter gets the name of paymentData's lob, or null when either one is missing.
            adapter.lobName =
                if (paymentData != null && paymentData!!.lob != null)
                    paymentData!!.lob!!.name
                else
                    null
        }

        // The pager and the tabs are refreshed after each non-empty reply, so they show what all
        // replies so far have added.
        mOffersPager!!.adapter!!.notifyDataSetChanged()
        mTabs!!.notifyDataSetChanged()

        // On a fresh launch the first tab is selected, or else the tab whose entry equals
        // preferredPack; if no entry equals it, indexOfFirst gives -1 and the current item is kept.
        if (firstLoad) {
            val adapter = mOffersPager!!.adapter as PackPagerAdapter
            // without a preferred pack the first tab stays selected
            var position = if (ValidationUtils.isEmptyList(adapter.bundles)) -1 else 0
            if (position != -1 && !TextUtils.isEmpty(preferredPack)) {
                position = (adapter.bundles as List<Any?>).indexOfFirst { it == preferredPack }
            }

            if (position != -1) {
                mOffersPager!!.currentItem = position
            }
        }
    }

    /**
     * Up navigation uses the back behaviour.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
