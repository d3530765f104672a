/*
 * Exposes one shared encoder INSTANCE. Its static block runs once at class load and passes
 * annotationMap of CancelListener(1), with no withTag step, to freezeProperties.
 */
package app.util2;

public final class NullEncoderL implements mc.c_2 {
    public static final NullEncoderL INSTANCE = new NullEncoderL();

    // Builds the @Protobuf property map of the field
    static {
        R9.HashCombiner.freezeProperties(a0.StringBuilderHelper.annotationMap(ProtobufField.class, new CancelListener(1)));
    }

    @Override
    public final void a(Object value, Object context) {
        a0.StringBuilderHelper.checkValue(value);
        mc.d_2 valueEncoderContext = (mc.d_2) context;
        throw null;
    }
}
