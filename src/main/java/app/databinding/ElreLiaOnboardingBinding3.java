/*
 * Binds an onboarding card whose four click targets act on the item's view model. Three of them
 * post a null value to dismissEvent, and the button sets showOnboarding and showOverlay to false.
 * The model is stored but never bound to views: each ClickListener carries an id that onClick()
 * switches on, and onClick() looks up the model at click time. executeBindings() attaches the
 * listeners on the 0x2 pass that invalidateAll() requests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaOnboardingViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class ElreLiaOnboardingBinding3 extends ListItemBinding implements OnClickHandler {
    public final ClickListener callbackTwo;
    public final ClickListener callbackOne;
    public final ClickListener callbackFour;
    public final ClickListener callbackThree;

    public static final SparseIntArray viewIds;
    /**
     * Bits: 0x1 from setVariable and 0x2 from invalidateAll(). The constructor replaces the -1
     * start with 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // The view with this id goes into slot 5 of the six mapped slots. The constructor reads
        // only slots 0–4.
        ElreLiaOnboardingBinding3.viewIds.put(2131363450, 5);
    }

    public ElreLiaOnboardingBinding3(final View bindings) {
        this(bindings, androidx.databinding.ViewDataBinding.mapBindings(bindings, 6, null, ElreLiaOnboardingBinding3.viewIds));
    }

    private ElreLiaOnboardingBinding3(final View bindings, Object[] filteredBindings) {
        // Slots 1 and 2 are the two images, slot 4 is the title text and slot 3 is the button.
        // Slot 0 is the root CardView.
        super(null, bindings, (AppCompatImageView)filteredBindings[1], (AppCompatImageView)filteredBindings[2], (TypefacedTextView)filteredBindings[4], (TypefacedButton)filteredBindings[3]);
        ((AppCompatImageView)this.iconView).setTag((Object)null);
        ((AppCompatImageView)this.secondaryIcon).setTag((Object)null);
        ((CardView)filteredBindings[0]).setTag((Object)null);
        ((TypefacedTextView)this.titleText).setTag((Object)null);
        ((TypefacedButton)this.container).setTag((Object)null);
        this.setRootTag(bindings);
        // Listener ids 1–4 are the cases in onClick(). The listeners are created before
        // invalidateAll() so that the first pass has them to attach.
        this.callbackTwo = new ClickListener(this, 2);
        this.callbackOne = new ClickListener(this, 1);
        this.callbackFour = new ClickListener(this, 4);
        this.callbackThree = new ClickListener(this, 3);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (23 != n) {
            return false;
        }
        // Sets only 0x1, which executeBindings() never tests, so listeners are not rebound. onClick reads
        // itemModel at click time, so the new model still takes effect.
        this.itemModel = (ElreLiaOnboardingViewModel)o;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(23);
        this.requestRebind();
        return true;
    }

    /**
     * With no model set, a click does nothing. Ids 1, 2 and 4 (the two images and the title) all
     * post null to dismissEvent. Id 3, the button, hides the onboarding and the overlay instead.
     */
    @Override
    public final void onClick(final int n, final View view) {
        switch (n) {
            case 1: {
                final ElreLiaOnboardingViewModel viewModel = (ElreLiaOnboardingViewModel)this.itemModel;
                if (viewModel != null) {
                    viewModel.dismissEvent.setValue((Object)null);
                    return;
                }
                break;
            }
            case 2: {
                final ElreLiaOnboardingViewModel viewModel2 = (ElreLiaOnboardingViewModel)this.itemModel;
                if (viewModel2 != null) {
                    viewModel2.dismissEvent.setValue((Object)null);
                    return;
                }
                break;
            }
            case 4: {
                final ElreLiaOnboardingViewModel viewModel3 = (ElreLiaOnboardingViewModel)this.itemModel;
                if (viewModel3 != null) {
                    viewModel3.dismissEvent.setValue((Object)null);
                    return;
                }
                break;
            }
            case 3: {
                final ElreLiaOnboardingViewModel viewModel4 = (ElreLiaOnboardingViewModel)this.itemModel;
                if (viewModel4 != null) {
                    viewModel4.showOnboarding.set(Boolean.FALSE);
                    viewModel4.showOverlay.set(Boolean.FALSE);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final long n = dirtyFlags & 0x2L;
        if (n != 0L) {
            // The images and the title get throttled listeners through the adapter. The button
            // gets a plain setOnClickListener.
            BindingAdapters.setClickListenerThrottled((AppCompatImageView)this.iconView, this.callbackOne);
            BindingAdapters.setClickListenerThrottled((AppCompatImageView)this.secondaryIcon, this.callbackTwo);
            BindingAdapters.setClickListenerThrottled((TypefacedTextView)this.titleText, this.callbackFour);
            ((TypefacedButton)this.container).setOnClickListener(this.callbackThree);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered here, so there are no change ids to map to bits.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This sets 0x2, the only bit executeBindings() tests, so each full refresh
            // re-attaches all four listeners.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
