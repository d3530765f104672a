package app.errors

/** Thrown when a view is attached under a context that is not a LifecycleOwner. */
class LifecycleOwnerNotFoundException : IllegalStateException("The view's context is not a LifecycleOwner")
