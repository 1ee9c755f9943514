package torredor.callerid.photoeditor;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class StartAdListener extends AdListener {
    final StartActivity activity;

    StartAdListener(StartActivity activity) {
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
