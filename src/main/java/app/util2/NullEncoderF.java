/*
 * Exposes one shared encoder INSTANCE. Loading the class also runs the static block once, after
 * INSTANCE exists, to prepare ProtobufField property data.
 */
package app.util2;

public final class NullEncoderF implements mc.c_2 {
    public static final NullEncoderF INSTANCE = new NullEncoderF();

    // Builds the @Protobuf property maps of the fields
    static {
        Class<ProtobufField> firstType = ProtobufField.class;
        Class<ProtobufField> secondType = ProtobufField.class;
        // Calls run from the inside out: annotationMap of CancelListener(1), withTag 2,
        // annotationMap, withTag 3, annotationMap. freezeProperties receives the outermost map.
        R9.HashCombiner.freezeProperties(a0.StringBuilderHelper.annotationMap(ProtobufField.class, a0.StringBuilderHelper.withTag(a0.StringBuilderHelper.annotationMap(secondType, a0.StringBuilderHelper.withTag(a0.StringBuilderHelper.annotationMap(firstType, new CancelListener(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object context) {
        a0.StringBuilderHelper.checkValue(value);
        mc.d_2 valueEncoderContext = (mc.d_2) context;
        throw null;
    }
}
