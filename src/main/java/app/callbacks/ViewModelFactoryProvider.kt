/*
 * Returns, by a fixed index, either the database-backed ViewModelFactory or a view model built
 * from it: index 0 gives the factory, index 1 an activity-scoped TransactionHistoryViewModel and
 * any other index a fragment-scoped TransactionHistoryViewModel2. Both view-model branches take
 * their factory from owner.firstViewModelDelegate.value.
 */
package app.callbacks

import androidx.lifecycle.ViewModelProvider
import app.transactionhistory2.TransactionHistoryViewModel
import app.transactionhistory2.TransactionHistoryViewModel2
import app.viewmodel2.ViewModelFactory
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

class ViewModelFactoryProvider(
    private val owner: TransactionHistoryFragment,
    private val index: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {

            0 -> {
                val appContext = owner.requireContext().applicationContext
                ViewModelFactory(
                    AppDatabase.getInstance(appContext)
                )
            }

            1 -> {
                val store = owner.requireActivity().viewModelStore

                val sharedFactory = owner.firstViewModelDelegate.value

                // Activity scoped CreationExtras
                val extras = owner.requireActivity().defaultViewModelCreationExtras

                // The activity's store hands back the existing instance on later calls, so
                // fragments of that activity asking for it get one shared object.
                ViewModelProvider(
                    store,
                    sharedFactory,
                    extras
                )[TransactionHistoryViewModel::class.java]
            }

            else -> {
                val store = owner.viewModelStore

                val sharedFactory = owner.firstViewModelDelegate.value

                // Fragment scoped CreationExtras
                val extras = owner.defaultViewModelCreationExtras

                // Held in the fragment's own store, this instance is cleared when the fragment is
                // destroyed for good.
                ViewModelProvider(
                    store,
                    sharedFactory,
                    extras
                )[TransactionHistoryViewModel2::class.java]
            }
        }
    }
}
