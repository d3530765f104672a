/*
 * Draws two onboarding pieces in Compose: a single informational row, and a full-screen white
 * layout that hosts the onboarding card. showInfoText puts a 32dp info icon beside styled
 * annotated text. showProceedFooter loads the onboarding Lottie animation, layers a top clip image
 * over a white background, and places a scrolling column whose card runs PrideDexScreenLambda with
 * the proceed and privacy-policy callbacks, the composition result and the screen state. Clicks
 * travel only through those callbacks, and the only state either function holds is the remembered
 * composition and scroll position.
 */
package app.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalmevex.africa.selfcare.R
import androidx.compose.runtime.currentComposer
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.notify.StyledText
import app.pridedex.ui2.PrideDexScreenLambda
import app.state.PrideDexOnboardingScreenState

@Composable fun showInfoText(text: AnnotatedString) {
    Row(modifier = Modifier.padding(bottom = 8.dp), verticalAlignment = Alignment.Top ) {
        val painter = painterResource(R.drawable.ic_info)
        Image(painter = painter, contentDescription = "" , modifier = Modifier.width(32.dp).height(32.dp))
        Spacer(modifier = Modifier.width(8.dp))
        // The text is centred vertically against the 32dp icon, overriding the row's top alignment
        // for this child only, and its lines are centred horizontally.
        StyledText(
            annotatedText = text,
            modifier = Modifier.align(Alignment.CenterVertically),
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 14.sp),
            textAlign = TextAlign.Center
        )
    }
}

// The modifier parameter is accepted but not applied to the layout.
@Composable
fun showProceedFooter(
    modifier: Modifier = Modifier,
    state: PrideDexOnboardingScreenState,
    onPrivacyPolicyClicked: () -> Unit,
    onProceedClicked: () -> Unit,
) {
    // Handed to the onboarding card together with the screen state.
    val lifecycle = rememberLottieComposition(LottieCompositionSpec.Asset("pridedex_onboarding.json"))

    // The Box lets the clip image and the scrolling column overlap: the image is drawn first, so
    // the column and its card paint on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
    ) {
        // Spans the full width and the top fifth of the screen height, scaled to fill that height.
        Image(
            painter = painterResource(R.drawable.ic_clip),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(.2f)
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillHeight
        )

        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.92f)
                    .padding(start = 20.dp, top = 60.dp, end = 20.dp, bottom = 24.dp),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
            ) {
                // The onboarding content is built as an object and invoked at once with the card's
                // column scope, the current composer and 0, so its content lays out inside this
                // card as the card's column children.
                PrideDexScreenLambda(
                    0,
                    onProceedClicked,
                    onPrivacyPolicyClicked,
                    lifecycle,
                    state
                ).invoke(this, currentComposer, 0)
            }
        }
    }
}
