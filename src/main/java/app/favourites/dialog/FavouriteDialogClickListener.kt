/*
 * Handles a button press in one of the favourites alert dialogs, choosing its action from the type
 * given at construction. Types 0 and 1 both copy the selected favourite's id into the view model's
 * lastSyncTime and then call deleteFavourite(). Any other type opens the selected favourite's uri
 * through AppNavigator. Each branch dismisses the dialog, whether or not a favourite is selected.
 */
package app.favourites.dialog

import android.content.DialogInterface
import android.net.Uri
import app.navigation.AppNavigator
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesListViewModel

class FavouriteDialogClickListener(
    private val origin: FavouritesListFragment,
    private val type: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                val currentFragment = origin
                val viewModel = currentFragment.viewModel as FavouritesListViewModel
                val favouriteData = viewModel.selectedFavourite

                favouriteData?.let {
                    // The id is stored before deleteFavourite() is called, so the view model
                    // already holds it when the delete runs.
                    viewModel.lastSyncTime = it.id
                    viewModel.deleteFavourite()
                }

                dialog.dismiss()
            }

            1 -> {
                val currentFragment = origin
                val viewModel = currentFragment.viewModel as FavouritesListViewModel
                val favouriteData = viewModel.selectedFavourite

                favouriteData?.let {
                    viewModel.lastSyncTime = it.id
                    viewModel.deleteFavourite()
                }

                dialog.dismiss()
            }

            else -> {
                val origin = origin
                val activity = origin.requireActivity()
                val favourite = (origin.viewModel as FavouritesListViewModel).selectedFavourite

                // With no selection or a null uri, nothing is navigated, but the dialog is still
                // dismissed below.
                favourite?.uri?.let { uri ->
                    AppNavigator.navigate(
                        activity,
                        Uri.parse(uri),
                        null
                    )
                }
                dialog.dismiss()
            }
        }
    }
}
