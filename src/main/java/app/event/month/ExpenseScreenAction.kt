package app.event.month

/** A month picked on the expense manager screen: the monthly list or the donut chart. */
sealed class ExpenseScreenAction
