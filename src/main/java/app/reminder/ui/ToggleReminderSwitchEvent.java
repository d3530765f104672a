/*
 * Event for the reminder switch that carries a single flag. Two events are equal exactly when
 * their flags are equal.
 */
package app.reminder.ui;

import actions.ViewAction;

/**
 * Emitted when the reminder switch is toggled.
 */
public final class ToggleReminderSwitchEvent extends ViewAction {
    public final boolean isSaved;

    public ToggleReminderSwitchEvent(boolean isSaved) {
        this.isSaved = isSaved;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ToggleReminderSwitchEvent)) return false;
        ToggleReminderSwitchEvent that = (ToggleReminderSwitchEvent) o;
        return this.isSaved == that.isSaved;
    }

    @Override public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the two possible events hash
        // differently.
        int result = Boolean.hashCode(isSaved);
        return result;
    }

    @Override public String toString() {
        return "OnToggleReminderSwitch(" +
                "isSaved=" + isSaved +
                ")";
    }
}
