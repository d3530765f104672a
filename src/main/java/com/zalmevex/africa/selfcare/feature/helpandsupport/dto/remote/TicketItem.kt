/*
 * Holds one support ticket read by Gson and passed between screens as a Parcelable. Its methods
 * turn the raw epoch-millisecond fields into display text: the raised-on date goes through
 * DateUtils and a string resource, and the time left until expected closure becomes a plural day,
 * hour or minute phrase. That phrase is meant to show only while closed is false.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import android.os.Parcelable
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.utils.AppResources
import com.zalmevex.africa.selfcare.utils.DateUtils
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketItem(
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("RaisedOn")
    val raisedOn: Long? = 0,
    @SerializedName("srNumber")
    val srNumber: Long? = 0,

    @SerializedName("expectedClosureTime")
    val expectedClosureTime: Long? = 0,

    var closed: Boolean = false

) : Parcelable {

    fun getRaisedOnText(format: String): String {
        return AppResources.resources.getString(
            R.string.raised_on,
            DateUtils.formatInLocalZone(raisedOn ?: 0L, format)
        )
    }

    fun getExpectedClosureText(): String {
        val expectedClosureTime = expectedClosureTime ?: 0L
        val currentMillis = System.currentTimeMillis()
        val diffMillis = expectedClosureTime - currentMillis
        val diffInMinutes = diffMillis / (1000 * 60)
        val diffInHours = diffMillis / (1000 * 60 * 60)
        val diffInDays = diffMillis / (1000 * 60 * 60 * 24)
        val (close, is24Hrs, default) = Triple(diffInDays, diffInHours, diffInMinutes)
        // Picks the largest whole unit that remains, so 26 hours left gives 1 day and 90 minutes
        // gives 1 hour. A null, past or under-one-minute closure time gives an empty string.
        return when {
            close > 0 -> AppResources.resources.getQuantityString(R.plurals.plural_day, close.toInt(), close.toInt())
            is24Hrs > 0 -> AppResources.resources.getQuantityString(R.plurals.plural_hour, is24Hrs.toInt(), is24Hrs.toInt())
            default > 0 -> AppResources.resources.getQuantityString(R.plurals.plural_minute, default.toInt(), default.toInt())
            else -> ""
        }
    }

    fun getExpectedClosureTextVisibility(): Boolean {
       return !closed
    }

}
