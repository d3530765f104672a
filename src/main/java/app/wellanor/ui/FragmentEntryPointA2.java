package app.wellanor.ui;

/**
 * Type that {@link HiltFragmentBaseC} expects its generated component to have.
 */
public interface FragmentEntryPointA2 {}
