package app.binding.adapters

import androidx.appcompat.widget.SearchView
import search.QueryTextChangedListener

/** Passes query text changes to the bound listener; a submit is left to the SearchView. */
class QueryTextAdapter(private val listener: QueryTextChangedListener) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean = listener.onQueryTextChanged(newText)
}
