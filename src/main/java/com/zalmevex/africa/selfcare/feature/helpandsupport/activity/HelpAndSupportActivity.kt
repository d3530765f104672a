/*
 * Help and support screen that sets up a white-titled toolbar with an up arrow and adds
 * HelpAndSupportHomeFragment into help_and_support_container on first creation.
 * SupportTitleViewModel then drives the action bar title and subtitle through LiveData observers.
 * Up navigation pops the fragment back stack before finishing.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.network3.BundleSelectionBinder
import com.zalmevex.africa.selfcare.R
import app.databinding.ToolbarBinding
import app.util2.DeepLinkUris
import app.navigation.AppNavigator
import app.ui.base.BaseActivity
import app.notify.resolve
import helpandsupport.viewmodel.SupportTitleViewModel

class HelpAndSupportActivity : BaseActivity() {
    /**
     * Fetched lazily from an activity-scoped ViewModelProvider, so the same instance survives
     * configuration changes.
     */
    private val viewModel: SupportTitleViewModel by lazy { ViewModelProvider(this)[SupportTitleViewModel::class.java] }
    private val headerViewModel: SupportTitleViewModel by lazy { ViewModelProvider(this)[SupportTitleViewModel::class.java] }
    private lateinit var activityHelpAndSupportBinding: ToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        activityHelpAndSupportBinding = DataBindingUtil.setContentView(this, R.layout.toolbar)
        activityHelpAndSupportBinding.viewModel = viewModel
        activityHelpAndSupportBinding.toolbar.setTitleTextColor(Color.WHITE)
        setSupportActionBar(activityHelpAndSupportBinding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Only on first creation; after recreation the restored fragment is kept and no second one
        // is added.
        if (savedInstanceState == null) AppNavigator.navigate(
            this,
            DeepLinkUris.buildTransactUriWithExtras(
                "HelpAndSupportHomeFragment",
                R.id.help_and_support_container,
                intent.extras,
                false
            ),
            null
        )

        viewModel.title.observe(this) { supportActionBar!!.title = it }
        // subTitle and subTitleLiveData both write the subtitle, so whichever emits last is shown.
        viewModel.subTitle.observe(this) { supportActionBar!!.subtitle = it }
        viewModel.subTitleLiveData.observe(this) { supportActionBar!!.subtitle = it }
        // loading and errorMessage are read once here, so later changes to them are not passed to
        // this binding.
        BundleSelectionBinder.bind(
            this,
            viewModel,
            resolve(this, viewModel.loading.value),
            resolve(this, viewModel.errorMessage.value)
        )
    }

    /**
     * Pops one back-stack entry if present, otherwise finishes.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                if (supportFragmentManager.backStackEntryCount > 0)
                    supportFragmentManager.popBackStack()
                else finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
