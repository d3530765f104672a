// Stand-in for the install-referrer API of a phone maker's app store, an optional library of the
// attribution SDK that Maven does not serve. No such store is on this machine: see GetAppsReferrerClient.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
  void onGetAppsReferrerSetupFinished(int responseCode);

  void onGetAppsServiceDisconnected();
}
