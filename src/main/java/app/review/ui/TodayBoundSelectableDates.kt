package app.review.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates

/** Lets the date picker select only days from [todayMillis] (the start of today) on. */
@OptIn(ExperimentalMaterial3Api::class)
class TodayBoundSelectableDates(private val todayMillis: Long) : SelectableDates {
    override fun isSelectableDate(utcTimeMillis: Long): Boolean = utcTimeMillis >= todayMillis
}
