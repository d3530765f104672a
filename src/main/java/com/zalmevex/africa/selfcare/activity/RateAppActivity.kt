/*
 * Decides which rating UI to show when the screen opens, using a rating saved in preferences and
 * the intent's "transaction_status" extra. A saved rating, meaning any value other than "0",
 * replaces the status. If a value is present, the screen navigates to the rating feedback
 * destination with the intent's extras plus "rating". If no value is present, it opens a
 * RatingFragment dialog whose status is "global". The class supplies its own Hilt component and
 * view-model factory, building the component manager once and only on first use.
 */
package com.zalmevex.africa.selfcare.activity

import android.os.Bundle
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import app.util2.DeepLinkUris
import app.navigation.AppNavigator
import app.rating.RatingFragment
import app.session2.BaseLogoutActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Activity is used to show rating view.
 */
@AndroidEntryPoint
class RateAppActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    // The Hilt activity wiring, as the other screens have it: BaseLogoutActivity's
    // LogoutRepositoryViewModel is made by Hilt's view-model factory, which needs the component.
    private val componentLock = Any()

    /**
     * Volatile means a manager stored under the lock is seen by threads that check it without
     * taking the lock.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    /**
     * Uses double-checked locking. The first null check skips the lock once the manager exists.
     * The second check, inside the lock, keeps two racing threads from each creating a manager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Wraps the default factory so view models can be created by Hilt. Any other model falls back
     * to super's factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_rate_app)
        var intent = getIntent()
        var bundle: Bundle? = intent.getExtras()
        // "0" is the default when nothing is stored, and the check below treats it as no rating.
        var rating = PrefUtils.getDefaultString("rating", "0")

        var value1 = bundle?.getString("transaction_status")

        // A saved rating replaces the status. For example, rating "4" with status "failed" makes
        // value1 "4" and puts rating=4 into the bundle.
        if (!rating.equals("0", ignoreCase = true)) {
            // An intent with no extras still needs a bundle to carry the rating.
            if (bundle == null) bundle = Bundle()
            bundle.putString("rating", rating)
            value1 = rating
        }

        // Navigation runs only on a fresh start, so recreating the activity does not open the
        // feedback destination again.
        if (StringUtils.isNullOrEmpty(value1)) {
            val args = Bundle()
            args.putString("transaction_status", "global")
            val ratingFragment = RatingFragment()
            ratingFragment.setArguments(args)
            ratingFragment.show(getSupportFragmentManager(), "RateUsNewFragment")
        } else
            if (savedInstanceState == null) AppNavigator.navigate(
                this@RateAppActivity,
                DeepLinkUris.buildTransactUri(
                    R.id.ratingFeedbackFragment,
                    "RateAppFeedback"
                ), bundle
            )

    }


    override fun onResume() {
        super.onResume()
    }


}
