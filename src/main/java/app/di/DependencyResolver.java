/*
 * Resolves a class to an instance, two kinds of provider, a set, or a DismissListener.
 */
package app.di;

import java.util.Set;

public interface DependencyResolver {
    Object get(Class cls);

    sc.b_2 getProvider(Class cls);

    sc.b_2 getDeferredProvider(Class cls);

    Set getSetOf(Class cls);

    DismissListener getLazy(Class cls);
}
