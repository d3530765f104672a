/*
 * Holds a contact's display name, phone number and optional picture, and moves them through
 * Android Parcels. writeToParcel turns the drawable into a bitmap through the bitmap property and
 * compresses it through drawableByteArray. It then writes the byte length before the bytes, and
 * the Parcel constructor reads them back in the same order and decodes them with
 * setDrawable(ByteArray). Two contacts are equal when they are the same object or share a non-null
 * number, and hashCode follows the number.
 */
package com.zalmevex.africa.selfcare.data.dto.common

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.StringUtils

import java.io.ByteArrayOutputStream

open class ContactDto : Parcelable {
    /**
     * The cleaned value is written back into the field when read, so a name passed to a
     * constructor stays raw until first read; for example "José-Luis!" reads back as "JoséLuis".
     */
    var displayName: String? = null
        get() {
            // Keeps only digits, Latin letters (including accented ones) and spaces
            if (!StringUtils.isNullOrEmpty(field)) {
                field = field!!.replace("[^0-9A-Za-z\\u00C0-\\u017F ]".toRegex(), "")
            }
            return field
        }

    open var number: String? = null
    private var drawable: Drawable? = null
    var isShowNumber = false
    var isCustomContact = false

    constructor() {}

    constructor(number: String?) {
        this.number = number
    }

    constructor(name: String?, number: String?) : this(name, number, null)

    constructor(displayName: String?, number: String?, drawable: Drawable?) {
        this.displayName = displayName
        this.number = number
        this.drawable = drawable
    }

    /**
     * Reads fields in the same order writeToParcel writes them, and a size of zero leaves drawable
     * null. isShowNumber and isCustomContact are not in the parcel, so they come back false.
     */
    constructor(parcel: Parcel) {
        displayName = parcel.readString()
        number = parcel.readString()
        val size = parcel.readInt()
        val arrData = ByteArray(size)
        if (size > 0) {
            parcel.readByteArray(arrData)
            setDrawable(arrData)
        }
    }

    /**
     * A contact whose number is null equals only itself.
     */
    override fun equals(other: Any?): Boolean {
        return if (super.equals(other)) {
            true
        } else {
            if (other is ContactDto) {
                number != null && number!!.equals(other.number)
            } else {
                false
            }
        }
    }

    /**
     * Falls back to the identity hash when number is null, which keeps it in line with equals.
     */
    override fun hashCode(): Int {
        return number?.hashCode() ?: super.hashCode()
    }

    /**
     * For a drawable that is not a BitmapDrawable, such as a vector, a new bitmap is rendered on
     * every call. A 24x24 intrinsic size gives a 24x24 ARGB_8888 bitmap, and a drawable that
     * reports no size (-1) is drawn into 1x1. Drawing also resets the drawable's bounds to the
     * bitmap's size.
     */
    val bitmap: Bitmap?
        get() {
            if (drawable != null) {
                return if (drawable is BitmapDrawable) {
                    (drawable as BitmapDrawable).bitmap
                } else {
                    val bitmapDrawable = drawable as? BitmapDrawable
                    if (bitmapDrawable != null && bitmapDrawable.bitmap != null) {
                        return bitmapDrawable.bitmap
                    }
                    val bitmap: Bitmap = if (drawable!!.intrinsicWidth > 0 && drawable!!.intrinsicHeight > 0) {
                        Bitmap.createBitmap(drawable!!.intrinsicWidth, drawable!!.intrinsicHeight, Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                    }

                    val canvas = Canvas(bitmap)
                    drawable!!.setBounds(0, 0, canvas.width, canvas.height)
                    drawable!!.draw(canvas)
                    bitmap
                }
            }
            return null
        }

    val drawableByteArray: ByteArray?
        get() {
            val bitmap = bitmap ?: return null

            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 50 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream)
            return stream.toByteArray()
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayName)
        dest.writeString(number)
        // A drawable that is not a bitmap reaches the receiver as a decoded BitmapDrawable, not as
        // its own type.
        val contactPhoto = this.drawableByteArray
        if (contactPhoto != null && contactPhoto.size > 0) {
            dest.writeInt(contactPhoto.size)
            dest.writeByteArray(contactPhoto)
        } else {
            // The reading constructor always expects the size
            dest.writeInt(0)
        }
    }

    fun getDrawable(): Drawable? {
        return drawable
    }

    fun setDrawable(drawable: Drawable?) {
        this.drawable = drawable
    }

    /**
     * Null, empty or undecodable bytes leave the current drawable as it was. Decoded bitmaps use
     * the app context's resources.
     */
    fun setDrawable(drawableBytes: ByteArray?) {
        if (drawableBytes == null || drawableBytes.size == 0) {
            return
        }

        val bitmap = BitmapFactory.decodeByteArray(drawableBytes, 0, drawableBytes.size) ?: return

        setDrawable(BitmapDrawable(App.appContext.resources, bitmap))
    }

    companion object {
        @JvmStatic
        fun fromVectorDrawable(drawableResourceId: Int): ContactDto {
            val contactDto = ContactDto()
            contactDto.setDrawable(VectorDrawableCompat.create(AppResources.resources, drawableResourceId, App.appContext.theme))
            return contactDto
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ContactDto> = object : Parcelable.Creator<ContactDto> {
            override fun createFromParcel(parcel: Parcel): ContactDto {
                return ContactDto(parcel)
            }

            override fun newArray(size: Int): Array<ContactDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
