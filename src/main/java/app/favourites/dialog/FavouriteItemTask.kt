package app.favourites.dialog

import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto
import com.zalmevex.africa.selfcare.feature.favourites.viewmodel.FavouritesListViewModel
import java.io.IOException
import oe.a_2
import oe.q_2
import oe.u_2

class FavouriteItemTask private constructor(
    private val mode: Int,
    private val target: Any,
    private val argument: Any,
) : () -> Unit {
    /**
     * Mode 0 toggles the expanded state of one favourite in the list view model.
     */
    constructor (
        listener: FavouritesListFragment,
        item: FavouritesDto,
    ) : this(
        0,
        listener,
        item,
    )

    /**
     * Mode 1. The arguments are stored in swapped order: the reader becomes target and the
     * connection becomes argument.
     */
    constructor (
        connection: q_2,
        reader: u_2,
    ) : this(
        1,
        reader,
        connection,
    )

    override fun invoke() {
        when (mode) {
            0 -> {
                val listener = target as FavouritesListFragment
                (listener.viewModel as FavouritesListViewModel).updateFavoriteExpandState(argument as FavouritesDto)
            }

            else -> {
                val connection = argument as q_2
                val reader = target as u_2

                // Reads frames until the stream ends, then closes the connection with the resulting error codes
                var connectionErrorCode = a_2.INTERNAL_ERROR
                var streamErrorCode = a_2.INTERNAL_ERROR
                var errorException: IOException? = null
                try {
                    reader.d(this)
                    // The loop has no body. It ends when reader.a returns false.
                    while (reader.a(false, this)) {
                    }
                    // A clean end of the stream reports NO_ERROR for the connection and CANCEL for
                    // the stream.
                    connectionErrorCode = a_2.NO_ERROR
                    streamErrorCode = a_2.CANCEL
                } catch (e: IOException) {
                    // An IOException sets both codes to PROTOCOL_ERROR, and the exception is
                    // passed on to the connection.
                    errorException = e
                    connectionErrorCode = a_2.PROTOCOL_ERROR
                    streamErrorCode = a_2.PROTOCOL_ERROR
                } finally {
                    // This runs on every exit. If a non-IO throwable escapes, both codes are still
                    // INTERNAL_ERROR.
                    connection.a(connectionErrorCode, streamErrorCode, errorException)
                    ie.b_2.c(reader)
                }
            }
        }
    }
}
