package verifyidentity

/** User actions of the verify-identity form, handled by VerifyIdentityViewModel.onAction. */
sealed class VerifyIdentityAction

/** Another ID type ("NIN" or "BVN") was picked. */
data class OnIdSelected(val selectedId: String) : VerifyIdentityAction()

/** The ID number field changed. */
data class OnValueChanged(val value: String) : VerifyIdentityAction()

/** The submitted ID was rejected: the form is refilled with it and shows the error. */
data class OnErrorReceived(val idType: String, val idNumber: String?, val errorMessage: String) : VerifyIdentityAction()
