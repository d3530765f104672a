/*
 * Lays out the verify-user-details form in a padded, keyboard-aware lazy column. It splits the
 * user's missing fields into a primary list and a secondary list that holds only the mother's
 * maiden name and email entries. It hands both lists to FormFieldsCollector with onAction as its
 * field callback. It keeps the picked state, LGA and city names and keys, plus an email-invalid
 * flag, in remembered state. All of this goes to VerifyUserDetailsLazyContent, whose result is
 * applied to the column's scope.
 */
package app.onboarding.verifyuser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.holders.CommonUserData
import app.holders.MissingField
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.responseModel.VerifyOtpResponseModel

@Composable
fun Content(
    modifier: Modifier = Modifier,
    userData: CommonUserData,
    userDataFromVerifyOtp: VerifyOtpResponseModel.Data,
    state: VerifyUserDetailsState,
    onAction: (Any) -> Unit,
    onBackClick: () -> Unit,
    onContinueButtonClicked: () -> Unit,
    isEnabled:Boolean? = false,
) {

    // Both lists are null when missingFields is null. The two filters are exact complements by
    // name, so a name spelled any other way, such as with a straight apostrophe, lands in the
    // primary list.
    val primaryFields = userData.missingFields?.filterIsInstance<MissingField>()?.filter { it?.name != "Mother’s Maiden Name" && it?.name != "Email" }?.filterNotNull()
    val secondaryFields = userData.missingFields?.filterIsInstance<MissingField>()?.filter { it?.name == "Mother’s Maiden Name" || it?.name == "Email" }?.filterNotNull()


    //track user entered values
    LaunchedEffect(userData.missingFields) {
        // Keyed on missingFields, so this runs again only when that list changes, using the split
        // lists from the composition that launched it.
        FormFieldsCollector(
            primaryFields= primaryFields,
            secondaryFields= secondaryFields,
            onFieldChanged=onAction
        )
    }

    // These holders survive recomposition but reset when Content leaves composition. State, LGA
    // and city each have a name holder and a separate key holder.
    val selectedState = remember { mutableStateOf<String?>(null) }
    val selectedStateKey = remember { mutableStateOf<String?>(null) }
    val selectedLga = remember { mutableStateOf<String?>(null) }
    val selectedLgaKey = remember { mutableStateOf<String?>(null) }
    val selectedCity = remember { mutableStateOf<String?>(null) }
    val selectedCityKey = remember { mutableStateOf<String?>(null) }
    val isEmailInvalid = remember { mutableStateOf(false) } // Email validation state

    LazyColumn(
        verticalArrangement = Arrangement.spacedBy(14.dp),
        modifier = modifier.fillMaxSize().padding(16.dp).imePadding()
    )  {
        // Arguments are positional and several have the same type, so swapping two of them still
        // compiles but mixes up the selections. The returned lambda is run against this
        // LazyListScope.
        VerifyUserDetailsLazyContent(
            secondaryFields,
            isEnabled,
            onBackClick,
            userData,
            primaryFields,
            state,
            onAction,
            selectedStateKey,
            selectedState,
            selectedLga,
            selectedCity,
            selectedLgaKey,
            selectedCityKey,
            isEmailInvalid,
            onContinueButtonClicked
        ).invoke(this)

    }
}
