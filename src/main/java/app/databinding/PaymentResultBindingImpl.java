package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.binding.recycler.RecyclerBindingAdapters;
import app.payment.deeplink.PaymentViewModel;
import binding.ObservableList;
import binding.ObservableValue;
import com.airbnb.lottie.LottieAnimationView;
import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

/**
 * Completes HomeScreenBindingBase for fragment_payment_result, the result of a payment and the
 * details of a past transaction: the result's message as the title and the detail rows that
 * PaymentResultFragment puts in the view model's disposables (laid out by smartCashBinder), followed
 * as they change. The hidden receipt below it is SecretCodeResultBinding, bound to the same model.
 * The primary button is the result's "Mark as favourite" (favouriteStatusValue, shown when the
 * payment's answer offers it, showMarkAsFavourite), which asks the view model to mark it.
 * The secondary button shows the answer's actionButtonText, the action the fragment wires to it.
 */
public final class PaymentResultBindingImpl extends HomeScreenBindingBase {

    private static final IncludedLayouts INCLUDES = new IncludedLayouts(26);

    static {
        INCLUDES.setIncludes(0, new String[] {"receipt_template"}, new int[] {16}, new int[] {R.layout.receipt_template});
    }

    /** Bits: 1 successDto, 2 disposables, 4 a new view model, 8 a full rebind, 16 favouriteStatusValue. */
    private long mDirtyFlags = -1L;

    public PaymentResultBindingImpl(View root) {
        this(root, mapBindings(root, 26, INCLUDES, null));
    }

    private PaymentResultBindingImpl(View root, Object[] b) {
        super(null, root, (TypefacedButton) b[1], (TypefacedButton) b[2], (TypefacedButton) b[3], (CardView) b[4],
                (FrameLayout) b[5], (ComposeView) b[6], (ComposeView) b[7], (LottieAnimationView) b[8],
                (ConstraintLayout) b[9], (TypefacedButton) b[10], (AppCompatTextView) b[11], (AppCompatImageView) b[12],
                (AppCompatImageView) b[13], (AppCompatImageView) b[14], (LinearLayout) b[15], (SummaryContentBinding) b[16],
                (RecyclerView) b[17], (RelativeLayout) b[18], (TypefacedTextView) b[19], (AppCompatImageView) b[20],
                (CardView) b[21], (TypefacedTextView) b[22], (TypefacedTextView) b[23], (TypefacedTextView) b[24],
                (TypefacedTextView) b[25]);
        setContainedBinding(includedBinding);
        setRootTag(root);
        primaryButton.setOnClickListener(v -> {
            if (viewModel != null) viewModel.onMarkFavouriteClicked();
        });
        invalidateAll();
    }

    @Override
    public void setViewModel(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
        includedBinding.setViewModel(viewModel);
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setViewModel((PaymentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PaymentViewModel model = viewModel;
        if ((flags & 0xdL) != 0L) {
            ObservableValue success = model != null ? model.getSuccessDto() : null;
            updateRegistration(0, success);
            SuccessDto dto = success != null ? (SuccessDto) success.getValue() : null;
            BindingAdapters.setTextWithRequiredMark(titleText, dto != null ? dto.getMessage() : null, null);
            primaryButton.setVisibility(dto != null && dto.getShowMarkAsFavourite() ? View.VISIBLE : View.GONE);
            BindingAdapters.setTextWithRequiredMark(secondaryButton, dto != null ? dto.getActionButtonText() : null, null);
        }
        if ((flags & 0x1cL) != 0L) {
            ObservableValue status = model != null ? model.getFavouriteStatusValue() : null;
            updateRegistration(2, status);
            Object text = status != null ? status.getValue() : null;
            // The fragment may hand it a label (an ObservableField) rather than its text.
            if (text instanceof androidx.databinding.ObservableField) text = ((androidx.databinding.ObservableField) text).get();
            BindingAdapters.setTextWithRequiredMark(primaryButton, text, null);
        }
        if ((flags & 0xeL) != 0L) {
            ObservableList rows = model != null ? model.getDisposables() : null;
            updateRegistration(1, rows);
            if (model != null) {
                RecyclerBindingAdapters.bindItems(itemsRecycler, model.getSmartCashBinder(), rows);
            }
        }
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return includedBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : localFieldId == 1 ? 0x2L : 0x10L;
        }
        return true;
    }
}
