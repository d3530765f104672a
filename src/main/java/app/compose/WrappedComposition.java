/*
 * Wraps a composition tied to an Android compose view and reacts to lifecycle events. A destroy
 * event disposes it, and a create event hands the stored content back to the view to be composed.
 */
package app.compose;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.base.TypedHolder;

import composition.Composition;
import composition.ObjectCollector;

import kotlin.jvm.functions.Function2;

public final class WrappedComposition implements Composition, LifecycleEventObserver {
    public final Composition original;
    public final AndroidComposeView view;
    public TypedHolder disposeListener;
    public Function2 content;
    public boolean disposed;

    public WrappedComposition(AndroidComposeView view, ObjectCollector original) {
        this.view = view;
        this.original = original;
        this.content = ComposableSingletons.defaultContent;
    }

    @Override
    public final void dispose() {
        // The disposed flag makes the tag clearing and observer removal run once, but the wrapped
        // composition is disposed on every call.
        if (!this.disposed) {
            this.disposed = true;
            // Clears the composition tag stored on the host view
            this.view.getView().setTag(2131363582, null);
            TypedHolder typedHolder = this.disposeListener;
            if (typedHolder != null) {
                typedHolder.removeObserver(this);
            }
        }
        this.original.dispose();
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dispose();
        } else if (event == Lifecycle.Event.ON_CREATE && !this.disposed) {
            composeWhenReady(this.content);
        }
    }

    @Override
    public final void composeWhenReady(Function2 function2) {
        // Nothing is composed here. A binder carrying this wrapper and the content is passed to
        // the view's setOnViewTreeOwnersAvailable hook instead.
        ListItemBinder listItemBinder = new ListItemBinder(6, this, function2);
        this.view.setOnViewTreeOwnersAvailable(listItemBinder);
    }
}
