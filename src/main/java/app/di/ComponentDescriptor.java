/*
 * Immutable record of a component: the interfaces it provides, its dependencies, two int settings,
 * a factory and a set of published interfaces. The constructor wraps each set in an unmodifiable
 * view, so nobody can change the sets through this object. createComponent builds a descriptor
 * around an existing instance, with no dependencies and with flags and type both 0. required wraps
 * one interface in an a_2 with an empty array of extra classes.
 */
package app.di;

import Tb.a_2;
import Tb.e_2;
import Ya.b2_2;
import app.tasks.CallbackAdapter;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentDescriptor {
    public final String name;
    public final Set providedInterfaces;
    public final Set dependencies;
    public final int flags;
    public final int type;
    public final e_2 factory;
    public final Set publishedInterfaces;

    public ComponentDescriptor(String name, Set providedInterfaces, Set dependencies, int flags, int type, e_2 factory, Set publishedInterfaces) {
        this.name = name;
        // Collections.unmodifiableSet returns a view, not a copy, so the set passed in still backs
        // this field; createComponent passes fresh HashSets that nothing else holds.
        this.providedInterfaces = Collections.unmodifiableSet(providedInterfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.flags = flags;
        this.type = type;
        this.factory = factory;
        this.publishedInterfaces = Collections.unmodifiableSet(publishedInterfaces);
    }

    public static a_2 required(Class anInterface) {
        return new a_2(anInterface, new Class[0]);
    }

    public static ComponentDescriptor createComponent(Object instance, Class anInterface, Class... additionalInterfaces) {
        HashSet providedInterfaces = new HashSet();
        HashSet dependencies = new HashSet();
        HashSet publishedInterfaces = new HashSet();
        providedInterfaces.add(anInterface);
        for (Class additionalInterface : additionalInterfaces) {
            // Each extra interface goes through b2_2.a with the message "Null interface" before
            // any extra is added; anInterface itself is not passed to it.
            b2_2.a(additionalInterface, "Null interface");
        }
        Collections.addAll(providedInterfaces, additionalInterfaces);
        // name is null, publishedInterfaces stays empty, and the factory is a CallbackAdapter that
        // gets the instance with kind 16.
        return new ComponentDescriptor(null, new HashSet(providedInterfaces), new HashSet(dependencies), 0, 0, new CallbackAdapter(instance, 16), publishedInterfaces);
    }

    @Override
    public final String toString() {
        // For a component that provides a.Foo, with flags 0, type 0 and no deps, this gives
        // Component<[interface a.Foo]>{0, type=0, deps=[]}.
        return "Component<" + Arrays.toString(this.providedInterfaces.toArray()) + ">{" + this.flags + ", type=" + this.type + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
