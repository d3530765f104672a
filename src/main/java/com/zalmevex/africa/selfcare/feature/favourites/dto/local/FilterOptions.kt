/*
 * Holds one filter choice as a key and value, with a bindable flag showing whether it is selected.
 */
package com.zalmevex.africa.selfcare.feature.favourites.dto.local

import androidx.databinding.ObservableBoolean

data class FilterOptions(val filterKey: String,
                         val filterValue: String,
                         val filterSelected:ObservableBoolean)
