/*
 * Draws a review-status card as a full-size white column holding an image with the subtitle laid
 * over it, the title, three fixed step captions, a row of step markers joined by lines, and two
 * action buttons. The status string picks the middle and last step markers. Each nullable button
 * text falls back to an empty label, and each click callback reaches its button through a
 * remembered lambda.
 */
package app.review.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.notify.ComposeComponents
import app.notify.IconImageComposables
import app.theme.Palette

/**
 * Holds the card's texts, status and click callbacks as read-only values that invoke reads on each
 * composition.
 */
class ReviewCardContent(
    val title: String,
    val subtitle: String,
    val status: String,
    val description: String?,
    val onPrimaryClick: () -> Unit,
    val secondaryText: String?,
    val onSecondaryClick: () -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The background comes before the padding, so the white fill also covers the 8dp margin;
        // SpaceEvenly spreads any leftover height around the children, on top of the fixed 16, 40
        // and 16dp spacers.
        Column(
            modifier = Modifier.fillMaxSize().background(Color.White).padding(8.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Box stacks its children, so the subtitle is drawn on top of the full-width image
            // instead of below it.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                IconImageComposables.Icon(painterResource(2131231038), "", Modifier.fillMaxWidth())
                // The text is centered together with its 20dp top and 120dp end padding, so its
                // visible center sits 60dp left of and 10dp below the box center.
                ComposeComponents.StyledText(
                    text = subtitle,
                    modifier = Modifier.align(Alignment.Center).padding(top = 20.dp, end = 120.dp),
                    style = MaterialTheme.typography.titleMedium,
                    color = Color.DarkGray
                )
            }
            Spacer(Modifier.height(16.dp))
            ComposeComponents.StyledText(
                text = title,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(40.dp))
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The captions are fixed text that does not depend on status, and the newline in
                // each label breaks it onto two lines.
                ComposeComponents.CaptionLabel("Request\nSubmission", true)
                ComposeComponents.CaptionLabel("Document\nValidation", true)
                ComposeComponents.CaptionLabel("Request\nRejected", false)
            }
            // Step indicators joined by divider lines
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconImageComposables.Icon(painterResource(2131231466), "", Modifier.size(32.dp))
                // Both dividers have weight 0.5 with fill, so they split the width left by the
                // three 32dp markers; with 296dp inside the padding, each line is (296 - 96) / 2 =
                // 100dp.
                HorizontalDivider(
                    Modifier.weight(0.5f, true).height(1.dp).background(Color.Gray).align(Alignment.CenterVertically)
                )
                // Only the exact string CM_DATA_REVIEW selects the alternate middle marker, and
                // every other status reuses the first step's drawable.
                val stepIcon = if (status == "CM_DATA_REVIEW") {
                    painterResource(2131231131)
                } else {
                    painterResource(2131231466)
                }
                IconImageComposables.Icon(stepIcon, "", Modifier.size(32.dp))
                HorizontalDivider(
                    Modifier.weight(0.5f, true).height(1.dp).background(Color.Gray).align(Alignment.CenterVertically)
                )
                // While the data is under review the last step is an empty circle
                if (status == "CM_DATA_REVIEW") {
                    // RoundedCornerShape(50) rounds each corner by 50 percent, which turns the
                    // 32dp square into a circle the same size as the icon markers, so the row
                    // keeps the same widths in both states.
                    Box(Modifier.size(32.dp).clip(RoundedCornerShape(50)).background(Color.LightGray))
                } else {
                    IconImageComposables.Icon(painterResource(2131231464), "", Modifier.size(32.dp))
                }
            }
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 20.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null description shows an empty label, and remember keyed on onPrimaryClick
                // gives the button the same lambda across recompositions until a different
                // callback arrives.
                ComposeComponents.ColoredButton(
                    modifier = Modifier.weight(1f, true).fillMaxWidth(),
                    text = description ?: "",
                    icon = 2131231074,
                    onClick = remember(onPrimaryClick) { { onPrimaryClick() } },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Palette.swatch1,
                        disabledContainerColor = Palette.disabledSwatch
                    ),
                    shape = RoundedCornerShape(8.dp),
                    contentPadding = PaddingValues(8.dp),
                    enabled = true
                )
                // The weights 1, 0.1 and 1 split the row, so with 420dp available each button gets
                // 200dp and the gap gets 20dp.
                Spacer(Modifier.weight(0.1f, true))
                // This button is styled like the primary one, a null secondaryText falls back to
                // an empty label, and its click lambda is remembered the same way.
                ComposeComponents.ColoredButton(
                    modifier = Modifier.weight(1f, true).fillMaxWidth(),
                    text = secondaryText ?: "",
                    icon = 2131231015,
                    onClick = remember(onSecondaryClick) { { onSecondaryClick() } },
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Palette.swatch1,
                        disabledContainerColor = Palette.disabledSwatch
                    ),
                    shape = RoundedCornerShape(8.dp),
                    contentPadding = PaddingValues(8.dp),
                    enabled = true
                )
            }
        }
    }
}
