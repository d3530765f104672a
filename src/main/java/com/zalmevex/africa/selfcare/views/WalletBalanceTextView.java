/*
 * Label showing the wallet balance as the currency followed by the formatted amount, both read
 * from SessionUtils. It refreshes when attached and whenever the string_wallet_balance preference
 * changes, and it listens only while attached to a window.
 */
package com.zalmevex.africa.selfcare.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import com.zalmevex.africa.selfcare.utils.FontManager;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;
import com.zalmevex.africa.selfcare.utils.SessionUtils;

public class WalletBalanceTextView extends TypefacedTextView implements SharedPreferences.OnSharedPreferenceChangeListener {
    public WalletBalanceTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        FontManager.applyTypeface(this, context, attrs);
    }

    public final void updateBalanceText() {
        String balanceAvailable = AccountUtils.formatAmount(SessionUtils.getWalletBalance());
        // Hidden when no currency is set, the balance is marked hidden, the session is registered,
        // or the formatted amount is exactly the string 0.0.
        if (ValidationUtils.isEmpty(SessionUtils.getCurrency()) || SessionUtils.isBalanceHidden() || SessionUtils.isRegistered() || balanceAvailable.equals("0.0")) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            this.setText(SessionUtils.getCurrency() + " " + balanceAvailable);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Paired with the removal in onDetachedFromWindow, so the view stops getting changes
            // once it is detached.
            PreferenceUtils.registerListener("string_wallet_balance", this);
            updateBalanceText();
        } else {
            // The preview shows nothing, since session data is not read in edit mode.
            this.setVisibility(GONE);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            PreferenceUtils.unregisterListener("string_wallet_balance", this);
        }
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        if (key.equals("string_wallet_balance")) {
            updateBalanceText();
        }
    }
}
