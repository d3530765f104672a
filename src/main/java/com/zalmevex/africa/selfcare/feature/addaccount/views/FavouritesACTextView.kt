/*
 * An auto-complete field whose suggestion adapter is a FavouritesAdapter wrapped around this same
 * view. It reopens the suggestion list by calling performFiltering on the current text, either on
 * gaining focus or when refreshSuggestions is called, and only if the adapter holds favourites.
 */
package com.zalmevex.africa.selfcare.feature.addaccount.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

import app.shared.ui.common.components.addaccount.views.FavouritesTextViewListener
import app.shared.ui.common.components.favourites.adapter.FavouritesAdapter

import com.zalmevex.africa.selfcare.views.TypeFacedAutoCompleteTextView

class FavouritesACTextView(context: Context, attrs: AttributeSet) :
	TypeFacedAutoCompleteTextView(context, attrs) {

	var favouritesAdapter: FavouritesAdapter? = null

	init {
		// The adapter is created here, so it stays non-null unless a caller later sets
		// favouritesAdapter to null.
		favouritesAdapter = FavouritesAdapter( FavouritesTextViewListener(this) )
		setAdapter(favouritesAdapter)
	}

	override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect)

		// windowToken is null while the view is detached, so no filtering runs before attachment.
		if (windowToken != null && hasFocus()) {
			// Only primary favourites count here, while refreshSuggestions adds both lists; a null
			// list counts as 0.
			if (favouritesAdapter != null && favouritesAdapter!!.primaryFavourites?.size ?: 0 > 0) {
				performFiltering(text, 0)
			}
		}
	}

	fun refreshSuggestions() {
		// Both favourite lists together decide whether there is anything to show
		if(windowToken != null && filter != null && (favouritesAdapter?.let {
				(it.primaryFavourites?.size ?: 0) + (it.secondaryFavourites?.size ?: 0)
			} ?: 0) > 0) {
			performFiltering(text, 0)
		}
	}


	/**
	 * Does nothing if favouritesAdapter has been set to null.
	 */
	fun setSuggestionCallback(callback: FavouritesAdapter.SuggestionCallback) {
		favouritesAdapter?.let {
			it.suggestionCallback = callback
		}
	}

}
