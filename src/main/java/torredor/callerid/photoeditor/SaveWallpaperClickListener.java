/*
 * Saves the wallpaper currently shown in ViewWallpaperActivity by writing its currentIndex under
 * HDCallerWall in the app's preferences, then closes the screen.
 */
package torredor.callerid.photoeditor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class SaveWallpaperClickListener implements android.view.View.OnClickListener {
    final ViewWallpaperActivity activity;

    SaveWallpaperClickListener(ViewWallpaperActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        //store currently shown wallpaper selection
        SharedPreferences.Editor editor = activity.getSharedPreferences(StartActivity.prefsName, Context.MODE_PRIVATE).edit();
        // An index is stored, not an image, so the saved value picks a wallpaper by its position
        // in the activity's wallpapers array.
        editor.putInt("HDCallerWall", activity.currentIndex);
        editor.commit();
        activity.finish();
    }
}
