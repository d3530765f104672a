/*
 * Shared base for bindings whose layout pairs a primary view with an optional second view. Each
 * constructor stores the views it receives and passes its own first argument (0 to 3) to the base
 * constructor. The overload taking only a View leaves secondaryView null. secondaryView is
 * declared as Object, so callers must cast it to the type their constructor took. No constructor
 * sets extraData.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseBinding;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public abstract class MixedViewBinding extends BaseBinding {

    public Object extraData;
    public final View primaryView;
    public Object secondaryView;

    public MixedViewBinding(Object bindingComponent, View root, View primaryView) {
        super(0, root, bindingComponent);
        this.primaryView = primaryView;
    }

    public MixedViewBinding(Object bindingComponent, View root, TypefacedTextView primaryView, TypefacedTextView secondaryView) {
        super(1, root, bindingComponent);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    public MixedViewBinding(Object bindingComponent, View root, RecyclerView secondaryView, TypefacedTextView primaryView) {
        super(3, root, bindingComponent);
        this.secondaryView = secondaryView;
        this.primaryView = primaryView;
    }

    public MixedViewBinding(Object bindingComponent, View root, TypefacedTextView primaryView, TextView secondaryView) {
        super(0, root, bindingComponent);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    public MixedViewBinding(Object bindingComponent, View root, TypefacedTextView primaryView, LinearLayout secondaryView) {
        super(2, root, bindingComponent);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }
}
