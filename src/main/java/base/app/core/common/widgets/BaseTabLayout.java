package base.app.core.common.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout base of the app's tab strips. setTypefaces marks the tab at a position bold and the
 * others normal; subclasses with custom tab views override it.
 */
public class BaseTabLayout extends TabLayout {

    public BaseTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setTypefaces(int position) {
        ViewGroup strip = (ViewGroup) getChildAt(0);
        if (strip == null) {
            return;
        }
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tabView = strip.getChildAt(i);
            if (!(tabView instanceof ViewGroup)) {
                continue;
            }
            ViewGroup group = (ViewGroup) tabView;
            for (int j = 0; j < group.getChildCount(); j++) {
                if (group.getChildAt(j) instanceof TextView) {
                    ((TextView) group.getChildAt(j)).setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
                }
            }
        }
    }
}
