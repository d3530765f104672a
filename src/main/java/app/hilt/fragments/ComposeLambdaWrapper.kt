/*
 * Holds the arguments for one of two composables and emits that composable from Content(),
 * choosing by an integer variant. The public constructors fix the pairing. The back-bar
 * constructor stores variant 2 with the continue and back callbacks. The list constructor stores
 * the caller's variant with the categories and click handler. Content() then casts primary and
 * secondary back to those types.
 */
package app.hilt.fragments

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.notify.CategoryComponents
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.CategoryDetail
import app.notify.TransferInfoComponents

/**
 * Recomposition entry for the category list (variants 0 and 1)
 * and for the continue/back bar (any other variant).
 */
class ComposeLambdaWrapper private constructor(
    private val variant: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val modifier: Modifier
) {

    @Composable
    fun Content() {
        // Variants 0 and 1 make identical calls; every other value, including the 2 from the
        // back-bar constructor, takes the else branch.
        when (variant) {
            0 -> {
                CategoryComponents.CategoryList(
                    categories = primary as List<CategoryDetail>,
                    onCategoryClick = secondary as (CategoryDetail) -> Unit,
                    modifier = modifier
                )
            }
            1 -> {
                CategoryComponents.CategoryList(
                    categories = primary as List<CategoryDetail>,
                    onCategoryClick = secondary as (CategoryDetail) -> Unit,
                    modifier = modifier
                )
            }
            else -> {
                TransferInfoComponents.ContinueAndBackBar(
                    modifier = modifier,
                    onContinueClicked = primary as () -> Unit,
                    onBackPressClick = secondary as () -> Unit
                )
            }
        }
    }

    /**
     * Constructor for back bar component
     */
    constructor(
        modifier: Modifier,
        onContinueClicked: () -> Unit,
        onBackPressClick: () -> Unit
    ) : this(2, onContinueClicked, onBackPressClick, modifier)

    /**
     * Constructor for category list component
     */
    constructor(
        items: List<CategoryDetail>,
        onCategoryClick: (CategoryDetail) -> Unit,
        modifier: Modifier,
        variant: Int
    ) : this(variant, items, onCategoryClick, modifier)
}
