/*
 * Click handler for StartActivity that opens the Settings preference screen with an explicit
 * intent.
 */
package torredor.callerid.photoeditor;

import android.content.Intent;
import android.view.View;

class OpenSettingsClickListener implements android.view.View.OnClickListener {
    final StartActivity activity;

    OpenSettingsClickListener(StartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Settings.class));
    }
}
