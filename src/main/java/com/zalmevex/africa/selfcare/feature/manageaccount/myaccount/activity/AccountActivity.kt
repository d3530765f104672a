/*
 * Hosts the account screen. onCreate sets the layout and starts observing the view model's
 * accountDetails() through an AccountObserver. It styles the toolbar with white text and a back
 * arrow, then sets the title from an intent extra or, if that is missing, from the view model. On
 * first creation it navigates to MyAccountFragment inside the frame container and passes along the
 * intent extras. Results from onActivityResult are sent to every attached fragment.
 */
package com.zalmevex.africa.selfcare.feature.manageaccount.myaccount.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.util2.DeepLinkUris
import app.session2.BaseLogoutActivity
import app.core.main.common.manage.account.myaccount.factory.AccountViewModelFactory
import app.core.main.common.manage.account.myaccount.observer.AccountObserver
import app.core.main.common.manage.account.myaccount.viewmodel.AccountViewModel
import app.navigation.AppNavigator
import app.notify.StringResolver
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class AccountActivity : BaseLogoutActivity() {
    private val frameId: Int = R.id.frame
    /**
     * Built lazily on first access in onCreate, once the activity has an applicationContext. The
     * factory supplies the AppDatabase instance.
     */
    private val viewModel: Lazy<AccountViewModel> = lazy {
        ViewModelProvider(viewModelStore, AccountViewModelFactory(AppDatabase.getInstance(applicationContext))).get(AccountViewModel::class.java)
    }
    companion object{
        const val DEFAULT_FLAG=0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)

        // Using the activity as the lifecycle owner means the observer only gets updates while the
        // activity is started and is removed when it is destroyed.
        this.viewModel.value.accountDetails().observe(this, AccountObserver(this))

        this.findViewById<Toolbar>(R.id.top_toolbar).setTitleTextColor(Color.WHITE)
        this.findViewById<Toolbar>(R.id.top_toolbar).setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(this.findViewById(R.id.top_toolbar))
        supportActionBar?.setHomeAsUpIndicator(R.drawable.vector_back_arw_wht)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        // The resolved view-model title is only the fallback passed to applyActionBarTitle.
        val title   = StringResolver.resolve(this, this.viewModel.value.accountDetails().title)
        applyActionBarTitle(title)
        // When the activity is recreated, the FragmentManager restores the fragment on its own, so
        // navigating again would add a second copy.
        if (savedInstanceState == null) AppNavigator.navigate(this, DeepLinkUris.buildTransactUriWithExtras("MyAccountFragment", frameId), intent.extras)

    }

    override fun onResume() {
        // Assigned before super.onResume() so the value is already set when the base class's
        // onResume runs.
        screenName = "MyAccount Screen"
        super.onResume()
    }

    fun applyActionBarTitle(defaultTitle:String?){
        supportActionBar?.apply {
            // If extras exist but have no "title" key, this yields null and defaultTitle is used.
            // A value of "My%20Plan" decodes to "My Plan". A malformed escape such as "50%" throws
            // IllegalArgumentException, and then the raw string is kept.
            val title = if (intent.extras != null) { // A title passed in the intent extras overrides the default one
                intent.extras?.getString("title", null)?.let {
                    try {
                        URLDecoder.decode(it, "UTF-8")
                    } catch (e: UnsupportedEncodingException) {
                        it
                    } catch (e: IllegalArgumentException) {
                        it
                    }
                }
            } else {
                null
            }
                ?: defaultTitle // Use the default title if none was passed
            setTitle(title)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        return when (item.itemId) {
            // The Up arrow behaves the same as the system Back button instead of going to a parent
            // activity.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    public override fun onActivityResult(request: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(request, resultCode, data)
        for (frag in supportFragmentManager.fragments) frag?.onActivityResult(request, resultCode, data) // Forward the result to every attached fragment
    }
}
