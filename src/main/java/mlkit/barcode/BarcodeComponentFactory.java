/*
 * Builds barcode components on request from a ComponentContainer. The kind field decides which
 * component each of the two shared instances makes.
 */
package mlkit.barcode;

import app.database.statement.ComponentContext;
import app.database.statement.ExecutorProvider;

import app.di.ComponentContainer;
import app.di.ComponentFactory;

public final class BarcodeComponentFactory implements ComponentFactory
{
    public static final BarcodeComponentFactory DETECTOR_FACTORY = new BarcodeComponentFactory(0);
    public static final BarcodeComponentFactory DETECTOR_CREATOR = new BarcodeComponentFactory(1);
    public final /* synthetic */ int kind;

    public /* synthetic */ BarcodeComponentFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Any nonzero kind builds a BarcodeDetectorWrapper from the container's ExecutorProvider
        // and its LazyDetectorFactory, which is the component kind 0 produces.
        if (this.kind != 0) {
            return new BarcodeDetectorWrapper((LazyDetectorFactory) componentContainer.get(LazyDetectorFactory.class), (ExecutorProvider) componentContainer.get(ExecutorProvider.class));
        }
        return new LazyDetectorFactory((ComponentContext) componentContainer.get(ComponentContext.class));
    }
}
