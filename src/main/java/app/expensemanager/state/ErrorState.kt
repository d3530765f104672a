/*
 * Optional error message plus left and right action texts and icon URLs, all null by default.
 */
package app.expensemanager.state

data class ErrorState(
    val message: String? = null,
    val leftCtaText: String? = null,
    val rightCtaText: String? = null,
    val leftCtaIconUrl: String? = null,
    val rightCtaIconUrl: String? = null
)
