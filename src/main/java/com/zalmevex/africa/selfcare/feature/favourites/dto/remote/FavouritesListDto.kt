/*
 * Holds a favourites list and its filter options, mapped by Gson from the JSON names in the
 * annotations, together with a selected index and a delete flag, and lets the whole object travel
 * through an Android Parcel. The Parcel constructor must read the four fields in exactly the order
 * writeToParcel writes them: favourites, filters, selected index, then delete flag.
 */
package com.zalmevex.africa.selfcare.feature.favourites.dto.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FavouritesListDto(
    @SerializedName("favouriteList")
    val favouriteList: List<FavouritesDto>? = null,
    @SerializedName("filterList")
    val filterOptions: List<FilterDetails>? = null,
    var selectedIndex: Int = -1,
    var isDeleteFavouriteItem: Boolean = false
) : Parcelable {

  /**
   * A key/value pair where either string may be null; a null written by writeString comes back as
   * null from readString.
   */
  data class FilterDetails(
      @SerializedName("key")
      var filterKey: String? = null,
      @SerializedName("value")
      var filterValue: String? = null
  ) : Parcelable {

    /**
     * Reads the key first and then the value, matching the write order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(filterKey)
      parcel.writeString(filterValue)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<FilterDetails> {
        override fun createFromParcel(parcel: Parcel): FilterDetails {
          return FilterDetails(parcel)
        }

        override fun newArray(size: Int): Array<FilterDetails?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  // Each list is stored as a presence flag, then its size and its items.
  constructor(parcel: Parcel) : this(
    parcel.run {
      // A flag of 0 means the list was null, and no size or items follow it.
      if (readInt() == 0) null
      else readInt().let { size ->
        ArrayList<FavouritesDto>(size).apply {
          repeat(size) {
            // Each item is decoded at the parcel's current position, so FavouritesDto must consume
            // exactly the bytes its own writeToParcel produced.
            add(FavouritesDto.CREATOR.createFromParcel(parcel))
          }
        }
      }
    },
    if (parcel.readInt() == 0) null
    else parcel.readInt().let { size ->
      ArrayList<FilterDetails>(size).apply {
        repeat(size) {
          add(FilterDetails.CREATOR.createFromParcel(parcel))
        }
      }
    },
    parcel.readInt(),
    parcel.readInt() != 0
  )

  /**
   * Example: two favourites, null filters, selectedIndex -1 and a false flag give 1, 2, the two
   * items, then 0, -1, 0.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      if (favouriteList == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(favouriteList.size)
        favouriteList.forEach { it.writeToParcel(this, flags) }
      }
      if (filterOptions == null) {
        writeInt(0)
      } else {
        writeInt(1)
        writeInt(filterOptions.size)
        filterOptions.forEach { it.writeToParcel(this, flags) }
      }
      writeInt(selectedIndex)
      // The constructor treats any nonzero value as true.
      writeInt(if (isDeleteFavouriteItem) 1 else 0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Naming the companion CREATOR exposes the static CREATOR field that the Parcelable machinery
   * looks up.
   */
  companion object CREATOR : Parcelable.Creator<FavouritesListDto> {
    override fun createFromParcel(parcel: Parcel): FavouritesListDto {
      return FavouritesListDto(parcel)
    }

    override fun newArray(size: Int): Array<FavouritesListDto?> {
      return arrayOfNulls(size)
    }
  }

}
