/*
 * Attaches VersionVH to its layout. The constructor finds the required tv_text view, checks that
 * it is a TypefacedTextView and stores it in mText. unbind clears that reference and throws if it
 * is called a second time.
 */
package com.zalmevex.africa.selfcare.adapters.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class VersionVH_ViewBinding implements Unbinder {
    public VersionVH target;

    public VersionVH_ViewBinding(VersionVH target, View source) {
        this.target = target;
        target.mText = Utils.castView(Utils.findRequiredView(source, R.id.tv_text, "field 'mText'"), R.id.tv_text, "field 'mText'"
                , TypefacedTextView.class);
    }

    @Override
    public void unbind() {
        VersionVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mText = null;
    }
}
