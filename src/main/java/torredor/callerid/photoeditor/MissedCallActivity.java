/*
 * Runs a full-screen missed-call screen shown over the lock screen, using the same wallpaper
 * preference, photo path rule, text colors and name fallback as the incoming-call screen. It reads
 * "mName" and "mNumber" from the intent and starts loading an interstitial ad as soon as the
 * layout is set. The call-back button's listener gets the caller number; the go-back listener and
 * the ad listener get this activity. A full wake lock taken in onCreate is released in onDestroy.
 */
package torredor.callerid.photoeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class MissedCallActivity extends Activity {

	private ImageView wallView, callerPhoto;

	private TextView nameView, numberView;

	private PowerManager.WakeLock wakeLock;

	private Activity activity;

	/**
	 * Same 25 wallpapers as the incoming screen, indexed by the same stored value.
	 */
	private int[] wallImages = new int[] { R.drawable.k0, R.drawable.k1,
			R.drawable.k2, R.drawable.k3, R.drawable.k4, R.drawable.k5,
			R.drawable.k6, R.drawable.k7, R.drawable.k8, R.drawable.k9,
			R.drawable.k10, R.drawable.k11, R.drawable.k12, R.drawable.k13,
			R.drawable.k14, R.drawable.k15, R.drawable.k16, R.drawable.k17,
			R.drawable.k18, R.drawable.k19, R.drawable.k20, R.drawable.k21,
			R.drawable.k22, R.drawable.k23, R.drawable.k24 };

	private int wallIndex = 0;


	InterstitialAd interstitialAd;
	
	/**
	 * Acquired without a timeout, so the lock is held until onDestroy releases it.
	 */
	private void aquireWakeLock() {
		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,
				"My Power Wake");
		wakeLock.acquire();
	}
	int screenWidth, screenHeight;

	/**
	 * @param photoName
	 *            Name of the caller photo file to find.
	 * @return Bitmap to display as caller photo.
	 */
	public Bitmap loadCallerPhoto(String photoName) {
		Bitmap bitmap = null;
		// Same path rule as the incoming screen, ".../CallerScreenPhotoEditor/<name>.png"; it
		// returns null when the file is missing, which shows the default icon.
		File photoFile = new File(Environment.getExternalStorageDirectory() + "/"
				+ "CallerScreenPhotoEditor/" + photoName + ".png");

		if (photoFile.exists()) {
			bitmap = PrefUtils.decodeSampledBitmap(photoFile,
					screenWidth, screenHeight);
		}

		return bitmap;
	}

	/**
	 * interstitialAd must already exist with its unit id set, as onCreate does before calling
	 * this.
	 */
	private void loadAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	public void onBackPressed() {
		// Unlike the incoming-call screen, Back closes this screen normally.
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		// Screen size is read before loadCallerPhoto, which passes it to the decoder.
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// extract screen height width
		screenHeight = displayMetrics.heightPixels;
		screenWidth = displayMetrics.widthPixels;

		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
						| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		setContentView(R.layout.activity_missed);

		interstitialAd = new InterstitialAd(this);
		// The unit id is set before loadAd, because the ad is loaded as soon as the screen is
		// created.
		interstitialAd
				.setAdUnitId(getString(R.string.inertitial_ad_unit_id));
		loadAd();

		aquireWakeLock();
		activity = this;

		String callerName = getIntent().getStringExtra("mName");
		String callerPhoneNumber = getIntent().getStringExtra("mNumber");
		getIntent().getStringExtra("mId");

		// ==============wall image====
		wallView = (ImageView) findViewById(R.id.igwall);
		// The stored index is used unchecked, so it must be 0 to 24.
		wallIndex = PrefUtils.getIntPref(activity, "HDCallerWall");
		wallView.setImageResource(wallImages[wallIndex]);

		// ------- caller photo load start ------

		callerPhoto = (ImageView) findViewById(R.id.caller_photo);

		Bitmap bitmap = loadCallerPhoto(callerName);

		/**
		 * If there is photo saved then display it else show default
		 * image.
		 */

		if (bitmap != null) {
			callerPhoto.setImageBitmap(bitmap);

		} else {

			callerPhoto.setImageResource(R.drawable.ic_nophoto);
		}

		nameView = (TextView) findViewById(R.id.caller_name);
		numberView = (TextView) findViewById(R.id.caller_number);

		nameView.setTextColor(PrefUtils.getColorPref(MissedCallActivity.this,
				"namecolor_Text"));
		numberView.setTextColor(PrefUtils.getColorPref(MissedCallActivity.this,
				"numbercolor_Text"));

		// Null, the literal text "null" and an empty name all show "Unknown Number".
		if (callerName != null && !callerName.equalsIgnoreCase("null")
				&& callerName.length() != 0) {
			nameView.setText(callerName);
		} else {
			nameView.setText("Unknown Number");

		}
		// A missing number shows as the text "null".
		numberView.setText(callerPhoneNumber + "");

		// The raw number, possibly null, is handed to the call-back listener.
		findViewById(R.id.textv_callback).setOnClickListener(
				new CallClickListener(this,
						callerPhoneNumber));

		findViewById(R.id.textv_goback).setOnClickListener(
				new AdClickListener(this));

		// The listener is attached after loading starts, so it is in place before the ad can be
		// shown.
		interstitialAd.setAdListener(new AdCloseListener(this));
	}

	@Override
	public void onDestroy() {

		wakeLock.release();
		super.onDestroy();
	}

}
