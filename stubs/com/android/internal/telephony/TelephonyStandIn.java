// Stand-in for the phone's telephony service (a device, not rebuilt): it records that the call
// was ended.
package com.android.internal.telephony;

public class TelephonyStandIn implements ITelephony {

    public int callsEnded;

    @Override
    public boolean endCall() {
        callsEnded++;
        return true;
    }
}
