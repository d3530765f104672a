/*
 * One main-Looper Handler, built on first .value access and then shared.
 */
package app.drawable

import android.os.Handler
import android.os.Looper

internal val MainHandlerHolder = lazy { Handler(Looper.getMainLooper()) }
