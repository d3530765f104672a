/*
 * Renders one dropdown field from a DynamicView model and keeps its selection in sync with a
 * DynamicViewModel. setupView must run before the methods that touch the lateinit viewBinding, and
 * bindLifecycleOwner registers the observers. Every selection goes through selectItem, whether the
 * user makes it or it arrives through selectionLiveData. selectItem rewrites viewModel.queryParams
 * and posts the removed and newly chosen items on the view model's LiveData.
 */
package app.dynamicview

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.LifecycleOwner
import app.addmoney.SpinnerSelectionListener
import app.binding.TextFormat
import app.databinding.SpinnerItemBinding
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.feature.dynamicview.model.DynamicView
import androidx.databinding.DataBindingUtil
import views.MvvmLinearLayout

class DynamicSpinnerView(context: Context) : MvvmLinearLayout(context) {
	val inflater: LayoutInflater = LayoutInflater.from(context)
	lateinit var viewBinding: SpinnerItemBinding
	var spinner: AppCompatSpinner? = null
	/**
	 * Returns the view model's own map, so callers see later changes made by selectItem.
	 */
	val viewQueryParams: HashMap<String, String>
		get() {
			return viewModel.queryParams
		}
	override val viewModel: DynamicViewModel
		get() = dynamicViewModel
	override fun bindLifecycleOwner(lifecycleOwner: LifecycleOwner) {
		setObservers(lifecycleOwner)
	}
	/**
	 * Kept in a field so ObserverCallback can detach and reattach this same instance around a
	 * programmatic selection.
	 */
	val listener = SpinnerSelectionListener(this, 2)
	val dynamicViewModel = DynamicViewModel()
	private fun setObservers(lifecycleOwner: LifecycleOwner) {
		viewModel.messageLiveData.observe(lifecycleOwner, ObserverCallback(this, 0))
		viewModel.selectionLiveData.observe(lifecycleOwner, ObserverCallback(this, 1))
	}
	/**
	 * Index 0 counts as no selection: the previous item's params are still removed, but nothing is
	 * added. Example: with item 2 selected, selectItem(3) removes item 2's additional keys, puts
	 * item 3's title under subCategory and adds item 3's pairs.
	 */
	fun selectItem(j: Int) {
		val category = viewModel.dynamicView
		// Resolves the item at the old selectedIndex, or null when there is no model, no view list
		// or no entry there.
		val removedIndex = category?.views?.let { views ->
			when {
				category.let { cat ->
					cat.views?.let { views ->
						cat.views?.get(viewModel.selectedIndex)
					}
				} != null                                                                                                      -> {
					views.get(viewModel.selectedIndex)
				}
				else                                                                                                                           -> {
					null
				}
			}
		}
		// Drop the query params contributed by the previously selected item.
		removedIndex?.run {
			additionalParams?.forEach { pair ->
				pair?.run {
					if (pair.key.length > 0) {
						viewModel.queryParams.remove(pair.key)
					}
				}
			}
			// This runs even when j equals the old index, so reselecting an item removes its
			// params and then adds them back.
			viewModel.removedView.setValue(this)
		}
		viewModel.selectedIndex = j
		if (j != 0) {
			viewModel.selectedCategory.index = j
			val category = viewModel.dynamicView
			val selectedItem = category?.views?.let { views ->
				when {
					category.let { cat ->
						category?.let { cat ->
							category?.views?.let { views ->
								category?.views?.get(j)
							}
						}
					} != null                                   -> {
						views.get(j)
					}
					else                                                            -> {
						null
					}
				}
			}
			
			val flag = when {
				selectedItem?.title != null -> !selectedItem?.title?.isEmpty()!!
				else                                     -> false
			}
			viewModel.queryParams.run {
				if (flag) {
					put(
						"subCategory",
						when {
							selectedItem != null && !selectedItem?.title?.isEmpty()!! -> selectedItem?.title
							else                                                                               -> ""
						}!!
					)
				}
				selectedItem?.run {
					// These pairs go in after subCategory, so a pair keyed subCategory overwrites
					// the title.
					additionalParams?.forEach { pair ->
						pair?.run {
							if (pair.key.length > 0) {
								put(pair.key, pair.value)
							}
						}
					}
				}
			}
			
			selectedItem?.run {
				// Posted after queryParams is updated, so observers read the new params.
				viewModel.subViewChanged.setValue(this)
			}
		}
	}
	fun setupView(dynamicModel: DynamicView) {
		viewModel.bind(dynamicModel)
		viewBinding = DataBindingUtil.inflate(inflater, R.layout.spinner_item, null, false) as SpinnerItemBinding
		viewBinding.itemModel = viewModel
		spinner = viewBinding.spinner
		viewBinding.spinner.prompt = dynamicModel.hint
		// An empty hint falls back to displayText for the label.
		viewBinding.labelView.setHint(if (dynamicModel.hint.length == 0) dynamicModel.displayText else dynamicModel.hint)
		spinner?.onItemSelectedListener = listener
		val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		params.gravity = Gravity.BOTTOM
		// Converts 10 dp to pixels, rounding to nearest: at density 2.75, 27.5 + 0.5 gives 28.
		val marginBottomInDp = (10 * resources.displayMetrics.density + 0.5f).toInt()
		params.topMargin = marginBottomInDp
		viewBinding.root.layoutParams = params
		// Fields without both an options URI and a parent hierarchy never request options on
		// touch.
		if (TextFormat.hasText(viewModel.dynamicView?.optionsUri) && TextFormat.hasText(viewModel.dynamicView?.parentHierarchy)) {
			viewBinding.spinner.setOnTouchListener(ViewTouchListener(this))
		}
		addView(viewBinding.root)
	}
	override fun setViewChecked(checked: Boolean) {
	
	
	}
	override fun setViewEnabled(enabled: Boolean) {
		viewBinding.spinner.isEnabled = enabled
	}
	override fun setViewMandatory(mandatory: Boolean) {
		viewModel.dynamicView?.mandatory = mandatory
	}
	override fun setViewVisible(visible: Boolean) {
		viewBinding.root.visibility = if (visible) View.VISIBLE else View.GONE
	}
}
