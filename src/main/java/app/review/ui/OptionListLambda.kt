/*
 * Fills a lazy list, or applies a chosen list of sub-views to a view model, depending on kind. The
 * three constructor arguments are cast to whatever the chosen branch needs. Kind 0 receives the
 * LazyListScope as its parameter. Any other kind receives an optional pair of a key and a list of
 * views.
 */
package app.review.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dynamicview.DynamicViewModel
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import dynamicview.DynamicViewFragment

class OptionListLambda(
    val kind: Int,
    val first: Any? = null,
    val second: Any? = null,
    val third: Any? = null,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (p1 as LazyListScope).apply {

                val filteredOptions = first as List<String>
                val onOptionSelected = second as (String) -> Unit
                val expanded = third as MutableState<Boolean>

                // NoOpLambda returns null for every item, so all rows share one content type.
                items(
                    filteredOptions,
                    contentType = NoOpLambda
                ) { item ->
                    Text(
                        text = item,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The callback runs first with the tapped item, and only then is
                                // expanded set to false.
                                onOptionSelected(item)
                                expanded.value = false
                            }
                            .padding(vertical = 12.dp, horizontal = 16.dp),
                        style = MaterialTheme.typography.bodyLarge.copy(
                            fontSize = 16.sp,
                            color = Color.Black
                        )
                    )
                }
            }

            else -> {

                val view  = first as DynamicView
                val fragment = second as DynamicViewFragment
                val vm = third as DynamicViewModel

                // A null pair, or a pair whose key differs from view.key, is dropped and nothing
                // changes.
                var selectedPair = p1 as Pair<String, List<DynamicView>>?
                selectedPair = selectedPair?.takeIf { it.first == view.key }

                selectedPair?.let {
                    fragment.queryParams.remove(view.key)

                    // The current first view is kept as the header, or a default DynamicView is
                    // used when data, views or index 0 is missing; selections and selectedIndex
                    // are reset before the new data is set.
                    val header = vm.data?.views?.getOrNull(0) ?: DynamicView()
                    vm.selectedItems.clear()
                    vm.selectedValues.clear()
                    vm.selectedIndex = 0
                    val views = it.second.toMutableList()
                    // For current views [H, A, B] and pair views [X, Y], setData receives [H, X,
                    // Y]; when vm.data is null, setData receives null.
                    views.add(0, header)
                    vm.setData(vm.data?.copy(views = views))
                }
            }

        }
    }
}
