/*
 * Activity that hosts a loans flow in a single fragment container. It builds its view model
 * through a factory backed by the app database and attaches three observers to the view model's
 * progress, error and data streams. The toolbar title comes from the intent's "title" extra, or
 * else from the view model's default label, and is also stored on the view model. On first
 * creation it navigates to the vendor list fragment, and the Up button walks back through the
 * fragment back stack before closing the activity.
 */
package com.zalmevex.africa.selfcare.feature.amloans.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.session2.BaseLogoutActivity
import app.util2.DeepLinkUris
import app.databinding.ActivityAmLoansBinding
import app.feature.amloans.factory.AmLoansViewModelFactory
import app.feature.amloans.observer.DataEventObserver
import app.feature.amloans.observer.ErrorEventObserver
import app.feature.amloans.observer.ProgressStateObserver
import app.feature.amloans.viewmodel.AmLoansViewModel
import app.navigation.AppNavigator
import app.notify.StringResolver
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.fentedex.smartcash.R
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class AmLoansActivity : BaseLogoutActivity() {

    lateinit var viewBinding: ActivityAmLoansBinding

    /**
     * Lazy, so applicationContext is read only when the view model is first requested in onCreate,
     * after the activity is attached.
     */
    private val repositoryFactory by lazy {
        AmLoansViewModelFactory(AppDatabase.getInstance(applicationContext))
    }

    /**
     * ViewModelProvider keeps this instance across configuration changes, so the view model's
     * state outlives a rotation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, repositoryFactory).get(AmLoansViewModel::class.java)
    }

    fun getLoansViewModel(): AmLoansViewModel {
        return viewModel
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_am_loans)

        // The activity is the lifecycle owner, so observers receive updates only while it is
        // started and are dropped on destroy.
        getLoansViewModel().progressState.observe(this, ProgressStateObserver(this))
        getLoansViewModel().errorEvent.observe(this, ErrorEventObserver(this))
        getLoansViewModel().dataEvent.observe(this, DataEventObserver(this))

        val toolbar = viewBinding.toolbar
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        toolbar.setTitleTextColor(-1)
        toolbar.setSubtitleTextColor(-1)

        setSupportActionBar(toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.vector_back_arw_wht)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Use the title passed in the intent, else the view model's default title
        val extras = intent.extras
        val title = extras?.getString("title", null)
        if (title != null) {
            var titleStr: String = title
            // Decodes an encoded title, e.g. "Quick%20Loans" becomes "Quick Loans". '+' also turns
            // into a space. On a malformed escape the raw title is kept.
            try {
                titleStr = URLDecoder.decode(title, "UTF-8")
            } catch (ignored: UnsupportedEncodingException) {

            } catch (ignored: IllegalArgumentException) {

            }
            getLoansViewModel().screenTitle = titleStr
            supportActionBar?.title = titleStr
        } else {
            getLoansViewModel().screenTitle = StringResolver.getLocalizedString(this, getLoansViewModel().getLabels().defaultTitle)
            supportActionBar?.title = StringResolver.getLocalizedString(this, getLoansViewModel().getLabels().defaultTitle)
        }


        // Runs only on first creation, because after recreation the fragment manager restores the
        // fragment itself and navigating again would add a second copy. The intent extras are
        // forwarded to the fragment.
        if (savedInstanceState == null) AppNavigator.navigate(this,DeepLinkUris.buildTransactUriWithExtras("AmLoansVendorListFragment", viewBinding.fragmentContainer.id,intent.extras,false),null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up pops one fragment while any are on the back stack and finishes only when none remain.
        // It returns true to consume the event.
        if (item.itemId == android.R.id.home) {
            val supportFragmentManager = supportFragmentManager
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
