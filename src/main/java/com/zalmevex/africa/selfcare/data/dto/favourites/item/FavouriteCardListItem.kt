/*
 * Holds an optional list of favourites as ViewData of CardItem; the list defaults to null.
 */
package com.zalmevex.africa.selfcare.data.dto.favourites.item

import com.zalmevex.africa.selfcare.data.dto.home.item.CardItem
import com.zalmevex.africa.selfcare.data.dto.view.ViewData
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.FavouritesDto

data class FavouriteCardListItem(
     val favouritesList: List<FavouritesDto>? = null
) : ViewData< CardItem>()
