/*
 * Encodes a ServiceConfigPair into a ValueEncoderContext as named fields. Class initialisation
 * builds one FieldDescriptor per field, each pairing a field name with a property map made from a
 * ProtobufField annotation numbered 1, 2 or 3. encode writes the pair's service and config under
 * the first two descriptors.
 */
package app.util2;

import app.encoding.FieldDescriptor;
import app.encoding.ObjectEncoder2;
import app.encoding.ValueEncoderContext;
import app.path.HashCombiner;
import app.support.StringBuilderHelper;

import java.util.HashMap;

public final class MlRequestEncoder implements ObjectEncoder2 {

    /**
     * Single shared encoder; the class keeps no per-instance state.
     */
    public static final MlRequestEncoder instance = new MlRequestEncoder();
    public static final FieldDescriptor inferenceEventDescriptor;
    public static final FieldDescriptor imageInfoDescriptor;

    public static final FieldDescriptor recognizerOptionsDescriptor;
    static {
        HashMap fieldMap;

        // The one fieldMap variable is reused. Each descriptor takes its map before the next call
        // replaces the reference, so the descriptor lines must follow their own map lines.
        fieldMap = StringBuilderHelper.annotationMap(ProtobufField.class, new CancelListener(1));
        inferenceEventDescriptor = new FieldDescriptor("inferenceCommonLogEvent", HashCombiner.toProperties(fieldMap));

        fieldMap = StringBuilderHelper.annotationMap(ProtobufField.class, new CancelListener(2));
        imageInfoDescriptor = new FieldDescriptor("imageInfo", HashCombiner.toProperties(fieldMap));

        fieldMap = StringBuilderHelper.annotationMap(ProtobufField.class, new CancelListener(3));
        recognizerOptionsDescriptor = new FieldDescriptor("recognizerOptions", HashCombiner.toProperties(fieldMap));
    }

    @Override
    public final void encode(Object objectA, Object objectB) {
        // These casts throw ClassCastException unless the first argument is a ServiceConfigPair
        // and the second is a ValueEncoderContext.
        ServiceConfigPair encodable = (ServiceConfigPair) objectA;
        ValueEncoderContext encoderContext = (ValueEncoderContext) objectB;

        encoderContext.add(inferenceEventDescriptor, encodable.service);
        encoderContext.add(imageInfoDescriptor, encodable.config);

        // Recognizer options are always written as null.
        encoderContext.add(recognizerOptionsDescriptor, null);
    }
}
