/*
 * Abstract binding for a tab made of a shadow view, an icon and a label, with no observed fields.
 * It holds the selected flag and the tab item as variables, which subclasses set through the
 * abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;
import com.zalmevex.africa.selfcare.feature.common.dto.CustomTabsItems;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.zalmevex.africa.selfcare.views.shadow.ShadowView;

public abstract class ShadowTabsBinding extends ViewDataBinding {

    public Boolean selected;
    public CustomTabsItems tab;
    /**
     * This is a constant with value 0, and it is assigned in the static block below.
     */
    public static final int ICON_VISIBLE;

    public final ShadowView shadow;
    public final AppCompatImageView icon;
    public final TypefacedTextView label;

    static {
        ICON_VISIBLE = 0;
    }

public ShadowTabsBinding(Object bindingComponent, View root
        , ShadowView shadow
        , AppCompatImageView icon
        , TypefacedTextView label
        ) {
    // Zero slots, because this level registers no observed fields.
    super(0, root, bindingComponent);
    this.shadow = shadow;
    this.icon = icon;
    this.label = label;
}

    public abstract void setSelected(Boolean selected);
    public abstract void setTab(CustomTabsItems tab);
}
