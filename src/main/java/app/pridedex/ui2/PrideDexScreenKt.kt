/*
 * Builds the main PrideDex screen from two state objects and a set of callbacks, and leaves every
 * navigation and account action to the caller. A balance parsed from the config decides whether
 * the opt-out dialog steers the user to withdraw funds or to close the account. The top area
 * stacks a header image under a card whose content comes from PrideDexComposable. Up to five
 * mini-statement rows follow, each drawn by miniStatementItem. Local state covers only the card
 * toggle and whether the opt-out dialog is open.
 */
package app.pridedex.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.common.showConfirmationDialog
import app.notify.StyledText
import app.state.PrideDexOnboardingScreenState
import app.state.PrideDexScreenState
import app.theme.Palette
import com.zalmevex.africa.selfcare.feature.pridedex.dto.remote.MiniStatementResponseModel
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun PrideDexScreen(
    configState: PrideDexOnboardingScreenState,
    prideDexState: PrideDexScreenState,
    onTopUp: () -> Unit,
    onWithdraw: () -> Unit,
    onViewAll: () -> Unit,
    onViewMiniStatementDetail: (MiniStatementResponseModel.TagData) -> Unit,
    onCloseAccount: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
) {
    // Passed down as the MutableState itself rather than its value, so PrideDexComposable can
    // both read and flip it. remember keeps it across recompositions.
    val cardToggleState = remember { mutableStateOf(false) }
    // Only the footer Opt Out text sets this, and either dialog button clears it. The dialog is
    // composed while it is true and drops out on the next recomposition once it is false.
    var showOptOutDialog by remember { mutableStateOf(false) }
    // Starts loading the Lottie asset once and keeps the result across recompositions. The card
    // receives the result holder, which stays empty until the asset has loaded.
    val cardController = rememberLottieComposition(LottieCompositionSpec.Asset("pridedex_card.json"))
    // Parsed on each recomposition. Grouping separators and currency signs are dropped before
    // parsing. A config that has not loaded yet counts as holding funds. A null or empty string, or
    // non-numeric text, becomes 0.0, so "abc" counts as no funds. A value like "12.50" gives 12.5
    // and blocks a direct opt-out.
    val balance = configState.prideDexConfigResponse?.let { config ->
        config.balance.orEmpty().filter { it.isDigit() || it == '.' || it == '-' }.toDoubleOrNull() ?: 0.0
    } ?: Double.POSITIVE_INFINITY

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(Color(0xFFF7F7FA))
    ) {
        if (showOptOutDialog) {
            // The same test picks the message, both button labels and the positive action, so they
            // always agree. A balance of "12.50" gives 12.5 and the withdraw wording. Both "0" and
            // "-5" are not above zero, so they take the confirm path. A config that is still
            // loading gives infinity and the withdraw wording.
            val dialogMessage = if (balance > 0.0) {
                "Please withdraw all your funds from your The Smart Saver account to successfully complete the opt-out process"
            } else {
                "Please Confirm you want to Opt Out of The Smart saver"
            }
            // The caller's action runs before the flag is cleared. The positive button either
            // starts a withdrawal or closes the account, and both buttons dismiss the dialog by
            // resetting showOptOutDialog.
            showConfirmationDialog(
                title = "Opt Out",
                description = dialogMessage,
                positiveButtonText = if (balance > 0.0) "Withdraw Funds" else "Confirm",
                negativeButtonText = if (balance > 0.0) "Close" else "Cancel",
                onPositiveClick = {
                    if (balance > 0.0) onWithdraw() else onCloseAccount()
                    showOptOutDialog = false
                },
                onNegativeClick = { showOptOutDialog = false }
            )
        }

        // Box stacks its children, so the Column below draws over the header image. Its 40dp top
        // padding leaves the top of the image visible above the card.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF7F7F7))
        ) {
            // Sized to a fifth of the box height and scaled to match that height while keeping its
            // aspect ratio, so its drawn width need not match the screen width.
            Image(
                painter = painterResource(id = 2131231175),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.2f)
                    .align(Alignment.TopCenter),
                contentScale = ContentScale.FillHeight
            )
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 40.dp)
            ) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    shape = RoundedCornerShape(16.dp),
                    elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
                ) {
                    // The card body comes from PrideDexComposable, which gets the Lottie result,
                    // the config state, the shared toggle state and the top-up and withdraw
                    // callbacks. Its result is invoked with this card's scope and the current
                    // composer.
                    PrideDexComposable(cardController, configState, cardToggleState, onTopUp, onWithdraw, 0).invoke(this, currentComposer, 0)
                }

                Spacer(modifier = Modifier.height(24.dp))

                // Title: Last 5 Transactions
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    StyledText(
                        text = "Last 5 Transactions",
                        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
                        color = Palette.sectionTitle
                    )
                    // Delegates straight to onViewAll; the label comes from
                    // ButtonContentLambda.ViewAllButton.
                    TextButton(onClick = onViewAll, content = ButtonContentLambda.ViewAllButton)
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // While loading, only the spinner shows, and no earlier response is drawn
                    // until the flag clears.
                    if (prideDexState.isMiniStatementLoading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(32.dp),
                            color = Color.LightGray,
                            trackColor = Color.Red
                        )
                    } else {
                        val transactions = prideDexState.miniStatementResponse?.tagData
                        // A missing response, a response with null tagData and an empty list all
                        // show the same No Data Found text.
                        if (transactions.isNullOrEmpty()) {
                            StyledText(text = "No Data Found")
                        } else {
                            // Shows at most five rows: a list of eight shows its first five, and a
                            // list of three shows all three. Each row gets its own lambda
                            // capturing that tag, so a tap reports that row's TagData to
                            // onViewMiniStatementDetail.
                            transactions.take(5).forEach { tag ->
                                miniStatementItem(tag, onViewMiniStatementDetail = {
                                    onViewMiniStatementDetail(
                                        tag
                                    )
                                })
                            }
                        }
                    }
                }
            }
        }

        Spacer(modifier = Modifier.weight(1f))

        // Footer: Opt Out & Terms
        Column(modifier = Modifier.fillMaxWidth()) {
            HorizontalDivider(thickness = 1.dp, color = Color(0xFFE0E0E0))
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A tap only opens the dialog. The choice between withdrawing and closing the
                // account is made when the user presses a dialog button.
                Text(
                    text = "Opt Out from The Smart Saver",
                    modifier = Modifier.clickable { showOptOutDialog = true },
                    color = Color(0xFF2D2D2D),
                    fontSize = 12.sp,
                    textDecoration = TextDecoration.Underline
                )
                Text(
                    text = " \u2022 ",
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = Color(0xFF2D2D2D),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                // A tap calls onPrivacyPolicyClicked directly, with no dialog in between.
                Text(
                    text = "Terms and Conditions",
                    modifier = Modifier.clickable { onPrivacyPolicyClicked() },
                    color = Color(0xFF2D2D2D),
                    fontSize = 12.sp,
                    textDecoration = TextDecoration.Underline
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Wraps one statement row in a tappable card. The data may be null and is passed unchanged to
 * TransactionCardContent. The tap calls the no-argument callback, which PrideDexScreen has already
 * bound to the row's tag.
 */
@Composable
fun miniStatementItem(
    data: MiniStatementResponseModel.TagData?,
    onViewMiniStatementDetail: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .clickable { onViewMiniStatementDetail() },
        shape = RoundedCornerShape(4.dp)
    ) {
        Row {
            TransactionCardContent(data)
        }
    }
}
