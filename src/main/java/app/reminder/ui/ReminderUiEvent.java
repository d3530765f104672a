/*
 * Payload-free reminder screen events, each kept as one shared instance. equals is not overridden,
 * so each constant equals only itself; compare with ==.
 */
package app.reminder.ui;

import actions.ViewAction;

/**
 * Reminder screen events without a payload, as shared instances.
 */
public final class ReminderUiEvent extends ViewAction {

    public static final ReminderUiEvent backClick = new ReminderUiEvent();

    public static final ReminderUiEvent saveClick = new ReminderUiEvent();

    public static final ReminderUiEvent cancelClick = new ReminderUiEvent();

    public static final ReminderUiEvent confirmClick = new ReminderUiEvent();

    public static final ReminderUiEvent deleteClick = new ReminderUiEvent();

    public static final ReminderUiEvent retryClick = new ReminderUiEvent();
}
