// Stand-in for the ad service's listener: no ad ever loads here, so neither callback is ever
// called; subclasses override onAdLoaded() and onAdClosed().
package com.google.android.gms.ads;

public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
