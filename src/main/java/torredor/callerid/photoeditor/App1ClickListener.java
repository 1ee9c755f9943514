/*
 * Click listener that opens a store page for the app id held in a string resource. The
 * one-argument constructor uses app1_id, and the subclasses pass their own resource to the
 * two-argument constructor.
 */
package torredor.callerid.photoeditor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page of another app, whose id is the given string resource.
 */
class App1ClickListener implements android.view.View.OnClickListener {
    final StartActivity activity;
    private final int appId;

    App1ClickListener(StartActivity activity) {
        this(activity, R.string.app1_id);
    }

    App1ClickListener(StartActivity activity, int appId) {
        this.activity = activity;
        this.appId = appId;
    }

    public void onClick(View v) {
        try {
            // When no installed app handles market: links, the exception is caught and the tap
            // does nothing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getString(appId))));
        } catch (ActivityNotFoundException e) {}
    }
}
