/*
 * Singleton encoder. Loading the class runs HashCombiner.build once on three nested FieldNumber
 * annotations, tagged 2 and 3 around an innermost FieldNumberValue(1).
 */
package app.util2;

import app.encoders.ObjectEncoder2;
import app.encoders.ValueEncoderContext;

import app.path.HashCombiner;
import app.helpers.StringBuilderHelper;

public final class TypeEncoderOne implements ObjectEncoder2 {
    public static final TypeEncoderOne INSTANCE = new TypeEncoderOne();

    static {
        HashCombiner.build(StringBuilderHelper.annotate(FieldNumber.class,
                StringBuilderHelper.tagged(StringBuilderHelper.annotate(FieldNumber.class,
                StringBuilderHelper.tagged(StringBuilderHelper.annotate(FieldNumber.class, new FieldNumberValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        StringBuilderHelper.checkValue(value);
        // encode first checks the value, then requires a ValueEncoderContext; any other context
        // type fails this cast.
        ValueEncoderContext encoderContext = (ValueEncoderContext) context;
        throw null;
    }
}
