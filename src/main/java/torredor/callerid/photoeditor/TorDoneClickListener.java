package torredor.callerid.photoeditor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class TorDoneClickListener implements View.OnClickListener {
    final TorActivity activity;

    TorDoneClickListener(TorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If the ad was already shown, or interstitialAd.isLoaded() is false, the bitmap is stored
        // and RESULT_OK is returned at once. Otherwise the ad is shown and marked shown, but the
        // screen stays open.
        if (activity.appContext.isAdShown()) {
            //store the edited bitmap
            activity.appContext.setBitmap(activity.selectedBitmap);
            //pass the configured bitmap back to the calling activity
            Intent resultIntent = new Intent();
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        } else if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
            activity.appContext.setAdShown(true);
        } else {
            //store the edited bitmap
            activity.appContext.setBitmap(activity.selectedBitmap);
            Intent resultIntent = new Intent();
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        }
    }
}
