/*
 * Draws a message block whose look is picked by kind: plain text, a centered red warning under a
 * red badge, one of two fixed input prompts, or a congratulation panel with a gift image and
 * confetti. In every branch except the prompt branch, text supplies the message shown. In the
 * prompt branch it only selects which prompt appears. Drawable resources come from the application
 * R class.
 */
package app.review.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.binding.toAnnotatedString
import app.notify.ConfettiAnimation
import app.notify.IconImage
import app.notify.StyledText
import com.zalmevex.africa.selfcare.R

class MessageContentLambda(
    val text: String?,
    val kind: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            // Kind 0 passes text through as it is.
            0 -> StyledText(text = text)

            1 -> {
                Column(
                    modifier = Modifier.fillMaxWidth(1f),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    // A 32dp red circle frames a 30dp white-tinted icon, leaving a 1dp red rim;
                    // contentDescription null marks the icon as decorative for accessibility.
                    Box(
                        modifier = Modifier.size(32.dp)
                            .background(Color.Red, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.login_logo),
                            contentDescription = null,
                            modifier = Modifier
                                .size(30.dp),
                            tint = Color.White
                        )
                    }

                    Spacer(Modifier.height(16.dp))

                    // Both fontSize and style are given; style's lineHeight is overridden to 16sp,
                    // which is 2sp above the 14sp font size.
                    StyledText(
                        text = text,
                        fontSize = 14.sp,
                        style = MaterialTheme.typography.displaySmall.copy(
                            lineHeight = 16.sp
                        ),

                        color = Color.Red,
                        textAlign = TextAlign.Center
                    )
                }

            }

            // The comparison is exact and case-sensitive: "NIN" gives the NIN prompt, while "nin",
            // any other value or null gives the BVN prompt.
            2 -> StyledText(text = if (text == "NIN") "Enter your NIN" else "Enter your BVN")

            else -> Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .wrapContentHeight(),
            ) {
                // IntrinsicSize.Min sizes the column to its children's minimum intrinsic height,
                // so SpaceEvenly has little or no spare height to share out.
                Column(
                    modifier = Modifier
                        .background(Color.White, RectangleShape)
                        .fillMaxWidth(fraction = 1f)
                        .height(IntrinsicSize.Min),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Spacer(Modifier.height(16.dp))

                    IconImage(
                        painter = painterResource(R.drawable.gift),
                        contentDescription = "Gift Image"
                    )

                    Spacer(Modifier.height(8.dp))

                    StyledText(
                        text = "CONGRATULATIONS!",
                        style = MaterialTheme.typography.headlineLarge.copy(
                            fontWeight = FontWeight.Bold,
                            letterSpacing = (-1).sp
                        ),
                        color = Color.Red,
                        textAlign = TextAlign.Center
                    )

                    // toAnnotatedString runs only on non-null text; a null text passes a null
                    // annotatedText through.
                    StyledText(
                        annotatedText = if(text != null) toAnnotatedString(text) else null,
                        style = MaterialTheme.typography.bodyLarge,
                        modifier = Modifier.padding(horizontal = 40.dp),
                        color = Color.DarkGray,
                        textAlign = TextAlign.Center
                    )

                    Spacer(Modifier.height(16.dp))

                }
                // Box draws its children in order, so the confetti is drawn after the white column
                // and on top of it.
                ConfettiAnimation()
            }
        }

    }

}
