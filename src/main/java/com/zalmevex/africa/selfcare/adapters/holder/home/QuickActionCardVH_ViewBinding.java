/*
 * Assigns the four quick-action holder views in the constructor and nulls them in unbind, which
 * throws IllegalStateException once the binding is already cleared.
 */
package com.zalmevex.africa.selfcare.adapters.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import n.b.c;

public class QuickActionCardVH_ViewBinding implements Unbinder {
    public QuickActionCardVH target;

    public QuickActionCardVH_ViewBinding(QuickActionCardVH target, View source) {
        this.target = target;

        // Each field is assigned from nested c calls. They are given the source view, the layout
        // id and the field label, and the outer call also gets the field's view class.
        target.recyclerView = c.b(c.c(source,
                R.id.recycler_view, "field 'recyclerView'"),
                R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.llQuickActionMore = c.b(c.c(source,
                R.id.ll_quick_more, "field 'llQuickActionMore'"),
                R.id.ll_quick_more, "field 'llQuickActionMore'", LinearLayout.class);
        target.imgLessMore = c.b(c.c(source,
                R.id.img_quick_more_less, "field 'imgLessMore'"),
                R.id.img_quick_more_less, "field 'imgLessMore'", ImageView.class);
        target.tvMoreLess = c.b(c.c(source,
                R.id.tv_more_less, "field 'tvMoreLess'"),
                R.id.tv_more_less, "field 'tvMoreLess'", TypefacedTextView.class);
    }

    @Override
    public void unbind() {
        QuickActionCardVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled before the fields, so a repeated unbind hits the check above and
        // throws instead of clearing twice.
        this.target = null;

        target.recyclerView = null;
        target.llQuickActionMore = null;
        target.imgLessMore = null;
        target.tvMoreLess = null;
    }
}
