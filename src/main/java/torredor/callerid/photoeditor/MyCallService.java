/*
 * Started service that registers a PhoneStateReceiver for phone-state broadcasts when it is
 * created and unregisters it when it is destroyed, so calls are only heard while the service
 * lives. START_STICKY asks the system to recreate the service after it is killed.
 */
package torredor.callerid.photoeditor;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.TelephonyManager;

/**
 * Listens to the phone's call state while it runs, through PhoneStateReceiver, which keeps the
 * state of the current call here.
 */
public class MyCallService extends Service {

    static String lastIncomingNumber;

    String incomingNumber;
    boolean ringing = false;
    boolean answered = false;

    private PhoneStateReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new PhoneStateReceiver(this);
        registerReceiver(receiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }
}
