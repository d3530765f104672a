package app.home.ui

import android.util.Log
import android.view.MenuItem
import androidx.fragment.app.commit
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.zalmevex.africa.selfcare.fcm.UpdateFCMTokenAndAdIDWorker
import com.zalmevex.africa.selfcare.presentation.home.activity.NewHomeActivity
import com.zalmevex.africa.selfcare.utils.AppLogger

/**
 * The home screen's two callbacks: a bottom-navigation tab was picked, and the FCM token task
 * completed. A new token goes to UpdateFCMTokenAndAdIDWorker as work input under the key fcm_token.
 */
class FcmTokenListener(val activity: NewHomeActivity) : OnCompleteListener<String>,
    NavigationBarView.OnItemSelectedListener {

    /**
     * Home (1001) and more (1004) show their fragment and hide the other one; scan & pay (1002)
     * and transaction history (1003) open their own screens and leave the selection as it was.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1001, 1004 -> {
                val toShow = if (item.itemId == 1001) activity.homeFragment else activity.moreFragment
                val toHide = if (item.itemId == 1001) activity.moreFragment else activity.homeFragment
                // onCreate's tab adds may still be pending (restoreSelectedTab selects right after them).
                activity.supportFragmentManager.executePendingTransactions()
                activity.supportFragmentManager.commit {
                    if (toHide.isAdded) hide(toHide)
                    if (toShow.isAdded) show(toShow) else add(com.zalmevex.africa.selfcare.R.id.home_container, toShow, toShow.javaClass.simpleName)
                }
                activity.currentFragment = toShow
                activity.selectedItemId = item.itemId
                activity.selectTab(item.itemId)
                return true
            }
            1002 -> AppNavigator.navigate(activity, DeepLinkUris.buildUri("scanpay"), null)
            1003 -> AppNavigator.navigate(activity, DeepLinkUris.buildUri("transactionHistory"), null)
        }
        return false
    }

    /**
     * A failed task is only logged, and a null result is dropped, so neither enqueues work. Each
     * successful token enqueues a new request, run once a network is connected.
     */
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            AppLogger.println(Log.ERROR, "AdidViewModel", "getInstanceId failed", task.exception)
        } else {
            val token = task.result
            if (token != null) {
                val data = Data.Builder().putString("fcm_token", token).build()
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val workRequest = OneTimeWorkRequest.Builder(UpdateFCMTokenAndAdIDWorker::class.java)
                    .setConstraints(constraints)
                    .setInputData(data)
                    .build()
                WorkManager.getInstance(activity).enqueue(workRequest)
            }
        }
    }
}
