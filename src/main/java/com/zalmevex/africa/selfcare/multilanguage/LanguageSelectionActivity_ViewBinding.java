/*
 * Binds the activity's mToolbar field to the view with id R.id.toolbar in the given source. a()
 * clears that field and the target. a() works once: a second call finds target null and throws.
 */
package com.zalmevex.africa.selfcare.multilanguage;

import android.view.View;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;
import androidx.appcompat.widget.Toolbar;

import n.b.c;

public class LanguageSelectionActivity_ViewBinding implements Unbinder {
    public LanguageSelectionActivity target;

    public LanguageSelectionActivity_ViewBinding(LanguageSelectionActivity target, View source) {
        this.target = target;

        target.mToolbar = c.b(c.c(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void a() {
        LanguageSelectionActivity target = this.target;
        // A second unbind finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}
