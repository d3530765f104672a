/*
 * Groups an owner, a change callback, a lock object, a dirty flag and a callback list seeded with
 * a 16-slot weak-reference array; the constructor only wires these fields.
 */
package app.compose;

import app.text.span.ChangeCallback;

import collection.CallbackList;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function0;

import node.Owner;

public final class WeakRefSet {
    public final Owner owner;
    public final Function0 onChanged;
    public final Object lock = new Object();
    public final CallbackList observedRefs;
    public boolean dirty;

    public WeakRefSet(Owner owner, ChangeCallback changeCallback) {
        this.owner = owner;
        this.onChanged = changeCallback;
        WeakReference[] weakReferenceArr = new WeakReference[16];
        this.observedRefs = new CallbackList(weakReferenceArr);
    }
}
