package app.tasks2;

// Room's shared-statement release, which the shrinker merged into DispatchRunnable as case 13; only
// the decompiled Room/ML Kit copy (app/database/statement/SqlStatementHelper.kt) builds this case,
// and the app uses the real Room. Moved here unchanged; this file stays out of the build.

import caches.CacheStore;
import caches.FormState;
import completion.CompletionSource;
import java.util.concurrent.atomic.AtomicInteger;
import preconditions.Checks;
import app.database.statement.SqlStatementHelper;

final class DispatchRunnableLibraryCases {
    private Object payload;
    private Object state;

    private void run(int kind) {
        switch (kind) {
            case 13: {
                SqlStatementHelper sqlStatementHelper = (SqlStatementHelper) payload;
                int m02 = ((AtomicInteger) sqlStatementHelper.statementLazy).decrementAndGet();
                // The use count must never go below zero. An extra release fails the check before
                // anything is reset.
                Checks.check(m02 >= 0);
                // The statement is reset only when the last user releases it. For example, a count
                // going from 2 to 1 leaves it in use.
                if (m02 == 0) {
                    sqlStatementHelper.reset();
                    sqlStatementHelper.inUse.set(false);
                }
                // Both caches are cleared and the completion is signalled on every release, not
                // only on the last one.
                CacheStore.cache.clear();
                FormState.cache.clear();
                ((CompletionSource) this.state).complete(null);
                return;
            }
        }
    }
}
