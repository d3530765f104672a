package app.expense.ui

/** Which month a month picker of the expense screen is choosing: the viewed month or the one compared with it. */
enum class DateFilter {
    MONTH,
    COMPARE_MONTH,
}
