package app.util2;

/**
 * Has no instance fields, so the single INSTANCE can be shared.
 */
public final class NullEncoderL implements mc.c_2 {
    public static final NullEncoderL INSTANCE = new NullEncoderL();

    // Builds the @Protobuf property map of the field
    static {
        // A single map carrying the number 1. The frozen result is discarded.
        R9.HashCombiner.freezeProperties(a0.StringBuilderHelper.annotationMap(ProtobufField.class, new CancelListener(1)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        a0.StringBuilderHelper.checkValue(obj);
        mc.d_2 valueEncoderContext = (mc.d_2) obj2;
        throw null;
    }
}
