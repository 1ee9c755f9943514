/*
 * Robolectric tests that build the app's activities, drive them with clicks, back presses and
 * touch events, then check the intents they start and the values they leave in the preferences
 * file named by StartActivity.prefsName. Each test walks several activities in turn, and later
 * steps depend on what earlier ones stored: the rate flag and counter, the name colour that
 * MainActivity reads back, the wallpaper index that a second ViewWallpaperActivity opens at.
 * Started activities and services are read from the shadow application's queues, and each read
 * removes one entry.
 */
package torredor.callerid.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.view.MotionEvent;
import android.widget.TextView;

import com.android.internal.telephony.TelephonyStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Home, settings and wallpapers. */
@RunWith(PhoneRunner.class)
public class HomeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opened when first read, so that the screens under test open the preferences first. */
    private SharedPreferences prefs() {
        return app.getSharedPreferences(StartActivity.prefsName, 0);
    }

    /**
     * Clicks the view, then takes the next intent the application was asked to start, which is
     * null when the click started none; because the queue is consumed, each call sees only what
     * came after the previous read.
     */
    private Intent clickAndGetStarted(StartActivity home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void homeButtonsOpenTheirScreensAndTheServiceStarts() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Setup starts the call service, so it heads the service queue before any button is
        // clicked.
        assertEquals(MyCallService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(Settings.class.getName(), clickAndGetStarted(home, R.id.btn_settings).getComponent().getClassName());
        assertEquals(MyCallerContacts.class.getName(), clickAndGetStarted(home, R.id.btn_edit_contact).getComponent().getClassName());
        assertEquals(ViewWallpaperActivity.class.getName(), clickAndGetStarted(home, R.id.btn_themes).getComponent().getClassName());
        // This button opens a market link built from the app3_id string resource, not a screen of
        // this app.
        Intent store = clickAndGetStarted(home, R.id.btn_app3);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getString(R.string.app3_id), store.getDataString());
    }

    @Test
    public void backPressFollowsTheRateRule() {
        // From target N on, the platform refuses world-readable preferences: the app's are private.
        app.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
        StartActivity online = Robolectric.buildActivity(StartActivity.class).setup().get();
        online.onBackPressed();
        assertFalse(online.isFinishing());
        // On an online first exit the back press leaves the activity open and shows the rate
        // dialog instead.
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Accepting opens the market page for this package and stores isFirstt, which the
        // following activities read.
        rate.findViewById(R.id.ok).performClick();
        assertEquals("market://details?id=torredor.callerid.photoeditor",
                shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(prefs().getBoolean("isFirstt", false));

        // With isFirstt set, a back press finishes; two back presses have now run, so CallidRate
        // reads 2.
        StartActivity rated = Robolectric.buildActivity(StartActivity.class).setup().get();
        rated.onBackPressed();
        assertTrue(rated.isFinishing());
        assertEquals(2, prefs().getInt("CallidRate", 0));

        // At CallidRate 41 the back press stays open again and the counter is left at 41 rather
        // than raised to 42.
        prefs().edit().putInt("CallidRate", 41).commit();
        StartActivity fortyExits = Robolectric.buildActivity(StartActivity.class).setup().get();
        fortyExits.onBackPressed();
        assertFalse(fortyExits.isFinishing());
        assertEquals(41, prefs().getInt("CallidRate", 0));

        // Clearing the last dialog lets the null check below see only what the offline activity
        // shows.
        ShadowDialog.reset();
        // With no active network, even at counter 41 the back press finishes at once and shows no
        // dialog.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        StartActivity offline = Robolectric.buildActivity(StartActivity.class).setup().get();
        offline.onBackPressed();
        assertTrue(offline.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void settingsStoreColourAndSwitchAndLinkTheStore() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findPreference("rate").performClick(settings.getPreferenceScreen());
        assertEquals("market://details?id=torredor.callerid.photoeditor", shadowOf(app).getNextStartedActivity().getDataString());
        settings.findPreference("share").performClick(settings.getPreferenceScreen());
        // Share starts a chooser; the ACTION_SEND intent travels as its EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=torredor.callerid.photoeditor"));

        settings.findPreference("namecolor").performClick(settings.getPreferenceScreen());
        // Accepting the colour dialog without picking a colour stores its starting colour, white.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper's pending tasks lets any work posted by the click finish before
        // the preference is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, prefs().getInt("namecolor_Text", 0));

        CheckBoxPreference incoming = (CheckBoxPreference) settings.findPreference("incoming_enable");
        assertTrue(incoming.isChecked());
        // The preference key is incoming_enable, but the value is stored under CMCS_INCOMING, and
        // unchecking writes false there.
        incoming.performClick(settings.getPreferenceScreen());
        assertFalse(prefs().getBoolean("CMCS_INCOMING", true));

        TelephonyStandIn telephony = new TelephonyStandIn();
        // MainActivity reaches telephony through this static hook, so a TelephonyStandIn is
        // installed first and removed in finally, keeping it from later tests.
        android.telephony.TelephonyManager.setupITelephonyForTest(telephony);
        try {
            MainActivity call = Robolectric.buildActivity(MainActivity.class,
                    new Intent().putExtra("mName", "Ann")).setup().get();
            // The call screen draws the caller name in the colour stored above.
            assertEquals(Color.WHITE, ((TextView) call.findViewById(R.id.caller_name)).getCurrentTextColor());
        } finally {
            android.telephony.TelephonyManager.setupITelephonyForTest(null);
        }
    }

    /**
     * Calls the activity's onTouchEvent directly with a down, three evenly spaced moves and an up,
     * 10 ms apart at y 100; from 50 to 250 the moves pass 100, 150 and 200 and the up comes after
     * 40 ms.
     */
    private void fling(ViewWallpaperActivity activity, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        activity.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        for (int i = 1; i <= 3; i++) {
            activity.onTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 4, 100, 0));
        }
        activity.onTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void wallpapersWrapAndDoneSavesCancelKeeps() {
        ViewWallpaperActivity walls = Robolectric.buildActivity(ViewWallpaperActivity.class).setup().get();
        // A rightward fling steps back and wraps from the first wallpaper to index 24; the two
        // leftward flings then go 24, 0, 1.
        fling(walls, 50, 250);
        assertEquals(24, walls.currentIndex);
        fling(walls, 250, 50);
        fling(walls, 250, 50);
        assertEquals(1, walls.currentIndex);
        // Done finishes the screen and stores the current index as HDCallerWall.
        walls.findViewById(R.id.done).performClick();
        assertTrue(walls.isFinishing());
        assertEquals(1, prefs().getInt("HDCallerWall", 0));

        ViewWallpaperActivity cancelled = Robolectric.buildActivity(ViewWallpaperActivity.class).setup().get();
        // A new wallpaper screen opens at the stored index; cancel finishes without storing the
        // index its fling moved to.
        assertEquals(1, cancelled.currentIndex);
        fling(cancelled, 250, 50);
        cancelled.findViewById(R.id.cancel).performClick();
        assertTrue(cancelled.isFinishing());
        assertEquals(1, prefs().getInt("HDCallerWall", 0));
    }
}
