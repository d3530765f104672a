/*
 * Acts as a predicate over FavouritesDto that is true when the item's id equals the view model's
 * selectedFavouriteId. Every variant value gives the same comparison.
 */
package app.favourites.viewmodel

import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesListViewModel

/**
 * Matches a favourite against the id selected in the list view model.
 */
class FavouriteIdMatcher(
    val viewModel: FavouritesListViewModel,
    val variant: Int
) : (FavouritesDto) -> Boolean {

    override fun invoke(dto: FavouritesDto): Boolean {
        return when (variant) {
            // The selection is read on each call, so a later change to selectedFavouriteId affects
            // later matches.
            0 -> dto.id == viewModel.selectedFavouriteId
            1 -> dto.id == viewModel.selectedFavouriteId
            else -> dto.id == viewModel.selectedFavouriteId
        }
    }
}
