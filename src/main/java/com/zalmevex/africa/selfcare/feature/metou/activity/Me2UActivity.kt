/*
 * Hosts the Me2U screen. It builds its view model through a repository backed by the app database
 * and ties five LiveData streams to observers that each receive this activity. It sets up a white
 * toolbar titled from the intent or the view model, and copies the number and tab id from the
 * intent into the view model. On first creation only, it loads Me2UTabFragment into its container
 * through a deep link.
 */
package com.zalmevex.africa.selfcare.feature.metou.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.util2.DeepLinkUris
import app.session2.BaseLogoutActivity
import app.databinding.Me2UActivityBinding
import app.feature.metou.factory.Me2URepository
import app.feature.metou.observer.Me2UErrorObserver
import app.feature.metou.observer.Me2UQueryObserver
import app.feature.metou.observer.Me2UStatusObserver
import app.feature.metou.observer.Me2UTabObserver
import app.feature.metou.observer.Me2UTransactionObserver
import app.feature.metou.viewmodel.Me2UViewModel
import app.navigation.AppNavigator
import com.zalmevex.africa.selfcare.utils.AccountUtils
import app.notify.StringResolver
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class Me2UActivity : BaseLogoutActivity() {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: Me2UActivityBinding
    /**
     * Built on first access, which happens when viewModel is first read in onCreate.
     */
    private val repository: Me2URepository by lazy {
        Me2URepository(AppDatabase.getInstance(applicationContext))
    }
    // The repository doubles as the view model factory
    val viewModel: Me2UViewModel by lazy {
        ViewModelProvider(this, repository).get(Me2UViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_me_to_u)
        // Observing with this activity as owner means updates reach each observer only while the
        // screen is at least started.
        viewModel.queryData.observe(this, Me2UQueryObserver(this))
        viewModel.statusData.observe(this, Me2UStatusObserver(this))
        viewModel.transactionData.observe(this, Me2UTransactionObserver(this))
        viewModel.errorData.observe(this, Me2UErrorObserver(this))
        viewModel.tabData.observe(this, Me2UTabObserver(this))
        val toolbar = viewBinding.toolbar
        toolbar.setTitleTextColor(Color.WHITE)
        toolbar.setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(toolbar)
        supportActionBar?.x(R.drawable.vector_back_arw_wht)
        // The title extra may arrive URL-encoded; if UTF-8 is reported unsupported or the text
        // cannot be decoded, the raw string is shown instead.
        val title = intent.extras?.getString("title", null)?.run {
            try {
                URLDecoder.decode(this, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                this
            } catch (e: IllegalArgumentException) {
                this
            }
        }

        // Without a title extra, the view model's title text is resolved against this activity
        // instead.
        if (title != null)
            supportActionBar?.F(title)
        else
            supportActionBar?.F(StringResolver.resolveText(this, viewModel.titleText.b))
        // Falls back to the registered account number when the intent carries no "n" extra.
        viewModel.msisdn = intent.getStringExtra("n") ?: AccountUtils.getRegisteredNumber()
        viewModel.selectedTabId = intent.getStringExtra("tab") ?: ""
        // Skipped on recreation, when the fragments already shown are restored by the framework,
        // so the tab fragment is not added a second time; all intent extras are passed along.
        if (savedInstanceState == null) AppNavigator.navigate(
            this,
            DeepLinkUris.buildTransactUriWithExtras(
                "Me2UTabFragment",
                viewBinding.fragmentContainer.id,
                intent.extras,
                false
            ),
            null
        )
    }

    /**
     * The home item is always consumed and returns true, whichever branch runs; any other item
     * goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (supportFragmentManager.K() > 0) {
                supportFragmentManager.a0()
            } else finish()
        } else return super.onOptionsItemSelected(item)
        return true
    }

    companion object {
        const val INITIAL_FLAG = 0
    }
}
