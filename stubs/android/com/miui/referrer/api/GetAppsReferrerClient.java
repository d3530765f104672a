// Stand-in for the install-referrer client of a phone maker's app store, an optional library of the
// attribution SDK (not served by Maven). That store is not on this machine, so a connection always
// finishes with FEATURE_NOT_SUPPORTED and the client never becomes ready.
package com.miui.referrer.api;

import android.content.Context;

public final class GetAppsReferrerClient {
  public static final int OK = 0;
  public static final int SERVICE_UNAVAILABLE = 1;
  public static final int FEATURE_NOT_SUPPORTED = 2;

  public static final Companion Companion = new Companion();

  private GetAppsReferrerClient() {}

  public void startConnection(GetAppsReferrerStateListener listener) {
    listener.onGetAppsReferrerSetupFinished(FEATURE_NOT_SUPPORTED);
  }

  public boolean isReady() {
    return false;
  }

  public GetAppsReferrerDetails getInstallReferrer() {
    throw new IllegalStateException("Not connected to the app store's referrer service");
  }

  public void endConnection() {}

  public static final class Companion {
    private Companion() {}

    public Builder newBuilder(Context context) {
      return new Builder();
    }
  }

  public static final class Builder {
    Builder() {}

    public GetAppsReferrerClient build() {
      return new GetAppsReferrerClient();
    }
  }
}
