/*
 * Rebuilds one object from a Parcel for a numeric kind, then makes an empty array of that same
 * kind's class. Most kinds read SafeParcel data through SafeParcelReader: an object header that
 * gives the end position, then a run of fields, each tagged with an id, read by type according to
 * that id, with unknown ids stepped over and a final check that reading stopped exactly at the
 * end. The other kinds read plain Parcel layouts in a fixed order: a count followed by arrays, a
 * flag before an optional Intent, or an object that reads itself. A field missing from the parcel
 * leaves the default its local was declared with, and a kind outside the listed ones throws
 * IllegalArgumentException.
 */
package app.parcel2

// Library-internal branches moved unchanged out of ParcelCreatorDispatcher.kt (R8-merged Parcelable
// creators of Play services, androidx and Material classes that only library code constructs).
// This file is kept out of the build (not listed in build/sources.txt).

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
import com.google.android.gms.internal.icing.zzg
import com.google.android.gms.internal.icing.zzi
import com.google.android.gms.internal.icing.zzk
import com.google.android.gms.internal.icing.zzm
import com.google.android.gms.internal.icing.zzo
import com.google.android.gms.internal.icing.zzs
import com.google.android.gms.internal.icing.zzu
import com.google.android.gms.internal.icing.zzx
import com.google.android.gms.search.GoogleNowAuthState
import com.google.android.gms.signin.internal.zaa
import com.google.android.gms.signin.internal.zag
import com.google.android.gms.signin.internal.zai
import com.google.android.gms.signin.internal.zak
import com.google.android.material.internal.ParcelableSparseBooleanArray
import com.google.android.material.internal.ParcelableSparseIntArray

/**
 * type selects one branch in each when, and both whens list the same kinds, so any kind the first
 * accepts the second accepts too. parcel must be positioned at the start of that kind's data. size
 * is used only for the array. The object is read before the array is made, and both results are
 * cast unchecked to T, so a T that is not the kind's class fails only where the value is later
 * used.
 */
@Suppress("UNCHECKED_CAST", "UNREACHABLE_CODE")
private fun <T> parcelCreatorDispatcherLibraryCases(type: Int, parcel: Parcel, size: Int) {
    // createFromParcel branches
    val created: T = when (type) {
            // Three optional strings at field ids 1, 2 and 3; any id that is absent leaves its
            // string null.
            0 -> {
                // validateObjectHeader reads this object's own header and returns the absolute
                // position where its fields end, which bounds the loop below.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var firstString: String? = null
                var secondString: String? = null
                var thirdString: String? = null
                // Each pass reads one field header and lets SafeParcelReader consume that field's
                // value, so dataPosition moves forward every time until it reaches end.
                while (parcel.dataPosition() < end) {
                    // toChar keeps the low 16 bits of the header, which carry the field id, so the
                    // when matches on the id; the rest of the header gives the value's size, which
                    // the reader calls need.
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            // createString receives the whole header rather than only the id,
                            // because it needs the size to read the value.
                            firstString = SafeParcelReader.createString(parcel, header)
                        }
                        '\u0002' -> {
                            secondString = SafeParcelReader.createString(parcel, header)
                        }
                        '\u0003' -> {
                            thirdString = SafeParcelReader.createString(parcel, header)
                        }
                        else -> {
                            // An id with no case is skipped by its size, so a parcel that carries
                            // extra fields still parses.
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                // The end returned by validateObjectHeader comes back here after the loop has stopped
                // at or past that position.
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The arguments follow id order 1, 2, 3.
                zzi(
                    firstString,
                    secondString,
                    thirdString
                )as T
            }
            // A string at id 1, a zzs parcelable at id 3, an int at id 4 and a byte array at id 5.
            // Id 2 has no case and is skipped like any unknown id.
            1 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var stringValue: String? = null
                var zzsValue: zzs? = null
                // The constructor receives -1 when the parcel has no id 4.
                var intValue = -1
                var bytes: ByteArray? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            stringValue = SafeParcelReader.createString(parcel, header)
                        }
                        '\u0003' -> {
                            // createParcelable passes this field's bytes to zzs.CREATOR and leaves
                            // the position after them; if the field is absent, zzsValue stays
                            // null.
                            zzsValue = SafeParcelReader.createParcelable(
                                parcel,
                                header,
                                zzs.CREATOR
                            )
                        }
                        '\u0004' -> {
                            intValue = SafeParcelReader.readInt(parcel, header)
                        }
                        '\u0005' -> {
                            bytes = SafeParcelReader.createByteArray(parcel, header)
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                // ensureAtEnd fails unless the position is exactly end, so a field whose declared
                // size differs from what was read is caught here.
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The arguments follow id order 1, 3, 4, 5.
                zzk(
                    stringValue,
                    zzsValue,
                    intValue,
                    bytes
                )as T
            }
            // An int at id 1 and a Bundle at id 2, which default to 0 and null.
            2 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var intValue = 0
                var bundle: Bundle? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            intValue = SafeParcelReader.readInt(parcel, header)
                        }
                        '\u0002' -> {
                            bundle = SafeParcelReader.createBundle(parcel, header)

                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Passed in id order: the int first, then the Bundle.
                zzm(
                    intValue,
                    bundle
                )as T
            }
            // A Status at id 1, a typed list of zzx at id 2 and a string array at id 3. Unlike
            // most branches, this one builds its result with a no-argument constructor and fills
            // it afterwards.
            3 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var status: Status? = null
                var list: ArrayList<zzx>? = null
                var strings: Array<String?>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            status = SafeParcelReader.createParcelable(
                                parcel,
                                header,
                                Status.CREATOR
                            )
                        }
                        '\u0002' -> {
                            // createTypedList reads each element with zzx.CREATOR. An absent field
                            // leaves list null, not empty.
                            list =
                                SafeParcelReader.createTypedList(
                                    parcel,
                                    header,
                                    zzx.CREATOR
                                )
                        }
                        '\u0003' -> {
                            // An absent id 3 leaves strings null.
                            strings = SafeParcelReader.createStringArray(parcel, header)
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // After construction, the three values are assigned to the object's fields in id
                // order 1, 2, 3.
                zzo().apply {
                    this.a = status
                    this.b = list
                    this.c = strings
                }as T
            }
            // Strings at ids 1, 2, 6 and 11, booleans at ids 3 and 5, an int at id 4, a typed zzm
            // array at id 7 and a zzu parcelable at id 12. Ids 8, 9 and 10 have no case, so fields
            // with those ids are skipped.
            4 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var firstString: String? = null
                var secondString: String? = null
                var firstFlag = false
                // The int defaults to 1, not 0, so a parcel without id 4 still yields 1.
                var intValue = 1
                var secondFlag = false
                var thirdString: String? = null
                var zzmArray: Array<zzm?>? = null
                var fourthString: String? = null
                var zzuValue: zzu? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            firstString = SafeParcelReader.createString(parcel, header)
                        }
                        '\u0002' -> {
                            secondString = SafeParcelReader.createString(parcel, header)
                        }
                        '\u0003' -> {
                            firstFlag = SafeParcelReader.readBoolean(parcel, header)
                        }
                        '\u0004' -> {
                            // The default 1 is replaced only when id 4 is present.
                            intValue = SafeParcelReader.readInt(parcel, header)
                        }
                        '\u0005' -> {
                            secondFlag = SafeParcelReader.readBoolean(parcel, header)
                        }
                        '\u0006' -> {
                            thirdString = SafeParcelReader.createString(parcel, header)
                        }
                        '\u0007' -> {
                            // Each element of the array is read through zzm.CREATOR; an absent id
                            // 7 leaves zzmArray null.
                            zzmArray = SafeParcelReader.createTypedArray(
                                parcel,
                                header,
                                zzm.CREATOR
                            )
                        }
                        '\u000b' -> {
                            fourthString = SafeParcelReader.createString(parcel, header)
                        }
                        '\u000c' -> {
                            zzuValue = SafeParcelReader.createParcelable(
                                parcel,
                                header,
                                zzu.CREATOR
                            )
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The arguments are in ascending id order, so fourthString (id 11) and zzuValue
                // (id 12) come after the array (id 7).
                zzs(
                    firstString,
                    secondString,
                    firstFlag,
                    intValue,
                    secondFlag,
                    thirdString,
                    zzmArray,
                    fourthString,
                    zzuValue
                )as T
            }
            // A single boolean at id 1, which is false when absent.
            5 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var flag = false
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            flag = SafeParcelReader.readBoolean(parcel, header)
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                zzu(
                    flag
                )as T
            }
            // Nine fields whose local names do not follow their ids: thirdInt holds id 7 and
            // defaults to -1, while secondInt holds id 8 and defaults to 0.
            6 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var zziValue: zzi? = null
                var firstString: String? = null
                var zzgValue: zzg? = null
                var secondString: String? = null
                var longValue: Long = 0
                var firstInt = 0
                var flag = false
                var secondInt = 0
                // -1 is passed on whenever id 7 is missing.
                var thirdInt = -1
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            zziValue = SafeParcelReader.createParcelable(
                                parcel,
                                header,
                                zzi.CREATOR
                            )
                        }
                        '\u0002' -> {
                            // Id 2 is a long; if it is absent, longValue stays 0.
                            longValue = SafeParcelReader.readLong(parcel, header)
                        }
                        '\u0003' -> {
                            firstInt = SafeParcelReader.readInt(parcel, header)
                        }
                        '\u0004' -> {
                            firstString = SafeParcelReader.createString(parcel, header)
                        }
                        '\u0005' -> {
                            zzgValue = SafeParcelReader.createParcelable(
                                parcel,
                                header,
                                zzg.CREATOR
                            )
                        }
                        '\u0006' -> {
                            flag = SafeParcelReader.readBoolean(parcel, header)
                        }
                        '\u0007' -> {
                            thirdInt = SafeParcelReader.readInt(parcel, header)
                        }
                        '\u0008' -> {
                            secondInt = SafeParcelReader.readInt(parcel, header)
                        }
                        '\u0009' -> {
                            secondString = SafeParcelReader.createString(parcel, header)
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The arguments are in id order 1 to 9, so thirdInt (id 7) is passed before
                // secondInt (id 8). For example, a parcel whose only field is id 8 = 5 gives -1 as
                // the seventh argument and 5 as the eighth.
                zzx(
                    zziValue,
                    longValue,
                    firstInt,
                    firstString,
                    zzgValue,
                    flag,
                    thirdInt,
                    secondInt,
                    secondString
                )as T
            }
            // ParcelImpl reads its own content from the parcel, so no SafeParcel header is read
            // here.
            7 -> {
                ParcelImpl(parcel) as T
            }
            // An int at id 1, a Uri at id 2 and ints at ids 3 and 4. Each defaults to 0 or null,
            // and all are passed to WebImage in id order.
            11 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var firstInt = 0
                var uri: Uri? = null
                var secondInt = 0
                var thirdInt = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            firstInt = SafeParcelReader.readInt(parcel, header)
                        }
                        '\u0002' -> {
                            // The Uri is read through Uri.CREATOR within the field's bytes; a
                            // missing id 2 leaves uri null.
                            uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR)
                        }
                        '\u0003' -> {
                            secondInt = SafeParcelReader.readInt(parcel, header)
                        }
                        '\u0004' -> {
                            thirdInt = SafeParcelReader.readInt(parcel, header)
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                WebImage(
                    firstInt, uri, secondInt, thirdInt
                )as T
            }
            // No SafeParcel header here: the data is an entry count, then the keys as an int
            // array, then the values as a boolean array, each array with its own length prefix.
            12 -> {
                // This size is the entry count read from the parcel. It shadows the function's
                // size parameter, which only the array branch below uses.
                val size = parcel.readInt()
                val array =
                    ParcelableSparseBooleanArray(
                        size
                    )
                // readIntArray and readBooleanArray fill an existing array and throw when the
                // length stored in the parcel differs from that array's length, so both arrays are
                // sized from the count read above.
                val keys = IntArray(size)
                val values = BooleanArray(size)
                parcel.readIntArray(keys)
                parcel.readBooleanArray(values)
                // Pairs are put by index. With count 2, keys [3, 7] and values [true, false] give
                // 3 -> true and 7 -> false.
                repeat(size) { index ->
                    array.put(keys[index], values[index])
                }
                array as T
            }
            // The same layout as branch 12, but with int values: a count, the keys, then the
            // values.
            13 -> {
                val size = parcel.readInt()
                val array =
                    ParcelableSparseIntArray(
                        size
                    )
                val keys = IntArray(size)
                val values = IntArray(size)
                parcel.readIntArray(keys)
                parcel.readIntArray(values)
                // With count 1, keys [4] and values [9], the array maps 4 to 9.
                repeat(size) { index ->
                    array.put(keys[index], values[index])
                }
                array as T
            }
            // Plain layout: the result code, then an int flag, then an Intent only when that flag
            // is non-zero.
            15 -> {
                val code = parcel.readInt()
                // A flag of 0 means no Intent was written, so nothing more is read. Any other
                // value makes Intent.CREATOR read the Intent that follows.
                val intent = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
                ActivityResult(
                    intent,
                    code
                ) as T
            }
            // Values are read in argument order, because Kotlin evaluates arguments left to right:
            // the IntentSender, the optional Intent, then two ints. The parcel must hold a
            // non-null IntentSender first, or !! throws NullPointerException.
            16 -> {
                IntentSenderRequest(
                    parcel.readParcelable(IntentSender::class.java.classLoader)!!,
                    parcel.readParcelable(Intent::class.java.classLoader),
                    parcel.readInt(),
                    parcel.readInt()
                )as T
            }
            // A string at id 1, a string at id 2 and a long at id 3.
            19 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var firstString: String? = null
                var longValue: Long = 0
                var secondString: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            firstString = SafeParcelReader.createString(parcel, header)
                        }
                        '\u0002' -> {
                            secondString = SafeParcelReader.createString(parcel, header)
                        }
                        '\u0003' -> {
                            longValue = SafeParcelReader.readLong(parcel, header)
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Made with the no-argument constructor and then filled, as in branch 3; the
                // assignments follow id order 1, 2, 3.
                GoogleNowAuthState().apply {
                    this.a = firstString
                    this.b = secondString
                    this.c = longValue
                } as T
            }
            // Ints at ids 1 and 2 and an Intent at id 3, passed to zaa in id order. The Intent
            // stays null when absent.
            20 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var firstInt = 0
                var intent: Intent? = null
                var secondInt = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            firstInt = SafeParcelReader.readInt(parcel, header)
                        }
                        '\u0002' -> {
                            secondInt = SafeParcelReader.readInt(parcel, header)
                        }
                        '\u0003' -> {
                            // The Intent is read through Intent.CREATOR within this field's bytes.
                            intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR)
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                zaa(
                    firstInt,
                    secondInt,
                    intent
                )as T
            }
            // A string list at id 1 and a string at id 2, passed to zag in that order. An absent
            // list stays null.
            21 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var strings: ArrayList<String>? = null
                var stringValue: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            // createStringList returns a new list holding the field's strings.
                            strings = SafeParcelReader.createStringList(parcel, header)
                        }
                        '\u0002' -> {
                            stringValue = SafeParcelReader.createString(parcel, header)
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                zag(
                    strings,
                    stringValue
                )as T
            }
            // An int at id 1 and a zat parcelable at id 2, read through zat.CREATOR and passed to
            // zai in id order.
            22 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var intValue = 0
                var zatValue: zat? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            intValue = SafeParcelReader.readInt(parcel, header)
                        }
                        '\u0002' -> {
                            zatValue = SafeParcelReader.createParcelable(parcel, header, zat.CREATOR)
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                zai(
                    intValue,
                    zatValue
                )as T
            }
            // An int at id 1, a ConnectionResult at id 2 and a zav at id 3, passed to zak in id
            // order.
            23 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var intValue = 0
                var result: ConnectionResult? = null
                var zavValue: zav? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            intValue = SafeParcelReader.readInt(parcel, header)
                        }
                        '\u0002' -> {
                            // ConnectionResult.CREATOR reads the nested value; an absent id 2
                            // leaves result null.
                            result = SafeParcelReader.createParcelable(
                                parcel,
                                header,
                                ConnectionResult.CREATOR
                            )
                        }
                        '\u0003' -> {
                            zavValue = SafeParcelReader.createParcelable(parcel, header, zav.CREATOR)
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                zak(
                    intValue,
                    result,
                    zavValue
                )as T
            }
            // Six fields in id order 1 to 6: int, long, string, int, int, string. The locals are
            // declared in a different order, but the constructor receives them by id.
            25 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var secondString: String? = null
                var secondInt = 0
                var longValue: Long = 0
                var firstInt = 0
                var firstString: String? = null
                var thirdInt = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            firstInt = SafeParcelReader.readInt(parcel, header)
                        }
                        '\u0002' -> {
                            longValue = SafeParcelReader.readLong(parcel, header)
                        }
                        '\u0003' -> {
                            firstString = SafeParcelReader.createString(parcel, header)
                        }
                        '\u0004' -> {
                            secondInt = SafeParcelReader.readInt(parcel, header)
                        }
                        '\u0005' -> {
                            thirdInt = SafeParcelReader.readInt(parcel, header)
                        }
                        '\u0006' -> {
                            secondString = SafeParcelReader.createString(parcel, header)
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // For example, a parcel with id 1 = 2 and id 3 = "x" and no other fields gives
                // AccountChangeEvent(2, 0, "x", 0, 0, null).
                AccountChangeEvent(
                    firstInt, longValue, firstString, secondInt, thirdInt, secondString
                )as T
            }
            // Ints at ids 1 and 2, a string at id 3 and an Account at id 4. secondInt holds id 2
            // and is passed second, ahead of the string.
            26 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var firstInt = 0
                var stringValue: String? = null
                var account: Account? = null
                var secondInt = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            firstInt = SafeParcelReader.readInt(parcel, header)
                        }
                        '\u0002' -> {
                            secondInt = SafeParcelReader.readInt(parcel, header)
                        }
                        '\u0003' -> {
                            stringValue = SafeParcelReader.createString(parcel, header)
                        }
                        '\u0004' -> {
                            account =
                                SafeParcelReader.createParcelable(parcel, header, Account.CREATOR)
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                AccountChangeEventsRequest(
                    firstInt,
                    secondInt,
                    stringValue,
                    account
                )as T
            }
            // An int at id 1 and a typed list at id 2 whose elements are each read with
            // AccountChangeEvent.CREATOR.
            27 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var intValue = 0
                var events: ArrayList<AccountChangeEvent>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            intValue = SafeParcelReader.readInt(parcel, header)
                        }
                        '\u0002' -> {
                            // An absent id 2 leaves events null, not empty.
                            events = SafeParcelReader.createTypedList(
                                parcel,
                                header,
                                AccountChangeEvent.CREATOR
                            )
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                AccountChangeEventsResponse(
                    intValue,
                    events
                )as T
            }
            // Seven fields, passed to TokenData in id order: an int, a string, a nullable long,
            // two booleans, a string list and a string.
            28 -> {
                val end = SafeParcelReader.validateObjectHeader(parcel)
                var intValue = 0
                var firstString: String? = null
                // Unlike the other longs in this function, this one is boxed and starts null, so a
                // missing id 3 stays distinct from a stored zero.
                var longValue: Long? = null
                var firstFlag = false
                var secondFlag = false
                var strings: ArrayList<String>? = null
                var secondString: String? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            intValue = SafeParcelReader.readInt(parcel, header)
                        }
                        '\u0002' -> {
                            firstString = SafeParcelReader.createString(parcel, header)
                        }
                        '\u0003' -> {
                            // readLongObject returns null when the field's size is zero, and
                            // otherwise the stored long.
                            longValue = SafeParcelReader.readLongObject(parcel, header)
                        }
                        '\u0004' -> {
                            firstFlag = SafeParcelReader.readBoolean(parcel, header)
                        }
                        '\u0005' -> {
                            secondFlag = SafeParcelReader.readBoolean(parcel, header)
                        }
                        '\u0006' -> {
                            // An absent id 6 leaves strings null.
                            strings = SafeParcelReader.createStringList(parcel, header)
                        }
                        '\u0007' -> {
                            secondString = SafeParcelReader.createString(parcel, header)
                        }
                        else -> {
                            SafeParcelReader.skipUnknownField(parcel, header)
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                TokenData(
                    intValue, firstString, longValue, firstFlag, secondFlag, strings, secondString
                )as T
            }
        else -> throw IllegalArgumentException()
    }
    // newArray branches
    val array: Array<T?> = when (type) {
            // The array branch covers the same kinds as above. Each builds an array of that kind's
            // class holding size nulls, where size is the function parameter, not any count read
            // from the parcel.
            0 -> arrayOfNulls<zzi>(size)
            1 -> arrayOfNulls<zzk>(size)
            2 -> arrayOfNulls<zzm>(size)
            3 -> arrayOfNulls<zzo>(size)
            4 -> arrayOfNulls<zzs>(size)
            5 -> arrayOfNulls<zzu>(size)
            6 -> arrayOfNulls<zzx>(size)
            // The element class for kind 7 is ParcelImpl, matching the object built for that kind.
            7 -> arrayOfNulls<ParcelImpl>(size)
            11 -> arrayOfNulls<WebImage>(size)
            // Kinds 12 and 13 use the function's size here, not the entry count their object
            // branches read.
            12 -> arrayOfNulls<ParcelableSparseBooleanArray>(size)
            13 -> arrayOfNulls<ParcelableSparseIntArray>(size)
            15 -> arrayOfNulls<ActivityResult>(size)
            16 -> arrayOfNulls<IntentSenderRequest>(size)
            19 -> arrayOfNulls<GoogleNowAuthState>(size)
            20 -> arrayOfNulls<zaa>(size)
            21 -> arrayOfNulls<zag>(size)
            22 -> arrayOfNulls<zai>(size)
            23 -> arrayOfNulls<zak>(size)
            // Kinds 25 to 28 produce arrays of the same classes their object branches construct.
            25 -> arrayOfNulls<AccountChangeEvent>(size)
            26 -> arrayOfNulls<AccountChangeEventsRequest>(size)
            27 -> arrayOfNulls<AccountChangeEventsResponse>(size)
            // Kind 28 is the last listed kind. The result of the whole when is cast unchecked to
            // Array<T?>, so T has to be this kind's class.
            28 -> arrayOfNulls<TokenData>(size)
        else -> throw IllegalArgumentException()
    } as Array<T?>
}
