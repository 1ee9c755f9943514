package torredor.callerid.photoeditor;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WallpaperFlingListener extends GestureDetector.SimpleOnGestureListener {
    final ViewWallpaperActivity activity;

    WallpaperFlingListener(ViewWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
        //swipe left (first touch down x greater than last x)
        if (event1.getX() - event2.getX() > 50) {
            activity.showNext();

        }
        //swipe right (start x less than last x)
        else if (event2.getX() - event1.getX() > 50){
            activity.showPrevious();
        }
        return true;
    }
}
