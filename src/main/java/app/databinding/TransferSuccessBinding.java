/*
 * Binds a secret-code layout to a PaymentViewModel: the container's visibility, a message, the
 * code, its label and a copy text. Three observable values on the model are registered in slots 0
 * to 2, and their changes set dirty bits that executeBindings uses to refresh only the affected
 * views. A tap on the copy text reaches onClick, which stores the current code in secretCodeToCopy
 * and shows a message. After the constructor, every read or write of dirtyFlags takes the object's
 * lock.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.adapters.BindingAdapters;
import app.payment.deeplink.PaymentViewModel;
import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;
import callback.ClickHandler2;
import callback.ClickListener;
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class TransferSuccessBinding extends ViewDataBinding implements ClickHandler2 {
    public PaymentViewModel viewModel;
    public final TypefacedTextView copyCodeText;
    public final ConstraintLayout secretCodeContainer;
    public final TypefacedTextView secretCodeLabelText;
    public final TypefacedTextView secretCodeMessageText;
    public final TypefacedTextView secretCodeText;
    public long dirtyFlags;
    public final ClickListener clickListener;

    public TransferSuccessBinding(View component) {
        // The 3 matches the three registration slots, 0 to 2, used by updateRegistration in
        // executeBindings.
        super(3, component, (Object) null);
        // No includes and no id map, so every view is found by its binding tag, giving six slots
        // with slot 0 the root ConstraintLayout.
        Object[] objArr = mapBindings(component, 6, null, null);
        TypefacedTextView typefacedTextView = (TypefacedTextView) objArr[5];
        this.copyCodeText = typefacedTextView;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[2];
        this.secretCodeContainer = constraintLayout;
        TypefacedTextView typefacedTextView2 = (TypefacedTextView) objArr[3];
        this.secretCodeLabelText = typefacedTextView2;
        TypefacedTextView typefacedTextView3 = (TypefacedTextView) objArr[1];
        this.secretCodeMessageText = typefacedTextView3;
        TypefacedTextView typefacedTextView4 = (TypefacedTextView) objArr[4];
        this.secretCodeText = typefacedTextView4;
        // invalidateAll below replaces this with bit 16, so only the full-rebind bit is pending
        // after construction.
        this.dirtyFlags = -1;
        typefacedTextView.setTag((Object) null);
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        constraintLayout.setTag((Object) null);
        typefacedTextView2.setTag((Object) null);
        typefacedTextView3.setTag((Object) null);
        typefacedTextView4.setTag((Object) null);
        setRootTag(component);
        // Assigned before invalidateAll requests the first rebind, whose bit-16 branch attaches
        // this listener to copyCodeText.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int component, Object objectI) {
        if (23 != component) {
            return false;
        }
        setViewModel((PaymentViewModel) objectI);
        return true;
    }

    public final void setViewModel(PaymentViewModel aViewModel) {
        this.viewModel = aViewModel;
        synchronized (this) {
            // Bit 8 is in every mask in executeBindings except 16, so a new model refreshes all
            // texts and the visibility but does not re-attach the click listener.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onClick(int component, View componentKInternal) {
        PaymentViewModel testedType = this.viewModel;
        if (testedType != null) {
            SuccessDto successDto = (SuccessDto) testedType.successDto.value;
            String secretCode = null;
            if (successDto != null) {
                secretCode = successDto.getSecretCode();
            }
            testedType.secretCodeToCopy.setValue(secretCode);
            Object msg = ((ObservableValue) testedType.paycodeCopiedMessage.getValue()).value;
            // falls back to a fixed string resource when no message is set
            testedType.showMessage(msg == null ? Integer.valueOf(2132019227) : msg);
        }
    }

    @Override
    public final void executeBindings() {
        long j = 0;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentViewModel model = this.viewModel;
        Object copyLabel = null;
        String secretCodeMessage = null;
        String secretCode = null;
        Object secretLabel = null;
        boolean secretCodeAvailable = false;
        // flag bits: 1 success data, 2 copy label, 4 secret code label, 8 view model, 16 full rebind
        if ((31 & flags) != j) {
            // Mask 25 is bits 16, 8 and 1: a full rebind, a new model or a successDto change
            // rereads code and message. For example, flags 8 gives 8 & 25 = 8, so this branch
            // runs.
            if ((flags & 25) != j) {
                ObservableValue successField = model != null ? model.successDto : null;
                // Re-registers slot 0 on the current successDto field, or on null when there is no
                // model, so later changes to that field reach onFieldChange with id 0.
                updateRegistration(0, successField);
                SuccessDto successDto = successField != null ? (SuccessDto) successField.value : null;
                if (successDto != null) {
                    secretCode = successDto.getSecretCode();
                    secretCodeMessage = successDto.getSecretCodeMessage();
                } else {
                    secretCode = null;
                    secretCodeMessage = secretCode;
                }
            }
            // Mask 26 (16, 8, 2) rereads the copy label through slot 1, and mask 28 below (16, 8,
            // 4) does the same for the secret-code label through slot 2.
            if ((flags & 26) != j) {
                ObservableValue copyLabelField = model != null ? (ObservableValue) model.copyPaycodeLabel.getValue() : null;
                updateRegistration(1, copyLabelField);
                if (copyLabelField != null) {
                    copyLabel = copyLabelField.value;
                }
            }
            if ((flags & 28) != j) {
                ObservableValue secretLabelField = model != null ? (ObservableValue) model.secretCodeLabel.getValue() : null;
                updateRegistration(2, secretLabelField);
                if (secretLabelField != null) {
                    secretLabel = secretLabelField.value;
                }
            }
            // Mask 24 has no observable bit, so availability is recomputed only on a full rebind
            // or a new model; without a model it stays false.
            if ((flags & 24) != j && model != null) {
                secretCodeAvailable = model.isSecretCodeAvailable();
            }
        } else {
            secretLabel = null;
            secretCodeMessage = null;
            secretCode = null;
            copyLabel = null;
        }
        // Only a full rebind attaches the listener; onClick reads this.viewModel at tap time, so a
        // model change needs no re-attach.
        if ((flags & 16) != j) {
            BindingAdapters.setClickListenerThrottled(this.copyCodeText, this.clickListener);
        }
        if ((flags & 25) != j) {
            BindingAdapters.setTextWithRequiredMark(this.secretCodeMessageText, secretCode, null);
            BindingAdapters.setTextWithRequiredMark(this.secretCodeMessageText, secretCodeMessage, null);
            BindingAdapters.setTextWithRequiredMark(this.secretCodeText, secretCode, null);
        }
        if ((flags & 26) != j) {
            BindingAdapters.setTextWithRequiredMark(this.copyCodeText, copyLabel, null);
        }
        if ((flags & 24) != j) {
            BindingAdapters.setVisibleOrGone(this.secretCodeContainer, secretCodeAvailable);
        }
        if ((flags & 28) != j) {
            BindingAdapters.setTextWithRequiredMark(this.secretCodeLabelText, secretLabel, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            z = false;
            if (this.dirtyFlags != 0) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 16 and drops other pending bits, which is enough because 16 is part of
            // every mask in executeBindings.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 map to bits 1, 2 and 4; only field id 0 counts, and any other slot or
        // field id returns false without marking anything.
        if (localFieldId == 0) {
            ObservableValue field = (ObservableValue) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        } else if (localFieldId == 1) {
            ObservableValue field2 = (ObservableValue) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        } else if (localFieldId != 2) {
            return false;
        } else {
            ObservableValue field3 = (ObservableValue) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }
}
