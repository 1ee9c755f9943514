/*
 * When TorActivity's interstitial ad is closed, this loads the next ad, stores the edited bitmap
 * in the app object and finishes with RESULT_OK.
 */
package torredor.callerid.photoeditor;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class TorAdCloseListener extends AdListener {
    final TorActivity activity;

    TorAdCloseListener(TorActivity activity) {
        this.activity = activity;
    }

    public void onAdClosed() {
        activity.loadInterstitialAd();
        activity.appContext.setBitmap(activity.selectedBitmap);
        //pass the configured bitmap back to the calling activity
        Intent resultIntent = new Intent();
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }
}
