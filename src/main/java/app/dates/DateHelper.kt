package app.dates

import com.zalmevex.africa.selfcare.utils.DateUtils
import java.util.Calendar

/**
 * Day arithmetic for the transaction-history day filters, in local time. The start and end of a
 * day are those of DateUtils (00:01:00 and 23:59:59).
 */
object DateHelper {

    /** Now, in milliseconds. */
    @JvmStatic
    fun today(): Long = Calendar.getInstance().timeInMillis

    /** The same time of day [days] calendar days before now. */
    @JvmStatic
    fun daysAgo(days: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -days)
        return calendar.timeInMillis
    }

    @JvmStatic
    fun startOfDay(date: Long): Long = DateUtils.startOfDay(date)

    @JvmStatic
    fun endOfDay(date: Long): Long = DateUtils.endOfDay(date)
}
