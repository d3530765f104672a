/*
 * Turns a ComponentRegistrar into a list of components, and exposes a shared TaskDispatcher
 * constant built with 14.
 */
package app.di;

import app.dispatch.TaskDispatcher;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface RegistrarSource {
    public static final TaskDispatcher DEFAULT_INSTANCE = new TaskDispatcher(14);

    List getComponents(ComponentRegistrar componentRegistrar);
}
