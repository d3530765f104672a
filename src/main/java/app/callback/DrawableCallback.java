package app.callback;

import android.graphics.drawable.Drawable;

/**
 * Callback for drawable events. Both methods do nothing by default.
 */
public interface DrawableCallback {

	/**
	 * Implementers override only the events they need; the others stay no-ops.
	 */
	default void onDrawableShown(Drawable drawable) {
	}

	default void onDrawableHidden(Drawable drawable) {
	}

}
