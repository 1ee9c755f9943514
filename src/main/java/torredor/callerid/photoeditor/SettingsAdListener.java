package torredor.callerid.photoeditor;

import com.google.android.gms.ads.AdListener;

/**
 * Asks settings to load an ad whenever the ad is closed.
 */
class SettingsAdListener extends AdListener {
    final Settings settings;

    SettingsAdListener(Settings settings) {
        this.settings = settings;
    }

    public void onAdClosed() {
        settings.loadAd();
    }
}
