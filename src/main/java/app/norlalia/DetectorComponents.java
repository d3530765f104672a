/*
 * Pairs a DetectorFactory with an ExecutorProvider in one object with final fields;
 * ResultConverter kind 5 builds it from container lookups.
 */
package app.norlalia;

import app.database.statement.ExecutorProvider;

public final class DetectorComponents {
    public final DetectorFactory detectorFactory;
    public final ExecutorProvider settings;
    public DetectorComponents(DetectorFactory detectorFactory, ExecutorProvider settings) {
        this.detectorFactory = detectorFactory;
        this.settings = settings;
    }
}
