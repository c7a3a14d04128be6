// Stand-in for an ad SDK that no registry here serves and no ad service backs: nothing ever loads or is ready.
package com.applovin.mediation.ads;

import android.app.Activity;

public class MaxInterstitialAd {
  public MaxInterstitialAd(String adUnitId, Activity activity) {
  }

  public void loadAd() {
  }

  public boolean isReady() {
    return false;
  }

  public void showAd() {
  }
}
