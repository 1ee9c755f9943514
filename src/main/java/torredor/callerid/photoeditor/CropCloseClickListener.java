/*
 * Click handler that closes the ActivityCrop screen through finish(), with no cropped image
 * stored.
 */
package torredor.callerid.photoeditor;

import android.view.View;

class CropCloseClickListener implements android.view.View.OnClickListener {
    final ActivityCrop crop;

    CropCloseClickListener(ActivityCrop crop) {
        this.crop = crop;
    }

    @Override
    public void onClick(View v) {
        crop.finish();
    }
}
