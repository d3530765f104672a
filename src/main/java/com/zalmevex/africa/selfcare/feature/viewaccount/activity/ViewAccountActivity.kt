/*
 * Shows one screen with a white-text toolbar and a fragment container whose content comes from a
 * fixed route string. onCreate sets the layout, configures the toolbar, and picks the title from a
 * URL-encoded "title" extra or a string resource. It then asks AppNavigator to fill the container
 * on first creation only. The up button walks back through the fragment back stack before closing
 * the activity.
 */
package com.zalmevex.africa.selfcare.feature.viewaccount.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

import app.session2.BaseLogoutActivity
import app.core.shared.common.databinding.ActivityViewAccountBinding
import app.navigation.AppNavigator
import app.core.shared.common.route.deeplink.fragment.model.config.FragmentConfig

import com.fentedex.smartcash.R

import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class ViewAccountActivity : BaseLogoutActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ✅ Link binding to layout
        val binding: ActivityViewAccountBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_view_account)

        // ✅ Setup toolbar
        val toolbar = findViewById<Toolbar>(R.id.top_toolbar)
        toolbar.setTitleTextColor(Color.WHITE)
        toolbar.setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(toolbar)
        // This runs after setSupportActionBar, so supportActionBar is already the toolbar; before
        // that call it could be null and the back arrow would be skipped.
        supportActionBar?.run {
            setHomeAsUpIndicator(com.fentedex.smartcash.R.drawable.vector_back_arw_wht)
            setDisplayHomeAsUpEnabled(true)
        }

        // ✅ Set title dynamically
        intent.extras?.getString("title", null)?.let { rawTitle ->
            val decodedTitle = try {
                // For example, "My%20Account" and "My+Account" both decode to "My Account".
                URLDecoder.decode(rawTitle, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                rawTitle
            } catch (e: IllegalArgumentException) {
                rawTitle
            }
            supportActionBar?.title = decodedTitle
        } ?: run {
            // This is reached when there are no extras, no "title" key, or a null value.
            supportActionBar?.title = getString(com.fentedex.smartcash.R.string.add_account)
        }

        // ✅ Fragment handling
        if (savedInstanceState == null) AppNavigator.navigate(
            this,
            FragmentConfig.create(
                "myairtel://view_delete_account",
                findViewById<FrameLayout>(R.id.fragment_container).id,
                intent.extras,
                false
            ),
            null
        )
    }

    /**
     * Up pops one back stack entry while any remain and finishes only at the root; it returns true
     * so the press counts as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                if (supportFragmentManager.backStackEntryCount > 0)
                    supportFragmentManager.popBackStack()
                else
                    finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
