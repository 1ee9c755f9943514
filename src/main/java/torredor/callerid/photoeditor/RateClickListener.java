/*
 * Preference click handler that opens the market: page for the running package. When no store app
 * is installed, the ActivityNotFoundException is swallowed. Returning true marks the click as
 * handled.
 */
package torredor.callerid.photoeditor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens this app's store page.
 */
class RateClickListener implements Preference.OnPreferenceClickListener {
    final Settings settings;

    RateClickListener(Settings settings) {
        this.settings = settings;
    }

    public boolean onPreferenceClick(Preference p) {
        try {
            settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + settings.getPackageName())));
        } catch (ActivityNotFoundException e) {}
        return true;
    }
}
