// Stand-in for an ad SDK that no registry here serves and no ad service backs: nothing ever loads or is ready.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
  public interface OnInitializationCompleteListener {
    void onInitializationComplete(Object initializationStatus);
  }

  /** There is no ad service to start, so initialization never completes. */
  public static void initialize(Context context, OnInitializationCompleteListener listener) {
  }
}
