/*
 * Turns the questions into a JSON array by reading each instance field of QuestionView through
 * reflection. It wraps that array with the view model's category and sub category in an
 * HSLayoutSubmitRequest and starts the request, whose result lands in srSubmitLiveData.
 */
package helpandsupport.viewmodel

import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.HSLayoutSubmitRequest
import com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.QuestionView
import com.zalmevex.africa.selfcare.utils.DeviceUtils
import app.response.LiveDataTaskListener
import app.selfcare.task.SelfcareApiTask
import org.json.JSONArray
import org.json.JSONObject

class SrSubmitBuilder(
    private val questions: List<QuestionView>,
    private val viewModel: SupportRequestViewModel
) {
    fun build() {
        val questionView = JSONArray()

        questions.map { question ->
            val json = JSONObject()
            // isAccessible lets get read private fields, and static fields are left out so only
            // per-question values are sent.
            QuestionView::class.java.declaredFields.filter { !java.lang.reflect.Modifier.isStatic(it.modifiers) }.onEach { it.isAccessible = true }.forEach { property ->
                if (property.name == QuestionView::serialNumber.name) return@forEach
                if (property.name == QuestionView::fieldOptions.name) {
                    val optionsArray = JSONArray()
                    val options = property.get(question) as? List<String>
                    options?.forEach { optionsArray.put(it) }
                    // A null or empty options list omits the key instead of sending an empty
                    // array.
                    if (!options.isNullOrEmpty()) {
                        json.put(property.name, optionsArray)
                    }
                    return@forEach
                }
                // Null fields are left out, so the JSON only has keys for values that are set.
                if (property.get(question) != null) json.put(property.name, property.get(question))
            }
            questionView.put(json)
        }

        val hsLayoutSubmitRequest = HSLayoutSubmitRequest(
            viewModel.categoryId.toInt(),
            viewModel.subCategoryId,
            questionView
        )

        val liveData = viewModel.srSubmitLiveData
        SelfcareApiTask(
            LiveDataTaskListener(2, liveData),
            hsLayoutSubmitRequest
        ).also { task ->
            task.cache = hashMapOf(
                "density" to DeviceUtils.getDensityName()
            )
        }.start()
    }
}
