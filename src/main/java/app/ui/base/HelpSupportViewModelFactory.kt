/*
 * Supplies objects for HelpAndSupportActivity chosen by id: id 0 builds a ViewModelFactory around
 * the AppDatabase instance, and any other id fetches the activity's SupportTitleViewModel through
 * a ViewModelProvider.
 */
package app.ui.base

import androidx.lifecycle.ViewModelProvider
import D5.SupportTitleViewModel
import Xa.ClassNames
import m5.HashUtils
import app.viewmodel4.ViewModelFactory
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.helpandsupport.activity.HelpAndSupportActivity

class HelpSupportViewModelFactory(
    private val activity: HelpAndSupportActivity,
    private val id: Int,
) : () -> Any {

    override fun invoke(): Any {
        val activity = this.activity
        when (id) {
            0 -> {
                val applicationContext = activity.applicationContext
                val instance = AppDatabase.getInstance(applicationContext)
                return ViewModelFactory(instance, null)
            }
            else -> {
                val factory = activity.headerLazy.value
                val store = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                // The provider is bound to the activity's ViewModelStore, so repeated calls with
                // the same key return the stored view model while that store lives.
                val provider = ViewModelProvider(store, factory, extras)
                val modelClass = HashUtils.kotlinClass(SupportTitleViewModel::class.java, "modelClass", "modelClass")
                // Local and anonymous classes have no qualified name, so they are rejected before
                // a key is built.
                val qualifiedName = ClassNames.qualifiedName(modelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString())
                // For a class named a.B the key is
                // androidx.lifecycle.ViewModelProvider.DefaultKey:a.B.
                return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName), modelClass) as SupportTitleViewModel
            }
        }
    }
}
