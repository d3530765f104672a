/*
 * Builds the NIN submission screen. A NinViewModel comes from a factory that wraps the AppDatabase
 * instance and is bound into the layout. The toolbar title is the URL-decoded "title" extra or,
 * without it, the view model's localized toolbar title. Six view model events each get their own
 * observer, and loadData runs last, after every observer is registered. The options menu holds a
 * hidden done item; both it and the up arrow close the screen.
 */
package com.zalmevex.africa.selfcare.feature.submitNIN.activity

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.session2.BaseLogoutActivity
import app.common.main.core.databinding.ActivitySubmitNinBinding
import app.common.main.core.feature.nin.factory.NinViewModelFactory
import app.common.main.core.feature.nin.observer.NinDismissObserver
import app.common.main.core.feature.nin.observer.NinErrorObserver
import app.common.main.core.feature.nin.observer.NinMessageObserver
import app.common.main.core.feature.nin.observer.NinNavigationObserver
import app.common.main.core.feature.nin.observer.NinRetryObserver
import app.common.main.core.feature.nin.observer.NinStatusObserver
import app.common.main.core.feature.nin.viewmodel.NinViewModel
import app.notify.StringResolver
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.views.TypefacedTextView
import com.fentedex.smartcash.R
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class SubmitNINActivity : BaseLogoutActivity() {

    /**
     * For activity Binding
     */
    lateinit var binding: ActivitySubmitNinBinding

    /**
     * Lazy injection of NINViewModel
     */
    val viewModel: NinViewModel by lazy {
        val dbInstance = AppDatabase.getInstance(applicationContext)
        val ninViewModelFactory = NinViewModelFactory(dbInstance)
        // On first access the factory builds the view model; later lookups from this activity
        // return the already stored NinViewModel.
        ViewModelProvider(this, ninViewModelFactory).get(NinViewModel::class.java)
    }

    /**
     * Overriding onCreate and connect NINViewModel
     *
     * @param savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivitySubmitNinBinding>(this, R.layout.activity_submit_nin)
        // This first access runs the lazy block, so the view model exists before the title
        // fallback and the observers use it.
        binding.viewModel = viewModel

        val tvHTMLText = findViewById<TypefacedTextView>(R.id.tv_terms_and_conditions)
        // OR-ing keeps the text's existing paint flags and only adds the underline.
        tvHTMLText!!.paintFlags = tvHTMLText!!.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        findViewById<Toolbar>(R.id.top_toolbar).setTitleTextColor(Color.WHITE)
        findViewById<Toolbar>(R.id.top_toolbar).setSubtitleTextColor(Color.WHITE)
        // Must come before the supportActionBar calls below, or they find null and are skipped.
        setSupportActionBar(findViewById(R.id.top_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.vector_back_arw_wht)

        val extras = intent.extras
        // Null both when the intent has no extras and when the "title" key is absent, and either
        // case takes the fallback branch.
        val actionBarTitle = extras?.getString("title", null)
        if (actionBarTitle != null) {
            var temp = actionBarTitle
            try {
                // "Submit%20NIN" becomes "Submit NIN" and "a+b" becomes "a b"; a malformed escape
                // such as "100%" throws, and the raw text is kept.
                temp = URLDecoder.decode(actionBarTitle, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                // Cant help it . Leave it as it is.
            } catch (e: IllegalArgumentException) {
                // Malformed escape sequence. Leave it as it is.
            }
            supportActionBar?.title = temp
        } else {
            // Without a "title" extra, the title is the view model's toolbar title, passed through
            // StringResolver.getLocalizedText.
            supportActionBar?.setTitle(StringResolver.getLocalizedText(this, viewModel.toolbarTitle.get()))
        }

        viewModel.errorEvent.observe(this, NinErrorObserver(this))
        viewModel.retryEvent.observe(this, NinRetryObserver(this))
        viewModel.statusEvent.observe(this, NinStatusObserver(this))
        viewModel.dismissEvent.observe(this, NinDismissObserver)
        viewModel.navigationEvent.observe(this, NinNavigationObserver(this))
        viewModel.messageEvent.observe(this, NinMessageObserver(this))

        // Called only after all six observers are registered, so whatever loading emits has
        // listeners in place.
        viewModel.loadData()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.let {
            menuInflater.inflate(R.menu.success_page, menu)
            // The done item is inflated but hidden; returning true still shows the menu.
            menu.findItem(R.id.done).isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home and done both close the screen; any other item returns false without going to
            // super.
            android.R.id.home, R.id.done -> {
                finish()
                true
            }
            else -> {
                false
            }
        }
    }
}
