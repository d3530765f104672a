// Stand-in for coil-svg's SvgDecoder (coil-base's resources break this build's aapt step): only the factory that callers register.
package coil.decode;

public final class SvgDecoder implements Decoder {

    public static final class Factory implements Decoder.Factory {
        public Factory() {
        }
    }
}
