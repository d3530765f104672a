/*
 * Base binding for a layout whose only referenced view is a toolbar, exposed as a final field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarBinding3 extends androidx.databinding.ViewDataBinding {
    public final Toolbar toolbar;

    public ToolbarBinding3(Object obj, View view, Toolbar toolbar) {
        super(0, view, obj);
        this.toolbar = toolbar;
    }
}
