package app.viewmodel.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

/**
 * Builds view models over the app database: one whose constructor takes the database gets it;
 * one with no parameters is built as is.
 */
open class DatabaseViewModelFactory(val database: AppDatabase) : ViewModelProvider.Factory {

    constructor(context: Context) : this(AppDatabase.getInstance(context.applicationContext))

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val withDatabase = modelClass.constructors.firstOrNull {
            it.parameterTypes.size == 1 && it.parameterTypes[0].isAssignableFrom(AppDatabase::class.java)
        }
        return (withDatabase?.newInstance(database) ?: modelClass.getDeclaredConstructor().newInstance()) as T
    }
}
