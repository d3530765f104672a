/*
 * Lists postpaid plans and requests a switch to a chosen one. onCreate sets up the toolbar and the
 * list, then submits a FetchPlansTask whose PlansCallback shares plansResult with the
 * PlansObserver attached right after. ChangePlanViewModel, built through the lazy factory, holds
 * both result holders. onPlanSelected, the activity's OnPlanSelectedListener method, hides the
 * list, submits a ChangePlanTask and watches planChangeResult through a ChangePlanObserver.
 */
package com.zalmevex.africa.selfcare.feature.changepostpaidplan.activity

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.session2.BaseLogoutActivity
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.executor.AppExecutors
import com.zalmevex.africa.selfcare.feature.changepostpaidplan.adapter.PostPaidPlanAdapter
import com.zalmevex.africa.selfcare.feature.changepostpaidplan.callback.ChangePlanCallback
import com.zalmevex.africa.selfcare.feature.changepostpaidplan.callback.PlansCallback
import com.zalmevex.africa.selfcare.feature.changepostpaidplan.factory.ChangePlanViewModelFactory
import com.zalmevex.africa.selfcare.feature.changepostpaidplan.listener.OnPlanSelectedListener
import com.zalmevex.africa.selfcare.feature.changepostpaidplan.model.PostPaidPlan
import com.zalmevex.africa.selfcare.feature.changepostpaidplan.observer.ChangePlanObserver
import com.zalmevex.africa.selfcare.feature.changepostpaidplan.observer.PlansObserver
import com.zalmevex.africa.selfcare.feature.changepostpaidplan.task.ChangePlanTask
import com.zalmevex.africa.selfcare.feature.changepostpaidplan.task.FetchPlansTask
import com.zalmevex.africa.selfcare.feature.changepostpaidplan.viewmodel.ChangePlanViewModel
import com.zalmevex.africa.selfcare.feature.postpaidbill.model.Wrapper
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import app.notify.StringResolver

class ChangePostPaidPlanActivity : BaseLogoutActivity(), OnPlanSelectedListener {

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * Declared val, so the list reference handed to PostPaidPlanAdapter in onCreate never changes.
     */
    private val plans = ArrayList<PostPaidPlan>()
    private var plansAdapter: PostPaidPlanAdapter? = null
    /**
     * Read from the "cplanId" intent extra; null when there are no extras or no such key, and
     * passed as is to FetchPlansTask.
     */
    private var currentPlanId: String? = null
    private var planViewModel: ChangePlanViewModel? = null

    /**
     * Despite its name this is the ViewModel factory. It is created on first access in onCreate
     * from the database instance, using the application context rather than the activity.
     */
    private val planRepository: ChangePlanViewModelFactory by lazy {
        val db = AppDatabase.getInstance(getApplicationContext())
        return@lazy ChangePlanViewModelFactory(db)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.fentedex.smartcash.R.layout.activity_change_plan)
        // Toolbar colours are set before the toolbar becomes the support action bar.
        findViewById<Toolbar>(com.fentedex.smartcash.R.id.top_toolbar).setTitleTextColor(Color.WHITE)
        findViewById<Toolbar>(com.fentedex.smartcash.R.id.top_toolbar).setSubtitleTextColor(Color.WHITE)
        setSupportActionBar(findViewById<Toolbar>(com.fentedex.smartcash.R.id.top_toolbar))
        supportActionBar?.r(true)
        supportActionBar?.x(com.fentedex.smartcash.R.drawable.vector_back_arw_wht)
        // The activity goes in twice, once as the context and once as the OnPlanSelectedListener.
        plansAdapter = PostPaidPlanAdapter(this, plans, this)
        findViewById<RecyclerView>(com.fentedex.smartcash.R.id.plansList).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(com.fentedex.smartcash.R.id.plansList).adapter = plansAdapter
        currentPlanId = intent.extras?.getString("cplanId")
        // ViewModelProvider scopes the ViewModel to this activity, but each run of onCreate,
        // including after a rotation, submits a fresh fetch.
        planViewModel = ViewModelProvider(this, planRepository)[ChangePlanViewModel::class.java]
        planViewModel?.let { viewModel ->
            // Fetch the plans, sending the screen density as a request parameter
            val myPlanItem = viewModel.plansResult
            // The callback gets the same plansResult that the observer below watches, which links
            // the background task's outcome to the UI.
            val task = FetchPlansTask(PlansCallback(myPlanItem), currentPlanId)
            val params = HashMap<String, String>()
            // Density name, sent so the response can match the device's screen density.
            params["density"] = DeviceUtils.getDeviceDensityName()
            task.params = params
            AppExecutors.executor.submit(task)
            myPlanItem.l(Wrapper.loading(null))
        }
        // The observer is bound to this activity's lifecycle and receives the fetched plans
        // through plansResult.
        planViewModel?.plansResult?.observe(this, PlansObserver(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // No items are inflated; returning true still shows the menu so the action bar title below
        // is applied.
        menu.clear()
        supportActionBar?.let {
            // Null when there is no current user, and then null is passed to getDisplayTitle.
            val username = planViewModel?.currentUser?.b
            val title = StringResolver.getDisplayTitle(this, username)
            it.F(title)
            it.v(false)
            it.u(true)
        }
        return true
    }

    override fun onPlanSelected(planId: String?) {
        // A null plan id does nothing; a non-null one hides the list at once.
        planId?.let {
            findViewById<RecyclerView>(com.fentedex.smartcash.R.id.plansList).visibility = View.GONE
            planViewModel?.let { viewModel ->
                val myPlanItem = viewModel.planChangeResult
                AppExecutors.executor.submit(ChangePlanTask(ChangePlanCallback(myPlanItem), it))
                myPlanItem.l(Wrapper.loading(null))
            }
            // A new ChangePlanObserver is attached on each call with a non-null id.
            planViewModel?.planChangeResult?.observe(this, ChangePlanObserver(this))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button closes this screen with finish().
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
