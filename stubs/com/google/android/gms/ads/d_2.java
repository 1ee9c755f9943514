// Stand-in for the ad service's request (short name d_2): it carries nothing, as no ad is fetched.
package com.google.android.gms.ads;

public class d_2 {
}
