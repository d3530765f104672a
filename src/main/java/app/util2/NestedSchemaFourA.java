/*
 * Singleton encoder whose class initialisation builds a chain of ProtobufField property maps
 * numbered 1 through 5 and passes the last one to HashCombiner.collectProperties. Each map after
 * the first comes from the previous one through StringBuilderHelper.nextTag.
 */
package app.util2;

import app.encoding.ObjectEncoder2;
import app.encoding.ValueEncoderContext;
import app.path.HashCombiner;
import app.support.StringBuilderHelper;

import java.util.HashMap;

public final class NestedSchemaFourA implements ObjectEncoder2 {

    /**
     * Single shared instance with no per-instance state.
     */
    public static final NestedSchemaFourA instance = new NestedSchemaFourA();

    static {
        HashMap fieldMap;

        // Property maps for field tags 1 to 5
        fieldMap = StringBuilderHelper.annotationMap(ProtobufField.class, new CancelListener(1));
        fieldMap = StringBuilderHelper.annotationMap(ProtobufField.class, StringBuilderHelper.nextTag(fieldMap, 2));
        fieldMap = StringBuilderHelper.annotationMap(ProtobufField.class, StringBuilderHelper.nextTag(fieldMap, 3));
        fieldMap = StringBuilderHelper.annotationMap(ProtobufField.class, StringBuilderHelper.nextTag(fieldMap, 4));
        fieldMap = StringBuilderHelper.annotationMap(ProtobufField.class, StringBuilderHelper.nextTag(fieldMap, 5));
        HashCombiner.collectProperties(fieldMap);
    }

    @Override
    public final void encode(Object objectA, Object objectB) {
        // The value is checked with StringBuilderHelper.castCheck; a second argument that is not a
        // ValueEncoderContext throws ClassCastException.
        StringBuilderHelper.castCheck(objectA);
        ValueEncoderContext encoderCtx = (ValueEncoderContext) objectB;

        throw null;
    }
}
