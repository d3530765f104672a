package app.norlalia;

import app.database.statement.SqlStatementHelper;
import app.text.TextReader;
import app.vision.ExecutorTaskBase;

import java.util.concurrent.Executor;

/**
 * Implementation of the text detector that runs on the provided executor.
 */
public final class ExecutorTextDetector extends ExecutorTaskBase implements TextReader {
    /**
     * Both arguments pass straight to ExecutorTaskBase; this class adds nothing beyond
     * implementing TextReader.
     */
    public ExecutorTextDetector(SqlStatementHelper taskQueue, Executor executor) {
        super(taskQueue, executor);
    }
}
