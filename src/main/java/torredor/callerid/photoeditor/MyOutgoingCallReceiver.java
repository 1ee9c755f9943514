/*
 * Receiver for outgoing-call broadcasts. It keeps the context and passes the dialled number to
 * CallLaunchThread, which runs on its own thread so onReceive returns at once.
 */
package torredor.callerid.photoeditor;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the outgoing call screen for the dialled number through CallLaunchThread.
 */
public class MyOutgoingCallReceiver extends MissCustomeLaunchReceiver {

    int delayMillis = 1000;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        new CallLaunchThread(this, intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER)).start();
    }
}
