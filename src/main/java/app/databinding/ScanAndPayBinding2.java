/*
 * Binds a scan-and-pay screen to ScanAndPayViewModel. Eight model observables, registered under
 * local ids 0 to 7, drive: an input field's text and hint; a recycler list; a container's
 * visibility; the title, subtitle and footer text; and the footer's visibility. setViewModel,
 * onFieldChange and invalidateAll only set dirty bits and request a rebind, and executeBindings
 * reads and applies just the values whose bits are set. The full first pass also installs a text
 * watcher on the input and a click listener on the footer. A footer click opens the favourites
 * screen through the model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmevex.africa.selfcare.presentation.qr_code.viewmodel.ScanAndPayViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import app.binding.adapters.BindingAdapters;
import callback.ClickHandler2;
import callback.ClickListener;

/**
 * Dirty bits: 0x1 to 0x80 mark a change in the observable registered under local id 0 to 7 (bit =
 * 1 << id). 0x100 marks a new view model and 0x200 marks the full first pass. Each read in executeBindings()
 * tests its own bit plus 0x300, so a new view model or a full pass refreshes every value.
 */
public final class ScanAndPayBinding2 extends androidx.databinding.ViewDataBinding implements ClickHandler2 {

    @NonNull
    public final ConstraintLayout containerVisible;
    @NonNull
    public final ClickListener mCallback1;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final TypefacedEditText inputText;
    /**
     * Passed as the text-watcher argument on the full pass. It is built with id 2.
     */
    @NonNull
    public final MultiCallback mCallback4;
    public ScanAndPayViewModel mViewModel;
    /**
     * After construction, every read and write of this field holds the lock on this binding.
     */
    public long mDirtyFlags;
    @NonNull
    public final TypefacedTextView subtitleText;

    @NonNull
    public final TypefacedTextView footerValue;

    @NonNull
    public final TypefacedTextView titleText;

    /**
     * The field is written before the flag is raised, so a pass that sees 0x100 also sees the new
     * model. Null is accepted, and executeBindings() then pushes null to every view.
     */
    public final void setViewModel(@Nullable final ScanAndPayViewModel Viewmodel) {
        this.mViewModel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x100;
        }
        // 23 is the variable id that setVariable routes here.
        notifyPropertyChanged(23);
        requestRebind();
    }

    public ScanAndPayBinding2(View view) {
        // mapBindings fills seven slots and has no includes: 0 root LinearLayoutCompat, 1 title, 2
        // input, 3 container, 4 subtitle, 5 footer, 6 list.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 7, null, null));
    }

    private ScanAndPayBinding2(View view, Object[] bindings) {
        // 8 matches the eight local observable ids, 0 to 7, used by updateRegistration and
        // onFieldChange.
        super(8, view, null);

        this.inputText = (TypefacedEditText)bindings[2];
        this.itemList = (RecyclerView)bindings[6];
        this.subtitleText = (TypefacedTextView)bindings[4];
        this.footerValue = (TypefacedTextView)bindings[5];
        this.mCallback4 = new MultiCallback(this, 2);
        // invalidateAll() at the end of this constructor overwrites this with 512.
        this.mDirtyFlags = -1;
        this.inputText.setTag(null);
        ((LinearLayoutCompat)bindings[0]).setTag(null);
        this.titleText = (TypefacedTextView)bindings[1];
        titleText.setTag(null);
        this.containerVisible = (ConstraintLayout)bindings[3];
        containerVisible.setTag(null);

        itemList.setTag(null);
        subtitleText.setTag(null);
        footerValue.setTag(null);


        setRootTag(view);
        // Created before invalidateAll() because the 0x200 pass in executeBindings() hands this listener to the footer view.
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object value) {
        boolean result;
        if (23 == i) {
            // Only id 23 is accepted. A value of another type makes the cast throw
            // ClassCastException.
            setViewModel((ScanAndPayViewModel) value);
            result = true;
        } else {
            result = false;
        }
        return result;
    }


    @Override
    public final void executeBindings() {
        //////////////////////////// VARIABLES INITIALIZATION
        long dirty;
        // The bits are copied and cleared together under the lock. A change that arrives mid-pass
        // sets new bits and leads to another pass instead of being dropped.
        synchronized(this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScanAndPayViewModel viewModel = mViewModel;

        // Three of these locals share names with view fields (containerVisible, footerValue,
        // titleText), so the apply block reaches the views through this.
        Boolean containerVisible = null;
        Object footerValue = null;
        Object subtitleValue = null;
        Boolean isFooterVisible = null;
        String hintText = null;
        Object titleText = null;
        androidx.databinding.ObservableArrayList itemList = null;
        de.LiveDataHolder itemListHolder = null;
        Object inputValue = null;


        ////////////////////// CHECK VARIABLE CHANGES
        if ((0x3FFL & dirty) != 0) {

            // The enclosing 0x3FF test covers all ten bits, so this block runs for any pending
            // change. The item holder and the list are read together, but only the list is
            // registered, under id 2. A list change rereads both and rebinds only the recycler.
            if ((dirty & 0x304) != 0) {
                if (viewModel != null) {
                    itemListHolder = viewModel.favouriteItemBinding();
                    itemList = viewModel.getFilterParams();
                }
                // With no model, null is registered under id 2, so no list is observed until a
                // model arrives.
                updateRegistration(2, itemList);
            }
            if ((dirty & 0x301) != 0) {
                androidx.databinding.ObservableField inputTextObs = null;
                if (viewModel != null) {
                    // The current value of enterMerchantHint is registered under id 0. What it
                    // holds is later applied as the input's hint under mask 0x301.
                    inputTextObs = viewModel.enterMerchantHint.getValue();
                }
                updateRegistration(0, inputTextObs);
                if (inputTextObs != null) {
                    inputValue = inputTextObs.get();
                }
            }
            if ((dirty & 0x302) != 0) {
                androidx.databinding.ObservableField containerVisibilityObs = null;
                if (viewModel != null) {
                    containerVisibilityObs = viewModel.getLoadingState();
                }
                updateRegistration(1, containerVisibilityObs);
                if (containerVisibilityObs != null) {
                    // The value is cast to Boolean, and a non-Boolean value throws
                    // ClassCastException. With no model or no observable, null goes to
                    // setVisibleOrGone.
                    containerVisible = (Boolean)containerVisibilityObs.get();
                }
            }
            if ((dirty & 0x308) != 0) {

                androidx.databinding.ObservableField footerObs = null;
                if (viewModel != null) {
                    footerObs = viewModel.getProgressDialog();
                }
                // Id 3 feeds the footer text. It is applied under mask 0x308, after the footer
                // visibility.
                updateRegistration(3, footerObs);
                if (footerObs != null) {
                    footerValue = footerObs.get();
                }
            }
            if ((dirty & 0x310) != 0) {
                androidx.databinding.ObservableField hintObs = null;
                if (viewModel != null) {
                    // Read as a field rather than through a method. The value is cast to String
                    // for the input text.
                    hintObs = viewModel.merchantNumberInput;
                }
                updateRegistration(4, hintObs);
                if (hintObs != null) {
                    hintText = (String)hintObs.get();
                }
            }
            if ((dirty & 0x320) != 0) {
                androidx.databinding.ObservableField titleObs = null;
                if (viewModel != null) {
                    titleObs = viewModel.merchantNumberText();
                }
                updateRegistration(5, titleObs);
                if (titleObs != null) {
                    titleText = titleObs.get();
                }
            }
            if ((dirty & 0x340) != 0) {
                androidx.databinding.ObservableField subtitleObs = null;
                if (viewModel != null) {
                    subtitleObs = viewModel.getNoInternetDialog();
                }
                updateRegistration(6, subtitleObs);
                if (subtitleObs != null) {
                    subtitleValue = subtitleObs.get();
                }
            }
            if ((dirty & 0x380) != 0) {
                androidx.databinding.ObservableField footerVisibilityObs = null;
                if (viewModel != null) {
                    footerVisibilityObs = viewModel.getErrorState();
                }
                updateRegistration(7, footerVisibilityObs);
                if (footerVisibilityObs != null) {
                    isFooterVisible = (Boolean)footerVisibilityObs.get();
                }
            }
        }
        // batch finished


        //////////////////// APPLY UPDATES

        if ((0x310L & dirty) != 0) {
            // The merchantNumberInput value (id 4) becomes the input's text, while the
            // enterMerchantHint value (id 0) below becomes its hint.
            app.util2.TextBindingAdapters.setText(this.inputText, hintText);
        }
        if ((dirty & 0x301) != 0) {
            BindingAdapters.setHintText(this.inputText, inputValue);
        }
        // Listeners are set only on the full pass started by invalidateAll(). A new view model does not
        // reinstall them.
        if ((0x200 & dirty) != 0) {

            app.util2.TextBindingAdapters.setTextWatcher(this.inputText, null, null, this.mCallback4);
            BindingAdapters.setClickListenerThrottled(this.footerValue, this.mCallback1);
        }
        if ((0x320 & dirty) != 0) {

            BindingAdapters.setTextWithRequiredMark(this.titleText, titleText, null);
        }
        if ((dirty & 0x302) != 0) {
            BindingAdapters.setVisibleOrGone(this.containerVisible, containerVisible);
        }
        if ((0x304L & dirty) != 0) {
            // Receives the holder and list read under 0x304. Both are null when no model is set.
            app.binding.recycler.RecyclerBindingAdapters.bindItems(this.itemList, itemListHolder, itemList);
        }
        if ((0x340 & dirty) != 0) {

            BindingAdapters.setTextWithRequiredMark(this.subtitleText, subtitleValue, null);
        }
        // The footer view takes its visibility and its text from separate observables, ids 7 and
        // 3. Example: dirty 0x80 updates only visibility and leaves the text as last applied.
        if ((0x380 & dirty) != 0) {

            BindingAdapters.setVisibleOrGone(this.footerValue, isFooterVisible);
        }
        if ((dirty & 0x308) != 0) {

            BindingAdapters.setTextWithRequiredMark(this.footerValue, footerValue, null);
        }
    }


    @Override
    public final void onClick(final int n, final View view) {
        // The n argument is not checked, so any id opens favourites when a model is set, and
        // nothing happens without one.
        final ScanAndPayViewModel scanAndPayViewModel = this.mViewModel;
        if (scanAndPayViewModel != null) {
            scanAndPayViewModel.openFavouritesScreen();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // There are no included bindings, so only this binding's own bits count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Each case sets bit 1 << n for its id, and only for field id 0, the whole-object change.
        // Example: n = 5 sets 0x20; the next pass then matches only masks 0x320 and 0x3FF, so it
        // refreshes just the title text.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                final androidx.databinding.ObservableField observableValue = (androidx.databinding.ObservableField) o;
                if (n2 == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x1;
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                final androidx.databinding.ObservableField observableValue2 = (androidx.databinding.ObservableField) o;
                if (n2 == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x2;
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                // Id 2 is the list registered under 0x304, hence the ObservableArrayList cast.
                // Every other id holds an ObservableField.
                final androidx.databinding.ObservableArrayList observableList = (androidx.databinding.ObservableArrayList) o;
                if (n2 == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x4;
                        return true;
                    }
                }
                return false;
            }
            case 3: {
                final androidx.databinding.ObservableField observableValue3 = (androidx.databinding.ObservableField) o;
                if (n2 == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x8;
                        return true;
                    }
                }
                return false;
            }
            case 4: {
                final androidx.databinding.ObservableField observableValue4 = (androidx.databinding.ObservableField) o;
                if (n2 == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x10;
                        return true;
                    }
                }
                return false;
            }
            case 5: {
                final androidx.databinding.ObservableField observableValue5 = (androidx.databinding.ObservableField) o;
                if (n2 == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x20;
                        return true;
                    }
                }
                return false;
            }
            case 6: {
                final androidx.databinding.ObservableField observableValue6 = (androidx.databinding.ObservableField) o;
                if (n2 == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x40;
                        return true;
                    }
                }
                return false;
            }
            case 7: {
                final androidx.databinding.ObservableField observableValue7 = (androidx.databinding.ObservableField) o;
                if (n2 == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 0x80;
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with 0x200 only. Every mask in executeBindings() includes 0x200, so the
            // next pass reads and applies every value.
            mDirtyFlags = 512;
        }
        requestRebind();
    }



}
