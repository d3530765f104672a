package app.core.shared.common.contract;

/**
 * A fragment that takes link arguments while it is already showing, e.g. the page a swipe_pager
 * deep link moves the home pager to.
 */
public interface ArgumentFragment {
    /** The arguments are the link's parameter Bundle. */
    void applyArguments(Object arguments);
}
