/*
 * Creates BarcodeScannerImpl instances for given detector options. Each call gets an AppComponent
 * for those options from the LazyDetectorFactory and pairs it with the current executor. It then
 * queues a creation event for the barcode library on the shared background executor and returns
 * the scanner without waiting for that event.
 */
package mlkit.barcode;

import app.common.MediaSaver;
import app.common.ModelEventType;
import app.common.ModelRequest;
import app.common.NativeLibrary;
import app.common.TaskRunnable;

import app.database.statement.BackgroundExecutor;
import app.database.statement.ExecutorProvider;

import app.path.ArcConverter;

import app.tasks.ViewModelLazy;

import range.RangeHolder;

import detector.DetectorOptions;

import java.util.concurrent.Executor;

public final class BarcodeDetectorWrapper {

    public final LazyDetectorFactory detector;
    public final ExecutorProvider options;

    public BarcodeDetectorWrapper(LazyDetectorFactory detector,
                                  ExecutorProvider options) {
        this.detector = detector;
        this.options = options;
    }

    public final BarcodeScannerImpl createDetector(DetectorOptions detectorOptions) {
        Object defaultOptions = BarcodeScannerImpl.OPTIONS;
        AppComponent component = (AppComponent) detector.getOrCreate(detectorOptions);
        // The executor is read from the provider on each call, so later scanners pick up whatever
        // the provider holds at that time.
        Executor executor = (Executor) options.executorRef.get();
        String libraryName = BarcodeConfig.libraryName();
        NativeLibrary loadLibrary = MediaSaver.loadLibrary(libraryName);
        BarcodeScannerImpl deffered = new BarcodeScannerImpl(component, executor);
        ViewModelLazy bi = new ViewModelLazy(10, false);
        Object config = BarcodeConfig.forOptions(detectorOptions);
        bi.options = config;
        ModelRequest modelRequest = new ModelRequest(bi);
        ArcConverter arcConverter = new ArcConverter();
        arcConverter.model = modelRequest;
        // The queued task wraps the options config set above, together with the loaded library and
        // its name.
        BackgroundExecutor.INSTANCE.execute(new TaskRunnable(
                loadLibrary, new RangeHolder(arcConverter, 1),
                ModelEventType.ON_DEVICE_BARCODE_CREATE,
                loadLibrary.getName(), 0));
        return deffered;
    }
}
