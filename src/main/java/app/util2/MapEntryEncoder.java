/*
 * Object encoder with two modes chosen by kind. Kind 0 writes a map entry's key and value as two
 * fields of the given encoding context; any other kind throws EncodingException naming the value's
 * canonical class.
 */
package app.util2;

import com.google.firebase.encoders.EncodingException;

import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements mc.c_2 {
    public static final MapEntryEncoder KEY_ENCODER = new MapEntryEncoder(0);
    public static final MapEntryEncoder VALUE_ENCODER = new MapEntryEncoder(1);

    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object value, Object context) {
        switch (this.kind) {
            case 0:
                Map.Entry<?, ?> entry = (Map.Entry) value;
                mc.d_2 ctx = (mc.d_2) context;
                Charset utf8 = ProtobufDataEncoder.UTF_8;
                // The key and value descriptors are built in ProtobufDataEncoder from
                // CancelListener(1) and CancelListener(2), so each entry is written as its own
                // small message.
                ctx.a(ProtobufDataEncoder.KEY_DESCRIPTOR, entry.getKey());
                ctx.a(ProtobufDataEncoder.VALUE_DESCRIPTOR, entry.getValue());
                break;
            default:
                mc.d_2 ctx2 = (mc.d_2) context;
                String canonicalName = String.valueOf(value.getClass().getCanonicalName());
                String str = canonicalName.length() != 0
                        ? "Couldn't find encoder for type ".concat(canonicalName)
                        : new String("Couldn't find encoder for type ");
                throw new EncodingException(str);
        }
    }
}
