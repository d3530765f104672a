/*
 * Exposes an AccountAuthenticator to the system. The authenticator is created in onCreate, which
 * the Service lifecycle runs before onBind. onBind then returns that authenticator's binder to
 * whoever binds.
 */
package com.zalmevex.africa.selfcare.contactsync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zalmevex.africa.selfcare.sync.AccountAuthenticator;

public class AuthenticationService extends Service {
    public AccountAuthenticator accountAuthenticator;

    @Override
    public IBinder onBind(Intent intent) {
        return accountAuthenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        accountAuthenticator = new AccountAuthenticator(this);
    }

    @Override
    public void onDestroy() {
    }
}
