package search

/** Bound by onQueryTextChanged: gets each new query text; true means it was handled. */
fun interface QueryTextChangedListener {
    fun onQueryTextChanged(newText: String?): Boolean
}
