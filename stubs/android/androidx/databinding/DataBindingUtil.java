// Stand-in for the androidx data-binding runtime (not served on Maven Central): DataBindingUtil.
package androidx.databinding;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Inflates data-binding layouts and creates their bindings. The generated mapper of the real
 * library is not part of this tree, so the binding class of a layout is found by its name: layout
 * "activity_login" is bound by ActivityLoginBindingImpl or ActivityLoginBinding in the
 * "databinding" package of the app (or in app.databinding).
 */
public class DataBindingUtil {
    public static final int SDK_INT = ViewDataBinding.SDK_INT;
    private static final String TAG = "DataBindingUtil";
    private static final Map<View, ViewDataBinding> BOUND = new WeakHashMap<>();
    private static final Map<Integer, Constructor<?>> CONSTRUCTORS = new java.util.HashMap<>();

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            // attached: the layout's root (or the first view of a <merge>) is the first new child
            return bind(null, parent.getChildAt(startChildren), layoutId);
        }
        return bind(null, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        T existing = getBinding(root);
        if (existing != null) {
            return existing;
        }
        Object tag = root.getTag();
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            String name = (String) tag;
            name = name.substring("layout/".length(), name.lastIndexOf('_'));
            int layoutId = root.getResources().getIdentifier(name, "layout",
                    root.getContext().getPackageName());
            return bind(null, root, layoutId);
        }
        throw new IllegalArgumentException("View is not a binding layout: tag " + tag);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        synchronized (BOUND) {
            return (T) BOUND.get(view);
        }
    }

    static void remember(View view, ViewDataBinding binding) {
        synchronized (BOUND) {
            BOUND.put(view, binding);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(Object bindingComponent, View root, int layoutId) {
        Constructor<?> constructor = constructorFor(root.getContext(), layoutId);
        if (constructor == null) {
            return null;
        }
        try {
            Object binding = constructor.getParameterTypes().length == 1
                    ? constructor.newInstance(root)
                    : constructor.newInstance(bindingComponent, root);
            return (T) binding;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not create the binding of layout "
                    + root.getResources().getResourceEntryName(layoutId), e);
        }
    }

    private static Constructor<?> constructorFor(Context context, int layoutId) {
        synchronized (CONSTRUCTORS) {
            if (CONSTRUCTORS.containsKey(layoutId)) {
                return CONSTRUCTORS.get(layoutId);
            }
        }
        String layoutName = context.getResources().getResourceEntryName(layoutId);
        StringBuilder className = new StringBuilder();
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        className.append("Binding");
        String[] packages = {context.getPackageName() + ".databinding", "app.databinding"};
        Constructor<?> found = null;
        ClassLoader loader = DataBindingUtil.class.getClassLoader();
        search:
        for (String pkg : packages) {
            for (String suffix : new String[]{"Impl", ""}) {
                try {
                    Class<?> type = Class.forName(pkg + "." + className + suffix, false, loader);
                    if (!ViewDataBinding.class.isAssignableFrom(type)
                            || Modifier.isAbstract(type.getModifiers())) {
                        continue;
                    }
                    for (Constructor<?> c : type.getDeclaredConstructors()) {
                        Class<?>[] params = c.getParameterTypes();
                        if ((params.length == 1 && params[0] == View.class)
                                || (params.length == 2 && params[1] == View.class
                                        && !params[0].isPrimitive())) {
                            c.setAccessible(true);
                            found = c;
                            break search;
                        }
                    }
                } catch (ClassNotFoundException ignored) {
                    // try the next name
                }
            }
        }
        if (found == null) {
            Log.w(TAG, "No binding class for layout " + layoutName + " (" + className + ")");
        }
        synchronized (CONSTRUCTORS) {
            CONSTRUCTORS.put(layoutId, found);
        }
        return found;
    }
}
