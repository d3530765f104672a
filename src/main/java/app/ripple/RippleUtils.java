/*
 * Static helpers for ripple color state lists. createColorStateList builds a three-entry list
 * (selected, focused, fallback) from an input list, doubling the alpha of each picked color up to
 * 255. sanitizeColorStateList returns a fully transparent list in place of null, and on SDK 27 and
 * lower it logs a warning when the default color is transparent but the enabled-pressed color is
 * not. hasActiveState tests a state set against four fixed attribute ids.
 */
package app.ripple;

import androidx.core.graphics.ColorUtils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

public abstract class RippleUtils {
    public static final int[] ENABLED_PRESSED_STATE;
    public static final int[] FOCUSED_STATE;
    public static final int[] PRESSED_STATE;
    public static final int[] SELECTED_PRESSED_STATE;
    public static final int[] SELECTED_STATE;
    public static final String TAG;

    static {
        int[] pressedState = {android.R.attr.state_pressed};
        PRESSED_STATE = pressedState;
        int[] focusedState = {android.R.attr.state_focused};
        FOCUSED_STATE = focusedState;
        SELECTED_PRESSED_STATE = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
        SELECTED_STATE = new int[]{android.R.attr.state_selected};
        ENABLED_PRESSED_STATE = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
        TAG = RippleUtils.class.getSimpleName();
    }

    /**
     * ColorStateList takes the first entry that matches, so selected wins over focused, and
     * StateSet.NOTHING matches any state as the fallback. The selected entry takes the color for
     * selected plus pressed, and the fallback takes the pressed color.
     */
    public static ColorStateList createColorStateList(ColorStateList colorStateList) {
        int selectedColor = resolveColorForState(colorStateList, SELECTED_PRESSED_STATE);
        int[] focusedState = FOCUSED_STATE;
        ColorStateList colorStateList2 = new ColorStateList(new int[][]{SELECTED_STATE, focusedState, StateSet.NOTHING}, new int[]{selectedColor, resolveColorForState(colorStateList, focusedState), resolveColorForState(colorStateList, PRESSED_STATE)});
        return colorStateList2;
    }

    public static int resolveColorForState(ColorStateList colorStateList, int[] stateSet) {
        int color = 0;
        if (colorStateList != null) {
            color = colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor());
        }
        // Alpha is doubled and capped: alpha 100 becomes 200, and alpha 200 becomes 255 because
        // 400 is over the cap. A null list gives color 0, which stays 0.
        return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
    }

    public static ColorStateList sanitizeColorStateList(ColorStateList colorStateList) {
        if (colorStateList != null) {
            // The check only logs; the list is returned unchanged either way.
            if (Build.VERSION.SDK_INT <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0 && Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE, 0)) != 0) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
            return colorStateList;
        }
        // valueOf(0) gives a list whose color is fully transparent in every state.
        return ColorStateList.valueOf(0);
    }

    public static boolean hasActiveState(int[] stateSet) {
        boolean interacting = false;
        boolean enabled = false;
        // Both kinds of id must appear somewhere in the set, in any order; an empty set returns
        // false.
        for (int state : stateSet) {
            if (state == 16842910) {
                enabled = true;
            } else if (state == 16842908 || state == 16842919 || state == 16843623) {
                interacting = true;
            }
        }
        if (!enabled || !interacting) {
            return false;
        }
        return true;
    }
}
