/*
 * Event for expanding or collapsing a row, carrying the item id and list index. Equality and hash
 * cover both values; the text label is ToggleExpandCollapse.
 */
package app.reminder.ui;

import actions.ViewAction;

/**
 * Emitted when a reminder row expand/collapse state changes.
 */
public final class ToggleExpandCollapseEvent extends ViewAction {
    public final int itemId;
    public final int index;

    public ToggleExpandCollapseEvent(int itemId, int index) {
        this.itemId = itemId;
        this.index = index;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ToggleExpandCollapseEvent)) return false;
        ToggleExpandCollapseEvent that = (ToggleExpandCollapseEvent) o;
        // Equal only when both the item id and the index match.
        return this.itemId == that.itemId &&
                this.index == that.index;
    }

    @Override public int hashCode() {
        // Example: item 4 and index 1 give 31 * 4 + 1 = 125.
        int result = Integer.hashCode(itemId);
        result = 31 * result + Integer.hashCode(index);
        return result;
    }

    @Override public String toString() {
        return "ToggleExpandCollapse(" +
                "id=" + itemId + ", " +
                "index=" + index +
                ")";
    }
}
