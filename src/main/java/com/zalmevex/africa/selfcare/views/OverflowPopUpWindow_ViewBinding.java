/*
 * Assigns an OverflowPopUpWindow's mRecyclerView at construction, passing the root view, the
 * menu_list id and the field name to c, and nulls it again on unbind.
 */
package com.zalmevex.africa.selfcare.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;

import n.b.c;

public class OverflowPopUpWindow_ViewBinding implements Unbinder {
    public OverflowPopUpWindow target;

    public OverflowPopUpWindow_ViewBinding(OverflowPopUpWindow overflowPopUpWindow, View view) {
        this.target = overflowPopUpWindow;
        overflowPopUpWindow.mRecyclerView = c.b(c.c(view, R.id.menu_list, "field 'mRecyclerView'"), R.id.menu_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OverflowPopUpWindow overflowPopUpWindow = this.target;
        // unbind works once: the target is dropped before the field is cleared, and a second call
        // throws.
        if (overflowPopUpWindow != null) {
            this.target = null;
            overflowPopUpWindow.mRecyclerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
