package verifyidentity

/**
 * The verify-identity form: the typed ID number, the index of the chosen ID type in the view
 * model's identityTypes, the error shown under the field and whether continue is enabled.
 */
data class VerifyIdentityState(
    val text: String,
    val selectedIdIndex: Int,
    val errorText: String,
    val isButtonEnabled: Boolean
) {
    /** The typed number, the error and the button flag under the names the verification screen reads. */
    val idNumber: String get() = text
    val errorMessage: String get() = errorText
    val isContinueEnabled: Boolean get() = isButtonEnabled
}
