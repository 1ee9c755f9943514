/*
 * Ad listener for ActivityCrop that makes its banner visible once an ad has loaded.
 */
package torredor.callerid.photoeditor;

import android.view.View;

class CropAdListener extends com.google.android.gms.ads.AdListener {
	
	final ActivityCrop crop;

	CropAdListener(ActivityCrop crop) {
		super();
		this.crop = crop;
	}

	@Override
	public void onAdLoaded() {
		super.onAdLoaded();
		crop.adView.setVisibility(View.VISIBLE);
	}
	
	

}
