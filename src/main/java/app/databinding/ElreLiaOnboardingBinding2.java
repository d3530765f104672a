/*
 * Binds a three-action onboarding screen to its view model: five text views follow observable
 * fields of the model, and a back button and two option layouts report clicks back to it. Setting
 * a model, calling invalidateAll() or a change in any registered field ORs a bit into dirtyFlags
 * and asks for a rebind. executeBindings() then takes and clears the bits under the lock and
 * refreshes only the views whose section mask overlaps them. Clicks go through three ClickListener
 * objects that call onClick() with ids 1 to 3, and onClick() turns each id into one click event on
 * the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import callback.ClickHandler2;
import callback.ClickListener;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaOnboardingViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class ElreLiaOnboardingBinding2 extends ElreLiaOnboardingBinding implements ClickHandler2 {

    /**
     * Maps the ids of views that carry no binding expression to slots 9 to 13 of the array built
     * by mapBindings(), after the views read from slots 0 to 8.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.name_icon_img, 9);
        viewIdMap.put(R.id.spacer_view1, 10);
        viewIdMap.put(R.id.spacer_view2, 11);
        viewIdMap.put(R.id.spacer_view3, 12);
        viewIdMap.put(R.id.spacer_view4, 13);
    }

    /**
     * Each listener carries the id that onClick() switches on: 1 for back, 2 for the first option
     * and 3 for the second option.
     */
    @NonNull
    public final ClickListener callback1;
    @NonNull
    public final ClickListener callback2;
    @NonNull
    public final ClickListener callback3;
    /**
     * Starts with every bit set; invalidateAll() at the end of construction replaces it with 0x40.
     */
    public long dirtyFlags = -1;

    public ElreLiaOnboardingBinding2(@Nullable final View root) {
        // mapBindings() walks the view tree under root into an array of 14 slots, which the
        // private constructor then reads by index.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 14, null, viewIdMap));
    }

    private ElreLiaOnboardingBinding2(@Nullable final View root, @NonNull final Object[] bindings) {
        // Slots 1 to 8 go to the parent constructor in its parameter order; a view of another type
        // in any of these slots fails at the cast.
        super(null, root, (LinearLayoutCompat) bindings[7], (LinearLayoutCompat) bindings[8], (AppCompatImageView) bindings[1], (TypefacedTextView) bindings[4], (TypefacedTextView) bindings[5], (TypefacedTextView) bindings[6], (TypefacedTextView) bindings[3], (TypefacedTextView) bindings[2]);
        final AppCompatImageView nameIconImg = (AppCompatImageView) bindings[9];
        final AppCompatImageView spacerView1 = (AppCompatImageView) bindings[11];
        final AppCompatImageView spacerView3 = (AppCompatImageView) bindings[12];
        final AppCompatImageView spacerView4 = (AppCompatImageView) bindings[13];
        final LinearLayout spacerView2 = (LinearLayout) bindings[10];
        this.firstOptionLayout.setTag(null);
        this.secondOptionLayout.setTag(null);
        this.backButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.descriptionText.setTag(null);
        this.firstSubtitleText.setTag(null);
        this.secondSubtitleText.setTag(null);
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll(), so they exist when the pass it schedules attaches them
        // to the views.
        this.callback2 = new ClickListener(this, 2);
        this.callback1 = new ClickListener(this, 1);
        this.callback3 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setViewModel((ElreLiaOnboardingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable final ElreLiaOnboardingViewModel viewModel) {
        // Only the dirty bit is guarded by the lock; requestRebind() schedules the pass that reads
        // the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is in every section mask in executeBindings(), so a new model re-reads all five texts.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        final ElreLiaOnboardingViewModel OnboardingViewModel;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    OnboardingViewModel = this.viewModel;
                    if (OnboardingViewModel != null) {
                        OnboardingViewModel.secondOptionClickEvent.setValue(null);
                    }
                }
            } else {
                OnboardingViewModel = this.viewModel;
                if (OnboardingViewModel != null) {
                    OnboardingViewModel.firstOptionClickEvent.setValue(null);
                }
            }
        } else {
            OnboardingViewModel = this.viewModel;
            if (OnboardingViewModel != null) {
                OnboardingViewModel.backClickEvent.setValue(null);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the field inside the lock means that a change arriving during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Object fieldValueTextB = null;
        Object footerTextValue = null;
        Object subTitleA = null;
        Object subTitleB = null;
        Object titleText = null;
        final ElreLiaOnboardingViewModel OnboardingViewModel = this.viewModel;
        // 0x7f covers bits 0x1 to 0x40, so any of the six inputs reaches the read sections below.
        // Example: after invalidateAll() the flags are 0x40, which every section mask contains, so
        // all five fields are read and registered.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.databinding.ObservableField fieldValueText = null;
                if (OnboardingViewModel != null) {
                    fieldValueText = OnboardingViewModel.getDescriptionText();
                }
                // Index 0 must match case 0 in onFieldChange(), which sets 0x1. Example: if only the
                // description changes, flags are 0x1. The 0x61 sections run, while 0x1 & 0x62 == 0
                // skips the others.
                updateRegistration(0, fieldValueText);
                if (fieldValueText != null) {
                    fieldValueTextB = fieldValueText.get();
                }
            }
            // Example: a footer change sets 0x2 through case 1 of onFieldChange(); 0x2 & 0x62 is
            // non-zero, so only this read and the footer update further down run.
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.databinding.ObservableField SubTitleB = null;
                if (OnboardingViewModel != null) {
                    SubTitleB = OnboardingViewModel.getFooterText();
                }
                // When the model or its field is null, null is registered here, which drops any
                // listener left on this index from an earlier model, and setTextWithRequiredMark()
                // then receives null for the footer.
                updateRegistration(1, SubTitleB);
                if (SubTitleB != null) {
                    footerTextValue = SubTitleB.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.databinding.ObservableField firstSubtitle = null;
                if (OnboardingViewModel != null) {
                    firstSubtitle = OnboardingViewModel.getFirstSubtitle();
                }
                // Index 2 pairs with case 2 of onFieldChange(), which sets 0x4, the bit this
                // section tests.
                updateRegistration(2, firstSubtitle);
                if (firstSubtitle != null) {
                    subTitleA = firstSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableField SubTitleA = null;
                if (OnboardingViewModel != null) {
                    // Unlike the three getters above, secondSubtitle and title hold the observable
                    // field inside another holder read through getValue(); a null from it is
                    // treated like a missing model.
                    SubTitleA = OnboardingViewModel.secondSubtitle.getValue();
                }
                updateRegistration(3, SubTitleA);
                if (SubTitleA != null) {
                    subTitleB = SubTitleA.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.databinding.ObservableField TitleText = null;
                if (OnboardingViewModel != null) {
                    TitleText = OnboardingViewModel.title.getValue();
                }
                updateRegistration(4, TitleText);
                if (TitleText != null) {
                    titleText = TitleText.get();
                }
            }
        }
        // Set only by invalidateAll(), so the three throttled listeners are attached once.
        if ((dirtyFlags & 0x40L) != 0) {
            BindingAdapters.setClickListenerThrottled(this.firstOptionLayout, this.callback2);
            BindingAdapters.setClickListenerThrottled(this.secondOptionLayout, this.callback3);
            BindingAdapters.setClickListenerThrottled(this.backButton, this.callback1);
        }
        // Each view update uses the same mask as its read section, so a view is written only when
        // its value was refreshed in this pass; skipped views keep their text.
        if ((dirtyFlags & 0x61L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.descriptionText, fieldValueTextB, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.firstSubtitleText, subTitleA, null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.secondSubtitleText, subTitleB, null);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.titleText, titleText, null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.footerText, footerTextValue, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including one set during a running pass, has not yet been
            // consumed by executeBindings().
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but no pending change is lost because 0x40 is in every
            // section mask.
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFieldValueText((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelFooterText((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelSubTitleB((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelSubTitleA((androidx.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelTitleText((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFieldValueText(final androidx.databinding.ObservableField ViewModelFieldValueText, final int fieldId) {
        // ObservableField reports set() with field id 0; any other id leaves the flags alone and
        // returns false, so no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewModelFooterText(final androidx.databinding.ObservableField ViewModelFooterText, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewModelSubTitleB(final androidx.databinding.ObservableField ViewModelSubTitleB, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewModelSubTitleA(final androidx.databinding.ObservableField ViewModelSubTitleA, final int fieldId) {
        // Same rule as the handlers above, for index 3 and bit 0x8, which drives the
        // secondSubtitle section.
        boolean variableSet = true;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return variableSet;
    }

    private boolean onChangeViewModelTitleText(final androidx.databinding.ObservableField ViewModelTitleText, final int fieldId) {
        // Index 4 sets 0x10, which only the title section's mask 0x70 tests.
        boolean variableSet = true;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return variableSet;
    }

}
