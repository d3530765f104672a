package common.app.base.core.util;

/**
 * App-level analytics events.
 */
public enum AppEvent {
    APP_EXIT
}
