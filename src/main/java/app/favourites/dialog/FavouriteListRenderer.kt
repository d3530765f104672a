/*
 * Serves two roles chosen by flag. With flag 0 it takes an id and a position and flips isExpanded
 * on one favourites item in the view model's mutable state, retrying a compare-and-set until no
 * concurrent write interferes. With any other flag it acts as composable content: it collects the
 * view model's favourites state and, when the list is non-empty, shows it in a padded white
 * LazyColumn whose items come from ActionLambda.
 */
package app.favourites.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.pridedex.ui2.ActionLambda
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesListDto
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesListViewModel
import toggle.ExpandToggleKey

class FavouriteListRenderer(
    private val fragment: FavouritesListFragment,
    private val flag: Int,
) : Function2<Any?, Any?, Any?> {

    override operator fun invoke(any: Any?, any2: Any?): Any? {
        when (flag) {
            0 -> {
                // Both arguments must be Numbers. A cast failure throws ClassCastException.
                val id = (any as Number).toInt()
                val position = (any2 as Number).toInt()

                val allViewModel = fragment.viewModel as FavouritesListViewModel

                val key = ExpandToggleKey(id, position)

                // Flip the expanded flag of the item at the action's position, retrying until the state update succeeds
                do {
                    // The state is re-read on every pass, so a retry toggles against the latest
                    // list instead of the one that lost the race.
                    val state = allViewModel.mutableFavourites
                    val current = state.value
                    val listDto = current as FavouritesListDto
                    // A null favouriteList is treated as empty. The copy then stores an empty
                    // list, and no item is toggled.
                    val items = listDto.favouriteList ?: emptyList()
                    // Only the item whose index equals key.index is copied with isExpanded
                    // inverted. All other items are passed through as they are.
                    val updated = items.mapIndexed { index, item ->
                        if (index == key.index) item.copy(isExpanded = !item.isExpanded) else item
                    }
                } while (!state.compareAndSet(current, listDto.copy(favouriteList = ArrayList(updated))))
            }

            else -> {
                // In this branch the first argument is the Composer and the second is the
                // changed-flags Number.
                val composer = any as Composer
                // When (flags and 0xb) == 2 and the composer is skipping, the group is skipped instead
                // of composing the list.
                if (((any2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val context = fragment

                    // collected is written inside the composable lambda below and read right after
                    // it is invoked.
                    var collected: State<FavouritesListDto>? = null
                    val collect: @Composable () -> Unit = {
                        collected = (context.viewModel as FavouritesListViewModel).favourites.collectAsState()
                    }
                    @Suppress("UNCHECKED_CAST")
                    (collect as Function2<Composer, Int, Unit>).invoke(composer, 0)
                    // The !! holds because the lambda runs synchronously within the invoke call
                    // just above.
                    val favouritesState = collected!!
                    val favouritesList =
                        (favouritesState.value as FavouritesListDto).favouriteList.orEmpty()

                    // An empty or null favourites list composes nothing.
                    if (favouritesList.isNotEmpty()) {
                        // padding(12.dp, 16.dp) is the horizontal-and-vertical overload: 12 dp at
                        // the sides and 16 dp at the top and bottom.
                        val list: @Composable () -> Unit = {
                            @Suppress("UNCHECKED_CAST")
                            LazyColumn(
                                Modifier.padding(12.dp, 16.dp).background(Color.White, RectangleShape),
                                content = ActionLambda(9, favouritesList, context) as LazyListScope.() -> Unit,
                            )
                        }
                        @Suppress("UNCHECKED_CAST")
                        (list as Function2<Composer, Int, Unit>).invoke(composer, 0)
                    }
                }
            }
        }
        // Both branches return Unit.
        return Unit
    }
}
