/*
 * Connects PrepaidDataSeparationItemVH to its layout. The constructor finds six views by id in the
 * inflated source view and stores each in the matching public field, and unbind later drops those
 * references. The binding must be built before bind runs on the holder, and unbind may run only
 * once.
 */
package com.zalmevex.africa.selfcare.adapters.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public class PrepaidDataSeparationItemVH_ViewBinding implements Unbinder {
    public PrepaidDataSeparationItemVH target;

    public PrepaidDataSeparationItemVH_ViewBinding(PrepaidDataSeparationItemVH target, View source) {
        this.target = target;
        // findRequiredView throws, naming the field, when the id is absent from the layout, and
        // castView checks the view's class. A layout mismatch therefore fails when the card is
        // created rather than later in bind.
        target.mLabel = Utils.castView(Utils.findRequiredView(source, R.id.tv_label, "field 'mLabel'"), R.id.tv_label, "field 'mLabel'"
                , TypefacedTextView.class);
        target.mSubTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_subTitle, "field 'mSubTitle'"), R.id.tv_subTitle, "field 'mSubTitle'"
                , TypefacedTextView.class);
        target.mBalance = Utils.castView(Utils.findRequiredView(source, R.id.tv_balance_value, "field 'mBalance'"), R.id.tv_balance_value, "field 'mBalance'"
                , TypefacedTextView.class);
        target.mValidity = Utils.castView(Utils.findRequiredView(source, R.id.tv_validity, "field 'mValidity'"), R.id.tv_validity, "field 'mValidity'"
                , TypefacedTextView.class);
        target.mBGImage = Utils.castView(Utils.findRequiredView(source, R.id.iv_bg, "field 'mBGImage'"), R.id.iv_bg, "field 'mBGImage'"
                , ImageView.class);
        target.mCard = Utils.castView(Utils.findRequiredView(source, R.id.cv_parent, "field 'mCard'"), R.id.cv_parent, "field 'mCard'"
                , RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PrepaidDataSeparationItemVH target = this.target;
        // Clearing target first makes a second unbind throw instead of doing nothing. After unbind
        // every view field is null, so the holder cannot be bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLabel = null;
        target.mSubTitle = null;
        target.mBalance = null;
        target.mValidity = null;
        target.mBGImage = null;
        target.mCard = null;
    }
}
