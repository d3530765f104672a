/*
 * Binds a payment view model to a receipt screen built on a base summary binding. Text views show
 * the thank-you line, social links, website, address, complaint texts, customer name and secret
 * code details, and a list shows the view model's items. Each observable sits in one of fourteen
 * registration slots. onFieldChange turns a change in slot n into dirty bit 1<<n, and
 * executeBindings snapshots the bits, re-reads and re-registers only the observables whose masks
 * match, then writes the affected views. setViewModel adds 0x4000 and invalidateAll sets 0x8000,
 * and these bits sit in the masks of every read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.binding.recycler.RecyclerBindingAdapters;
import app.payment.deeplink.PaymentViewModel;
import androidx.databinding.ViewDataBinding;
import binding.ObservableList;
import binding.ObservableValue;
import de.LiveDataHolder;
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

public final class SecretCodeResultBinding extends SummaryContentBinding {
  public static final SparseIntArray viewIdIndices = new SparseIntArray();

  /**
   * Bit 1<<n marks a change in slot n, for n from 0 to 13. Bit 0x4000 marks a new view model and
   * 0x8000 a full invalidation. Every read or write of this field takes the instance lock.
   */
  public long dirtyFlags;

  // The names the bindings below write to, each one of the base's views.
  private PaymentViewModel mViewModel;
  private final RecyclerView equivalentAmount;
  private final AppCompatTextView summaryRows;
  private final View actionLabel;
  /**
   * Not final because it is assigned in the delegating constructor, and Java does not let a
   * constructor that calls this(...) set a blank final field.
   */
  private AppCompatTextView requestLabel;
  private final AppCompatTextView amountSummaryLabel, confirmButton, promoLabel, promoMessage, downloadsTitle,
      downloadsSubtitle, appStoresLabel, appleButton, googleButton, brandLogo, walletLabel, socialTitle, optionButton;

  static {
    viewIdIndices.put(2131362926, 18);
    viewIdIndices.put(2131363071, 19);
    viewIdIndices.put(2131363218, 20);
    viewIdIndices.put(2131362067, 21);
  }

  /**
   * Runs the base constructor with the views in its own order, then copies the base's views into
   * the fields above.
   */
  public SecretCodeResultBinding(Object bindingComponent, View root,
      ConstraintLayout beforeSummaryPanel, ConstraintLayout afterSummaryPanel,
      RecyclerView summaryRows, TypefacedTextView amountSummaryLabel,
      TypefacedTextView equivalentAmount, TypefacedTextView confirmationPanel,
      AppCompatTextView confirmButton, AppCompatTextView promoLabel,
      AppCompatTextView promoMessage, AppCompatTextView downloadsTitle,
      TypefacedTextView downloadsSubtitle, AppCompatTextView appStoresLabel,
      TypefacedTextView appleButton, AppCompatTextView googleButton, AppCompatTextView brandLogo,
      AppCompatTextView walletLabel, AppCompatTextView socialTitle, AppCompatTextView optionButton) {
    super(bindingComponent, root, beforeSummaryPanel, afterSummaryPanel, summaryRows, amountSummaryLabel, equivalentAmount, confirmationPanel, confirmButton, promoLabel, promoMessage, downloadsTitle, downloadsSubtitle, appStoresLabel, appleButton, googleButton, brandLogo, walletLabel, socialTitle, optionButton);
    // These reads happen after super returns, so they see whatever the base constructor stored in
    // those fields.
    this.equivalentAmount = itemList;
    this.summaryRows = subtitleText;
    this.actionLabel = amountText;
    this.amountSummaryLabel = titleText;
    this.confirmButton = labelOne;
    this.promoLabel = labelTwo;
    this.promoMessage = labelThree;
    this.downloadsTitle = labelFour;
    this.downloadsSubtitle = noteText;
    this.appStoresLabel = footerText;
    this.appleButton = statusText;
    this.googleButton = actionText;
    this.brandLogo = detailOne;
    this.walletLabel = detailTwo;
    this.socialTitle = detailThree;
    this.optionButton = detailFour;
  }

  /** The receipt laid out by receipt_template: binding_N is the base's N-th view, binding_19 the thank-you line. */
  public SecretCodeResultBinding(View root) {
    // Twenty slots are mapped. Slots 1 to 18 go to the constructor in order, and slot 19 becomes
    // requestLabel.
    this(root, mapBindings(root, 20, null, null));
  }

  private SecretCodeResultBinding(View root, Object[] b) {
    // Each cast must match the view found at that slot, or construction fails with a
    // ClassCastException.
    this(null, root, (ConstraintLayout) b[1], (ConstraintLayout) b[2], (RecyclerView) b[3], (TypefacedTextView) b[4],
        (TypefacedTextView) b[5], (TypefacedTextView) b[6], (AppCompatTextView) b[7], (AppCompatTextView) b[8],
        (AppCompatTextView) b[9], (AppCompatTextView) b[10], (TypefacedTextView) b[11], (AppCompatTextView) b[12],
        (TypefacedTextView) b[13], (AppCompatTextView) b[14], (AppCompatTextView) b[15], (AppCompatTextView) b[16],
        (AppCompatTextView) b[17], (AppCompatTextView) b[18]);
    requestLabel = (AppCompatTextView) b[19];
    // Stores this binding on the root view so it can be looked up from that view.
    setRootTag(root);
    // Called last, after requestLabel is assigned, so the full pass it schedules can write to
    // every view field.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // The bits are copied and cleared under the lock. A change arriving mid-pass then sets new
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // With no view model, every holder below is null. Each slot is then unregistered, and each
    // view gets null text, false visibility or null list inputs.
    PaymentViewModel viewModel = mViewModel;
    boolean viewModelIsSecretCodeAvailable = false;
    boolean viewModelIsFormVisible = false;
    Object viewModelSecretCodeLabel = null;
    Object viewModelOurAddress = null;
    Object viewModelReceiptThankYou = null;
    Object viewModelReceiptFacebookUrl = null;
    Object viewModelReceiptTwitterUrl = null;
    Object viewModelReceiptInstagramUrl = null;
    Object viewModelOurAddressHeader = null;
    Object viewModelReceiptWebsite = null;
    Object viewModelReceiptComplaintText = null;
    Object viewModelReceiptComplaintHeader = null;
    String viewModelHelloText = null;
    String viewModelSecretCode = null;
    String viewModelMessage = null;
    String viewModelSecretCodeMessage = null;
    String viewModelCustomerName = null;
    LiveDataHolder viewModelSmartCashBinderAlt = null;
    ObservableList viewModelDisposables = null;

    // Mask 0xffff covers all sixteen bits. Each block below then checks its own mask, which is its
    // slot bit plus 0xc000 (view model or invalidate).
    if ((dirtyFlags & 0xffffL) != 0L) {
        if ((dirtyFlags & 0xc001L) != 0L) {
            ObservableBoolean isFormVisible = viewModel != null ? viewModel.isFormVisible() : null;
            updateRegistration(0, isFormVisible);
            if (isFormVisible != null) {
                viewModelIsFormVisible = isFormVisible.get();
            }
        }
        if ((dirtyFlags & 0xc002L) != 0L) {
            // The view model's getter returns a holder whose current value is itself an
            // ObservableValue, and only that inner observable is registered. Swapping what the
            // outer holder contains is therefore picked up only after setViewModel or
            // invalidateAll. The other receipt, address and label reads below follow the same
            // pattern.
            ObservableValue receiptThankYou = viewModel != null ? (ObservableValue) viewModel.getReceiptThankYou().getValue() : null;
            updateRegistration(1, receiptThankYou);
            if (receiptThankYou != null) {
                viewModelReceiptThankYou = receiptThankYou.getValue();
            }
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            ObservableValue receiptFacebookUrl = viewModel != null ? (ObservableValue) viewModel.getReceiptFacebookUrl().getValue() : null;
            updateRegistration(2, receiptFacebookUrl);
            if (receiptFacebookUrl != null) {
                viewModelReceiptFacebookUrl = receiptFacebookUrl.getValue();
            }
        }
        if ((dirtyFlags & 0xc008L) != 0L) {
            ObservableValue receiptTwitterUrl = viewModel != null ? (ObservableValue) viewModel.getReceiptTwitterUrl().getValue() : null;
            updateRegistration(3, receiptTwitterUrl);
            if (receiptTwitterUrl != null) {
                viewModelReceiptTwitterUrl = receiptTwitterUrl.getValue();
            }
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            ObservableValue receiptInstagramUrl = viewModel != null ? (ObservableValue) viewModel.getReceiptInstagramUrl().getValue() : null;
            updateRegistration(4, receiptInstagramUrl);
            if (receiptInstagramUrl != null) {
                viewModelReceiptInstagramUrl = receiptInstagramUrl.getValue();
            }
        }
        if ((dirtyFlags & 0xc020L) != 0L) {
            ObservableValue ourAddressHeader = viewModel != null ? (ObservableValue) viewModel.getOurAddressHeader().getValue() : null;
            updateRegistration(5, ourAddressHeader);
            if (ourAddressHeader != null) {
                viewModelOurAddressHeader = ourAddressHeader.getValue();
            }
        }
        // Only the disposables list is registered. smartCashBinderAlt is re-read alongside it, but
        // a change in it alone does not set bit 0x800.
        if ((dirtyFlags & 0xc800L) != 0L) {
            if (viewModel != null) {
                viewModelSmartCashBinderAlt = viewModel.getSmartCashBinderAlt();
                viewModelDisposables = viewModel.getDisposables();
            }
            updateRegistration(11, viewModelDisposables);
        }
        if ((dirtyFlags & 0xc040L) != 0L) {
            // Example: a website change sets 0x40. Then 0x40 & 0xffff passes, only the 0xc040 read
            // runs here, and only summaryRows is written in the write phase.
            ObservableValue receiptWebsite = viewModel != null ? (ObservableValue) viewModel.getReceiptWebsite().getValue() : null;
            updateRegistration(6, receiptWebsite);
            if (receiptWebsite != null) {
                viewModelReceiptWebsite = receiptWebsite.getValue();
            }
        }
        if ((dirtyFlags & 0xc080L) != 0L) {
            ObservableValue receiptComplaintText = viewModel != null ? (ObservableValue) viewModel.getReceiptComplaintText().getValue() : null;
            updateRegistration(7, receiptComplaintText);
            if (receiptComplaintText != null) {
                viewModelReceiptComplaintText = receiptComplaintText.getValue();
            }
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            ObservableValue receiptComplaintHeader = viewModel != null ? (ObservableValue) viewModel.getReceiptComplaintHeader().getValue() : null;
            updateRegistration(8, receiptComplaintHeader);
            if (receiptComplaintHeader != null) {
                viewModelReceiptComplaintHeader = receiptComplaintHeader.getValue();
            }
        }
        // Hello text and secret code availability are not registered, so they refresh only when
        // the view model is set or everything is invalidated.
        if ((dirtyFlags & 0xc000L) != 0L && viewModel != null) {
            viewModelHelloText = String.valueOf(((ObservableValue) viewModel.getHelloText().getValue()).getValue());
            viewModelIsSecretCodeAvailable = viewModel.isSecretCodeAvailable();
        }
        if ((dirtyFlags & 0xc200L) != 0L) {
            // The success holder's value supplies the secret code, the message and the secret code
            // message in one read. A null holder or a null value leaves all three null.
            ObservableValue successDto = viewModel != null ? viewModel.getSuccessDto() : null;
            updateRegistration(9, successDto);
            SuccessDto viewModelSuccessDto = successDto != null ? (SuccessDto) successDto.getValue() : null;
            if (viewModelSuccessDto != null) {
                viewModelSecretCode = viewModelSuccessDto.getSecretCode();
                viewModelMessage = viewModelSuccessDto.getMessage();
                viewModelSecretCodeMessage = viewModelSuccessDto.getSecretCodeMessage();
            }
        }
        if ((dirtyFlags & 0xc400L) != 0L) {
            // The customer name's value is cast to String, so it must hold a String or null.
            ObservableValue customerName = viewModel != null ? viewModel.getCustomerName() : null;
            updateRegistration(10, customerName);
            if (customerName != null) {
                viewModelCustomerName = (String) customerName.getValue();
            }
        }
        if ((dirtyFlags & 0xd000L) != 0L) {
            ObservableValue ourAddress = viewModel != null ? (ObservableValue) viewModel.getOurAddress().getValue() : null;
            updateRegistration(12, ourAddress);
            if (ourAddress != null) {
                viewModelOurAddress = ourAddress.getValue();
            }
        }
        if ((dirtyFlags & 0xe000L) != 0L) {
            ObservableValue secretCodeLabel = viewModel != null ? (ObservableValue) viewModel.getSecretCodeLabel().getValue() : null;
            updateRegistration(13, secretCodeLabel);
            if (secretCodeLabel != null) {
                viewModelSecretCodeLabel = secretCodeLabel.getValue();
            }
        }
    }
    // Write phase. Each view is touched only when its mask matches, so a change in one slot
    // rewrites only the views that slot feeds.
    if ((dirtyFlags & 0xc000L) != 0L) {
        BindingAdapters.setVisibleOrGone(actionLabel, viewModelIsSecretCodeAvailable);
        BindingAdapters.setTextWithRequiredMark(amountSummaryLabel, viewModelHelloText, null);
    }
    if ((dirtyFlags & 0xc001L) != 0L) {
        BindingAdapters.setVisibleOrGone(this.equivalentAmount, viewModelIsFormVisible);
    }
    if ((dirtyFlags & 0xc800L) != 0L) {
        // The same RecyclerView whose visibility is set just above also receives the item list.
        RecyclerBindingAdapters.bindItems(this.equivalentAmount, viewModelSmartCashBinderAlt, viewModelDisposables);
    }
    // Only invalidateAll sets 0x8000, so a new view model alone does not reapply the divider
    // colour.
    if ((dirtyFlags & 0x8000L) != 0L) {
        RecyclerView list = this.equivalentAmount;
        // The colour is looked up through the list view itself and then applied as the list's
        // divider colour.
        BindingAdapters.setDividerColor(list, ViewDataBinding.getColorFromResource(2131099882, list));
    }
    if ((dirtyFlags & 0xe000L) != 0L) {
        BindingAdapters.setTextWithRequiredMark(confirmButton, viewModelSecretCodeLabel, null);
    }
    if ((dirtyFlags & 0xc200L) != 0L) {
        // All five writes use the three strings from the single success holder read above.
        BindingAdapters.setTextOrHide(downloadsSubtitle, viewModelSecretCode);
        BindingAdapters.setTextWithRequiredMark(downloadsSubtitle, viewModelSecretCodeMessage, null);
        BindingAdapters.setTextWithRequiredMark(downloadsTitle, viewModelSecretCode, null);
        BindingAdapters.setTextOrHide(promoMessage, viewModelMessage);
        BindingAdapters.setTextWithRequiredMark(promoMessage, viewModelMessage, null);
    }
    if ((dirtyFlags & 0xd000L) != 0L) {
        BindingAdapters.setTextWithRequiredMark(brandLogo, viewModelOurAddress, null);
    }
    if ((dirtyFlags & 0xc080L) != 0L) {
        BindingAdapters.setTextWithRequiredMark(walletLabel, viewModelReceiptComplaintText, null);
    }
    if ((dirtyFlags & 0xc100L) != 0L) {
        BindingAdapters.setTextWithRequiredMark(appStoresLabel, viewModelReceiptComplaintHeader, null);
    }
    if ((dirtyFlags & 0xc004L) != 0L) {
        BindingAdapters.setTextWithRequiredMark(appleButton, viewModelReceiptFacebookUrl, null);
    }
    if ((dirtyFlags & 0xc010L) != 0L) {
        BindingAdapters.setTextWithRequiredMark(googleButton, viewModelReceiptInstagramUrl, null);
    }
    if ((dirtyFlags & 0xc400L) != 0L) {
        BindingAdapters.setTextWithRequiredMark(optionButton, viewModelCustomerName, null);
    }
    if ((dirtyFlags & 0xc020L) != 0L) {
        BindingAdapters.setTextWithRequiredMark(promoLabel, viewModelOurAddressHeader, null);
    }
    if ((dirtyFlags & 0xc002L) != 0L) {
        BindingAdapters.setTextWithRequiredMark(requestLabel, viewModelReceiptThankYou, null);
    }
    if ((dirtyFlags & 0xc008L) != 0L) {
        BindingAdapters.setTextWithRequiredMark(socialTitle, viewModelReceiptTwitterUrl, null);
    }
    if ((dirtyFlags & 0xc040L) != 0L) {
        BindingAdapters.setTextWithRequiredMark(summaryRows, viewModelReceiptWebsite, null);
    }
  }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing is enough here. Bit 0x8000 is in every mask, so the next
            // pass re-reads every slot and also reapplies the divider colour.
            dirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        if (23 == variableId) {
            setViewModel((PaymentViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(PaymentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4000 reaches every block except the divider colour, so all slots re-register
            // against the new model's observables on the next pass.
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes registration slots 0 to 13 to their handlers. Any other slot returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsFormVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelReceiptThankYou((ObservableValue) object, fieldId);
            case 2 :
                return onChangeViewModelReceiptFacebookUrl((ObservableValue) object, fieldId);
            case 3 :
                return onChangeViewModelReceiptTwitterUrl((ObservableValue) object, fieldId);
            case 4 :
                return onChangeViewModelReceiptInstagramUrl((ObservableValue) object, fieldId);
            case 5 :
                return onChangeViewModelOurAddressHeader((ObservableValue) object, fieldId);
            case 6 :
                return onChangeViewModelReceiptWebsite((ObservableValue) object, fieldId);
            case 7 :
                return onChangeViewModelReceiptComplaintText((ObservableValue) object, fieldId);
            case 8 :
                return onChangeViewModelReceiptComplaintHeader((ObservableValue) object, fieldId);
            case 9 :
                return onChangeViewModelSuccessDto((ObservableValue) object, fieldId);
            case 10 :
                return onChangeViewModelCustomerName((ObservableValue) object, fieldId);
            case 11 :
                return onChangeViewModelDisposables((ObservableList) object, fieldId);
            case 12 :
                return onChangeViewModelOurAddress((ObservableValue) object, fieldId);
            case 13 :
                return onChangeViewModelSecretCodeLabel((ObservableValue) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1. Only a whole-object change (field id 0) marks the bit, as in every handler
     * below. The next pass then rewrites just the list's visibility.
     */
    private boolean onChangeViewModelIsFormVisible(ObservableBoolean ViewModelIsFormVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 1, bit 0x2: the next pass re-reads the thank-you value and rewrites requestLabel.
     */
    private boolean onChangeViewModelReceiptThankYou(ObservableValue ViewModelReceiptThankYou, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 2, bit 0x4: the next pass rewrites appleButton from the facebook value.
     */
    private boolean onChangeViewModelReceiptFacebookUrl(ObservableValue ViewModelReceiptFacebookUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 3, bit 0x8: the next pass rewrites socialTitle from the twitter value.
     */
    private boolean onChangeViewModelReceiptTwitterUrl(ObservableValue ViewModelReceiptTwitterUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 4, bit 0x10: the next pass rewrites googleButton from the instagram value.
     */
    private boolean onChangeViewModelReceiptInstagramUrl(ObservableValue ViewModelReceiptInstagramUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 5, bit 0x20: the next pass rewrites promoLabel from the address header.
     */
    private boolean onChangeViewModelOurAddressHeader(ObservableValue ViewModelOurAddressHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 6, bit 0x40: the next pass rewrites summaryRows from the website value.
     */
    private boolean onChangeViewModelReceiptWebsite(ObservableValue ViewModelReceiptWebsite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 7, bit 0x80: the next pass rewrites walletLabel from the complaint text.
     */
    private boolean onChangeViewModelReceiptComplaintText(ObservableValue ViewModelReceiptComplaintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 8, bit 0x100: the next pass rewrites appStoresLabel from the complaint header.
     */
    private boolean onChangeViewModelReceiptComplaintHeader(ObservableValue ViewModelReceiptComplaintHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 9, bit 0x200: the next pass re-reads the success holder and rewrites downloadsSubtitle,
     * downloadsTitle and promoMessage.
     */
    private boolean onChangeViewModelSuccessDto(ObservableValue ViewModelSuccessDto, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 10, bit 0x400: the next pass rewrites optionButton from the customer name.
     */
    private boolean onChangeViewModelCustomerName(ObservableValue ViewModelCustomerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 11, bit 0x800: the next pass rebinds the list items.
     */
    private boolean onChangeViewModelDisposables(ObservableList ViewModelDisposables, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 12, bit 0x1000: the next pass rewrites brandLogo from the address value.
     */
    private boolean onChangeViewModelOurAddress(ObservableValue ViewModelOurAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    /**
     * Slot 13, bit 0x2000: the next pass rewrites confirmButton from the secret code label.
     */
    private boolean onChangeViewModelSecretCodeLabel(ObservableValue ViewModelSecretCodeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
}
