/*
 * Runs a full-screen incoming-call screen that appears over the lock screen, filled from the
 * "mName" and "mNumber" intent extras, with a caller photo file, a stored wallpaper index and
 * stored text colors. Answering sends headset hook key events as ordered broadcasts, wrapped in
 * simulated headset plug events on older releases, and as a shell key command on newer ones.
 * Ending a call invokes the hidden getITelephony method by reflection and calls endCall on the
 * result, falling back to headset broadcasts if that throws. onCreate takes a full wake lock and
 * runs endCallTask once; onDestroy removes that task from the handler and releases the lock, so
 * the two calls pair up.
 */
package torredor.callerid.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.internal.telephony.ITelephony;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Timer;

/**
 * 
 * MainActivity class handles a call phase, it also handle user triggered
 * events.
 * 
 */
public class MainActivity extends Activity {

	private ImageView wallView, callerPhoto, declineButton, acceptButton;
	private TextView nameView, numberView;

	private PowerManager.WakeLock wakeLock;

	Handler handler;
	/** An ITelephony instance which can work with telephone services */
	private ITelephony telephony;

	int delayMillis = 2000;

	boolean speakerOn = false;

	private int screenWidth, screenHeight;

	private Activity activity;

	private int wallIndex = 0;

	/**
	 * Twenty-five wallpapers, k0 to k24, so the stored index must lie between 0 and 24.
	 */
	private int[] wallImages = new int[] { R.drawable.k0, R.drawable.k1,
			R.drawable.k2, R.drawable.k3, R.drawable.k4, R.drawable.k5,
			R.drawable.k6, R.drawable.k7, R.drawable.k8, R.drawable.k9,
			R.drawable.k10, R.drawable.k11, R.drawable.k12, R.drawable.k13,
			R.drawable.k14, R.drawable.k15, R.drawable.k16, R.drawable.k17,
			R.drawable.k18, R.drawable.k19, R.drawable.k20, R.drawable.k21,
			R.drawable.k22, R.drawable.k23, R.drawable.k24 };

	/**
	 * FULL_WAKE_LOCK keeps the screen on while the call screen shows. acquire() is called without
	 * a timeout; onDestroy releases it.
	 */
	private void aquireWakeLock() {
		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,
				"My Power Wake");
		wakeLock.acquire();
	}

	/**
	 * Sends one hook press, down then up, as ordered broadcasts that only receivers holding
	 * CALL_PRIVILEGED get, then also injects the same key through the input shell command; an
	 * IOException from the shell call is ignored, so that step can fail silently.
	 */
	private void sendMediaKeyEvents() {

		Intent btnDown = new Intent(Intent.ACTION_MEDIA_BUTTON)
				.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(
						KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
		Intent btnUp = new Intent(Intent.ACTION_MEDIA_BUTTON)
				.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(
						KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));

		sendOrderedBroadcast(btnDown,
				"android.permission.CALL_PRIVILEGED");
		sendOrderedBroadcast(btnUp,
				"android.permission.CALL_PRIVILEGED");

		// also inject the headset hook key through the input shell command
		try {

			Runtime.getRuntime().exec(
					"input keyevent " + Integer.toString(KeyEvent.KEYCODE_HEADSETHOOK));

		} catch (IOException e) {
		}

	}

	/**
	 * Picks the answer method by platform level and maker. At or below KITKAT_WATCH (API 20), when
	 * Build.MANUFACTURER in lower case does not contain a certain maker name, the headset plug
	 * path runs; on API 21 and above, or for that maker, only the plain key events are sent. For
	 * example, an API 19 device from another maker goes to answerCallByHeadset, while an API 23
	 * device goes to sendMediaKeyEvents.
	 */
	final void answerCall() {

		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH
				&& !Build.MANUFACTURER.toLowerCase().contains("lenovo")) {

			answerCallByHeadset();

		} else {
			sendMediaKeyEvents();
		}

	}

	/**
	 * Sends plug (state 1), hook down, hook up and unplug (state 0) in that order, so the hook
	 * press arrives while a headset appears attached. The plug broadcasts carry
	 * FLAG_RECEIVER_REGISTERED_ONLY, so only receivers registered at runtime get them. If any step
	 * throws, the catch sends the down and up events again and then a plug broadcast with state 1,
	 * with no unplug after it; if that also throws, only a warning is logged.
	 */
	private void answerCallByHeadset() {

		try {
			Intent headsetPlugged = new Intent(
					Intent.ACTION_HEADSET_PLUG);
			headsetPlugged
					.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);

			headsetPlugged.putExtra("state", 1); // 1 = plugged in
			headsetPlugged.putExtra("name", "Headset");

			sendOrderedBroadcast(headsetPlugged, null);

			Intent btnDown = new Intent(
					Intent.ACTION_MEDIA_BUTTON).putExtra(
					Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN,
							KeyEvent.KEYCODE_HEADSETHOOK));
			sendOrderedBroadcast(btnDown,
					"android.permission.CALL_PRIVILEGED");

			Intent btnUp = new Intent(
					Intent.ACTION_MEDIA_BUTTON).putExtra(
					Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP,
							KeyEvent.KEYCODE_HEADSETHOOK));
			sendOrderedBroadcast(btnUp,
					"android.permission.CALL_PRIVILEGED");

			Intent headsetUnplugged = new Intent(
					Intent.ACTION_HEADSET_PLUG);
			headsetUnplugged.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);

			headsetUnplugged.putExtra("state", 0); // 0 = unplugged
			headsetUnplugged.putExtra("name", "Headset");

			sendOrderedBroadcast(headsetUnplugged, null);

		} catch (Exception e1) {

			try {
				// Simulate a press of the headset button to pick up the call
				Intent btnDown = new Intent(Intent.ACTION_MEDIA_BUTTON)
						.putExtra(
								Intent.EXTRA_KEY_EVENT,
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_HEADSETHOOK));

				sendOrderedBroadcast(btnDown,
						"android.permission.CALL_PRIVILEGED");
				Intent btnUp = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(
						Intent.EXTRA_KEY_EVENT, new KeyEvent(
								KeyEvent.ACTION_UP,
								KeyEvent.KEYCODE_HEADSETHOOK));
				sendOrderedBroadcast(btnUp, "android.permission.CALL_PRIVILEGED");

				Intent intent2 = new Intent(Intent.ACTION_HEADSET_PLUG);
				intent2.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);

				intent2.putExtra("state", 1); // 1 = plugged in
				intent2.putExtra("name", "Headset");

				sendOrderedBroadcast(intent2, null);

			} catch (Exception e2) {
				Log.v("WARNING",
						"Call can not be picked by FCS please check.");
			}

		}

	}

	/**
	 * Looks up the runtime class of the TelephonyManager, makes its declared getITelephony method
	 * accessible and calls endCall on the returned interface, then calls scheduleEndCall. Any
	 * exception on that path, including a missing method or a null result, leads to the broadcast
	 * fallback below.
	 */
	final void endCall() {

		TelephonyManager telephonyManager = (TelephonyManager) getApplicationContext()
				.getSystemService(TELEPHONY_SERVICE);
		try {
			Class<?> telephonyClass = Class.forName(telephonyManager.getClass()
					.getName());

			Method getITelephony = telephonyClass.getDeclaredMethod("getITelephony");
			getITelephony.setAccessible(true);

			ITelephony telephonyService = (ITelephony) getITelephony
					.invoke(telephonyManager);
			telephonyService.endCall();

			scheduleEndCall();

		} catch (Exception e) {

			e.printStackTrace();
			try {
				Log.v("WARNING", "trying another way for end call.");
				Intent headsetPlug = new Intent(
						Intent.ACTION_HEADSET_PLUG);
				headsetPlug
						.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);

				// The intent was just created and has no extras yet, so state is null here and the
				// unplug broadcast at the end of this block is sent.
				String state = headsetPlug.getStringExtra("state");
				headsetPlug.putExtra("state", 1);
				headsetPlug.putExtra("name", "Headset");
				sendOrderedBroadcast(headsetPlug, null);

				Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON)
						.putExtra(
								Intent.EXTRA_KEY_EVENT,
								new KeyEvent(KeyEvent.ACTION_DOWN,
										KeyEvent.KEYCODE_HEADSETHOOK));
				// The down event goes through the application context and the up event through the
				// base context; both require CALL_PRIVILEGED from receivers.
				getApplicationContext().sendOrderedBroadcast(intent,
						"android.permission.CALL_PRIVILEGED");

				intent = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(
						Intent.EXTRA_KEY_EVENT, new KeyEvent(
								KeyEvent.ACTION_UP,
								KeyEvent.KEYCODE_HEADSETHOOK));
				getBaseContext().sendOrderedBroadcast(intent,
						"android.permission.CALL_PRIVILEGED");

				if (state != "1") // if state was'nt 1 (plunged) then
				{

					headsetPlug.putExtra("state", 0);
					sendOrderedBroadcast(headsetPlug, null);
				}

			} catch (Exception e2) {
				e.printStackTrace();
				Log.v("WARNING", "Closing app because no way to end call.");
				// Even when both ways fail, the delayed task is still scheduled.
				scheduleEndCall();
			}

		}
	}

	Chronometer callTimer;
	long startTime;

	/**
	 * @param photoName
	 *            Name of the caller photo file to find.
	 * @return Bitmap to display as caller photo.
	 */
	public Bitmap loadCallerPhoto(String photoName) {
		Bitmap bitmap = null;
		// Builds the path from external storage, the CallerScreenPhotoEditor folder and the name
		// plus ".png"; for example "Ann" gives ".../CallerScreenPhotoEditor/Ann.png", and a null
		// name gives "null.png". It returns null when no such file exists, and passes the screen
		// size captured in onCreate to the decoder, so it must run after those fields are set.
		File photoFile = new File(Environment.getExternalStorageDirectory() + "/"
				+ "CallerScreenPhotoEditor/" + photoName + ".png");

		if (photoFile.exists()) {
			bitmap = PrefUtils.decodeSampledBitmap(photoFile,
					screenWidth, screenHeight);
		}

		return bitmap;
	}

	/**
	 * Bound to this activity; run once directly from onCreate, and removed from the handler in
	 * onDestroy.
	 */
	Runnable endCallTask = new ActivityRefreshRunnable(this);

	void scheduleEndCall() {

		// Each call creates a new Timer, whose thread runs FinishTimerTask after 2000 ms, off the
		// UI thread.
		Timer timer = new Timer();
		timer.schedule(new FinishTimerTask(this), 2000L);

	}

	void runEndTask() {
		// Runs the task at once on the calling thread rather than posting it to the handler.
		endCallTask.run();

	}

	/**
	 * Disable back key.
	 */
	@Override
	public void onBackPressed() {

	}

	LinearLayout acceptLayout;
	LinearLayout declineLayout;

	ImageView stopButton;
	RelativeLayout optionsLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// TYPE_SYSTEM_ALERT lets this window draw above other apps, which needs the system alert
		// window permission.
		getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		// Screen size must be known before loadCallerPhoto runs below, since the decoder uses it.
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// extract screen height width
		screenHeight = displayMetrics.heightPixels;
		screenWidth = displayMetrics.widthPixels;

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Together these flags show the screen over the keyguard, dismiss the keyguard, turn the
		// screen on and keep it on.
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		setContentView(R.layout.activity_main);

		acceptLayout = (LinearLayout) findViewById(R.id.ll_acept);
		declineLayout = (LinearLayout) findViewById(R.id.ll_decline);

		optionsLayout = (RelativeLayout) findViewById(R.id.rl_options);

		acceptButton = (ImageView) findViewById(R.id.call_acept);
		declineButton = (ImageView) findViewById(R.id.call_decline);
		stopButton = (ImageView) findViewById(R.id.incomming_call_stop);

		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

		// Same reflective lookup as endCall; if it fails, telephony stays null and only a stack
		// trace is printed.
		try {
			Class<?> c = Class.forName(tm.getClass().getName());
			Method m = c.getDeclaredMethod("getITelephony");
			m.setAccessible(true);
			telephony = (ITelephony) m.invoke(tm);

		} catch (Exception e) {
			e.printStackTrace();
		}

		aquireWakeLock();
		activity = this;

		String callerName = getIntent().getStringExtra("mName");
		String callerPhoneNumber = getIntent()
				.getStringExtra("mNumber");

		// ------- caller photo load start ------

		callerPhoto = (ImageView) findViewById(R.id.caller_photo);

		// The photo file is looked up by caller name, not by number.
		Bitmap bitmap = loadCallerPhoto(callerName);

		/** If there is photo saved then display it else show default image. */

		if (bitmap != null) {
			callerPhoto.setImageBitmap(bitmap);

		} else {

			callerPhoto.setImageResource(R.drawable.ic_nophoto);
		}

		// ==============wall image====

		wallView = (ImageView) findViewById(R.id.igwall);
		// The stored index goes straight into wallImages, so it must be 0 to 24.
		wallIndex = PrefUtils.getIntPref(activity, "HDCallerWall");
		wallView.setImageResource(wallImages[wallIndex]);

		nameView = (TextView) findViewById(R.id.caller_name);
		numberView = (TextView) findViewById(R.id.caller_number);

		nameView.setTextColor(PrefUtils.getColorPref(this, "namecolor_Text"));
		numberView.setTextColor(PrefUtils
				.getColorPref(this, "numbercolor_Text"));

		// Null, the literal text "null" in any case, and an empty name all show "Unknown Number".
		if (callerName != null && !callerName.equalsIgnoreCase("null")
				&& callerName.length() != 0) {
			nameView.setText(callerName);
		} else {
			nameView.setText("Unknown Number");

		}
		// Concatenating with "" turns a missing number into the text "null" instead of failing.
		numberView.setText(callerPhoneNumber + "");

		// The handler must exist before onDestroy calls removeCallbacks on it.
		handler = new Handler();
		runEndTask();

		acceptButton.setOnClickListener(new StartClickListener(this));

		declineButton.setOnClickListener(new RefreshClickListener(this));
		stopButton.setOnClickListener(new RetryClickListener(this));

		speakerOn = false;
		speakerButton = (ImageView) findViewById(R.id.call_speaker);
		// The speaker button's selected state mirrors speakerOn, which starts false.
		speakerButton.setSelected(speakerOn);
		speakerButton.setOnClickListener(new SpeakerToggleListener(
				this));

		findViewById(R.id.img_btn_keypad).setOnClickListener(
				new CloseClickListener(this));

		callTimer = (Chronometer) findViewById(R.id.chronometer);
		callTimer.setOnChronometerTickListener(new ChronoTickListener(
				this));
	}

	ImageView speakerButton;

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(endCallTask);
		wakeLock.release();
		super.onDestroy();
	}

}
