/*
 * Registers a fixed account for the app's account type and turns on automatic contacts sync for
 * it. It then reports the account name, type and token back to the AccountManager and closes
 * itself immediately. The layout is set, but the activity finishes within onCreate, so no user
 * input is collected.
 */
package com.zalmevex.africa.selfcare.contactsync;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.fentedex.smartcash.R;

public class AuthenticatorActivity extends AccountAuthenticatorActivity {
    public AccountManager accountManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenticator);

        Account account = new Account("MyCarrier", "com.zalmevex.africa.selfcare");
        accountManager = AccountManager.get(this);
        // The null password and user data mean only the account itself is stored. AccountManager
        // returns false without changing anything if the account already exists.
        accountManager.addAccountExplicitly(account, null, null);

        Intent intent = new Intent();
        intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, "MyCarrier");
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.zalmevex.africa.selfcare");
        intent.putExtra(AccountManager.KEY_AUTHTOKEN, "AUTH_TOKEN_PLACEHOLDER");

        // Without this, the contacts sync adapter would only run when sync is requested
        // explicitly.
        ContentResolver.setSyncAutomatically(account, ContactsContract.AUTHORITY, true);

        // Hands the extras to the authenticator response that started this activity, so the caller
        // of addAccount receives them when finish runs.
        setAccountAuthenticatorResult(intent.getExtras());
        setResult(RESULT_OK, intent);
        finish();
    }
}
