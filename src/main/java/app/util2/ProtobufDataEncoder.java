/*
 * Serializes objects in protobuf wire format to the stream held in out. value picks an encoding by
 * runtime type. Text and byte arrays are length-delimited, and Double and Float are little-endian
 * fixed width. Other numbers, booleans, Numbered values and enums are varints. Collections repeat
 * the field, and map entries become nested key/value messages. Remaining types go to a registered
 * object encoder, a registered value encoder or the fallback. Nested encoders receive this
 * instance and write through whatever out currently is.
 */
package app.util2;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufDataEncoder implements mc.d_2 {
    public static final Charset UTF_8;
    public static final mc.b_2 KEY_DESCRIPTOR;
    public static final mc.b_2 VALUE_DESCRIPTOR;
    public static final MapEntryEncoder MAP_ENTRY_ENCODER;
    /**
     * One scope object is reused for every value-encoder call; value overwrites its encoded, field
     * and skipDefault members before each use.
     */
    public final Ua.ValueEncoderScope valueEncoderContext = new Ua.ValueEncoderScope(this, 4);
    public final mc.c_2 fallbackEncoder;
    /**
     * Not final because nestedValue points it at a counting stream while measuring and restores it
     * afterwards.
     */
    public OutputStream out;
    public final Map<Class<?>, mc.c_2> objectEncoders;
    public final Map<Class<?>, mc.e_2> valueEncoders;

    public ProtobufDataEncoder(ByteArrayOutputStream output, Map objectEncoders, Map valueEncoders, mc.c_2 fallback) {
        this.out = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallback;
    }

    static {
        UTF_8 = Charset.forName("UTF-8");
        // Descriptors for map entries: the key field is built from CancelListener(1) and the value
        // field from CancelListener(2). MAP_ENTRY_ENCODER is the kind-0 MapEntryEncoder that
        // writes through them.
        HashMap keyProperties = a0.StringBuilderHelper.annotationMap(ProtobufField.class, new CancelListener(1));
        KEY_DESCRIPTOR = new mc.b_2("key", R9.HashCombiner.propertiesOf(keyProperties));
        HashMap valueProperties = a0.StringBuilderHelper.annotationMap(ProtobufField.class, new CancelListener(2));
        VALUE_DESCRIPTOR = new mc.b_2("value", R9.HashCombiner.propertiesOf(valueProperties));
        MAP_ENTRY_ENCODER = MapEntryEncoder.KEY_ENCODER;
    }

    /**
     * Casts the ProtobufField result of fieldDescriptor.a to CancelListener and returns its tag. A
     * null result throws EncodingException.
     */
    public static int getTag(mc.b_2 fieldDescriptor) {
        ProtobufField fieldDescriptor2 = (ProtobufField) fieldDescriptor.a(ProtobufField.class);
        if (fieldDescriptor2 != null) {
            return ((CancelListener)fieldDescriptor2).tag;
        } else {
            throw new EncodingException("Field has no @Protobuf config");
        }
    }

    @Override
    public final mc.d_2 a(mc.b_2 fieldDescriptor, Object obj) {
        value(fieldDescriptor, obj, true);
        return this;
    }

    @Override
    public final mc.d_2 b(mc.b_2 fieldDescriptor, boolean z) throws IOException {
        intEncoding(fieldDescriptor, z ? 1 : 0, true);
        return this;
    }

    /**
     * When z is true, the method skips empty strings and byte arrays, zero numbers and false.
     * Collection elements and map entries are always passed false, so zeros inside them are
     * written.
     */
    public final void value(mc.b_2 fieldDescriptor, Object obj, boolean z) {
        try {
            if (obj == null) {
                return;
            }
            if (obj instanceof CharSequence) {
                CharSequence charSequence = (CharSequence) obj;
                if (z && charSequence.length() == 0) {
                    return;
                }
                // The key is the tag shifted left 3 combined with wire type 2. Tag 3 gives 3<<3|2
                // = 26, followed by the UTF-8 byte count and then the bytes.
                writeVarint32(getTag(fieldDescriptor) << 3 | 2);
                byte[] bytes = charSequence.toString().getBytes(UTF_8);
                writeVarint32(bytes.length);
                this.out.write(bytes);
                return;
            }
            if (obj instanceof Collection) {
                for (Object obj2 : (Collection<?>) obj) {
                    value(fieldDescriptor, obj2, false);
                }
                return;
            }
            if (obj instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
                    nestedValue(MAP_ENTRY_ENCODER, fieldDescriptor, entry, false);
                }
                return;
            }
            if (obj instanceof Double) {
                double doubleValue = ((Double) obj).doubleValue();
                if (z && doubleValue == 0.0d) {
                    return;
                }
                writeVarint32((getTag(fieldDescriptor) << 3) | 1);
                this.out.write(
                        ByteBuffer.allocate(8)
                                .order(ByteOrder.LITTLE_ENDIAN)
                                .putDouble(doubleValue)
                                .array());
                return;
            }
            if (obj instanceof Float) {
                float floatValue = ((Float) obj).floatValue();
                if (z && floatValue == 0.0f) {
                    return;
                }
                writeVarint32((getTag(fieldDescriptor) << 3) | 5);
                this.out.write(
                        ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                return;
            }
            if (obj instanceof Number) {
                // Any other Number is widened to long and written as a wire type 0 varint.
                // Negative values take ten bytes because writeVarint64 shifts unsigned.
                long longValue = ((Number) obj).longValue();
                if (z && longValue == 0) {
                    return;
                }
                ProtobufField field = (ProtobufField) fieldDescriptor.a(ProtobufField.class);
                if (field == null) {
                    throw new EncodingException("Field has no @Protobuf config");
                }
                writeVarint32(((CancelListener)field).tag << 3);
                writeVarint64(longValue);
                return;
            }
            if (obj instanceof Boolean) {
                intEncoding(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, z);
                return;
            }
            if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                if (z && bArr.length == 0) {
                    return;
                }
                writeVarint32(getTag(fieldDescriptor) << 3 | 2);
                writeVarint32(bArr.length);
                this.out.write(bArr);
                return;
            }
            // Lookup is by exact runtime class, so subclasses of a registered type do not match.
            // Object encoders are tried before value encoders, and both before Numbered and Enum,
            // so registering an enum class replaces its ordinal encoding.
            Map<Class<?>, mc.c_2> map = this.objectEncoders;
            mc.c_2 objectEncoder = map.get(obj.getClass());
            if (objectEncoder != null) {
                nestedValue(objectEncoder, fieldDescriptor, obj, z);
                return;
            }
            Map<Class<?>, mc.e_2> map2 = this.valueEncoders;
            mc.a_2 valueEncoder = map2.get(obj.getClass());
            if (valueEncoder != null) {
                Ua.ValueEncoderScope scope = this.valueEncoderContext;
                scope.encoded = false;
                scope.field = fieldDescriptor;
                scope.skipDefault = z;
                valueEncoder.a(obj, scope);
                return;
            }
            if (obj instanceof Numbered) {
                intEncoding(fieldDescriptor, ((Numbered) obj).getNumber(), true);
                return;
            }
            if (obj instanceof Enum) {
                // Enums with no registered encoder are written by ordinal, so reordering constants
                // changes the encoded numbers.
                intEncoding(fieldDescriptor, ((Enum<?>) obj).ordinal(), true);
                return;
            }
            nestedValue(this.fallbackEncoder, fieldDescriptor, obj, z);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes a varint field with key tag << 3. writeVarint32 writes negative ints as five bytes
     * because it shifts unsigned over 32 bits.
     */
    public final void intEncoding(mc.b_2 fieldDescriptor, int value, boolean z) throws IOException {
        if (z && value == 0) {
            return;
        }
        ProtobufField field = (ProtobufField) fieldDescriptor.a(ProtobufField.class);
        if (field == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        writeVarint32(((CancelListener)field).tag << 3);
        writeVarint32(value);
    }

    @Override
    public final mc.d_2 e(mc.b_2 fieldDescriptor, int value) throws IOException {
        intEncoding(fieldDescriptor, value, true);
        return this;
    }

    @Override
    public final mc.d_2 f(mc.b_2 fieldDescriptor, long longValue) throws IOException {
        // Zero is always skipped here; other values are written as wire type 0 varints of up to
        // ten bytes.
        if (longValue != 0) {
            ProtobufField protobuf = (ProtobufField) fieldDescriptor.a(ProtobufField.class);
            if (protobuf == null) {
                throw new EncodingException("Field has no @Protobuf config");
            }
            writeVarint32(((CancelListener)protobuf).tag << 3);
            writeVarint64(longValue);
        }
        return this;
    }

    /**
     * Encodes with the object encoder registered for exactly ProtoMessage, writing its fields with
     * no outer key or length. With none registered, it throws with the 15-character "No encoder
     * for " prefix plus the class's toString text.
     */
    public final void encodeNoEncoderError(ProtoMessage message) throws IOException {
        Map<Class<?>, mc.c_2> map = this.objectEncoders;
        mc.a_2 objectEncoder = map.get(ProtoMessage.class);
        if (objectEncoder == null) {
            String simpleName = String.valueOf(ProtoMessage.class);
            int capacity = simpleName.length() + 15;
            String str = a0.StringBuilderHelper.concat(new StringBuilder(capacity), "No encoder for ", simpleName);
            throw new EncodingException(str);
        }
        objectEncoder.a(message, this);
    }

    /**
     * The encoder runs twice, the second time after the wire-type-2 key and the length. It must
     * produce the same bytes on both runs, or the length prefix will not match.
     */
    public final void nestedValue(mc.c_2 objectEncoder2, mc.b_2 fieldDescriptor, Object obj, boolean z) throws IOException {
        long size;
        // Encodes once into a counting stream to learn the length prefix
        try (Ua.CountingOutputStream outputStream = new Ua.CountingOutputStream(4)) {
            outputStream.length = 0L;
            OutputStream outputStream2 = this.out;
            this.out = outputStream;
            try {
                objectEncoder2.a(obj, this);
            } finally {
                this.out = outputStream2;
            }
            size = outputStream.length;
        }
        // With skip-default set, an object that encodes to zero bytes is dropped along with its
        // key. Map entries and collection items pass false, so they are kept even when empty.
        if (z && size == 0) {
            return;
        }
        writeVarint32(getTag(fieldDescriptor) << 3 | 2);
        writeVarint64(size);
        objectEncoder2.a(obj, this);
    }

    /**
     * Emits 7 bits per byte, least significant first, with the high bit set on every byte but the
     * last; 300 becomes 0xAC 0x02. The unsigned shift ends the loop for negatives after five
     * bytes.
     */
    public final void writeVarint32(int i) throws IOException {
        while ((i & -128) != 0) {
            this.out.write((i & 127) | 128);
            i >>>= 7;
        }
        this.out.write(i & 127);
    }

    /**
     * Uses the same scheme over 64 bits. The int cast only feeds the low 7 bits into each byte.
     */
    public final void writeVarint64(long j) throws IOException {
        while (((-128) & j) != 0) {
            this.out.write((((int) j) & 127) | 128);
            j >>>= 7;
        }
        this.out.write(((int) j) & 127);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original Throwable is thrown as is. The return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
