/*
 * Keeps an int value boxed in a ValueBox inside a parcelable snapshot mutable state created by
 * ComposerKt.stateOf, beside an onValueChange function that starts as null.
 */
package app.state2;

import app.compose.AlertClickListener;
import app.runtime.ComposerKt;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import kotlin.jvm.functions.Function1;

public final class ValueHolder implements FeedbackViewModel {
    public final ParcelableSnapshotMutableState valueState;
    public Function1 onValueChange;

    public ValueHolder(int value, AlertClickListener listener) {
        this.valueState = ComposerKt.stateOf(new ValueBox(value));
    }
}
