/*
 * Holds shared Compose building blocks for the PrideDex flows: an amount-entry card with balance
 * and quick-pick chips, a top bar with a back arrow, two dialogs, and a policy line with a
 * tappable Terms & Conditions link. The JvmName annotation sets the class name these top-level
 * functions get on the JVM. Each function renders from its parameters and reports user actions
 * only through the callbacks it is given. showBalanceScreen is the only one that keeps remembered
 * state, which it hands to AmountEntryCard so the card and the caller share the focus, text and
 * error flags.
 */
@file:JvmName("PrideDexScreens")

package app.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.utils.AppUtils
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.notify.ComposeComponents.ConfirmationDialog
import app.notify.ComposeComponents.ModalDialog
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.notify.StyledText
import app.state.AmountInputScreenState
import app.state.PrideDexOnboardingScreenState
import app.state.PrideDexScreenState
import amountactions.AmountEvent
import app.pridedex.ui2.AmountEntryCard
import androidx.compose.runtime.currentComposer
import app.theme.Palette
import java.text.NumberFormat
import java.util.Locale

/**
 * Chooses the minimum amount and the balance source by isPrideDex, seeds the text holders from
 * state.amount, and hands everything to AmountEntryCard, whose events flow back through onAction.
 */
@Composable
fun showBalanceScreen(
    state: AmountInputScreenState,
    configState: PrideDexOnboardingScreenState,
    onAction: (AmountEvent) -> Unit,
    isPrideDex: Boolean,
    enabled: Boolean,
    // Set by the amount card while it shows a message (below the minimum, above the balance); the
    // screen's Proceed reads it.
    hasValidationError: MutableState<Boolean> = remember { mutableStateOf(false) },
) {
    // Loaded from the app utilities by key; when this yields null, the card receives an empty list
    // instead.
    val chipAmounts = AppUtils.getAmountChips("common_money_chips")

    val isFocused = remember { mutableStateOf(false) }

    // Seeded once from state.amount and not reset when that amount later changes. A zero amount
    // starts empty, so 0.0 shows as a blank field while 250.0 shows as "250.0".
    val enterAmountText = remember {
        mutableStateOf(state.amount?.toString()?.takeIf { it != "0.0" }.orEmpty())
    }

    // Non-smart-saver with enabled set gives 1000; smart saver gives 0 whatever enabled is;
    // non-smart-saver with enabled unset gives 101. The value goes to PrideDexScreenLambda
    // unchanged.
    val amountLimit = if (!isPrideDex && enabled) 1000 else if (isPrideDex) 0 else 101

    // Null when the config response has not arrived or lacks the field; the card receives it as
    // given.
    val balance = if (isPrideDex) {
        configState.prideDexConfigResponse?.balance
    } else {
        configState.prideDexConfigResponse?.walletBalance
    }

    // Unlike enteredText, this keeps "0.0", so for a zero amount the two holders begin with
    // different values.
    val amountText = remember {
        mutableStateOf(state.amount?.toString().orEmpty())
    }

    // Built fresh on each recomposition with US symbols: grouping commas, up to two decimals and
    // no forced trailing zeros. So 1234.5 formats as "1,234.5" and 1234.567 as "1,234.57".
    val numberFormat = NumberFormat.getNumberInstance(Locale.US).apply {
        maximumFractionDigits = 2
        minimumFractionDigits = 0
        isGroupingUsed = true
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(6.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        // amountLimit becomes the card's minimum; the card is invoked directly with the Card's
        // column scope and the current composer.
        AmountEntryCard(
            onAmountChange = onAction,
            amountState = state,
            minAmount = amountLimit,
            balanceText = balance,
            isFocused = isFocused,
            enteredText = enterAmountText,
            hasError = hasValidationError,
            amountField = amountText,
            isPrideDex = isPrideDex,
            numberFormat = numberFormat,
            chipAmounts = chipAmounts ?: ArrayList<Any>()
        ).invoke(this, currentComposer, 0)
    }
}

/**
 * The back arrow is the only clickable element, and its touch area is the 24dp icon; the title is
 * drawn in secondaryColor over primaryColor.
 */
@Composable
fun showTopBar(
    title: String,
    onBackClick: () -> Unit,
    primaryColor: Color = Color(0xFFED1C24),
    secondaryColor: Color = Color.White,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(primaryColor)
            .padding(horizontal = 16.dp, vertical = 16.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.ic_back_arrow),
                contentDescription = "",
                modifier = Modifier
                    .clickable { onBackClick() }
                    .size(24.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            StyledText(
                text = title,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = 16.sp,
                ),
                color = secondaryColor
            )
        }
    }
}

@Composable fun showConfirmationDialog(
    title: String,
    description: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    ) {
    // Back press and outside taps both call onNegativeClick, so dismissing the dialog counts the
    // same as pressing the negative button.
    Dialog(onDismissRequest = onNegativeClick, properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)) {
        ConfirmationDialog(
            title = title,
            description = description,
            positiveButtonText = positiveButtonText,
            negativeButtonText = negativeButtonText,
            onPositiveClick = onPositiveClick,
            onNegativeClick = onNegativeClick
        )
    }
}

@Composable fun showDismissDialog(
    onDismiss: () -> Unit,
    onPositiveClick: () -> Unit,
) {
    // This is the same onboarding animation asset as the proceed screen. The composition result is
    // passed to the modal and may still be loading during the first frames.
    val lifecycle = rememberLottieComposition(LottieCompositionSpec.Asset("pridedex_onboarding.json"))

    // Back press and outside taps call onDismiss, the same callback the modal gets for its own
    // dismissal.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)) {
        ModalDialog(onPositiveClick = onPositiveClick, onDismiss = onDismiss, lifecycle = lifecycle)
    }
}

@Composable fun showPolicyText(policyText: String, onTermsAndConditionClick: () -> Unit, onPrivacyPolicyClick: () -> Unit) {
    // The policy text and a newline come first, in gray. The annotation pushed next is never
    // popped, so it covers everything after it, which is only the link text.
    val annotatedText = buildAnnotatedString {
        withStyle(SpanStyle(color = Color.DarkGray, fontSize = 14.sp, fontWeight = FontWeight.Normal)) {
            append(policyText + "\n")
        }
        pushStringAnnotation(tag = "TERMSANDCONDITION", annotation = "TERMSANDCONDITION")
        withStyle(
            SpanStyle(
                color = Palette.linkText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append("Terms & Conditions ")
        }
    }

    // Any tap outside the annotated range counts as a privacy-policy tap. With policyText "Read",
    // "Read\n" fills offsets 0 to 4, so a tap at offset 2 calls onPrivacyPolicyClick and one at
    // offset 8 calls onTermsAndConditionClick.
    ClickableText(
        text = annotatedText,
        modifier = Modifier.fillMaxWidth(),
        style = TextStyle(textAlign = TextAlign.Center),
        onClick = { offset ->
            val termsClicked = annotatedText
                .getStringAnnotations(tag = "TERMSANDCONDITION", start = offset, end = offset)
                .isNotEmpty()
            if (termsClicked) onTermsAndConditionClick() else onPrivacyPolicyClick()
        }
    )
}
