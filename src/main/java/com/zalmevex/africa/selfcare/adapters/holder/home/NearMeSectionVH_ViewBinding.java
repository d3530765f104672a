/*
 * Connects the near-me section holder's title field to its view and clears it again, and unbind
 * may run only once per binding.
 */
package com.zalmevex.africa.selfcare.adapters.holder.home;

import android.view.View;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import butterknife.internal.Utils;

public class NearMeSectionVH_ViewBinding implements Unbinder {
    public NearMeSectionVH target;

    public NearMeSectionVH_ViewBinding(NearMeSectionVH target, View source) {
        this.target = target;

        // ButterKnife's findRequiredView throws when the id is absent from the source view, and
        // castView throws when the found view is not a TypefacedTextView, so a layout mismatch
        // fails when the binding is built.
        target.mSectionName = Utils.castView(Utils.findRequiredView(source,
                R.id.tv_section_name, "field 'mSectionName'"),
                R.id.tv_section_name, "field 'mSectionName'", TypefacedTextView.class);
    }

    @Override
    public void unbind() {
        NearMeSectionVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mSectionName = null;
    }
}
