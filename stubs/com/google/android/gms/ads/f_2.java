// Stand-in for the ad service's request builder (short name f_2): a() builds the request.
package com.google.android.gms.ads;

public class f_2 {

    public d_2 a() {
        return new d_2();
    }
}
