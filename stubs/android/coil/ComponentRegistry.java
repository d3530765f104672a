// Stand-in for Coil's ComponentRegistry (coil-base's resources break this build's aapt step): the builder that collects decoder factories.
package coil;

import coil.decode.Decoder;
import java.util.ArrayList;
import java.util.List;

public final class ComponentRegistry {

    public static final class Builder {
        private final List<Decoder.Factory> decoderFactories = new ArrayList<>();

        public Builder add(Decoder.Factory factory) {
            decoderFactories.add(factory);
            return this;
        }
    }
}
