/*
 * Stores the arguments of one ResendCountdown call and, when invoked with a composer, passes them
 * all into OtpComposablesKt.ResendCountdown and returns Unit, so the same values, callback and
 * action reach the composable on each invocation.
 */
package app.onboarding.otp;

import app.notify.OtpComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;
    public final Function1 callback;
    public final Function0 action;
    public final int changed;
    public final int defaults;

    public ComposeLambdaWrapper(long firstValue, long secondValue, long thirdValue, Function1 callback, Function0 action, int changed, int defaults) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.callback = callback;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        w0.o_2 composer = (w0.o_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on in the stored changed flags before they go through w0.d_2.O; the
        // Integer second argument is unboxed above but its value is never used.
        int changedFlags = w0.d_2.O(this.changed | 1);
        OtpComposablesKt.ResendCountdown(this.firstValue, this.secondValue, this.thirdValue, this.callback, this.action, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
