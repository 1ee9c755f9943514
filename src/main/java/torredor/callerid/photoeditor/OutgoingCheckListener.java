/*
 * Keeps the CMCS_OUTGOING flag in step with a checkbox in Settings. On each click it saves the
 * clicked checkbox's checked state to the app's private preferences and sets the same state on the
 * stored checkbox. CallLaunchThread reads this key through PrefUtils.isOutgoingEnabled, which
 * returns true until it has been written.
 */
package torredor.callerid.photoeditor;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

class OutgoingCheckListener implements Preference.OnPreferenceClickListener {
    final Settings settings;
    private final CheckBoxPreference checkBox;

    OutgoingCheckListener(Settings settings, CheckBoxPreference checkBox) {
        this.settings = settings;
        this.checkBox = checkBox;
    }

    public boolean onPreferenceClick(Preference p) {

        //check the clicked button
        if ((((CheckBoxPreference) p)).isChecked()) {
            SharedPreferences.Editor editor1 = settings.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
            editor1.putBoolean("CMCS_OUTGOING", true);
            // commit() writes synchronously, so the value is stored before the click returns.
            editor1.commit();
            checkBox.setChecked(true);
        } else {
            SharedPreferences.Editor editor1 = settings.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
            editor1.putBoolean("CMCS_OUTGOING", false);
            editor1.commit();
            checkBox.setChecked(false);
        }

        // Returning true reports the click as handled.
        return true;
    }
}
