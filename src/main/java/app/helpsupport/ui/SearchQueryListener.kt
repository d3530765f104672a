/*
 * Forwards a submitted, non-blank query to the search view model and drops focus from the card
 * container; typing is left to the SearchView's default handling.
 */
package app.helpsupport.ui

import androidx.appcompat.widget.SearchView

class SearchQueryListener(val fragment: SearchFragment) : SearchView.OnQueryTextListener {
   override fun onQueryTextSubmit(query: String?): Boolean {
      if (query != null && !query.isBlank()) {
         fragment.viewModel.searchTickets(query)
         fragment.viewBinding.cardContainer.clearFocus()
      }

      // Returning true on every submit, blank included, tells the SearchView the query was
      // handled.
      return true
   }

   override fun onQueryTextChange(newText: String?): Boolean {
      return false
   }
}
