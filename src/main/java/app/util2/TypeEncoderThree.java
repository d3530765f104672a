/*
 * Singleton encoder. At class load it runs HashCombiner.build on a single FieldNumber annotation
 * with FieldNumberValue(1), with no tagged wrapping.
 */
package app.util2;

import app.encoders.ObjectEncoder2;
import app.encoders.ValueEncoderContext;

import app.path.HashCombiner;
import app.helpers.StringBuilderHelper;

public final class TypeEncoderThree implements ObjectEncoder2 {
    public static final TypeEncoderThree INSTANCE = new TypeEncoderThree();

    static {
        HashCombiner.build(StringBuilderHelper.annotate(FieldNumber.class, new FieldNumberValue(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        StringBuilderHelper.checkValue(value);
        // A context that is not a ValueEncoderContext throws ClassCastException here.
        ValueEncoderContext encoderContext = (ValueEncoderContext) context;
        throw null;
    }
}
