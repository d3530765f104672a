// Stand-in for the androidx data-binding runtime (kept whole: the app's bindings call ViewDataBinding in forms the served 9.0.0 lacks): DataBindingUtil.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Inflates data-binding layouts and creates their bindings through the app's mapper
 * (androidx.databinding.DataBinderMapperImpl, which the app provides).
 */
public class DataBindingUtil {
    public static final int SDK_INT = ViewDataBinding.SDK_INT;
    private static final Map<View, ViewDataBinding> BOUND = new WeakHashMap<>();
    private static final DataBinderMapper MAPPER = appMapper();

    private DataBindingUtil() {
    }

    // The app's build provides androidx.databinding.DataBinderMapperImpl.
    private static DataBinderMapper appMapper() {
        try {
            return (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return new MergedDataBinderMapper();
        }
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Binds only the first new child, where the library passes every added child when a merge
        // adds several.
        if (useChildren) {
            // attached: the layout's root (or the first view of a <merge>) is the first new child
            return bind(null, parent.getChildAt(startChildren), layoutId);
        }
        return bind(null, view, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // Binds only the last content child; the library binds all of them when there are several.
        return bind(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        T existing = getBinding(root);
        if (existing != null) {
            return existing;
        }
        Object tag = root.getTag();
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            return bind(null, root, MAPPER.getLayoutId((String) tag));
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
        return (T) MAPPER.getDataBinder((DataBindingComponent) bindingComponent, root, layoutId);
    }
}
