/*
 * Binds a super-bonus card to its view model's surpriseTimeValue observable and shows the
 * response's amount, title and message. The constructor maps the views from the root, clears their
 * tags and schedules a full first bind. setViewModel and onFieldChange set bits in mDirtyFlags.
 * executeBindings reads the current response once and writes all three texts together, using a
 * default string resource when the response has no message.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import binding.ObservableValue;
import app.home.SuperBonusViewModel;
import app.util2.TextBindingAdapters;

import com.airbnb.lottie.LottieAnimationView;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.superbonus.SuperBonusClaimResponse;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class SuperBonusBinding extends TextPairBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    // dirty bits: 0x1 viewModel.surpriseTimeValue, 0x2 viewModel, 0x4 full rebind
    public long mDirtyFlags = -1L;
    public final TypefacedTextView amountText;

    static {
        viewIds.put(R.id.super_card, 4);
        viewIds.put(R.id.bonus_layout, 5);
        viewIds.put(R.id.icon, 6);
        viewIds.put(R.id.sub_title, 7);
    }

    public SuperBonusBinding(View root) {
        // mapBindings fills eight slots from view tags and from viewIds, with no included layouts.
        this(root, mapBindings(root, 8, null, viewIds));
    }

    private SuperBonusBinding(View root, Object[] bindings) {
        // Slots 3 and 2 become the superclass's two text views, which are used below as subTitle
        // and title.
        super(null, root, (TypefacedTextView) bindings[3], (TypefacedTextView) bindings[2]);
        // type checks on the bound views that are not kept
        AppCompatImageView bonusLayout = (AppCompatImageView) bindings[5];
        CardView superCard = (CardView) bindings[4];
        AppCompatImageView icon = (AppCompatImageView) bindings[6];
        LottieAnimationView animation = (LottieAnimationView) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.amountText = (TypefacedTextView) bindings[1];
        this.amountText.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // This sets the full-rebind bit and requests the first bind, so the texts are filled
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigning 0x4 drops narrower bits, because a full rebind re-reads everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable ID 23 is accepted, and it is routed to setViewModel.
        if (23 == variableId) {
            setViewModel((SuperBonusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(SuperBonusViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                // Slot 0 is the surpriseTimeValue observable registered in executeBindings; only
                // fieldId 0 marks it dirty.
                ObservableValue viewModelSurpriseTimeValue = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SuperBonusViewModel viewModel = this.viewModel;
        // 0x7 matches any of the three bits. Every change re-reads the whole response, because all
        // three texts come from it.
        long viewModelDirtyFlags = dirtyFlags & 0x7L;
        boolean viewModelSurpriseTimeValueMessageNotNull = false;
        String viewModelSurpriseTimeValueMessage;
        String viewModelSurpriseTimeValueTitle;
        String stringValueOfAmount;

        if (viewModelDirtyFlags != 0) {
                ObservableValue viewModelSurpriseTimeValue = null;
                if (viewModel != null) {
                    // read viewModel.surpriseTimeValue
                    viewModelSurpriseTimeValue = viewModel.surpriseTimeValue;
                }
                // Registering null when there is no view model detaches the listener from an
                // earlier view model's observable.
                updateRegistration(0, viewModelSurpriseTimeValue);

                SuperBonusClaimResponse viewModelSurpriseTimeValueGet = null;
                if (viewModelSurpriseTimeValue != null) {
                    // read the current value of viewModel.surpriseTimeValue
                    viewModelSurpriseTimeValueGet = (SuperBonusClaimResponse) viewModelSurpriseTimeValue.get();
                }

                Double viewModelSurpriseTimeValueAmount;
                // A missing response makes all three values null, which leads to the fallbacks
                // below.
                if (viewModelSurpriseTimeValueGet != null) {
                    viewModelSurpriseTimeValueMessage = viewModelSurpriseTimeValueGet.getMessage();
                    viewModelSurpriseTimeValueTitle = viewModelSurpriseTimeValueGet.getTitle();
                    viewModelSurpriseTimeValueAmount = viewModelSurpriseTimeValueGet.getAmount();
                } else {
                    viewModelSurpriseTimeValueAmount = null;
                    viewModelSurpriseTimeValueMessage = null;
                    viewModelSurpriseTimeValueTitle = null;
                }

                if (viewModelSurpriseTimeValueMessage != null) {
                    viewModelSurpriseTimeValueMessageNotNull = true;
                }

                // Example: an amount of 250.0 gives the fixed leading character, then the resource
                // string, then "250.0". A null amount ends the text after the resource string, so
                // this text is never null in this branch.
                stringValueOfAmount = "\u20a6" + this.amountText.getResources().getString(2132018602) + (viewModelSurpriseTimeValueAmount != null ? viewModelSurpriseTimeValueAmount : "");

            if (viewModelDirtyFlags != 0) {
                if (viewModelSurpriseTimeValueMessageNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        } else {
            stringValueOfAmount = null;
            viewModelSurpriseTimeValueMessage = null;
            viewModelSurpriseTimeValueTitle = null;
        }

        // This uses the same three-bit mask as above, so the fallback and the writes run exactly
        // when the response was read again.
        long bindingDirtyFlags = dirtyFlags & 0x7L;
        if (bindingDirtyFlags != 0) {
            // fall back to the default text when the response has no message
            if (!viewModelSurpriseTimeValueMessageNotNull) {
                viewModelSurpriseTimeValueMessage = this.subTitle.getResources().getString(2132019234);
            }
        } else {
            // With no bits set, nothing below writes to the views.
            viewModelSurpriseTimeValueMessage = null;
        }

        if (bindingDirtyFlags != 0) {
            // All three views are written together from one read of the response, so they always
            // show the same response.
            BindingAdapters.setTextWithRequiredMark(this.amountText, stringValueOfAmount, null);
            BindingAdapters.setHtmlTextFormatted(this.subTitle, viewModelSurpriseTimeValueMessage, null);
            TextBindingAdapters.setText(this.title, viewModelSurpriseTimeValueTitle);
        }
    }
}
