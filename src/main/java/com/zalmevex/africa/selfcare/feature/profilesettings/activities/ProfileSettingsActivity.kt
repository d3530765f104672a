/*
 * Hosts the user profile screen: it sets a data-bound layout, gives it the ProfileViewModel, sets
 * the view model's two security-question flags from one stored preference, and sets up the
 * toolbar. It then registers observers for update and error results before asking the view model
 * to load the profile. Back handling pops one fragment back-stack entry and restores the profile
 * title, or finishes the activity when the stack is empty. The toolbar up button goes through the
 * same back handling. A successful result for the security-question request code sends the
 * returned question on to the wallet account setup deep link.
 */
package com.zalmevex.africa.selfcare.feature.profilesettings.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.util2.DeepLinkUris
import app.session2.BaseLogoutActivity
import app.common.module.core.databinding.ActivityUserProfileBinding
import app.common.module.core.feature.profile.observer.ProfileFieldObserver
import app.common.module.core.feature.profile.observer.ProfileStatusObserver
import app.common.module.core.feature.profile.viewmodel.ProfileViewModel
import app.common.module.core.feature.wallet.flow.FlowType
import app.navigation.AppNavigator
import app.common.module.core.util.AppPreferences
import app.binding.ViewUtils
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.analytics.firebase.FirebaseScreenName
import com.zalmevex.africa.selfcare.analytics.firebase.FirebaseUtil
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.SecurityQuestion
import java.util.Objects

class ProfileSettingsActivity : BaseLogoutActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    private val viewModel: ProfileViewModel by viewModels()
    private lateinit var viewBinding: ActivityUserProfileBinding

    /**
     * Only RESULT_OK is handled. Any other result, or an OK result whose request code is not the
     * resource-defined security-question code, does nothing. When data is null, the "userquesans"
     * entry in the bundle is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode == Activity.RESULT_OK -> when (requestCode) {
                // Show the returned security question in the wallet setup screen
                resources.getInteger(R.integer.request_code_view_security_question) ->
                    AppNavigator.navigate(
                        this, DeepLinkUris.buildUri("wallet_account_setup"),
                        bundleOf(
                            "flow" to FlowType.VIEW_SECURITY_QUESTION.value,
                            "fromuserprofile" to true,
                            "userquesans" to data?.getParcelableExtra<SecurityQuestion>("userquesans")
                        )
                    )
            }
        }
    }

    override fun onBackPressed() {
        // A pushed fragment may have changed the toolbar title, so popping it also resets the
        // title to the profile title. With no entries left, the activity closes instead.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            viewModel.setToolbarTitle(resources.getString(R.string.my_profile))
        } else finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_profile)
        with(
            viewBinding
        ) {
            viewModel = this@ProfileSettingsActivity.viewModel
            // One preference drives both flags, so the security-question feature is shown exactly
            // when it is enabled. When the preference is missing it defaults to false, which hides
            // the feature.
            val securityQuestionsEnabled =
                AppPreferences.getBoolean("showSecurityQuestions", false)
            this@ProfileSettingsActivity.viewModel.securityQuestionsEnabled.set(
                securityQuestionsEnabled
            )
            this@ProfileSettingsActivity.viewModel.securityQuestionsShown.set(
                securityQuestionsEnabled
            )

            // A plain cast, so it throws ClassCastException if the layout's toolbar view is not a
            // Toolbar.
            val toolbar = this.toolbar as Toolbar
            toolbar.setTitleTextColor(ViewUtils.getColor(R.color.white, root))
            toolbar.setSubtitleTextColor(ViewUtils.getColor(R.color.normal_white_F5F5F5, root))
            setSupportActionBar(toolbar)
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowHomeEnabled(true)
                it.setHomeAsUpIndicator(R.drawable.vector_back_arw_wht)
                // A "title" extra from the caller takes priority; without one, the screen uses the
                // profile title.
                it.title =
                    if (this@ProfileSettingsActivity.intent.hasExtra("title")) this@ProfileSettingsActivity.intent.getStringExtra(
                        "title"
                    )
                    else getString(R.string.my_profile)
            }
        }
        // Both observers use this activity as lifecycle owner and are registered before
        // loadProfile, so the outcome of the load reaches them.
        viewModel.updateResult.observe(this, ProfileFieldObserver)
        viewModel.errorResult.observe(this, ProfileStatusObserver(this))
        viewModel.loadProfile()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Makes sure the view model has been created
        Objects.requireNonNull(viewModel)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow reuses onBackPressed, so it pops fragments and resets the title exactly
            // as the back button does.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            // Opens a system chooser for an ACTION_SEND text intent and reports the item as
            // handled.
            R.id.action_share -> {
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/*"
                    putExtra(Intent.EXTRA_TEXT, "")
                }
                startActivity(Intent.createChooser(intent, getString(R.string.share_via)))
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onResume() {
        // The screen name is assigned before the base resume runs. The screen view is logged on
        // every resume, not only on first creation.
        screenName = "User Profile Screen"
        super.onResume()
        FirebaseUtil.logScreenEvent(this, FirebaseScreenName.MyProfile)
    }
}
