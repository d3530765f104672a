/*
 * Hosts the transaction reversals screen: it sets a data-bound layout, places the reversals
 * fragment into its container on first creation only, and picks a toolbar title. It also observes
 * reversal status and errors from the rates view model. The transaction view model comes from a
 * factory that wraps the app database. Up navigation pops the fragment back stack, or finishes the
 * activity when the stack is empty.
 */
package com.zalmevex.africa.selfcare.feature.reversals.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.util2.DeepLinkUris
import app.session2.BaseLogoutActivity
import app.common.module.core.databinding.ActivityTransactionReversalBinding
import app.common.module.core.feature.rates.viewmodel.RatesViewModel
import app.common.module.core.feature.reversal.factory.ReversalViewModelFactory
import app.common.module.core.feature.reversal.observer.ReversalErrorObserver
import app.common.module.core.feature.reversal.observer.ReversalStatusObserver
import app.common.module.core.feature.reversal.viewmodel.TransactionViewModel
import app.navigation.AppNavigator
import app.notify.StringResolver
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class TransactionReversalActivity : BaseLogoutActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    private lateinit var binding: ActivityTransactionReversalBinding
    /**
     * Lazy, so applicationContext is read only when the view model is first requested, not during
     * field initialisation. The factory is built at most once.
     */
    private val reversalFactory: kotlin.Lazy<ReversalViewModelFactory> =
        lazy { ReversalViewModelFactory(AppDatabase.getInstance(applicationContext)) }
    private val transactionViewModel: TransactionViewModel by viewModels { reversalFactory.value }
    private val reversalViewModel: RatesViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_reversal)
        // Runs only on fresh creation. After recreation the fragment manager restores the fragment
        // already in the container, so navigating again would stack a second copy.
        if (savedInstanceState == null) AppNavigator.navigate(
            this,
            DeepLinkUris.buildTransactUriWithExtras("AMReversalsFragment", binding.fragmentContainer.id, null, false),
            null
        )
        val metadataTitle = intent.extras?.getString("title", null)
        metadataTitle?.let {
            // Decodes a URL-encoded title, e.g. "My+Reversals" becomes "My Reversals" and "%26"
            // becomes "&". A malformed escape throws IllegalArgumentException, and the raw string
            // is kept.
            val decodedTitle = try { URLDecoder.decode(metadataTitle, "UTF-8") } catch (e : UnsupportedEncodingException) { it } catch (e : IllegalArgumentException) { it }
            binding.toolbar.title = decodedTitle
        } ?: kotlin.run {
            // No title passed in, use the one held by the view model
            binding.toolbar.title =
                StringResolver.getTitleText(this, transactionViewModel.walletState.get())
        }
        binding.toolbar.setTitleTextColor(Color.WHITE)
        binding.toolbar.setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.vector_back_arw_wht)
        // Status and error observers are attached to the rates view model, and both use this
        // activity as lifecycle owner.
        reversalViewModel.run {
            reversalStatus.observe(this@TransactionReversalActivity, ReversalStatusObserver(this@TransactionReversalActivity))
            errorResult.observe(this@TransactionReversalActivity, ReversalErrorObserver(this@TransactionReversalActivity))
        }
    }

    /**
     * Up pops one back-stack entry if there is any, otherwise finishes, and returns true as
     * handled. The toolbar title is left unchanged. Other items go to the base handler.
     */
    override fun onOptionsItemSelected(item: MenuItem) = if (item.itemId == android.R.id.home) {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
        true
    } else {
        super.onOptionsItemSelected(item)
    }
}
