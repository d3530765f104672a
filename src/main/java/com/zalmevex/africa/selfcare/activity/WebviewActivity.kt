/*
 * Hosts a web screen, reached through deep-link navigation, and sets the window and toolbar from
 * the launch extras before it navigates. Extra "k" picks resize or pan for the soft keyboard.
 * Extra "m" set to "notoolbar" removes the toolbar. "force_show_title" and a URL-encoded "title"
 * give the flag and the heading. The full extras bundle is then sent on to the web destination,
 * and a HomeViewModel is bound to the layout and to BundleSelectionBinder along with the network
 * error strings.
 */
package com.zalmevex.africa.selfcare.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.utils.StringUtils
import androidx.appcompat.widget.Toolbar
import app.databinding.LinearLayoutBinding
import app.navigation.AppNavigator
import app.navigation.DeepLinkUri
import app.network3.BundleSelectionBinder
import app.session2.BaseSessionActivity
import ui.ToolbarHost
import app.resources4.HomeViewModel
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Activity is used to show a webview.
 */


open class WebviewActivity : BaseSessionActivity(), ToolbarHost {

    /**
     * Used without a null check in onCreate, so it must already be bound when setSupportActionBar
     * runs.
     */
    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar
    lateinit var binding: LinearLayoutBinding
    lateinit var viewModel: HomeViewModel
    /**
     * Exposed to Java as a plain field. It is true only when the "force_show_title" extra reads
     * "true" in any letter case.
     */
    @JvmField
    var forceShowTitle = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.linear_layout)

        viewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        binding.viewModel = viewModel
        setSupportActionBar(mToolbar)
        // The action bar was set on the line above, so the non-null assertions here hold unless no
        // toolbar was bound.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle("")
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        val extras = intent.extras
        var title = ""
        if (extras != null) {
            val inputMode = extras.getString("k")
            // When "k" is absent, the window keeps its default mode. Any value other than "soft"
            // selects pan.
            if (inputMode != null) if (inputMode.equals("soft", ignoreCase = true)) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            } else
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            val mode = extras.getString("m", "")
            if (!StringUtils.isNullOrEmpty(mode)) {
                if (mode.equals("notoolbar", ignoreCase = true)) {

                    // With the action bar cleared, the later supportActionBar?.setTitle calls do
                    // nothing.
                    setSupportActionBar(null)
                    mToolbar.visibility = View.GONE
                }
            }
            // getString returns "false" when the key is missing, so toBoolean gives false in that
            // case.
            forceShowTitle = extras.getString("force_show_title", "false")!!.toBoolean()
            try {
                if (extras.containsKey("title")) {
                    title = extras.getString("title", "")
                    // Decodes form-style escapes, so "My+Bills%20Due" becomes "My Bills Due". A
                    // bad escape such as "%zz" throws IllegalArgumentException, and title still
                    // holds the raw text.
                    title = URLDecoder.decode(title, "UTF-8")
                    supportActionBar?.setTitle(title)
                }
            } catch (e: UnsupportedEncodingException) {
            } catch (e: IllegalArgumentException) {
                // keep the title as it was passed
                supportActionBar?.setTitle(title)
            }
        }

        // Both values are 0, so every enter and exit action is set to the string "0".
        val enterExitAnimations = intArrayOf(0, 0)

        val webviewUri = DeepLinkUri()
        webviewUri.setModuleType("transact")
        webviewUri.setFlow(R.id.webFragment, "webFragment")
        webviewUri.enterAction1 = enterExitAnimations[0].toString();
        webviewUri.exitAction1 = enterExitAnimations[1].toString();
        webviewUri.enterAction2 = enterExitAnimations[0].toString();
        webviewUri.exitAction2 = enterExitAnimations[1].toString();
        // Navigation runs only on first creation, with all the intent's extras, including the ones
        // read above. The binder call below runs on every creation.
        if (savedInstanceState == null) AppNavigator.navigate(this, webviewUri.buildUri(), intent.extras)
        BundleSelectionBinder.bind(
            this@WebviewActivity,
            viewModel,
            getString(R.string.NETWORK_ERROR_HEADER),
            getString(R.string.NETWORK_ERROR_MESSAGE)
        )


    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The up button closes the whole activity rather than going back within its
            // navigation.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

    }
}
