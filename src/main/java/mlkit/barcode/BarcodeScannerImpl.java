/*
 * A barcode detector that adds nothing to BaseDetector beyond its constructor and a default
 * options constant.
 */
package mlkit.barcode;

import app.database.statement.SqlStatementHelper;

import detector.Detector;
import detector.DetectorOptions;

import vision.BaseDetector;

import java.util.concurrent.Executor;

public final class BarcodeScannerImpl extends BaseDetector implements Detector
{

    /**
     * Default options, built with argument 0.
     */
    public static final DetectorOptions OPTIONS = new DetectorOptions(0);

    public BarcodeScannerImpl(SqlStatementHelper sqlStatementHelper, Executor executor)
    {
        super(sqlStatementHelper, executor);
    }
}
