/*
 * Preference click handler that builds a plain-text ACTION_SEND intent and wraps it in a chooser
 * titled with the share string. Returning true marks the click as handled.
 */
package torredor.callerid.photoeditor;

import android.content.Intent;
import android.preference.Preference;

/**
 * Sends a text with this app's store link through a chooser.
 */
class ShareClickListener implements Preference.OnPreferenceClickListener {
    final Settings settings;

    ShareClickListener(Settings settings) {
        this.settings = settings;
    }

    public boolean onPreferenceClick(Preference p) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The message is the share_text string, a space, then the web store link ending in this
        // package's id.
        share.putExtra(Intent.EXTRA_TEXT, settings.getString(R.string.share_text)
                + " https://play.google.com/store/apps/details?id=" + settings.getPackageName());
        settings.startActivity(Intent.createChooser(share, settings.getString(R.string.share)));
        return true;
    }
}
