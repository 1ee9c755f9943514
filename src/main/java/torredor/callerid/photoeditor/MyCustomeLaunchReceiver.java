/*
 * Broadcast receiver that stores the context in the inherited field. For a matching intent it
 * reads the number and runs DelayedLaunchThread.
 */
package torredor.callerid.photoeditor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Acts only on action "torredor.custom.intent.action.TEST" carrying a "mobileNumber" extra, and
 * opens the incoming call screen through DelayedLaunchThread.
 */
public class MyCustomeLaunchReceiver extends MissCustomeLaunchReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        Bundle bundle = intent.getExtras();
        if (bundle != null && "torredor.custom.intent.action.TEST".equals(intent.getAction())) {
            // run() is called rather than start(), so the thread's body executes synchronously
            // inside onReceive.
            new DelayedLaunchThread(this, context, bundle.getString("mobileNumber")).run();
        }
    }
}
