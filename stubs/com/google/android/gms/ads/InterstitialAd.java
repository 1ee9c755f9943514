// Stand-in for the ad service's interstitial: no ad ever loads, so isLoaded() answers false,
// show() shows nothing and the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Fixed false; the real one is true once loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
