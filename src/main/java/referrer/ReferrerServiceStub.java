/*
 * Abstract Binder base for ReferrerService whose only member is a version constant of zero.
 */
package referrer;

import android.os.Binder;
import android.os.IInterface;

public abstract class ReferrerServiceStub extends Binder implements ReferrerService, IInterface {

    public static final int version;

    static {
        version = 0;
    }
}
