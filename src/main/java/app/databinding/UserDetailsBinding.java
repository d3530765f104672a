/*
 * Binds an SCUserDetailsViewModel, reached through a TextCallback state holder, to an image, a
 * title, a subtitle and an editable input field. Four observables take registration slots 0 to 3,
 * and their changes raise dirty bits 1, 2, 4 and 8; setState raises 16 and invalidateAll 32.
 * executeBindings copies and clears the flags under the lock, re-reads only values whose masks
 * include a raised bit, then updates the views. Image clicks come back through onClick and go to
 * the view model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.util2.TextBindingAdapters;
import app.binding.adapters.BindingAdapters;
import app.media.processing.MixedTaskHandler;
import app.wellanor.TextCallback;
import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;
import callback.ClickHandler2;
import callback.ClickListener;
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCUserDetailsViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class UserDetailsBinding extends ViewDataBinding implements ClickHandler2 {

    /**
     * Zero constant used as the cleared flag value and in every mask comparison.
     */
    public static final int FLAG_NONE = 0;
    /**
     * Set only through setState; while null, bound values fall back to null, false or empty text
     * and clicks are ignored.
     */
    public TextCallback stateHolder;
    public long dirtyFlags;
    public final AppCompatImageView imageView;
    public final TypefacedTextView titleView;
    public final TypefacedTextView subtitleView;
    public final TypefacedEditText inputField;
    public final ClickListener clickListener;
    public final MixedTaskHandler callback;

    public UserDetailsBinding(View view) {
        // mapBindings yields five entries: 0 root ConstraintLayout, 1 subtitleView, 2 inputField,
        // 3 imageView, 4 titleView.
        this(view, ViewDataBinding.mapBindings(view, 5, null, null));
    }

    private UserDetailsBinding(View view, Object[] bindings) {
        // The 4 matches the registration slots 0 to 3 used in executeBindings.
        super(4, view, null);
        this.imageView = (AppCompatImageView) bindings[3];
        this.titleView = (TypefacedTextView) bindings[4];
        this.subtitleView = (TypefacedTextView) bindings[1];
        this.inputField = (TypefacedEditText) bindings[2];

        // Created before invalidateAll, whose first pass hands it to the input field's text
        // watcher.
        this.callback = new MixedTaskHandler(this, 15);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        imageView.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        inputField.setTag(null);
        setRootTag(view);

        // Must exist before invalidateAll: that call's pass has bit 0x20 set and installs this
        // listener on imageView.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (13 == variableId) {
            setState((TextCallback) value);
            return true;
        }
        return false;
    }

    public final void setState( TextCallback stateHolder) {
        this.stateHolder = stateHolder;
        synchronized (this) {
            // Bit 16 is in every field mask, so a new holder re-reads all four values but does not
            // reinstall the listeners, which need bit 32.
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void onClick(int view, View orgView) {
        TextCallback state = stateHolder;
        if (state != null) {
            SCUserDetailsViewModel viewModel = state.viewModel;
            // The view id argument is ignored; a click sets the view model's iconClickEvent to its
            // inputText.
            viewModel.iconClickEvent.setValue(viewModel.inputText);
        }
    }

    @Override
    public final void executeBindings() {
        long _dirtyFlags;
        synchronized (this) {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = FLAG_NONE;
        }
        TextCallback holder = stateHolder;
        boolean inputEnabled = false;
        boolean titleHidden = false;
        boolean inputCardHidden = false;


        String subtitleI18n = null;
        String titleI18n = null;
        Object hintI18n = null;

        // 0x3f covers bits 1 to 32; each inner mask combines 32, 16 and one field bit, e.g. 0x31
        // for the input text.
        if ((_dirtyFlags & 0x3fL) != FLAG_NONE) {
            //buttonModel
            if ((_dirtyFlags & 0x31L) != FLAG_NONE) {
                ObservableValue<?> buttonModel = null;
                if (holder != null) {
                    buttonModel = holder.viewModel.inputText;
                }
                // Re-registering on each matching pass keeps slot 0 on the current holder's
                // observable; with no holder null is registered.
                updateRegistration(0, buttonModel);
                titleI18n = buttonModel != null ? (String) buttonModel.get() : null;
            }
            //shouldShowHint
            if ((_dirtyFlags & 0x32L) != FLAG_NONE) {
                ObservableValue<?> shouldShowHint = null;
                if (holder != null) {
                    shouldShowHint = (ObservableValue<?>) holder.viewModel.labelText.getValue();
                }
                updateRegistration(1, shouldShowHint);
                hintI18n = shouldShowHint != null ? shouldShowHint.get() : null;

                // A null label sets titleHidden and later becomes an empty string, so subtitleView
                // receives "" instead of null; a label "Name" passes through unchanged.
                titleHidden = hintI18n == null;
                if ((_dirtyFlags & 0x32L) != FLAG_NONE) {
                    if (titleHidden) {
                        _dirtyFlags |= 0x200L;
                    } else {
                        _dirtyFlags |= 0x100L;
                    }
                }
            }
            //model
            if ((_dirtyFlags & 0x34L) != FLAG_NONE) {

                ObservableBoolean model = null;
                if (holder != null) {
                    model = holder.viewModel.fieldsEnabled;
                }

                updateRegistration(2, model);
                if (model != null) {
                    // With no holder or no ObservableBoolean, inputEnabled stays false and the
                    // image, subtitle and input are all disabled.
                    inputEnabled = model.get();
                }
            }
            //position
            if ((_dirtyFlags & 0x38L) != FLAG_NONE) {
                // Slot 3 is registered with null on every such pass, so nothing is watched there
                // and inputCardHidden is always true.
                updateRegistration(3, (androidx.databinding.Observable) null);

                if ((_dirtyFlags & 0x38L) != FLAG_NONE) {
                    _dirtyFlags |= 0x80L;
                }
                inputCardHidden = true;
            }
        }

        if ((_dirtyFlags & 0x38L) != FLAG_NONE) {
            if (inputCardHidden) {
                // Because inputCardHidden is true on this path, titleView ends up with an empty
                // formatted string.
                subtitleI18n = "";
            }
        }
        if ((_dirtyFlags & 0x32L) != FLAG_NONE) {
            if (titleHidden) {
                hintI18n = "";
            }
        } else {
            hintI18n = null;
        }

        if ((_dirtyFlags & 0x34L) != FLAG_NONE) {
            this.imageView.setEnabled(inputEnabled);
            this.subtitleView.setEnabled(inputEnabled);
            this.inputField.setEnabled(inputEnabled);
        }

        if ((_dirtyFlags & 0x20L) != FLAG_NONE) {
            // Only invalidateAll raises bit 32, so the click listener and text watcher are
            // attached on a full invalidation, not on state or field changes.
            BindingAdapters.setClickListenerThrottled(this.imageView, clickListener);
            TextBindingAdapters.setTextWatcher(this.inputField, null, null, this.callback);
        }
        if ((_dirtyFlags & 0x38L) != FLAG_NONE) {
            // titleView first gets setTextOrHide with null and then setFormattedText with the
            // subtitle value, in that order.
            BindingAdapters.setTextOrHide(this.titleView, null);
        }
        if ((_dirtyFlags & 0x38L) != FLAG_NONE) {
            BindingAdapters.setFormattedText(this.titleView, subtitleI18n, null);
        }
        if ((_dirtyFlags & 0x32L) != FLAG_NONE) {
            BindingAdapters.setTextWithRequiredMark(this.subtitleView, hintI18n, null);

        }
        if ((_dirtyFlags & 0x31L) != FLAG_NONE) {
            TextBindingAdapters.setText(this.inputField, titleI18n);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != FLAG_NONE) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the constructor's -1 with bit 32 alone; since 32 matches every mask, the
            // next pass is complete.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateRegistration: 0 input text, 1 label, 2 fieldsEnabled, 3 the
        // null-registered slot, raising bits 1, 2, 4 and 8; unknown slots return false.
        switch (localFieldId) {
            case 0: {
                return onChangebuttonModel((ObservableValue<?>) object, fieldId);
            }
            case 1: {
                return onChangeShouldShowHint((ObservableValue<?>) object, fieldId);
            }
            case 2: {
                return onChangeModel((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onChangePosition((ObservableValue<?>) object, fieldId);
            }
        }
        return false;
    }


    private boolean onChangebuttonModel(ObservableValue<?> buttonModel, int fieldId) {
        // Only fieldId 0 counts as a change; other ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShouldShowHint(ObservableValue<?> shouldShowHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(ObservableBoolean model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePosition(ObservableValue<?> position, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

}
