/*
 * Compares two values by a rule chosen with kind. Each branch casts both arguments to one expected
 * type, so an instance must only sort collections of the type its kind expects; any other value
 * throws ClassCastException.
 */
package app.bundle

import android.util.Size
import app.ordering.OrderedItem
import app.render.LayoutItem
import app.sort.SortItem
import app.sort.SortKey
import app.storage.FileNames
import app.task.PriceEntry
import com.zalmevex.africa.selfcare.feature.velmedor.dto.PackDto
import java.io.File
import kotlin.Pair
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
class SortComparator(
    val kind: Int,
) : Comparator<Any?> {
    override fun compare(
        first: Any?,
        second: Any?,
    ): Int =
        when (kind) {
            0 -> {
                // Each price is converted to Double and truncated toward zero, so 9.99 and 9.10
                // both become 9 and tie.
                first as PackDto
                second as PackDto
                (first.price.toDouble()).toInt().compareTo((second.price.toDouble()).toInt())
            }
            1 -> {
                first as PriceEntry
                second as PriceEntry
                first.value.compareTo(second.value)
            }
            2 -> {
                first as android.content.pm.ResolveInfo
                second as android.content.pm.ResolveInfo
                // Gallery-like apps are moved to the front
                val aPkg = first.activityInfo.packageName
                val bPkg = second.activityInfo.packageName
                // A package that contains any of the substrings gets -1, and all others get 0, so
                // two matching or two non-matching packages tie; for example, "gallery" against a
                // package with no match gives -1.compareTo(0), which is negative.
                val aPriority =
                    when {
                        "photo" in aPkg || "gallery" in aPkg || "album" in aPkg || "media" in aPkg -> -1
                        else -> 0
                    }
                val bPriority =
                    when {
                        "photo" in bPkg || "gallery" in bPkg || "album" in bPkg || "media" in bPkg -> -1
                        else -> 0
                    }
                aPriority.compareTo(bPriority)
            }
            3 -> {
                // Both items are cast again to SortKey to read value, so each item must also
                // implement SortKey.
                first as SortItem
                second as SortItem
                (first as SortKey).value.compareTo((second as SortKey).value)
            }
            4 -> {
                first as ByteArray
                second as ByteArray
                // Shorter arrays first, equal lengths compared byte by byte
                if (first.size != second.size) {
                    first.size - second.size
                } else {
                    // Bytes are signed, so -128 sorts before 1 because the difference, -129, is
                    // negative. Equal arrays leave cmp at 0.
                    var i = 0
                    var cmp = 0
                    while (i < first.size) {
                        if (first[i] != second[i]) {
                            cmp = first[i] - second[i]
                            break
                        }
                        i++
                    }
                    cmp
                }
            }
            5 -> {
                first as File
                second as File
                // Reverse order of file names
                second.name.compareTo(first.name)
            }
            6 -> {
                first as File
                second as File
                // Only the first FileNames.prefixLength characters count, so names sharing that
                // prefix tie. A name shorter than the prefix makes substring throw.
                first.name
                    .substring(0, FileNames.prefixLength)
                    .compareTo(second.name.substring(0, FileNames.prefixLength))
            }
            7 -> {
                first as LayoutItem
                second as LayoutItem
                val aWeight = first.layout.params.weight
                val bWeight = second.layout.params.weight
                // Lower weight sorts first, and order() only breaks ties between equal weights.
                if (aWeight == bWeight) first.order().compareTo(second.order()) else aWeight.compareTo(bWeight)
            }
            8 -> {
                first as Uuid
                second as Uuid
                first.compareTo(second)
            }
            9 -> {
                // Widths are widened to Long before multiplying, so large areas do not overflow
                // Int; for example, 4000x3000 (12,000,000) against 1920x1080 (2,073,600) gives
                // signum 1.
                first as Size
                second as Size
                // Compares by area
                java.lang.Long.signum(first.width.toLong() * first.height - second.width.toLong() * second.height)
            }
            10 -> {
                // Pair(2, 5) spans 3 and Pair(1, 10) spans 9, which gives 3 - 9 = -6, so the
                // shorter span sorts first.
                first as Pair<Number, Number>
                second as Pair<Number, Number>
                // Compares by span length (second - first)
                first.second.toInt() - first.first.toInt() - (second.second.toInt() - second.first.toInt())
            }
            else -> {
                // Every kind not matched above, including negative kinds, falls back to comparing
                // positions.
                first as OrderedItem<*>
                second as OrderedItem<*>
                first.position.compareTo(second.position)
            }
        }
}
