// Stand-in for an ad SDK that no registry here serves and no ad service backs: nothing ever loads or is ready.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {
  public abstract static class AppOpenAdLoadCallback {
    public void onAdLoaded(AppOpenAd appOpenAd) {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
  }

  /** With no ad service, every load fails at once. */
  public static void load(Context context, String adUnitId, AdRequest request,
      AppOpenAdLoadCallback callback) {
    callback.onAdFailedToLoad(new LoadAdError());
  }

  public abstract void show(Activity activity);
}
