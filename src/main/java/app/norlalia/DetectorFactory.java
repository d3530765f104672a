/*
 * Creates a MetricsTextDetector for each options object passed to createValue, all sharing the
 * ContextHolder given at construction; ResultConverter kind 4 builds it from a container.
 */
package app.norlalia;

import app.base.TypedHolder;

import app.database.statement.ContextHolder;

import app.text.ReaderOptionsSpec;

public final class DetectorFactory extends TypedHolder {
    public final ContextHolder component;
    public DetectorFactory(ContextHolder component) {
        super(1);
        this.component = component;
    }
    @Override
    public final Object createValue(Object obj) {
        // obj must be a ReaderOptionsSpec, and the detector constructor then casts it to
        // ReaderOptions, so any other type fails with ClassCastException.
        return new MetricsTextDetector(this.component, (ReaderOptionsSpec) obj);
    }
}
