/*
 * Binds an amount-entry form to its view model with Android data binding, using one bit in
 * mDirtyFlags per value source: bits 0x1 to 0x2000 for 14 registered observables, 0x4000 for a new
 * model and 0x8000 for a full rebind. setViewModel, invalidateAll and onFieldChange set bits under
 * the object lock and ask for a rebind. executeBindings then takes and clears the flags, rereads
 * only the values whose masks are hit, registers those observables again so later changes reach
 * onFieldChange, and writes the results into the views. Clicks come back through onClick, which
 * forwards them to the current model by listener id.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyEnterDetailsViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import action.ViewActionCallback;
import adapters.ViewBindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import app.resources4.HomeViewModel;
import input.InputFieldState;

/**
 * Extends AddMoneyEnterDetailsBinding, from which the views and mViewModel not declared here are
 * inherited. The three ClickListener fields are built with this and the ids 1 to 3, the same ids
 * onClick dispatches on.
 */
public final class AddMoneyEnterDetailsBindingImpl extends AddMoneyEnterDetailsBinding implements OnClickHandler {

    /**
     * Maps one view id to slot 14 of the array mapBindings fills. It is filled once in the static
     * block below and passed on by the public constructor.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    // listeners
    public final TaggedAdapter mCallback1 = new TaggedAdapter(this, 1);
    /**
     * These three are attached in executeBindings() only when bit 15 is set: mCallback1 to numberInput,
     * mCallback10 to remarksInput and mCallback5 to amountField.
     */
    public final InputFieldState mCallback10 = new InputFieldState(this, 3);
    public final ViewActionCallback mCallback5 = new ViewActionCallback(this, 2);

    // each bit marks a dependency that has to be bound again
    public long mDirtyFlags = -1L;

    // views
    public final AppCompatImageView actionImage;
    /**
     * Declared here rather than in the superclass. It gets a fixed prefix text once under bit 15
     * and is shown only while the amount text is non-empty.
     */
    public final TypefacedTextView amountSymbolWrapper;
    /**
     * Its text and amountSymbolWrapper's visibility are both applied under mask 0xe000, so the two
     * always change in the same pass.
     */
    public final TypefacedEditText amountField;

    /**
     * Built in the constructor with ids 1, 2 and 3, and attached under bit 15 to actionImage (id
     * 1), fundViaQrText (id 2) and continueButton (id 3).
     */
    public final ClickListener mCallback6;
    public final ClickListener mCallback11;
    public final ClickListener mCallback8;

    static {
        // Slot 14 is read back in the private constructor as a LinearLayoutCompat.
        VIEW_ID_TO_INDEX.put(2131362324, 14);
    }

    /**
     * Splits the inflated view into 15 slots, indices 0 to 14, and hands them to the private
     * constructor. Every index cast there must stay below 15.
     */
    public AddMoneyEnterDetailsBindingImpl(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 15, null, VIEW_ID_TO_INDEX));
    }

    /**
     * Casts each slot to its view type, so a layout whose slot holds another kind of view fails
     * here with ClassCastException. Views passed to the superclass and the three kept in this
     * class all get their tags cleared, and setRootTag registers this binding on the root view.
     */
    private AddMoneyEnterDetailsBindingImpl(View view, Object[] bindings) {
        super(null, view, (TypefacedButton) bindings[13], (ConstraintLayout) bindings[0],
                (TypefacedEditText) bindings[2], (TypefacedEditText) bindings[10],
                (TypefacedTextView) bindings[12], (TypefacedTextView) bindings[8], (TypefacedTextView) bindings[5],
                (TypefacedTextView) bindings[4], (TypefacedTextView) bindings[1], (TypefacedTextView) bindings[11],
                (TypefacedTextView) bindings[9]);
        LinearLayoutCompat warningLayout = (LinearLayoutCompat) bindings[14];
        // Tags are cleared only after mapBindings has used them to find each view.
        continueButton.setTag(null);
        rootLayout.setTag(null);
        numberInput.setTag(null);
        remarksInput.setTag(null);
        fundViaQrText.setTag(null);
        actionImage = (AppCompatImageView) bindings[3];
        actionImage.setTag(null);
        amountSymbolWrapper = (TypefacedTextView) bindings[6];
        amountSymbolWrapper.setTag(null);
        amountField = (TypefacedEditText) bindings[7];
        amountField.setTag(null);
        limitTextView.setTag(null);
        infoText.setTag(null);
        hintText.setTag(null);
        titleText.setTag(null);
        noteText.setTag(null);
        amountLabelText.setTag(null);
        setRootTag(view);
        // listeners
        mCallback6 = new ClickListener(this, 1);
        mCallback11 = new ClickListener(this, 2);
        mCallback8 = new ClickListener(this, 3);
        // Runs last because executeBindings() reads mCallback6, mCallback8 and mCallback11 under bit 15. It
        // replaces the initial -1 with 0x8000 alone.
        invalidateAll();
    }

    /**
     * Accepts only variable id 23, the id setViewModel reports through notifyPropertyChanged. The
     * value is cast, so any other object type under that id throws ClassCastException. Any other
     * id returns false and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (23 == variableId) {
            setViewModel((AddMoneyEnterDetailsViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(AddMoneyEnterDetailsViewModel viewModel) {
        // The field is written before the lock is taken. Bit 0x4000 falls within every value mask
        // in executeBindings(), so the next pass re-reads all fields from the new model. With a null model the
        // views get null, false or 0.
        mViewModel = viewModel;
        // ORed rather than assigned, so bits already pending, such as a field change, stay set for
        // the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        // Notifies listeners of this binding that variable 23 changed. requestRebind then
        // schedules executeBindings rather than running it here.
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * Dispatches on the listener id: 1 comes from actionImage, 2 from fundViaQrText and 3 from
     * continueButton, and ids outside 1 to 3 do nothing. mViewModel is read once per click, and a
     * null model drops the click.
     */
    @Override
    public final void onClick(int callbackId, View view) {
        if (callbackId != 1) {
            if (callbackId != 2) {
                if (callbackId == 3) {
                    AddMoneyEnterDetailsViewModel viewModel = mViewModel;
                    if (viewModel != null) {
                        // Sends the model's continueDetails as read at the moment of the click,
                        // not as it was at the last binding pass.
                        viewModel.continueEvent.postValue(viewModel.continueDetails);
                    }
                }
            } else {
                AddMoneyEnterDetailsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Passes the model, a screen name, an empty Bundle and the value 4 to
                    // openScreen. Nothing is put into the Bundle.
                    HomeViewModel.openScreen(viewModel, "MyQrFragment", new Bundle(), 4);
                }
            }
        } else {
            AddMoneyEnterDetailsViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // The event carries no payload, so setting null only signals that the image was
                // tapped.
                viewModel.actionClickEvent.setValue(null);
            }
        }
    }

    /**
     * Each value has a mask made of its own bit plus 0x4000 and 0x8000. For example,
     * numberMaxLength uses 0xc001 = 0x8000 | 0x4000 | 0x1. A value is read and registered again
     * only when its mask is hit, and the same mask gates its view update. A skipped value's
     * default (null, 0 or false) therefore never reaches a view, and the two masks must be changed
     * together.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that lands during this pass
        // sets its bit again and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so every block below works from the same model even if setViewModel runs
        // meanwhile.
        AddMoneyEnterDetailsViewModel viewModel = mViewModel;
        String amountText;
        boolean hasAmount;
        String remarksText;
        String numberText;
        Object continueLabel;
        Object[] limitArgs;
        int maxLength;
        Object infoLabel;
        Object amountLabel;
        boolean continueEnabled;
        Object limitText;
        Object fundViaQrLabel;
        Object titleLabel;
        Object hintLabel;
        Object noteLabel;
        // 0xffff covers all 16 bits in use. With none set, the else branch gives every local its
        // default, and no view update below runs, because each update mask lies within 0xffff.
        if ((0xffffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc001L) != 0L) {
                androidx.databinding.ObservableField numberMaxLength;
                if (viewModel != null) {
                    numberMaxLength = viewModel.numberMaxLength;
                } else {
                    numberMaxLength = null;
                }
                // The first argument to C matches the case in onFieldChange() that sets this block's bit, here
                // 0 and 0x1. Keep the three in step when adding a field.
                updateRegistration(0, numberMaxLength);
                // safeUnbox turns a null Integer into 0, so maxLength is 0 when there is no model,
                // no field or no value.
                maxLength = androidx.databinding.ViewDataBinding.safeUnbox(numberMaxLength != null ? (Integer) numberMaxLength.get() : null);
            } else {
                maxLength = 0;
            }
            // Two sources share this block: bit 0x2 (limitAmount) and bit 0x80 (limitText) both
            // recompute limitText and limitArgs. If only limitAmount changes, say to 500, both
            // locals are rebuilt, and formatArgs receives the fixed prefix and 500.
            if ((dirtyFlags & 0xc082L) != 0L) {
                androidx.databinding.ObservableField limitAmountField;
                androidx.databinding.ObservableField limitTextField;
                if (viewModel != null) {
                    limitAmountField = viewModel.limitAmount;
                    limitTextField = viewModel.limitText;
                } else {
                    limitAmountField = null;
                    limitTextField = null;
                }
                updateRegistration(1, limitAmountField);
                updateRegistration(7, limitTextField);
                Object limitAmount = limitAmountField != null ? limitAmountField.get() : null;
                limitText = limitTextField != null ? limitTextField.get() : null;
                // A null limitAmount is passed on to formatArgs unchanged. Without a model,
                // limitArgs stays null.
                limitArgs = viewModel != null ? HomeViewModel.formatArgs("\u20a6", limitAmount) : null;
            } else {
                limitArgs = null;
                limitText = null;
            }
            if ((dirtyFlags & 0xc004L) != 0L) {
                androidx.databinding.ObservableField value;
                if (viewModel != null) {
                    // amountLabel is a holder whose getValue() yields the ObservableField. Only
                    // that inner field is registered, under id 2. A different inner field put into
                    // the holder is noticed only on a later pass whose mask 0xc004 is hit.
                    value = (androidx.databinding.ObservableField) viewModel.amountLabel.getValue();
                } else {
                    value = null;
                }
                updateRegistration(2, value);
                if (value != null) {
                    amountLabel = value.get();
                } else {
                    amountLabel = null;
                }
            } else {
                amountLabel = null;
            }
            if ((dirtyFlags & 0xc008L) != 0L) {
                androidx.databinding.ObservableField value;
                if (viewModel != null) {
                    // Same holder pattern as amountLabel, registered under id 3 with bit 0x8.
                    value = (androidx.databinding.ObservableField) viewModel.continueLabel.getValue();
                } else {
                    value = null;
                }
                updateRegistration(3, value);
                if (value != null) {
                    continueLabel = value.get();
                } else {
                    continueLabel = null;
                }
            } else {
                continueLabel = null;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                androidx.databinding.ObservableField value;
                if (viewModel != null) {
                    // Same holder pattern, registered under id 4 with bit 0x10.
                    value = (androidx.databinding.ObservableField) viewModel.titleLabel.getValue();
                } else {
                    value = null;
                }
                updateRegistration(4, value);
                if (value != null) {
                    titleLabel = value.get();
                } else {
                    titleLabel = null;
                }
            } else {
                titleLabel = null;
            }
            if ((dirtyFlags & 0xc020L) != 0L) {
                androidx.databinding.ObservableField value;
                if (viewModel != null) {
                    value = (androidx.databinding.ObservableField) viewModel.fundViaQrLabel.getValue();
                } else {
                    value = null;
                }
                updateRegistration(5, value);
                if (value != null) {
                    fundViaQrLabel = value.get();
                } else {
                    fundViaQrLabel = null;
                }
            } else {
                fundViaQrLabel = null;
            }
            if ((dirtyFlags & 0xc040L) != 0L) {
                androidx.databinding.ObservableField field;
                if (viewModel != null) {
                    // The value is cast to String, so a non-String value in this field throws
                    // ClassCastException here.
                    field = viewModel.numberText;
                } else {
                    field = null;
                }
                updateRegistration(6, field);
                if (field != null) {
                    numberText = (String) field.get();
                } else {
                    numberText = null;
                }
            } else {
                numberText = null;
            }
            if ((dirtyFlags & 0xc100L) != 0L) {
                androidx.databinding.ObservableField field;
                if (viewModel != null) {
                    field = viewModel.noteLabel;
                } else {
                    field = null;
                }
                updateRegistration(8, field);
                if (field != null) {
                    noteLabel = field.get();
                } else {
                    noteLabel = null;
                }
            } else {
                noteLabel = null;
            }
            if ((dirtyFlags & 0xc200L) != 0L) {
                androidx.databinding.ObservableField field;
                if (viewModel != null) {
                    // Read through a getter rather than a field, and registered under id 9.
                    field = viewModel.getInfoLabel();
                } else {
                    field = null;
                }
                updateRegistration(9, field);
                if (field != null) {
                    infoLabel = field.get();
                } else {
                    infoLabel = null;
                }
            } else {
                infoLabel = null;
            }
            if ((dirtyFlags & 0xc400L) != 0L) {
                androidx.databinding.ObservableField field;
                if (viewModel != null) {
                    field = viewModel.remarksText;
                } else {
                    field = null;
                }
                updateRegistration(10, field);
                if (field != null) {
                    remarksText = (String) field.get();
                } else {
                    remarksText = null;
                }
            } else {
                remarksText = null;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                ObservableBoolean enabledField;
                if (viewModel != null) {
                    // Without a model, continueEnabled falls back to false, so a pass with bit
                    // 0x4000 or 0x8000 disables continueButton until a model supplies true.
                    enabledField = viewModel.continueEnabled;
                } else {
                    enabledField = null;
                }
                updateRegistration(11, enabledField);
                if (enabledField != null) {
                    continueEnabled = enabledField.get();
                } else {
                    continueEnabled = false;
                }
            } else {
                continueEnabled = false;
            }
            // Mask 0xd000 is bit 0x1000 together with the model and full-rebind bits.
            if ((dirtyFlags & 0xd000L) != 0L) {
                androidx.databinding.ObservableField field;
                if (viewModel != null) {
                    field = viewModel.hintLabel;
                } else {
                    field = null;
                }
                updateRegistration(12, field);
                if (field != null) {
                    hintLabel = field.get();
                } else {
                    hintLabel = null;
                }
            } else {
                hintLabel = null;
            }
            if ((dirtyFlags & 0xe000L) != 0L) {
                androidx.databinding.ObservableField field;
                if (viewModel != null) {
                    field = viewModel.amountText;
                } else {
                    field = null;
                }
                updateRegistration(13, field);
                if (field != null) {
                    amountText = (String) field.get();
                } else {
                    amountText = null;
                }
                // True for any non-empty text. For example, "250" has length 3, giving true, while
                // null and "" both give length 0, giving false.
                hasAmount = (amountText != null ? amountText.length() : 0) > 0;
            } else {
                amountText = null;
                hasAmount = false;
            }
        } else {
            amountText = null;
            hintLabel = null;
            noteLabel = null;
            infoLabel = null;
            continueEnabled = false;
            maxLength = 0;
            fundViaQrLabel = null;
            limitArgs = null;
            limitText = null;
            titleLabel = null;
            continueLabel = null;
            numberText = null;
            remarksText = null;
            amountLabel = null;
            hasAmount = false;
        }
        // Bit 15 only, so listeners and the fixed currency prefix are attached once per full
        // rebind from invalidateAll(), not on every value change.
        if ((dirtyFlags & 0x8000L) != 0L) {
            // Listeners are attached only here. The first pass must carry bit 15 before any click
            // reaches onClick, which the constructor's invalidateAll provides.
            ViewBindingAdapters.setOnClick(continueButton, mCallback8);
            app.util2.S_2.d(numberInput, null, null, mCallback1);
            app.util2.S_2.d(remarksInput, null, null, mCallback10);
            ViewBindingAdapters.setOnClick(fundViaQrText, mCallback11);
            ViewBindingAdapters.setOnClick(actionImage, mCallback6);
            // The prefix is a fixed string rather than a model value, so it is set only on a full
            // rebind.
            ViewBindingAdapters.setText(amountSymbolWrapper, "\u20a6", null);
            app.util2.S_2.d(amountField, null, null, mCallback5);
        }
        if ((0xc800L & dirtyFlags) != 0L) {
            // Uses the same mask 0xc800 as the block that read continueEnabled, so false is
            // written only when that block actually ran.
            ViewBindingAdapters.setEnabled(continueButton, continueEnabled);
        }
        if ((dirtyFlags & 0xc008L) != 0L) {
            ViewBindingAdapters.setText(continueButton, continueLabel, null);
        }
        if ((dirtyFlags & 0xc001L) != 0L) {
            app.util2.S_2.b(numberInput, maxLength);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            app.util2.S_2.c(numberInput, numberText);
        }
        if ((0xc400L & dirtyFlags) != 0L) {
            app.util2.S_2.c(remarksInput, remarksText);
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            ViewBindingAdapters.setText(fundViaQrText, fundViaQrLabel, null);
        }
        // Visibility and text of the amount share mask 0xe000, so the prefix hides in the same
        // pass in which the text becomes empty.
        if ((0xe000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisible(amountSymbolWrapper, hasAmount);
            app.util2.S_2.c(amountField, amountText);
        }
        // Visibility depends only on limitText (0xc080). A change to limitAmount alone (0x2)
        // leaves visibility as it was but still refreshes the text in the next block.
        if ((0xc080L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisibleIfPresent(limitTextView, limitText);
        }
        // Runs after the visibility call, and passes both limitText and limitArgs as recomputed by
        // the 0xc082 block.
        if ((dirtyFlags & 0xc082L) != 0L) {
            ViewBindingAdapters.setFormattedText(limitTextView, limitText, limitArgs);
        }
        if ((0xc200L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setText(infoText, infoLabel, null);
        }
        // Sets visibility before text, the same order used for noteText under 0xc100.
        if ((0xd000L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisibleIfPresent(hintText, hintLabel);
            ViewBindingAdapters.setText(hintText, hintLabel, null);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            ViewBindingAdapters.setText(titleText, titleLabel, null);
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            ViewBindingAdapters.setVisibleIfPresent(noteText, noteLabel);
            ViewBindingAdapters.setText(noteText, noteLabel, null);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            ViewBindingAdapters.setText(amountLabelText, amountLabel, null);
        }
    }

    /**
     * Reports pending work while any dirty bit is set. The check holds the lock, but the answer
     * can change as soon as it returns.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requests a full rebind. Bit 15 is in every mask, so executeBindings() recomputes and reapplies everything,
     * including listeners. It assigns rather than ORs, and any other pending bits it drops are
     * covered by bit 15 anyway.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32768L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration, and id n sets bit 1 << n. For example,
     * id 13 sets 0x2000, which is hit only by mask 0xe000. Only fieldId 0 counts as a change. Any
     * other fieldId, or a local id above 13, returns false, while true lets the base class
     * schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 1:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 2:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 3:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 4:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 5:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 6:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 7:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x80L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 8:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x100L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 9:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x200L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 10:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x400L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            // Local id 11 is the only ObservableBoolean. All other ids are cast to androidx.databinding.ObservableField, so the
            // field types must match the ids passed to C in executeBindings().
            case 11:
                {
                    ObservableBoolean enabledField = (ObservableBoolean) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x800L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 12:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x1000L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 13:
                {
                    androidx.databinding.ObservableField field = (androidx.databinding.ObservableField) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x2000L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            default:
                return false;
        }
    }
}
