// Stand-in for an ad SDK that no registry here serves and no ad service backs: nothing ever loads or is ready.
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource {
  public enum AD_UNIT { INTERSTITIAL }

  public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
  }

  public static void loadInterstitial() {
  }

  public static boolean isInterstitialReady() {
    return false;
  }

  public static void showInterstitial(String placementName) {
  }
}
