/*
 * Collects a payment amount on a dial pad and hands it to the payment flow. onCreate reads
 * PaymentData from the intent extras, which sets the lob, flow type and any preset or fixed
 * amount, and then configureNumPad wires the pad to appendIntegerDigit or appendDecimalDigit, both
 * capped by getMaxAllowedAmount. In dual-currency setups the switch button flips between primary
 * and secondary currency, and a fixed amount is converted through the bank provider. The confirm
 * methods copy amount, units and currency into paymentData, and a returned PaymentResponse leads
 * to the thank-you screen. amount, currency, isFixedAmount and hasPresetAmount are shared by all
 * these steps, so configureNumPad must run after they are set.
 */
package com.zalmevex.africa.selfcare.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ViewUtils;
import app.shared.core.main.feature.amount.factory.AmountViewModelFactory;
import app.shared.core.main.feature.amount.viewmodel.AmountViewModel;
import app.shared.core.main.feature.payment.viewmodel.PaymentViewModel;
import app.shared.core.main.input.listener.DialPadFloatListener;
import app.shared.core.main.model.type.Lob;
import app.shared.core.main.module.launch.config.store.provider.ModuleConfig;
import app.shared.core.main.navigation.Navigator;
import app.shared.core.main.presenter.amount.AmountPresenter;
import app.shared.core.main.screen.AmountObserver;
import app.session2.BaseLogoutActivity;
import app.shared.core.main.screen.ConfirmObserver;
import app.shared.core.main.screen.CurrencyFallbackCallback;
import app.shared.core.main.screen.CurrencyObserver;
import app.shared.core.main.screen.ErrorObserver;
import app.shared.core.main.screen.ErrorRetryAction;
import app.shared.core.main.screen.KeyPressedListener;
import app.shared.core.main.screen.LoadingObserver;
import app.shared.core.main.screen.OkPressedListener;
import app.shared.core.main.screen.PackObserver;
import app.shared.core.main.screen.PaymentObserver;
import app.shared.core.main.screen.ResultObserver;
import app.shared.core.main.util.AmountUtils;
import app.shared.core.main.util.AppUtils;
import app.shared.core.main.util.DialogUtils;
import app.shared.core.main.util.NumberUtils;
import app.shared.core.main.util.PaymentTextUtils;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils;
import com.zalmevex.africa.selfcare.analytics.firebase.FirebaseUtil;
import com.zalmevex.africa.selfcare.data.CurrencyConversionDTO;
import com.zalmevex.africa.selfcare.data.dto.AllPacksDto;
import com.zalmevex.africa.selfcare.data.dto.BundleEquivalentAmountDto;
import com.zalmevex.africa.selfcare.data.launchconfig.Country;
import com.zalmevex.africa.selfcare.data.listener.IViewCallback;
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase;
import com.zalmevex.africa.selfcare.data.provider.AirtelBankProvider;
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentData;
import com.zalmevex.africa.selfcare.feature.payment.dto.local.PaymentMode;
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse;
import com.zalmevex.africa.selfcare.feature.payment.utils.PaymentFlowType;
import com.zalmevex.africa.selfcare.feature.payment.utils.PaymentModeEnum;
import com.zalmevex.africa.selfcare.feature.thankyou.activity.ThankYouActivity;
import com.zalmevex.africa.selfcare.feature.thankyou.dto.TransactionDetail;
import com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto;
import com.zalmevex.africa.selfcare.network.response.ResponseConfig;
import com.zalmevex.africa.selfcare.views.DialPadView;
import com.zalmevex.africa.selfcare.views.TypefacedTextView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import java.util.ArrayList;

import binding.ObservableValue;

/**
 * PayAmountActivity is used get amount from user for me2u, money transfer, utility
 */

public class PayAmountActivity extends BaseLogoutActivity implements View.OnClickListener {

    /**
     * Starting value of units until a confirm or bundle path computes real units.
     */
    public static final int NO_VALUE = 0;
    @BindView
    public TypefacedTextView mbrowsePlan;

    @BindView
    public Toolbar mToolbar;

    @BindView
    public TextView mAmountText;

    @BindView
    public LinearLayout mSwitchCurrency;

    @BindView
    public TypefacedTextView troublebox;

    @BindView
    public DialPadView mNumPad;

    @BindView
    public ImageView mDelButton;

    @BindView
    public TextView mTargetText;

    @BindView
    public TextView mActionText;

    public AmountPresenter presenter;

    public Dialog loadingDialog;
    public Dialog progressDialog;
    public Lob lob = Lob.prepaid;
    public String currency;
    public Snackbar snackbar;
    /**
     * Restored from and saved to the instance state under "all_packs"; it is not otherwise
     * assigned here.
     */
    public AllPacksDto allPacks = null;
    /**
     * Set true by both confirm methods and false when currency conversion fails; it survives
     * recreation through onSaveInstanceState.
     */
    public boolean isPackAvailable = false;
    public PaymentData paymentData;
    /**
     * Units sent with the payment; in dual-currency bundle and airtime paths they are derived from
     * the amount by rounding to half steps.
     */
    public int units = NO_VALUE;
    public String flowType = AmountUtils.FlowType.UNKNOWN.getLobDisplayName();
    public Dialog secondaryDialog = null;
    public Dialog alertDialog = null;
    /**
     * Filled by bundleEquivalentCallback. addAll appends, so a repeated fetch adds duplicate
     * entries instead of replacing the list.
     */
    public ArrayList<Double> blockedRecharges = new ArrayList<>();
    /**
     * The amount currently shown and later confirmed; in integral mode it always holds a whole
     * number.
     */
    public double amount;
    /**
     * True when the intent carried a non-zero amount. While it is set, configureNumPad keeps
     * amount and the pad's state instead of resetting them to zero.
     */
    public boolean hasPresetAmount;
    public boolean isFixedAmount;
    /**
     * Candidate value from the latest key press. It is checked against the limit before being
     * copied into amount.
     */
    public double enteredAmount;
    /**
     * Cleared whenever a payment result arrives, validation fails or the screen resumes.
     */
    public boolean isProcessingPayment;
    /**
     * Original fixed bundle amount, kept so that switching back to primary currency can restore it
     * after a conversion.
     */
    public double fixedAmount;
    public PaymentViewModel viewModel = null;
    public AmountViewModel amountViewModel = null;
    /**
     * Read from the "siNumber" extra; when non-empty it overrides the msisdn in
     * confirmAirtimeAmount.
     */
    public String siNumber = "";
    public String number = "";
    /**
     * Evaluated once, when the activity object is constructed, from the stored preference.
     */
    public boolean allowAddAccount = PreferenceUtils.getBoolean("preference_allow_add_account", false);
    public AirtelBankProvider bankProvider;


    /**
     * Answers the blocked-recharge request made in onCreate. Both outcomes dismiss the loading
     * dialog, and only success records the blocked recharge amounts.
     */
    public final IViewCallback<BundleEquivalentAmountDto> bundleEquivalentCallback = new IViewCallback<BundleEquivalentAmountDto>() {
        @Override
        public void onError(String s, int requestCode, BundleEquivalentAmountDto errorData) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onSuccess(BundleEquivalentAmountDto result) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            blockedRecharges.addAll(result.getBlockedRecharges());
        }
    };

    /**
     * Static helper that takes the activity explicitly and does nothing when no snackbar has been
     * shown yet.
     */
    public static void dismissSnackbar(PayAmountActivity activity) {
        BaseTransientBottomBar bar = activity.snackbar;
        if (bar != null) {
            bar.dismiss();
        }
    }

    /**
     * Calls payment module on successful launch validation
     */
    public void confirmAmount() {
        // Copies the entered amount, units and currency into paymentData before it is parcelled,
        // so the payment module receives the values as they were at confirm time.
        FirebaseUtil.logEvent(lob + "_ConfirmAmount", "amount", "Y");
        paymentData.setAmount(amount);
        paymentData.setUnits(units);
        paymentData.setCurrency(currency);

        // The favourite id arrives as a string and must be numeric; Long.parseLong throws
        // NumberFormatException otherwise.
        if (getIntent().hasExtra("FAVOURITE_ID")) {
            String favouriteId = getIntent().getStringExtra("FAVOURITE_ID");
            paymentData.setFavouriteId(Long.parseLong(favouriteId));
        }

        Bundle extras = new Bundle();
        isPackAvailable = true;
        extras.putParcelable("INTENT_KEY_PAYMENT_DATA", paymentData);
        // For prepaid recharge, the analytics event depends on whether the target number matches
        // the registered number, compared ignoring case.
        if (flowType.equalsIgnoreCase("PREPAID_RECHARGE")) {
            if (paymentData.getNumber() != null && paymentData.getNumber().equalsIgnoreCase(AmountUtils.getRegisteredNumber())) {
                AnalyticsUtils.logEvents("airtime_recharge_amount_screen_view_self_recharge", "FIREBASE");

            } else {
                AnalyticsUtils.logEvents("airtime_recharge_amount_screen_view_other", "FIREBASE");
            }

        }

        if (TextUtils.isEmpty("payment")) {
            throw new IllegalArgumentException("moduleType is null or empty");
        }
        // The animation resource ids are passed as decimal strings inside the URI parameters,
        // because every parameter here is a String.
        String enterAnimation = Integer.toString(R.animator.enter_from_right);
        String exitAnimation = Integer.toString(R.animator.exit_to_left);
        Uri.Builder builder = new Uri.Builder().scheme("smartcash").authority("payment");
        Bundle params = new Bundle();
        params.putString("addFragment", null);
        params.putString("atBs", null);
        params.putString("enA1", enterAnimation);
        params.putString("exA1", exitAnimation);
        params.putString("enA2", null);
        params.putString("exA2", null);
        params.putString("fc", null);
        params.putString("ft", null);
        params.putString("res", null);
        params.putString("reqc", null);
        params.putString("resc", null);
        params.putString("INTENT_KEY_ANIMATE", null);
        params.putString("INTENT_KEY_MODE", null);
        ModuleConfig.appendParams(builder, params);
        Navigator.launch(this, builder.build(), extras);
    }

    /**
     * Fills payment data for an airtime payment
     */

    public final void confirmAirtimeAmount() {
        FirebaseUtil.logEvent(lob + "_ConfirmAmount", "amount", "Y");
        // In dual-currency mode the amount is overwritten with amount / 100, and units come from
        // ceil(amount * 2) / 2 cast to int. For example, an amount of 150 gives a payment amount
        // of 1.5 and 150 units.
        paymentData.setAmount(amount);
        if (AppUtils.isDualCurrency()) {
            paymentData.setAmount(amount / 100);
            units = (int) (Math.ceil(amount * 2) / 2);
        }


        if (getIntent().hasExtra("FAVOURITE_ID")) {
            String favouriteId = getIntent().getStringExtra("FAVOURITE_ID");
            paymentData.setFavouriteId(Long.parseLong(favouriteId));
        }

        paymentData.setUnits(units);
        // Airtime is always recorded in the primary currency, whichever currency the screen shows.
        paymentData.setCurrency(AppUtils.getPrimaryCurrency());
        PaymentMode paymentMode = new PaymentMode();
        paymentMode.setMode(PaymentModeEnum.AIRTIME);
        // The payment URL is read from the amount view model's paymentUrl value and resolved to
        // text before it is attached to the AIRTIME mode.
        paymentMode.setPaymentURL(AppUtils.getText(this,
                ((ObservableValue) amountViewModel.paymentUrl.getValue()).get()));
        paymentData.setMode(paymentMode);
        // siNumber replaces the msisdn only when it is non-empty.
        if (!TextUtils.isEmpty(siNumber)) {
            paymentData.setMsisdn(siNumber);
        }
        // This method only fills paymentData and navigates nowhere, unlike confirmAmount.
        isPackAvailable = true;

    }
    /**
     * Appends a digit to the amount entered by user
     */

    public final void appendIntegerDigit(
            String number) {
        try {
            double maxAllowedAmount = getMaxAllowedAmount();
            // A negative amount is treated as zero before the new digit is appended.
            if (amount < 0) {
                amount = 0.0;
            }

            // Shifts the whole part left one decimal place and adds the digit. For example, amount
            // 12 and key "3" give 123. If 123 is over the limit, a message shows and amount stays
            // 12.
            enteredAmount = (long) amount * 10 + Long.parseLong(number);
            if (enteredAmount > maxAllowedAmount) {
                ViewUtils.showMessage(mToolbar, AppUtils.getText(this, amountViewModel.getMaxAmountError().b, currency,
                        String.valueOf(AmountUtils.formatIntegral(maxAllowedAmount))));
                return;
            } else {
                amount = (int) enteredAmount;
            }
        } catch (NumberFormatException ex) {
            if (amount != 0) {
                amount = (int) amount / 10;
            }
        }
        mAmountText.setText(ResourceUtils.getString(R.string.format_rupee, currency, AmountUtils.formatIntegral(amount)));
    }
    /**
     * Sets the amount from the decimal value entered by user
     */

    public final void appendDecimalDigit(
            String number) {
        try {
            double maxAllowedAmount = getMaxAllowedAmount();
            if (amount < 0) {
                amount = 0;
            }

            // In decimal mode the argument is the pad's whole current value as a string, not a
            // single digit, so it replaces amount rather than extending it.
            enteredAmount = Double.parseDouble(number);
            if (enteredAmount > maxAllowedAmount) {
                ViewUtils.showMessage(mToolbar, AppUtils.getText(this, amountViewModel.getMaxAmountError().b, currency,
                        String.valueOf(AmountUtils.formatDecimal(maxAllowedAmount))));
                return;
            } else {
                amount = enteredAmount;
            }
        } catch (NumberFormatException ex) {
            if (amount != 0) {
                mNumPad.handleKey(number);
                mNumPad.floatListener.onAmountChanged(mNumPad.enteredValue);
            }
        }
        // The label is refreshed even when the value is unchanged, for example when amount was
        // zero and "del" was pressed.
        mAmountText.setText(ResourceUtils.getString(R.string.format_rupee, currency, AmountUtils.formatDecimal(amount)));
    }
    /**
     * Returns the maximum amount allowed for the current lob
     */

    public final double getMaxAllowedAmount() {
        Country country;
        // cases are ordinals of Lob
        switch (lob.ordinal()) {
            case 1:
            case 2:
                return ModuleConfig.getMaxMoneyAmount();
            case 5:
                // The country limits come from the "ConfigCountryData" preference parsed with Gson
                // each time. A configured limit of 0 means unset and falls back to 5000000; the
                // secondary-wallet limit is used when ModuleConfig reports a secondary wallet.
                country = new Gson().fromJson(PreferenceUtils.getString("ConfigCountryData", ""), Country.class);
                if (ModuleConfig.isSecondaryWallet()) {
                    return country.getSecondaryMaxP2P() != 0 ? country.getSecondaryMaxP2P() : 5000000;
                } else {
                    return country.getMaxP2P() != 0 ? country.getMaxP2P() : 5000000;
                }
            case 6:
                return ModuleConfig.getMaxCashoutAmount();
            case 7:
                country = new Gson().fromJson(PreferenceUtils.getString("ConfigCountryData", ""), Country.class);
                if (ModuleConfig.isSecondaryWallet()) {
                    return country.getSecondaryMaxP2B() != 0 ? country.getSecondaryMaxP2B() : 5000000;
                } else {
                    return country.getMaxP2B() != 0 ? country.getMaxP2B() : 5000000;
                }
            case 8:
                country = new Gson().fromJson(PreferenceUtils.getString("ConfigCountryData", ""), Country.class);
                if (ModuleConfig.isSecondaryWallet()) {
                    return country.getSecondaryMaxP2A() != 0 ? country.getSecondaryMaxP2A() : 5000000;
                } else {
                    return country.getMaxP2A() != 0 ? country.getMaxP2A() : 5000000;
                }
            case 10:
            case 11:
                return ModuleConfig.getMaxAgentCashoutAmount();
            case 12:
                country = new Gson().fromJson(PreferenceUtils.getString("ConfigCountryData", ""), Country.class);
                if (ModuleConfig.isSecondaryWallet()) {
                    return country.getSecondaryMaxATMWithdraw() != 0 ? country.getSecondaryMaxATMWithdraw() : 5000000;
                } else {
                    return country.getMaxATMWithdraw() != 0 ? country.getMaxATMWithdraw() : 5000000;
                }
            case 13:
                country = new Gson().fromJson(PreferenceUtils.getString("ConfigCountryData", ""), Country.class);
                if (ModuleConfig.isSecondaryWallet()) {
                    return country.getSecondaryMaxAddMoney() != 0 ? country.getSecondaryMaxAddMoney() : 5000000;
                } else {
                    return country.getMaxAddMoney() != 0 ? country.getMaxAddMoney() : 5000000;
                }
            default:
                // Any other lob uses the payment's own maximum, where -1 means none and gives
                // 999999.
                return (paymentData.getMaxAmount() != -1) ? paymentData.getMaxAmount() : 999999;
        }


    }


    /**
     * Drops the decimal part only for whole values, so 12.0 gives "12" and 12.5 gives "12.5".
     */
    public final String formatAmount(double amount) {

        if (amount % 1 != 0) {
            return String.valueOf(amount);
        }
        return String.valueOf((int) amount);
    }

    /**
     * Exact, case-sensitive match of flowType against the ME2U display name.
     */
    public final boolean isMe2uLob() {
        return AmountUtils.FlowType.ME2U.getLobDisplayName().equals(flowType);
    }

    public final boolean isPostpaidOrPrepaid(Lob lob) {
        return lob == Lob.postpaid || lob == Lob.prepaid;
    }

    /**
     * Nine lobs count as money transfer here; updateBrowsePlanVisibility uses this to hide browse
     * plans for them.
     */
    public final boolean isMoneyTransferLob(Lob lob) {
        boolean isMoneyTransferLob = false;
        if (lob == Lob.money
                || lob == Lob.p2p
                || lob == Lob.p2otc
                || lob == Lob.p2b
                || lob == Lob.p2a
                || lob == Lob.agentCashout
                || lob == Lob.cashout
                || lob == Lob.atmWithdraw
                || lob == Lob.addMoney) {
            isMoneyTransferLob = true;
        }
        return isMoneyTransferLob;
    }
    @OnClick
    public void browsePlans() {
        Bundle bundle = new Bundle();
        bundle.putString("lob", Lob.prepaid.name());
        bundle.putParcelable("INTENT_KEY_PAYMENT_DATA", paymentData);
        bundle.putString("n", number);
        Navigator.launch(this, ModuleConfig.getModuleUri("browse_plans"), bundle);
        // Assumes the intent has extras; the analytics event is logged only when the "flowType"
        // extra is exactly "PREPAID_RECHARGE".
        if (getIntent().getExtras().containsKey("flowType") && getIntent().getExtras().getString("flowType").equals("PREPAID_RECHARGE")) {
            Bundle clickAction = new Bundle();
            clickAction.putString("clickAction", "Browse Plans Clicked");
            AnalyticsUtils.logEvents("airtime_reharge_enter_amount_browse_plan_tapped", "FIREBASE");
        }


    }

    /**
     * Answers the conversion request made when a fixed amount is switched to secondary currency.
     * Both outcomes act only while the loading dialog is still showing, so a result that arrives
     * after the dialog has gone is ignored.
     */
    public final IViewCallback<CurrencyConversionDTO> currencyConversionCallback = new IViewCallback<CurrencyConversionDTO>() {

        @Override
        public void onError(String s, int requestCode, CurrencyConversionDTO errorData) {
            // On failure the pack is marked unavailable, and a snackbar offers a retry action.
            isPackAvailable = false;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                snackbar = ViewUtils.showActionSnackbar(mNumPad,
                        s, AppUtils.getText(PayAmountActivity.this, amountViewModel.getOkLabel().b), new ErrorRetryAction(this));
            }
        }

        @Override
        public void onSuccess(CurrencyConversionDTO result) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                // A missing or empty converted amount shows a snackbar whose action falls back
                // through CurrencyFallbackCallback instead of switching.
                if (result != null && !ViewUtils.isEmpty(result.getConvertedAmount())) {
                    setCurrencyAndAmount(AppUtils.getSecondaryCurrency(),
                            NumberUtils.parseAmount(result.getConvertedAmount()));
                    troublebox.setText(AppUtils.getText(PayAmountActivity.this,
                            amountViewModel.getSwitchCurrencyText().b, AppUtils.getPrimaryCurrency()));
                    currency = AppUtils.getSecondaryCurrency();
                    PreferenceUtils.putBoolean("preference_is_primary_currency", false);
                    configureNumPad();
                    // amount is assigned after configureNumPad, so the converted value is what a
                    // later confirm uses.
                    amount = NumberUtils.parseAmount(result.getConvertedAmount());
                } else {
                    snackbar = ViewUtils.showActionSnackbar(mNumPad,
                            AppUtils.getText(PayAmountActivity.this, ((ObservableValue) amountViewModel.conversionErrorText.getValue()).get()),
                            AppUtils.getText(PayAmountActivity.this, amountViewModel.getOkLabel().b),
                            new CurrencyFallbackCallback(this));
                }

            }
        }
    };

    /**
     * Configures the numpad for the current currency and input mode
     */

    public void configureNumPad() {
        // For me2u in dual-currency mode the switch is hidden and the stored airtime currency is
        // used, falling back to the current currency if none is stored.
        if (isMe2uLob() && AppUtils.isDualCurrency()) {
            mSwitchCurrency.setVisibility(View.GONE);
            currency = PreferenceUtils.getString("preference_airtime_currency", currency);
        }
        // Decimal mode sends the pad's float value to appendDecimalDigit. Integral mode clears
        // that listener and routes single keys through KeyPressedListener instead, so only one
        // input path is active at a time.
        if (isDecimalMode()) {
            mNumPad.setDecimalButtonVisibility(View.VISIBLE);
            mNumPad.setInvisibleView(View.GONE);
            if (!hasPresetAmount) {
                mNumPad.enteredValue = 0;
                mNumPad.decimalState = DialPadView.DecimalState.Integral;
            }
            mNumPad.setDialPadFloatListener(new DialPadFloatListener() {
                @Override
                public void onAmountChanged(float number) {
                    appendDecimalDigit(String.valueOf(number));
                }
            });
        } else {
            if (!hasPresetAmount) {
                mNumPad.enteredValue = 0;
                mNumPad.decimalState = DialPadView.DecimalState.Integral;
            }
            mNumPad.setDialPadFloatListener(null);
            mNumPad.setDecimalButtonVisibility(View.GONE);
            mNumPad.setInvisibleView(View.INVISIBLE);
            mNumPad.setKeyPressedListener(new KeyPressedListener(this));
        }

        // A fixed amount detaches both pad listeners and the delete button, so the amount cannot
        // be edited; only the OK listener set below stays active.
        if (isFixedAmount) {
            mNumPad.setDialPadFloatListener(null);
            mNumPad.setKeyPressedListener(null);
            mDelButton.setOnClickListener(null);
        } else {
            // Without a preset amount, each reconfiguration, including a currency switch, resets
            // the amount to zero.
            if (!hasPresetAmount) {
                amount = 0;
            }
            if (isDecimalMode()) {
                mAmountText.setText(ResourceUtils.getString(R.string.format_rupee, currency, AmountUtils.formatDecimal(amount)));
            } else {
                mAmountText.setText(ResourceUtils.getString(R.string.format_rupee, currency, AmountUtils.formatIntegral(amount)));
            }
        }

        mNumPad.setOkPressedListener(new OkPressedListener(this));
    }

    /**
     * Decimals are allowed only outside me2u, and only when the app is dual-currency and decimal
     * input is enabled.
     */
    public final boolean isDecimalMode() {
        return !isMe2uLob() && AppUtils.isDualCurrency() && AppUtils.isDecimalEnabled();
    }
    /**
     * Shows an error dialog; on close either opens the home screen or dismisses the dialog
     */

    public final void showErrorDialog(Object message,
                                      String title, final boolean finishOnClose) {

        // Re-enables OK first, so the user can retry after the dialog closes.
        mNumPad.getOkButton().setEnabled(true);
        DialogInterface.OnClickListener callback = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With finishOnClose the close button opens the home module with the "open_am_tab"
                // extra and home refresh set to false; otherwise it only dismisses the dialog.
                if (finishOnClose) {
                    AppUtils.setRefreshHome(false);
                    Bundle extras = new Bundle();
                    extras.putString("open_am_tab", "true");
                    Navigator.launch(PayAmountActivity.this, ModuleConfig.getModuleUri("home"), extras);
                } else {
                    dialog.dismiss();
                }
            }
        };
        DialogUtils.showAlert(PayAmountActivity.this, false, title,
                ViewUtils.getMessage(PayAmountActivity.this, message),
                AppUtils.getText(this, amountViewModel.getOkLabel().b), null, callback, null);
    }

    /**
     * The progress dialog is created once and reused; it is not shown while the activity is
     * finishing.
     */
    public final void showLoading(boolean mShow) {
        if (mShow) {
            if (progressDialog == null) {
                progressDialog = DialogUtils.createProgressDialog(PayAmountActivity.this,
                        AppUtils.getText(this, amountViewModel.getLoadingText().b));
            }
            if (!isFinishing()) {
                progressDialog.show();
            }
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void handlePaymentResponse(PaymentResponse response) {
        // Cleared before the status check, so a failed status also ends processing; a false status
        // shows nothing here.
        isProcessingPayment = false;
        if (response.getStatus()) {
            if (response.getTransactionDetail().getTransactionDetailList() != null) {
                Intent intent = new Intent(this, ThankYouActivity.class);
                TransactionDetail transactionDetail = response.getTransactionDetail();
                // Converts TransactionDetail to SuccessDto by a Gson round trip through JSON,
                // because the thank-you screen expects the transfer-money DTO.
                SuccessDto successDto = new Gson().fromJson(new Gson().toJson(transactionDetail), SuccessDto.class);
                for (com.zalmevex.africa.selfcare.feature.transfermoney.dto.TransactionDetail detail : successDto.getTransactionDetail()) {
                    // For rows showing the paid number, the value is rewritten with the view
                    // model's name format when the payment has a non-empty name that differs from
                    // the number.
                    if (detail.getValue().equalsIgnoreCase(paymentData.getNumber())) {
                        String mSubscriptionName = paymentData.getName();
                        if (!mSubscriptionName.isEmpty() && !mSubscriptionName.equalsIgnoreCase(detail.getValue())) {
                            detail.setValue(AppUtils.getText(this,
                                    ((ObservableValue) amountViewModel.nameFormat.getValue()).get(), mSubscriptionName, detail.getValue()));
                        }
                    }
                }
                intent.putExtra("INTENT_SUCCESS", successDto);
                intent.putExtra("INTENT_PAYMENT_DATA", response.getPaymentData());
                intent.putExtra("INTENT_PAYMENT_FLOW_TYPE",
                        PaymentFlowType.FINAL_PAYMENT.getValue());

                startActivity(intent);
                // This screen finishes once the thank-you screen starts, so back does not return
                // to amount entry.
                finish();
            } else {
                showErrorDialog(ResponseConfig.ResponseError.UNKOWN_ERROR.getMessage(),
                        AppUtils.getText(this, amountViewModel.getResponseErrorTitle().b), false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful me2u validation result is handled; any other request code or result
        // code is ignored.
        if (requestCode == ResourceUtils.getInteger(R.integer.request_code_validate_me2u) && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            PaymentResponse response;
            if (extras == null) {
                response = null;
            } else {
                response = (PaymentResponse) extras.getParcelable("me2u");
            }
            if (response != null) {
                handlePaymentResponse(response);
            } else {
                isProcessingPayment = false;
                showErrorDialog(AppUtils.getText(this, amountViewModel.getValidationErrorMessage().b),
                        AppUtils.getText(this, amountViewModel.getValidationErrorTitle().b), false);
            }
        }
    }

    @Override
    public void onResume() {
        // screenName is assigned before super.onResume() runs.
        screenName = "Pay Amount Screen";
        super.onResume();
        // Each time the screen returns, the OK button is re-enabled and the processing flag
        // cleared, so input is accepted again.
        mNumPad.getOkButton().setEnabled(true);
        isProcessingPayment = false;
    }

    /**
     * Stores the currency in the "Selectedcurrency" preference and updates the label only; callers
     * set the amount field themselves.
     */
    public final void setCurrencyAndAmount(String currency, Double amount) {
        PreferenceUtils.putString("Selectedcurrency", currency);
        this.currency = currency;
        if (isDecimalMode()) {
            mAmountText.setText(ResourceUtils.getString(R.string.format_rupee,
                    this.currency, AmountUtils.formatDecimal(amount)));
        } else {
            mAmountText.setText(ResourceUtils.getString(R.string.format_rupee,
                    this.currency, AmountUtils.formatIntegral(amount)));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears hasPresetAmount so that configureNumPad resets a non-fixed amount on either
            // switch.
            case R.id.switch_currency_parent:
                hasPresetAmount = false;
                // Switching away from primary: a fixed amount needs a conversion from the bank
                // provider and waits for currencyConversionCallback, while free entry just
                // switches and starts from zero.
                if (ViewUtils.getSelectedCurrency(false).equalsIgnoreCase(AppUtils.getPrimaryCurrency())) {
                    if (isFixedAmount) {
                        loadingDialog = DialogUtils.createProgressDialog(this, "Loading...");
                        loadingDialog.show();
                        bankProvider.getConvertedCurrency(String.valueOf(fixedAmount),
                                AppUtils.getPrimaryCurrency(),
                                AppUtils.getSecondaryCurrency(), currencyConversionCallback);
                    } else {
                        troublebox.setText(AppUtils.getText(this,
                                amountViewModel.getSwitchCurrencyText().b, AppUtils.getPrimaryCurrency()));
                        currency = AppUtils.getSecondaryCurrency();
                        PreferenceUtils.putBoolean("preference_is_primary_currency", false);
                        setCurrencyAndAmount(AppUtils.getSecondaryCurrency(), 0.0);
                        configureNumPad();
                    }
                } else {
                    // Switching back to primary restores the original fixedAmount when there is
                    // one; otherwise the amount starts from zero.
                    troublebox.setText(AppUtils.getText(this,
                            amountViewModel.getSwitchCurrencyText().b, AppUtils.getSecondaryCurrency()));
                    if (isFixedAmount) {
                        amount = fixedAmount;
                        setCurrencyAndAmount(AppUtils.getPrimaryCurrency(), fixedAmount);
                    } else {
                        setCurrencyAndAmount(AppUtils.getPrimaryCurrency(), 0.0);
                    }
                    currency = AppUtils.getPrimaryCurrency();
                    PreferenceUtils.putBoolean("preference_is_primary_currency", true);
                    configureNumPad();
                }
                break;
            case R.id.tv_del:
                // Delete is sent as the non-numeric key "del", which each append method treats as
                // a backspace.
                if (isDecimalMode()) {
                    appendDecimalDigit("del");
                } else {
                    appendIntegerDigit("del");
                }
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_pay_amount);

        // Both view models are created before any text lookup through amountViewModel, which
        // starts with the title below.
        viewModel = new ViewModelProvider(this)
                .get(PaymentViewModel.class);

        AmountViewModelFactory factory = new AmountViewModelFactory(AppDatabase.Companion.getInstance(
                getApplicationContext()));
        amountViewModel = new ViewModelProvider(getViewModelStore(), factory)
                .get(AmountViewModel.class);


        // Each new screen starts in primary currency; the switch and payment data may change this
        // later.
        PreferenceUtils.putBoolean("preference_is_primary_currency", true);

        bankProvider = new AirtelBankProvider();
        presenter = new AmountPresenter();
        // Both helpers are attached here and detached in onDestroy.
        bankProvider.attach();
        presenter.attach();


        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setSubtitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().r(true);
        getSupportActionBar().x(R.drawable.vector_back_arw_wht);
        String strTitle =
                AppUtils.getText(this, amountViewModel.getScreenTitle().b);
        getSupportActionBar().F(strTitle);
        getSupportActionBar().v(false);
        getSupportActionBar().u(true);
        currency = AppUtils.getPrimaryCurrency();
        PreferenceUtils.putString("Selectedcurrency", currency);
        mNumPad.setClearButtonVisibility(View.GONE);
        mDelButton.setOnClickListener(this);
        mSwitchCurrency.setOnClickListener(this);
        // The currency switch is shown only in dual-currency mode, with its hint naming the
        // secondary currency.
        if (AppUtils.isDualCurrency()) {
            mSwitchCurrency.setVisibility(View.VISIBLE);
            setCurrencyAndAmount(AppUtils.getPrimaryCurrency(), 0.0);
            troublebox.setText(AppUtils.getText(this, amountViewModel.getSwitchCurrencyText().b,
                    AppUtils.getSecondaryCurrency()));
        } else {
            mSwitchCurrency.setVisibility(View.GONE);
        }
        // First configuration runs with the default prepaid lob and unknown flow, before
        // paymentData is read; later branches call it again once the amount flags are known.
        configureNumPad();
        // Restores the pair saved in onSaveInstanceState.
        if (savedInstanceState != null) {
            allPacks = savedInstanceState.getParcelable("all_packs");
            isPackAvailable = savedInstanceState.getBoolean("is_pack_available");
        }

        // Only for country ISO code "MW" does the browse plans label use the view model's text.
        if (PreferenceUtils.getString("CountryCodeIso", "").equalsIgnoreCase("MW")) {
            mbrowsePlan.setText(AppUtils.getText(this,
                    ((ObservableValue) amountViewModel.browsePlanText.getValue()).get()));
        }


        if (getIntent().getExtras() != null) {
            // A lob in paymentData wins over the default prepaid; otherwise the default is written
            // back into paymentData.
            paymentData = ViewUtils.getPaymentData(getIntent().getExtras());
            if (paymentData.getLob() != null) {
                lob = paymentData.getLob();
            } else {
                paymentData.setLob(lob);
            }
        }
        if (paymentData != null) {
            flowType = paymentData.getFlowType();
            siNumber = (getIntent() != null && getIntent().getExtras() != null) ? getIntent().getExtras().getString("siNumber", "") : "";
            number = paymentData.getNumber();
            // Blocked recharges are fetched only when the "showPackPopup" preference is set and
            // the flow is prepaid recharge.
            if (PreferenceUtils.getBoolean("showPackPopup", false)) {
                if (AmountUtils.FlowType.PREPAID_RECHARGE.
                        getLobDisplayName().equalsIgnoreCase(flowType)) {
                    loadingDialog = DialogUtils.createProgressDialog(PayAmountActivity.this, "Loading...");
                    loadingDialog.show();
                    bankProvider.getBundleEquivalentAmount(bundleEquivalentCallback);
                }
            }
            if (AppUtils.isDualCurrency()) {
                // Bundle flows in dual-currency mode lock the amount: units use ceil(amount * 2) /
                // 2, the shown amount is the rounded value divided by 100, and the pad is
                // reconfigured as fixed.
                if ("PREPAID_BUY_BUNDLES".equalsIgnoreCase(flowType)
                        || "POSTPAID_BUNDLES".equalsIgnoreCase(flowType)) {
                    units = (int) (Math.ceil(paymentData.getAmount() * 2) / 2);
                    amount = NumberUtils.roundAmount(paymentData.getAmount()) / 100;
                    fixedAmount = amount;
                    isFixedAmount = true;
                    updateBrowsePlanVisibility();
                    configureNumPad();
                } else {
                    if (paymentData.getAmount() != 0) {
                        hasPresetAmount = true;
                    }

                    // An empty currency in paymentData defaults to primary, and that choice
                    // decides which currency the screen opens in.
                    if (ViewUtils.isEmpty(paymentData.getCurrency())) {
                        paymentData.setCurrency(AppUtils.getPrimaryCurrency());
                    }

                    amount =
                            paymentData.getAmount();

                    if (paymentData.getCurrency().equalsIgnoreCase(AppUtils.getPrimaryCurrency())) {
                        troublebox.setText(AppUtils.getText(this,
                                amountViewModel.getSwitchCurrencyText().b, AppUtils.getSecondaryCurrency()));
                        setCurrencyAndAmount(AppUtils.getPrimaryCurrency(), amount);
                        currency = AppUtils.getPrimaryCurrency();
                        PreferenceUtils.putBoolean("preference_is_primary_currency", true);
                    } else {
                        troublebox.setText(AppUtils.getText(PayAmountActivity.this,
                                amountViewModel.getSwitchCurrencyText().b, AppUtils.getPrimaryCurrency()));
                        currency = AppUtils.getSecondaryCurrency();
                        PreferenceUtils.putBoolean("preference_is_primary_currency", false);
                        setCurrencyAndAmount(AppUtils.getSecondaryCurrency(), amount);
                    }
                    configureNumPad();
                }
            } else {
                // Without dual currency the preset amount is rounded up to a whole number, so 12.2
                // becomes 13.
                amount =
                        (int) (Math.ceil(paymentData.getAmount()));
            }

            Lob paymentLob = paymentData.getLob();
            Lob cashout = Lob.cashout;
            if (paymentLob != cashout
                    || paymentData.getLob() != Lob.agentCashout
                    || paymentData.getLob() == cashout) {
                mTargetText.setText(PaymentTextUtils.getTargetText(PayAmountActivity.this,
                        paymentData));
            }

            mActionText.setText(PaymentTextUtils.getActionText(PayAmountActivity.this, paymentData));
            // enteredAmount starts equal to amount, so the first comparison begins from the preset
            // value.
            enteredAmount = amount;
        } else {
            amount = 0;
            mTargetText.setText("");
            mActionText.setText("");
        }
        // The label is set once more after all branches, covering the path where paymentData is
        // null.
        if (isDecimalMode()) {
            mAmountText.setText(ResourceUtils.getString(R.string.format_rupee, currency, AmountUtils.formatDecimal(amount)));
        } else {
            mAmountText.setText(ResourceUtils.getString(R.string.format_rupee, currency, AmountUtils.formatIntegral(amount)));
        }


        updateBrowsePlanVisibility();

        // Observers are registered last, after the fields they read have been set, and are bound
        // to this activity's lifecycle.
        viewModel.errorLiveData.observe(this,
                new ErrorObserver(this));

        viewModel.loadingLiveData.observe(this,
                new LoadingObserver(this));

        viewModel.resultLiveData.observe(this,
                new ResultObserver(this));

        viewModel.paymentLiveData.observe(this,
                new PaymentObserver(this));

        amountViewModel.confirmLiveData.observe(this,
                new ConfirmObserver(this));

        amountViewModel.currencyLiveData.observe(this,
                new CurrencyObserver(this));

        amountViewModel.amountLiveData.observe(this,
                new AmountObserver(this));

        amountViewModel.packLiveData.observe(this,
                new PackObserver(this));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
        bankProvider.detach();
        // The loading dialog reference is dropped after the providers are detached.
        loadingDialog = null;



    }

    /**
     * Called after fixed-amount detection and again at the end of onCreate, because both
     * paymentData and isFixedAmount affect the result.
     */
    public void updateBrowsePlanVisibility() {
        // Browse plans is shown only for the AIRTELPREPAID biller, and not without payment data,
        // for money transfer lobs, fixed amounts, me2u, or a user registered as postpaid.
        if (paymentData == null || isMoneyTransferLob(paymentData.getLob())
                || "AIRTELPREPAID".equals(paymentData.getBillerCode()) != true
                || isFixedAmount
                || isMe2uLob()
                || PreferenceUtils.getUserString("airtelappregisterednumbertypekey", "")
                .equalsIgnoreCase("Postpaid")) {
            mbrowsePlan.setVisibility(View.GONE);
        } else {
            mbrowsePlan.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read back in onCreate.
        outState.putParcelable("all_packs", allPacks);
        outState.putBoolean("is_pack_available", isPackAvailable);
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the reverse slide animation on every finish, including the one after a successful
        // payment.
        overridePendingTransition(R.animator.act_enter_from_left, R.animator.act_exit_to_right);
    }

}
