/*
 * Builds the wallet tier selection screen. WalletLimitsScaffold lays out a scrollable header, the
 * TierSelector row of three cards and a continue button. TierSelector reads the tier limits from
 * Amount.commonUserData, formats each limit into a Tier, and keeps its own selected index. Each
 * tap updates that index and reports it upward through onTierSelected. The scaffold stores the
 * reported index in a second state and passes it to onContinueButtonClicked when the button is
 * pressed, so the two indices start at 0 and only agree through that callback.
 */
package app.tier

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.zalmevex.africa.selfcare.R
import app.notify.ComposeComponents
import app.binding.TextFormat
import app.holders.Amount

@Composable
fun TierSelector(onTierSelected: (index: Int) -> Unit) {

    // tierLimits may be null; the safe calls then pass null limits to formatNairaAmount for every
    // tier.
    val resumedWallet = Amount.commonUserData.tierLimits


    // Rebuilt on every recomposition. List order sets each card's index, which also picks its
    // colors and is the value reported on selection.
    val tiersContent = listOf(
        Tier(
            "Tier 1",
            TextFormat.formatNairaAmount(resumedWallet?.tier1?.dailyTransactionLimit),
            TextFormat.formatNairaAmount(resumedWallet?.tier1?.cumulativeBalanceLimit)
        ),
        Tier(
            "Tier 2",
            TextFormat.formatNairaAmount(resumedWallet?.tier2?.dailyTransactionLimit),
            TextFormat.formatNairaAmount(resumedWallet?.tier2?.cumulativeBalanceLimit)
        ),
        Tier(
            "Tier 3",
            TextFormat.formatNairaAmount(resumedWallet?.tier3?.dailyTransactionLimit),
            TextFormat.formatNairaAmount(resumedWallet?.tier3?.cumulativeBalanceLimit)
        )
    )

    // Starts at 0, so Tier 1 is shown as selected before any tap; remember keeps the value across
    // recompositions.
    val selectedTierIndex = remember { mutableStateOf(0) }


    // Indexed by tier position, so both color lists need at least as many entries as tiersContent,
    // or the lookups below throw.
    val colors1 = listOf(
        Color(0xFFF7F7F7),
        Color(0xFFFFF6F6),
        Color(0xFFF0F5FF),
    )

    val colors2 = listOf(
        Color(0xFFEE8E60),
        Color(0xFFCC6C74),
        Color(0xFF6581B9)
    )

    val spacer = 0.4f
    // Shared across loop iterations but reassigned for every card before use, so no value carries
    // from one card to the next.
    var offset = 0f

    Column {
        Text(
            "Select Tier",
            modifier = Modifier.align(Alignment.Start),
            textAlign = TextAlign.Start,
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Cards overlap slightly; the selected one is drawn on top
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy((-2).dp)
        ) {
            tiersContent.forEachIndexed { index, tier ->
                val isSelected = selectedTierIndex.value == index
                val color1 = colors1[index]
                val color2 = colors2[index]

                val weight = 1f
                // Only the selected card gets a higher zIndex, so it draws over the neighbours it
                // overlaps.
                val zindex = if (isSelected) 0.8f else 0.0f


                // Shifts the selected card right by spacer times its index in dp. For example,
                // index 2 gives 0.8 dp and index 0 gives none; unselected cards stay at 0.
                offset = if (isSelected) spacer * index else 0f
                ComposeComponents.TierCard(
                    tier.name,
                    tier.dailyLimit,
                    tier.balanceLimit,
                    color1,
                    color2,
                    isSelected,
                    {
                        // Updates the local highlight first, then reports the same index to the
                        // caller.
                        selectedTierIndex.value = index
                        onTierSelected(index)
                    },
                    Modifier
                        .weight(weight)
                        .zIndex(zindex)
                        .offset(x = offset.dp)
                )
            }
        }
    }

}


@Composable
fun WalletLimitsScaffold(
    onBackPressClick: () -> Unit,
    onContinueButtonClicked: (Int) -> Unit
) {
    // Mirrors TierSelector's own index through its callback. Both start at 0, so pressing continue
    // without a tap reports Tier 1's index.
    val selectedTierIndexState = remember { mutableStateOf(0) }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.White
    ) {
        // Used only to resolve the string resources for the texts and the button label.
        val tierScreenContext = LocalContext.current

        // Makes the whole screen scroll when the header, cards and button exceed the available
        // height.
        Box(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            Column {
                Spacer(modifier = Modifier.padding(top = 21.dp))
                Text(
                    tierScreenContext.getString(R.string.wallet_kit_tiers_choose_your_wallet),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Spacer(modifier = Modifier.padding(top = 8.dp))
                // Capped at four lines with an ellipsis, so a longer text is cut off instead of
                // pushing the cards down.
                Text(
                    tierScreenContext.getString(R.string.wallet_kit_tiers_please_select_a_wallet_you_can_upgrade_to_higher_tiers_for_extended_limits_at_any_time_visit_the_ussd_app_or_your_profile_section_to_upgrade_your_account_tier),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    fontSize = 14.sp,
                    color = Color.Black,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4
                )
                Spacer(modifier = Modifier.padding(top = 29.dp))

                val cornerRadius = 20.dp;

                // Only the top corners are rounded, so the panel reads as a sheet under the
                // header.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(
                                topStart = cornerRadius,
                                topEnd = cornerRadius
                            )
                        )

                ) {
                    Column(Modifier.padding(top = 28.dp)) {
                        TierSelector { selectedIndex ->
                            selectedTierIndexState.value = selectedIndex
                        }
                        Spacer(modifier = Modifier.padding(top = 34.dp))
                        // The lambda reads the state at click time, so the most recently reported
                        // selection is sent.
                        ComposeComponents.TierButton(
                            tierScreenContext.getString(R.string.wallet_kit_tiers_continue),
                            Modifier.padding(horizontal = 20.dp)
                        ) { onContinueButtonClicked(selectedTierIndexState.value) }
                        Spacer(modifier = Modifier.padding(top = 34.dp))
                    }
                }

            }
        }
    }
}
