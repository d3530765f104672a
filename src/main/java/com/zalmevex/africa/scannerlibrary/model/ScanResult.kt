package com.zalmevex.africa.scannerlibrary.model

import android.os.Parcel
import android.os.Parcelable

/**
 * ScanResult: The primary data transfer object for scanned document information.
 * Implements Parcelable so it can be passed between components.
 */
data class ScanResult(
    // Country name
    var country: String? = null,

    // Holder details
    var name: String? = null,
    var surname: String? = null,
    var nationality: String? = null,

    // Additional codes
    var code: String? = null,
    var code1: String? = null,
    var code2: String? = null,

    // Gender and document format
    var gender: String? = null,
    var format: String? = null,

    // Document identity
    var documentNumber: String? = null,
    var expiryDate: String? = null,
    var dob: String? = null,

    // Raw barcode data
    var barcodeData: String? = null,

    // Flag indicating if this result comes from a barcode
    var isBarcode: Boolean = false

) : Parcelable {

    // Boilerplate: Implement Parcelable creation logic
    companion object CREATOR : Parcelable.Creator<ScanResult> {

        // Standard deserialization method
        override fun createFromParcel(parcel: Parcel): ScanResult {
            // Relies on the private constructor reading the fields in the same order writeToParcel
            // writes them.
            return ScanResult(parcel)
        }

        // Creates an array of results
        override fun newArray(size: Int): Array<ScanResult?> {
            // Slots start null and are filled by the Parcelable.Creator caller.
            return arrayOfNulls(size)
        }
    }

    // Secondary constructor used by CREATOR to deserialize the object
    private constructor(parcel: Parcel) : this(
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
        // Boolean is serialized as an integer (0 or 1)
        parcel.readInt() == 1
    )

    // Serialization method: Writes the object state to a Parcel
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Parcel is positional, so these writes must match the constructor's reads one for one.
        // Reordering or inserting a field silently shifts values into the wrong properties. Null
        // strings round-trip as null.
        dest.writeString(country)
        dest.writeString(name)
        dest.writeString(surname)
        dest.writeString(nationality)
        dest.writeString(code)
        dest.writeString(code1)
        dest.writeString(code2)
        dest.writeString(gender)
        dest.writeString(format)
        dest.writeString(documentNumber)
        dest.writeString(expiryDate)
        dest.writeString(dob)
        // barcodeData is the thirteenth and last string. The isBarcode flag follows as an int, 1
        // or 0.
        dest.writeString(barcodeData)
        // Boolean written as an integer
        dest.writeInt(if (isBarcode) 1 else 0)
    }

    // Standard implementation for Parcelable contract
    override fun describeContents(): Int = 0
}
