/*
 * Binds one tab of a custom tab strip, where a selected flag and a tab item drive the shadow
 * colour, the label background and text, and the tab icon. Each of the two setters stores its
 * value, sets a dirty bit and requests a rebind. executeBindings() then takes and clears the bits
 * under the lock and updates only the views whose inputs changed. Bit 1 is the selected flag, bit
 * 2 the tab, and bit 4, set by invalidateAll(), forces every view to refresh.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.adapters.BindingAdapters;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.feature.common.dto.CustomTabsItems;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.zalmevex.africa.selfcare.views.shadow.ShadowView;

public final class CustomTabItemBinding extends ShadowTabsBinding {

    /**
     * Only the shadow container is listed by id, at index 3.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.vgShadow, 3);
    }

    public CustomTabItemBinding(Object bindingComponent, View root, ShadowView shadowView, AppCompatImageView iconView, TypefacedTextView labelView) {
        super(bindingComponent, root, shadowView, iconView, labelView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = false;

        // Id 10 carries a Boolean and id 18 a CustomTabsItems, and the casts throw
        // ClassCastException for any other non-null type. Unknown ids return false.
        switch (variableId) {
            case 10:
                setSelected((Boolean) variable);
                handled = true;
                break;
            case 18:
                setTab((CustomTabsItems) variable);
                handled = true;
                break;
        }

        return handled;
    }

    @Override
    public final void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setTab(CustomTabsItems tab) {
        this.tab = tab;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        int shadowColor = 0;
        Drawable backgroundDrawable;
        String labelText;
        boolean isSelected;

        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setter that runs during
            // the rebind marks a fresh dirty bit instead of being lost.
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        Boolean selectedValue = selected;
        CustomTabsItems tabItem = tab;

        if ((7L & localDirtyFlags) != 0L) {
            // A null selected value unboxes to false, so a tab with no selection state is drawn as
            // unselected.
            isSelected = androidx.databinding.ViewDataBinding.safeUnbox(selectedValue);

            if ((5L & localDirtyFlags) != 0L) {
                if (isSelected) {
                    localDirtyFlags |= 80L;
                } else {
                    localDirtyFlags |= 40L;
                }
            }

            // Mask 5 means the selection changed or a full rebind was requested. For example,
            // after setSelected(true) alone the flags are 1, so the shadow colour and background
            // come from the first resource of each pair and the icon is reloaded. The label text
            // is left as it was because mask 6 is not hit.
            if ((5L & localDirtyFlags) != 0L) {
                // selected and unselected colour and background resources
                shadowColor = androidx.databinding.ViewDataBinding.getColorFromResource(shadow, isSelected ? 2131100709 : 2131100710);
                backgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(label.getContext(), isSelected ? 2131231327 : 2131231409);
            } else {
                backgroundDrawable = null;
            }

            // A null tab yields a null title even when the tab bit is set, and that null is still
            // written to the label.
            if (((6L & localDirtyFlags) != 0L) && (tabItem != null)) {
                labelText = tabItem.getTabTitle();
            } else {
                labelText = null;
            }
        } else {
            isSelected = false;
            labelText = null;
            backgroundDrawable = null;
        }

        if ((5L & localDirtyFlags) != 0L) {
            shadow.setShadowColor(shadowColor);
            label.setBackground(backgroundDrawable);
        }

        // The icon depends on both inputs, so it is reloaded when either one changes.
        if ((7L & localDirtyFlags) != 0L) {
            BindingAdapters.loadTabImage(icon, tabItem, isSelected);
        }

        if ((6L & localDirtyFlags) != 0L) {
            app.util2.TextBindingAdapters.setText(label, labelText);
        }
    }

    /**
     * Dirty bits are 1 for selected, 2 for tab and 4 for a full rebind. Bits 40 and 80 appear only
     * in the local copy during executeBindings().
     */
    public long dirtyFlags;
}
