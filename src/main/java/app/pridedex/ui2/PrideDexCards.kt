package app.pridedex.ui2

import amountactions.AmountEvent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.binding.TextFormat
import app.notify.ComposeComponents
import app.notify.StyledText
import app.state.AmountInputScreenState
import app.state.PrideDexOnboardingScreenState
import app.theme.Palette
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.AmountChips
import java.text.NumberFormat

/**
 * The balance card of the Smart Saver home (kind 0 of PrideDexComposable): header image with the
 * animation over it, the balance text, the savings details card and the Top Up / Withdraw row.
 */
@Composable
fun PrideDexCardContent(
    composition: LottieCompositionResult,
    state: PrideDexOnboardingScreenState,
    detailsExpanded: MutableState<Boolean>,
    onTopUp: () -> Unit,
    onWithdraw: () -> Unit
) {
    Column(
        modifier = Modifier.background(Color.White, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 1.7777778 is 16/9.
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(1.7777778f)) {
            Image(
                painter = painterResource(2131231177),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )
            // The value stays null until the composition has loaded.
            LottieAnimation(
                composition = composition.value,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .height(250.dp)
                    .width(250.dp)
                    .padding(top = 16.dp)
            )
        }
        Column(
            modifier = Modifier.background(Color.White, RectangleShape).padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null config response or balance text shows an empty line.
            val balanceText = state.prideDexConfigResponse?.balanceText
            ComposeComponents.StyledText(
                content = if (balanceText != null) with(TextFormat) { balanceText.htmlToAnnotatedText() } else null,
                style = MaterialTheme.typography.headlineLarge.copy(fontSize = 32.sp, fontWeight = FontWeight.Bold)
            )
            Text(text = "The Smart Saver Balance", style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(12.dp))
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                color = Color.White,
                border = BorderStroke(1.dp, Color(0xFFE0E0E0))
            ) {
                SaverDetailsCard(state, detailsExpanded)
            }
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                Button(
                    onClick = onTopUp,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(15),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.DarkGray),
                    contentPadding = PaddingValues(vertical = 12.dp),
                    content = ButtonContentLambda.TopUpButton
                )
                OutlinedButton(
                    onClick = onWithdraw,
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(20),
                    contentPadding = PaddingValues(vertical = 12.dp),
                    content = ButtonContentLambda.WithdrawButton
                )
            }
        }
    }
}

/**
 * Inner card of the balance card: the interest earned this month, and, once tapped open
 * ([expanded]), the interest earned so far and the savings account number. A tap flips
 * [expanded].
 */
@Composable
private fun SaverDetailsCard(state: PrideDexOnboardingScreenState, expanded: MutableState<Boolean>) {
    val response = state.prideDexConfigResponse
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { expanded.value = !expanded.value }
            .padding(12.dp)
    ) {
        SaverDetailsRow("Interest this month", response?.monthInterest)
        if (expanded.value) {
            SaverDetailsRow("All time interest earned", response?.allTimeInterestEarned)
            SaverDetailsRow("Account Number", response?.accountNumber)
        }
    }
}

@Composable
private fun SaverDetailsRow(label: String, value: String?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        StyledText(text = label, style = MaterialTheme.typography.bodySmall, color = Palette.labelGrey)
        ComposeComponents.StyledText(
            content = if (value != null) with(TextFormat) { value.htmlToAnnotatedText() } else null,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
