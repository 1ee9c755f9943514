package torredor.callerid.photoeditor;

import android.preference.Preference;

class ShowAdPrefListener implements Preference.OnPreferenceClickListener {
    final Settings settings;

    ShowAdPrefListener(Settings settings) {
        this.settings = settings;
    }

    public boolean onPreferenceClick(Preference p) {
        // show() runs only if isLoaded() returns true, and the click is reported unhandled either way.
        if (settings.interstitialAd.isLoaded()) settings.interstitialAd.show();
        return false;
    }
}
