/*
 * Decodes the wallpaper at the activity's currentIndex on a background thread, scaled to the
 * screen size, then sets the result into wallpaperView.
 */
package torredor.callerid.photoeditor;

import android.graphics.Bitmap;
import android.os.AsyncTask;

class WallpaperLoadTask extends AsyncTask<Void, Void, Bitmap> {
    final ViewWallpaperActivity activity;

    WallpaperLoadTask(ViewWallpaperActivity activity) {
        this.activity = activity;
    }

    /**
     * currentIndex and the screen size are read when the background work runs, not when the task
     * is created.
     */
    @Override
    protected Bitmap doInBackground(Void... v) {
        //decode the selected wallpaper scaled to the screen
        return BitmapDecoder.decodeSampledResource(
                activity, activity.wallpapers[activity.currentIndex],
                    activity.screenWidth, activity.screenHeight);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * onPostExecute runs on the main thread, so the image view can be updated here.
     */
    @Override
    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);
        //replace into image view
        activity.wallpaperView.setImageBitmap(result);
    }

}
