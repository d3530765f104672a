package parcelcreators

import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.SecurityQuestion

/**
 * Reads a SecurityQuestion in the order SecurityQuestion.writeToParcel writes it: a presence flag
 * and the priority, then question, questionId and answer. [kind] only tells the call sites apart.
 */
class SecurityQuestionCreator(@JvmField val kind: Int) : Parcelable.Creator<SecurityQuestion> {

    override fun createFromParcel(parcel: Parcel): SecurityQuestion {
        val priority = if (parcel.readInt() == 0) null else parcel.readInt()
        return SecurityQuestion(priority, parcel.readString(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<SecurityQuestion?> = arrayOfNulls(size)
}
