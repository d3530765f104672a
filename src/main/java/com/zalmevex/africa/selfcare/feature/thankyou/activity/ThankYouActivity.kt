/*
 * Shows the outcome of a payment. The activity reads the transaction detail from the launching
 * intent, or from saved state when there is no intent, then checks the extras. When the flow is
 * not multi-recipient and an INTENT_SUCCESS extra is present, it hosts a PaymentResultFragment.
 * When extras are missing or invalid, it shows an error snackbar. It also supplies its own Hilt
 * component, building it lazily under a lock, and a view-model factory. On back press it opens the
 * home deep link before the default back handling.
 */
package com.zalmevex.africa.selfcare.feature.thankyou.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.thankyou.dto.TransactionDetail
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ToolbarBinding
import app.util2.DeepLinkUris
import app.resources4.HomeViewModel
import app.navigation.AppNavigator
import app.payment.ui.PaymentResultFragment
import app.session2.BaseLogoutActivity
import app.binding.SnackbarUtils
import app.binding.ViewUtils
import app.notification.ActivityInjector
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.factory.DatabaseViewModelFactory
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class ThankYouActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    // The Hilt activity wiring: ActivityInjector (kind 8) marks the activity injected once its context is
    // available, and the component comes from a lazily built ActivityComponentManager.
    @JvmField
    var injected = false

    private val componentLock = Any()

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        // Registering in init adds the listener before onCreate runs, so injection happens as soon
        // as the context becomes available during super.onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 8))
    }

    override fun generatedComponent(): Any {
        // The volatile field and the second null check under the lock make sure only one
        // ActivityComponentManager is built when two threads call here at once.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // The non-null assertion holds because the field is never set back to null once assigned.
        return componentManager!!.generatedComponent()
    }

    // The result screen's view models (PaymentViewModel, NickNameViewModel) take the app database.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, DatabaseViewModelFactory(this))

    private val viewModel: HomeViewModel by viewModels()
    private lateinit var activityThankYouBinding: ToolbarBinding
    private var transactionDetail: TransactionDetail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityThankYouBinding = DataBindingUtil.setContentView(this, R.layout.activity_thank_you)
        activityThankYouBinding.viewModel = viewModel

        ViewUtils.applyInsets(activityThankYouBinding.root)
        setSupportActionBar(activityThankYouBinding.toolbar)

        supportActionBar?.show()
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)

        // The intent takes priority, so the saved copy is read only when the intent is null; a
        // missing extra leaves transactionDetail null.
        if (intent != null) {
            transactionDetail = intent.getParcelableExtra("paymentResponse")
        } else if (savedInstanceState != null) {
            transactionDetail = savedInstanceState.getParcelable("paymentResponse")
        }

        val bundle = intent.extras
        val res = if (bundle != null) {

            // In the multi-recipient flow, having INTENT_TRANSACTION_DETAILS is enough; nothing is
            // added to the screen and the method returns early.
            if (bundle.getBoolean("INTENT_ALLOW_MULTI_RECIPIENT", false)) {
                if (bundle.get("INTENT_TRANSACTION_DETAILS") != null) {
                    Unit
                } else {
                    SnackbarUtils.showSnackbar(
                        activityThankYouBinding.root,
                        this.getString(R.string.error_something_wrong)
                    )
                }
            } else {
                if (bundle.get("INTENT_SUCCESS") != null) {
                    val fragment: PaymentResultFragment
                    val bundle = intent.extras
                    fragment = PaymentResultFragment()
                    // The fragment gets the same extras as its arguments, so it reads
                    // INTENT_SUCCESS and the other payment keys directly.
                    fragment.arguments = bundle
                    // The fragment is added only on a fresh start, because after recreation the
                    // fragment manager restores the tagged fragment itself. Adding it again would
                    // stack a second copy in the container.
                    if (savedInstanceState == null) this@ThankYouActivity.supportFragmentManager.beginTransaction()
                        .add(R.id.container, fragment, "transactionSuccessFragment").commit()
                    Unit
                } else {
                    SnackbarUtils.showSnackbar(activityThankYouBinding.root, this.getString(R.string.error_something_wrong))
                }
            }
        } else {
            null
        }
        if (res != null) {
            return
        }
        // Reached when there are no extras or the snackbar call above yielded nothing
        SnackbarUtils.showSnackbar(activityThankYouBinding.root, this.getString(R.string.error_something_wrong))
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This uses the same key that onCreate falls back to when the intent is null.
        outState.putParcelable("paymentResponse", transactionDetail)
    }

    override fun onBackPressed() {
        // The home deep link is opened first, so leaving the result screen leads to home before
        // the default back handling finishes this activity.
        AppNavigator.navigate(this, DeepLinkUris.buildUri("home"), null)
        super.onBackPressed()
    }
}
