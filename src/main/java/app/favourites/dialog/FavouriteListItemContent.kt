/*
 * Composes one row of the favourites lazy list by rendering list[i] through FavouriteItemRow,
 * passing callbacks built from the owning fragment and item. Before rendering it folds the scope
 * and index change checks into the changed bitmask, and it skips the group when those bits allow.
 */
package app.favourites.dialog

import androidx.compose.foundation.lazy.LazyItemScope
import app.pridedex.ui.ScreenContentLambda
import app.util2.FavouriteItemRow
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class FavouriteListItemContent(
    private val list: List<FavouritesDto>,
    private val owner: FavouritesListFragment
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        i: Int,
        composer: Composer,
        bindingWrapper: Int
    ) {
        var changed = bindingWrapper

        // Bits 0x6 hold the scope's change state: 4 if the composer reports it changed, 2 if it is
        // unchanged.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }

        // Bits 0x30 hold the index's change state in the same way: 0x20 if changed, 0x10 if
        // unchanged.
        if ((changed and 0x30) == 0) {
            changed = changed or (if (composer.changed(i)) 0x20 else 0x10)
        }

        // The skip needs scope unchanged (2), index unchanged (0x10), bit 0x80 set and bit 0x1
        // clear. For example, starting from 0 with nothing changed gives 0x12, and 0x12 and 0x93
        // is 0x12, not 0x92, so the row is composed.
        if ((changed and 0x93) == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = list[i]

            composer.startReplaceGroup(1800310604)

            // The flags argument moves the scope and index bits down by 3 and adds 0x40. For
            // example, changed 0x12 gives (0x10 or 0x2) shr 3 = 0x2, and with 0x40 that becomes
            // 0x42.
            FavouriteItemRow.render(
                i,
                item,
                FavouriteItemTask(owner, item),
                ScreenContentLambda(9, owner, item),
                FavouriteListRenderer(owner, 0),
                composer,
                ((((changed and 0x70) or (changed and 0xe)) shr 3) and 0xe) or 0x40,
                0
            )

            composer.endReplaceGroup()
        }
    }
}
