package filter

import androidx.databinding.ObservableArrayList

/**
 * The rows a list screen shows, in order: screens insert placeholder items (a number entry, a
 * favourites row, ...) and remove them again when their data turns out to be empty. Bound lists
 * follow every change through the ObservableList callbacks.
 */
class FilterState : ObservableArrayList<Any?>() {

    /** Appends [item] at the end. */
    fun insertItem(item: Any?): FilterState {
        add(item)
        return this
    }

    /** Removes the first item equal to [item]; false when there was none. */
    fun removeItem(item: Any?): Boolean = remove(item)

    /** Removes every item. */
    fun removeAll() {
        clear()
    }
}
