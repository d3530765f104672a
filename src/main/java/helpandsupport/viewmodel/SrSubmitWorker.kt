package helpandsupport.viewmodel

import Md.T_2
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.QuestionView
import kotlinx.coroutines.withContext

class SrSubmitWorker(
    private val questions: List<QuestionView>,
    private val viewModel: SupportRequestViewModel
) {
    suspend fun run() {
        // run suspends until build has started the request on T_2.b.
        withContext(T_2.b) {
            SrSubmitBuilder(questions, viewModel).build()
        }
    }
}
