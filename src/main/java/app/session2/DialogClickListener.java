/*
 * Handles dialog buttons for a session activity, in a mode chosen by kind. Kind 0 logs out on the
 * neutral button only. Any other kind resets preferences and returns to login whichever button is
 * pressed.
 */
package app.session2;


import android.content.DialogInterface;

import com.zalmevex.africa.selfcare.utils.PrefUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final BaseSessionActivity owner;

    public DialogClickListener(final BaseSessionActivity owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                // Other buttons do nothing in kind 0, and this listener does not dismiss the
                // dialog for them.
                if (which == DialogInterface.BUTTON_NEUTRAL) {
                    dialog.dismiss();

                    PrefUtils.clearLockScreenPrefs();
                    // The lock screen preferences are cleared before logout is called.
                    this.owner.logout(true);
                }
                return;
            default:
                // The log-to-file preference survives the reset below.
                boolean appendLogs = PrefUtils.getDefaultBoolean("preference_append_logs_to_file", false);

                // Wipes every preference, which is why the log-to-file flag was read first.
                PrefUtils.clear();
                this.owner.navigateToLogin();
                PrefUtils.clearLockScreenPrefs();
                String appLangId = "app_language_id";
                PrefUtils.removeAppPref(appLangId);
                // Writes the saved flag back after the wipe and the language removal, so its
                // earlier value survives the reset.
                PrefUtils.putDefaultBoolean("preference_append_logs_to_file", appendLogs, true);

                // Dismisses last, after all preference changes and the navigation call.
                dialog.dismiss();
        }
    }
}
