/*
 * Builds the favourites view models and passes the factory's AppDatabase to each constructor. The
 * branches are checked in order, and the first one whose class the requested class is assignable
 * from wins; any other class throws IllegalArgumentException.
 */
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory
import app.favourites.viewmodel.NickNameViewModel
import app.favourites.viewmodel.SelectedIdViewModel
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.DeleteConfirmationViewModel

class ViewModelFactory(
    val database: AppDatabase
) : Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // The cast holds because a branch matches only when its instance is a T.
        @Suppress("UNCHECKED_CAST")
        return when {
            modelClass.isAssignableFrom(SelectedIdViewModel::class.java) -> {
                SelectedIdViewModel(database)
            }
            modelClass.isAssignableFrom(NickNameViewModel::class.java) -> {
                NickNameViewModel(database)
            }
            modelClass.isAssignableFrom(DeleteConfirmationViewModel::class.java) -> {
                DeleteConfirmationViewModel(database)
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        } as T
    }
}
