package common.app.base.core.listener;

/** A screen that shows the number of unread notifications (for example in a badge). */
public interface UnreadCountListener {
    /** Shows count as the number of unread notifications. */
    void setUnreadCount(int count);
}
