/*
 * Gives ViewModelProvider a way to build the two transaction history view models, each of which
 * needs the app database. Any other requested class is rejected with an exception.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.transactionhistory2.TransactionHistoryViewModel
import app.transactionhistory2.TransactionHistoryViewModel2
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class ViewModelFactory(val database: AppDatabase) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom is true when modelClass is the listed class or one of its
            // supertypes. A request for ViewModel itself therefore matches this first branch.
            modelClass.isAssignableFrom(TransactionHistoryViewModel::class.java) -> {
                TransactionHistoryViewModel(database)
            }
            modelClass.isAssignableFrom(TransactionHistoryViewModel2::class.java) -> {
                TransactionHistoryViewModel2(database)
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }
}
