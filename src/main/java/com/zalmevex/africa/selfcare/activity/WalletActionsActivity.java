/*
 * Runs a wallet transaction screen around the shared TransactionManager singleton, and shows
 * loading, progress and message dialogs over it. onCreate restores a parcelled transaction or
 * works out the mode from the intent, and onSaveInstanceState writes the transaction under the
 * same key so a recreated activity can put it back. onDestroy resets and saves the manager.
 * showTransactionFragment copies the manager's current transaction into fragment arguments and
 * adds or brings back the step fragment. Registering with the event bus in onCreate and
 * unregistering in onDestroy lets onSmsReceived submit a received OTP. ActivityHolder points at
 * this activity only between onResume and onPause.
 */
package com.zalmevex.africa.selfcare.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.shared.core.lib.transaction.fragments.ProgressTransactionFragment;
import app.shared.core.lib.transaction.fragments.ResultTransactionFragment;
import app.shared.core.lib.transaction.fragments.TransactionFragment;
import app.shared.core.lib.transaction.fragments.TransactionStartedFragment;
import app.shared.core.lib.callbacks.wallet.TransactionActionListener;
import app.session2.BaseLogoutActivity;
import app.shared.core.lib.base.MpinDialogListener;
import com.zalmevex.africa.selfcare.utils.AlertIdUtils;
import app.shared.core.lib.utils.AppLogger;
import app.shared.core.lib.utils.DialogUtils;
import app.shared.core.lib.utils.EventBusHolder;
import com.zalmevex.africa.selfcare.utils.ResourceUtils;
import app.shared.core.lib.wallet.manager.ActivityHolder;
import app.shared.core.lib.wallet.manager.TransactionManager;

import butterknife.BindView;

import com.fentedex.smartcash.R;
import com.zalmevex.africa.selfcare.data.dto.RegistrationInfo;
import com.zalmevex.africa.selfcare.wallet.transaction.Transaction;
import com.squareup.otto.Subscribe;

import org.json.JSONObject;

public class WalletActionsActivity extends BaseLogoutActivity implements TransactionActionListener {
    /**
     * Read only when the options menu is built, so a change shows up only once the menu is
     * rebuilt.
     */
    public boolean doneVisible = false;
    /**
     * Built the first time showLoadingDialog needs it and reused after that; progressDialog works
     * the same way.
     */
    public Dialog loadingDialog;
    public Dialog messageDialog;
    public Dialog progressDialog;
    @BindView
    public View mRootView;
    @BindView
    public Toolbar mToolbar;

    // Reuses a fragment already registered under the tag, otherwise adds or replaces it.
    public final void showTransactionFragment(TransactionFragment transactionFragment, String str, int i) {
        // The receiver id and name come from the manager too, but only mode, type and amount are
        // pushed into an already visible fragment below.
        Transaction transaction = TransactionManager.instance.transaction;
        int mode = transaction.mode;
        int type = transaction.type;
        double amount = transaction.amount;
        String receiverId = transaction.receiverId;
        String receiverName = transaction.receiverName;
        int sharedState = TransactionFragment.sharedState;
        Bundle bundle;
        // The caller's own argument keys are kept; only the transaction keys and the three flags
        // are overwritten.
        if (transactionFragment.getArguments() == null) {
            bundle = new Bundle();
        } else {
            bundle = transactionFragment.getArguments();
        }
        bundle.putInt("TRANSACTION_MODE", mode);
        bundle.putInt("TRANSACTION_TYPE", type);
        bundle.putDouble("TRANSACTION_AMOUNT", amount);
        bundle.putString("TRANSACTION_RECEIVER_ID", receiverId);
        bundle.putString("TRANSACTION_RECEIVER_NAME", receiverName);
        bundle.putBoolean("FORCE_CLOSE", false);
        bundle.putBoolean("RESET", true);
        bundle.putBoolean("SET_BG", false);
        transactionFragment.setArguments(bundle);
        // When a fragment is already registered under str, the new transactionFragment is not
        // added, even though its arguments were just set.
        TransactionFragment existingFragment = (TransactionFragment) getSupportFragmentManager().I(str);
        if (existingFragment != null) {
            // A visible match is refreshed in place. It is redrawn only when its content view
            // exists, so a fragment whose view is not yet built picks up the fields later.
            if (existingFragment.isVisible()) {
                AppLogger.d("TRANSACTION_FRAGMENT", "updateFromTransactionManager ");
                Transaction current = TransactionManager.instance.transaction;
                existingFragment.mode = current.mode;
                existingFragment.type = current.type;
                existingFragment.amount = current.amount;
                if (existingFragment.getContentView() != null) {
                    existingFragment.updateView();
                }
                AppLogger.i("TRANSACTION_HOME_FRAGMENT", "Same fragment exists and is visible");
            } else {
                AppLogger.i("TRANSACTION_HOME_FRAGMENT", "Fragment exists in backstack. Popping all fragments before it");
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                // A hidden match is handled with a back-stack operation keyed on str instead of
                // adding a second copy.
                supportFragmentManager.A(supportFragmentManager.new n_2(str, -1, 0), false);
            }
        } else if (!(transactionFragment instanceof ProgressTransactionFragment) && !(transactionFragment instanceof ResultTransactionFragment)
                && (!(transactionFragment instanceof TransactionStartedFragment) || !"TRANSACTION_STARTED".equals(str))) {
            // Ordinary steps come here. Both branches use the same slide animations and record the
            // step on the back stack under str, but place and commit the fragment with different
            // calls.
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            m.o.c.a fragmentTransaction = new m.o.c.a(supportFragmentManager);
            fragmentTransaction.k(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            fragmentTransaction.h(i, transactionFragment, str, 1);
            fragmentTransaction.d(str);
            fragmentTransaction.e();
        } else {
            // Progress and result fragments come here, and so does a TransactionStartedFragment
            // tagged TRANSACTION_STARTED. For example, a ProgressTransactionFragment under any new
            // tag takes this path.
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            m.o.c.a fragmentTransaction = new m.o.c.a(supportFragmentManager);
            fragmentTransaction.k(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
            fragmentTransaction.j(i, transactionFragment, str);
            fragmentTransaction.d(str);
            fragmentTransaction.n();
        }
    }

    /**
     * messageDialog is left alone here; showMessageDialog closes it separately.
     */
    public void dismissDialogs() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        Dialog dialog2 = this.progressDialog;
        if (dialog2 != null && dialog2.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override // android.app.Activity
    public void finish() {
        super.finish();
        // Called after super.finish so that closing plays the left-to-right slide instead of the
        // default animation.
        overridePendingTransition(R.animator.act_enter_from_left, R.animator.act_exit_to_right);
    }

    @Override // android.app.Activity
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == ResourceUtils.getInteger(R.integer.request_code_register_user)) {
            // -1 is Activity.RESULT_OK, so a successful registration only persists the manager's
            // current transaction.
            if (i2 == -1) {
                AppLogger.d("TRANSACTION_HOME_FRAGMENT", "Result Success ");
                TransactionManager.instance.save();
            } else {
                AppLogger.d("TRANSACTION_HOME_FRAGMENT", "Result CANCEL ");
                // Any other result marks the transaction failed. With no data intent it counts as
                // a user cancel and keeps only the error code; otherwise it also sets a message
                // and timestamp and moves to step 3.
                TransactionManager.instance.transaction.errorCode = "15437";
                if (intent == null) {
                    AppLogger.d("TRANSACTION_HOME_FRAGMENT", "user cancelled transaction");
                } else {
                    String string = getString(R.string.oops_failed_to_complete_transaction);
                    TransactionManager.instance.transaction.errorMessage = string;
                    TransactionManager.instance.setTimestamp(System.currentTimeMillis());
                    TransactionManager.instance.setStep(3);
                }
            }
        } else if (i == ResourceUtils.getInteger(R.integer.request_code_reset_mpin_new)) {
            // Any result from the MPIN reset request closes the screen, success or not.
            finish();
        } else if (i2 == -1) {
            for (Fragment fragment : getSupportFragmentManager().O()) {
                if (fragment != null) {
                    fragment.onActivityResult(i, i2, intent);
                }
            }
        }
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        if (getSupportFragmentManager().K() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered before the isFinishing check, so even an early return leaves the bus
        // registration for onDestroy to undo.
        EventBusHolder.bus.register(this);
        int mode;
        // A saved transaction wins over whatever the singleton holds, because the process may have
        // been recreated with fresh state.
        if (bundle != null && bundle.containsKey("transactionState")) {
            TransactionManager.instance.transaction = (Transaction) bundle.getParcelable("transactionState");
            TransactionManager.instance.save();
            mode = TransactionManager.instance.transaction.mode;
        } else {
            mode = TransactionManager.instance.transaction.mode;
            // A mode of -1 with an INTENT_KEY_MODE extra is replaced by the mode parsed from that
            // string.
            if (mode == -1 && getIntent().hasExtra("INTENT_KEY_MODE")) {
                mode = AlertIdUtils.getModeFromString(getIntent().getStringExtra("INTENT_KEY_MODE"));
            }
        }
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.activity_wallet_actions);
        // -1 is opaque white as an ARGB int.
        this.mToolbar.setTitleTextColor(-1);
        this.mToolbar.setSubtitleTextColor(-1);
        setSupportActionBar(this.mToolbar);
        getSupportActionBar().x(R.drawable.vector_back_arw_wht);
        getSupportActionBar().r(true);
        getSupportActionBar().u(true);
        getSupportActionBar().t(true);
        Bundle extras = getIntent().getExtras();
        // Without extras, or without SOURCE, the mode is applied. A SOURCE of FROM_NEAR_YOU also
        // applies it, then saves and returns. Any other SOURCE, e.g. FROM_INCOMING_TAP_REQUEST,
        // skips setMode but still saves.
        if (extras == null) {
            TransactionManager.instance.setMode(mode);
        } else if (!extras.containsKey("SOURCE")) {
            TransactionManager.instance.setMode(mode);
        } else if (extras.containsKey("SOURCE") && extras.getString("SOURCE").equals("FROM_NEAR_YOU")) {
            TransactionManager.instance.setMode(mode);
            TransactionManager.instance.save();
            return;
        }
        TransactionManager.instance.save();
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tool_done, menu);
        menu.findItem(R.id.action_done).setVisible(this.doneVisible);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.d("TRANSACTION_HOME_FRAGMENT", "OnDestroy called of WalletActivity..");
        // Resetting and then saving keeps the finished transaction from being picked up by the
        // next wallet screen.
        TransactionManager.instance.reset();
        TransactionManager.instance.save();
        ActivityHolder.instance.setActivity(null);
        EventBusHolder.bus.unregister(this);
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume runs after this and reads getIntent(), so the new extras must replace the old
        // ones first.
        setIntent(intent);
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_done) {
            // The step is set before finishing, so it is already recorded when onDestroy resets
            // and saves the manager.
            TransactionManager.instance.setStep(4);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override // android.app.Activity
    public void onPause() {
        // Cleared before the activity leaves the foreground so the holder never points at a paused
        // activity.
        ActivityHolder.instance.setActivity(null);
        super.onPause();
    }

    @Override // android.app.Activity
    public void onResume() {
        screenName = "Wallet Action Screen";
        super.onResume();
        ActivityHolder.instance.setActivity(this);
        DialogUtils.dismissAll();
        Bundle extras = getIntent().getExtras();
        String source = extras != null ? extras.getString("SOURCE") : null;
        // A tap request rebuilds the transaction from scratch with mode 0. For example, AMOUNT
        // "150.5" gives amount 150.5; a missing or non-numeric AMOUNT makes Double.valueOf throw.
        if (source != null && source.equals("FROM_INCOMING_TAP_REQUEST")) {
            String string = extras.getString("AMOUNT");
            String string2 = extras.getString("DEVICE_ID");
            String string3 = extras.getString("FULL_NAME");
            TransactionManager transactionManager = TransactionManager.instance;
            double doubleValue = Double.valueOf(string);
            AppLogger.i("TransactionManager", "setNFCrequest inovked");
            transactionManager.reset();
            transactionManager.initialize();
            Transaction transaction = transactionManager.transaction;
            transaction.mode = 0;
            transaction.amount = doubleValue;
            transaction.receiverName = string3;
            transaction.receiverId = string2;
            transactionManager.save();
            // Dropping SOURCE stops later resumes from resetting the transaction again.
            getIntent().removeExtra("SOURCE");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Same key that onCreate checks, so the parcelled transaction is restored after
        // recreation.
        bundle.putParcelable("transactionState", TransactionManager.instance.transaction);
    }

    @Subscribe
    public void onSmsReceived(RegistrationInfo registrationInfo) {
        dismissDialogs();
        // closeAtEnd is false when there is no extraJson or it lacks the flag.
        boolean closeAtEnd = TransactionManager.instance.transaction.extraJson != null && TransactionManager.instance.transaction.extraJson.optBoolean("closeAtEnd", false);
        TransactionManager transactionManager = TransactionManager.instance;
        String otp = registrationInfo.getOtp();
        JSONObject extraJson = transactionManager.transaction.extraJson;
        // A DEFAULT_MPIN entry in extraJson takes the place of the received OTP; otherwise the OTP
        // is submitted.
        transactionManager.submitMpin(closeAtEnd, true, extraJson != null ? extraJson.optString("DEFAULT_MPIN", otp) : otp);
    }

    public void showLoadingDialog(boolean z) {
        // true asks for the progress dialog, which hides the loading dialog. false shows the
        // loading dialog only when the progress dialog is not already up. So calling with false
        // during progress changes nothing.
        if (z) {
            Dialog dialog = this.progressDialog;
            if (dialog == null) {
                this.progressDialog = DialogUtils.showLoading(this, getString(R.string.loading));
            } else if (dialog.isShowing()) {
                return;
            }
            Dialog dialog2 = this.loadingDialog;
            if (dialog2 != null && dialog2.isShowing()) {
                this.loadingDialog.dismiss();
            }
            this.progressDialog.show();
        } else {
            Dialog dialog3 = this.loadingDialog;
            if (dialog3 == null) {
                this.loadingDialog = DialogUtils.showLoading(this, getString(R.string.loading));
            } else if (dialog3.isShowing()) {
                return;
            }
            Dialog dialog4 = this.progressDialog;
            if (dialog4 != null && dialog4.isShowing()) {
                return;
            }
            this.loadingDialog.show();
        }
    }

    public void showMessageDialog(String str) {
        dismissDialogs();
        Dialog dialog = this.messageDialog;
        if (dialog != null && dialog.isShowing()) {
            this.messageDialog.dismiss();
        }
        // Any earlier message dialog is closed first, so only the latest message stays on screen.
        this.messageDialog = DialogUtils.showMessage(this, str, new MpinDialogListener(this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button, including finishing at the
        // last fragment.
        onBackPressed();
        return true;
    }
}
