/*
 * A no-argument callback that, in mode 0, asks the fragment's list view model to toggle the expand
 * state of one favourites item.
 */
package app.favourites.dialog

import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesListViewModel
import java.io.IOException

class FavouriteItemTask private constructor(
    private val mode: Int,
    private val target: Any,
    private val argument: Any,
) : () -> Unit {
    /**
     * The only public constructor fixes mode to 0, so callers always reach the expand-toggle
     * branch.
     */
    constructor (
        listener: FavouritesListFragment,
        item: FavouritesDto,
    ) : this(
        0,
        listener,
        item,
    )

    override fun invoke() {
        // Any mode other than 0 does nothing.
        when (mode) {
            0 -> {
                val fragment = target as FavouritesListFragment
                (fragment.viewModel as FavouritesListViewModel).updateFavoriteExpandState(argument as FavouritesDto)
            }
        }
    }
}
