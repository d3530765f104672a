/*
 * Implements a no-argument function returning Any, so each caller must cast the result to the type
 * its kind produces.
 */
package app.velmedor.ui

import androidx.lifecycle.ViewModelProvider
import app.resources.VelmeDorViewModel
import app.viewmodel.factory.DatabaseViewModelFactory
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.velmedor.activity.VelmeDorActivity

/**
 * kind 0 returns the activity-scoped VelmeDorViewModel. Any other kind returns a new
 * DatabaseViewModelFactory.
 */
class VelmeDorViewModelProvider(
    val activity: VelmeDorActivity,
    val kind:Int)
    :()-> Any{

    override fun invoke(): Any {
        when(kind){
            0->{
                // ViewModelProvider caches by class in the activity's store, so repeated calls
                // return the same view model until the store is cleared. The cast throws if
                // viewModelFactory is not a ViewModelProvider.Factory.
                return ViewModelProvider(
                    activity.viewModelStore,
                    activity.viewModelFactory as ViewModelProvider.Factory,
                    activity.defaultViewModelCreationExtras)[VelmeDorViewModel::class.java]
            }

            else -> {
                // A fresh factory is built on every call, each wrapping the database returned by
                // AppDatabase.getInstance.
                return DatabaseViewModelFactory(
                    AppDatabase.getInstance(activity.applicationContext)
                )
            }
        }
    }
}
