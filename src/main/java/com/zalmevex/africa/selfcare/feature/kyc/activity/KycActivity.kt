/*
 * Hosts the KYC screens in one fragment container and turns view-model events, toolbar taps, back
 * presses, permission results and activity results into navigation or view-model updates. onCreate
 * sets up the toolbar, attaches three observers to KycSharedViewModel, and picks the first
 * fragment from login state and two preference flags. The view model is built lazily with the
 * lazily built KycRepository passed as its ViewModelProvider factory. Up and back handling both
 * depend on the fragment now in R.id.fragment_container and on the view model's popOnBack flag.
 * Results from other screens are posted as values on view-model events for fragments to consume.
 */
package com.zalmevex.africa.selfcare.feature.kyc.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.fentedex.smartcash.R
import com.zalmevex.africa.scannerlibrary.model.ScanResult
import app.session2.BaseLogoutActivity
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.base.BaseFragment
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.databinding.KycActivityBinding
import com.zalmevex.africa.selfcare.feature.kyc.fragment.KycDetailsFragment
import com.zalmevex.africa.selfcare.feature.kyc.fragment.KycStepFragment
import com.zalmevex.africa.selfcare.feature.kyc.observer.KycActivityObserver
import com.zalmevex.africa.selfcare.feature.kyc.observer.KycErrorObserver
import com.zalmevex.africa.selfcare.feature.kyc.observer.KycResultObserver
import com.zalmevex.africa.selfcare.feature.kyc.repository.KycRepository
import com.zalmevex.africa.selfcare.feature.kyc.viewmodel.KycPresenter
import com.zalmevex.africa.selfcare.feature.kyc.viewmodel.KycSharedViewModel
import app.navigation.AppNavigator
import com.zalmevex.africa.selfcare.utils.AccountUtils
import com.zalmevex.africa.selfcare.utils.PreferenceUtils
import app.binding.ViewUtils
import app.notify.BooleanUtils
import app.notify.StringResolver
import java.io.File

/**
 * KycActivity
 *
 * A host activity which contains a Fragment Container and subscribes to KycSharedViewModel events.
 * Performs handling of events such as Permissions, ActivityResults, Observing UI changes, Navigation by Fragment replacement,
 * Title and subtitle with its Toolbar.
 */

class KycActivity : BaseLogoutActivity() {

    /**
     * Created on first access, which is in onCreate; the provider scopes the instance to this
     * activity, and that first access also builds the repository.
     */
    val sharedViewModel: KycSharedViewModel by lazy {
        ViewModelProvider(this, repository).get(KycSharedViewModel::class.java)
    }

    /**
     * The database instance is obtained with the application context rather than this activity.
     */
    private val repository: KycRepository by lazy {
        KycRepository(AppDatabase.getInstance(applicationContext))
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: KycActivityBinding

    /**
     * Nothing in this class sets it. When true, onBackPressed returns before any fragment or the
     * system sees the press; the toolbar up button does not check it.
     */
    var backPressBlocked = false

    companion object {

        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The binding must exist before the toolbar calls below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kyc)
        binding.toolbar.setTitleTextColor(Color.WHITE)
        binding.toolbar.setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.vector_back_arw_wht)

        // Each event stream gets its own observer built with this activity, so error,
        // activity-level and result handling live outside this class.
        sharedViewModel.errorEvent.observe(this, KycErrorObserver(this))
        sharedViewModel.activityEvent.observe(this, KycActivityObserver(this))
        sharedViewModel.resultEvent.observe(this, KycResultObserver(this))

        // Both flags default to true when the preference is missing.
        val isSelfKycEnabled: Boolean = PreferenceUtils.getBoolean("SHOW_SELF_KYC_TAB", true)
        val isOtherKycEnabled: Boolean = PreferenceUtils.getBoolean("SHOW_OTHER_KYC_TAB", true)
        // Logged in with both tabs enabled shows the tab host. Logged in with both disabled shows
        // a message and closes. Every other case, such as logged out or logged in with only one
        // tab enabled, opens KycSimDetails.
        if(AccountUtils.isLoggedIn() && isSelfKycEnabled && isOtherKycEnabled){
            // Navigation runs only on a fresh start, because after recreation the fragment manager
            // restores the existing fragment. The launch extras are passed on to the first
            // fragment.
            if (savedInstanceState == null) AppNavigator.navigate(this, DeepLinkUris.buildTransactUriWithExtras("KycTabFragment", R.id.fragment_container, intent.extras, false), null)
        }
        else if(AccountUtils.isLoggedIn() && !isSelfKycEnabled && !isOtherKycEnabled){
            // No KYC tab is available, so the view model's current error message is shown and the
            // activity finishes without loading a fragment.
            ViewUtils.showMessage(
                StringResolver.resolve(this, sharedViewModel.errorMessage.get()), this)
            finish()
        }
        else{
            if (savedInstanceState == null) AppNavigator.navigate(this, DeepLinkUris.buildTransactUriWithExtras("KycSimDetails", R.id.fragment_container, intent.extras, false), null)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is left empty. The title is set from the view model, but title display is
        // turned off.
        menu.clear()
        supportActionBar?.let { actionBar ->
            actionBar.title = StringResolver.resolve(this, sharedViewModel.titleMessage.get())
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayShowHomeEnabled(true)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // With entries on the back stack, up navigation depends on the current fragment.
                // With none, the keyboard is hidden and the activity finishes.
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.findFragmentById(R.id.fragment_container)?.let { fragment ->
                        when {
                            // Two pops remove the details screen and the entry below it, so up
                            // goes back two screens when popOnBack is set.
                            fragment is KycDetailsFragment && sharedViewModel.popOnBack -> {
                                supportFragmentManager.popBackStack()
                                supportFragmentManager.popBackStack()
                            }

                            fragment is KycStepFragment -> {
                                // Steps three to six move the presenter back one step without
                                // touching the back stack; for example, STEP_FOUR calls
                                // handleStepThree and the fragment stays. Step two, and any step
                                // not listed, goes back in the presenter and pops one entry.
                                when (fragment.presenter().currentStep) {
                                    KycPresenter.KycStep.STEP_TWO -> {
                                        fragment.presenter().goBack()
                                        supportFragmentManager.popBackStack()
                                    }
                                    KycPresenter.KycStep.STEP_THREE -> fragment.presenter().handleStepTwo()
                                    KycPresenter.KycStep.STEP_FOUR -> fragment.presenter().handleStepThree()
                                    KycPresenter.KycStep.STEP_FIVE -> fragment.presenter().handleStepFour()
                                    KycPresenter.KycStep.STEP_SIX -> fragment.presenter().handleStepFive()
                                    else -> {
                                        fragment.presenter().goBack()
                                        supportFragmentManager.popBackStack()
                                    }
                                }
                            }

                            else -> supportFragmentManager.popBackStack()
                        }

                    } ?: run {
                        // The container is empty although the back stack is not, so one entry is
                        // popped.
                        supportFragmentManager.popBackStack()
                    }
                } else {
                    ViewUtils.hideKeyboard(binding.root)
                    finish()
                }
                // The home press is consumed in every branch.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    override fun onBackPressed() {
        if (backPressBlocked)
            return

        // If the container holds a fragment, it must be a BaseFragment; any other type throws
        // ClassCastException here.
        val fragment = supportFragmentManager
            .findFragmentById(R.id.fragment_container) as BaseFragment?

        if (fragment is KycDetailsFragment && sharedViewModel.popOnBack)
            // Pops one entry at once and then still offers the press to the same fragment
            // reference. If that fragment does not consume it, the default handling runs as well.
            supportFragmentManager.popBackStackImmediate()

        // A fragment returning true consumes the press and stops the default pop or finish.
        if (fragment != null && fragment.onBackPressed())
            return

        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request code is forwarded, so observers must check permission state themselves.
        sharedViewModel.requestCodeEvent.value = requestCode
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK is ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The scanner request code comes from an integer resource, so this branch compares
                // at runtime rather than against a constant.
                resources.getInteger(R.integer.request_code_scanner) -> {
                    // Nothing is posted when data is null.
                    data?.let { intent ->
                        val scanResult = intent.getParcelableExtra<Parcelable>("scan_result") as? ScanResult

                        // A result whose isBarcode is not true is posted whole to scanResultEvent.
                        // A barcode posts only its raw value to scannedCodeEvent.
                        if (!BooleanUtils.isTrue(scanResult?.isBarcode))
                            sharedViewModel.scanResultEvent.value = scanResult
                        else
                            sharedViewModel.scannedCodeEvent.value = scanResult?.rawValue
                    }
                }

                // The path extra is turned into a file Uri and posted. A missing extra or null
                // data falls back to an empty string, and a Uri is still posted.
                102 -> {
                    sharedViewModel.fileUriEvent.value =
                        Uri.fromFile(File(data?.getStringExtra("path") ?: ""))
                }
            }
        }
    }
}
