/*
 * Picks one of two child views from the session state and keeps a title child in line with the
 * balance rules. While attached, it listens to the preferences in PREF_KEYS and to the shared
 * event bus. Preference changes pick the child again and update the title, and a coach-mark
 * notification posts a BalanceRefreshTask.
 */
package com.zalmevex.africa.selfcare.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.utils.AccountUtils;
import app.core.base.common.utils.EventBusHolder;
import com.zalmevex.africa.selfcare.utils.PreferenceUtils;
import com.zalmevex.africa.selfcare.utils.SessionUtils;
import app.core.base.common.views.BalanceRefreshTask;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.common.CoachMarkDto;
import com.squareup.otto.Subscribe;

public class WalletBalanceViewSwitcher extends ViewSwitcher implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Keep these keys in line with the comparison in onSharedPreferenceChanged.
     */
    public static final String[] PREF_KEYS = {"wallet_registered_status",
            "pref_user_type"};

    public WalletBalanceViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Child 1 is shown only for a smartphone session that is unregistered and postpaid; every
     * other combination shows child 0.
     */
    public final void refreshDisplayedChild() {
        final boolean isSmartphone = SessionUtils.isSmartphone();
        final boolean registered = SessionUtils.isRegistered();
        final boolean isPostpaid = SessionUtils.isPostpaid();

        if (isSmartphone) {
            if (registered) {
                setDisplayedChild(0);
            } else if (isPostpaid) {
                setDisplayedChild(1);
            } else {
                setDisplayedChild(0);
            }
        } else {
            setDisplayedChild(0);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            for (String key : PREF_KEYS) {
                PreferenceUtils.registerListener(key, this);
            }
            refreshDisplayedChild();
        }
        // The bus is registered even in edit mode, matched by the unregister on detach, which also
        // always runs.
        EventBusHolder.bus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            for (String key : PREF_KEYS) {
                PreferenceUtils.unregisterListener(key, this);
            }
        }
        EventBusHolder.bus.unregister(this);
    }

    @Subscribe
    public void onPostCoachMark(CoachMarkDto.Notification notification) {
        if (!hasWindowFocus()) return;

        // Reacts only to the first notification constant
        if (notification.ordinal() == 0 && ValidationUtils.isViewReady(this)) {
            // Posting puts the task on the view's message queue, so it runs later on the UI
            // thread.
            post(new BalanceRefreshTask(this));
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Either key can change which child is shown. The title below is updated for
        // either key.
        if (key.equals("wallet_registered_status") || key.equals("pref_user_type")) {
            refreshDisplayedChild();
        }
        // Searches this switcher's descendants for the title; if none is found there is nothing to
        // update.
        TextView view = (TextView) findViewById(R.id.title_view);
        if (null == view) {
            return;
        }
        String balanceAvailable = AccountUtils.formatAmount(SessionUtils.getWalletBalance());
        // Same hiding rule as the wallet balance label; when shown, the title gets the fixed
        // am_balance string rather than the amount.
        if (ValidationUtils.isEmpty(SessionUtils.getCurrency()) || SessionUtils.isBalanceHidden() || SessionUtils.isRegistered() || balanceAvailable.equals("0.0")) {
            view.setVisibility(GONE);
        } else {
            view.setVisibility(VISIBLE);
            view.setText(R.string.am_balance);
        }
    }
}
