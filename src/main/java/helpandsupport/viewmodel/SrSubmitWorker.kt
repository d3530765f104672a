package helpandsupport.viewmodel

import kotlinx.coroutines.Dispatchers
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.QuestionView
import kotlinx.coroutines.withContext

class SrSubmitWorker(
    private val questions: List<QuestionView>,
    private val viewModel: SupportRequestViewModel
) {
    suspend fun run() {
        // run suspends until build has started the request on Dispatchers.IO.
        withContext(Dispatchers.IO) {
            SrSubmitBuilder(questions, viewModel).build()
        }
    }
}
