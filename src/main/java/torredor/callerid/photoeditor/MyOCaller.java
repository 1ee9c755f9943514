/*
 * Outgoing call activity. onCreate fills the screen through PreviewActivity.showCaller, wires the
 * three buttons, and posts RepeatingCheckRunnable on a main-thread Handler after delayMillis.
 * onDestroy removes that callback so the checks stop along with the screen. endCall ends the call
 * and leaves closing the screen to AutoFinishTask on a Timer thread.
 */
package torredor.callerid.photoeditor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Window;
import android.view.WindowManager;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Method;
import java.util.Timer;

/**
 * Outgoing call screen: the caller's photo, name and number over the chosen wallpaper, with end
 * call, speaker and close buttons. It ends the call and closes when the call goes idle.
 */
public class MyOCaller extends Activity {

    Handler handler;
    /**
     * Created with the activity, so the same instance can later be removed from the handler in
     * onDestroy.
     */
    Runnable endCallTask = new RepeatingCheckRunnable(this);
    /** Delay in ms between two checks of the call state. */
    int delayMillis = 2000;
    boolean speakerOn = false;

    /**
     * Ends the call through the hidden ITelephony, as MainActivity.endCall does, then closes the
     * screen 2 s later.
     */
    final void endCall() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        try {
            // getITelephony is not public, so it is reached by reflection. Any failure, such as a
            // missing method or a refused permission, is printed, and the close is still scheduled
            // below.
            Method getITelephony = telephonyManager.getClass().getDeclaredMethod("getITelephony");
            getITelephony.setAccessible(true);
            ((ITelephony) getITelephony.invoke(telephonyManager)).endCall();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each call starts a new Timer whose task fires once after 2000 ms.
        new Timer().schedule(new AutoFinishTask(this), 2000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_outgoing);

        // showCaller reads the caller from this activity's "mName" and "mNumber" extras.
        PreviewActivity.showCaller(this);

        findViewById(R.id.call_end).setOnClickListener(new CallerClickListener(this));
        findViewById(R.id.call_speaker).setOnClickListener(new SpeakerToggleClickListener(this));
        findViewById(R.id.call_close).setOnClickListener(new DismissClickListener(this));

        handler = new Handler();
        // The first check of the call state runs delayMillis (2000 ms) after creation.
        handler.postDelayed(endCallTask, delayMillis);
    }

    @Override
    protected void onDestroy() {
        // Without this removal, a pending check could still run after the screen is gone.
        handler.removeCallbacks(endCallTask);
        super.onDestroy();
    }
}
