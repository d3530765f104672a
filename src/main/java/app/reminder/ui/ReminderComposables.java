/*
 * Holds one shared composable lambda whose content is the toolbar title.
 */
package app.reminder.ui;

import app.compose.lambdas.ComposableLambda;

public abstract class ReminderComposables {

    public static final ComposableLambda contentLambda = new ComposableLambda(400481818, ToolbarContentLambda.titleContent, false);
}
