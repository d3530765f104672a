/*
 * Drives a wallet details screen from one view model. A full refresh or a new model builds
 * per-section spec objects and passes them, together with the model, into five included section
 * bindings and the progress layout. Two observed values, continueEnabled and the continue text,
 * update only the confirm button. Each included binding is linked back to this one when present,
 * gets the lifecycle owner, is invalidated with this binding and is flushed at the end of every
 * pass. A tap on the confirm button runs onClick(), which may set the flow type before calling
 * createWallet().
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import app.binding.adapters.BindingAdapters;
import callback.ClickListener;
import callback.OnClickHandler;
import app.wellanor.ScFieldSpec;
import app.wellanor.SourceFieldSpec;
import app.wellanor.WalletFlowSpec;
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.BVNWalletFlowType;
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCIdDetailsViewModel;
import com.zalmevex.africa.selfcare.views.TypefacedButton;

/**
 * Binds the ID details screen: a confirm button, five included wallet layouts and a progress
 * layout. Dirty bits 0x1–0x40 come from onFieldChange() for indexes 0–6, 0x80 from setViewModel and 0x100 from
 * invalidateAll(). 0x100 is in every mask that executeBindings() tests.
 */
public final class SCIdDetailsFragmentBinding extends SCIdDetailsBinding implements OnClickHandler {
    /**
     * There are nine binding slots. Slot 0, the root, includes progress_layout at index 8. Slot 2
     * includes the five wallet layouts at indexes 3–7, in the order listed.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    public long dirtyFlags = -1L;
    /**
     * Declared in this class, so this class links, forwards to, invalidates and flushes it itself,
     * alongside the five inherited sections.
     */
    public final BaseViewModelBinding progressLayout;
    public final ClickListener callback;

    static {
        includes.setIncludes(0,
                new String[] {"progress_layout"},
                new int[] {8},
                new int[] {com.zalmevex.africa.selfcare.R.layout.progress_layout});
        includes.setIncludes(2,
                new String[] {"layout_wallet_header", "layout_wallet_input_spinner", "layout_wallet_input_text", "layout_wallet_create_default", "layout_wallet_card"},
                new int[] {3, 4, 5, 6, 7},
                new int[] {com.zalmevex.africa.selfcare.R.layout.layout_wallet_header, com.zalmevex.africa.selfcare.R.layout.layout_wallet_input_spinner, com.zalmevex.africa.selfcare.R.layout.layout_wallet_input_text, com.zalmevex.africa.selfcare.R.layout.layout_wallet_create_default, com.zalmevex.africa.selfcare.R.layout.layout_wallet_card});
    }

    public SCIdDetailsFragmentBinding(final View bindings) {
        this(bindings, androidx.databinding.ViewDataBinding.mapBindings(bindings, 9, includes, null));
    }

    private SCIdDetailsFragmentBinding(final View bindings, Object[] filteredBindings) {
        // Indexes 3–7 are the five included wallet bindings and index 1 is the confirm button. The
        // superclass receives them in the order 6, 3, 5, 1, 4, 7.
        super(null, bindings, (PlanItemBinding)filteredBindings[6],
                (BvnNinValidationBinding2)filteredBindings[3],
                (ScBvnNinValidationBinding)filteredBindings[5],
                (TypefacedButton)filteredBindings[1],
                (SpinnerFormBinding)filteredBindings[4],
                (ActionCardBinding2)filteredBindings[7]);
        // Setting containingBinding routes a rebind requested by a child to this parent, which
        // then flushes the child through executeBindingsOn(). Each null check guards a slot that
        // holds no binding.
        if (this.firstSection != null) {
            this.firstSection.containingBinding = this;
        }
        if (this.secondSection != null) {
            this.secondSection.containingBinding = this;
        }
        if (this.thirdSection != null) {
            this.thirdSection.containingBinding = this;
        }
        this.confirmButton.setTag((Object)null);
        if (this.firstTextGroup != null) {
            this.firstTextGroup.containingBinding = this;
        }
        if (this.secondTextGroup != null) {
            this.secondTextGroup.containingBinding = this;
        }
        ((ConstraintLayout)filteredBindings[0]).setTag((Object)null);
        // Read from slot 8, the progress_layout include under the root.
        this.progressLayout = (BaseViewModelBinding)filteredBindings[8];
        if (this.progressLayout != null) {
            this.progressLayout.containingBinding = this;
        }
        ((ConstraintLayout)filteredBindings[2]).setTag((Object)null);
        this.setRootTag(bindings);
        // Assigned before invalidateAll() because the 0x100 pass of executeBindings() hands this callback to the confirm
        // button. onClick ignores the id, so id 1 carries no meaning of its own.
        this.callback = new ClickListener(this, 1);
        // Replaces the initial -1 with 0x100 alone. That bit is in every mask in executeBindings(), so the first
        // pass still binds everything.
        this.invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to each included binding so their observed values follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.secondSection.setLifecycleOwner(lifecycleOwner);
        this.firstTextGroup.setLifecycleOwner(lifecycleOwner);
        this.thirdSection.setLifecycleOwner(lifecycleOwner);
        this.firstSection.setLifecycleOwner(lifecycleOwner);
        this.secondTextGroup.setLifecycleOwner(lifecycleOwner);
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Any other id leaves the model unchanged and returns false.
        if (23 == variableId) {
            this.setViewModel((SCIdDetailsViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(final SCIdDetailsViewModel viewModel) {
        // The model is stored before the bit is set, so the pass that requestRebind() starts reads
        // this model.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x80 reruns every block in executeBindings() that depends on the model. It skips the
            // 0x100-only block, so the click listener and icon are not reapplied.
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(23);
        this.requestRebind();
    }

    @Override
    public final void onClick(final int n, final View view) {
        // Example: if isCreateFlow() holds FALSE, only createWallet() runs. If it holds TRUE or
        // null, the flow type is set to CREATE_T2 first and then createWallet() runs. With no
        // model set, the tap is ignored.
        final SCIdDetailsViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            final Object b = viewModel.isCreateFlow().get();
            if (b != null && !b.equals(Boolean.TRUE)) {
                viewModel.createWallet();
            }
            else {
                viewModel.setBvnFlowType(BVNWalletFlowType.CREATE_T2);
                viewModel.createWallet();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a field change during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each local below gets a value on every branch, and each is pushed to a view only under
        // the same mask that computed it. The null or false defaults of a skipped branch therefore
        // never reach a view.
        final SCIdDetailsViewModel viewModel2 = this.mViewModel;
        WalletFlowSpec walletFlowSpec;
        ScFieldSpec scFieldSpec;
        SourceFieldSpec sourceFieldSpec;
        SCIdDetailsViewModel viewModel;
        Object text;
        boolean booleanValue;
        SCIdDetailsViewModel secondSectionModel;
        // Example: continueEnabled changes, giving 0x8. Masks 0x1C8 and 0x188 pass, while 0x180
        // and 0x1C0 do not, so only the button's enabled state is updated and the sections keep
        // their specs.
        if ((0x1C8L & dirtyFlags) != 0x0L) {
            // The specs are built fresh on each model change or full refresh. A null model leaves
            // all of them null, so every section is cleared.
            if ((dirtyFlags & 0x180L) != 0x0L && viewModel2 != null) {
                walletFlowSpec = new WalletFlowSpec(viewModel2, 2);
                scFieldSpec = new ScFieldSpec(viewModel2, 3);
                sourceFieldSpec = new SourceFieldSpec(viewModel2, 2);
                viewModel = viewModel2;
                secondSectionModel = viewModel;
            }
            else {
                walletFlowSpec = null;
                viewModel = null;
                sourceFieldSpec = null;
                scFieldSpec = null;
                secondSectionModel = null;
            }
            if ((dirtyFlags & 0x188L) != 0x0L) {
                ObservableBoolean continueEnabled;
                if (viewModel2 != null) {
                    continueEnabled = viewModel2.getContinueEnabled();
                }
                else {
                    continueEnabled = null;
                }
                // Index 3 pairs with case 3 in onFieldChange(), which sets 0x8, so a change to continueEnabled
                // reruns only the 0x188 block.
                this.updateRegistration(3, continueEnabled);
                // A missing holder gives false, so the button is disabled when no model is set.
                if (continueEnabled != null) {
                    booleanValue = continueEnabled.get();
                }
                else {
                    booleanValue = false;
                }
            }
            else {
                booleanValue = false;
            }
            if ((dirtyFlags & 0x1C0L) != 0x0L) {
                androidx.databinding.ObservableField buttonText;
                if (viewModel2 != null) {
                    buttonText = viewModel2.continueText();
                }
                else {
                    buttonText = null;
                }
                // Index 6 pairs with case 6 in onFieldChange(), which sets 0x40, so a new button text reruns
                // only the text block.
                this.updateRegistration(6, buttonText);
                if (buttonText != null) {
                    text = buttonText.get();
                }
                else {
                    text = null;
                }
            }
            else {
                text = null;
            }
        }
        else {
            walletFlowSpec = null;
            secondSectionModel = null;
            text = null;
            booleanValue = false;
            viewModel = null;
            sourceFieldSpec = null;
            scFieldSpec = null;
        }
        // With a null model, all six children receive null here, progressLayout included.
        if ((0x180L & dirtyFlags) != 0x0L) {
            this.firstSection.setViewModel(secondSectionModel);
            this.secondSection.setHandler(viewModel);
            this.thirdSection.setUiState(scFieldSpec);
            this.firstTextGroup.setItem(sourceFieldSpec);
            this.secondTextGroup.setItem(walletFlowSpec);
            this.progressLayout.setViewModel(viewModel2);
        }
        if ((0x188L & dirtyFlags) != 0x0L) {
            this.confirmButton.setEnabled(booleanValue);
        }
        // 0x100 is set only by invalidateAll() or the initial -1. These bindings are applied on a full
        // refresh, never on a model change alone.
        if ((0x100L & dirtyFlags) != 0x0L) {
            BindingAdapters.setClickListenerThrottled(this.confirmButton, this.callback);
            this.secondTextGroup.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), 2131230923));
            this.secondTextGroup.setIconRes(androidx.databinding.ViewDataBinding.getColorFromResource(this.getRoot(), 2131100812));
        }
        if ((dirtyFlags & 0x1C0L) != 0x0L) {
            // Null text, when no model or holder is present, still goes to the adapter.
            BindingAdapters.setTextWithRequiredMark(this.confirmButton, text, null);
        }
        // The children are flushed on every pass, even when none of this binding's own bits were
        // set, so work queued in a child is applied now.
        executeBindingsOn(this.secondSection);
        executeBindingsOn(this.firstTextGroup);
        executeBindingsOn(this.thirdSection);
        executeBindingsOn(this.firstSection);
        executeBindingsOn(this.secondTextGroup);
        executeBindingsOn(this.progressLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Short-circuits: this binding's own bits are checked first, then each child in turn,
        // stopping at the first one with pending work.
        return this.secondSection.hasPendingBindings() || this.firstTextGroup.hasPendingBindings() || this.thirdSection.hasPendingBindings() || this.firstSection.hasPendingBindings() || this.secondTextGroup.hasPendingBindings() || this.progressLayout.hasPendingBindings();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            case 0: {
                // Index k sets bit 1<<k; for example, index 6 sets 0x40. A change id other than 0
                // returns false, so the base class schedules no rebind.
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                return false;
            }
            case 2: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        return true;
                    }
                }
                return false;
            }
            case 3: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                        return true;
                    }
                }
                return false;
            }
            case 4: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                        return true;
                    }
                }
                return false;
            }
            case 5: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                        return true;
                    }
                }
                return false;
            }
            case 6: {
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                        return true;
                    }
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites pending bits with 0x100 alone. Nothing pending is lost, because
            // every mask holds 0x100. The children are invalidated before the rebind request so
            // their next flush redoes all of their bindings.
            this.dirtyFlags = 256L;
        }
        this.secondSection.invalidateAll();
        this.firstTextGroup.invalidateAll();
        this.thirdSection.invalidateAll();
        this.firstSection.invalidateAll();
        this.secondTextGroup.invalidateAll();
        this.progressLayout.invalidateAll();
        this.requestRebind();
    }
}
