/*
 * Binds one date-picker input row to a view model whose observable fields drive the edit text's
 * maximum length, focus, editability and text, and the text and visibility of a message view.
 * Setting the view model, or a change in any registered observable, sets a bit in dirtyFlags and
 * leads to a rebind. executeBindings then takes the bits, clears them and refreshes only the views
 * whose masks match. The click handler copies the model's current text into its selected-date
 * value, and the two text-watcher helpers are created once and reused on later rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.binding.adapters.BindingAdapters;
import app.binding.callbacks.ActionDispatcher;
import callback.ClickHandler2;
import callback.ClickListener;
import dynamicdatepicker.DynamicDatePickerViewModel;
import app.media.processing.MixedTaskHandler;
import app.util2.TextBindingAdapters;
import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;

public final class InputFieldBindingImpl extends InputBindingBase implements ClickHandler2 {

    /**
     * Maps one view id to slot 3 of the mapped array; the static block fills it once for every
     * instance.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    public final ActionDispatcher textChangeListener = new ActionDispatcher(this, 1);

    /**
     * All bits start set. The constructor's invalidateAll then replaces this with 0x40.
     */
    public long dirtyFlags = -1L;

    public final TypefacedTextView titleView;
    public final ClickListener clickListener;

    /**
     * Created on first use in executeBindings and kept, so a later model only replaces its payload
     * and no new handler is allocated.
     */
    public MixedTaskHandler fieldState;
    /**
     * Reused in the same way as fieldState; its target is pointed at the current model on each
     * rebind.
     */
    public TaggedAdapter visibility;

    static {
        viewIds.put(2131362292, 3);
    }

    public InputFieldBindingImpl(@NonNull View bind) {
        // mapBindings fills a 4-slot array: slots 0 to 2 hold the root, the input and the title
        // view, and slot 3 holds the view listed in viewIds.
        this(bind, ViewDataBinding.mapBindings(bind, 4, null, viewIds));
    }

    private InputFieldBindingImpl(@NonNull final View context, final Object[] mapped) {
        super(null, context, (TextInputEditText) mapped[1], (MaterialTextView) mapped[3]);
        inputField.setTag(null);
        LinearLayout viewState = (LinearLayout) mapped[0];
        viewState.setTag(null);
        titleView = (TypefacedTextView) mapped[2];
        titleView.setTag(null);
        setRootTag(context);
        // Built before invalidateAll, so the first bind pass, which runs the 0x40 block, has a
        // listener to attach.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = false;
        // Only variable id 23 is accepted; any other id returns false to report that it was
        // ignored.
        if (23 == variableId) {
            setViewModel((DynamicDatePickerViewModel) value);
            handled = true;
        }
        return handled;
    }

    @Override
    public final void setViewModel(@Nullable dynamicdatepicker.FieldViewModel value) {
        // Bit 0x20 is part of the 0x61, 0x62, 0x60, 0x64, 0x68 and 0x70 masks, so a new model
        // makes the next pass re-read every observable and rebind every view except the click
        // listener.
        this.viewModel = value;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View context) {
      // The field's declared type is wider, so it is cast to reach editTextValue and dateSelected;
      // with no model set the click does nothing.
      DynamicDatePickerViewModel viewModel = (DynamicDatePickerViewModel) this.viewModel;
      if (viewModel != null) {
        String text = (String) viewModel.editTextValue.get();
        // A null text is sent as the empty string, so this path never writes null into
        // dateSelected; a non-null text is passed on unchanged.
        String value = text == null ? "" : text;
        viewModel.dateSelected.set(value);
      }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reads and resets the bits under the same lock the setters use, so a change that arrives
        // during the bind sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        DynamicDatePickerViewModel state = (DynamicDatePickerViewModel) viewModel;
        boolean input3 = false;
        Boolean input1 = null;
        MixedTaskHandler adapter = null;
        TaggedAdapter targetValue = null;
        String target = null;
        Integer context = null;
        Object bindWithLogging = null;
        Boolean input2 = null;
        // 0x7f covers every bit; when no bit is set nothing is read and no view is touched.
        if ((flags & 0x7fL) != 0L) {
            if ((flags & 0x61L) != 0L) {
                ObservableValue<Boolean> options2 = state != null ? state.emptyState : null;
                // Registering slot 0 with the current observable, or with null, replaces the
                // earlier registration, so later changes to it reach onFieldChange as field 0.
                updateRegistration(0, options2);
                if (options2 != null) {
                    input1 = (Boolean) options2.get();
                }
            }
            if ((flags & 0x62L) != 0L) {
                ObservableValue<Boolean> options1 = state != null ? state.enabled : null;
                updateRegistration(1, options1);
                if (options1 != null) {
                    input2 = (Boolean) options1.get();
                }
                // safeUnbox maps null to false, so the field is not focusable until enabled holds
                // true.
                input3 = ViewDataBinding.safeUnbox(input2);
            }
            // The helpers are refreshed only when a model is present; with a null model, adapter
            // and targetValue stay null and setTextWatcher receives nulls.
            if ((flags & 0x60L) != 0L && state != null) {
                MixedTaskHandler mixedTaskHandler = fieldState;
                if (mixedTaskHandler == null) {
                    mixedTaskHandler = new MixedTaskHandler(2, false);
                    this.fieldState = mixedTaskHandler;
                }
                mixedTaskHandler.setPayload(state);
                adapter = mixedTaskHandler;
                TaggedAdapter taggedAdapter = visibility;
                if (taggedAdapter == null) {
                    taggedAdapter = new TaggedAdapter(0);
                    this.visibility = taggedAdapter;
                }
                taggedAdapter.target = state;
                targetValue = taggedAdapter;
            }
            if ((flags & 0x64L) != 0L) {
                ObservableValue<Object> options3 = state != null ? state.errorMessage : null;
                updateRegistration(2, options3);
                if (options3 != null) {
                    bindWithLogging = options3.get();
                }
            }
            // Example: when only editTextValue changes, onFieldChange sets 0x8; of the masks only
            // 0x68 contains it, so just the text is read again and set.
            if ((flags & 0x68L) != 0L) {
                ObservableValue<String> options = state != null ? state.editTextValue : null;
                updateRegistration(3, options);
                if (options != null) {
                    target = (String) options.get();
                }
            }
            if ((flags & 0x70L) != 0L) {
                // retriesLeft feeds the input's maximum length below; a null Integer reaches
                // setInputMaxLength unchanged.
                ObservableValue<Integer> layoutChangeListener = state != null ? state.retriesLeft : null;
                updateRegistration(4, layoutChangeListener);
                if (layoutChangeListener != null) {
                    context = (Integer) layoutChangeListener.get();
                }
            }
        }
        // The view updates run after all the reads, each behind the same mask as its read, so a
        // view changes only when its source or the model changed.
        if ((flags & 0x70L) != 0L) {
            BindingAdapters.setInputMaxLength(inputField, context);
        }
        if ((flags & 0x62L) != 0L) {
            inputField.setFocusable(input3);
            BindingAdapters.setEditableState(inputField, input2);
        }
        if ((flags & 0x68L) != 0L) {
            TextBindingAdapters.setText(inputField, target);
        }
        // Attached only on full invalidation, because the listener object never changes after
        // construction.
        if ((flags & 0x40L) != 0L) {
            BindingAdapters.setClickListenerThrottled(inputField, clickListener);
        }
        if ((flags & 0x60L) != 0L) {
            TextBindingAdapters.setTextWatcher(inputField, adapter, targetValue, textChangeListener);
        }
        if ((flags & 0x64L) != 0L) {
            BindingAdapters.setTextAndShow(titleView, bindWithLogging);
        }
        if ((flags & 0x61L) != 0L) {
            BindingAdapters.setVisibleOrGone(titleView, input1);
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object source, int errorType) {
        // Local field id n sets bit 1 shifted left by n (0 gives 0x1, up to 4 giving 0x10), and
        // only when errorType is 0; any other value marks nothing and returns false.
        switch (fieldId) {
            case 0:
                ObservableValue<Boolean> messages = (ObservableValue<Boolean>) source;
                if (errorType == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                ObservableValue<Boolean> optionalFieldId = (ObservableValue<Boolean>) source;
                if (errorType == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                ObservableValue<Object> handlerValue = (ObservableValue<Object>) source;
                if (errorType == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                ObservableValue<String> payloadValue = (ObservableValue<String>) source;
                if (errorType == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                ObservableValue<Integer> event = (ObservableValue<Integer>) source;
                if (errorType == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them; 0x40 is in every mask, so the next
            // pass reads every value again and also attaches the click listener.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
