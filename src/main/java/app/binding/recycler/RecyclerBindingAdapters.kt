package app.binding.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.WrapperListAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import de.LiveDataHolder

/** Binds a list to a RecyclerView, a ViewPager or an AdapterView through a [LiveDataHolder] item binding. */
object RecyclerBindingAdapters {

    /**
     * items is a List (an ObservableList is followed as it changes) or a ready adapter, which is
     * set as it is. A null item binding or list leaves the view as it is.
     */
    @JvmStatic
    fun bindItems(view: View?, itemBinding: LiveDataHolder?, items: Any?) {
        when {
            view is RecyclerView && items is RecyclerView.Adapter<*> -> view.adapter = items
            items !is List<*> || itemBinding == null -> return
            view is RecyclerView -> {
                val current = view.adapter as? BindingRecyclerAdapter
                if (current != null && current.itemBinding === itemBinding) {
                    current.setItems(items)
                } else {
                    if (view.layoutManager == null) {
                        view.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(view.context)
                    }
                    view.adapter = BindingRecyclerAdapter(itemBinding).apply { setItems(items) }
                    current?.setItems(emptyList<Any?>())
                }
            }
            view is ViewPager -> {
                val current = view.adapter as? BindingPagerAdapter
                if (current != null && current.itemBinding === itemBinding) {
                    current.setItems(items)
                } else {
                    view.adapter = BindingPagerAdapter(itemBinding).apply { setItems(items) }
                    current?.setItems(emptyList<Any?>())
                }
            }
            view is AdapterView<*> -> {
                @Suppress("UNCHECKED_CAST")
                val adapterView = view as AdapterView<android.widget.Adapter>
                val old = adapterView.adapter
                ((old as? WrapperListAdapter)?.wrappedAdapter as? BindingListAdapter ?: old as? BindingListAdapter)?.release()
                adapterView.adapter = BindingListAdapter(itemBinding, items)
            }
        }
    }

    private fun inflate(parent: ViewGroup, itemBinding: LiveDataHolder, position: Int, item: Any?): ViewDataBinding {
        itemBinding.onItemBind(position, item)
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context), itemBinding.layoutRes, parent, false)
    }

    /** Follows an ObservableList: any change redraws the list. */
    private class ListWatcher(private val onChange: () -> Unit) :
        ObservableList.OnListChangedCallback<ObservableList<Any?>>() {
        override fun onChanged(sender: ObservableList<Any?>?) = onChange()
        override fun onItemRangeChanged(sender: ObservableList<Any?>?, positionStart: Int, itemCount: Int) = onChange()
        override fun onItemRangeInserted(sender: ObservableList<Any?>?, positionStart: Int, itemCount: Int) = onChange()
        override fun onItemRangeMoved(sender: ObservableList<Any?>?, fromPosition: Int, toPosition: Int, itemCount: Int) = onChange()
        override fun onItemRangeRemoved(sender: ObservableList<Any?>?, positionStart: Int, itemCount: Int) = onChange()
    }

    /** An adapter's items: an observable list is watched while it is shown, and a new list or a change calls [onChange]. */
    private class WatchedItems(private val onChange: () -> Unit) {
        var items: List<*> = emptyList<Any?>()
            private set
        private val watcher = ListWatcher(onChange)

        @Suppress("UNCHECKED_CAST")
        fun set(newItems: List<*>) {
            if (newItems === items) return
            (items as? ObservableList<Any?>)?.removeOnListChangedCallback(watcher)
            items = newItems
            (newItems as? ObservableList<Any?>)?.addOnListChangedCallback(watcher)
            onChange()
        }
    }

    private class BindingRecyclerAdapter(val itemBinding: LiveDataHolder) :
        RecyclerView.Adapter<BindingRecyclerAdapter.Holder>() {
        class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        private val watched = WatchedItems { notifyDataSetChanged() }
        private val items get() = watched.items

        fun setItems(newItems: List<*>) = watched.set(newItems)

        override fun getItemCount() = items.size

        override fun getItemViewType(position: Int): Int {
            itemBinding.onItemBind(position, items[position])
            return itemBinding.layoutRes
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            itemBinding.onItemBind(position, item)
            itemBinding.bind(holder.binding, item)
            holder.binding.executePendingBindings()
        }
    }

    /** One page per item, each an inflated item binding; a list change redraws every page. */
    private class BindingPagerAdapter(val itemBinding: LiveDataHolder) : PagerAdapter() {
        private val watched = WatchedItems { notifyDataSetChanged() }
        private val items get() = watched.items

        fun setItems(newItems: List<*>) = watched.set(newItems)

        override fun getCount() = items.size

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun getItemPosition(obj: Any) = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = items[position]
            val binding = inflate(container, itemBinding, position, item)
            itemBinding.bind(binding, item)
            binding.executePendingBindings()
            container.addView(binding.root)
            return binding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    private class BindingListAdapter(private val itemBinding: LiveDataHolder, private val items: List<*>) :
        BaseAdapter() {
        private val watcher = ListWatcher { notifyDataSetChanged() }

        init {
            @Suppress("UNCHECKED_CAST")
            (items as? ObservableList<Any?>)?.addOnListChangedCallback(watcher)
        }

        @Suppress("UNCHECKED_CAST")
        fun release() {
            (items as? ObservableList<Any?>)?.removeOnListChangedCallback(watcher)
        }

        override fun getCount() = items.size
        override fun getItem(position: Int) = items[position]
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val item = items[position]
            val binding = inflate(parent, itemBinding, position, item)
            itemBinding.bind(binding, item)
            binding.executePendingBindings()
            return binding.root
        }
    }
}
