// Stand-in for the ad service's interstitial (short name j): no ad ever loads, so a() (is one
// loaded?) answers false, b() (show it) shows nothing and the listener is never called.
package com.google.android.gms.ads;

import android.content.Context;

public class j {

    public j(Context context) {
    }

    /** Set the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Load an ad for the request. */
    public void a(d_2 request) {
    }

    public void a(AdListener listener) {
    }

    public boolean a() {
        return false;
    }

    public void b() {
    }
}
