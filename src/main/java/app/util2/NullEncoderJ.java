/*
 * Exposes one shared encoder INSTANCE. Loading the class also runs the static block once, after
 * INSTANCE exists, to prepare ProtobufField property data.
 */
package app.util2;

public final class NullEncoderJ implements mc.c_2 {
    public static final NullEncoderJ INSTANCE = new NullEncoderJ();

    // Builds the @Protobuf property maps of the fields
    static {
        Class<ProtobufField> firstType = ProtobufField.class;
        Class<ProtobufField> secondType = ProtobufField.class;
        Class<ProtobufField> thirdType = ProtobufField.class;
        Class<ProtobufField> fourthType = ProtobufField.class;
        // Built from the inside out: annotationMap of CancelListener(1), then withTag 2, 3, 4 and
        // 5, each followed by another annotationMap. Five annotationMap levels are nested in the
        // map handed to freezeProperties.
        R9.HashCombiner.freezeProperties(a0.StringBuilderHelper.annotationMap(ProtobufField.class,
                a0.StringBuilderHelper.withTag(a0.StringBuilderHelper.annotationMap(fourthType,
                a0.StringBuilderHelper.withTag(a0.StringBuilderHelper.annotationMap(thirdType, a0.StringBuilderHelper.withTag(a0.StringBuilderHelper.annotationMap(secondType, a0.StringBuilderHelper.withTag(a0.StringBuilderHelper.annotationMap(firstType, new CancelListener(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void a(Object value, Object context) {
        a0.StringBuilderHelper.checkValue(value);
        mc.d_2 valueEncoderContext = (mc.d_2) context;
        throw null;
    }
}
