/*
 * Singleton encoder whose class initialisation builds ProtobufField property maps numbered 1 and
 * 2, the second derived from the first by StringBuilderHelper.nextTag. It hands the result to
 * HashCombiner.collectProperties.
 */
package app.util2;

import app.encoding.ObjectEncoder2;
import app.encoding.ValueEncoderContext;
import app.path.HashCombiner;
import app.support.StringBuilderHelper;

import java.util.HashMap;

public final class NestedSchemaOneD implements ObjectEncoder2 {

    /**
     * Single shared instance with no per-instance state.
     */
    public static final NestedSchemaOneD instance = new NestedSchemaOneD();

    static {
        HashMap fieldMap;

        // Property maps for field tags 1 and 2
        fieldMap = StringBuilderHelper.annotationMap(ProtobufField.class, new CancelListener(1));
        fieldMap = StringBuilderHelper.annotationMap(ProtobufField.class, StringBuilderHelper.nextTag(fieldMap, 2));
        HashCombiner.collectProperties(fieldMap);
    }

    @Override
    public final void encode(Object objectA, Object objectB) {
        // The value goes through StringBuilderHelper.castCheck; the context cast throws
        // ClassCastException on other types.
        StringBuilderHelper.castCheck(objectA);
        ValueEncoderContext encoderCtx = (ValueEncoderContext) objectB;

        throw null;
    }
}
