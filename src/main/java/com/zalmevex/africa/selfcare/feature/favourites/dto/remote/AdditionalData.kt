/*
 * Carries extra favourite attributes that Gson maps by their SerializedName keys, and passes them
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must walk
 * the fields in the same order: six strings, then favId behind a 0/1 presence flag, then hierarchy
 * behind a flag, its size and each entry. Adding or reordering a field on only one side shifts
 * every later read onto the wrong values.
 */
package com.zalmevex.africa.selfcare.feature.favourites.dto.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdditionalData(@SerializedName("billerCode")
                          var billerCode: String? = null,
                          @SerializedName("billerTitle")
                          var billerTitle: String? = null,
                          @SerializedName("routeId")
                          var routeId: String? = null,
                          @SerializedName("categoryCode")
                          var categoryCode: String? = null,
                          @SerializedName("td")
                          var td: String? = null,
                          @SerializedName("tenantId")
                          var tenantId: String? = null,
                          @SerializedName("id")
                          var favId: Long? = 0,
                          @SerializedName("hierarchy")
                          var hierarchy: List<HierarchyField>? = null) : Parcelable {


    class Creator : Parcelable.Creator<AdditionalData> {
        override fun createFromParcel(parcel: Parcel): AdditionalData {
            return AdditionalData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),

                if (parcel.readInt() == 0) null else parcel.readLong(),

                // Presence flag, then the size, then each entry
                if (parcel.readInt() == 0) null else {
                    // Size is read only after the flag was 1; for two entries the parcel holds 1,
                    // 2, then both HierarchyField bodies.
                    val size = parcel.readInt()
                    val list = ArrayList<HierarchyField>(size)
                    // Depends on HierarchyField's CREATOR consuming exactly what
                    // field.writeToParcel wrote, or the next entry starts at the wrong place.
                    repeat(size) { list.add(HierarchyField.CREATOR.createFromParcel(parcel)) }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<AdditionalData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalData> = Creator()
    }

    /**
     * Zero says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(billerCode)
        dest.writeString(billerTitle)
        dest.writeString(routeId)
        dest.writeString(categoryCode)
        dest.writeString(td)
        dest.writeString(tenantId)

        // Writing 1 and then 42 for favId 42 lets the reader tell a present value from null.
        if (favId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(favId!!)
        }

        // A local copy is needed because hierarchy is a var and cannot be smart-cast after the
        // null check.
        val hierarchyList = hierarchy
        if (hierarchyList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(hierarchyList.size)
            for (field in hierarchyList) {
                field.writeToParcel(dest, flags)
            }
        }

    }
}
