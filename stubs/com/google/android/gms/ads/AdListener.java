// Stand-in for the ad service's listener: the same callbacks as a_2.
package com.google.android.gms.ads;

public class AdListener extends a_2 {
}
