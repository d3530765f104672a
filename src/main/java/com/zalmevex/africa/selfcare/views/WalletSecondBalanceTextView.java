/*
 * Shows the wallet's second balance, read from a stored preference, as currency plus amount and
 * keeps it current. Attaching registers for changes to that preference key and draws the text,
 * each change to that key redraws it, and detaching unregisters. In the layout editor the view
 * stays hidden and reads no preferences.
 */
package com.zalmevex.africa.selfcare.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import app.notify.AmountFormatter;
import app.core.common.base.utils.FontManager;
import app.core.common.base.utils.NumberUtils;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;

public class WalletSecondBalanceTextView extends TypefacedTextView implements SharedPreferences.OnSharedPreferenceChangeListener {

    public WalletSecondBalanceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontManager.applyTypeface(this, context, attrs);
    }

    public final void updateBalanceText() {
        // A missing preference reads as "0.0", which then parses, rounds and formats like a zero
        // balance.
        String walletBalance = PreferenceUtils.getString("string_wallet_second_balance", "0.0");
        String value = AmountFormatter.format(NumberUtils.roundNumber(NumberUtils.parseNumber(walletBalance)));
        String wallet_currency = AccountUtils.getWalletCurrency();


        // Hidden when there is no currency, when the second balance is disabled or hidden for the
        // account, or when the formatted amount is exactly the text "0.0". Otherwise the text is
        // the currency, one space, then the formatted amount.
        if (ValidationUtils.isEmptyString(wallet_currency) || AccountUtils.isSecondBalanceDisabled() || AccountUtils.isSecondBalanceHidden() || value.equals("0.0")) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            setText(wallet_currency + " " + value);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isInEditMode is true in layout previews, so registration and the preference read happen
        // only on a real device.
        if (!isInEditMode()) {
            PreferenceUtils.registerListener("string_wallet_second_balance", this);
            updateBalanceText();
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            PreferenceUtils.unregisterListener("string_wallet_second_balance", this);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Changes to any other key are ignored.
        if ("string_wallet_second_balance".equals(key)) {
            updateBalanceText();
        }
    }
}
