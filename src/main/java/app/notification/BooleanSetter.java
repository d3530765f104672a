/*
 * Callback contract for storing a boolean value under a string key.
 */
package app.notification;

public interface BooleanSetter {
    void setBoolean(String key, boolean value);
}
