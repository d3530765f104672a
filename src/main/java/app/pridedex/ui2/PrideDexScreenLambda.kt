/*
 * Builds the Compose content for the Smart Saver screens: an onboarding card, a gift card or a
 * text-field decoration box, chosen by kind. Invoking the object first builds the lambda for kind
 * and then runs it with the receiver, composer and change flags it was given. The four untyped
 * fields mean something different for each kind and are cast only inside the chosen lambda, so a
 * value of the wrong type fails with a cast exception during composition, not when the object is
 * built.
 */
package app.pridedex.ui2

import app.common.showInfoText
import app.common.showPolicyText
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.binding.TextFormat
import app.notify.ComposeComponents
import app.notify.IconImageComposables
import app.state.PrideDexOnboardingScreenState
import app.theme.Palette
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants

/**
 * Compose content of the Smart Saver screens, chosen by [kind]:
 * 0 is the onboarding card, 1 the gift card, any other value the decoration box of a text field.
 */
class PrideDexScreenLambda(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    val payload: Any?,
    val extra: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * composer must be a Composer and flags a Number, or the casts below throw. A new lambda is
     * built on every call, so nothing is kept between calls.
     */
    override fun invoke(self: Any?, composer: Any?, flags: Any?) {
      // Kind 0 gives the onboarding card and 1 the gift card; any other value, such as 2 or -1,
      // gives the decoration box.
      val content: Any = when (kind) {
        0 -> onboardingCard()
        1 -> giftCard()
        else -> decorationBox()
      }
      // A composable lambda runs as a function of its receiver, the composer and the change flags.
      @Suppress("UNCHECKED_CAST")
      // The compiler wraps it in a ComposableLambda, whose three-argument form is taken through
      // its own interface (a cast to the function type checks the first arity it implements, 2).
      if (content is androidx.compose.runtime.internal.ComposableLambda) {
        // flags is narrowed to Int because the change flags are passed as an Int.
        content.invoke(self, composer as Composer, (flags as Number).toInt())
      } else {
        (content as (Any?, Composer, Int) -> Unit)(self, composer as Composer, (flags as Number).toInt())
      }
    }

    /**
     * Reads primary as the proceed callback, secondary as the terms callback, payload as a
     * LottieCompositionResult and extra as the onboarding state. None of these may be null,
     * because they are cast to non-null types.
     */
    private fun onboardingCard(): @Composable ColumnScope.() -> Unit = {
        val onProceed = primary as () -> Unit
        val onTermsClick = secondary as () -> Unit
        val composition = payload as LottieCompositionResult
        val uiState = extra as PrideDexOnboardingScreenState
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White, RectangleShape)
                .padding(bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The Box stacks the animation over the image, and the animation is pinned to its
            // bottom centre.
            Box(modifier = Modifier.fillMaxWidth()) {
                // aspectRatio(1.5f) makes the height two thirds of the width, so a 360dp-wide card
                // has a 240dp-tall image. ContentScale.None draws the picture at its own size,
                // centred, without scaling.
                Image(
                    painter = painterResource(2131231190),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth().aspectRatio(1.5f),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.None
                )
                // composition.value is nullable while the composition is loading. The 48dp top
                // padding is applied inside the 220dp square, leaving 172dp of height for the
                // animation.
                LottieAnimation(
                    composition = composition.value,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .height(220.dp)
                        .width(220.dp)
                        .padding(top = 48.dp),
                    iterations = LottieConstants.IterateForever
                )
            }
            // Together with the next Spacer, this leaves a 32dp gap below the header.
            Spacer(modifier = Modifier.height(16.dp))
            Spacer(modifier = Modifier.height(16.dp))

            // The 40dp side padding matches that of the Proceed button below, so the text and the
            // button line up.
            Column(modifier = Modifier.align(Alignment.Start).padding(horizontal = 40.dp)) {
                Spacer(modifier = Modifier.height(16.dp))
                // The list is null when either the config response or its list is missing; in that
                // case no info text is drawn. Each entry is HTML and is converted to annotated
                // text before it is shown.
                val texts: List<String>? = uiState.prideDexConfigResponse?.howItWorksTexts
                if (texts != null) {
                    texts.forEach { text -> showInfoText(with(TextFormat) { text.htmlToAnnotatedText() }) }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))

            ComposeComponents.TextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .padding(horizontal = 40.dp),
                text = "Proceed",
                colors = ButtonDefaults.buttonColors(
                    containerColor = Palette.buttonContainer,
                    disabledContainerColor = Palette.buttonDisabledContainer
                ),
                shape = RoundedCornerShape(50),
                onClick = { onProceed() },
                enabled = true
            )
            Spacer(modifier = Modifier.height(24.dp))

            // Both click callbacks passed here lead to the same terms action.
            showPolicyText(
                "By Clicking Proceed, I agree to the",
                { onTermsClick() },
                { onTermsClick() }
            )
        }
    }

    /**
     * Reads primary as the background Brush (non-null), and secondary, payload and extra as the
     * nullable image, title and subtitle strings.
     */
    private fun giftCard(): @Composable ColumnScope.() -> Unit = {
        val background = primary as Brush
        val image = secondary as String?
        val title = payload as String?
        val subtitle = extra as String?
        Box(modifier = Modifier.fillMaxSize().background(background)) {
            Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                IconImageComposables.showImage(
                    image,
                    "Gift Icon",
                    Modifier.padding(end = 6.dp).size(80.dp),
                    ContentScale.Fit
                )
                Column {
                    // A null title passes null content to StyledText instead of an empty string.
                    ComposeComponents.StyledText(content= if (title != null) {
                            with(TextFormat) { title.htmlToAnnotatedText() }
                        } else {
                            null
                        }, style= MaterialTheme.typography.titleMedium.copy(lineHeight = 20.sp))
                    Spacer(modifier = Modifier.height(2.dp))
                    // The subtitle uses the same style as the title and differs from it only in
                    // colour.
                    ComposeComponents.StyledText(content= if (subtitle != null) {
                            with(TextFormat) { subtitle.htmlToAnnotatedText() }
                        } else {
                            null
                        }, style= MaterialTheme.typography.titleMedium.copy(lineHeight = 20.sp),
                        color= Palette.swatch22)
                }
            }
        }
    }

    /**
     * Reads the field's current text, an optional style, an optional modifier and an optional
     * placeholder. innerTextField is called after the placeholder, so the editable field is drawn
     * on top of it.
     */
    private fun decorationBox(): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
        val value = primary as String?
        val textStyle = secondary as TextStyle?
        val modifier = payload as Modifier?
        val placeholder = extra as String?
        // The placeholder is only drawn while the field has no text.
        if (!TextFormat.hasText(value)) {
            // When textStyle is given, its own colour is used even if that colour is unspecified.
            // The theme's secondary colour is used only when textStyle is null.
            ComposeComponents.StyledText(text= placeholder.orEmpty(), style= if (textStyle != null) {
                    textStyle
                } else {
                    TextStyle()
                }, color= textStyle?.color ?: MaterialTheme.colorScheme.secondary,
                modifier= if (modifier != null) {
                    modifier
                } else {
                    Modifier
                }, textAlign= TextAlign.Center)
        }
        innerTextField()
    }
}
