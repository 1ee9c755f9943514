/*
 * Robolectric tests that drive the call screens through real phone-state and outgoing-call
 * broadcasts, received by a started MyCallService. A TelephonyStandIn counts ended calls in
 * callsEnded. setUp installs it, inserts one contact, Ann with 5551234, and starts the service;
 * tearDown removes the hook. Each test sends states, opens the next started activity of the
 * expected class, and checks the name, photo, buttons, wake lock and end-call count. Handler
 * delays are advanced on the paused main looper. Closes driven by a Timer run on another thread,
 * so they are awaited with real sleeps.
 */
package torredor.callerid.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.util.stream.Collectors.toList;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.telephony.ITelephony;
import com.android.internal.telephony.TelephonyStandIn;
import com.android.providers.contacts.ContactsStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** Incoming, missed and outgoing call screens, each started from the phone's broadcasts. */
@RunWith(PhoneRunner.class)
public class CallScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every end-call request made during a test raises this object's callsEnded, which the tests
     * compare against expected counts.
     */
    private final TelephonyStandIn telephony = new TelephonyStandIn();

    @Before
    public void setUp() {
        TelephonyManager.setupITelephonyForTest(telephony);
        // Set before any screen opens. The incoming test sets it again before building a second
        // MainActivity after the first call has ended.
        PrefUtils.callActive = true;
        // Registers the provider under the contacts authority, so inserts and queries on
        // Phone.CONTENT_URI reach ContactsStandIn.
        Robolectric.setupContentProvider(ContactsStandIn.class, "com.android.contacts");
        ContentValues ann = new ContentValues();
        ann.put(Phone.DISPLAY_NAME, "Ann");
        ann.put(Phone.NUMBER, "5551234");
        app.getContentResolver().insert(Phone.CONTENT_URI, ann);
        // Creating the service registers its PhoneStateReceiver, so the broadcasts sent by
        // phoneState reach it.
        Robolectric.buildService(MyCallService.class).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        TelephonyManager.setupITelephonyForTest(null);
    }

    /**
     * Sends one phone-state change, then idles the main looper so the receiver and any work it
     * posts finish before the next assertion. Pass a null number for states other than ringing.
     */
    private void phoneState(String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last screen that open() showed, to end its life. */
    private ActivityController<?> lastOpened;

    /** The next started activity of that class, or null when none was started. */
    private <T extends Activity> T open(Class<T> screen) {
        // Drains the queue of started activities and skips other classes, so a skipped start is
        // never returned by a later call.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null;) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                lastOpened = Robolectric.buildActivity(screen, i).setup();
                return screen.cast(lastOpened.get());
            }
        }
        return null;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void incomingCallShowsContactAndAnswersAndEnds() throws Exception {
        // Uses the same path that photoPath("Ann") builds. A red 20x20 image means the screen's
        // pixel (10,10) must be red.
        File photo = new File(Environment.getExternalStorageDirectory(), "CallerScreenPhotoEditor/Ann.png");
        photo.getParentFile().mkdirs();
        ContactPhotoTest.writePng(photo, 20, 20, Color.RED);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");
        MainActivity call = open(MainActivity.class);
        assertEquals("Ann", text(call, R.id.caller_name));
        assertEquals("5551234", text(call, R.id.caller_number));
        Bitmap shown = ((BitmapDrawable) ((ImageView) call.findViewById(R.id.caller_photo)).getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(10, 10));

        // Accepting broadcasts a media-button headset-hook key. It then shows the options and
        // chronometer and hides the accept row.
        call.findViewById(R.id.call_acept).performClick();
        Intent key = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_BUTTON.equals(i.getAction())).findFirst().get();
        assertEquals(KeyEvent.KEYCODE_HEADSETHOOK,
                ((KeyEvent) key.getParcelableExtra(Intent.EXTRA_KEY_EVENT)).getKeyCode());
        assertEquals(View.VISIBLE, call.findViewById(R.id.rl_options).getVisibility());
        assertEquals(View.VISIBLE, call.findViewById(R.id.chronometer).getVisibility());
        assertEquals(View.GONE, call.findViewById(R.id.ll_acept).getVisibility());

        // Going off-hook before idle marks the call as answered, so no missed-call screen follows.
        phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertNull(open(MissedCallActivity.class));
        // Advancing 2 s runs the screen's delayed check once, which ends the call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, telephony.callsEnded);
        // Once destroyed, the screen lets the phone sleep and checks the call no more.
        lastOpened.destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        // After destroy, another 2 s must leave the count at 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, telephony.callsEnded);

        PrefUtils.callActive = true;
        // A second screen built directly from an intent. Declining on it ends the call at once
        // (count 2) and closes the screen later on the timer.
        MainActivity ringing = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("mName", "Ann")).setup().get();
        ringing.findViewById(R.id.call_decline).performClick();
        assertEquals(2, telephony.callsEnded);
        assertFinishesLater(ringing);
        assertTrue(call.isFinishing());

        // Where the telephony service refuses, decline presses the hook key and releases it.
        TelephonyManager.setupITelephonyForTest((ITelephony) () -> { throw new SecurityException(); });
        // Built without extras. On decline, the refused service makes the screen fall back to the
        // key presses checked below.
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.call_decline).performClick();
        List<Integer> keys = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_BUTTON.equals(i.getAction()))
                .map(i -> ((KeyEvent) i.getParcelableExtra(Intent.EXTRA_KEY_EVENT)).getAction()).collect(toList());
        // Only the last two media-button broadcasts are compared. Earlier broadcasts come from the
        // accept step.
        assertEquals(List.of(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP), keys.subList(keys.size() - 2, keys.size()));
    }

    @Test
    public void missedCallScreenCallsBackAndGoesHome() {
        // Ringing followed directly by idle, with no off-hook, counts as a missed call.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        MissedCallActivity missed = open(MissedCallActivity.class);
        assertEquals("Ann", text(missed, R.id.caller_name));
        missed.findViewById(R.id.textv_callback).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Call back dials the caller's number through ACTION_CALL.
        assertEquals("tel:5551234", call.getDataString());
        missed.findViewById(R.id.textv_goback).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        lastOpened.destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    /**
     * CallLaunchThread opens the screen from another thread. The loop polls for up to 30 x 100 ms
     * = 3 s of real time, and open returns null when nothing has started by then.
     */
    private MyOCaller dial(String number) throws InterruptedException {
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 30 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
        }
        return open(MyOCaller.class);
    }

    /** The screen closes itself about 2 s later, on the timer's thread. */
    private static void assertFinishesLater(Activity screen) throws InterruptedException {
        // Checks first that the close is deferred, then polls for up to 50 x 100 ms = 5 s.
        assertFalse(screen.isFinishing());
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) {
            Thread.sleep(100);
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void outgoingCallScreenTogglesSpeakerAndEnds() throws Exception {
        MyOCaller caller = dial("5551234");
        assertEquals("Ann", text(caller, R.id.caller_name));
        caller.findViewById(R.id.call_speaker).performClick();
        // One click selects the button and turns the speakerphone on. A second click unselects it.
        assertTrue(caller.findViewById(R.id.call_speaker).isSelected());
        assertTrue(caller.getSystemService(android.media.AudioManager.class).isSpeakerphoneOn());
        caller.findViewById(R.id.call_speaker).performClick();
        assertFalse(caller.findViewById(R.id.call_speaker).isSelected());

        // Pressing end ends the call once. After idle, the screen's periodic check ends it again
        // (count 2) and the screen then finishes.
        caller.findViewById(R.id.call_end).performClick();
        assertEquals(1, telephony.callsEnded);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, telephony.callsEnded);
        assertFinishesLater(caller);
    }

    @Test
    public void switchesKeepScreensClosedAndUnknownNumbersShowSo() throws Exception {
        // 5550000 matches no contact, so the name falls back to "Unknown Number".
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550000");
        assertEquals("Unknown Number", text(open(MainActivity.class), R.id.caller_name));
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);

        // With all three CMCS_ switches off, ringing opens no incoming screen and idle opens no
        // missed-call screen. dial waits its full 3 s and returns null.
        app.getSharedPreferences(StartActivity.prefsName, 0).edit().putBoolean("CMCS_INCOMING", false)
                .putBoolean("CMCS_MISSED", false).putBoolean("CMCS_OUTGOING", false).commit();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");
        assertNull(open(MainActivity.class));
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
        assertNull(open(MissedCallActivity.class));
        assertNull(dial("5551234"));
    }
}
