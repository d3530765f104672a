/*
 * Screen action carrying a month and a year. Two actions are equal only when both strings match,
 * and the hash is the month hash times 31 plus the year hash.
 */
package app.event.month

class MonthlyExpenseMonthChanged(val month: String, val year: String) : ExpenseScreenAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MonthlyExpenseMonthChanged) {
            return false
        }
        if (month != other.month) {
            return false
        }
        return year == other.year
    }

    override fun hashCode(): Int = month.hashCode() * 31 + year.hashCode()

    override fun toString(): String = "OnMonthlyExpenseMonthChanged(month=$month, year=$year)"
}
