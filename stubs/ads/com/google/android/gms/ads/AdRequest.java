// Stand-in for an ad SDK that no registry here serves and no ad service backs: nothing ever loads or is ready.
package com.google.android.gms.ads;

public class AdRequest {
  private AdRequest() {
  }

  public static class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
