/*
 * Holds state for the biller sub-bundle screen: a selection list, the chosen Bundle, item bindings
 * with this view model as an extra, a one-shot event channel, and a lazily built value published
 * by emptyMap.
 */
package com.zalmevex.africa.selfcare.presentation.paybill.viewmodel

import app.resources4.HomeViewModel
import app.resources4.SingleLiveEvent
import binding.ObservableList
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Bundle
import app.favourites.viewmodel.ProviderFactory
import app.addmoney.flow.ItemBindingMapper
import de.LiveDataHolder

class PaybillBillerSubBundlesViewModel(
    database: AppDatabase?
) : HomeViewModel() {

    val buyBundlesLazy = lazy(ProviderFactory(11))

    /**
     * Each call forces buyBundlesLazy, which is built only once; the cast throws if that value is
     * not an ObservableValue.
     */
    override fun emptyMap(): Map<String?, Any?> = mapOf("buy_bundles" to (buyBundlesLazy.value as ObservableValue<*>))

    val bundleSelection = ObservableList<Any>()
    var bundle: Bundle? = null
    val bindings = LiveDataHolder(ItemBindingMapper(19)).bindExtra(23, this)
    val eventChannel = SingleLiveEvent<Any>()
}
