package torredor.callerid.photoeditor;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class TorAdListener extends AdListener {
    final TorActivity activity;

    TorAdListener(TorActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the banner view after the superclass a() has run.
     */
    public void a() {
        super.a();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
