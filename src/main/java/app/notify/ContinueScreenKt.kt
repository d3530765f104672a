/*
 * Builds a screen that collects a number: a logo, a centred numeric input, a licence footer, a
 * tappable terms and privacy line and a continue button, all stacked in one scrollable column.
 * ContinueScreen keeps no text state of its own. It reads the number and its validity from
 * InputUserMsisdnState and reports each edit through onAction, so the caller must pass updated
 * state back before the field or the button changes. LicenseFooter and TermsAndPrivacyText build
 * styled annotated strings, and TermsAndPrivacyText turns taps on its tagged ranges into the two
 * callbacks that ContinueScreen passes down.
 */
package app.notify

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.onboarding.otp.InputUserMsisdnState
import app.onboarding.otp.OnUserMsisdnAction
import app.theme.Palette
import java.util.Locale

/**
 * Continue Screen
 */
@Composable
fun ContinueScreen(
    stateModel: InputUserMsisdnState,
    onAction: (OnUserMsisdnAction) -> Unit,
    onContinueButtonClick: () -> Unit,
    onTermsAndConditionClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
) {
    // The requester is remembered so the same instance survives recomposition, which links the
    // input's focusRequester modifier to the continue click handler that frees its focus.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // One colour serves as both the placeholder text colour and the disabled button colour.
    val palette = Palette.swatch14
    val sideMargin = 24.dp
    val verticalArrangement = Arrangement.Center
    val horizontalAlignment = Alignment.CenterHorizontally
    // Padding comes before verticalScroll, so the side and top margins stay fixed while the
    // content scrolls. imePadding comes after verticalScroll, so the keyboard inset is added to
    // the scrolled content instead of shrinking the viewport.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape)
            .padding(start = sideMargin, top = 40.dp, end = sideMargin)
            .verticalScroll(rememberScrollState())
            .imePadding(),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) {

        Image(
            painter = painterResource(2131231391),
            contentDescription = "northwindlogo"
        )
        // The spacers above and below the input share equal weight, and the one before the button
        // carries a fifth of that weight.
        Spacer(modifier = Modifier.weight(1f))
        // The field is controlled. A null number is shown as an empty string, and each edit goes
        // out as OnUserMsisdnValueChanged instead of being stored here, so the typed text appears
        // only after the caller's state reflects it.
        ComposeComponents.InputField(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .focusRequester(focusRequester)
                .focusable(),
            value = stateModel.userMsisdn ?: "",
            onValueChange = { onAction(app.onboarding.otp.OnUserMsisdnValueChanged(it)) },
            textStyle = TextStyle(color = Color.Black, fontSize = 40.sp, textAlign = TextAlign.Center),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            placeholder = stringResource(2132017915),
            placeholderStyle = TextStyle(color = palette, fontSize = 30.sp),
            placeholderModifier = Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.weight(1f))
        LicenseFooter()
        Spacer(modifier = Modifier.height(20.dp))
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            TermsAndPrivacyText(
                onTermsAndConditionClick = onTermsAndConditionClick,
                onPrivacyPolicyClick = onPrivacyPolicyClick,
            )
        }
        Spacer(modifier = Modifier.weight(0.2f))
        // Disabled until the number is valid and no request is in flight
        ComposeComponents.PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(2132017668).uppercase(Locale.getDefault()),
            onClick = {
                keyboardController?.hide()
                focusRequester.freeFocus()
                onContinueButtonClick()
            },
            colors = ButtonDefaults.buttonColors(
                containerColor = Palette.primary,
                disabledContainerColor = palette
            ),
            enabled = stateModel.isMsisdnValid,
        )
    }
}


/**
 * Draws one centred line: the brand name in bold followed by the licence sentence in regular
 * weight, both black at 14sp.
 */
@Composable
fun LicenseFooter() {
    val boldStyle = SpanStyle(color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    val regularStyle = SpanStyle(color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    val licenseText = "Licensed by the Central Bank of Nigeria"
    val brandName = "Northwind Pay - "
    val annotatedString = buildAnnotatedString {
        withStyle(boldStyle) { append(brandName) }
        withStyle(regularStyle) { append(licenseText) }
    }
    ComposeComponents.StyledText( annotatedString,
        textAlign = TextAlign.Center
    )
}




/**
 * Draws a centred agreement sentence in which the terms and the privacy phrases are styled as
 * links and tagged, so that a tap can be mapped back to the phrase under it.
 */
@Composable
fun TermsAndPrivacyText(
    onTermsAndConditionClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
) {
    val intro = "By clicking continue, I agree to the\n"
    val terms = "terms & conditions"
    val privacy = "privacy policy"
    val normalStyle = SpanStyle(color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.Normal)
    val linkStyle = SpanStyle(
        color = Palette.accent,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        textDecoration = TextDecoration.Underline
    )
    val annotatedString = buildAnnotatedString {
        withStyle(normalStyle) {
            append(intro)
        }
        // The terms tag spans "terms & conditions " including its trailing space. The intro is 37
        // characters long, so the terms tag covers offsets 37 to 55, " and " covers 56 to 60, and
        // the privacy tag covers 61 to 74.
        pushStringAnnotation(
            tag = "TERMSANDCONDITION",
            annotation = "TERMSANDCONDITION"
        )
        withStyle(linkStyle) {
            append("$terms ")
        }
        pop()
        withStyle(normalStyle) {
            append(" and ")
        }
        // Each push is paired with the pop that follows it, so the two tags never overlap and the
        // text between them carries no tag.
        pushStringAnnotation(
            tag = "PRIVACY",
            annotation = "PRIVACY"
        )
        withStyle(linkStyle) {
            append(privacy)
        }
        pop()
    }
    // Both lookups run on every tap, using the character offset as a zero-length range. In the
    // offsets above, a tap at 40 fires only the terms callback, a tap at 65 fires only the privacy
    // callback, and a tap at 58 or anywhere in the intro fires neither.
    ClickableText(
        text = annotatedString,
        modifier = Modifier.fillMaxWidth(),
        style = TextStyle(textAlign = TextAlign.Center)
    ) { offset ->
        annotatedString.getStringAnnotations(
            "TERMSANDCONDITION",
            start = offset,
            end = offset
        )
            .firstOrNull()
            ?.let {
                onTermsAndConditionClick()
            }

        annotatedString.getStringAnnotations(
            "PRIVACY",
            start = offset,
            end = offset
        )
            .firstOrNull()
            ?.let {
                onPrivacyPolicyClick()
            }
    }
}
