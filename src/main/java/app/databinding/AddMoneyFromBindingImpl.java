/*
 * Fills the add-money screen from AddMoneyFromViewModel and sends the screen's three user actions
 * back to it. Each observed field sits in a registration slot, and onFieldChange turns a change in
 * a slot into a dirty bit. executeBindings then reruns only the blocks whose masks hit that bit,
 * registering again the fields each block reads. The dial button, the internet-banking button and
 * pull-to-refresh reach onClick or onRefresh through a source id, and those handlers read the view
 * model when they fire. invalidateAll must run before the first pass so the listeners get
 * attached.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.binding.callbacks.RefreshCallback;
import app.binding.recycler.RecyclerBindingAdapters;
import app.resources4.HomeViewModel;
import binding.ObservableList;
import binding.ObservableValue;
import callback.ClickListener;
import callback.OnClickHandler;
import callback.RefreshHandler;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney.BankListForAddMoneyData;
import com.zalmevex.africa.selfcare.presentation.add_money.viewmodel.AddMoneyFromViewModel;
import com.zalmevex.africa.selfcare.views.RefreshErrorProgressBar;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import de.LiveDataHolder;

/**
 * Binds fragment_add_money_from: the bank chosen on the bank list (the view model's
 * selectedPosition), the user's accounts to pay into, and the bank's ways to pay: the dial button
 * (its USSD code) and internet banking. A tap on either hands the bank's code or page to the view
 * model and signals it (toastLiveData, navigationLiveData), which AddMoneyFromActionHandler answers.
 * Bits 0x1 to 0x80 follow observed slots 0 to 7, 0x100 is the view model and 0x200 a full rebind.
 */
public final class AddMoneyFromBindingImpl extends AddMoneyFromBinding implements OnClickHandler, RefreshHandler {

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x200.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener dialClickListener;
    public final ClickListener internetBankingClickListener;
    public final RefreshCallback refreshListener;

    public AddMoneyFromBindingImpl(View root) {
        this(root, mapBindings(root, 12, null, null));
    }

    private AddMoneyFromBindingImpl(View root, Object[] objs) {
        super(null, root, (TypefacedButton) objs[10], (TypefacedButton) objs[9], (TypefacedButton) objs[7],
                (RefreshErrorProgressBar) objs[11], (Guideline) objs[8], (AppCompatImageView) objs[1],
                (RecyclerView) objs[5], (TypefacedTextView) objs[2], (TypefacedTextView) objs[3],
                (TypefacedTextView) objs[4], (TypefacedTextView) objs[6]);
        ((ConstraintLayout) objs[0]).setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.progressBar.setTag(null);
        this.topGuideline.setTag(null);
        this.icon.setTag(null);
        this.list.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.notice.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // Source ids 1, 2 and 3 route the dial tap, the internet-banking tap and pull-to-refresh
        // back into this binding's onClick and onRefresh.
        this.dialClickListener = new ClickListener(this, 1);
        this.internetBankingClickListener = new ClickListener(this, 2);
        this.refreshListener = new RefreshCallback(this, 3);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) {
            setViewModel((AddMoneyFromViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(AddMoneyFromViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Every block's mask includes 0x100, so a new view model reruns all blocks and
            // registers all eight slots again.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that variable 23 changed, before the rebind is
        // queued.
        notifyPropertyChanged(23);
        requestRebind();
    }

    /** The chosen bank, or null while selectedPosition holds none. */
    private static BankListForAddMoneyData bankOf(AddMoneyFromViewModel viewModel) {
        // selectedPosition holds an Object, and anything other than a BankListForAddMoneyData,
        // null included, counts as no bank.
        Object selected = viewModel != null ? viewModel.getSelectedPosition().get() : null;
        return selected instanceof BankListForAddMoneyData ? (BankListForAddMoneyData) selected : null;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        AddMoneyFromViewModel viewModel = this.viewModel;
        BankListForAddMoneyData bank = bankOf(viewModel);
        // With no view model or no chosen bank, a tap does nothing.
        if (bank == null) {
            return;
        }
        // Each tap needs its own field on the bank: dial needs a USSD code and internet banking
        // needs a page. When that field is missing, the tap is dropped.
        if (sourceId == 1 && bank.getUSSDCode() != null) {
            viewModel.setBranchCode(bank.getUSSDCode());
            // The code is stored on the view model before toastLiveData fires, so it is already in
            // place when that signal's observers run.
            viewModel.getToastLiveData().setValue(bank.getUSSDCode());
        } else if (sourceId == 2 && bank.getNetBankingUrl() != null) {
            viewModel.setNubanNumber(bank.getNetBankingUrl());
            // Same order as the dial branch: the page is stored through setNubanNumber first, then
            // navigationLiveData fires.
            viewModel.getNavigationLiveData().setValue(bank.getNetBankingUrl());
        }
    }

    @Override
    public final void onRefresh() {
        AddMoneyFromViewModel viewModel = this.viewModel;
        // Pull-to-refresh reloads the accounts and is dropped when no view model is set.
        if (viewModel != null) {
            viewModel.loadAccounts();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddMoneyFromViewModel viewModel = this.viewModel;
        // 0x341 is the full rebind (0x200), the view model (0x100), slot 6 buttonLabel (0x40) and
        // slot 0 selectedPosition (0x1). A change in either observed field redraws the bank icon,
        // the subtitle, the footer and the dial button.
        if ((dirtyFlags & 0x341L) != 0) {
            ObservableValue selectedPosition = viewModel != null ? viewModel.getSelectedPosition() : null;
            ObservableValue buttonLabel = viewModel != null ? viewModel.getButtonLabel() : null;
            // Registering the current fields lets the observation follow a field swap on the view
            // model. After this, a change in slot n reaches onFieldChange.
            updateRegistration(0, selectedPosition);
            updateRegistration(6, buttonLabel);
            BankListForAddMoneyData bank = bankOf(viewModel);
            String bankName = bank != null ? bank.getBankName() : null;
            String code = bank != null ? bank.getUSSDCode() : null;
            BindingAdapters.loadImage(this.icon, bank != null ? bank.getImageUrl() : null);
            BindingAdapters.setTextWithRequiredMark(this.subtitle, bankName, null);
            // "You can transfer money directly from" the bank.
            BindingAdapters.setTextWithRequiredMark(this.footer, bankName != null ? HomeViewModel.resolveText(buttonLabel) + " " + bankName : null, null);
            // The dial button shows the dial label alone when there is no code. Otherwise a label
            // L and a code C show as "L C".
            String dial = viewModel != null ? viewModel.getDialCode() : null;
            BindingAdapters.setTextWithRequiredMark(this.primaryButton, code != null ? dial + " " + code : dial, null);
        }
        // 0x302 covers slot 1, the accounts list. The item binding from getBinding is passed along
        // but is not observed.
        if ((dirtyFlags & 0x302L) != 0) {
            ObservableList accounts = viewModel != null ? viewModel.getAccounts() : null;
            LiveDataHolder accountBinding = viewModel != null ? viewModel.getBinding() : null;
            updateRegistration(1, accounts);
            RecyclerBindingAdapters.bindItems(this.list, accountBinding, accounts);
        }
        // 0x30c covers slots 2 and 3, so a change in either the icon or the message redraws both.
        if ((dirtyFlags & 0x30cL) != 0) {
            ObservableValue errorIconRes = viewModel != null ? viewModel.getErrorIconRes() : null;
            ObservableValue errorMessage = viewModel != null ? viewModel.getErrorMessage() : null;
            updateRegistration(2, errorIconRes);
            updateRegistration(3, errorMessage);
            Object message = errorMessage != null ? errorMessage.get() : null;
            // an empty error message falls back to the default text
            if ("".equals(message)) {
                message = this.progressBar.getResources().getString(2132019229);
            }
            // safeUnbox turns a null icon into 0.
            BindingAdapters.showError(this.progressBar, message, safeUnbox(errorIconRes != null ? (Integer) errorIconRes.get() : null));
        }
        // 0x310 covers slot 4, footerLabel, whose text goes into the title view.
        if ((dirtyFlags & 0x310L) != 0) {
            ObservableValue footerLabel = viewModel != null ? viewModel.getFooterLabel() : null;
            updateRegistration(4, footerLabel);
            BindingAdapters.setTextWithRequiredMark(this.title, footerLabel != null ? footerLabel.get() : null, null);
        }
        // 0x320 covers slot 5, hintLabel, shown in the notice view.
        if ((dirtyFlags & 0x320L) != 0) {
            ObservableValue hintLabel = viewModel != null ? viewModel.getHintLabel() : null;
            updateRegistration(5, hintLabel);
            BindingAdapters.setTextWithRequiredMark(this.notice, hintLabel != null ? hintLabel.get() : null, null);
        }
        // 0x380 covers slot 7, errorLabel, which becomes the text of the internet-banking button.
        if ((dirtyFlags & 0x380L) != 0) {
            ObservableValue errorLabel = viewModel != null ? viewModel.getErrorLabel() : null;
            updateRegistration(7, errorLabel);
            BindingAdapters.setTextWithRequiredMark(this.secondaryButton, errorLabel != null ? errorLabel.get() : null, null);
        }
        // The listeners read this.viewModel when they fire, so they are attached once.
        if ((dirtyFlags & 0x200L) != 0) {
            // Only invalidateAll sets 0x200, so a new view model alone leaves these listeners in
            // place.
            BindingAdapters.setClickListenerThrottled(this.primaryButton, this.dialClickListener);
            BindingAdapters.setClickListenerThrottled(this.secondaryButton, this.internetBankingClickListener);
            this.progressBar.setRefreshListener(this.refreshListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only 0x200 is enough, because every block's mask includes it.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n marks bit 1 << n; only a change of the whole value (field id 0) counts.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 7) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
