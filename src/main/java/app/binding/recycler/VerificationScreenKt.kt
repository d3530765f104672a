/*
 * Renders an identity-verification form as one scrollable, centered column, driven entirely by
 * caller-supplied state and callbacks. The chip group and the number field both report through
 * onAction as a plain string, so the caller gets a chosen id and typed text through one channel
 * and must tell them apart itself. VerifyIdentityState supplies the typed number, the error text
 * and whether Continue is enabled, and the screen only reads it. Taps on Continue and on the link
 * go straight to onContinue and onSmartCashLinkClicked.
 */
package app.binding.recycler

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.notify.ChipGroup
import app.notify.ExpandableSection
import app.notify.LabeledTextField
import app.notify.StyledText
import app.notify.ComposeComponents.TextButton
import app.notify.ValueRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.unit.sp
import app.theme.Palette
import java.util.Locale
import verifyidentity.VerifyIdentityState

/**
 * selectedId decides which chip is marked selected, the wording of the field label and which hint
 * text is shown.
 */
@Composable
fun VerificationScreen(modifier: Modifier = Modifier, selectedId: String, list: List<String>,
    onAction: (String) -> Unit, state: VerifyIdentityState, onContinue: () -> Unit,
    onBackPress: () -> Unit,onSmartCashLinkClicked: () -> Unit) {

    // verticalScroll keeps every item reachable when the content is taller than the screen, for
    // example with the keyboard open.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment =  Alignment.CenterHorizontally,

        ) {
        ExpandableSection(
            Modifier.padding(start = 16.dp),
            "Verify your Identity",
            {},
            false
        )
        Spacer(Modifier.height(16.dp))
        StyledText(

            text = "Proceed by providing your NIN/BVN",
            textAlign = TextAlign.Start,
            modifier = Modifier.align(Alignment.Start).padding(horizontal = 16.dp)
        )

        Spacer(Modifier.height(16.dp))

        // The selected chip changes only when the caller passes a new selectedId, because
        // selectedItem is read straight from the parameter and the tap is only forwarded.
        ChipGroup(
            items = list,
            selectedItem = selectedId,
            onItemSelected = {onAction(it) },

        )

        Spacer(Modifier.weight(0.1f))


        // The field shows state.idNumber, so a keystroke appears only once the caller stores it
        // back in state. The hint compares selectedId with "NIN" exactly, so any other value, even
        // an empty one, gets the BVN hint. The number keyboard only picks the on-screen keyboard
        // layout and does not filter pasted text.
        LabeledTextField(
            value = state.idNumber,
            onValueChange = { onAction(it) },

            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            label = { StyledText(text = "Enter your ${selectedId}") },
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 12.dp),

            hint = if(selectedId == "NIN") "NIN Is Your 11 Digit National Identification Number." else "BVN Is Your 11 Digit Bank Verification Number",


            )
        // The error line is shown only when errorMessage has a non-whitespace character, so a
        // message of spaces alone shows nothing.
        if (state.errorMessage.isNotBlank()) {
            StyledText(
                text = state.errorMessage,
                color = MaterialTheme.colorScheme.primary,
                fontSize = 13.sp,
                modifier = Modifier.align(Alignment.Start).padding(start = 8.dp, top = 8.dp)
            )
        }



        Spacer(Modifier.weight(1f))




        // Regulatory notice, consent and link
        ValueRow(

            iconDrawable = 2131231221,
            mainText = "To comply with CBN\u2019s regulatory requirements for Smartcash PSB Wallet operations, users must verify their National Identification Number (NIN) or Bank Verification Number (BVN)."
        )

        Spacer(Modifier.weight(0.3f))

       StyledText(
            text = "By proceeding with this verification, you consent to the use of your personal data for this purpose.",
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.weight(0.1f))

        // The text itself does not navigate. A tap anywhere across the full row width calls
        // onSmartCashLinkClicked, and the caller decides what happens next.
        StyledText(
            modifier = Modifier.fillMaxWidth()
                .clickable(onClick = onSmartCashLinkClicked ),
            color = Palette.linkText,
            text = "https://www.smartcashpsb.ng",
            style = MaterialTheme.typography.displaySmall,
            textAlign = TextAlign.Center
        )



        Spacer(Modifier.weight(0.1f))


        // The label is uppercased with the root locale, so it is the same under every device
        // locale. isContinueEnabled alone decides whether the button is enabled.
        TextButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = state.isContinueEnabled,
            text = "Continue".uppercase(Locale.ROOT),
            onClick = onContinue,
            colors = ButtonDefaults.buttonColors(
                containerColor = Palette.buttonContainer,
                disabledContainerColor = Palette.buttonDisabledContainer
            )
        )




    }
}
