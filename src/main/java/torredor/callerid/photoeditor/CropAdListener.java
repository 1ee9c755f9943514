package torredor.callerid.photoeditor;

import android.view.View;

/**
 * Keeps the crop screen's banner hidden until this callback runs, then makes it visible.
 */
class CropAdListener extends com.google.android.gms.ads.a_2 {
	
	final ActivityCrop crop;

	CropAdListener(ActivityCrop crop) {
		super();
		this.crop = crop;
	}

	@Override
	public void a() {
		super.a();
		crop.adView.setVisibility(View.VISIBLE);
	}
	
	

}
