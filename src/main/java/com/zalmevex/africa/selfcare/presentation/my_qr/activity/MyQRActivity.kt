/*
 * Shows the My QR screen. onCreate binds the layout to MyQRViewModel and observes six of its
 * LiveData streams, each through a FunctionObserver wrapping a MyQRClickHandler with its own index
 * from 0 to 5. It then binds the dialog labels, builds the account spinner and starts
 * fetchAccounts. When the storage permission result arrives with a matching code, captureQrBitmap
 * renders the card view to a bitmap, passes it to handler 6 and recycles it. Hilt's component is
 * built lazily under a lock.
 */
package com.zalmevex.africa.selfcare.presentation.my_qr.activity

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.my_qr.viewmodel.MyQRViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MyQrBindingBase
import app.network3.BundleSelectionBinder
import app.binding.recycler.BitmapRecycler
import app.injection.MyQRClickHandler
import app.notify.StringResolver
import permissions.dispatcher.PermissionUtils
import app.addmoney.SpinnerSelectionListener
import app.session2.BaseLogoutActivity
import app.binding.FunctionObserver
import app.binding.ViewUtils
import app.injection.ContextInjector
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class MyQRActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    // The Hilt activity wiring: ContextInjector (kind 0) marks the activity injected once its context is
    // available, and the component comes from a lazily built ActivityComponentManager.
    @JvmField
    var injected = false

    private val componentLock = Any()

    /**
     * Volatile makes a manager written by one thread visible to others that read it outside the
     * lock.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ContextInjector(this, 0))
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from building two managers.
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * The viewModels() delegate below asks this factory for MyQRViewModel, so Hilt's activity
     * factory decides how it is created. The superclass factory is its fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    val viewModel: MyQRViewModel by viewModels()
    lateinit var viewBinding: MyQrBindingBase
    val storagePermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * onRequestPermissionsResult acts only on results that carry this code, so the permission
     * request must be made with the same value.
     */
    val STORAGE_REQUEST_CODE = 102

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before setupAccountSpinner, which reads viewBinding.spinner. Reading the
        // lateinit viewBinding earlier throws UninitializedPropertyAccessException.
        viewBinding = DataBindingUtil.setContentView<MyQrBindingBase>(this, R.layout.activity_myqr_merchant).apply {
            setViewModel(this@MyQRActivity.viewModel)
        }
        // Passing the activity as owner ties every observer here to its lifecycle, so none gets
        // updates after it is destroyed.
        viewModel.accountsLiveDataAlias.observe(
            this@MyQRActivity,
            FunctionObserver(
                28,
                MyQRClickHandler(
                    this@MyQRActivity,
                    0
                )
            )
        )
        viewModel.fetchAccountsResult.observe(
            this@MyQRActivity,
            FunctionObserver(
                28,
                MyQRClickHandler(
                    this@MyQRActivity,
                    1
                )
            )
        )
        viewModel.qrPayloadLiveDataAlias.observe(
            this@MyQRActivity,
            FunctionObserver(
                28,
                MyQRClickHandler(
                    this@MyQRActivity,
                    2
                )
            )
        )
        viewModel.qrFormatLiveDataAlias.observe(
            this@MyQRActivity,
            FunctionObserver(
                28,
                MyQRClickHandler(
                    this@MyQRActivity,
                    3
                )
            )
        )
        viewModel.accountsSwitchLiveData.observe(
            this@MyQRActivity,
            FunctionObserver(
                28,
                MyQRClickHandler(
                    this@MyQRActivity,
                    4
                )
            )
        )
        viewModel.pairEvents.observe(
            this@MyQRActivity,
            FunctionObserver(
                28,
                MyQRClickHandler(
                    this@MyQRActivity,
                    5
                )
            )
        )
        // The title and button labels are read and resolved once, here. Later changes to those
        // observables do not reach this binding.
        BundleSelectionBinder.bind(
            this@MyQRActivity,
            viewModel,
            StringResolver.resolve(
                this@MyQRActivity,
                viewModel.getDialogTitleLabel().value
            ),
            StringResolver.resolve(this@MyQRActivity, viewModel.getDialogButtonLabel().value)
        )
        // The adapter holds a new list mapped from accountList at this moment. Accounts added to
        // accountList later do not show unless the spinner is set up again.
        setupAccountSpinner()
        // If accounts are already held, as after a configuration change, this goes straight to a
        // QR format request for the first account.
        viewModel.fetchAccounts()

        // Scanner title from the launching intent, defaulting to the scan-and-pay label
        (intent.extras ?: Bundle()).let { bundle ->
            viewModel.scannerTitle = bundle.getString(
                "scannerTitle",
                StringResolver.resolve(
                    this@MyQRActivity,
                    viewModel.scanAndPayLabel.value.value
                )
            )
        }
    }

    fun setupAccountSpinner() {
        val accountList = viewModel.accountList.map { it.accountNumber.toString() }
        val adapter = ArrayAdapter(this, R.layout.spinner_payaccount_merchant, accountList)
        viewBinding.spinner.adapter = adapter
        viewBinding.spinner.onItemSelectedListener = SpinnerSelectionListener(
            this,
            3
        )
    }

    fun captureQrBitmap(onCaptured: (Bitmap) -> Unit) {
        // If captureView returns null, the callback is never called.
        ViewUtils.captureView(viewBinding.cardView)?.let { bitmap ->
            onCaptured(bitmap)
            // The bitmap is recycled as soon as the callback returns, so the callback must finish
            // with it first.
            BitmapRecycler.recycle(bitmap)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The capture runs only when the code matches and PermissionUtils accepts the grant
        // results.
        if (requestCode == STORAGE_REQUEST_CODE && PermissionUtils.verifyPermissions(*grantResults)) {
            captureQrBitmap(MyQRClickHandler(this, 6))
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
