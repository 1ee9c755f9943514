// Stand-in for the hidden framework telephony interface, with the one method the app calls.
package com.android.internal.telephony;

public interface ITelephony {

    boolean endCall();
}
