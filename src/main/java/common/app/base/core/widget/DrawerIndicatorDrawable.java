package common.app.base.core.widget;

import android.content.Context;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/**
 * The hamburger/arrow indicator of the home toolbar's drawer toggle.
 */
public class DrawerIndicatorDrawable extends DrawerArrowDrawable {
    public DrawerIndicatorDrawable(Context context) {
        super(context);
    }
}
