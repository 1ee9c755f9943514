package torredor.callerid.photoeditor;

import android.preference.Preference;

class ShowAdPrefListener implements Preference.OnPreferenceClickListener {
    final Settings settings;

    ShowAdPrefListener(Settings settings) {
        this.settings = settings;
    }

    public boolean onPreferenceClick(Preference p) {
        // b() runs only if a() returns true, and the click is reported unhandled either way.
        if (settings.interstitialAd.a()) settings.interstitialAd.b();
        return false;
    }
}
