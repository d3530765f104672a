/*
 * Binds the day-range chooser to a TransactionDaysViewModel: three observable option labels fill
 * the radio buttons, and five click listeners send taps back to the model. Each listener carries
 * an id, and onClick branches on it: id 1 clears singleEvent, ids 2 to 4 apply the tapped radio's
 * text as the day filter, and id 5 sets filterLiveData to true. A new model or a change in a
 * registered observable sets bits in dirtyFlags. executeBindings then takes those bits and
 * rewrites only the labels they affect, and it attaches the listeners only on full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import callback.ClickHandler2;
import callback.ClickListener;
import app.transactionhistory2.TransactionDaysViewModel;
import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;
import com.zalmevex.africa.selfcare.views.TypefacedRadioButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class PaymentOptionsBindingImpl extends PaymentOptionsBinding implements ClickHandler2 {

    /**
     * Two views found by id are placed in slots 6 and 7 of the mapped array.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Bits: 0x1 sixty-day label, 0x2 thirty-day label, 0x4 ninety-day label, 0x8 view model, 0x10
     * full invalidation; the constructor's invalidateAll replaces the initial -1 with 0x10.
     */
    public long dirtyFlags = -1L;

    public final ClickListener secondOptionListener;
    public final ClickListener titleClickListener;
    public final ClickListener thirdOptionListener;
    public final ClickListener firstOptionListener;
    public final ClickListener subtitleListener;

    static {
        viewIds.put(2131362378, 6);
        viewIds.put(2131362889, 7);
    }

    public PaymentOptionsBindingImpl(@NonNull View bind) {
        this(bind, ViewDataBinding.mapBindings(bind, 8, null, viewIds));
    }

    private PaymentOptionsBindingImpl(@NonNull final View context, final Object[] mapped) {
        // Slots are not in declaration order: 5 title, 1 subtitle, 3 first option, 4 second
        // option, 2 third option, 7 group, 0 root.
        super(null, context, (TypefacedTextView) mapped[5], (TypefacedTextView) mapped[1],
                (TypefacedRadioButton) mapped[3], (TypefacedRadioButton) mapped[4],
                (TypefacedRadioButton) mapped[2], (RadioGroup) mapped[7]);
        // mapped view that this binding does not keep
        TypefacedTextView headerView = (TypefacedTextView) mapped[6];
        titleText.setTag(null);
        subtitleText.setTag(null);
        ConstraintLayout viewState = (ConstraintLayout) mapped[0];
        viewState.setTag(null);
        firstOption.setTag(null);
        secondOption.setTag(null);
        thirdOption.setTag(null);
        setRootTag(context);
        // Each id matches a branch in onClick: 1 subtitle, 2 third option, 3 first option, 4
        // second option, 5 title.
        secondOptionListener = new ClickListener(this, 4);
        titleClickListener = new ClickListener(this, 5);
        thirdOptionListener = new ClickListener(this, 2);
        firstOptionListener = new ClickListener(this, 3);
        subtitleListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = false;
        // Variable id 14 is the only one handled; any other id returns false.
        if (14 == variableId) {
            setViewModel((TransactionDaysViewModel) value);
            handled = true;
        }
        return handled;
    }

    @Override
    public final void setViewModel(@Nullable TransactionDaysViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            // 0x8 is in the 0x19, 0x1a and 0x1c masks, so a new model re-reads and rebinds all
            // three option labels but does not reattach the listeners.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View context) {
      // The nested checks work as a switch on sourceId; an id outside 1 to 5 does nothing.
      if (sourceId != 1) {
        if (sourceId != 2) {
          if (sourceId != 3) {
            if (sourceId != 4) {
              if (sourceId == 5) {
                TransactionDaysViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                  // Title tap: sets filterLiveData to TRUE, and does nothing without a model.
                  viewModel.filterLiveData.set(Boolean.TRUE);
                }
              }
            } else {
              TransactionDaysViewModel viewModel = this.viewModel;
              if (viewModel != null) {
                // The clicked view is treated as a RadioButton; its text, when non-null, is turned
                // into a String and passed to applyDaysFilter, so a radio that shows X filters by
                // X.
                RadioButton radio = (RadioButton) context;
                if (radio != null) {
                  TextView textView = radio;
                  CharSequence value = textView.getText();
                  if (textView.getText() != null) {
                    String text = textView.getText().toString();
                    viewModel.applyDaysFilter(textView.getText().toString());
                  }
                }
              }
            }
          } else {
            TransactionDaysViewModel viewModel = this.viewModel;
            if (viewModel != null) {
              // Same steps as the second-option branch, for the first option.
              RadioButton radio = (RadioButton) context;
              if (radio != null) {
                TextView textView = radio;
                CharSequence value = textView.getText();
                if (textView.getText() != null) {
                  String text = textView.getText().toString();
                  viewModel.applyDaysFilter(textView.getText().toString());
                }
              }
            }
          }
        } else {
          TransactionDaysViewModel viewModel = this.viewModel;
          if (viewModel != null) {
            // Same steps again, for the third option.
            RadioButton radio = (RadioButton) context;
            if (radio != null) {
              TextView textView = radio;
              CharSequence value = textView.getText();
              if (textView.getText() != null) {
                String text = textView.getText().toString();
                viewModel.applyDaysFilter(textView.getText().toString());
              }
            }
          }
        }
      } else {
        TransactionDaysViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          // Subtitle tap clears singleEvent by setting it to null.
          viewModel.singleEvent.set(null);
        }
      }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Read once into a local, so every block in this pass works on the same model.
        TransactionDaysViewModel state = viewModel;
        Object target = null;
        Object payload = null;
        Object context = null;
        // 0x1f covers every bit; if none is set, the whole method binds nothing.
        if ((0x1fL & flags) != 0L) {
            if ((flags & 0x19L) != 0L) {
                ObservableValue<Object> adapter = null;
                if (state != null) {
                    // Each option is a property whose getValue returns an ObservableValue;
                    // registering it in slot 0, 1 or 2 sends its later changes to onFieldChange
                    // under the same id.
                    adapter = (ObservableValue<Object>) state.sixtyDaysOption.getValue();
                }
                updateRegistration(0, adapter);
                if (adapter != null) {
                    target = adapter.value;
                }
            }
            if ((flags & 0x1aL) != 0L) {
                ObservableValue<Object> staticObservableValue = null;
                if (state != null) {
                    staticObservableValue = (ObservableValue<Object>) state.thirtyDaysOption.getValue();
                }
                updateRegistration(1, staticObservableValue);
                if (staticObservableValue != null) {
                    payload = staticObservableValue.value;
                }
            }
            if ((flags & 0x1cL) != 0L) {
                ObservableValue<Object> urlValue = null;
                if (state != null) {
                    urlValue = (ObservableValue<Object>) state.ninetyDaysOption.getValue();
                }
                updateRegistration(2, urlValue);
                if (urlValue != null) {
                    context = urlValue.value;
                }
            }
        }
        // Runs only for bit 0x10, which invalidateAll sets; the listener objects are final, so
        // later passes need not attach them again.
        if ((0x10L & flags) != 0L) {
            titleText.setOnClickListener(titleClickListener);
            BindingAdapters.setClickListenerThrottled(subtitleText, subtitleListener);
            firstOption.setOnClickListener(firstOptionListener);
            secondOption.setOnClickListener(secondOptionListener);
            thirdOption.setOnClickListener(thirdOptionListener);
        }
        // Label sources: sixtyDaysOption fills firstOption, ninetyDaysOption fills secondOption
        // and thirtyDaysOption fills thirdOption. Example: a thirty-day change sets 0x2, only 0x1a
        // matches, and only thirdOption's text is rewritten.
        if ((flags & 0x19L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(firstOption, target, (String) null);
        }
        if ((flags & 0x1cL) != 0L) {
            BindingAdapters.setTextWithRequiredMark(secondOption, context, (String) null);
        }
        if ((flags & 0x1aL) != 0L) {
            BindingAdapters.setTextWithRequiredMark(thirdOption, payload, (String) null);
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object source, int errorType) {
        // Local field id n sets bit 1 shifted left by n (0 gives 0x1, 1 gives 0x2, 2 gives 0x4),
        // and only when errorType is 0; anything else marks nothing and returns false.
        switch (fieldId) {
            case 0:
                ObservableValue<Object> messages = (ObservableValue<Object>) source;
                if (errorType == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                ObservableValue<Object> optionalFieldId = (ObservableValue<Object>) source;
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
            // Replaces all bits with 0x10, which every mask here contains, so the next pass
            // reloads each label and attaches the listeners.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
