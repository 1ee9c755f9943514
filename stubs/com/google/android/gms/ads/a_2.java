// Stand-in for the ad service's listener base (short name a_2): no ad ever loads here, so neither
// callback is ever called; subclasses override a() (ad loaded) and c() (ad closed).
package com.google.android.gms.ads;

public class a_2 {

    public void a() {
    }

    public void c() {
    }
}
