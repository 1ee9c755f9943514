/*
 * Records the user's "later" choice: it writes CallidRate 1 and isFirstt false to the app's
 * preferences, then closes StartActivity.
 */
package torredor.callerid.photoeditor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class LaterClickListener implements android.view.View.OnClickListener {
    final StartActivity activity;

    LaterClickListener(StartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        //store setting to say not rated
        SharedPreferences.Editor editor = activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        editor.putInt("CallidRate", 1);
        // The rate handler also sets CallidRate to 1, so only isFirstt separates the two choices,
        // and here it is false.
        editor.putBoolean("isFirstt", false);
        editor.commit();
        activity.finish();
    }
}
