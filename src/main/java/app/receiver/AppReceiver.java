/*
 * Abstract BroadcastReceiver base that adds only a shared constant of zero.
 */
package app.receiver;

import android.content.BroadcastReceiver;

public abstract class AppReceiver extends BroadcastReceiver {

	public static final int DEFAULT_CODE = 0;

}
