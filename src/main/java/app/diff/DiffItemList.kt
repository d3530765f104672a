package app.diff

import androidx.recyclerview.widget.DiffUtil
import binding.ObservableList

/**
 * A bindable list whose content is replaced through [update]; the item callback decides whether
 * the new list differs from the current one, and only a list that differs replaces it.
 */
class DiffItemList<T : Any>(private val itemCallback: DiffUtil.ItemCallback<Any>) : ObservableList<T>() {

    fun update(newItems: List<T>) {
        val oldItems = ArrayList<T>(this)
        var changed = false
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newItems.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                itemCallback.areItemsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                itemCallback.areContentsTheSame(oldItems[oldItemPosition], newItems[newItemPosition])
        }).dispatchUpdatesTo(object : androidx.recyclerview.widget.ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) { changed = true }
            override fun onRemoved(position: Int, count: Int) { changed = true }
            override fun onMoved(fromPosition: Int, toPosition: Int) { changed = true }
            override fun onChanged(position: Int, count: Int, payload: Any?) { changed = true }
        })
        if (changed) {
            clear()
            addAll(newItems)
        }
    }
}
