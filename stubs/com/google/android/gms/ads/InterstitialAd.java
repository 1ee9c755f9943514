// Stand-in for the ad service's interstitial, under its long member names: the same as j.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd extends j {

    public InterstitialAd(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        a(adUnitId);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }

    public void setAdListener(AdListener listener) {
        a(listener);
    }
}
