/*
 * Hosts the Pay Bills and Fav Bills journey around a PayBillsViewModel. onCreate builds the view
 * model with the app database, registers observers for its LiveData, copies intent extras into it,
 * seeds viewStack and shows a loading dialog. Billers are fetched in one of two ways. When
 * enableOther is set, a PostPaidTask is submitted to a background executor. Otherwise
 * BillPresenter.loadBillers is called with this activity as its IViewCallback. onSuccess stores
 * the result and prepares the list off the main thread, and onError shows the no-internet panel. A
 * fetch starts from onResume, after a permission result, or from the retry button.
 */
package com.zalmevex.africa.selfcare.payBills.acitivity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.session2.BaseLogoutActivity
import app.core.common.shared.base.callback.livedata.LiveDataWrapper
import app.core.common.shared.network.BaseTask
import app.core.common.shared.paybills.observer.DataObserver
import app.core.common.shared.paybills.observer.ErrorObserver
import app.core.common.shared.paybills.observer.LoadingObserver
import app.core.common.shared.paybills.observer.ResetObserver
import app.core.common.shared.paybills.observer.SelectionObserver
import app.core.common.shared.paybills.observer.SuccessObserver
import app.core.common.shared.paybills.presenter.BillPresenter
import app.core.common.shared.paybills.task.PostPaidTask
import app.core.common.shared.paybills.viewmodel.PayBillsViewModel
import app.core.common.shared.paybills.viewmodel.PayBillsViewModelFactory
import com.zalmevex.africa.selfcare.executor.AppExecutors
import app.core.common.shared.util.DeviceUtils.getDeviceDensityName
import app.core.common.shared.util.DialogUtil
import app.core.common.shared.util.PermissionHelper
import com.zalmevex.africa.selfcare.utils.ResourceUtils
import butterknife.BindView
import com.fentedex.smartcash.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.data.listener.IViewCallback
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.payBills.dtos.Array
import com.zalmevex.africa.selfcare.payBills.dtos.CurrentViewDetailsDto
import com.zalmevex.africa.selfcare.payBills.dtos.Data
import com.zalmevex.africa.selfcare.payBills.fragments.PayBillsNewFragment
import com.zalmevex.africa.selfcare.views.TypefacedButton
import java.util.ArrayDeque
import java.util.HashMap
import java.util.Queue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Parent Activity for Pay Bills and Fav Bills Journey.
 */
open class PayBillsActivityNew : BaseLogoutActivity(), IViewCallback<Any?> {

    /**
     * Holds the "title" extra or the pay_bills string, and feeds both the toolbar and the first
     * viewStack entry.
     */
    private var title: String? = null


    lateinit var progressDialog: Dialog

    lateinit var viewModel: PayBillsViewModel

    /**
     * Chooses the fetch path. It is only ever set from an "enableOther" extra, so an intent
     * without that extra leaves the previous value in place.
     */
    private var enableOther: Boolean = false

    /**
     * Keeps the contacts permission prompt to one request per activity instance, so a denial does
     * not bring it back on every onResume.
     */
    private var permissionsRequested: Boolean = false


    @JvmField
    @BindView(R.id.rvNoInternet)
    var rvNoInternet: RelativeLayout? = null

    @JvmField
    @BindView(R.id.tv_no_internet)
    var tv_no_internet: TextView? = null

    @JvmField
    @BindView(R.id.btnretry)
    var btnretry: TypefacedButton? = null

    @JvmField
    @BindView(R.id.toolbar)
    var mToolbar: Toolbar? = null

    private var billPresenter: BillPresenter? = null

    /**
     * Its size decides back handling. With more than one entry, back goes to the fragment; with
     * exactly one, the activity may finish.
     */
    lateinit var viewStack: Queue<CurrentViewDetailsDto>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_bill)

        // When the "title" extra exists but holds null, title stays null rather than falling back
        // to the string resource.
        title =
            if (intent.hasExtra("title")) {
                intent.getStringExtra("title")
            } else {
                ResourceUtils.getString(R.string.pay_bills)
            }

        val factory = PayBillsViewModelFactory(AppDatabase.getInstance(this))
        viewModel = ViewModelProvider(this, factory)[PayBillsViewModel::class.java]

        // Setup LiveData Observers
        viewModel.errorLiveData.f(this, ErrorObserver(this))
        viewModel.successLiveData.f(this, SuccessObserver(this))
        viewModel.loadingLiveData.f(this, LoadingObserver(this))
        viewModel.selectionLiveData.f(this, SelectionObserver(this))
        viewModel.dataLiveData.f(this, DataObserver(this))
        viewModel.resetLiveData.f(this, ResetObserver(this))


        // Must come after viewModel is assigned, because handleIntentExtras writes into it.
        handleIntentExtras(intent)


        viewStack = ArrayDeque()
        // Starts with the screen title under code 101 as the single root entry.
        viewStack.add(CurrentViewDetailsDto(title, 101))


        setSupportActionBar(mToolbar)
        supportActionBar!!.x(R.drawable.vector_back_arw_wht)
        supportActionBar!!.r(true)
        supportActionBar!!.F(title)

        // The dialog shows at once. showNoInternet and onPause dismiss it, and the presenter path
        // shows it again.
        progressDialog = DialogUtil.createLoadingDialog(this@PayBillsActivityNew, getString(R.string.message_loading))
        progressDialog.show()

        billPresenter = BillPresenter()
        // The presenter is attached here and again in every onResume, while onPause detaches it.
        billPresenter!!.attach()





        // The activity is the listener, and onClick sends the retry button to fetchBillers.
        btnretry!!.setOnClickListener(this)
    }

    private fun fetchBillers() {
        if (enableOther) {
            val postPaidLiveData = viewModel.postPaidLiveData
            val task: BaseTask = PostPaidTask(LiveDataWrapper(postPaidLiveData))
            postPaidLiveData.k(ResultState.Loading(Array()))
            val params = HashMap<String, String>()
            // Only the device density name goes to the task, under the "density" key.
            params["density"] = getDeviceDensityName()
            task.params = params
            // The task's result goes back through the LiveDataWrapper around postPaidLiveData, not
            // through onSuccess.
            AppExecutors.background.submit(task)
        } else {
            progressDialog.show()
            billPresenter!!.loadBillers(this)
        }
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.btnretry -> {
                fetchBillers()
            }
        }
    }

    /**
     * Override Lifecycle methods.
     */
    override fun onResume() {
        // Assigned before super.onResume so the value is already in place when the base onResume
        // runs.
        screenName = "Pay Bills Screen"

        super.onResume()

        billPresenter?.attach()

        val permissions = arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        // Without the permissions, the request is made only once and fetching waits for
        // onRequestPermissionsResult.
        if (!PermissionHelper.hasPermissions(this, *permissions)) {
            if (!permissionsRequested) {
                permissionsRequested = true
                ActivityCompat.requestPermissions(this, permissions, ResourceUtils.getInteger(R.integer.request_code_contacts_picker))
            }
        } else {

            // Billers are fetched only when nothing usable is cached: data null, array null or
            // array empty. A populated list is reused when the screen resumes.
            if (viewModel.billersResponse.data == null || viewModel.billersResponse.data.array == null || viewModel.billersResponse.data.array!!.isEmpty()) {
                fetchBillers()
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Detaching here matches the attach in onResume, and dismissing keeps the dialog from
        // staying up while paused.
        billPresenter!!.detach()
        progressDialog.dismiss()
    }


    override fun onNewIntent(intent: Intent) {


        // Clears fetch and selection state so the new intent starts a fresh journey on the same
        // view model.
        viewModel.isFetching = false
        viewModel.hasSelection = false
        viewModel.selectedBillers.clear()

        handleIntentExtras(intent)

        // Every biller in allBillersList is passed back through updateBiller after the extras have
        // changed.
        for (position in 0 until viewModel.allBillersList.size) {
            viewModel.updateBiller(viewModel.allBillersList[position])
        }


        viewModel.refreshTrigger.k(null)

        // super.onNewIntent runs last, and setIntent is never called, so getIntent still returns
        // the first intent.
        super.onNewIntent(intent)
    }

    /**
     * Called when fetching the billers fails; shows the error view with the message.
     */
    override fun onError(error: String?, errorCode: Int, errorObj: Any?) {
        val data = errorObj as Data?
        showNoInternet(error)
    }

    /**
     * Called when the billers are fetched; stores them and prepares the list.
     */
    override fun onSuccess(anyObj: Any?) {
        val billerEntity = anyObj as Data?

        rvNoInternet!!.visibility = View.GONE
        viewModel.billersResponse.data = billerEntity

        val billersViewModel = viewModel
        // Requires the result to carry a non-null array; otherwise the !! throws on the main
        // thread.
        val array = billersViewModel.billersResponse.data.array!!
        // prepareBillers runs on the Default dispatcher inside viewModelScope, so it is cancelled
        // when the view model is cleared.
        billersViewModel.viewModelScope.launch(Dispatchers.Default) {
            billersViewModel.prepareBillers(false, "", array)
        }



    }

    fun showNoInternet(error: String?) {
        progressDialog.dismiss()

        rvNoInternet!!.visibility = View.VISIBLE

        tv_no_internet!!.text = error
    }

    fun handleIntentExtras(data: Intent?) {
        if (data == null) {
            return
        }

        if (data.hasExtra("isPostPaid")) {
            // Only a case-insensitive "true" gives true; any other text or a null extra gives
            // false.
            viewModel.isPostPaid = data.getStringExtra("isPostPaid").toBoolean()
        } else {
            viewModel.isPostPaid = false
        }

        viewModel.nickName = if (data.hasExtra("nickName")) {
            data.getStringExtra("nickName").orEmpty()
        } else {
            ""
        }

        viewModel.referenceNo = if (data.hasExtra("referenceNo")) {
            data.getStringExtra("referenceNo").orEmpty()
        } else {
            ""
        }

        viewModel.favouriteId = if (data.hasExtra("FAVOURITE_ID")) {
            // A missing extra or the -1 default both leave favouriteId at -1.
            data.getLongExtra("FAVOURITE_ID", -1)
        } else {
            -1L
        }

        if (data.hasExtra("enableOther")) {
            enableOther = data.getStringExtra("enableOther").toBoolean()
        }


    }

    /**
     * On click of back button, the control would go to the previous screen.
     */
    override fun onBackPressed() {
        // With more than one entry, back is delegated: navigateBack is called on every
        // PayBillsNewFragment in the list from supportFragmentManager.O().
        if (viewStack.size > 1) {
            for (fragment in supportFragmentManager.O()) {
                if (fragment is PayBillsNewFragment) {
                    fragment.navigateBack()
                }
            }
        } else if (viewStack.size == 1 && supportFragmentManager.K() == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The toolbar home button takes the same path as the back key, but the method still
        // returns the superclass result.
        if (id == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: kotlin.Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Fetching runs whatever the request code or grant results, so billers still load when
        // contacts access is denied.
        fetchBillers()
    }

}
