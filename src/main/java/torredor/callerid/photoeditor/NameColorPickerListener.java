/*
 * When the name color preference in Settings is clicked, this opens a color picker dialog, and
 * NameColorCallback saves the chosen color.
 */
package torredor.callerid.photoeditor;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

class NameColorPickerListener implements Preference.OnPreferenceClickListener {
    final Settings settings;

    NameColorPickerListener(Settings settings) {
        this.settings = settings;
    }

    public boolean onPreferenceClick(Preference p) {
        //initialize color picker dialog with white and listener
        AmbilWarnaDialog nameColorPicker = new AmbilWarnaDialog(settings, Color.WHITE, new NameColorCallback(this));
        nameColorPicker.show();
        // Returns false, reporting the click as not handled.
        return false;
    }
}
