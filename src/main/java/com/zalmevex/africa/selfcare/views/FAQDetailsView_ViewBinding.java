/*
 * Wires an FAQDetailsView's question, dropdown icon and answer fields to child views of a given
 * root view, and clears them again on unbind.
 */
package com.zalmevex.africa.selfcare.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;

import butterknife.internal.Utils;

public class FAQDetailsView_ViewBinding implements Unbinder {
    public FAQDetailsView target;

    public FAQDetailsView_ViewBinding(FAQDetailsView faqDetailsView, View view) {
        this.target = faqDetailsView;
        // ButterKnife's findRequiredView throws if the id is absent, and castView throws if the
        // view has another type. Either failure happens at construction, and the quoted field name
        // appears in the error.
        faqDetailsView.mQuestion = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'mQuestion'"), R.id.tv_title, "field 'mQuestion'", TypefacedTextView.class);
        faqDetailsView.mDropDown = Utils.castView(Utils.findRequiredView(view, R.id.iv_dropdown, "field 'mDropDown'"), R.id.iv_dropdown, "field 'mDropDown'", ImageView.class);
        faqDetailsView.mAnswer = Utils.castView(Utils.findRequiredView(view, R.id.tv_details, "field 'mAnswer'"), R.id.tv_details, "field 'mAnswer'", TypefacedTextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        FAQDetailsView faqDetailsView = this.target;
        // unbind works only once: the target is dropped first, so a second call finds it null and
        // throws.
        if (faqDetailsView != null) {
            this.target = null;
            faqDetailsView.mQuestion = null;
            faqDetailsView.mDropDown = null;
            faqDetailsView.mAnswer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
