package torredor.callerid.photoeditor;

import android.preference.Preference;

import yuku.ambilwarna.AmbilWarnaDialog;

class NameColorPickerListener implements Preference.OnPreferenceClickListener {
    final Settings settings;

    NameColorPickerListener(Settings settings) {
        this.settings = settings;
    }

    /**
     * Opens a color dialog starting at opaque white. NameColorCallback saves the choice.
     */
    public boolean onPreferenceClick(Preference p) {
        //initialize color picker dialog with white and listener
        AmbilWarnaDialog nameColorPicker = new AmbilWarnaDialog(settings, 0xFFFFFFFF, new NameColorCallback(this));
        nameColorPicker.show();
        // Returning false leaves the click unhandled.
        return false;
    }
}
