/*
 * Builds the two view models that take an AppDatabase and hands each one the database given to
 * this factory. Any other requested class makes create throw IllegalArgumentException.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SharedWellaNorCreateVM
import app.wellanor.BvnWalletViewModel

class ViewModelFactory(val database: AppDatabase) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // The checks run in order and the first match wins; isAssignableFrom also matches when
            // modelClass is a supertype of the listed class.
            modelClass.isAssignableFrom(BvnWalletViewModel::class.java) -> {
                BvnWalletViewModel(database) as T
            }
            modelClass.isAssignableFrom(SharedWellaNorCreateVM::class.java) -> {
                SharedWellaNorCreateVM(database) as T
            }
            else -> {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }
}
