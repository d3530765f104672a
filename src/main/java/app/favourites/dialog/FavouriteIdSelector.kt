/*
 * Maps a favourites item to its id as a key, ignoring the index and returning 0 when the id is
 * null.
 */
package app.favourites.dialog

import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto

class FavouriteIdSelector : Function2<Int, FavouritesDto, Number> {
    override fun invoke(index: Int, item: FavouritesDto): Number {
        return item.id ?: 0
    }
}
