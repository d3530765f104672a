/*
 * Collects the view model's event flow and passes each effect to CollectInputResult. collectLatest
 * cancels an unfinished handler when a newer effect arrives.
 */
package app.pridedex.ui

import com.zalmevex.africa.selfcare.feature.pridedex.fragments.AmountInputFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

public class CollectPaymentFlow(private val fragment: AmountInputFragment) : suspend (CoroutineScope) -> Unit {

    public override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.eventsReadOnly.collectLatest(CollectInputResult(fragment))
    }
}
