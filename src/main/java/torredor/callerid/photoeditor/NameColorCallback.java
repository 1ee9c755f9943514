/*
 * Receives the result of the name color picker opened by NameColorPickerListener. On OK it stores
 * the chosen ARGB int under namecolor_Text in the app's preferences; on cancel the stored value is
 * left as it was.
 */
package torredor.callerid.photoeditor;

import android.content.Context;
import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

class NameColorCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final NameColorPickerListener parent;

    NameColorCallback(NameColorPickerListener parent) {
        this.parent = parent;
    }

    public void onCancel(AmbilWarnaDialog dialog) {
        //cancelled - do nothing
    }

    public void onOk(AmbilWarnaDialog dialog, int color) {
        //store the chosen name color
        SharedPreferences.Editor editor = parent.settings.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        // PrefUtils.getColorPref returns Color.GRAY for a key that has never been written.
        editor.putInt("namecolor_Text", color);
        editor.commit();
    }
}
