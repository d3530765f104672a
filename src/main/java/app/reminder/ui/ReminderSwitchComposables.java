/*
 * Holds two shared composable lambdas: one wraps the toolbar back icon, the other wraps
 * SaveButtonContent.instance.
 */
package app.reminder.ui;

import app.compose.lambdas.ComposableLambda;

public abstract class ReminderSwitchComposables {

    public static final ComposableLambda switchContent = new ComposableLambda(-257258441, ToolbarContentLambda.backContent, false);

    public static final ComposableLambda deleteContent = new ComposableLambda(1312021483, SaveButtonContent.instance, false);
}
