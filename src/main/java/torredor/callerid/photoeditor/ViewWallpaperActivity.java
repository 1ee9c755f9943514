/*
 * Full-screen viewer for 25 wallpaper drawables. Touches go to a GestureDetector driven by
 * WallpaperFlingListener. showPrevious and showNext move currentIndex with wrap-around, and each
 * starts a WallpaperLoadTask. The starting index comes from the HDCallerWall preference, and the
 * done and cancel buttons get their own listeners.
 */
package torredor.callerid.photoeditor;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ViewWallpaperActivity extends Activity {
	ImageView wallpaperView;
	AdView adView;
	/**
	 * Index into wallpapers; showPrevious and showNext keep it between 0 and wallpapers.length -
	 * 1, and onCreate sets it from the HDCallerWall preference.
	 */
	int currentIndex = 0;
	int screenHeight, screenWidth;
	private Animation flipIn, flipOut, flipInReverse, flipOutReverse;

	int[] wallpapers = { R.drawable.k0, R.drawable.k1,

	R.drawable.k2, R.drawable.k3, R.drawable.k4, R.drawable.k5, R.drawable.k6,
			R.drawable.k7, R.drawable.k8, R.drawable.k9, R.drawable.k10,
			R.drawable.k11, R.drawable.k12, R.drawable.k13, R.drawable.k14,
			R.drawable.k15, R.drawable.k16, R.drawable.k17, R.drawable.k18,
			R.drawable.k19, R.drawable.k20, R.drawable.k21, R.drawable.k22,
			R.drawable.k23, R.drawable.k24 };

	GestureDetector.SimpleOnGestureListener gestureListener = new WallpaperFlingListener(this);
	
	/**
	 * Field initialisers run in textual order, so gestureListener must be declared above this line
	 * or a null listener would be passed.
	 */
	GestureDetector gestureDetector = new GestureDetector(gestureListener);

	public ViewWallpaperActivity() {
		super();
	}

	final void showPrevious() {
		// Example: at index 0 a step back gives -1, which wraps to 24, the last of the 25
		// wallpapers.
		currentIndex--;

		// wrap around to the last wallpaper
		if (currentIndex < 0) {
			currentIndex = wallpapers.length - 1;
		}

		new WallpaperLoadTask(this).execute();

	}

	final void showNext() {
		// Example: from 24 a step forward gives 25, past the last index, so it wraps to 0.
		currentIndex++;

		// wrap around to the first wallpaper
		if (currentIndex > wallpapers.length - 1) {
			currentIndex = 0;
		}

		new WallpaperLoadTask(this).execute();

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.view_wallpaper);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenHeight = displayMetrics.heightPixels;
		screenWidth = displayMetrics.widthPixels;

		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		wallpaperView = (ImageView) findViewById(R.id.img_wallpaper);
		// This first load runs with the default index 0, before the stored index is read.
		new WallpaperLoadTask(this).execute();

		flipIn = AnimationUtils.loadAnimation(this, R.anim.flipin);
		flipOut = AnimationUtils.loadAnimation(this, R.anim.flipout);
		flipInReverse = AnimationUtils.loadAnimation(this,
				R.anim.flipin_reverse);
		flipOutReverse = AnimationUtils.loadAnimation(this,
				R.anim.flipout_reverse);
		
		// The stored index replaces the default 0, and a second load task is started for it.
		currentIndex = PrefUtils.getIntPref(ViewWallpaperActivity.this, "HDCallerWall");
		new WallpaperLoadTask(this).execute();
		
		findViewById(R.id.done).setOnClickListener(new SaveWallpaperClickListener(this));
		findViewById(R.id.cancel).setOnClickListener(new WallpaperCloseClickListener(this));
		adView.setAdListener(new WallpaperAdListener(this));
		
		Toast.makeText(ViewWallpaperActivity.this, getString(R.string.seeallphoto), Toast.LENGTH_SHORT).show();
		
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		adView.resume();
	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		// Every touch on the activity goes to the gesture detector; its return value tells the
		// system whether the event was consumed.
		return gestureDetector.onTouchEvent(me);
	}

}
