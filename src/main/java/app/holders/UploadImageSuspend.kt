/*
 * Uploads one image request through the OnboardingRepository's API and emits the untyped answer
 * into a flow collector.
 */
package app.holders

import com.zalmevex.africa.selfcare.feature.onboardingUserJourney.data.requestModel.UploadImageRequestModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import kotlinx.coroutines.flow.FlowCollector

class UploadImageSuspend(
    private val repository: OnboardingRepository,
    private val request: UploadImageRequestModel
) {
    /**
     * Each call sends the request anew and emits exactly one value.
     */
    suspend operator fun invoke( scope: FlowCollector<Any?>) {
        // endpoint url from a string resource
        val url: String = AppUtils.getUrl(2132019622)
        scope.emit( repository.apiService.UploadImage(url, request))
    }
}
