/*
 * Puts the wallet screen's root view and toolbar into the activity's fields when it is built, and
 * clears both in unbind. Each view is looked up by resource id with a field description through c;
 * only the toolbar also goes through the cast call.
 */
package com.zalmevex.africa.selfcare.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.fentedex.smartcash.R;

import n.b.c;

public class WalletActionsActivity_ViewBinding implements Unbinder {
    public WalletActionsActivity target;

    public WalletActionsActivity_ViewBinding(WalletActionsActivity walletActionsActivity, View view) {
        this.target = walletActionsActivity;
        walletActionsActivity.mRootView = c.c(view, R.id.root, "field 'mRootView'");
        walletActionsActivity.mToolbar = c.b(c.c(view, R.id.top_toolbar, "field 'mToolbar'"), R.id.top_toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        WalletActionsActivity walletActionsActivity = this.target;
        // After the first unbind the target is null, so a repeated call throws instead of clearing
        // again.
        if (walletActionsActivity != null) {
            this.target = null;
            walletActionsActivity.mRootView = null;
            walletActionsActivity.mToolbar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
