/*
 * Hosts the add-account screen: on a fresh start it navigates to "addAccountFragment" inside the
 * fragment container and passes the intent extras on. It takes the toolbar title from a
 * URL-decoded "title" extra, or from the view model's header brand when that extra is missing. The
 * view model is built lazily from a ViewModelFactory over the AppDatabase instance and is kept in
 * the activity's viewModelStore. Results from addAccountResult go to an AddAccountResultObserver
 * built with this activity.
 */
package com.zalmevex.africa.selfcare.feature.addaccount.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar

import app.util2.DeepLinkUris
import app.session2.BaseLogoutActivity
import app.core.common.lib.databinding.AddAccountActivityBinding
import app.core.common.lib.feature.addaccount.factory.ViewModelFactory
import app.core.common.lib.feature.addaccount.observer.AddAccountResultObserver
import app.core.common.lib.feature.addaccount.viewmodel.AddAccountViewModel
import app.navigation.AppNavigator
import app.notify.StringResolver

import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import m.k.f
import m.r.b0
import m.r.d0
import m.r.e0

class AddAccountActivity : BaseLogoutActivity() {
    lateinit var binding: AddAccountActivityBinding
    /**
     * Lazy because applicationContext can only be used once the activity is attached; the first
     * access is binding.vm in onCreate, which runs after super.onCreate.
     */
    val viewModel: AddAccountViewModel by lazy {
        val application = AppDatabase.getInstance(applicationContext)
        val factory = ViewModelFactory(application)
        // Reuse the view model stored under the default key, or create and store a new one
        val store: e0 = viewModelStore
        val canonicalName = AddAccountViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // For this view model the key is
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.core.common.lib.feature.addaccount.viewmodel.AddAccountViewModel".
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        val existing: b0? = store.a[key]
        // If the entry under this key has another type, the code falls through to the create
        // branch, and the new view model replaces that entry.
        if (existing is AddAccountViewModel) {
            val requeryFactory: Any = factory
            if (requeryFactory is d0.e) {
                requeryFactory.b(existing)
            }
            existing
        } else {
            val keyedFactory: Any = factory
            val created: b0 = if (keyedFactory is d0.c) keyedFactory.c(key, AddAccountViewModel::class.java)
                else factory.a(AddAccountViewModel::class.java)
            // put returns the value that was stored under the key before, and v() is called on
            // that old value before it is dropped.
            store.a.put(key, created)?.v()
            created as AddAccountViewModel
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it has to be set here before binding.vm or any other access.
        binding = f.f(this, R.layout.activity_add_account)
        binding.vm = viewModel

        findViewById<Toolbar>(R.id.top_toolbar).setTitleTextColor(Color.WHITE)
        findViewById<Toolbar>(R.id.top_toolbar).setSubtitleTextColor(Color.WHITE)

        setSupportActionBar(findViewById<Toolbar>(R.id.top_toolbar))
        supportActionBar?.x(R.drawable.vector_back_arw_wht)

        val rawTitle = intent.extras?.getString("title", null)
        if (rawTitle != null) {
            var title: String = rawTitle
            try {
                // Decoding turns "+" and %-escapes into characters, so "My+Line%21" becomes "My
                // Line!"; a malformed escape such as "50%" throws IllegalArgumentException, and
                // the raw text is kept.
                title = URLDecoder.decode(rawTitle, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                // keep the undecoded title
            } catch (e: IllegalArgumentException) {
                // keep the undecoded title
            }
            supportActionBar?.F(title)
        } else {
            supportActionBar?.F(StringResolver.getDisplayText(this, viewModel.headerData().brand))
        }
        // Runs only when there is no saved state, so this navigation happens once for a fresh
        // activity and is not repeated after recreation.
        if (savedInstanceState == null) AppNavigator.navigate(
            this, DeepLinkUris.buildTransactUriWithExtras(
                "addAccountFragment",
                findViewById<FrameLayout>(R.id.fragment_container).id, intent.extras, false
            ), null
        )
        viewModel.addAccountResult.f(this, AddAccountResultObserver(this))

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Returning true here keeps the home action from reaching super; every other item
                // goes to super.
                if (supportFragmentManager.K() > 0) {
                    supportFragmentManager.a0()
                } else {
                    finish()
                }

                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
