/*
 * Builds a FilterDto from the chosen filter type and the optional start and end date strings,
 * which StringUtils.toMillis turns into milliseconds, and posts it on the owning view model's
 * filterEvent for its observers.
 */
package app.transactionhistory2

import com.zalmevex.africa.selfcare.feature.dynamicview.model.FilterType
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.FilterDto
import com.zalmevex.africa.selfcare.utils.StringUtils
import java.io.Serializable

class FilterDispatcher(
    val viewModel: FilterViewModelBase
) : Serializable {

    fun applyFilter(filterTypeSelected: FilterType, startDate: String?, endDate: String?) {
        val dto = FilterDto(
            filterType = filterTypeSelected,
            startDate = StringUtils.toMillis(startDate),
            endDate = StringUtils.toMillis(endDate)
        )
        viewModel.filterEvent.postValue(dto)
    }

}
