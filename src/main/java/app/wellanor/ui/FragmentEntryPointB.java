package app.wellanor.ui;

/**
 * Type that {@link HiltFragmentBaseD} expects its generated component to have.
 */
public interface FragmentEntryPointB {}
