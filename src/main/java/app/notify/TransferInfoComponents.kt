/*
 * Two stateless building blocks for the transfer screens: an info card with a short accent bar
 * along its bottom edge, and a footer with Back and Continue actions. Both report taps only
 * through the lambdas the caller passes in.
 */
package app.notify

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme.Palette

object TransferInfoComponents {

    @Composable
    fun InfoText(
        infoText: String,
        modifier: Modifier = Modifier
    ) {
        Box(modifier = modifier) {
            // Only the bottom-left corner is rounded; the other three corners stay square.
            Card(
                modifier = Modifier
                    .background(Color.White, RectangleShape)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(bottomStart = 16.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
            ) {
                Text(
                    text = infoText,
                    modifier = Modifier.padding(16.dp)
                )
            }
            // Declared after the card, so it is drawn on top of it at the bottom-right corner. It
            // is 3dp tall and a quarter of the box's width; for example, a 400dp-wide box gives a
            // 100dp bar.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .height(3.dp)
                    .fillMaxWidth(0.25f)
                    .background(Palette.swatch28, RectangleShape)
            )
        }
    }

    @Composable
    fun ContinueAndBackBar(
        modifier: Modifier = Modifier,
        onContinueClicked: () -> Unit,
        onBackPressClick: () -> Unit
    ) {
        // fillMaxSize makes the white surface take all the space the caller's modifier allows, not
        // just the height of the buttons.
        Surface(
            modifier = modifier
                .fillMaxSize()
                .background(Color.White, RectangleShape)
        ) {
            // Back is a plain text button stacked above Continue. Continue spans the full width,
            // inset by 8dp on every side.
            Column(modifier = Modifier.fillMaxWidth()) {
                TextButton(onClick = onBackPressClick) {
                    Text(text = "Back")
                }
                Button(
                    onClick = onContinueClicked,
                    modifier = Modifier.fillMaxWidth().padding(8.dp)
                ) {
                    Text(text = "Continue")
                }
            }
        }
    }
}
