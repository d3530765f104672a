/*
 * Routes fragment events to the page and form view models by kind: 0 submits a view after child
 * validation, 1 forwards a visibility toggle, 2 forwards a mandatory flag, and any other kind
 * passes a view to the form.
 */
package dynamicview

import androidx.lifecycle.Observer
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView

class DynamicViewObserver(
    private val fragment: DynamicViewFragment,
    private val kind: Int
): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
               val viewData = value as DynamicView
                val viewGroup = fragment.dynamicViewGroup
                // On success the query params are merged into the page query map before
                // renderEvent fires, so its observers see the merged map; on failure the form is
                // disabled instead.
                if (fragment.validateChildViews(viewGroup)) {
                    val queryParams = fragment.queryParams
                    fragment.pageViewModel.queryMap.putAll(queryParams)
                    fragment.pageViewModel.renderEvent.value = viewData
                } else {
                    fragment.pageViewModel
                    fragment.formViewModel.enabled = false
                }
            }

            1-> {
                val showViews = value as Boolean
                fragment.pageViewModel.toggleEvent.value = showViews
            }

            2->{
                val isMandatory = value as Boolean
                fragment.formViewModel.flagEvent.value = isMandatory
            }
            else -> {
                val viewData = value as DynamicView
                val formViewModel = fragment.formViewModel
                formViewModel.viewEvent.value = viewData
            }
        }
    }
}
