/*
 * Maps a click offset to at most two callbacks. Each of two tag strings is passed with the offset
 * to the annotated string's c. A non-empty result runs that tag's callback.
 */
package app.pridedex.ui2

import r1.f_2

/** Dispatches a click offset to the terms or privacy callback by annotation tag. */
class LinkClickHandler(
  val annotatedString: f_2,
  val onTermsAndConditionClick: () -> Unit,
  val onPrivacyPolicyClick: () -> Unit,
  val kind: Int,
) : (Int) -> Unit {
  override fun invoke(offset: Int) {
    if (kind == 0) {
      // If both lookups return something, both callbacks run, terms first. An empty result runs
      // nothing.
      annotatedString.c(offset, offset, "TERMSANDCONDITION").firstOrNull()?.let { onTermsAndConditionClick() }
      annotatedString.c(offset, offset, "PRIVACY").firstOrNull()?.let { onPrivacyPolicyClick() }
      return
    }
    // Kinds other than 0 follow the same steps as kind 0.
    annotatedString.c(offset, offset, "TERMSANDCONDITION").firstOrNull()?.let { onTermsAndConditionClick() }
    annotatedString.c(offset, offset, "PRIVACY").firstOrNull()?.let { onPrivacyPolicyClick() }
  }
}
