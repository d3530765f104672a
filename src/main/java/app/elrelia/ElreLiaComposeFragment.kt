/*
 * Hosts the onboarding screen in a plain fragment: onCreateView returns a ComposeView whose
 * content is ElreLiaOnboardingScreen wrapped in AppTheme, so no layout file is inflated.
 */
package app.elrelia

import androidx.compose.ui.platform.ComposeView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.theme.AppTheme

class ElreLiaComposeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    ElreLiaOnboardingScreen()
                }
            }
        }
    }
}
