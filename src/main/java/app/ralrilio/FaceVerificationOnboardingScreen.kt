/*
 * Lays out a full-screen, padded column with a heading, an instruction line and a Continue button
 * held at the bottom; the button runs an action that is built once from the fragment and the
 * compose view.
 */
package app.ralrilio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.pridedex.ui.PrideDexDispatchAction
import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.ui.facial_verification.FaceVerificationOnboardingFragment

/**
 * The instructions shown before the face capture. Continue opens the capture screen with the ID
 * number, ID type and number from [viewModel] (the fragment's arguments), through the
 * fragment's dispatch case 9.
 */
@Composable
fun FaceVerificationOnboardingScreen(
    viewModel: FaceVerificationOnboardingFragmentArgs,
    fragment: FaceVerificationOnboardingFragment,
    composeView: ComposeView
) {
    // remember keyed on fragment and composeView keeps one action object across recompositions and
    // builds a new one only when either key changes.
    val onContinue = remember(fragment, composeView) { PrideDexDispatchAction(9, fragment, composeView) }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(text = "Face verification", style = MaterialTheme.typography.headlineSmall)
        Text(
            text = "Hold the phone at eye level, in good light, and keep your face inside the frame.",
            style = MaterialTheme.typography.bodyMedium
        )
        // The weight takes all height the texts leave free, so the button sits at the bottom edge;
        // spacedBy still adds 16dp on each side of this spacer.
        Spacer(modifier = Modifier.weight(1f))
        Button(onClick = { onContinue.invoke() }, modifier = Modifier.fillMaxWidth()) {
            Text(text = "Continue")
        }
    }
}
