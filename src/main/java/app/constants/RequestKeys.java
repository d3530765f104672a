/*
 * Holds one shared constant that e1_2.q builds from the strings nm, hd and it.
 */
package app.constants;

import com.google.android.gms.internal.measurement.e1_2;

public abstract class RequestKeys {
    public static final e1_2 keys = e1_2.q("nm", "hd", "it");
}
