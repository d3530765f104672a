/*
 * Rebuilds the app's hand-written parcelables from a Parcel, with one creator instance per class
 * code held in type. createFromParcel reads the fields by position, and newArray makes a typed
 * array; both pick the class from the same codes: 0, 27, 28 and 29. Nested objects and lists are
 * read inline through the nested class's own creator, so one object's reads must match its writer
 * field for field. Any other code throws IllegalArgumentException.
 */
package binding

import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.africa.selfcare.feature.common.dto.CustomTabConfig
import com.zalmevex.africa.selfcare.feature.common.dto.CustomTabOptions
import com.zalmevex.africa.selfcare.feature.guides.dtos.AndroidImages
import com.zalmevex.africa.selfcare.feature.guides.dtos.Guides
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.UsageSubCategory

/**
 * Shared [Parcelable.Creator] for the app's hand-written parcelables; [type] picks the class.
 * Each branch reads exactly what that class's writeToParcel writes, in the same order.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(@JvmField val type: Int) : Parcelable.Creator<T> {

    /**
     * The value built here is cast unchecked to T, so a creator whose code names a different class
     * than T only fails where the result is used as a T.
     */
    override fun createFromParcel(parcel: Parcel): T = when (type) {
        // Five fields, alternating string and nullable int, then a presence int: 0 means no
        // images, and any other value means an AndroidImages follows inline.
        0 -> Guides(
            parcel.readString(),
            parcel.readNullableInt(),
            parcel.readString(),
            parcel.readNullableInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else AndroidImages.CREATOR.createFromParcel(parcel)
        )
        27 -> CustomTabConfig(
            if (parcel.readInt() == 0) null else {
                // A count, then that many options read back to back. For example, presence 1 and
                // count 2 read two CustomTabOptions, while presence 0 gives null rather than an
                // empty list.
                val count = parcel.readInt()
                ArrayList<CustomTabOptions>(count).apply {
                    repeat(count) { add(CustomTabOptions.CREATOR.createFromParcel(parcel)) }
                }
            }
        )
        // Eleven strings, the optional sub-category list, four nullable doubles, then a nullable
        // Boolean stored as a presence int plus an int where any non-zero value means true.
        28 -> CustomTabOptions(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                ArrayList<UsageSubCategory>(count).apply {
                    // Each sub-category is read in place through
                    // UsageSubCategory.createFromParcel.
                    repeat(count) { add(UsageSubCategory.createFromParcel(parcel)) }
                }
            },
            parcel.readNullableDouble(),
            parcel.readNullableDouble(),
            parcel.readNullableDouble(),
            parcel.readNullableDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )
        29 -> AndroidImages(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        else -> throw IllegalArgumentException("No parcelable class for type $type")
    } as T

    /**
     * Uses the same codes as createFromParcel, so any class this creator can read, it can also
     * make an array of.
     */
    override fun newArray(size: Int): Array<T?> = when (type) {
        0 -> arrayOfNulls<Guides>(size)
        27 -> arrayOfNulls<CustomTabConfig>(size)
        28 -> arrayOfNulls<CustomTabOptions>(size)
        29 -> arrayOfNulls<AndroidImages>(size)
        else -> throw IllegalArgumentException("No parcelable class for type $type")
    } as Array<T?>

    /** A presence int (0 for null) followed by the value. */
    private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

    /**
     * Works like readNullableInt: ints 1 then the double 2.5 yield 2.5, and a lone 0 yields null
     * and reads nothing more.
     */
    private fun Parcel.readNullableDouble(): Double? = if (readInt() == 0) null else readDouble()
}
