/*
 * Click handler that closes ViewWallpaperActivity without saving; SaveWallpaperClickListener
 * writes HDCallerWall before it closes the screen.
 */
package torredor.callerid.photoeditor;

import android.view.View;

class WallpaperCloseClickListener implements android.view.View.OnClickListener {
    final ViewWallpaperActivity activity;

    WallpaperCloseClickListener(ViewWallpaperActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
