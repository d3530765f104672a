/*
 * Turns each effect from the amount view model into a UI reaction. A success effect opens the
 * "thank_you" deep link with the effect's args, and an error effect shows its message in a short
 * toast. Any other AmountEffect type is ignored.
 */
package app.pridedex.ui

import android.widget.Toast
import app.effect.AmountEffect
import app.effect.ShowErrorEffect
import app.effect.ShowSuccessEffect
import com.zalmevex.africa.selfcare.feature.pridedex.fragments.AmountInputFragment

public class CollectInputResult(private val fragment: AmountInputFragment) : suspend (AmountEffect) -> Unit {

    override suspend fun invoke(result: AmountEffect) {
        when (result) {
            is ShowSuccessEffect -> {
                app.navigation.AppNavigator.navigate(fragment.requireActivity(), app.util2.DeepLinkUris.buildUri("thank_you"), result.args)
            }
            is ShowErrorEffect -> {
                Toast.makeText(fragment.requireContext(), result.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
