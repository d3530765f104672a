/*
 * Binds a money-transfer screen layout to a TransferScToScViewModel. executeBindings reads the
 * view model's observables and pushes their values into text views, edit texts, icons and the
 * submit button. onClick turns taps on those views into view model updates or a lookup request.
 * One long, dirtyFlags, links the paths: onFieldChange sets one bit per observable that reported a
 * change, setViewModel sets the view-model bit, invalidateAll sets the full-rebind bit, and
 * executeBindings takes and clears the whole set under the object's lock. The favourites selector
 * and progress overlay includes get the same view model, invalidation and lifecycle owner, and
 * they run at the end of each pass.
 */
package app.databinding;

import android.text.InputFilter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding;
import binding.ObservableValue;
import app.binding.adapters.BindingAdapters;
import app.binding.callbacks.ActionDispatcher;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import callback.ClickHandler2;
import callback.ClickListener;
import app.media.processing.MixedTaskHandler;
import app.notify.AmountFormatter;
import app.notify.BooleanUtils;
import com.google.gson.JsonObject;
import requests.RequestDispatcher;
import app.resources4.HomeViewModel;
import app.binding.TextFormat;
import app.util2.TextBindingAdapters;

import com.zalmevex.africa.selfcare.data.launchconfig.AppConfigCountryDataModel;
import com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney.ValidateNuban;
import com.zalmevex.africa.selfcare.presentation.home.viewmodel.transfermoney.TransferScToScViewModel;
import com.zalmevex.africa.selfcare.utils.DeviceUtils;
import com.zalmevex.africa.selfcare.utils.PrefUtils;
import com.zalmevex.africa.selfcare.utils.StringUtils;
import com.zalmevex.africa.selfcare.views.TypefacedButton;
import com.zalmevex.africa.selfcare.views.TypefacedEditText;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;

import java.util.HashMap;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

/**
 * Each ClickListener built here carries an id that onClick switches on. Each observable registered
 * through updateRegistration has a local field id that onFieldChange maps to the dirty bit of the
 * same number. onFieldChange treats local id 12 as the included favourites binding rather than as
 * an observable.
 */
public final class TransferScToScBinding2 extends TransferScToScBinding implements ClickHandler2 {

    /**
     * Sized for 23 binding slots, the same count that the public constructor passes to
     * mapBindings; the static block registers two includes on it.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(23);
    /**
     * Maps view ids to binding slots 20 to 22, for views that mapBindings must find by id because
     * they carry no binding tag.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Text watcher callback with id 10; the full-rebind pass attaches it to amountInput.
     */
    public final ActionDispatcher resetClickListener;
    /**
     * Text watcher callback with id 9; the full-rebind pass attaches it to accountInput.
     */
    public final AccountTextWatcher accountTextListener;
    /**
     * Text watcher callback with id 11; the full-rebind pass attaches it to phoneField.
     */
    public final MixedTaskHandler amountTextListener;
    // Bits 0-17 mark changed observables, bit 19 the view model and bit 20 a full rebind.
    public long dirtyFlags;
    /**
     * Included progress overlay from slot 19. It receives this binding's view model and is
     * executed after the parent's own views in each pass.
     */
    public final ProgressOverlayBinding progressLayout;
    /**
     * Icon from slot 15: its clicks reach onClick case 4 and its visibility follows
     * isAmountEntered.
     */
    public final AppCompatImageView clearIcon;

    /**
     * Views from slots 10, 13, 2, 6, 7 and 8, in declaration order. Their texts come from
     * view-model labels and messages in executeBindings, and actionText also carries the click for
     * case 3.
     */
    public final TypefacedTextView accountNumberInput, nairaLabel, nameText, feeText, actionText, limitText;
    /**
     * Edit texts from slots 3, 11 and 9, in declaration order; phoneField gets both its text and
     * its maximum length from the view model.
     */
    public final TypefacedEditText phoneField, accountInput, referenceInput;

    /**
     * Ids are resetFormListener 1, retryListener 5, favouriteListener 2, submitListener 3 and
     * copyListener 4. The id, not the name, decides which onClick case a listener reaches.
     */
    public final ClickListener resetFormListener, retryListener, favouriteListener, submitListener, copyListener;

    static {
        // Slot 0, the root, holds the progress_layout include, whose binding lands at index 19;
        // the last array holds its layout resource id.
        INCLUDES.setIncludes(0, new String[]{"progress_layout"}, new int[]{19}, new int[]{2131558869});
        // Slot 1 holds the view_favourites include at index 18, which the private constructor
        // passes to the superclass as the selector binding.
        INCLUDES.setIncludes(1, new String[]{"view_favourites"}, new int[]{18}, new int[]{2131558895});
        // mapBindings looks up these ids to fill slots that have no binding tag.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(2131362155, 20);
        VIEW_ID_MAP.put(2131363439, 21);
        VIEW_ID_MAP.put(2131362648, 22);
    }

    /**
     * mapBindings walks the inflated tree once and returns the 23-slot array that the private
     * constructor reads by index.
     */
    public TransferScToScBinding2(View rootView) {
        this(rootView, mapBindings(rootView, 23, INCLUDES, VIEW_ID_MAP));
    }

    /**
     * Slot indices used here must agree with INCLUDES and VIEW_ID_MAP. A slot holding a different
     * view type would make its cast throw ClassCastException.
     */
    private TransferScToScBinding2(View rootView, Object[] bindings) {
        // The superclass receives the submit button, two icons, the amount input, the favourites
        // include and two text views from slots 17, 4, 5, 14, 18, 16 and 12.
        super(null, rootView, (TypefacedButton) bindings[17], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[5], (TypefacedEditText) bindings[14], (FavouritesBinding) bindings[18],
                (TypefacedTextView) bindings[16], (TypefacedTextView) bindings[12]);
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[20];
        LinearLayoutCompat actionsLayout = (LinearLayoutCompat) bindings[22];
        TypefacedTextView titleText = (TypefacedTextView) bindings[21];
        // Text watcher ids 9 to 11 stay apart from the click ids 1 to 5 given to the ClickListener
        // instances below.
        this.resetClickListener = new ActionDispatcher(this, 10);
        this.accountTextListener = new AccountTextWatcher(this, 9);
        this.amountTextListener = new MixedTaskHandler(this, 11);
        // Every bit is set here, but invalidateAll at the end of the constructor replaces this
        // with bit 20 alone.
        this.dirtyFlags = -1L;
        // Clearing each tag removes the binding marker that mapBindings matched, so the view's tag
        // is free for other use.
        this.submitButton.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.amountInput.setTag(null);
        // containingBinding links the include back to this binding; the null check covers a slot
        // that mapBindings left empty.
        FavouritesBinding selectorBinding = this.selectorField;
        if (selectorBinding != null) {
            selectorBinding.containingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressLayout = (ProgressOverlayBinding) bindings[19];
        if (this.progressLayout != null) {
            this.progressLayout.containingBinding = this;
        }
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.accountNumberInput = (TypefacedTextView) bindings[10];
        this.accountNumberInput.setTag(null);
        this.accountInput = (TypefacedEditText) bindings[11];
        this.accountInput.setTag(null);
        this.nairaLabel = (TypefacedTextView) bindings[13];
        this.nairaLabel.setTag(null);
        this.clearIcon = (AppCompatImageView) bindings[15];
        this.clearIcon.setTag(null);
        this.nameText = (TypefacedTextView) bindings[2];
        this.nameText.setTag(null);
        this.phoneField = (TypefacedEditText) bindings[3];
        this.phoneField.setTag(null);
        this.feeText = (TypefacedTextView) bindings[6];
        this.feeText.setTag(null);
        this.actionText = (TypefacedTextView) bindings[7];
        this.actionText.setTag(null);
        this.limitText = (TypefacedTextView) bindings[8];
        this.limitText.setTag(null);
        this.referenceInput = (TypefacedEditText) bindings[9];
        this.referenceInput.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        // setRootTag stores this binding on the root view so it can be found again from that view.
        setRootTag(rootView);
        // Click listeners call back into onClick with the id given here; the views get them only
        // in the first executeBindings pass.
        this.resetFormListener = new ClickListener(this, 1);
        this.retryListener = new ClickListener(this, 5);
        this.favouriteListener = new ClickListener(this, 2);
        this.submitListener = new ClickListener(this, 3);
        this.copyListener = new ClickListener(this, 4);
        // Sets the full-rebind bit and schedules the first pass, which fills every view and
        // attaches the listeners created above.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (11 == variableId) {
            ValidateNuban validateNuban = (ValidateNuban) value;
        } else if (23 == variableId) {
            this.setViewModel((TransferScToScViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(TransferScToScViewModel mViewModel) {
        this.viewModel = mViewModel;
        // Uses the same lock that executeBindings holds while it copies and clears the flags, so
        // this bit is not lost between that copy and the reset.
        synchronized (this) {
            this.dirtyFlags |= 1L << 19;
        }
        // 23 is the same id that setVariable routes to setViewModel.
        this.notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        TransferScToScViewModel viewModel;
        switch (i) {
            case 1:
                // Case 1, from leftIcon: resets the number entry. The error line is set to the
                // current customer label text rather than cleared, and updateContinueEnabled runs
                // last so it sees every field already reset.
                if (this.viewModel != null) {
                    ObservableValue bool1 = this.viewModel.isNumberEntered();
                    bool1.set(false);
                    ObservableValue string1 = this.viewModel.getPhoneInput();
                    string1.set("");
                    ObservableValue string2 = this.viewModel.getNumberError();
                    string2.set(((ObservableValue) this.viewModel.getCustomerLabel().getValue()).get());
                    ObservableValue observableNullable = this.viewModel.getValidatedNuban();
                    observableNullable.set(null);
                    ObservableValue string3 = this.viewModel.getAccountName();
                    string3.set("");
                    this.viewModel.updateContinueEnabled();
                }
                break;
            case 2:
                // Case 2, from rightIcon: hands over to the view model to open the favourites
                // screen.
                if (this.viewModel != null) {
                    viewModel = this.viewModel;
                    viewModel.openFavouritesScreen();
                }
                break;
            case 3:
                // Case 3, from actionText: checks the typed number and, if it passes the length
                // test, builds and sends a lookup request.
                if (this.viewModel != null) {
                    TransferScToScViewModel viewModel2 = this.viewModel;
                    ObservableValue string4 = viewModel2.getPhoneInput();
                    if (TextFormat.INSTANCE.isNotEmpty((String) string4.get())) {
                        String number = (String) string4.get();
                        int length = (number == null ? "" : number).length();
                        // With no country config, every regex read below is null.
                        AppConfigCountryDataModel config = StringUtils.getCountryConfig();
                        String phoneRegex = config != null ? config.getPhoneNumberRegex() : null;
                        String optionalPhoneRegex = config != null ? config.getOptionalPhoneNumberRegex() : null;
                        String agentRegex = config != null ? config.getAgentNumberRegex() : null;
                        String tillRegex = config != null ? config.getTillNumberRegex() : null;
                        AppConfigCountryDataModel lengthConfig = StringUtils.getCountryConfig();
                        String phoneLength;
                        InputFilter.LengthFilter maxLengthFilter = new InputFilter.LengthFilter((lengthConfig == null || (phoneLength = lengthConfig.getPhoneNumberLength()) == null) ? 0 : Integer.parseInt(phoneLength));
                        String scratchRegex = config != null ? config.getVoutcherScratchRegex() : null;
                        String maxPhoneLengthText;
                        // With no country config or no length value, maxPhoneLength is 0, so any
                        // non-empty number passes the length test below.
                        int maxPhoneLength = Integer.parseInt((config == null || (maxPhoneLengthText = config.getPhoneNumberLength()) == null) ? "0" : maxPhoneLengthText);
                        ObservableValue maxLength = viewModel2.getAgentCodeLengthState();
                        // Short numbers are only accepted when they have the agent code length.
                        if (length >= maxPhoneLength || (maxLength != null && maxLength.get() != null && length == (Integer) maxLength.get())) {
                            // On the request path the keyboard is hidden and loading is shown
                            // before the request body is built.
                            viewModel2.hideKeyboard();
                            viewModel2.setLoading(true);
                            JsonObject params = new JsonObject();
                            // Each device info entry is copied into the request body as a string
                            // property.
                            HashMap<String, String> deviceInfo = DeviceUtils.getDeviceInfo();
                            for (String key : deviceInfo.keySet()) {
                                params.addProperty(key, deviceInfo.get(key));
                            }
                            String requestNumber;
                            // The type is chosen in priority order: agent code length, then the
                            // CEVA pattern, then the NUBAN pattern, else BOTH. A null pattern
                            // becomes an empty regex, which matches only an empty number. Example:
                            // with an agent code length of 6, "123456" is sent as AGENTCODE even
                            // if a pattern would also match it.
                            if (maxLength != null && maxLength.get() != null && length == (Integer) maxLength.get()) {
                                params.addProperty("type", "AGENTCODE");
                            } else if (Pattern.compile(viewModel2.getCevaAgentPattern() == null ? "" : viewModel2.getCevaAgentPattern()).matcher(number == null ? "" : number).matches()) {
                                params.addProperty("type", "CEVAAGENT");
                            } else if (Pattern.compile(viewModel2.getNubanPattern() == null ? "" : viewModel2.getNubanPattern()).matcher(number == null ? "" : number).matches()) {
                                params.addProperty("type", "NUBAN");
                            } else {
                                params.addProperty("type", "BOTH");
                            }
                            // msisdn is read from the stored preference under the key shown, with
                            // an empty string passed as the default.
                            params.addProperty("msisdn", PrefUtils.getAppString("airtelappregisterednumber", ""));
                            // The number loses its leading "0" only when both tests pass. In
                            // every other case it is sent exactly as typed.
                            if (AmountFormatter.checkLength(number != null ? number.length() : null) != viewModel2.getLengthWithLeadingZero() || !BooleanUtils.isTrue(number != null ? Boolean.valueOf(StringsKt.startsWith(number, "0", false)) : null)) {
                                requestNumber = number;
                            } else {
                                // Example: if the checked length of "08012345678" equals
                                // getLengthWithLeadingZero, the number starts with "0" and
                                // "8012345678" is sent.
                                requestNumber = number != null ? StringsKt.drop(number, 1) : null;
                            }
                            params.addProperty("number", requestNumber);
                            // The body goes to RequestDispatcher together with the view model's
                            // result holder.
                            RequestDispatcher.dispatch(viewModel2.getResult(), params);
                            // This break leaves the switch and skips the reset below, so a
                            // dispatched request does not disable continue.
                            break;
                        }
                    }
                    // Reached when the number is empty or fails the length test. Example: with a
                    // config length of 11 and an agent code length of 6, a 5-digit number lands
                    // here and continue is disabled.
                    viewModel2.isContinueEnabled().set(false);
                }
                break;
            case 4:
                // Case 4, from clearIcon: clears the amount and its error, then recomputes the
                // continue state from the cleared fields.
                if (this.viewModel != null) {
                    viewModel = this.viewModel;
                    viewModel.isAmountEntered().set(false);
                    ObservableValue string = viewModel.amount;
                    string.set("");
                    ObservableValue observableNullable = viewModel.getAmountError();
                    observableNullable.set(null);
                    viewModel.updateContinueEnabled();
                }
                break;
            case 5:
                // Case 5, from the submit button: sets the submit event to null, and what follows
                // depends on that event's observers.
                if (this.viewModel != null) {
                    viewModel = this.viewModel;
                    viewModel.getSubmitEvent().setValue(null);
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change reported during this pass sets a fresh
        // bit and is handled by the next pass instead of being erased.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Locals start at null, false or 0. Each one is read only by update blocks whose mask is
        // the same as, or contained in, the mask of the group that sets it.
        TransferScToScViewModel viewModel = this.viewModel;
        boolean submitEnabledValue = false;
        int accountMaxLengthValue = 0;
        Object[] amountMessageArgs = null;
        Object amountMessageValue = null;
        String accountNumberValue = null;
        Boolean showAccountClearValue = null;
        String amountValue = null;
        boolean hasAmount = false;
        Object accountNameValue = null;
        Object nameLabelValue = null;
        Object accountLabelValue = null;
        Object amountLabelValue = null;
        Object accountMessageValue = null;
        Object submitTextValue = null;
        Boolean showAmountClearValue = null;
        Object actionTextValue = null;
        Object titleLabelValue = null;
        String accountInputValue = null;

        // The mask covers bits 0 to 11, 13 to 17, 19 and 20. Bit 12, the favourites include, and
        // bit 18 alone need no observable re-read.
        if ((0x1befffL & dirtyFlags) != 0L) {
            if ((0x180001L & dirtyFlags) != 0L) {
                ObservableValue submitEnabled = null;
                if (viewModel != null) {
                    submitEnabled = viewModel.isContinueEnabled();
                }

                // Registering again on each pass makes the binding track the observable of the
                // current view model. A later change then comes back through onFieldChange
                // case 0 as bit 0.
                updateRegistration(0, submitEnabled);
                // safeUnbox turns a null value or a missing model into false, so the submit button
                // stays disabled until the flag is set.
                submitEnabledValue = ViewDataBinding.safeUnbox(submitEnabled != null ? (Boolean) submitEnabled.get() : null);
            }
            if ((0x180002L & dirtyFlags) != 0L) {
                ObservableValue accountMaxLength = null;
                if (viewModel != null) {
                    accountMaxLength = viewModel.getPhoneLength();
                }

                updateRegistration(1, accountMaxLength);
                // A null length, or no model, unboxes to 0.
                accountMaxLengthValue = ViewDataBinding.safeUnbox(accountMaxLength != null ? (Integer) accountMaxLength.get() : null);
            }
            // Limit and error share one group because the error text is formatted with the limit;
            // bit 2 or bit 15 makes the group re-read both.
            if ((0x188004L & dirtyFlags) != 0L) {
                ObservableValue amountLimit = null;
                ObservableValue amountMessage = null;
                if (viewModel != null) {
                    amountLimit = viewModel.getAmountLimitText();
                    amountMessage = viewModel.getAmountError();
                }

                updateRegistration(2, amountLimit);
                updateRegistration(15, amountMessage);

                Object amountLimitValue = amountLimit != null ? amountLimit.get() : null;
                amountMessageValue = amountMessage != null ? amountMessage.get() : null;
                if (viewModel != null) {
                    // argsOf pairs the naira sign with the limit as format arguments; with no
                    // model the args stay null.
                    amountMessageArgs = HomeViewModel.argsOf("₦", amountLimitValue);
                }
            }
            if ((0x180008L & dirtyFlags) != 0L) {
                ObservableValue accountNumber = null;
                if (viewModel != null) {
                    accountNumber = viewModel.getPhoneInput();
                }

                updateRegistration(3, accountNumber);
                accountNumberValue = accountNumber != null ? (String) accountNumber.get() : null;
            }
            if ((0x180010L & dirtyFlags) != 0L) {
                ObservableValue showAccountClear = null;
                if (viewModel != null) {
                    showAccountClear = viewModel.isNumberEntered();
                }

                updateRegistration(4, showAccountClear);
                showAccountClearValue = showAccountClear != null ? (Boolean) showAccountClear.get() : null;
            }
            if ((0x180020L & dirtyFlags) != 0L) {
                ObservableValue amount = null;
                if (viewModel != null) {
                    amount = viewModel.amount;
                }

                updateRegistration(5, amount);
                amountValue = amount != null ? (String) amount.get() : null;
                // Example: "" or null gives false and hides the naira label, and "500" gives true
                // and shows it.
                hasAmount = (amountValue != null ? amountValue.length() : 0) > 0;
            }
            if ((0x180040L & dirtyFlags) != 0L) {
                ObservableValue accountName = null;
                if (viewModel != null) {
                    accountName = viewModel.getAccountName();
                }

                updateRegistration(6, accountName);
                accountNameValue = accountName != null ? accountName.get() : null;
            }
            if ((0x180080L & dirtyFlags) != 0L) {
                ObservableValue nameLabel = null;
                if (viewModel != null) {
                    // The label holder's current value is cast to ObservableValue and registered.
                    // A change of that inner text sets bit 7; replacing the holder's value alone
                    // does not.
                    nameLabel = (ObservableValue) viewModel.getWalletLabel().getValue();
                }

                updateRegistration(7, nameLabel);
                nameLabelValue = nameLabel != null ? nameLabel.get() : null;
            }
            if ((0x180100L & dirtyFlags) != 0L) {
                ObservableValue accountLabel = null;
                if (viewModel != null) {
                    accountLabel = (ObservableValue) viewModel.getCustomerLabel().getValue();
                }

                updateRegistration(8, accountLabel);
                accountLabelValue = accountLabel != null ? accountLabel.get() : null;
            }
            if ((0x180200L & dirtyFlags) != 0L) {
                ObservableValue amountLabel = null;
                if (viewModel != null) {
                    amountLabel = (ObservableValue) viewModel.getEnterAmountLabel().getValue();
                }

                updateRegistration(9, amountLabel);
                amountLabelValue = amountLabel != null ? amountLabel.get() : null;
            }
            if ((0x180400L & dirtyFlags) != 0L) {
                ObservableValue accountMessage = null;
                if (viewModel != null) {
                    accountMessage = viewModel.getNumberError();
                }

                updateRegistration(10, accountMessage);
                accountMessageValue = accountMessage != null ? accountMessage.get() : null;
            }
            if ((0x180800L & dirtyFlags) != 0L) {
                ObservableValue submitText = null;
                if (viewModel != null) {
                    submitText = viewModel.continueText();
                }

                updateRegistration(11, submitText);
                submitTextValue = submitText != null ? submitText.get() : null;
            }
            if ((0x182000L & dirtyFlags) != 0L) {
                ObservableValue showAmountClear = null;
                if (viewModel != null) {
                    showAmountClear = viewModel.isAmountEntered();
                }

                updateRegistration(13, showAmountClear);
                showAmountClearValue = showAmountClear != null ? (Boolean) showAmountClear.get() : null;
            }
            if ((0x184000L & dirtyFlags) != 0L) {
                ObservableValue actionTextField = null;
                if (viewModel != null) {
                    actionTextField = (ObservableValue) viewModel.getPurposeLabel().getValue();
                }

                updateRegistration(14, actionTextField);
                actionTextValue = actionTextField != null ? actionTextField.get() : null;
            }
            if ((0x190000L & dirtyFlags) != 0L) {
                ObservableValue titleLabel = null;
                if (viewModel != null) {
                    titleLabel = (ObservableValue) viewModel.getTransferLabel().getValue();
                }

                updateRegistration(16, titleLabel);
                titleLabelValue = titleLabel != null ? titleLabel.get() : null;
            }
            if ((0x1a0000L & dirtyFlags) != 0L) {
                ObservableValue accountInputText = null;
                if (viewModel != null) {
                    accountInputText = viewModel.accountInputText;
                }

                updateRegistration(17, accountInputText);
                accountInputValue = accountInputText != null ? (String) accountInputText.get() : null;
            }
        }

        if ((0x100000L & dirtyFlags) != 0L) {
            // Bit 20 alone attaches listeners and the fixed naira sign, so they are set once per
            // full rebind and not on each observable change.
            BindingAdapters.setClickListenerThrottled(this.submitButton, this.retryListener);
            BindingAdapters.setClickListenerThrottled(this.leftIcon, this.resetFormListener);
            BindingAdapters.setClickListenerThrottled(this.rightIcon, this.favouriteListener);
            // Each edit text gets its own watcher: amountInput id 10, accountInput id 9 and
            // phoneField id 11.
            TextBindingAdapters.setTextWatcher(this.amountInput, null, null, this.resetClickListener);
            TextBindingAdapters.setTextWatcher(this.accountInput, null, null, this.accountTextListener);
            BindingAdapters.setTextWithRequiredMark(this.nairaLabel, "₦", null);
            BindingAdapters.setClickListenerThrottled(this.clearIcon, this.copyListener);
            TextBindingAdapters.setTextWatcher(this.phoneField, null, null, this.amountTextListener);
            BindingAdapters.setClickListenerThrottled(this.actionText, this.submitListener);
        }

        // Each update below uses the mask of the group that computed its value.
        if ((0x180001L & dirtyFlags) != 0L) {
            BindingAdapters.setViewEnabled(this.submitButton, submitEnabledValue);
        }

        if ((0x180800L & dirtyFlags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.submitButton, submitTextValue, null);
        }

        if ((0x180010L & dirtyFlags) != 0L) {
            // leftIcon, which triggers case 1, is shown only while isNumberEntered holds.
            BindingAdapters.setVisibleOrGone(this.leftIcon, showAccountClearValue);
        }

        if ((0x180020L & dirtyFlags) != 0L) {
            TextBindingAdapters.setText(this.amountInput, amountValue);
            BindingAdapters.setVisibleOrGone(this.nairaLabel, hasAmount);
        }

        // Only a model change or a full rebind passes the model to the includes; their own pending
        // work runs at the end of this method.
        if ((0x180000L & dirtyFlags) != 0L) {
            this.selectorField.setViewModel(viewModel);
            this.progressLayout.setViewModel(viewModel);
        }

        if ((0x190000L & dirtyFlags) != 0L) {
            // The transfer label goes to accountNumberInput, which is a text view, not an input.
            BindingAdapters.setTextWithRequiredMark(this.accountNumberInput, titleLabelValue, null);
        }

        if ((0x1a0000L & dirtyFlags) != 0L) {
            TextBindingAdapters.setText(this.accountInput, accountInputValue);
        }

        if ((0x182000L & dirtyFlags) != 0L) {
            BindingAdapters.setVisibleOrGone(this.clearIcon, showAmountClearValue);
        }

        if ((0x180100L & dirtyFlags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.nameText, accountLabelValue, null);
        }

        if ((0x180002L & dirtyFlags) != 0L) {
            // The phone field's maximum length follows getPhoneLength and is 0 when no model is
            // set.
            TextBindingAdapters.setMaxLength(this.phoneField, accountMaxLengthValue);
        }

        if ((0x180008L & dirtyFlags) != 0L) {
            TextBindingAdapters.setText(this.phoneField, accountNumberValue);
        }

        if ((0x180400L & dirtyFlags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.feeText, accountMessageValue, null);
        }

        if ((0x184000L & dirtyFlags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.actionText, actionTextValue, null);
        }

        if ((0x180080L & dirtyFlags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.limitText, nameLabelValue, null);
        }

        if ((0x180040L & dirtyFlags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.referenceInput, accountNameValue, null);
        }

        if ((0x188000L & dirtyFlags) != 0L) {
            // When the error changes, it is first set as plain text; the formatted call below then
            // runs for the same bit.
            BindingAdapters.setTextWithRequiredMark(this.valueText, amountMessageValue, null);
        }

        if ((0x188004L & dirtyFlags) != 0L) {
            // Also runs on bit 2 alone, so a new limit reformats the existing error with updated
            // arguments.
            BindingAdapters.setFormattedTextArgs(this.valueText, amountMessageValue, amountMessageArgs);
        }

        if ((0x180200L & dirtyFlags) != 0L) {
            BindingAdapters.setTextWithRequiredMark(this.labelText, amountLabelValue, null);
        }

        // Includes run after the parent, so they see the model passed to them earlier in this
        // pass.
        executeBindingsOn(this.selectorField);
        executeBindingsOn(this.progressLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0)
                return true;
        }
        if (this.selectorField.hasPendingBindings())
            return true;
        if (this.progressLayout.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1048576L;
        }

        this.selectorField.invalidateAll();
        this.progressLayout.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                final ObservableValue b = (ObservableValue) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {this.dirtyFlags |= 1L << 0;}
                return true;
            }
            case 1: {
                final ObservableValue b = (ObservableValue) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {this.dirtyFlags |= 1L << 1;}
                return true;
            }
            case 2: {
                final ObservableValue b = (ObservableValue) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {this.dirtyFlags |= 1L << 2;}
                return true;
            }
            case 3: {
                final ObservableValue b = (ObservableValue) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {this.dirtyFlags |= 1L << 3;}
                return true;
            }
            case 4: {
                final ObservableValue b = (ObservableValue) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {this.dirtyFlags |= 1L << 4;}
                return true;
            }
            case 5: {
                final ObservableValue b = (ObservableValue) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {this.dirtyFlags |= 1L << 5;}
                return true;
            }
            case 6: {
                final ObservableValue b = (ObservableValue) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {this.dirtyFlags |= 1L << 6;}
                return true;
            }
            case 7: {
                final ObservableValue b = (ObservableValue) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {this.dirtyFlags |= 1L << 7;}
                return true;
            }
            case 8: {
                final ObservableValue b = (ObservableValue) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {this.dirtyFlags |= 1L << 8;}
                return true;
            }
            case 9: {
                final ObservableValue b = (ObservableValue) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {this.dirtyFlags |= 1L << 9;}
                return true;
            }
            case 10: {
                final ObservableValue b = (ObservableValue) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {this.dirtyFlags |= 1L << 10;}
                return true;
            }
            case 11: {
                final ObservableValue b = (ObservableValue) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {this.dirtyFlags |= 1L << 11;}
                return true;
            }
            case 12: {
                // Id 12 is the favourites include. Its bit marks pending work, but no update group
                // selects on bit 12.
                final FavouritesBinding selectorField = (FavouritesBinding) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {this.dirtyFlags |= 1L << 12;}
                return true;
            }
            case 13: {
                final ObservableValue b = (ObservableValue) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {this.dirtyFlags |= 1L << 13;}
                return true;
            }
            case 14: {
                final ObservableValue b = (ObservableValue) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {this.dirtyFlags |= 1L << 14;}
                return true;
            }
            case 15: {
                final ObservableValue b = (ObservableValue) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {this.dirtyFlags |= 1L << 15;}
                return true;
            }
            case 16: {
                final ObservableValue b = (ObservableValue) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {this.dirtyFlags |= 1L << 16;}
                return true;
            }
            case 17: {
                final ObservableValue b = (ObservableValue) object;
                if (fieldId != 0) {return false;}
                synchronized (this) {this.dirtyFlags |= 1L << 17;}
                return true;
            }
        }
        // Ids above 17 were never registered here, so they fall through unchanged.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.selectorField.setLifecycleOwner(lifecycleOwner);
        this.progressLayout.setLifecycleOwner(lifecycleOwner);
    }
}
