/*
 * Click event that carries a reminder id and its list index. Equality, hash and text all use both
 * values, so two events for the same reminder at different indexes are not equal.
 */
package app.reminder.ui;

import actions.ViewAction;

/**
 * Emitted when user clicks delete on a reminder.
 */
public final class DeleteReminderClickEvent extends ViewAction {
    public final int reminderId;
    public final int index;

    public DeleteReminderClickEvent(int reminderId, int index) {
        this.reminderId = reminderId;
        this.index = index;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeleteReminderClickEvent)) return false;
        DeleteReminderClickEvent that = (DeleteReminderClickEvent) o;
        // Both fields must match, and the type check rejects events of other classes.
        return this.reminderId == that.reminderId &&
                this.index == that.index;
    }

    @Override public int hashCode() {
        // Example: id 5 and index 2 give 31 * 5 + 2 = 157.
        int result = Integer.hashCode(reminderId);
        result = 31 * result + Integer.hashCode(index);
        return result;
    }

    @Override public String toString() {
        return "OnDeleteReminderClick(" +
                "id=" + reminderId + ", " +
                "index=" + index +
                ")";
    }
}
