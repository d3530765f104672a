/*
 * Binds one custom tab item: a Boolean and a CustomTabsItems object, both supplied through
 * setVariable, drive the container's shadow color, the tab icon and the title text. setVariable
 * stores a value, marks its dirty bit and requests a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose inputs changed. Bit 0x1 stands
 * for the Boolean, 0x2 for the tab item and 0x4 for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.zalmevex.africa.selfcare.R;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalmevex.africa.selfcare.feature.common.dto.CustomTabsItems;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.zalmevex.africa.selfcare.views.shadow.ShadowView;

import app.binding.adapters.BindingAdapters;
import app.util2.TextBindingAdapters;
import androidx.databinding.ViewDataBinding;
public final class CustomTabItemBinding2 extends ListItemBinding {

    /**
     * Associates the separatorView id with index 3; no other id is registered.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.separatorView, 3);
    }

    public CustomTabItemBinding2(Object _bindingComponent, View _root,
                                 ShadowView container, AppCompatImageView iconView, TypefacedTextView titleText) {
        super( _bindingComponent,_root, container,
                 iconView,titleText);

    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Variable id 10 takes the Boolean and id 18 the tab item. Any other id returns false so
        // the caller knows it was not consumed. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (10 == variableId) {
            itemModel = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        }
        else {
            if (18 != variableId) {
                return false;
            }
            secondaryIcon = (CustomTabsItems) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(18);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean itemModel = (Boolean) this.itemModel;
        CustomTabsItems secondaryIcon = (CustomTabsItems) this.secondaryIcon;
        java.lang.String secondaryIconTabTitle = null;
        boolean itemModelBoolean = false;
        int cardBackgroundCardCustomTabItemColor = 0;

        // Example: after setVariable(10, true) only bit 0x1 is set. The shadow color and the image
        // are updated using the first color resource, but 0x1 & 0x6 is zero, so the title keeps
        // its text.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null Boolean unboxes to false here.
                itemModelBoolean = ViewDataBinding.safeUnbox(itemModel);

                if ((dirtyFlags & 0x5L) != 0) {
                    if(itemModelBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                if ((dirtyFlags & 0x5L) != 0) {
                    cardBackgroundCardCustomTabItemColor = ViewDataBinding.getColorFromResource(itemModelBoolean ? 2131100709 : 2131100710, (ShadowView) container);
                }
            if ((dirtyFlags & 0x6L) != 0) {
                    // A null tab item leaves the title null, and that null is what setText
                    // receives.
                    if (secondaryIcon != null) {
                        secondaryIconTabTitle = secondaryIcon.getTabTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ((ShadowView) this.container).setShadowColor(cardBackgroundCardCustomTabItemColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.loadTabImage((AppCompatImageView) this.iconView, secondaryIcon, itemModelBoolean);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindingAdapters.setText((TypefacedTextView) this.titleText, secondaryIconTabTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets only 0x4, which falls inside 0x5, 0x6 and 0x7, so all three views are refreshed
            // on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags;
}
