/*
 * Supplies one of two values for TransactionHistoryActivityNew, chosen by a type code. Code 0
 * builds a ViewModelFactory over the AppDatabase instance. Any other code gets the
 * TransactionHistoryViewModel from the activity's ViewModelStore, using the factory that
 * lazyHelper yields.
 */
package app.transactionhistory

import androidx.lifecycle.ViewModelProvider
import app.common.ClassNameResolver
import app.transactionhistory2.TransactionHistoryViewModel
import app.viewmodel2.ViewModelFactory
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.transactionhistory.ui.TransactionHistoryActivityNew

class TransactionHistoryProvider(
    private val activity: TransactionHistoryActivityNew,
    private val type: Int,
) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> ViewModelFactory(AppDatabase.getInstance(activity.applicationContext))
        else -> {
            // This relies on lazyHelper holding a ViewModelFactory; any other type fails the cast
            // with ClassCastException.
            val factory = activity.lazyHelper.value as ViewModelFactory
            val provider = ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
            val modelClass = TransactionHistoryViewModel::class
            val name = ClassNameResolver.qualifiedName(modelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key is the default-key prefix plus the qualified class name, so every call gets
            // the same stored instance for as long as the activity's store keeps it.
            provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + name, modelClass) as TransactionHistoryViewModel
        }
    }
}
