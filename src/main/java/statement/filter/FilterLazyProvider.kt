/*
 * Supplies the values behind the fragment's lazy properties, chosen by a code. Code 0 reads the
 * filter type from the INTENT_FILTER argument, or NONE if it is absent. Code 1 builds a
 * ViewModelFactory over the app database, and any other code gets the TransactionHistoryViewModel
 * through that factory.
 */
package statement.filter

import androidx.lifecycle.ViewModelProvider
import app.transactionhistory2.TransactionHistoryViewModel
import app.viewmodel2.ViewModelFactory
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.dynamicview.model.FilterType
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.FilterDto

class FilterLazyProvider(
	val fragment: TransactionFilterFragment,
	val initialization: Int
) : () -> Any {

	override fun invoke(): Any {
		return when (initialization) {
			INITIALIZE_ON_CREATE -> {
				fragment.arguments?.getParcelable<FilterDto>("INTENT_FILTER")?.filterType ?: FilterType.NONE
			}
			// requireContext and requireActivity throw if the fragment is not attached, so these
			// lazies must be read after attachment. The result is typed Any, so callers cast it.
			INITIALIZE_FACTORY -> ViewModelFactory(AppDatabase.getInstance(fragment.requireContext().applicationContext))
			// The view model is scoped to the hosting activity
			else -> ViewModelProvider(fragment.requireActivity(), fragment.factoryLazy.value as ViewModelFactory)
				.get(TransactionHistoryViewModel::class.java)
		}
	}

	private companion object {
		const val INITIALIZE_ON_CREATE = 0
		const val INITIALIZE_FACTORY = 1
	}
}
