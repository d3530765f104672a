// Stand-in for Coil's Decoder (coil-base's resources break this build's aapt step): only the factory type.
package coil.decode;

public interface Decoder {

    interface Factory {
    }
}
