/*
 * Keeps a mobile number entry screen in step with a MobileVerificationViewModel by observing seven
 * of its fields and pushing their values into the verify button, the number field and two text
 * views. Writers mark work by setting bits in dirtyFlags under the object lock: setViewModel()
 * sets the model bit, onFieldChange() sets one bit per changed field, and invalidateAll() sets the
 * first-pass bit. executeBindings() takes and clears those bits, re-reads only the affected
 * fields, re-registers observers on them and applies the matching adapters, then runs the nested
 * progress binding. onClick() calls requestOtp() on the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import app.binding.callbacks.ActionDispatcher;
import app.util2.TextBindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.MobileVerificationViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Binds the mobile verification layout to a MobileVerificationViewModel. dirtyFlags bits 0x1 to
 * 0x40 stand for the seven observed view model fields, 0x80 for the view model itself and 0x100
 * for the first full pass. Each update in executeBindings() runs when its own bit, 0x80 or 0x100 is set.
 */
public final class MobileVerificationBinding2 extends MobileVerificationBinding implements OnClickHandler {

    /**
     * Built once in the static block; it tells mapBindings() that root slot 0 contains one include
     * named "progress_layout" whose binding goes into slot 5.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps one view id to slot 6, the image view that the constructor reads from the mapped array.
     */
    public static final SparseIntArray viewsWithIds;
    
    public final BaseViewModelBinding progressLayoutBinding;
    /**
     * Created with this binding and the number 2, and handed to the number field's text watcher
     * only in the 0x100 pass of executeBindings().
     */
    public final ActionDispatcher clickCallback;
    public final ClickListener refreshListener;
    /**
     * Guarded by this. Every writer takes the lock, and executeBindings() clears it in the same block that reads
     * it.
     */
    public long dirtyFlags;

    /**
     * mapBindings() walks the layout once and returns seven slots; the count must agree with
     * includedLayouts and viewsWithIds, which place objects at slots 5 and 6.
     */
    public MobileVerificationBinding2(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 7, includedLayouts, viewsWithIds));
    }

    // Takes the views of the layout, mapped once
    private MobileVerificationBinding2(View view, Object[] objects) {
        // No binding component is passed. The casts of slots 4, 1, 3 and 2 must stay in line with
        // the parameter types of the base constructor, or construction fails with
        // ClassCastException.
        super(null, view,
                (TypefacedButton) objects[4],
                (TypefacedEditText) objects[1],
                (TypefacedTextView) objects[3],
                (TypefacedTextView) objects[2]);
        this.clickCallback = new ActionDispatcher(this, 2);
        // Short-lived: invalidateAll() at the end of the constructor replaces all these bits with
        // 0x100.
        this.dirtyFlags = -1L;
        AppCompatImageView imageView = (AppCompatImageView) objects[6];
        // Clearing the tag removes the marker mapBindings() used to find this view, leaving the
        // tag free for other code.
        this.verifyButton.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        // Slot 5 holds a nested binding rather than a view. Its pending state, resets and
        // lifecycle owner are passed on from hasPendingBindings(), invalidateAll() and setLifecycleOwner().
        this.progressLayoutBinding = (BaseViewModelBinding) objects[5];
        if (this.progressLayoutBinding != null) {
            this.progressLayoutBinding.containingBinding = this;
        }
        this.mobileNumberField.setTag(null);
        this.titleText.setTag(null);
        this.resendText.setTag(null);
        setRootTag(view);
        // Must be assigned before invalidateAll(). invalidateAll() sets the 0x100 bit, and the pass in executeBindings() for that bit
        // hands this listener to verifyButton.
        this.refreshListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Only variable id 23 is accepted; any other id returns false so the caller can tell it was
     * not handled. A value of the wrong type fails the cast with ClassCastException, and null is
     * passed on as a cleared model.
     */
    @Override
    public final boolean setVariable(int id, Object value) {
        boolean handled = true;
        if (23 == id) {
            setViewModel((MobileVerificationViewModel) value);
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * 0x80 is ORed in so pending field bits survive. Every mask in executeBindings() includes
     * 0x80, so the next pass re-reads all seven fields from the new model and moves each observer
     * slot onto them; with a null model each slot is registered against null and each view gets
     * its default.
     */
    @Override
    public final void setViewModel(MobileVerificationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    /**
     * Both arguments are ignored, so every callback routed here ends in requestOtp(); with no
     * model set the call does nothing.
     */
    @Override
    public final void onClick(int viewResId, View v) {
        MobileVerificationViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.requestOtp();
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        int cooldown;
        Object msisdnHint;
        Object termsAgreement;
        String msisdn;
        Object verifyText;
        boolean isValid;
        Object resendLabel;
        MobileVerificationViewModel viewModel;

        // Reading and clearing the bits in one locked block means a change that lands during this
        // pass sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so the whole pass works with one model even if setViewModel() runs meanwhile;
        // that call sets 0x80 again for the next pass.
        viewModel = this.mViewModel;

        // 0x1ff covers all nine stored bits; when none is set every value falls to its default and
        // no adapter below runs.
        if ((dirty & 0x1ffL) != 0) {
            // Each mask is one field bit plus 0x180; for example 0x181 = 0x100 | 0x80 | 0x1, so
            // the terms text is re-read on the first pass, on a new model, or when field 0
            // changes.
            if ((dirty & 0x181L) != 0) {
                androidx.databinding.ObservableField tosField = null;
                if (viewModel != null) {
                    // getValue() on the holder yields the ObservableField, and only that inner
                    // field is registered, at index 0.
                    tosField = (androidx.databinding.ObservableField) viewModel.getTermsAgreementText().getValue();
                }
                // The index given to C matches the case in onFieldChange() that sets this field's bit, here 0
                // for 0x1.
                updateRegistration(0, tosField);
                termsAgreement = tosField != null ? tosField.get() : null;
            } else {
                termsAgreement = null;
            }

            if ((dirty & 0x182L) != 0) {
                androidx.databinding.ObservableField msisdnHintField = null;
                if (viewModel != null) {
                    msisdnHintField = viewModel.getMsisdnHint();
                }
                updateRegistration(1, msisdnHintField);
                msisdnHint = msisdnHintField != null ? msisdnHintField.get() : null;
            } else {
                msisdnHint = null;
            }

            if ((dirty & 0x184L) != 0) {
                androidx.databinding.ObservableField cooldownField = null;
                if (viewModel != null) {
                    cooldownField = viewModel.getMsisdnMaxLength();
                }
                updateRegistration(2, cooldownField);
                // safeUnbox maps a null value to 0, so a null model or an empty field gives
                // setMaxLength() a length of 0.
                cooldown = androidx.databinding.ViewDataBinding.safeUnbox(cooldownField != null ? (Integer) cooldownField.get() : null);
            } else {
                cooldown = 0;
            }

            if ((dirty & 0x188L) != 0) {
                androidx.databinding.ObservableField msisdnField = null;
                if (viewModel != null) {
                    msisdnField = viewModel.getMsisdnInput();
                }
                updateRegistration(3, msisdnField);
                msisdn = msisdnField != null ? (String) msisdnField.get() : null;
            } else {
                msisdn = null;
            }

            if ((dirty & 0x190L) != 0) {
                androidx.databinding.ObservableField verifyTextField = null;
                if (viewModel != null) {
                    verifyTextField = viewModel.getVerifyButtonText();
                }
                updateRegistration(4, verifyTextField);
                verifyText = verifyTextField != null ? verifyTextField.get() : null;
            } else {
                verifyText = null;
            }

            if ((dirty & 0x1a0L) != 0) {
                androidx.databinding.ObservableField validField = null;
                if (viewModel != null) {
                    validField = viewModel.isMsisdnValid();
                }
                updateRegistration(5, validField);
                // A null model or null field value unboxes to false, so setButtonStatePrimary()
                // receives false.
                isValid = androidx.databinding.ViewDataBinding.safeUnbox(validField != null ? (Boolean) validField.get() : null);
            } else {
                isValid = false;
            }

            if ((dirty & 0x1c0L) != 0) {
                androidx.databinding.ObservableField licenseField = null;
                if (viewModel != null) {
                    licenseField = (androidx.databinding.ObservableField) viewModel.getSmartcashLicenseText().getValue();
                }
                updateRegistration(6, licenseField);
                resendLabel = licenseField != null ? licenseField.get() : null;
            } else {
                resendLabel = null;
            }
        } else {
            isValid = false;
            cooldown = 0;
            msisdnHint = null;
            termsAgreement = null;
            msisdn = null;
            verifyText = null;
            resendLabel = null;
        }

        // 0x100 is set only by invalidateAll(), so the listeners are installed once and not on later property
        // changes.
        if ((dirty & 0x100L) != 0) {
            BindingAdapters.setClickListenerThrottled(this.verifyButton, refreshListener);
            TextBindingAdapters.setTextWatcher(this.mobileNumberField, null, null, clickCallback);
        }

        // Adapters run only for bits present in this pass's snapshot, so a change to one field
        // touches only the view properties that depend on it; 0x1a0, for instance, reacts to field
        // 5 plus the model and first-pass bits.
        if ((dirty & 0x1a0L) != 0) {
            BindingAdapters.setButtonStatePrimary(this.verifyButton, isValid);
        }
        if ((dirty & 0x190L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.verifyButton, verifyText, null);
        }
        // 0x180 holds no field bit, so the progress binding receives the model only on the first
        // pass or when the model is replaced, not on field changes.
        if ((dirty & 0x180L) != 0) {
            progressLayoutBinding.setViewModel(viewModel);
        }
        if ((dirty & 0x184L) != 0) {
            TextBindingAdapters.setMaxLength(this.mobileNumberField, cooldown);
        }
        if ((dirty & 0x188L) != 0) {
            TextBindingAdapters.setText(this.mobileNumberField, msisdn);
        }
        if ((dirty & 0x182L) != 0) {
            BindingAdapters.setHintText(this.mobileNumberField, msisdnHint);
        }
        if ((dirty & 0x181L) != 0) {
            BindingAdapters.setHtmlTextFormatted(this.titleText, termsAgreement, null);
        }
        if ((dirty & 0x1c0L) != 0) {
            BindingAdapters.setTextWithRequiredMark(this.resendText, resendLabel, null);
        }
        // Runs after this binding's own updates, so the progress layout works with the model
        // handed to it above within the same pass.
        executeBindingsOn(progressLayoutBinding);
    }

    /**
     * The nested progress binding is consulted too, so false means neither binding has anything
     * queued.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns rather than ORs: pending field bits are dropped, but 0x100 lies in every mask, so
     * the next pass re-reads everything anyway. The nested binding is reset as well before the
     * rebind is requested.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256;
        }
        this.progressLayoutBinding.invalidateAll();
        requestRebind();
    }

    /**
     * index is the slot given to updateRegistration() and picks bit 1 << index; index 3, for
     * example, sets 0x8 for the number input. Only property id 0, the whole-value change an
     * ObservableField reports, is handled; other ids and indexes above 6 return false and set
     * nothing. A true result lets the base class schedule the rebind.
     */
    @Override
    public final boolean onFieldChange(int index, Object field, int observableId) {
        boolean handled = true;
        switch (index) {
            case 0: {
                androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField) field;
                if (observableId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                break;
            }
            case 1: {
                androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField) field;
                if (observableId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                break;
            }
            case 2: {
                androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField) field;
                if (observableId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                break;
            }
            case 3: {
                androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField) field;
                if (observableId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                break;
            }
            case 4: {
                androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField) field;
                if (observableId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                } else {
                    handled = false;
                }
                break;
            }
            case 5: {
                androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField) field;
                if (observableId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                } else {
                    handled = false;
                }
                break;
            }
            case 6: {
                androidx.databinding.ObservableField observable = (androidx.databinding.ObservableField) field;
                if (observableId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                } else {
                    handled = false;
                }
                break;
            }
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        // The nested binding gets the same owner, so both observe with one lifecycle.
        super.setLifecycleOwner(owner);
        this.progressLayoutBinding.setLifecycleOwner(owner);
    }

    static {
        // Sized for the seven mapped slots; only slot 0 carries an include entry.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"progress_layout"}, new int[]{5}, new int[]{2131558869});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131363071, 6);
    }
}
