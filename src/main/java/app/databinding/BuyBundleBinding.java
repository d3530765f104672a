/*
 * Binds a bundle-purchase screen's views to two variables, a view model and a number-information
 * object, recomputing only the view properties whose inputs have changed. Setters and observable
 * callbacks only set bits in dirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, re-reads and re-registers the matching observables, and pushes
 * text, visibility, max length, list items and listeners into the views. Bits 0 to 22 stand for
 * observed fields, bits 23 and 24 for the two variables, and bit 25 for a full refresh; higher
 * bits are added only inside a pass to choose dependent visibility expressions. Taps come back
 * through onClick with ids 1 to 3 and act on the current view model.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.binding.callbacks.ActionDispatcher;
import callback.ClickHandler2;
import callback.ClickListener;
import app.binding.recycler.RecyclerBindingAdapters;
import app.purchase.BundlePurchaseViewModel;
import app.resources4.HomeViewModel;
import app.util2.TextBindingAdapters;
import androidx.databinding.ViewDataBinding;
import binding.ObservableList;
import binding.ObservableValue;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.Biller;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle.NumberInformation;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import de.LiveDataHolder;

/**
 * The three ClickListener fields are built with this binding and the ids 1, 2 and 3, the same ids
 * onClick switches on. The view fields are final and filled once in the constructor from the array
 * mapBindings returns.
 */
public final class BuyBundleBinding extends ViewDataBinding implements ClickHandler2 {

    public final ClickListener closeClickListener;
    public final TypefacedEditText amountInput;
    public final ConstraintLayout container;
    public final TypefacedTextView currencyLabel;
    public final TypefacedTextView errorLabel;
    /**
     * Set through setNumberInformation or setVariable id 11. It is read once at the start of each
     * executeBindings pass, and when it is null every value drawn from it falls back to null or
     * false.
     */
    public NumberInformation numberInformation;
    public final AppCompatTextView titleLabel;
    public final TypefacedTextView validityLabel;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView closeIcon;
    public final RecyclerView bundleList;
    public final ClickListener infoClickListener;
    public final TypefacedTextView balanceLabel;
    public final TypefacedTextView totalLabel;
    /**
     * Set through setViewModel or setVariable id 23. When it is null, every view-model expression
     * falls back to null, false or 0, and onClick does nothing for any id.
     */
    public BundlePurchaseViewModel viewModel;
    public final ClickListener nextClickListener;
    /**
     * Every read and write shown here happens inside synchronized(this). Bits 0 to 22 match the
     * local field ids given to updateRegistration, 0x800000 marks a new numberInformation,
     * 0x1000000 marks a new viewModel, and 0x2000000 requests a full refresh that also installs
     * listeners. The derived bits at 0x4000000 and above are only ever added to a pass's local
     * copy, never stored here.
     */
    public long dirtyFlags;
    /**
     * Built with this binding and the id 16, and installed as the text watcher on phoneInput only
     * during a full refresh.
     */
    public final ActionDispatcher amountWatcher;
    public final TypefacedTextView expiryLabel;
    public final ConstraintLayout footerLayout;
    /**
     * Built with this binding and the id 15, and installed as the text watcher on numberInput only
     * during a full refresh.
     */
    public final TaggedAdapter bundleWatcher;
    public final TypefacedTextView benefitLabel;
    public final TypefacedTextView priceLabel;
    public final LinearLayoutCompat optionsLayout;
    public final TypefacedEditText phoneInput;
    public final TypefacedTextView nameLabel;
    public final TypefacedTextView descriptionLabel;
    public final AppCompatImageView networkIcon;
    public final TypefacedEditText numberInput;

    /**
     * mapBindings collects 22 tagged views under root, at indices 0 to 21. The private constructor
     * casts them by position, so each index used there must match the position mapBindings gives
     * that view.
     */
    public BuyBundleBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 22, null, null));
    }

    private BuyBundleBinding(View root, Object[] objArr) {
        // 23 is the count of local field ids, 0 to 22, that updateRegistration and onFieldChange
        // use below.
        super(23, root, null);

        this.titleLabel = (AppCompatTextView) objArr[1];
        this.backIcon = (AppCompatImageView) objArr[6];
        this.closeIcon = (AppCompatImageView) objArr[7];
        this.bundleList = (RecyclerView) objArr[20];
        this.amountInput = (TypefacedEditText) objArr[11];
        this.numberInput = (TypefacedEditText) objArr[4];

        // The watchers exist before the first binding pass, which runs with the full-refresh bit
        // and installs them.
        this.amountWatcher = new ActionDispatcher(this, 16);
        this.bundleWatcher = new TaggedAdapter(this, 15);

        // This briefly marks every bit. invalidateAll at the end of the constructor overwrites it
        // with 0x2000000 alone, so the first pass still computes every expression.
        this.dirtyFlags = -1L;
        // Clearing each tag removes the marker mapBindings used to locate the view.
        this.titleLabel.setTag(null);
        this.backIcon.setTag(null);
        this.closeIcon.setTag(null);
        ((CardView) objArr[0]).setTag(null);
        this.container = (ConstraintLayout) objArr[10];
        this.container.setTag(null);
        this.priceLabel = (TypefacedTextView) objArr[12];
        this.priceLabel.setTag(null);
        this.networkIcon = (AppCompatImageView) objArr[13];
        this.networkIcon.setTag(null);
        this.validityLabel = (TypefacedTextView) objArr[14];
        this.validityLabel.setTag(null);
        this.descriptionLabel = (TypefacedTextView) objArr[15];
        this.descriptionLabel.setTag(null);
        this.optionsLayout = (LinearLayoutCompat) objArr[16];
        this.optionsLayout.setTag(null);
        this.currencyLabel = (TypefacedTextView) objArr[17];
        this.currencyLabel.setTag(null);
        this.phoneInput = (TypefacedEditText) objArr[18];
        this.phoneInput.setTag(null);
        this.errorLabel = (TypefacedTextView) objArr[19];
        this.errorLabel.setTag(null);
        this.nameLabel = (TypefacedTextView) objArr[2];
        this.nameLabel.setTag(null);
        this.benefitLabel = (TypefacedTextView) objArr[21];
        this.benefitLabel.setTag(null);
        this.footerLayout = (ConstraintLayout) objArr[3];
        this.footerLayout.setTag(null);
        this.balanceLabel = (TypefacedTextView) objArr[5];
        this.balanceLabel.setTag(null);
        this.expiryLabel = (TypefacedTextView) objArr[8];
        this.expiryLabel.setTag(null);
        this.totalLabel = (TypefacedTextView) objArr[9];
        this.totalLabel.setTag(null);
        this.bundleList.setTag(null);
        this.amountInput.setTag(null);
        this.numberInput.setTag(null);

        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // The ids here are the cases in onClick: 1 clears the number selection, 2 sets the
        // info-clicked holder and 3 calls onContinue.
        this.closeClickListener = new ClickListener(this, 1);
        this.infoClickListener = new ClickListener(this, 2);
        this.nextClickListener = new ClickListener(this, 3);
        // This call comes last so that every field the first pass reads has already been assigned.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (11 == variableId) {
            setNumberInformation((NumberInformation) value);
        } else if (23 == variableId) {
            setViewModel((BundlePurchaseViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Marks only 0x800000. In executeBindings that bit appears in the amount, operator and
     * mobile-number masks (0x28..., 0x2a...) but not in 0x35ff3ff, so a new number-information
     * object by itself skips every view-model read.
     */
    public void setNumberInformation(NumberInformation numberInformation) {
        this.numberInformation = numberInformation;
        // The lock keeps this OR from racing with executeBindings, which reads the flags and
        // clears them in one step.
        synchronized (this) {
            this.dirtyFlags |= 0x800000L;
        }
        // The binding is itself observable, so callbacks registered on it are told about the
        // variable change under its id before the rebind runs.
        notifyPropertyChanged(11);
        requestRebind();
    }

    /**
     * Marks only 0x1000000, which every view-model mask (0x3...) contains and no
     * number-information mask contains. Swapping the view model therefore re-reads and
     * re-registers all of its observables but leaves amount, operator and mobile-number text
     * alone.
     */
    public void setViewModel(BundlePurchaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, final Object object, int fieldId) {
        ObservableValue observable1 = null;
        ObservableValue observable2;
        ObservableValue observable3;
        ObservableValue observable4;
        ObservableValue observable5;
        ObservableValue observable6;
        ObservableValue observable7;
        ObservableValue observable8;
        ObservableValue observable9;
        ObservableValue observable10;
        ObservableValue observable11;
        ObservableValue observable12;
        ObservableValue observable13;
        ObservableValue observable14;
        ObservableValue observable15;
        ObservableList observable16;
        ObservableValue observable17;
        ObservableValue observable18;
        ObservableValue observable19;
        switch (localFieldId) {
            case 0:
                observable2 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                observable3 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2:
                observable4 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3:
                observable5 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4:
                observable6 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5:
                observable7 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6:
                observable8 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7:
                observable9 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8:
                observable10 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            case 9:
                observable11 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            case 10:
                observable1 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            case 11:
                observable12 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            case 12:
                observable13 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            case 13:
                observable14 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            case 14:
                observable15 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4000L;
                    }
                    return true;
                }
                return false;
            case 15:
                observable17 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8000L;
                    }
                    return true;
                }
                return false;
            case 16:
                observable18 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10000L;
                    }
                    return true;
                }
                return false;
            case 17:
                // Id 17 is the bundle item list, an ObservableList rather than an ObservableValue,
                // but it follows the same rule and sets 0x20000.
                observable16 = (ObservableList) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20000L;
                    }
                    return true;
                }
                return false;
            case 18:
                observable19 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40000L;
                    }
                    return true;
                }
                return false;
            case 19:
                observable3 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80000L;
                    }
                    return true;
                }
                return false;
            case 20:
                observable4 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100000L;
                    }
                    return true;
                }
                return false;
            case 21:
                observable5 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200000L;
                    }
                    return true;
                }
                return false;
            case 22:
                observable6 = (ObservableValue) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400000L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onClick(int viewId, View view) {
        BundlePurchaseViewModel viewModel;
        switch (viewId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // isMobileNumberSelected is the observable registered under id 8, which drives
                    // backIcon's visibility. Setting it to false therefore reaches the view on the
                    // next pass.
                    viewModel.isMobileNumberSelected().set(Boolean.FALSE);
                    // This number information comes from the view model, not from the
                    // numberInformation field that executeBindings reads.
                    NumberInformation numberInfo = viewModel.getNumberInformation();
                    if (numberInfo != null) {
                        ObservableValue field = numberInfo.getMobileNumberObservable();
                        if (field != null) {
                            // If this is the same observable registered under id 21, the change
                            // sets 0x200000 and numberInput's text is refreshed on the next pass.
                            field.set("");
                        }
                    }
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    // Sets the info-clicked holder to null. Any reaction depends on code that
                    // observes that holder.
                    viewModel.getInfoClicked().setValue(null);
                }
                break;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onContinue();
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long localFlags;
        synchronized (this) {
            localFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The variables are read once, so a setter called during this pass only affects the next
        // pass.
        NumberInformation info = this.numberInformation;
        BundlePurchaseViewModel model = this.viewModel;

        boolean amountVisible;
        String mobileNumberText;
        String amountText;
        String operatorTitle;
        // This mask combines the full refresh, the numberInformation variable and fields 10, 11
        // and 21, the three observables taken from the number information.
        if ((0x2a00c00L & localFlags) != 0L) {
            if ((localFlags & 0x2800400L) != 0L) {
                ObservableValue amountObservable = info != null ? info.getAmountObservable() : null;
                // Registering the current observable, or null, moves the id-10 listener to
                // whatever the current number information exposes. Changes from an earlier
                // object's amount then stop marking this binding.
                updateRegistration(10, amountObservable);
                amountText = amountObservable != null ? (String) amountObservable.get() : null;
                // For example, an amount of "250" has length 3, so amountVisible is true and
                // currencyLabel is shown. A null amount counts as length 0 and hides it.
                amountVisible = (amountText != null ? amountText.length() : 0) > 0;
            } else {
                amountVisible = false;
                amountText = null;
            }
            if ((localFlags & 0x2800800L) != 0L) {
                ObservableValue operatorObservable = info != null ? info.getNetworkOperatorObservable() : null;
                updateRegistration(11, operatorObservable);
                Biller biller = operatorObservable != null ? (Biller) operatorObservable.get() : null;
                // The operator title is null when there is no number information, no operator
                // observable or no Biller in it. That null then goes to amountInput as its text.
                operatorTitle = biller != null ? biller.getTitle() : null;
            } else {
                operatorTitle = null;
            }
            if ((localFlags & 0x2a00000L) != 0L) {
                ObservableValue mobileNumberObservable = info != null ? info.getMobileNumberObservable() : null;
                updateRegistration(21, mobileNumberObservable);
                mobileNumberText = mobileNumberObservable != null ? (String) mobileNumberObservable.get() : null;
            } else {
                mobileNumberText = null;
            }
        } else {
            // When none of these bits is dirty these defaults are never shown, because the view
            // updates below test the same masks.
            amountVisible = false;
            mobileNumberText = null;
            amountText = null;
            operatorTitle = null;
        }

        String titleText;
        boolean optionsShown;
        boolean detailsShown;
        Object nameText;
        Boolean optionsVisible;
        Boolean balanceVisible;
        Object balanceText;
        Object totalText;
        LiveDataHolder itemBinding;
        Boolean clearIconVisible;
        Boolean detailsVisible;
        ObservableList bundleItems;
        Object priceText;
        Boolean networkIconVisible;
        Object descriptionText;
        int numberMaxLength;
        Boolean priceVisible;
        Object[] errorArgs;
        Object currencyText;
        ObservableValue benefitObservable;
        ObservableValue validityObservable;
        Object benefitValue;
        Object validityValue;
        ObservableValue expiryObservable;
        ObservableValue errorTextObservable;
        Object expiryValue;
        Object errorTextValue;
        // This mask holds the view-model variable, the full refresh and every field bit except 10,
        // 11 and 21, which belong to the number information.
        if ((localFlags & 0x35ff3ffL) != 0L) {
            if ((localFlags & 0x3000001L) != 0L) {
                ObservableValue titleObservable = model != null ? model.getTitleText() : null;
                updateRegistration(0, titleObservable);
                titleText = titleObservable != null ? (String) titleObservable.get() : null;
            } else {
                titleText = null;
            }
            if ((localFlags & 0x3000002L) != 0L) {
                benefitObservable = model != null ? model.getBenefitText() : null;
                updateRegistration(1, benefitObservable);
                benefitValue = benefitObservable != null ? benefitObservable.get() : null;
            } else {
                benefitValue = null;
                benefitObservable = null;
            }
            if ((localFlags & 0x3000004L) != 0L) {
                validityObservable = model != null ? model.getValidityText() : null;
                updateRegistration(2, validityObservable);
                validityValue = validityObservable != null ? validityObservable.get() : null;
            } else {
                validityValue = null;
                validityObservable = null;
            }
            if ((localFlags & 0x3000008L) != 0L) {
                ObservableValue maxLengthObservable = model != null ? model.getPhoneLengthObservable() : null;
                updateRegistration(3, maxLengthObservable);
                // safeUnbox turns a missing observable or a null value into 0, so numberInput then
                // gets a max length of 0.
                numberMaxLength = ViewDataBinding.safeUnbox(maxLengthObservable != null ? (Integer) maxLengthObservable.get() : null);
            } else {
                numberMaxLength = 0;
            }
            if ((localFlags & 0x3100012L) != 0L) {
                // optionsVisible is read when field 4 itself changes, and also when field 1
                // (benefit text) or field 20 (amount error) changes, because the benefit and error
                // visibilities below depend on it.
                ObservableValue optionsObservable = model != null ? model.getOptionsVisible() : null;
                updateRegistration(4, optionsObservable);
                optionsVisible = optionsObservable != null ? (Boolean) optionsObservable.get() : null;
                optionsShown = ViewDataBinding.safeUnbox(optionsVisible);
                // Extra bits above 0x2000000 pick which dependent expressions get evaluated below
                if ((localFlags & 0x3100010L) != 0L) {
                    // For example, if the amount error (field 20) changes while options are
                    // visible, 0x80000000 is added and errorShown is computed below. The opposite
                    // bit, 0x40000000, is tested by nothing, so errorShown stays false.
                    if (optionsShown) {
                        localFlags |= 0x80000000L;
                    } else {
                        localFlags |= 0x40000000L;
                    }
                }
                // The same choice for the benefit label: 0x200000000 leads to the benefit length
                // check, and 0x100000000 leaves benefitShown false.
                if ((localFlags & 0x3000012L) != 0L) {
                    if (optionsShown) {
                        localFlags |= 0x200000000L;
                    } else {
                        localFlags |= 0x100000000L;
                    }
                }
            } else {
                optionsVisible = null;
                optionsShown = false;
            }
            if ((localFlags & 0x3000020L) != 0L) {
                ObservableValue balanceVisibleObservable = model != null ? model.getBalanceVisible() : null;
                updateRegistration(5, balanceVisibleObservable);
                balanceVisible = balanceVisibleObservable != null ? (Boolean) balanceVisibleObservable.get() : null;
            } else {
                balanceVisible = null;
            }
            if ((localFlags & 0x3000040L) != 0L) {
                ObservableValue priceVisibleObservable = model != null ? model.getPriceVisible() : null;
                updateRegistration(6, priceVisibleObservable);
                priceVisible = priceVisibleObservable != null ? (Boolean) priceVisibleObservable.get() : null;
            } else {
                priceVisible = null;
            }
            if ((localFlags & 0x3000080L) != 0L) {
                // The balance holder's value is itself an observable. Only that inner observable
                // is registered under id 7; the outer holder is read here but not observed.
                ObservableValue balanceHolder = model != null ? (ObservableValue) model.getBalanceText().getValue() : null;
                updateRegistration(7, balanceHolder);
                balanceText = balanceHolder != null ? balanceHolder.get() : null;
            } else {
                balanceText = null;
            }
            if ((localFlags & 0x3000100L) != 0L) {
                // This value drives backIcon's visibility further down.
                ObservableValue clearIconObservable = model != null ? model.isMobileNumberSelected() : null;
                updateRegistration(8, clearIconObservable);
                clearIconVisible = clearIconObservable != null ? (Boolean) clearIconObservable.get() : null;
            } else {
                clearIconVisible = null;
            }
            if ((localFlags & 0x3000200L) != 0L) {
                ObservableValue descriptionObservable = model != null ? model.getDescriptionText() : null;
                updateRegistration(9, descriptionObservable);
                descriptionText = descriptionObservable != null ? descriptionObservable.get() : null;
            } else {
                descriptionText = null;
            }
            if ((localFlags & 0x3001000L) != 0L) {
                // The text from getMobileNumberText is shown in currencyLabel.
                ObservableValue currencyObservable = model != null ? model.getMobileNumberText() : null;
                updateRegistration(12, currencyObservable);
                currencyText = currencyObservable != null ? currencyObservable.get() : null;
            } else {
                currencyText = null;
            }
            if ((localFlags & 0x300a004L) != 0L) {
                // detailsVisible is read for field 13 itself and for field 15 (expiry) and field 2
                // (validity), whose label visibilities depend on it.
                ObservableValue detailsObservable = model != null ? model.getDetailsVisible() : null;
                updateRegistration(13, detailsObservable);
                detailsVisible = detailsObservable != null ? (Boolean) detailsObservable.get() : null;
                detailsShown = ViewDataBinding.safeUnbox(detailsVisible);
                // When the details are shown, 0x8000000 selects the validity length check below.
                // 0x4000000 is tested by nothing, so validityShown stays false.
                if ((localFlags & 0x3002004L) != 0L) {
                    if (detailsShown) {
                        localFlags |= 0x8000000L;
                    } else {
                        localFlags |= 0x4000000L;
                    }
                }
                // The same choice for the expiry label: 0x20000000 selects its length check, and
                // 0x10000000 leaves expiryShown false.
                if ((localFlags & 0x300a000L) != 0L) {
                    if (detailsShown) {
                        localFlags |= 0x20000000L;
                    } else {
                        localFlags |= 0x10000000L;
                    }
                }
            } else {
                detailsVisible = null;
                detailsShown = false;
            }
            // The amount input and amount error are read together and registered under ids 14 and
            // 20. The mask 0x3104000 holds both bits, so a change to either one reformats the
            // error label.
            if ((localFlags & 0x3104000L) != 0L) {
                ObservableValue errorArgObservable;
                if (model != null) {
                    errorArgObservable = model.getAmountInput();
                    errorTextObservable = model.getAmountError();
                } else {
                    errorArgObservable = null;
                    errorTextObservable = null;
                }
                updateRegistration(14, errorArgObservable);
                updateRegistration(20, errorTextObservable);
                Object errorArgValue = errorArgObservable != null ? errorArgObservable.get() : null;
                errorTextValue = errorTextObservable != null ? errorTextObservable.get() : null;
                // The format arguments are built only when there is a view model: a fixed symbol
                // string first, then the current amount input value.
                errorArgs = model != null ? HomeViewModel.argsOf("₦", errorArgValue) : null;
            } else {
                errorArgs = null;
                errorTextValue = null;
                errorTextObservable = null;
            }
            if ((localFlags & 0x3008000L) != 0L) {
                expiryObservable = model != null ? model.getExpiryText() : null;
                updateRegistration(15, expiryObservable);
                expiryValue = expiryObservable != null ? expiryObservable.get() : null;
            } else {
                expiryValue = null;
                expiryObservable = null;
            }
            if ((localFlags & 0x3010000L) != 0L) {
                ObservableValue totalObservable = model != null ? model.getTotalText() : null;
                updateRegistration(16, totalObservable);
                totalText = totalObservable != null ? totalObservable.get() : null;
            } else {
                totalText = null;
            }
            if ((localFlags & 0x3020000L) != 0L) {
                if (model != null) {
                    // Only the list is registered, under id 17. The item binding is not observed
                    // and is picked up whenever the list, the view model or a full refresh
                    // triggers this block.
                    bundleItems = model.getSelectedChips();
                    itemBinding = model.getItemBinding();
                } else {
                    bundleItems = null;
                    itemBinding = null;
                }
                updateRegistration(17, bundleItems);
            } else {
                bundleItems = null;
                itemBinding = null;
            }
            if ((localFlags & 0x3040000L) != 0L) {
                ObservableValue networkIconObservable = model != null ? model.isNetworkSelected() : null;
                updateRegistration(18, networkIconObservable);
                networkIconVisible = networkIconObservable != null ? (Boolean) networkIconObservable.get() : null;
            } else {
                networkIconVisible = null;
            }
            if ((localFlags & 0x3080000L) != 0L) {
                ObservableValue nameObservable = model != null ? model.getNameText() : null;
                updateRegistration(19, nameObservable);
                nameText = nameObservable != null ? nameObservable.get() : null;
            } else {
                nameText = null;
            }
            if ((localFlags & 0x3400000L) != 0L) {
                // The same holder pattern as the balance: only the inner price observable is
                // registered, under id 22.
                ObservableValue priceHolder = model != null ? (ObservableValue) model.getPriceText().getValue() : null;
                updateRegistration(22, priceHolder);
                priceText = priceHolder != null ? priceHolder.get() : null;
            } else {
                priceText = null;
            }
        } else {
            // Nothing on the view model is dirty, so all its values stay at defaults. Every view
            // update that would use them is skipped by its own mask.
            networkIconVisible = null;
            errorArgs = null;
            optionsVisible = null;
            currencyText = null;
            clearIconVisible = null;
            descriptionText = null;
            titleText = null;
            detailsVisible = null;
            priceVisible = null;
            priceText = null;
            errorTextValue = null;
            validityValue = null;
            validityObservable = null;
            benefitValue = null;
            benefitObservable = null;
            numberMaxLength = 0;
            bundleItems = null;
            detailsShown = false;
            optionsShown = false;
            errorTextObservable = null;
            totalText = null;
            expiryValue = null;
            expiryObservable = null;
            nameText = null;
            balanceVisible = null;
            balanceText = null;
            itemBinding = null;
        }

        boolean benefitShown;
        // The benefit text is fetched again because, when only field 4 changed, the block above
        // left benefitObservable null. Registering the same observable again under id 1 keeps its
        // listener. For example, a benefit of "2GB" has length 3, so benefitShown is true.
        if ((localFlags & 0x200000000L) != 0L) {
            if (model != null) {
                benefitObservable = model.getBenefitText();
            }
            updateRegistration(1, benefitObservable);
            if (benefitObservable != null) {
                benefitValue = benefitObservable.get();
            }
            String benefitString = benefitValue != null ? benefitValue.toString() : null;
            benefitShown = (benefitString != null ? benefitString.length() : 0) > 0;
        } else {
            benefitShown = false;
        }

        boolean validityShown;
        // Set only when the details are shown and field 13 or field 2 is dirty. The validity text
        // is fetched again for the same reason as the benefit text.
        if ((localFlags & 0x8000000L) != 0L) {
            if (model != null) {
                validityObservable = model.getValidityText();
            }
            updateRegistration(2, validityObservable);
            if (validityObservable != null) {
                validityValue = validityObservable.get();
            }
            String validityString = validityValue != null ? validityValue.toString() : null;
            validityShown = (validityString != null ? validityString.length() : 0) > 0;
        } else {
            validityShown = false;
        }

        boolean expiryShown;
        // Set only when the details are shown and field 13 or field 15 is dirty, so the expiry
        // text is fetched again if needed.
        if ((localFlags & 0x20000000L) != 0L) {
            if (model != null) {
                expiryObservable = model.getExpiryText();
            }
            updateRegistration(15, expiryObservable);
            if (expiryObservable != null) {
                expiryValue = expiryObservable.get();
            }
            String expiryString = expiryValue != null ? expiryValue.toString() : null;
            expiryShown = (expiryString != null ? expiryString.length() : 0) > 0;
        } else {
            expiryShown = false;
        }

        boolean errorShown;
        // Set only when the options are shown and field 4 or field 20 is dirty. The error is shown
        // when the amount error text is non-empty.
        if ((localFlags & 0x80000000L) != 0L) {
            if (model != null) {
                errorTextObservable = model.getAmountError();
            }
            updateRegistration(20, errorTextObservable);
            if (errorTextObservable != null) {
                errorTextValue = errorTextObservable.get();
            }
            String errorString = errorTextValue != null ? errorTextValue.toString() : null;
            errorShown = (errorString != null ? errorString.length() : 0) > 0;
        } else {
            errorShown = false;
        }

        // Keeps a label visible only when its parent condition also holds. For example, with
        // details hidden, validityShown is forced false and validityLabel is hidden. The saved
        // mask also decides below whether that label's visibility is touched at all.
        long validityFlags = localFlags & 0x3002004L;
        if (validityFlags == 0L || !detailsShown) {
            validityShown = false;
        }
        long expiryFlags = localFlags & 0x300a000L;
        if (expiryFlags == 0L || !detailsShown) {
            expiryShown = false;
        }
        // The error label needs the options visible and a non-empty amount error. errorFlags is
        // zero when neither field 4 nor field 20 nor a variable or full refresh is dirty.
        long errorFlags = localFlags & 0x3100010L;
        if (errorFlags == 0L || !optionsShown) {
            errorShown = false;
        }
        long benefitFlags = localFlags & 0x3000012L;
        if (benefitFlags == 0L || !optionsShown) {
            benefitShown = false;
        }

        // The title is refreshed when field 0, the view model or a full refresh is dirty.
        if ((localFlags & 0x3000001L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.titleLabel, titleText, null);
            BindingAdapters.setTextWithRequiredMark(this.titleLabel, titleText, null);
        }
        // The listeners are final and belong to this binding, not to the model, so they are wired
        // only on a full refresh and not again when a variable changes.
        if ((localFlags & 0x2000000L) != 0L) {
            // backIcon is wired to id 1, closeIcon to id 2 and amountInput to id 3, so a tap on
            // each reaches the matching onClick case.
            BindingAdapters.setClickListenerThrottled(this.backIcon, this.closeClickListener);
            BindingAdapters.setClickListenerThrottled(this.closeIcon, this.infoClickListener);
            TextBindingAdapters.setTextWatcher(this.phoneInput, null, null, this.amountWatcher);
            BindingAdapters.setClickListenerThrottled(this.amountInput, this.nextClickListener);
            TextBindingAdapters.setTextWatcher(this.numberInput, null, null, this.bundleWatcher);
        }
        if ((localFlags & 0x3000100L) != 0L) {
            // backIcon follows isMobileNumberSelected, which onClick case 1 sets to false.
            BindingAdapters.setVisibleOrGone(this.backIcon, clearIconVisible);
        }
        if ((localFlags & 0x3002000L) != 0L) {
            // These four views follow detailsVisible directly. The validity and expiry labels use
            // the derived flags instead, because they also need non-empty text.
            BindingAdapters.setVisibleOrGone(this.container, detailsVisible);
            BindingAdapters.setVisibleOrGone(this.nameLabel, detailsVisible);
            BindingAdapters.setVisibleOrGone(this.footerLayout, detailsVisible);
            BindingAdapters.setVisibleOrGone(this.totalLabel, detailsVisible);
        }
        if ((localFlags & 0x3000040L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.priceLabel, priceVisible);
        }
        if ((localFlags & 0x3400000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.priceLabel, priceText, null);
        }
        if ((localFlags & 0x3040000L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.networkIcon, networkIconVisible);
        }
        // The visibility is left as it is unless a validity-related bit was dirty in this pass.
        if (validityFlags != 0L) {
            BindingAdapters.setVisibleOrGone(this.validityLabel, validityShown);
        }
        if ((localFlags & 0x3000004L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.validityLabel, validityValue, null);
        }
        if ((0x3000010L & localFlags) != 0L) {
            // The description, the options layout and the bundle list all follow optionsVisible
            // whenever field 4 changes.
            BindingAdapters.setVisibleOrGone(this.descriptionLabel, optionsVisible);
            BindingAdapters.setVisibleOrGone(this.optionsLayout, optionsVisible);
            BindingAdapters.setVisibleOrGone(this.bundleList, optionsVisible);
        }
        if ((localFlags & 0x3000200L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.descriptionLabel, descriptionText, null);
        }
        if ((0x2800400L & localFlags) != 0L) {
            // currencyLabel appears only when the amount text is non-empty. The same amount text
            // is written into phoneInput.
            BindingAdapters.setVisibleOrGone(this.currencyLabel, amountVisible);
            TextBindingAdapters.setText(this.phoneInput, amountText);
        }
        if ((localFlags & 0x3001000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.currencyLabel, currencyText, null);
        }
        if (errorFlags != 0L) {
            BindingAdapters.setVisibleOrGone(this.errorLabel, errorShown);
        }
        if ((localFlags & 0x3104000L) != 0L) {
            // The error text is formatted with errorArgs whenever the amount input or the amount
            // error changes.
            BindingAdapters.setFormattedText(this.errorLabel, errorTextValue, errorArgs);
        }
        if ((localFlags & 0x3080000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.nameLabel, nameText, null);
        }
        if (benefitFlags != 0L) {
            BindingAdapters.setVisibleOrGone(this.benefitLabel, benefitShown);
        }
        if ((localFlags & 0x3000002L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.benefitLabel, benefitValue, null);
        }
        if ((localFlags & 0x3000020L) != 0L) {
            BindingAdapters.setVisibleOrGone(this.balanceLabel, balanceVisible);
        }
        if ((localFlags & 0x3000080L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.balanceLabel, balanceText, null);
        }
        if (expiryFlags != 0L) {
            BindingAdapters.setVisibleOrGone(this.expiryLabel, expiryShown);
        }
        if ((localFlags & 0x3008000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.expiryLabel, expiryValue, null);
        }
        if ((localFlags & 0x3010000L) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.totalLabel, totalText, null);
        }
        if ((localFlags & 0x3020000L) != 0L) {
            // The list is rebound with the current item binding and the selected chips, both null
            // when there is no view model.
            RecyclerBindingAdapters.bindItems(this.bundleList, itemBinding, bundleItems);
        }
        if ((0x2800800L & localFlags) != 0L) {
            // amountInput receives the selected operator's title from the number information.
            TextBindingAdapters.setText(this.amountInput, operatorTitle);
        }
        if ((localFlags & 0x3000008L) != 0L) {
            // The limit comes from the phone-length observable, or is 0 when that observable or
            // its value is missing.
            TextBindingAdapters.setMaxLength(this.numberInput, numberMaxLength);
        }
        if ((localFlags & 0x2a00000L) != 0L) {
            // numberInput shows the number information's mobile number and is refreshed on field
            // 21, a new numberInformation or a full refresh.
            TextBindingAdapters.setText(this.numberInput, mobileNumberText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2000000L;
        }
        requestRebind();
    }
}
