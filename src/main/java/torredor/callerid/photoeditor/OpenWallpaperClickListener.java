/*
 * Click handler for StartActivity that opens ViewWallpaperActivity, the screen where a wallpaper
 * is browsed and saved.
 */
package torredor.callerid.photoeditor;

import android.content.Intent;
import android.view.View;

class OpenWallpaperClickListener implements android.view.View.OnClickListener {
    final StartActivity activity;

    OpenWallpaperClickListener(StartActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, ViewWallpaperActivity.class));
    }
}
