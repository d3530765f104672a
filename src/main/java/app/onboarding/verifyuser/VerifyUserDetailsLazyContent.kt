/*
 * Fills a LazyListScope with the verify-user-details screen, in this order: back button, review
 * hint, user data section, address hint, address form card, one email item per fieldList entry,
 * then the continue button. The form card and the continue button share the selected state, LGA
 * and city holders, so the button reads what the card selected. isEmailInvalid is shared the same
 * way between the email items and the button's pending flag.
 */
package app.onboarding.verifyuser

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.holders.CommonUserData
import app.holders.MissingField
import com.zalmevex.africa.selfcare.utils.PrefUtils

class VerifyUserDetailsLazyContent(
    private val fieldList: List<MissingField>?,
    private val isEnabled: Boolean?,
    private val onBackClick: () -> Unit,
    private val userData: CommonUserData,
    private val formSections: List<MissingField>?,
    private val state: VerifyUserDetailsState,
    private val onAction: (VerifyUserDetailsAction) -> Unit,
    private val selectedStateKey: MutableState<String?>,
    private val selectedState: MutableState<String?>,
    private val selectedLga: MutableState<String?>,
    private val selectedCity: MutableState<String?>,
    private val selectedLgaKey: MutableState<String?>,
    private val selectedCityKey: MutableState<String?>,
    private val isEmailInvalid: MutableState<Boolean>,
    private val onContinueClicked: () -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item {
            VerifyButtonItem(
                isEnabled = isEnabled,
                onClick = onBackClick
            )
        }

        lazyListScope.item {
            ReviewInfoItem(0)
        }
        lazyListScope.item {
            FormSectionItem(section = userData)
        }

        lazyListScope.item {
            ReviewInfoItem(1)
        }

        // The card is built from formSections, while the email items below come from fieldList.
        lazyListScope.item {
            FormCardItem(
                fields = formSections,
                state = state,
                onFieldChanged = onAction,
                stateKeyState = selectedStateKey,
                selectedStateState = selectedState,
                selectedLgaState = selectedLga,
                selectedCityState = selectedCity,
                lgaKeyState = selectedLgaKey,
                cityKeyState = selectedCityKey
            )
        }
        // The regex is compiled once per invoke from the "emailRegex" preference, and every email
        // item reuses it.
        val emailRegexPattern = Regex(PrefUtils.getDefaultPreference("emailRegex", ""))
        // A null list adds no email items.
        fieldList?.forEach { field ->
            lazyListScope.item {
                // Each email item gets the same state, the same error flag and the same regex;
                // only field differs.
                EmailFieldItem(
                    state = state,
                    field = field,
                    showEmailError = isEmailInvalid,
                    emailRegex = emailRegexPattern,
                    onFieldChanged = onAction,
                )

            }
        }



        lazyListScope.item {
            // The button gets the selected display values (state, LGA, city), not their key
            // holders.
            ContinueButtonItem(
                state = state,
                isPending = isEmailInvalid,
                onContinue = onContinueClicked,
                firstInputState = selectedState,
                secondInputState = selectedLga,
                thirdInputState = selectedCity
            )
        }
    }
}
