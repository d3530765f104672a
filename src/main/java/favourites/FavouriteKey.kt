package favourites

import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto

/**
 * The lazy-list key of a favourite: its id. A favourite without an id is keyed by its identity
 * hash, so it never takes the key of another one.
 */
class FavouriteKey : (Any?) -> Any {
    override fun invoke(item: Any?): Any =
        (item as FavouritesDto).id ?: System.identityHashCode(item).toLong()
}
