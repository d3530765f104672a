/*
 * Rebuilds one of several app parcelable types from a Parcel, picking the type by the integer code
 * fixed at construction, and allocates arrays of the matching class. createFromParcel and newArray
 * both switch on that same code, and any value not listed falls through to the
 * AllSecurityQuestions case. Each branch reads fields by hand in the order the writer put them,
 * with no tags to check against. The casts to T are unchecked, so callers must pair each code with
 * the matching T themselves.
 */
package app.parcel2

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

import android.accounts.Account
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.versionedparcelable.ParcelImpl

import com.zalmevex.africa.scannerlibrary.model.ScanResult
import com.zalmevex.africa.selfcare.core.views.mvvmview.MvvmCustomViewStateWrapper
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import com.zalmevex.africa.selfcare.feature.dynamicview.view.button.DynamicButtonViewState
import com.zalmevex.africa.selfcare.feature.dynamicview.view.datepicker.DynamicDatePickerViewState
import com.zalmevex.africa.selfcare.feature.dynamicview.view.dropDown.DynamicDropDownViewState
import com.zalmevex.africa.selfcare.feature.dynamicview.view.input.DynamicInputViewState
import com.zalmevex.africa.selfcare.feature.dynamicview.view.toggler.DynamicSwitchViewState
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.AllSecurityQuestions
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.SecurityQuestion
import com.google.android.gms.auth.AccountChangeEvent
import com.google.android.gms.auth.AccountChangeEventsRequest
import com.google.android.gms.auth.AccountChangeEventsResponse
import com.google.android.gms.auth.TokenData
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.images.WebImage
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.signin.internal.zaa
import com.google.android.gms.signin.internal.zag
import com.google.android.gms.signin.internal.zai
import com.google.android.gms.signin.internal.zak
import com.google.android.material.internal.ParcelableSparseBooleanArray
import com.google.android.material.internal.ParcelableSparseIntArray

/**
 * Shared [Parcelable.Creator] that reads the parcelable class selected by [type].
 */
class ParcelCreatorDispatcher<T>(@JvmField val type: Int) : Parcelable.Creator<T> {
    /**
     * Each branch consumes exactly the bytes of one object and leaves the parcel positioned just
     * after them, so a following read in the same parcel starts at the next value.
     */
    override fun createFromParcel(parcel: Parcel): T {
        return when (type) {
            // Branches for library-only types were moved to ParcelCreatorDispatcherLibraryCases.kt (outside the build).
            // This layout has no field ids: thirteen strings, then an int where any non-zero value
            // means true. The reads must stay in the writer's exact order, because nothing
            // realigns them.
            8 -> {
                ScanResult(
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
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )as T
            }
            // A nullable DynamicView is stored as an int presence flag, then the object. A flag of
            // 0 yields null and reads nothing more; any other flag hands the parcel to
            // DynamicView.CREATOR at the next position.
            9 -> {
                DynamicButtonViewState(
                    if (parcel.readInt() == 0) null else DynamicView.CREATOR.createFromParcel(parcel)
                ) as T
            }
            10 -> {
                DynamicDatePickerViewState(
                    if (parcel.readInt() == 0) null else DynamicView.CREATOR.createFromParcel(parcel)
                )as T
            }
            // Codes 10, 14, 17 and 18 share the flag-then-DynamicView layout of code 9 and differ
            // only in the state class built. Codes between them, such as 11 to 13, are not listed
            // and land in the else branch.
            14 -> {
                DynamicDropDownViewState(
                    if (parcel.readInt() == 0) null else DynamicView.CREATOR.createFromParcel(parcel)
                ) as T
            }
            17 -> {
                DynamicInputViewState(
                    if (parcel.readInt() == 0) null else DynamicView.CREATOR.createFromParcel(parcel)
                )as T
            }
            18 -> {
                DynamicSwitchViewState(
                    if (parcel.readInt() == 0) null else DynamicView.CREATOR.createFromParcel(parcel)
                ) as T
            }
            24 -> {
                // Both values are read as nested parcelables, each resolved through this class's
                // class loader, so their classes must be visible to it; the first read must match
                // the first value written.
                MvvmCustomViewStateWrapper(
                    parcel.readParcelable(MvvmCustomViewStateWrapper::class.java.classLoader),
                    parcel.readParcelable(MvvmCustomViewStateWrapper::class.java.classLoader)
                )as T
            }
            else -> {
                // Every code other than the seven above lands here. Nullable Int and Boolean
                // fields use a flag int, then the value: ints 1, 0 give false, and a lone 0 gives
                // null after consuming one int.
                AllSecurityQuestions(
                    if (parcel.readInt() == 0) null else {
                        // The list is flag, count, then count items: flag 1 with count 2 reads two
                        // SecurityQuestions, while count 0 gives an empty list rather than null.
                        val count = parcel.readInt()
                        ArrayList<SecurityQuestion>(count).apply {
                            repeat(count) {
                                // Each SecurityQuestion reads its own fields from the current
                                // position, so the items must sit back to back with nothing
                                // between them.
                                add(SecurityQuestion.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                )as T
            }
        }
    }

    /**
     * Returns an all-null array whose element class matches the one createFromParcel builds for
     * the same code; size 3 gives three null slots.
     */
    override fun newArray(size: Int): Array<T?> {
        // This list of codes must stay in step with createFromParcel, since a code added only
        // there would get an AllSecurityQuestions array here.
        return when (type) {
            8 -> arrayOfNulls<ScanResult>(size)
            9 -> arrayOfNulls<DynamicButtonViewState>(size)
            10 -> arrayOfNulls<DynamicDatePickerViewState>(size)
            14 -> arrayOfNulls<DynamicDropDownViewState>(size)
            17 -> arrayOfNulls<DynamicInputViewState>(size)
            18 -> arrayOfNulls<DynamicSwitchViewState>(size)
            24 -> arrayOfNulls<MvvmCustomViewStateWrapper>(size)
            else -> arrayOfNulls<AllSecurityQuestions>(size)
        } as Array<T?>
    }
}
