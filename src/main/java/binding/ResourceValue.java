package binding;

/**
 * A bindable string resource id: an ObservableValue holding the id of the resource to show.
 */
public class ResourceValue extends ObservableValue<Integer> {
    public ResourceValue(int resId) {
        super(resId);
    }
}
