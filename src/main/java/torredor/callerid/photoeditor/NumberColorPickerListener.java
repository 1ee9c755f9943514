/*
 * When the number color preference in Settings is clicked, this opens a color picker dialog, and
 * NumberColorCallback saves the chosen color.
 */
package torredor.callerid.photoeditor;

import android.graphics.Color;
import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

class NumberColorPickerListener implements Preference.OnPreferenceClickListener {
    final Settings settings;

    NumberColorPickerListener(Settings settings) {
        this.settings = settings;
    }

    public boolean onPreferenceClick(Preference p) {
        //initialize color picker dialog with white and listener
        AmbilWarnaDialog numberColorPicker = new AmbilWarnaDialog(settings, Color.WHITE, new NumberColorCallback(this));
        numberColorPicker.show();
        // Returns false, reporting the click as not handled.
        return false;
    }
}
