/*
 * Starts a support-request submission: it copies the form values into the view model's questions,
 * posts a loading state, then runs SrSubmitWorker in viewModelScope.
 */
package helpandsupport.viewmodel

import androidx.lifecycle.viewModelScope
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.QuestionView
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.SRSubmitResponse
import kotlinx.coroutines.launch

class SrFormPreparer(
    private val viewModel: SupportRequestViewModel,
    private val fieldValues: HashMap<String, String?>
) {
    fun prepare() {
        val items = arrayListOf<QuestionView>()
        viewModel.srItems.forEach { question ->
            question.fieldValue = fieldValues[question.fieldName]
            items.add(question)
        }

        viewModel.srSubmitLiveData.postValue(ResultState.Loading(SRSubmitResponse()))

        viewModel.viewModelScope.launch {
            SrSubmitWorker(items, viewModel).run()
        }
    }
}
