package app.repository

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

/**
 * Factory for the payment screens' view models, all built over the app database: a view model
 * whose constructor takes the database gets it; one with no parameters is built as is.
 */
class PaymentRepository(val database: AppDatabase) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val withDatabase = modelClass.constructors.firstOrNull {
            it.parameterTypes.size == 1 && it.parameterTypes[0].isAssignableFrom(AppDatabase::class.java)
        }
        return (withDatabase?.newInstance(database) ?: modelClass.getDeclaredConstructor().newInstance()) as T
    }
}
