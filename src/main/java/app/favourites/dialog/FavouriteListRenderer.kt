package app.favourites.dialog

import app.binding.recycler.ListComposables
import app.pridedex.ui2.ActionLambda
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesListDto
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesListViewModel
import toggle.ExpandToggleKey

class FavouriteListRenderer(
    private val fragment: FavouritesListFragment,
    private val flag: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Flag 0 toggles an item's expanded state. Any other flag composes the favourites list.
     */
    override operator fun invoke(any: Any?, any2: Any?): Any? {
        when (flag) {
            0 -> {
                val i = (any as Number).toInt()
                val i2 = (any2 as Number).toInt()

                val allViewModel = fragment.viewModel as FavouritesListViewModel

                // Only the key's position selects which item flips.
                val bvcResult = ExpandToggleKey(i, i2)

                // Flip the expanded flag of the item at the action's position, retrying until the state update succeeds
                do {
                    val state = allViewModel.mutableFavourites
                    val current = state.value
                    // The current state must be a FavouritesListDto; any other value throws at
                    // this cast.
                    val listDto = current as FavouritesListDto
                    // A null list is treated as empty, so the update then stores an empty list.
                    val items = listDto.favouriteList ?: emptyList()
                    // If the position is outside the list, no item matches, and an unchanged copy
                    // is written.
                    val updated = items.mapIndexed { index, item ->
                        if (index == bvcResult.position) item.copy(isExpanded = !item.isExpanded) else item
                    }
                } while (!state.k(current, listDto.copy(favouriteList = ArrayList(updated))))
            }

            else -> {
                val composer = any as w0.o_2
                // When (flags and 0xb) == 2 and composer.y() holds, composer.N() is called instead
                // of composing the list.
                if (((any2 as Number).toInt() and 0xb) == 2 && composer.y()) {
                    composer.N()
                } else {
                    val context = fragment

                    val viewModelInstance =
                        w0.d_2.p((context.viewModel as FavouritesListViewModel).favourites, composer)
                    val favouritesList =
                        (viewModelInstance.value as FavouritesListDto).favouriteList.orEmpty()

                    // When the list is null or empty, nothing is composed.
                    if (favouritesList.isNotEmpty()) {
                        ListComposables.lazyColumn(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.a_2.l(
                                    J0.o_2.a,
                                    12,
                                    16,
                                ),
                                Q0.w_2.e,
                                Q0.O_2.a,
                            ),
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            false,
                            ActionLambda(9, favouritesList, context),
                            composer,
                            6,
                            0xfe,
                        )
                    }
                }
            }
        }
        return Unit
    }
}
