// Stand-in for an ad SDK that no registry here serves and no ad service backs: nothing ever loads or is ready.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
  public interface SdkInitializationListener {
    void onSdkInitialized(Object configuration);
  }

  private static final AppLovinSdk INSTANCE = new AppLovinSdk();

  public static AppLovinSdk getInstance(Context context) {
    return INSTANCE;
  }

  public void setMediationProvider(String provider) {
  }

  /** There is no ad service to start, so initialization never completes. */
  public void initializeSdk(SdkInitializationListener listener) {
  }
}
