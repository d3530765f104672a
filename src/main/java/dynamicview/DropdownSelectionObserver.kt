/*
 * Reacts to dropdown selections in a DynamicViewFragment, with the behaviour chosen by the public
 * constructor used: the first sets kind 0 and the second kind 1, and the two differ only in
 * argument order. Kind 0 removes the view's key from the fragment's query params and passes false
 * to putMandatoryValue. Kind 1 renders any nested views, passes true, stores the selected value
 * under the key and publishes the selection's key and province.
 */
package dynamicview

import androidx.lifecycle.Observer
import app.dynamicview.DynamicViewModel
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView

class DropdownSelectionObserver private constructor(
    private val kind: Int,
    private val fragment: DynamicViewFragment,
    private val dropdownViewModel: DynamicViewModel,
    private val dynamicView: DynamicView
) : Observer<Any?> {

    constructor(fragment: DynamicViewFragment, dynamicView: DynamicView, dropdownViewModel: DynamicViewModel):
            this(0, fragment,dropdownViewModel, dynamicView)

    constructor(fragment: DynamicViewFragment, dropdownViewModel: DynamicViewModel, dynamicView: DynamicView):
            this(1, fragment,dropdownViewModel, dynamicView)

    override fun onChanged(value: Any?) {
        // This cast runs for both kinds, so a null or non-DynamicView value throws even in kind 0,
        // which never reads it.
        val selectedView = value as DynamicView
        when (kind) {
            0 ->{

                fragment.queryParams.remove(dynamicView.key)
                dynamicView.key

                fragment.putMandatoryValue(dropdownViewModel.dropdownView, false)
            }
            else ->{
                if (selectedView.views.isNotEmpty()) {
                    fragment.renderDynamicView(selectedView)
                }
                fragment.putMandatoryValue(dropdownViewModel.dropdownView, true)
                dynamicView.key

                fragment.queryParams[dynamicView.key] = selectedView.value

                val pageViewModel = fragment.pageViewModel
                // A null province is sent as an empty string, so observers always get a non-null
                // second element.
                val value = Pair(selectedView.key, selectedView.province ?: "")
                pageViewModel.selectionEvent.value = value

            }
        }
    }
}
