// Stand-in for the ad service's listener (the ad service is not rebuilt here); no ad ever loads,
// so nothing calls these.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
