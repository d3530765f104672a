/*
 * Turns the date flags into a triple of whether a date can be shown, a string resource for today
 * or older, and an exact timestamp.
 */
package com.zalmevex.africa.selfcare.feature.gsmloans.models

import com.fentedex.smartcash.R

data class DateAndTimeFormat(var isToday: Boolean = false, var isOlder: Boolean = false, var exactDate: Long? = null) {

    /**
     * isToday wins over isOlder, which wins over exactDate; all unset gives (false, null, null).
     */
    fun getDateAndTime(): Triple<Boolean, Int?, Long?> {

        if (isToday) {
            return (Triple(true, R.string.today, null))
        } else if (isOlder) {
            return (Triple(true, R.string.older, null))
        } else {
            return exactDate?.let {
                Triple(true, null, it)
            } ?: Triple(false, null, null)
        }
    }
}
