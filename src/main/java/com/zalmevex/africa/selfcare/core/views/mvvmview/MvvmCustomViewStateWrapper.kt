package com.zalmevex.africa.selfcare.core.views.mvvmview

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreatorDispatcher

/**
 * Saved state of an MVVM custom view: the view's own super state (first) and its view model
 * state (second).
 */
class MvvmCustomViewStateWrapper(
    @JvmField val first: Parcelable?,
    @JvmField val second: MvvmCustomViewState?,
) : Parcelable {

    /** Read back by ParcelCreatorDispatcher kind 24, first then second. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(first, flags)
        dest.writeParcelable(second, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MvvmCustomViewStateWrapper> = ParcelCreatorDispatcher(24)
    }
}
