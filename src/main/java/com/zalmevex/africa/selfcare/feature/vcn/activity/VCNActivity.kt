/*
 * Builds its repository and view model lazily, shows a toolbar with an up arrow, and on first
 * creation navigates the container to a fragment through a deep-link URI. Screen events from the
 * view model cause a vibration, and on screen-off they either finish the activity or show an exit
 * dialog. Close events finish the activity. Each user interaction logs session info and restarts a
 * two-minute delayed runnable on a handler created at the end of onCreate.
 */
package com.zalmevex.africa.selfcare.feature.vcn.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.MenuItem

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.util2.DeepLinkUris
import app.session2.BaseLogoutActivity
import app.shared.core.common.databinding.ActivityVcnBinding
import app.shared.core.common.feature.vcn.repository.VCNRepository
import app.shared.core.common.feature.vcn.viewmodel.VCNViewModel
import app.navigation.AppNavigator
import app.notify.StringResolver

import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class VCNActivity : BaseLogoutActivity() {
    /**
     * Lazy, so applicationContext is read only on first use, after the activity is attached.
     */
    private val repository: Lazy<VCNRepository> = lazy {
        val database: AppDatabase = AppDatabase.getInstance(applicationContext)
        VCNRepository(database)
    }

    val viewModel: Lazy<VCNViewModel> = lazy {
        // The repository is passed as the ViewModelProvider factory, and the provider keeps one
        // VCNViewModel for this activity across configuration changes.
        ViewModelProvider(this, repository.value).get(VCNViewModel::class.java)
    }

    /**
     * Returns the view model, creating it on first call.
     */
    fun getRepository(): VCNViewModel {
        return viewModel.value
    }

    companion object cardConstants {
        const val defaultCode = 0
    }

    private lateinit var binding: ActivityVcnBinding

    private lateinit var handler: Handler

    private lateinit var runnable: Runnable


    fun resetInactivityTimer() {
        // The delay is 2 * 60 * 1000 = 120000 ms. Callers remove any pending post first, as
        // onUserInteraction does, or the posts pile up.
        handler.postDelayed(runnable, (2 * 60 * 1000).toLong())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vcn)
        binding.toolbar.setTitleTextColor(Color.WHITE)
        binding.toolbar.setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.vector_back_arw_wht)


        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // container's fragment itself.
        if (savedInstanceState == null) AppNavigator.navigate(this,
            DeepLinkUris.buildTransactUriWithExtras("vcnFragment",binding.container.id,intent.extras,false),null)



        getRepository().screenEvent.observe(this@VCNActivity) {
            // Every screen event vibrates for 500 ms before its type is checked, including types
            // that match no branch.
            val vibrator: Vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));

            when (it) {
                Intent.ACTION_SCREEN_OFF -> {
                    val onApproveScreen =
                        supportFragmentManager.findFragmentById(R.id.container) is ApproveScreen

                    // Screen-off closes at once on ApproveScreen or when cvvRequested is true;
                    // otherwise the user gets ExitDialog.
                    if (onApproveScreen || getRepository().cvvRequested.value == true) {
                        finish()
                    } else {
                        val exitDialog = ExitDialog()
                        exitDialog.show(supportFragmentManager, "exitDialog")
                    }

                }
            }
        }

        getRepository().closeEvent.observe(this) {
            when (it) {
                // Only this value finishes the activity; other values are ignored.
                CLOSEVCNACTIVITY -> {
                    finish()
                }
            }
        }


        handler = Handler()
        runnable = Runnable {
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up pops one fragment back-stack entry if there is one and otherwise closes the
                // activity; returning true marks the item as handled.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    finish()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onUserInteraction() {
        super.onUserInteraction()
        // The !! throws if sessionInfo has no value, so session info must be set before any touch.
        Log.d(logString, StringResolver.format(this,getRepository().sessionInfo.value!!.b))
        // Removing the pending run before reposting keeps one timer queued, so the delay counts
        // from the latest interaction.
        handler.removeCallbacks(runnable)
        resetInactivityTimer()
    }
}
