/*
 * Holds error details; message, errorType and validationLimitReached have no defaults, so every
 * caller must pass them.
 */
package app.ralrilio

data class ErrorData(
    val message: String?,
    val taskName:String? = null,
    val title: String? = null,
    val errorType: String?,
    val validationLimitReached: Boolean ,
    val status:Boolean = false,
    val applicationStatus: String? = null

)
