package app.favourites.dialog

import android.content.DialogInterface
import android.net.Uri
import app.navigation.AppNavigator
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesListViewModel

class FavouriteDialogClickListener(
    private val origin: FavouritesListFragment,
    private val type: Int
) : DialogInterface.OnClickListener {

    /**
     * Types 0 and 1 both delete the selected favourite. Any other type opens the selected
     * favourite's uri. The dialog is dismissed on every path.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> {
                val currentFragment = origin
                val result = currentFragment.viewModel as FavouritesListViewModel
                val favouriteData = result.selectedFavourite

                // With no selected favourite, nothing is deleted, but the dialog still closes.
                favouriteData?.let {
                    result.lastSyncTime = it.id
                    result.deleteFavourite()
                }

                dialog.dismiss()
            }

            1 -> {
                val currentFragment = origin
                val result = currentFragment.viewModel as FavouritesListViewModel
                val favouriteData = result.selectedFavourite

                favouriteData?.let {
                    result.lastSyncTime = it.id
                    result.deleteFavourite()
                }

                dialog.dismiss()
            }

            else -> {
                val origin = origin
                val request = origin.requireActivity()
                val safeKeyword = (origin.viewModel as FavouritesListViewModel).selectedFavourite

                // The uri is read from selectedFavourite at the moment the button is clicked.
                safeKeyword?.uri?.let { uri ->
                    AppNavigator.navigate(
                        request,
                        Uri.parse(uri),
                        null
                    )
                }
                dialog.dismiss()
            }
        }
    }
}
