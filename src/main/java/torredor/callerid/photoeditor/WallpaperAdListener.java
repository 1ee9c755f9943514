package torredor.callerid.photoeditor;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class WallpaperAdListener extends AdListener {
    final ViewWallpaperActivity activity;

    WallpaperAdListener(ViewWallpaperActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the banner view after the superclass onAdLoaded() has run.
     */
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
