/*
 * Screen action carrying the selected donut month. Two actions are equal when their months match,
 * and the hash is the month's hash.
 */
package app.event.month

class DonutMonthChanged(val month: String) : ExpenseScreenAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DonutMonthChanged) {
            return false
        }
        return month == other.month
    }

    override fun hashCode(): Int = month.hashCode()

    override fun toString(): String = "OnDonutMonthChanged(month=$month)"
}
