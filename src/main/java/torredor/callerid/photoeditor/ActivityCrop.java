/*
 * Shows the bitmap held by the application object in a square crop view under a banner ad, and
 * hands the save and cancel buttons to separate listener objects bound to this activity. The
 * bitmap is read once in onCreate, so it must be stored through setBitmap before this screen
 * starts. The ad view is paused, resumed and destroyed along with the activity. When a child
 * screen started with request code 123456 returns RESULT_OK, this screen also reports RESULT_OK
 * and finishes, passing the success back to its own caller.
 */
package torredor.callerid.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.naver.android.helloyako.imagecrop.view.ImageCropView;

public class ActivityCrop extends Activity {

	ImageCropView cropView;
	AppCstVar app;
	AdView adView;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request code, or a cancelled result, leaves this screen open.
		if (requestCode == 123456 && resultCode == RESULT_OK) {
			setResult(RESULT_OK, new Intent());
			finish();
		}

	}

	@Override
	public void onBackPressed() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_crop);

		// The cast only works if the manifest names AppCstVar as the application class; otherwise
		// it throws ClassCastException.
		app = (AppCstVar) getApplicationContext();

		cropView = (ImageCropView) findViewById(R.id.image_crop);
		cropView.setImageBitmap(app.getBitmap());
		// A 1:1 ratio keeps the crop frame square.
		cropView.setAspectRatio(1, 1);

		adView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		adView.setAdListener(new CropAdListener(this));

		cropView.setAspectRatio(1, 1);

		findViewById(R.id.save).setOnClickListener(
				new CropConfirmClickListener(this));

		findViewById(R.id.cancel).setOnClickListener(
				new CropCloseClickListener(this));
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		adView.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		adView.resume();
		super.onResume();
	}

}
