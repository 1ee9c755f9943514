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
        // If the ad was already shown, or interstitialAd.a() is false, the bitmap is stored and
        // RESULT_OK is returned at once. Otherwise b() is called and the ad is marked shown, but
        // the screen stays open.
        if (activity.appContext.isAdShown()) {
            //store the edited bitmap
            activity.appContext.setBitmap(activity.selectedBitmap);
            //pass the configured bitmap back to the calling activity
            Intent resultIntent = new Intent();
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        } else if (activity.interstitialAd.a()) {
            activity.interstitialAd.b();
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
