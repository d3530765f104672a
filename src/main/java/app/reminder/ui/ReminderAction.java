package app.reminder.ui;

/**
 * Marker interface for reminder actions.
 */
public interface ReminderAction {
}
