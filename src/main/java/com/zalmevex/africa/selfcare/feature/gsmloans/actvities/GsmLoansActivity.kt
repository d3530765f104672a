/*
 * Hosts the loans screen: it inflates a data-bound layout, wires a GsmLoansViewModel built from a
 * database-backed repository, and registers five observers that react to the view model's LiveData
 * streams. onCreate sets up the toolbar, works out a title from the launching intent or the
 * session, pushes that title into thirdLiveData, then asks the view model to show the vendor list
 * fragment with the intent extras. The options menu and home-arrow handling are kept separate from
 * that setup.
 */
package com.zalmevex.africa.selfcare.feature.gsmloans.actvities

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import app.session2.BaseLogoutActivity
import selfcare.app.databinding.GsmLoansActivityBinding
import selfcare.app.feature.gsmloans.data.GsmLoansRepository
import selfcare.app.feature.gsmloans.observer.GsmLoansErrorObserver
import selfcare.app.feature.gsmloans.observer.GsmLoansFirstObserver
import selfcare.app.feature.gsmloans.observer.GsmLoansObserver
import selfcare.app.feature.gsmloans.observer.GsmLoansSecondObserver
import selfcare.app.feature.gsmloans.observer.GsmLoansThirdObserver
import selfcare.app.feature.gsmloans.viewmodel.GsmLoansViewModel
import app.notify.StringResolver
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class GsmLoansActivity: BaseLogoutActivity() {
    private lateinit var mBinding: GsmLoansActivityBinding
    /**
     * Read only in onCreateOptionsMenu; when false, no perks menu is inflated.
     */
    var showPerksMenu: Boolean = false

    // Serves as the ViewModel factory for GsmLoansViewModel
    private val repository = lazy {
        // Passed to ViewModelProvider as its factory, so the database instance is only opened when
        // the view model is first requested.
        GsmLoansRepository(AppDatabase.getInstance(applicationContext))
    }
    private val viewModel = lazy {
            ViewModelProvider(this, repository.value)[GsmLoansViewModel::class.java]
    }

    /**
     * Calling this forces both lazy values, so it must not run before the activity has an
     * application context.
     */
    fun getViewModel() = viewModel.value

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_gsm_loans)
        mBinding.viewModel = getViewModel()
        // Each observer receives this activity, and every subscription is bound to this activity's
        // lifecycle.
        viewModel.value.apply {
            firstLiveData.observe(this@GsmLoansActivity, GsmLoansFirstObserver(this@GsmLoansActivity))
            secondLiveData.observe(this@GsmLoansActivity, GsmLoansSecondObserver(this@GsmLoansActivity))
            thirdLiveData.observe(this@GsmLoansActivity, GsmLoansThirdObserver(this@GsmLoansActivity))
            errorLiveData.observe(this@GsmLoansActivity, GsmLoansErrorObserver(this@GsmLoansActivity))
            observerLiveData.observe(this@GsmLoansActivity, GsmLoansObserver(this@GsmLoansActivity))
        }
        mBinding.toolbar.setTitleTextColor(Color.WHITE)
        mBinding.toolbar.setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(mBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.vector_back_arw_wht)
        // A URL-encoded title such as "My%20Loans" becomes "My Loans"; on a decoding error the raw
        // extra is kept unchanged.
        var title = intent?.extras?.getString("title")
        title?.let {
            try {
                title = URLDecoder.decode(it, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
            } catch (e: IllegalArgumentException) {
            }
        }
        // Used when no title extra was passed; the title then comes from resolving the session
        // name.
        if (title == null) {
            title = StringResolver.resolve(this, viewModel.value.session.name)
        }
        // Sets the resolved title as the value of thirdLiveData, which GsmLoansThirdObserver
        // watches.
        viewModel.value.thirdLiveData.value = title

        viewModel.value.showFragment("vendorListFragment", intent.extras, false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (showPerksMenu) {
            val inflater = menuInflater
            inflater.inflate(R.menu.menu_airtel_perks, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves exactly like the system back action.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
