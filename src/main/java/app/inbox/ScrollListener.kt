package app.inbox

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Mode 0 pages the inbox list; other modes do nothing here.
 */
class ScrollListener(private val owner: Any, private val mode: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (this.mode) {

            0 -> {
                // Loads more when the end of the list is reached while scrolling down
                if (dy > 0) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleCount = layoutManager.childCount
                    val totalCount = layoutManager.itemCount
                    // This fires when the first visible position plus the child count reaches the item count. For example, 12 + 8 >= 20 loads
                    // and 11 + 8 does not.
                    if (layoutManager.findFirstVisibleItemPosition() + visibleCount >= totalCount) {
                        val fragment = this.owner as NotificationsFragment
                        val viewModel = fragment.viewModel
                        // More is loaded only when hasUnread is false and unreadCount is above
                        // zero.
                        if (!viewModel.hasUnread && viewModel.unreadCount > 0) {
                            viewModel.loadNotifications()
                        }
                    }
                }
            }
        }
    }

}
