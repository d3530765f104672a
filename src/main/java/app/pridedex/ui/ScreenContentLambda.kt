package app.pridedex.ui

import app.favourites.dialog.FavouritesListFragment
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesListViewModel

/**
 * Click handlers chosen by kind; what first and second must hold depends on the kind.
 * Kind 9: first is the FavouritesListFragment, second the FavouritesDto whose action button was
 * pressed; the list view model then opens that favourite's payment flow.
 */
class ScreenContentLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            9 -> {
                val fragment = first as FavouritesListFragment
                (fragment.viewModel as FavouritesListViewModel).onFavouriteSelected(second as FavouritesDto)
            }
        }
    }
}
