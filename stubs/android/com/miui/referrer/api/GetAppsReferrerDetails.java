// Stand-in for the install-referrer API of a phone maker's app store (see GetAppsReferrerClient):
// the referrer details that the store would report for this install.
package com.miui.referrer.api;

public final class GetAppsReferrerDetails {
  private final String installReferrer;
  private final String installVersion;
  private final long referrerClickSeconds;
  private final long installBeginSeconds;

  GetAppsReferrerDetails(String installReferrer, String installVersion, long referrerClickSeconds, long installBeginSeconds) {
    this.installReferrer = installReferrer;
    this.installVersion = installVersion;
    this.referrerClickSeconds = referrerClickSeconds;
    this.installBeginSeconds = installBeginSeconds;
  }

  public String getInstallReferrer() {
    return installReferrer;
  }

  public String getInstallVersion() {
    return installVersion;
  }

  public long getReferrerClickTimestampSeconds() {
    return referrerClickSeconds;
  }

  public long getReferrerClickTimestampServerSeconds() {
    return referrerClickSeconds;
  }

  public long getInstallBeginTimestampSeconds() {
    return installBeginSeconds;
  }

  public long getInstallBeginTimestampServerSeconds() {
    return installBeginSeconds;
  }
}
