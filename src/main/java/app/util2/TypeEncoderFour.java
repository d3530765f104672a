/*
 * Singleton encoder. Its static initializer runs HashCombiner.build once at class load on a
 * FieldNumber annotation chain nested three deep, with values 1, 2 and 3.
 */
package app.util2;

import app.encoders.ObjectEncoder2;
import app.encoders.ValueEncoderContext;

import app.path.HashCombiner;
import app.helpers.StringBuilderHelper;

public final class TypeEncoderFour implements ObjectEncoder2 {
    public static final TypeEncoderFour INSTANCE = new TypeEncoderFour();

    static {
        HashCombiner.build(StringBuilderHelper.annotate(FieldNumber.class,
                StringBuilderHelper.tagged(StringBuilderHelper.annotate(FieldNumber.class,
                StringBuilderHelper.tagged(StringBuilderHelper.annotate(FieldNumber.class, new FieldNumberValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        StringBuilderHelper.checkValue(value);
        // A context of any other type throws ClassCastException at this cast.
        ValueEncoderContext encoderContext = (ValueEncoderContext) context;
        throw null;
    }
}
